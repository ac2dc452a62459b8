/*
 * Removes the slide at the position last passed to setPosition from the adapter's list, then
 * notifies the adapter so the list redraws without that slide.
 */
package com.hs.yjseller.adapters;

import android.view.View;

class SlideShowRemoveClickListener implements View.OnClickListener {

    final SlideShowAdapter adapter;

    private int position;

    SlideShowRemoveClickListener(SlideShowAdapter adapter) {
        this.adapter = adapter;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.dataList.remove(position);
        adapter.notifyDataSetChanged();
    }
}
