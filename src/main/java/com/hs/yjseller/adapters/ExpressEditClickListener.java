/*
 * Switches an express row from display to edit mode. It hides the title, shows and focuses the
 * edit field, places the cursor after the existing text, sets adapter.isShowEdit and opens the
 * soft keyboard.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.utils.InputMethodUtil;

class ExpressEditClickListener implements View.OnClickListener {
    final ExpressAdapter adapter;
    final ExpressViewHolder holder;

    ExpressEditClickListener(ExpressAdapter adapter, ExpressViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.titleText.setVisibility(View.GONE);
        holder.editText.setVisibility(View.VISIBLE);
        holder.editText.requestFocus();
        // Setting the selection to the text length puts the cursor at the end: after "ABC" it sits
        // at offset 3, so typing appends.
        holder.editText.setSelection(holder.editText.getText().length());
        adapter.isShowEdit = true;
        InputMethodUtil.showSoftInput(adapter.context);
    }
}
