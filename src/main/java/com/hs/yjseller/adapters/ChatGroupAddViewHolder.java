/*
 * Caches the avatar, name, description, icon and check-box image of one row in the group chat add
 * list for ChatGroupAddAdapter.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 群聊添加列表的ViewHolder
 */
class ChatGroupAddViewHolder {
    final ChatGroupAddAdapter adapter;
    CircleImageView avatar;
    TextView name;
    TextView desc;
    ImageView icon;
    ImageView checkBox;

    ChatGroupAddViewHolder(ChatGroupAddAdapter adapter){
        this.adapter = adapter;
    }
}
