/*
 * Holder for an AlbumsListAdapter row's title view; only the adapter reference is fixed.
 */
package com.hs.yjseller.adapters;

import android.widget.TextView;

class AlbumViewHolder {
	final AlbumsListAdapter adapter;
	TextView title;

	AlbumViewHolder(AlbumsListAdapter adapter){
		this.adapter = adapter;
	}
}
