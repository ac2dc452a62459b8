/*
 * Call button handler: it closes its dialog, then either ends with a no-phone message or builds
 * the merchant's phone list plus a cancel entry and passes it to D.show with a
 * ConsultTransitDialogListener.
 */
package com.hs.yjseller.market;

import android.app.Dialog;
import android.view.View;

import com.hs.yjseller.utils.D;

import java.util.ArrayList;
import java.util.List;

class ConsultTransitCallListener implements View.OnClickListener {
    final ConsultTransitActivity activity;
    final Dialog dialog;
    ConsultTransitCallListener(ConsultTransitActivity activity,Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissed first, so it is closed whichever branch follows.
        dialog.dismiss();
        // A null or empty phone list passes "this merchant has not set a phone yet" to
        // showToastMsgAndFinish and stops.
        if (activity.cusServiceResponse.getPhones() == null || activity.cusServiceResponse.getPhones().size() == 0) {
            activity.showToastMsgAndFinish("该商家暂时没有设置电话");
            return;
        }
        List<String> permitItems = new ArrayList<String>();
        permitItems.addAll(activity.cusServiceResponse.getPhones());
        // Cancel goes last, so with two phones the titles are [p1, p2, 取消] and index 2 is the
        // cancel entry.
        permitItems.add("取消");
        // Copies the list into an array of the same size and order.
        String[] titles = new String[permitItems.size()];
        for (int i = 0; i < permitItems.size(); i++) {
            titles[i] = permitItems.get(i);
        }
        // The listener receives the same list, so a tapped index maps back to its title.
        D.show(activity, null, titles, false, new ConsultTransitDialogListener(this,permitItems));
    }
}
