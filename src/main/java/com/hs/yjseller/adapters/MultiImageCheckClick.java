package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.ImageView;

/** A tap on the check mark: selects the image, or unselects it when it was selected, and redraws the cells. */
class MultiImageCheckClick implements View.OnClickListener {
    final MultiImageShareAdapter adapter;
    final int position;
    final ImageView checkIcon;
    final String path;

    MultiImageCheckClick(MultiImageShareAdapter adapter, int position, ImageView checkIcon, String path) {
        this.adapter = adapter;
        this.position = position;
        this.checkIcon = checkIcon;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        if (path.equals(adapter.mSelectedImage.get(position))) {
            adapter.mSelectedImage.remove(position);
        } else {
            adapter.mSelectedImage.put(position, path);
        }
        adapter.notifyDataSetChanged();
    }
}
