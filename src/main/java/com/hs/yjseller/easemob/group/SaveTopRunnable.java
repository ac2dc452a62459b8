package com.hs.yjseller.easemob.group;


/**
 * Saves the pin-to-top switch once it has settled.
 */
class SaveTopRunnable implements Runnable {
    final ChatGroupDetailActivity activity;

    SaveTopRunnable(ChatGroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.requestSaveTop();
    }
}
