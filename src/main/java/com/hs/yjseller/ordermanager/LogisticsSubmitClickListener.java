/*
 * Submits a logistics complaint. After recording a "submitcomplain" tap, it sends the order
 * number, logistics number, complaint text, chosen type, user wid and phone through
 * LogisticsRestUsage.applyLogistics with request code 1001 and the activity's identification.
 */
package com.hs.yjseller.ordermanager;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.httpclient.LogisticsRestUsage;
import com.hs.yjseller.istatistics.IStatistics;

class LogisticsSubmitClickListener implements View.OnClickListener {
    final LogisticsComplainActivity activity;

    LogisticsSubmitClickListener(LogisticsComplainActivity logisticscomplainActivitypara) {
        super();
        activity = logisticscomplainActivitypara;
    }

    public void onClick(View view) {
        IStatistics.getInstance(activity).pageStatistic(VkerApplication.getInstance().getPageName(), "submitcomplain", "tap");
        LogisticsRestUsage.applyLogistics(1001, activity.getIdentification(), activity, activity.orderNo, activity.logisticsNo, activity.complainText.getText().toString(), activity.type, activity.globalHolder.getUser().wid, activity.complainPhone.getText().toString());
    }
}
