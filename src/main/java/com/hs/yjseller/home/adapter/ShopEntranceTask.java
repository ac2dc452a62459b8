/*
 * Runs a shop entrance's action: it opens the segue's page, hides the tips view for one specific
 * label, and logs a tap statistic tagged with the title.
 */
package com.hs.yjseller.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

import java.util.HashMap;

class ShopEntranceTask implements Runnable {
    final ShopEntranceClickListener holder;
    final View view;

    ShopEntranceTask(ShopEntranceClickListener shopEntranceClickListener, View view) {
        this.holder = shopEntranceClickListener;
        this.view = view;
    }

    @Override
    public void run() {
        // Without a segue nothing happens, and the statistic is not logged either.
        if (holder.segue != null) {
            new WebViewNativeMethodController(holder.adapter.context, null).segueAppSpecifiedPages(holder.segue);
            // Only when the label's text equals this exact string is the show_tips view hidden and
            // its saved status set to false.
            if ("我要开店".equals(((TextView) view.findViewById(R.id.tv_entrance_label)).getText())) {
                view.findViewById(R.id.show_tips).setVisibility(View.GONE);
                GlobalSimpleDB.saveShopTipsStatus(holder.adapter.context, false);
            }
            // The title may be null; HashMap stores it as a null value.
            HashMap hashMap = new HashMap();
            hashMap.put("title", holder.getTitle());
            IStatistics.getInstance(holder.adapter.context).pageStatistic(VkerApplication.getInstance().getPageName(), "entrance", "tap", hashMap);
        }
    }
}
