/*
 * Caches the avatar, name, auth-label and invite views of one search-result row so
 * FriendSearchAdapter looks them up once and reuses them through the view tag.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.TextView;

public class FriendSearchAdapter$ViewHolder {
    final FriendSearchAdapter adapter;
    public ImageView iv_user_icon;
    public TextView nameTxtView;
    public TextView nickNameTextView;
    public TextView inviteBtn;

    public FriendSearchAdapter$ViewHolder(FriendSearchAdapter adapter) {
        this.adapter = adapter;

        iv_user_icon = null;
        nameTxtView = null;
        nickNameTextView = null;
        inviteBtn = null;
    }
}
