/*
 * Lists group members for removal, each row showing avatar, display name and a check image that
 * follows whether the member's IM uid is in selectedMap. getView stores the row position as a view
 * tag under the check box's id, and onClick reads it back to find the member. onClick then toggles
 * that member in selectedMap, tells the hosting context if it implements
 * ContactsBaseAdapter$OnCheckBoxCLicker, and redraws the list. getDelUserNameList later joins the
 * picked members' names, and the list has no sections.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.ChatGroupUser;
import com.hs.yjseller.utils.ImageLoaderUtil;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Group members to remove, keyed by IM uid; a tap toggles a member and tells the host.
 */
public class ChatGroupDelAdapter extends ContactsBaseAdapter<ChatGroupUser> implements View.OnClickListener {

    public ChatGroupDelAdapter(Context context, int pageSize) {
        super(context, pageSize);
    }

    /** Names of the picked members, joined with "、" for the confirm dialog. */
    public String getDelUserNameList() {
        // The separator goes in only between names, so picks A and B give "A、B" and no picks give
        // an empty string; the order is whatever selectedMap's values() yields.
        StringBuilder names = new StringBuilder();
        for (ChatGroupUser user : selectedMap.values()) {
            if (names.length() > 0) {
                names.append("、");
            }
            names.append(user.getGroupNameForUI());
        }
        return names.toString();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatGroupDelViewHolder holder;
        if (convertView == null) {
            holder = new ChatGroupDelViewHolder(this);
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_contact_finder, null);
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.avatar);
            holder.name = (TextView) convertView.findViewById(R.id.name_2);
            holder.checkBox = (ImageView) convertView.findViewById(R.id.pickFriendItemCheck);
            holder.desc = (TextView) convertView.findViewById(R.id.desc);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.desc.setVisibility(View.GONE);
            holder.icon.setVisibility(View.GONE);
            // The adapter itself is the click listener for every row; the position is not captured
            // here because a recycled view moves to other rows.
            convertView.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (ChatGroupDelViewHolder) convertView.getTag();
        }
        // The position is refreshed on every bind, not only on inflate, so a recycled row hands
        // onClick the row it now shows.
        convertView.setTag(holder.checkBox.getId(), position);
        ChatGroupUser user = list.get(position);
        holder.checkBox.setImageResource(selectedMap.containsKey(user.getImucUid()) ? R.drawable.contact_selected : R.drawable.contact_unselected);
        holder.name.setText(user.getGroupNameForUI());
        ImageLoaderUtil.displayImage(mContext, user.getHeadImgUrl(), holder.avatar, getDisplayImageOptionsNoLoading());
        return convertView;
    }

    @Override
    public void onClick(View v) {
        ChatGroupUser user = list.get((Integer) v.getTag(R.id.pickFriendItemCheck));
        // remove yields null when the uid was not picked, so one call both unpicks a picked member
        // and tells whether this tap adds one: null leads to put, and anything else leaves the
        // member removed.
        boolean add = selectedMap.remove(user.getImucUid()) == null;
        if (add) {
            selectedMap.put(user.getImucUid(), user);
        }
        if (mContext instanceof ContactsBaseAdapter$OnCheckBoxCLicker) {
            if (add) {
                ((ContactsBaseAdapter$OnCheckBoxCLicker) mContext).addItem(user.getImucUid(), user.getHeadImgUrl(), true);
            } else {
                ((ContactsBaseAdapter$OnCheckBoxCLicker) mContext).removeItem(user.getImucUid(), true);
            }
        }
        // Redraws so the tapped row's check image follows the new selection.
        notifyDataSetChanged();
    }

    /** Members carry no pinyin, so the list has no sections. */
    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    @Override
    public int getPositionForSection(int section) {
        // -1 tells a caller that no section starts at any position.
        return -1;
    }
}
