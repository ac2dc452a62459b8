/*
 * Caches a chat list row's title, image and progress bar for ChatListAdapter to refill recycled
 * rows.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 消息列表的ViewHolder
 */
class ChatListViewHolder {
    final ChatListAdapter adapter;

    TextView title;
    ImageView image;
    ProgressBar progress;

    ChatListViewHolder(ChatListAdapter adapter){
        this.adapter = adapter;
    }
}
