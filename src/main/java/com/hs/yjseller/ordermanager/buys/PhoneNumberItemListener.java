/*
 * Handles the saved phone number list on the confirm page. Picking a number puts it in the phone
 * field. The clear actions send a delete to the server and update the local list at once, without
 * waiting for the reply. Each action also hides the list or resizes it through the activity's
 * views.
 */
package com.hs.yjseller.ordermanager.buys;

import android.view.View;
import com.hs.yjseller.adapters.PhoneNumberAdapter$IPhoneNumber;
import com.hs.yjseller.entities.MobileInfo;
import com.hs.yjseller.httpclient.VirtualPayUsage;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Saved-number rows: picking one fills the phone field, the clear entries delete one or all saved numbers on the server.
 */
class PhoneNumberItemListener implements PhoneNumberAdapter$IPhoneNumber {
    final ConfirmOrderActivity activity;

    PhoneNumberItemListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    public void changePhoneNumber(String mobile) {
        // Numbers of 10 or more characters are split 3, 4 and the rest with spaces, so
        // "12345678901" becomes "123 4567 8901"; shorter or null numbers leave the field
        // unchanged, but the list still closes.
        if (mobile != null && mobile.length() >= 10) {
            activity.phoneNumberEditText.setText(mobile.substring(0, 3) + " " + mobile.substring(3, 7) + " " + mobile.substring(7));
        }
        activity.phoneNumberList.setVisibility(View.GONE);
        activity.phoneNumberLayout.setVisibility(View.GONE);
    }

    public void cleanAllNumber() {
        // The local list is emptied right after the request is sent, so the page shows no numbers
        // whatever the reply.
        VirtualPayUsage.cleanMobile(activity.CLEAN_MOBILE_TASK_ID, activity.getIdentification(), activity);
        activity.mobileList = new ArrayList<MobileInfo>();
        activity.phoneNumberAdapter.getDataList().clear();
        activity.phoneNumberAdapter.notifyDataSetChanged();
        activity.phoneNumberList.setVisibility(View.GONE);
        activity.phoneNumberLayout.setVisibility(View.GONE);
    }

    public void cleanSingleNumber(MobileInfo mobileInfo) {
        // Deletes only this one number on the server; the local list and the adapter drop it, and
        // the list's height is recomputed to fit the rows that are left.
        VirtualPayUsage.deleteMobile(activity.DELETE_MOBILE_TASK_ID, activity.getIdentification(), activity, Arrays.asList(mobileInfo.getMobile()));
        if (activity.mobileList != null) {
            activity.mobileList.remove(mobileInfo);
        }
        activity.phoneNumberAdapter.removeInfo(mobileInfo);
        activity.setListViewHeightBasedOnChildren(activity.phoneNumberList);
    }
}
