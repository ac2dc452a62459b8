/*
 * Launches the photo-grid picker for one photo in one album on click, forwarding the adapter's
 * shop-decoration state and slideshow flag with it.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.Albums;
import com.hs.yjseller.shopmamager.SelectGridPhotoActivity;

class AlbumPhotoClickListener2 implements View.OnClickListener {

    final RecomitoAlbumsListAdapter adapter;
    private int albumPosition;
    private int photoPosition;

    AlbumPhotoClickListener2(RecomitoAlbumsListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Must be called before onClick, because both indices start at 0 and an unset listener would
     * open the first photo of the first album.
     */
    public void setPositions(int albumPosition, int photoPosition) {
        this.albumPosition = albumPosition;
        this.photoPosition = photoPosition;
    }

    /**
     * <p/>
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        Albums currentAlbums = adapter.albumsList.get(albumPosition).getAlbumsList().get(
                photoPosition);
        // Request code 102 is passed so the result can be matched when it comes back to the
        // adapter's context.
        SelectGridPhotoActivity.startActivityForResult(adapter.context, 102, currentAlbums,
                adapter.shopDecorationTemplate, adapter.shopDecorationInfo,
                adapter.shopDecorationTemplateResponseObj, adapter.isSlideshow);
    }
}
