/*
 * Handles taps on one row of the scrolling notice list. It reads the row's MaterialInfo from the
 * adapter's shared list, passes its segue to WebViewNativeMethodController to open an in-app page,
 * and records a tap statistic. Rows whose segue is null ignore taps.
 */
package com.hs.yjseller.view.scrollnoticeview.adapter;

import android.view.View;

import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

class NoticeItemClickListener implements View.OnClickListener {

    final ScNoticeViewAdapter adapter;
    private int position;

    public NoticeItemClickListener(ScNoticeViewAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * getView calls this on every bind, so a recycled row's listener always points at the item now
     * shown.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.mDatas.get(position).getSegue() != null) {
            WebViewNativeMethodController controller = new WebViewNativeMethodController(adapter.context, null);
            controller.segueAppSpecifiedPages(adapter.mDatas.get(position).getSegue());
            IStatistics.getInstance(adapter.context).pageStatistic("home", "bubbles", "tap");
        }
    }
}
