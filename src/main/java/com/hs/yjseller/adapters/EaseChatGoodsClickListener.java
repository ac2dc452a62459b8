/*
 * Keeps the chat message behind a goods view and hands it to the adapter's gotoGoodsDetailOrWeb
 * when the view is tapped.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.EaseMessageObject;

class EaseChatGoodsClickListener implements View.OnClickListener {
  final EaseMessageObject message;
  final EaseChatAdapter adapter;

  EaseChatGoodsClickListener(EaseChatAdapter adapter, EaseMessageObject message) {
    this.adapter = adapter;
    this.message = message;
  }

  @Override
  public void onClick(View v) {
    adapter.gotoGoodsDetailOrWeb(message);
  }
}
