/*
 * Binds Members into recycled item_my_members rows, taking the list, inflater and context from
 * BaseAdapter. Data only grows through addListAndNotifyDataSetChanged, which appends a page and
 * refreshes.
 */
package com.hs.yjseller.module.menghead.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.module.menghead.bean.Members;
import com.hs.yjseller.utils.ImageLoaderUtil;

import java.util.List;

/** Rows of the cute leader's members: avatar, nickname and when they joined. */
public class MyMembersAdapter extends BaseAdapter<Members> {

    public MyMembersAdapter(Context context) {
        super(context);
    }

    /**
     * Appends rather than replaces, so each loaded page adds to the list; nothing here clears
     * earlier pages.
     */
    public void addListAndNotifyDataSetChanged(List<Members> members) {
        list.addAll(members);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated once and reused, and every field is set on each bind so no stale
        // member data shows.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_my_members, parent, false);
        }
        Members member = list.get(position);
        ImageLoaderUtil.display(context, member.getAvatar(), (ImageView) convertView.findViewById(R.id.iv_member_avatar));
        ((TextView) convertView.findViewById(R.id.tv_member_nickname)).setText(member.getNickname());
        ((TextView) convertView.findViewById(R.id.tv_member_join_time)).setText(member.getJoinTime());
        return convertView;
    }
}
