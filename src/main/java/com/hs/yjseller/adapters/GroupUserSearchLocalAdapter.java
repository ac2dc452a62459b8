/*
 * Local search results for picking group members, built on ContactsBaseAdapter. refresh stores the
 * query, replaces the list and keeps the caller's selection map by reference, so changes the
 * caller makes to that map show on the next redraw. Each row highlights the query in the name and
 * in an extra shop-number-or-phone line. The status icon shows whether the user's IM uid is in the
 * map. Sections are not used.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.ChatGroupUser;
import com.hs.yjseller.utils.ImageLoaderUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Group members found by a local search: the query is highlighted in the name (and in the shop
 * number or phone line), and the status icon shows whether the member is picked (keyed by IM uid).
 */
public class GroupUserSearchLocalAdapter extends ContactsBaseAdapter<ChatGroupUser> {
    /**
     * The query handed to changeColorNoSizeBatch for both the name and the extra line of every
     * row.
     */
    private String similarTxt;

    public GroupUserSearchLocalAdapter(Context context, ContactsBaseAdapter$Model model) {
        super(context, model);
    }

    @Override
    public void refresh(String similarTxt, List<ChatGroupUser> dataList, Map<String, ChatGroupUser> selectedMap) {
        this.similarTxt = similarTxt;
        list.clear();
        // The map is kept, not copied. getView calls get on it, so refresh must be given a
        // non-null map before the first bind.
        this.selectedMap = selectedMap;
        list.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public void resetData() {
        // Also clears the base adapter's titleMap. It does not call notifyDataSetChanged, so the
        // list redraws only when the caller asks.
        titleMap.clear();
        list.clear();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupUserSearchLocalViewHolder holder;
        if (convertView == null) {
            holder = new GroupUserSearchLocalViewHolder(this);
            // Inflated with a null parent, so the root layout_* attributes of the item layout are
            // not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_contact_local_search, null);
            holder.avatarView = (CircleImageView) convertView.findViewById(R.id.search_local_friend_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.search_local_friend_name);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.search_local_friend_extra);
            holder.statusView = (ImageView) convertView.findViewById(R.id.search_local_friend_status);
            holder.timeView = (TextView) convertView.findViewById(R.id.itemTitle);
            holder.checkView = (ImageView) convertView.findViewById(R.id.search_local_friend_pin);
            // The time header and pin of the shared contact layout are hidden once, when the row
            // is created. No bind shows them again, so recycled rows keep them hidden.
            holder.timeView.setVisibility(View.GONE);
            holder.checkView.setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (GroupUserSearchLocalViewHolder) convertView.getTag();
        }
        ChatGroupUser user = list.get(position);
        // The visible name is the group display name. The group nickname, contact remark and
        // nickname are passed along with it in a fixed order.
        holder.nameView.setText(Html.fromHtml(changeColorNoSizeBatch(similarTxt, user.getGroupNameForUI(),
                Arrays.asList(user.getUserGroupNickRemark(), user.getContactRemarkName(), user.getNickName()), null)));
        // The shop number and phone are paired by index with their two labels. A null or empty
        // result hides the extra line.
        String extra = changeColorNoSizeBatch(similarTxt, null, Arrays.asList(user.getMdNo(), user.getPhoneNo()), Arrays.asList("萌店号：", "手机号："));
        if (extra != null && extra.length() > 0) {
            holder.subtitleView.setText(Html.fromHtml(extra));
            holder.subtitleView.setVisibility(View.VISIBLE);
        } else {
            holder.subtitleView.setVisibility(View.GONE);
        }
        // Selection is keyed by IM uid, so two entries with the same uid always show the same
        // state.
        holder.statusView.setImageResource(selectedMap.get(user.getImucUid()) != null ? R.drawable.contact_selected : R.drawable.contact_unselected);
        ImageLoaderUtil.displayImage(mContext, user.getHeadImgUrl(), holder.avatarView, getDisplayImageOptions());
        return convertView;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Every position maps to section 0.
        return 0;
    }

    @Override
    public int getPositionForSection(int section) {
        // No section has a start position, so any section lookup returns -1.
        return -1;
    }
}
