/*
 * Forwards a tap on the top bar's left button to GoodsMessageActivity_old's common_toplayout_left.
 */
package com.hs.yjseller.chatting;

import android.view.View;

class GoodsMessageActivityOldTopLeftClickListener implements View.OnClickListener {
    final GoodsMessageActivity_old activity;

    GoodsMessageActivityOldTopLeftClickListener(GoodsMessageActivity_old activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.common_toplayout_left();
    }
}
