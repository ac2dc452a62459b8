package com.hs.yjseller.module.fightgroup.activity;

/** After signing in from a remind tap, the group goods list is reloaded, so the remind states are the user's. */
class RemindLoginReloadRunnable implements Runnable {
    final GBGoodsListActivity activity;

    RemindLoginReloadRunnable(GBGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getData(true);
    }
}
