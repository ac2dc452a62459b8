/*
 * Lists a group's members, each with head image and group display name. The owner is found by
 * comparing ownerImucId, set through setOwnerImucId, with each user's IM uid. The matching row
 * shows the subtitle with the owner label, and every other row hides it. Rows are recycled through
 * the holder kept in the view tag.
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

/** Member list of a group: avatar, group name, and "群主" under the owner. */
public class GroupUserListAdapter extends CustomBaseAdapter<ChatGroupUser> {
    /**
     * IM uid of the group owner. While it is null, no row gets the owner label.
     */
    private String ownerImucId;

    public GroupUserListAdapter(Activity context) {
        super(context);
    }

    public void setOwnerImucId(String ownerImucId) {
        this.ownerImucId = ownerImucId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupUserListViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.group_user_list_item, parent, false);
            holder = new GroupUserListViewHolder(this);
            holder.avatarView = (CircleImageView) convertView.findViewById(R.id.group_user_avatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.group_user_name);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.group_user_subtitle);
            convertView.setTag(holder);
        } else {
            holder = (GroupUserListViewHolder) convertView.getTag();
        }
        ChatGroupUser user = getItem(position);
        ImageLoaderUtil.displayImage(context, user.getHeadImgUrl(), holder.avatarView, getDisplayImageOptions(R.drawable.head_img));
        holder.nameView.setText(user.getGroupNameForUI());
        // The else branch has to hide the subtitle, or a recycled row that once showed the owner
        // would keep the label. If several users share the owner's uid, each of them is labelled.
        if (ownerImucId != null && ownerImucId.equals(user.getImucUid())) {
            holder.subtitleView.setText("群主");
            holder.subtitleView.setVisibility(View.VISIBLE);
        } else {
            holder.subtitleView.setVisibility(View.GONE);
        }
        return convertView;
    }
}
