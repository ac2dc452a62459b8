package com.hs.yjseller.ordermanager;

import android.util.Log;

/**
 * Tracks whether the list animation is running and its shown state.
 */
class LogisticsExpandAnimListener extends com.c.a.c_2 {
    final LogisticsInfoActivity activity;

    LogisticsExpandAnimListener(LogisticsInfoActivity logisticsinfoActivitypara) {
        super();
        activity = logisticsinfoActivitypara;
    }

    public void b(com.c.a.a_2 animator) {
        // When this ends, the list counts as collapsed and the label reads "展开" again.
        activity.isAniming = false;
        activity.isShow = false;
        activity.expressProcessStatus.setText("展开");
        Log.e("isShow", activity.isShow + "=show aime end");
    }

    public void a(com.c.a.a_2 animator) {
        activity.isAniming = true;
    }
}
