package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.shopmamager.TempPreviewActivity;

/**
 * Opens the template preview. The source is fixed per listener, while the decoration fields are
 * read from the adapter at click time.
 */
class TempPreviewClickListener implements View.OnClickListener {

    final RecomitoAlbumsListAdapter adapter;
    final String source;

    TempPreviewClickListener(RecomitoAlbumsListAdapter adapter, String source) {
        this.adapter = adapter;
        this.source = source;
    }

    /**
     * <p/>
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // 101 is the request code that comes back with the preview's result.
        TempPreviewActivity.startActivityForResult(adapter.context, 101, source,
                adapter.shopDecorationTemplate, adapter.shopDecorationInfo,
                adapter.shopDecorationTemplateResponseObj, adapter.isSlideshow);
    }
}
