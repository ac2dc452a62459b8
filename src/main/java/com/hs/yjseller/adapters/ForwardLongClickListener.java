/*
 * On a long press, opens the adapter's forward function dialog for the message bound at
 * construction.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.EaseMessageObject;

class ForwardLongClickListener implements View.OnLongClickListener {
    final EaseChatAdapter adapter;
    final EaseMessageObject message;

    ForwardLongClickListener(EaseChatAdapter adapter, EaseMessageObject message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.showForwardFunctionDialog(message);
        // Returning false reports the long press as not consumed, so the view may still deliver
        // its normal click when the finger lifts.
        return false;
    }
}
