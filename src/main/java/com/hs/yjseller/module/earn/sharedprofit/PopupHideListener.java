package com.hs.yjseller.module.earn.sharedprofit;

/**
 * Hides both popup layers when callback b fires.
 */
class PopupHideListener implements com.c.a.b_2 {
    PopupHideListener(ShareTaskListActivity activity) {
        this.activity = activity;
    }

    public void a(com.c.a.a_2 animator) {
    }

    public void b(com.c.a.a_2 animator) {
        // 4 is View.INVISIBLE.
        this.activity.popuplayout.setVisibility(4);
        this.activity.popuplayout_grey.setVisibility(4);
    }

    public void c(com.c.a.a_2 animator) {
    }

    public void d(com.c.a.a_2 animator) {
    }

    final ShareTaskListActivity activity;
}
