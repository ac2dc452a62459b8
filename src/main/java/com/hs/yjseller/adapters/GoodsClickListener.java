/*
 * Passes the message bound at construction to EaseChatAdapter.gotoGoodsDetailOrWeb when a goods
 * row is tapped, without any checks of its own.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.EaseMessageObject;

class GoodsClickListener implements View.OnClickListener {
    final EaseChatAdapter adapter;
    final EaseMessageObject message;

    GoodsClickListener(EaseChatAdapter adapter, EaseMessageObject message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        adapter.gotoGoodsDetailOrWeb(message);
    }
}
