/*
 * Groups the circular avatar, name and subtitle views of one GroupUserListAdapter row.
 */
package com.hs.yjseller.adapters;

import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

class GroupUserListViewHolder {

    final GroupUserListAdapter adapter;

    CircleImageView avatarView;
    TextView nameView;
    TextView subtitleView;

    GroupUserListViewHolder(GroupUserListAdapter adapter) {
        this.adapter = adapter;
    }
}
