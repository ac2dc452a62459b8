/*
 * Groups the avatar, title, time, content and count views of one GroupMessageSearchAdapter result
 * row.
 */
package com.hs.yjseller.adapters;

import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

class GroupMessageSearchViewHolder {

    final GroupMessageSearchAdapter adapter;

    CircleImageView avatarView;
    TextView titleView;
    TextView timeView;
    TextView contentView;
    TextView countView;

    GroupMessageSearchViewHolder(GroupMessageSearchAdapter adapter) {
        this.adapter = adapter;
    }
}
