/*
 * Caches the avatar, name, description, icon and check-box image of one row in the group chat
 * removal list for ChatGroupDelAdapter.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 群聊删除列表的ViewHolder
 */
class ChatGroupDelViewHolder {
    final ChatGroupDelAdapter adapter;
    CircleImageView avatar;
    TextView name;
    TextView desc;
    ImageView icon;
    ImageView checkBox;

    ChatGroupDelViewHolder(ChatGroupDelAdapter adapter){
        this.adapter = adapter;
    }
}
