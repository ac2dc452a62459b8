/*
 * Opens the detail screen for the tapped customer, passing only that customer's user id to
 * CustomerDetailActivity.
 */
package com.hs.yjseller.customermanager;

import android.view.View;
import android.widget.AdapterView;

import com.hs.yjseller.entities.ShopUserObject;
import com.hs.yjseller.utils.L;

class CustomerItemClickListener implements AdapterView.OnItemClickListener {

    final CustomerManagerActivity activity;

    CustomerItemClickListener(CustomerManagerActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        L.d("position:" + position);
        // The adapter data is read at position - 1, so list row 1 maps to data index 0.
        String user_id=activity.adapter.getDataList().get(position-1).getUser_id();
        String yunjie_id=activity.adapter.getDataList().get(position-1).getYunjie_id();
        String OpenId=activity.adapter.getDataList().get(position-1).getOpenid();
        String Head_img=activity.adapter.getDataList().get(position-1).getHead_img();
        String Nick_name=activity.adapter.getDataList().get(position-1).getNick_name();
        String Mobile=activity.adapter.getDataList().get(position-1).getMobile();


        CustomerDetailActivity.startActivity(activity,user_id);

    }
}
