/*
 * Caches one photo page's loading progress bar and zoomable photo view.
 */
package com.hs.yjseller.adapters;

import android.widget.ProgressBar;

import com.hs.yjseller.view.photoview.PhotoView;

//  "Photo"视图持有者
class PhotoViewHolder {

    final AlbumsPhotoPagerAdapter adapter; // 外部类 Adapter

    PhotoViewHolder(AlbumsPhotoPagerAdapter albumsPhotoPagerAdapter) {
        adapter = albumsPhotoPagerAdapter;
    }

    ProgressBar progressBar;
    PhotoView photoView;
}
