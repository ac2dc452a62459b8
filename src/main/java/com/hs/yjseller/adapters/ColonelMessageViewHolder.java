package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Cached views of one ColonelMessageAdapter row: the text card, the list card and the single image card.
 */
class ColonelMessageViewHolder {
    TextView ctime;
    LinearLayout contentLayout;
    TextView title;
    LinearLayout contentContainer;
    TextView footer;
    LinearLayout listLayout;
    LinearLayout clickLayout;
    LinearLayout listContainer;
    LinearLayout imageLayout;
    TextView imageTitle;
    TextView imageCtime;
    TextView imageDesc;
    ImageView image;
    RelativeLayout imageContainer;
    TextView imageFooter;
    final ColonelMessageAdapter adapter;

    ColonelMessageViewHolder(ColonelMessageAdapter adapter) {
        this.adapter = adapter;
    }
}
