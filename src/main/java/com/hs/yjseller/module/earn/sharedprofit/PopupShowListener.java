package com.hs.yjseller.module.earn.sharedprofit;

/**
 * Shows both popup layers when callback a fires.
 */
class PopupShowListener implements com.c.a.b_2 {
    PopupShowListener(ShareTaskListActivity activity) {
        this.activity = activity;
    }

    public void a(com.c.a.a_2 animator) {
        // 0 is View.VISIBLE.
        this.activity.popuplayout.setVisibility(0);
        this.activity.popuplayout_grey.setVisibility(0);
    }

    public void b(com.c.a.a_2 animator) {
    }

    public void c(com.c.a.a_2 animator) {
    }

    public void d(com.c.a.a_2 animator) {
    }

    final ShareTaskListActivity activity;
}
