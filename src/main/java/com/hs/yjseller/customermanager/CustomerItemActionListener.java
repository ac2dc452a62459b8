/*
 * Carries out the per-customer row actions of the customer list: copying a nickname to the
 * clipboard, dialing the customer's phone and opening a message composer. Each method looks up the
 * customer in the activity's adapter data by the position it is given. That position is therefore
 * used as a data-list index, not as a list-view row.
 */
package com.hs.yjseller.customermanager;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.CustomerManagerAdapter$ShopUserItemClickListener;
import com.hs.yjseller.entities.ShopUserObject;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.PhoneUtil;
import com.hs.yjseller.utils.Util;

class CustomerItemActionListener implements CustomerManagerAdapter$ShopUserItemClickListener  {

    final CustomerManagerActivity activity;

    CustomerItemActionListener(CustomerManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void copyWeChat_id(int position) {
        L.d("position:" + position);
        String mNickName = activity.adapter.getDataList().get(position).getNick_name();
        // An empty nickname only shows a message and leaves the clipboard untouched.
        if(Util.isEmpty(mNickName)){
            D.show(activity, activity.getString(R.string.no_nickname));
        }else{
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("label", mNickName));
            D.show(activity, activity.getString(R.string.nick_name_copy_success));
        }
    }

    @Override
    public void callMobile(int position) {
        L.d("position:" + position);
        String mobile = activity.adapter.getDataList().get(position).getMobile();
        // With no number nothing is dialed; PhoneUtil only ever receives a non-empty mobile.
        if(Util.isEmpty(mobile)){
            D.show(activity, activity.getString(R.string.mobile_no_found));
        }else{
            PhoneUtil.callPhoneDial(activity, mobile);
        }
    }

    @Override
    public void sendMsg(int position) {
        L.d("position:" + position);
        // ACTION_VIEW on an sms: URI lets the system choose a messaging app with the number filled
        // in.
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:"+activity.adapter.getDataList().get(position).getMobile()));
        activity.startActivity(sendIntent);
    }
}
