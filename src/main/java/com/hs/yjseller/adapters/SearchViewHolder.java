/*
 * Holds the name label, group icon and time label of one EaseMessageSearchAdapter result row so
 * recycled rows can be rebound without new view lookups.
 */
package com.hs.yjseller.adapters;

import android.widget.TextView;

import com.hs.yjseller.view.GroupIconView;

class SearchViewHolder {
    TextView nameText;
    GroupIconView groupIcon;
    TextView timeText;

    final EaseMessageSearchAdapter adapter;

    SearchViewHolder(EaseMessageSearchAdapter searchAdapter) {
        adapter = searchAdapter;
    }
}
