package com.hs.yjseller.module.treasure;

/**
 * Runs once the login check passed: loads the join counts, whose reply opens the order dialog.
 */
class LoginCheckCallback implements Runnable {
    final IndGoodsDetailActivity activity;

    LoginCheckCallback(IndGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.selectJoinNum();
    }
}
