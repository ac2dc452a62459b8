/*
 * Runs after the login check for a shared-profit item. It logs a pick tap on the sharezlist page
 * with title, index and task id, then asks the adapter to refresh if a refresh listener is set.
 * Last, it opens SharedProfitDialog for the item's biz id with request code 101.
 */
package com.hs.yjseller.module.earn.adapter;

import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.earn.sharedprofit.SharedProfitDialog;

import java.util.HashMap;

class SharedProfitLoginRunnable implements Runnable {
    final SharedProfitItemClickListener listener;

    SharedProfitLoginRunnable(SharedProfitItemClickListener sharedprofititemclicklistener) {
        listener = sharedprofititemclicklistener;
    }

    @Override
    public void run() {
        HashMap hashmap = new HashMap();
        hashmap.put("title", listener.title);
        // Index and task id are sent as strings; position 2 becomes "2".
        hashmap.put("index", "" + listener.position);
        // Requires setBizPicInfo to have been called on the listener, since that field starts
        // null.
        hashmap.put("task_id", "" + listener.bizPicInfo.getBizId());
        IStatistics.getInstance(listener.adapter.context).pageStatistic("sharezlist", "pick", "tap", hashmap);
        if (listener.adapter.onRefreshListener != null) {
            listener.adapter.onRefreshListener.refreshPage();
        }
        SharedProfitDialog.startActivityForResult(listener.adapter.context, listener.bizPicInfo.getBizId(), listener.title, true, 101);
    }
}
