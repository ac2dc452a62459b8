/*
 * Opens the adapter's text function dialog for the captured message when the view is long-pressed.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.EaseMessageObject;

class EaseChatLongClickListener implements View.OnLongClickListener {
  final EaseMessageObject message;
  final EaseChatAdapter adapter;
  
  EaseChatLongClickListener(EaseChatAdapter adapter, EaseMessageObject message) {
    this.adapter = adapter;
    this.message = message;
  }
  
  @Override
  public boolean onLongClick(View v) {
      adapter.showTxtFunctionDialog(message);
      // Returning true consumes the long press, so no ordinary click fires after it.
      return true;
  }
}
