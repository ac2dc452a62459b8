/*
 * On a long press, opens the adapter's forward function dialog for the message bound at
 * construction.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.EaseMessageObject;

class MessageLongClickListener implements View.OnLongClickListener {

    final EaseChatAdapter adapter;
    final EaseMessageObject message;

    MessageLongClickListener(EaseChatAdapter adapter, EaseMessageObject message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.showForwardFunctionDialog(message);
        // Returning false leaves the long press unconsumed, so the view may still fire its
        // ordinary click when the press ends.
        return false;
    }
}
