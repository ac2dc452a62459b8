/*
 * Groups the views of one GroupUserSearchLocalAdapter row: a circular avatar, check and status
 * images, and name, subtitle and time text.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

class GroupUserSearchLocalViewHolder {

    final GroupUserSearchLocalAdapter adapter;

    CircleImageView avatarView;
    ImageView checkView;
    TextView nameView;
    TextView subtitleView;
    TextView timeView;
    ImageView statusView;

    GroupUserSearchLocalViewHolder(GroupUserSearchLocalAdapter adapter) {
        this.adapter = adapter;
    }
}
