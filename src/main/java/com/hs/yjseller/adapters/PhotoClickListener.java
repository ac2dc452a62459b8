/*
 * Opens ShowPhotoActivity from the adapter's context with the photo URL list and index given at
 * construction. Because both are fixed per instance, each clickable photo needs its own listener.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.ordermanager.ShowPhotoActivity;

import java.util.List;

class PhotoClickListener implements View.OnClickListener {

    final GoodsCommentAdapter adapter;
    private List<String> photoUrls;
    private int position;

    public PhotoClickListener(GoodsCommentAdapter adapter, List<String> photoUrls, int position) {
        this.adapter = adapter;
        this.photoUrls = photoUrls;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ShowPhotoActivity.startActivity(adapter.context, photoUrls, position);
    }
}
