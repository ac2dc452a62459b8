/*
 * Shows group members that match a search. refresh stores the search text and replaces the list,
 * and contains and highlight both read that text at bind time. Each row highlights the name. The
 * tag row then shows the shop number if the name missed and the number matched, else the phone
 * under the same rule, else it is hidden. All matching ignores case.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.ChatGroupUser;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Group members found by a search. The matched text is highlighted; when it matched the shop
 * number or phone rather than the name, that field is shown under its label in the tag row.
 */
public class GroupUserSearchAdapter extends CustomBaseAdapter<ChatGroupUser> {
    /**
     * Current search text. When it is null or empty, contains is false for every field, so nothing
     * is highlighted and the tag row stays hidden.
     */
    private String similarStr;

    public GroupUserSearchAdapter(Activity context) {
        super(context);
    }

    public void refresh(String similarStr, List<ChatGroupUser> list) {
        this.similarStr = similarStr;
        // The list is cleared before adding, so the adapter shows exactly the given list rather
        // than appending to the old one.
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupUserSearchViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.group_user_search_item, parent, false);
            holder = new GroupUserSearchViewHolder(this);
            holder.avatarView = (CircleImageView) convertView.findViewById(R.id.group_user_avatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.group_user_name);
            holder.tagLayout = (LinearLayout) convertView.findViewById(R.id.group_user_tag_layout);
            holder.roleView = (TextView) convertView.findViewById(R.id.group_user_tag_label);
            holder.timeView = (TextView) convertView.findViewById(R.id.group_user_tag_value);
            convertView.setTag(holder);
        } else {
            holder = (GroupUserSearchViewHolder) convertView.getTag();
        }
        ChatGroupUser user = getItem(position);
        ImageLoaderUtil.displayImage(context, user.getHeadImgUrl(), holder.avatarView, getDisplayImageOptions(R.drawable.head_img));
        holder.nameView.setText(Html.fromHtml(highlight(user.getGroupNameForUI())));
        // The shop number is tested before the phone, so it wins when both match. Example: search
        // "138" on user "Tom" with a non-matching shop number and phone "13800001111" shows the
        // phone label, with "138" highlighted in the value.
        if (!contains(user.getGroupNameForUI()) && contains(user.getMdNo())) {
            showTag(holder, "萌店号：", user.getMdNo());
        } else if (!contains(user.getGroupNameForUI()) && contains(user.getPhoneNo())) {
            showTag(holder, "手机号：", user.getPhoneNo());
        } else {
            holder.tagLayout.setVisibility(View.GONE);
        }
        return convertView;
    }

    private void showTag(GroupUserSearchViewHolder holder, String label, String value) {
        holder.tagLayout.setVisibility(View.VISIBLE);
        holder.roleView.setText(label);
        holder.timeView.setText(Html.fromHtml(highlight(value)));
    }

    private boolean contains(String text) {
        // Both sides are lowercased, so "AB" matches "ab". A null or empty field or search text
        // gives false.
        return !Util.isEmpty(text) && !Util.isEmpty(similarStr) && text.toLowerCase().contains(similarStr.toLowerCase());
    }

    /** Wraps the first case-insensitive match of the search text in a coloured font tag. */
    private String highlight(String text) {
        if (!contains(text)) {
            // The text is escaped even with no match, because every caller passes the result to
            // Html.fromHtml.
            return Util.isEmpty(text) ? "" : TextUtils.htmlEncode(text);
        }
        // Only the first match is wrapped, while the message search adapter wraps each match. The
        // offsets come from the lowercased copy and are applied to the original text.
        int start = text.toLowerCase().indexOf(similarStr.toLowerCase());
        int end = start + similarStr.length();
        return TextUtils.htmlEncode(text.substring(0, start)) + "<font color='#F95538'>" + TextUtils.htmlEncode(text.substring(start, end)) + "</font>" + TextUtils.htmlEncode(text.substring(end));
    }
}
