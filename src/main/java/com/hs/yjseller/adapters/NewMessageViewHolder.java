package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Cached views of one NewMessageAdapter row: the notice header, the single card and the multi card.
 */
class NewMessageViewHolder {
    LinearLayout noticeLayout;
    TextView headerText;
    TextView timeText;
    TextView footerText;
    LinearLayout moreLayout;
    LinearLayout singleLayout;
    TextView singleTitleText;
    TextView singleTimeText;
    TextView singleDescText;
    ImageView singleImage;
    LinearLayout multiLayout;
    ImageView multiImage;
    TextView multiTitleText;
    LinearLayout multiItemsLayout;
    final NewMessageAdapter adapter;

    NewMessageViewHolder(NewMessageAdapter adapter) {
        this.adapter = adapter;
    }
}
