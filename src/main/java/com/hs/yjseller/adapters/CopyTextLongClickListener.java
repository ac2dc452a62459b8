/*
 * On a long press, shows a copy dialog holding the current text of the given text view.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.TextView;

import com.hs.yjseller.utils.D;

class CopyTextLongClickListener implements View.OnLongClickListener {
    private final OrderAdapter adapter;
    private final TextView textView;

    CopyTextLongClickListener(OrderAdapter adapter, TextView textView) {
        this.adapter = adapter;
        this.textView = textView;
    }

    @Override
    public boolean onLongClick(View v) {
        D.showCopyDialog(adapter.context, textView.getText().toString());
        // Returning false leaves the long click unconsumed, so Android may still run other
        // long-click handling.
        return false;
    }
}
