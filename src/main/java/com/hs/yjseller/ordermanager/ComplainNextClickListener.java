/*
 * Moves from complaint-type selection to ComplainCommitActivity once at least one type is checked,
 * passing the checked types and the order info. With nothing checked it shows a short toast
 * instead.
 */
package com.hs.yjseller.ordermanager;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;

class ComplainNextClickListener implements View.OnClickListener {
    final ComplainMerchantsActivity activity;

    ComplainNextClickListener(ComplainMerchantsActivity activitypara) {
        super();
        activity = activitypara;
    }

    public void onClick(View view) {
        // A null or empty checkedType list blocks the navigation.
        if (activity.checkedType != null && activity.checkedType.size() > 0) {
            IStatistics.getInstance(activity).pageStatistic(VkerApplication.getInstance().getPageName(), "commit", "tap");
            Intent intent = new Intent(activity, ComplainCommitActivity.class);
            intent.putStringArrayListExtra("complaintType", activity.checkedType);
            intent.putExtra("orderInfo", activity.orderInfo);
            // The result comes back to ComplainMerchantsActivity under request code 201.
            activity.startActivityForResult(intent, 201);
        } else {
            Toast.makeText(activity, "您还没有选择投诉类型", Toast.LENGTH_SHORT).show();
        }
    }
}
