/*
 * Fills the group detail member grid from a list of ChatGroupUser, reusing each cell's holder
 * through the view tag. A user with a positive image resource id is drawn from that resource. Any
 * other user gets the avatar loaded from the head image URL. Names come from getGroupNameForUI
 * rather than the plain nickname.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.ChatGroupUser;
import com.hs.yjseller.utils.ImageLoaderUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Member grid of the group detail screen: avatar and group name of each member. The invite and
 * remove tiles carry an image resource instead of an avatar URL.
 */
public class GroupMemberListAdapter extends CustomBaseAdapter<ChatGroupUser> {

    public GroupMemberListAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupMemberListViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.group_member_item, parent, false);
            holder = new GroupMemberListViewHolder(this);
            holder.avatarView = (CircleImageView) convertView.findViewById(R.id.avatarView);
            holder.nameView = (TextView) convertView.findViewById(R.id.nameTxtView);
            convertView.setTag(holder);
        } else {
            holder = (GroupMemberListViewHolder) convertView.getTag();
        }
        ChatGroupUser user = getItem(position);
        // A resource id of zero or less means a real member, whose URL is loaded with head_img as
        // the placeholder. Each bind sets the picture in one branch or the other, so a recycled
        // cell is repainted for its new item.
        if (user.getImgResId() > 0) {
            holder.avatarView.setImageResource(user.getImgResId());
        } else {
            ImageLoaderUtil.displayImage(context, user.getHeadImgUrl(), holder.avatarView, getDisplayImageOptions(R.drawable.head_img));
        }
        holder.nameView.setText(user.getGroupNameForUI());
        return convertView;
    }
}
