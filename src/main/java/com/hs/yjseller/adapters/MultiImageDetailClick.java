package com.hs.yjseller.adapters;

import android.view.View;

/** A tap on the image: hands its path and position to the adapter's listener (to show it large). */
class MultiImageDetailClick implements View.OnClickListener {
    final MultiImageShareAdapter adapter;
    final String path;
    final int position;

    MultiImageDetailClick(MultiImageShareAdapter adapter, String path, int position) {
        this.adapter = adapter;
        this.path = path;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.ViewClick(path, position);
        }
    }
}
