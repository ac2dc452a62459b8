/*
 * Binds a group member cell's avatar and name views from the row view. It then sizes the avatar as
 * a square so that four avatars fit across the screen width.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.Util;

import de.hdodenhof.circleimageview.CircleImageView;

class GroupMemberViewHolder {

    final GroupMemberAdapter adapter;

    TextView nameView;
    CircleImageView avatarView;

    public GroupMemberViewHolder(GroupMemberAdapter adapter, View view) {
        this.adapter = adapter;
        avatarView = (CircleImageView) view.findViewById(R.id.avatarView);
        nameView = (TextView) view.findViewById(2131625184);

        resizeAvatar(avatarView);
    }

    private void resizeAvatar(CircleImageView avatarView) {
        //4列, 左边距，右边距居中24dp，列距6dp
        int screenWidth = Util.getScreenWidth(adapter.context);
        int gap = Util.dpToPx(adapter.context.getResources(), 24.0F);
        int padding = Util.dpToPx(adapter.context.getResources(), 6.0F);
        // For example, on a 1080px screen where dpToPx gives 72px and 18px: 1080 - 2*72 - 3*18 =
        // 882, and 882 / 4 truncates to 220px per side.
        int contentW = screenWidth - gap * 2 - padding * 3;

        int width = contentW / 4;
        int height = width;
        avatarView.getLayoutParams().width = width;
        avatarView.getLayoutParams().height = height;
    }
}
