/*
 * Handles a tap on the sort-order list: it marks only the tapped row selected, shows its title on
 * the second slide-guide tab and hides the order panel. It then sets the activity's orderfield
 * sort key and reloads with setTopRefreshing.
 */
package com.hs.yjseller.customermanager;

import android.view.View;
import android.widget.AdapterView;

import com.hs.yjseller.entities.CustomerManagerSlideListObject;

class OrderItemClickListener implements AdapterView.OnItemClickListener {

    final CustomerManagerActivity activity;

    OrderItemClickListener(CustomerManagerActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        for (int i = 0; i < activity.orderList.size(); i++) {
            activity.orderList.get(i).setSelected(false);
        }
        activity.orderList.get(position).setSelected(true);
        activity.orderAdapter.notifyDataSetChanged();
        // The tab shows the title text before the first '<': a title such as "Amount<b>" shows
        // "Amount". A title that starts with '<' gives an empty first part, so it is shown in
        // full.
        String titleName = activity.orderList.get(position).getTitle().split("<")[0].isEmpty() ? activity.orderList.get(position).getTitle() : activity.orderList.get(position).getTitle().split("<")[0];
        activity.slideGuideMenu.getMenuView(1).setText(titleName);
        activity.dismissOrderLayout();
        switch (position) {
            case 0:
                //下单时间
                activity.orderfield = "ctime";
                break;

            case 1:
                //下单量
                activity.orderfield = "quantity";
                break;

            case 2:
                //交易额
                activity.orderfield = "sum_amount";
                break;
        }

        activity.listView.setTopRefreshing();
    }
}
