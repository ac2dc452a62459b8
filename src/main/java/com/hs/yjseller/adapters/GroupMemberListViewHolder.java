/*
 * Groups the circular avatar view and the name view of one GroupMemberListAdapter row.
 */
package com.hs.yjseller.adapters;

import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

class GroupMemberListViewHolder {

    final GroupMemberListAdapter adapter;

    CircleImageView avatarView;
    TextView nameView;

    GroupMemberListViewHolder(GroupMemberListAdapter adapter) {
        this.adapter = adapter;
    }
}
