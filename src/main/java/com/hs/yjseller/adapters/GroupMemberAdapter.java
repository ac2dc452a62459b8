/*
 * Binds each ChatGroupUser to a recycled grid cell that shows the member's head image and
 * nickname. A cell is inflated once, and its views are cached in a GroupMemberViewHolder stored as
 * the view's tag, so later binds only reset the picture and the text.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.ChatGroupUser;
import com.hs.yjseller.utils.ImageLoaderUtil;

/** Grid of a group's members: avatar and nickname, four to a row. */
public class GroupMemberAdapter extends CustomBaseAdapter<ChatGroupUser> {

    public GroupMemberAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupMemberViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.group_member_item, parent, false);
            // The holder is built straight from the inflated view. The sibling adapters instead
            // look up each child view here.
            holder = new GroupMemberViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupMemberViewHolder) convertView.getTag();
        }
        ChatGroupUser user = getItem(position);
        // No placeholder resource is passed, so the base adapter's default options decide what
        // shows while the image loads.
        ImageLoaderUtil.displayImage(context, user.getHeadImgUrl(), holder.avatarView, getDisplayImageOptions());
        holder.nameView.setText(user.getNickName());
        return convertView;
    }
}
