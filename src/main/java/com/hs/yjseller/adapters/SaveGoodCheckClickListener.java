package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.ImageView;

class SaveGoodCheckClickListener implements View.OnClickListener {

    final SaveGoodAdapter adapter;

    SaveGoodCheckClickListener(SaveGoodAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * <p/>
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // The clicked view's tag must hold the Integer row position, and the view must be an
        // ImageView.
        int position = (Integer) v.getTag();
        // A check value of 0 becomes checked; any other value clears. The new value then indexes
        // iCheckResId.
        adapter.setCheck(position, adapter.getCheck(position) == 0);
        ((ImageView) v).setImageResource(adapter.iCheckResId[adapter.getCheck(position)]);
        adapter.notifyDataSetChanged();
    }
}
