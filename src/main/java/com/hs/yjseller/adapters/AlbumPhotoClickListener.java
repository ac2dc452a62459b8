/*
 * Opens the album photo viewer at the tapped picture with request code 101. It passes along the
 * adapter's counts, selected list and flags so the viewer continues the same selection.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.Albums;
import com.hs.yjseller.market.ShowAlbumsPhotoActivity;

import java.util.ArrayList;

class AlbumPhotoClickListener implements View.OnClickListener {
    final AlbumsListAdapter adapter;
    final Albums album;
    final int position;

    AlbumPhotoClickListener(AlbumsListAdapter adapter, int position, Albums album) {
        this.adapter = adapter;
        this.position = position;
        this.album = album;
    }

    @Override
    public void onClick(View v) {
        // Each row holds four photos, and each photo view's tag is its column as text. So row 2
        // with tag "3" gives album index 2*4+3 = 11. The tag must parse as an int.
        int curposition = position * 4 + Integer.parseInt(v.getTag().toString());
        ShowAlbumsPhotoActivity.startActivityForResult(adapter.context, 101, adapter.hasCount, adapter.maxCount, album, curposition, (ArrayList) adapter.selectedList, adapter.isImStart, adapter.isOriginal);
    }
}
