/*
 * Groups the views of one GroupUserSearchAdapter result: a circular avatar, name, role and time
 * text, and a layout for tags.
 */
package com.hs.yjseller.adapters;

import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

class GroupUserSearchViewHolder {

    final GroupUserSearchAdapter adapter;

    CircleImageView avatarView;
    TextView nameView;
    LinearLayout tagLayout;
    TextView roleView;
    TextView timeView;

    GroupUserSearchViewHolder(GroupUserSearchAdapter adapter) {
        this.adapter = adapter;
    }
}
