/*
 * Binds chat group rows. The holder is built from the inflated view once and kept in its tag for
 * recycled rows.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.utils.Util;

/** Rows of the group list: the group's icon (member pictures), its name and its member count. */
public class GroupListAdapter extends CustomBaseAdapter<ChatGroup> {

    public GroupListAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupListViewHolder holder;
        if (convertView == null) {
            // Inflated against the parent without attaching to it, so the root's XML layout params
            // apply.
            convertView = inflater.inflate(R.layout.group_list_item, parent, false);
            holder = new GroupListViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupListViewHolder) convertView.getTag();
        }
        ChatGroup group = getItem(position);
        holder.iconView.setData(group.getIconImgs());
        holder.nameView.setText(group.getDisplayGroupName());
        // An empty member count shows nothing; a count of "5" shows "(5)". The text is always set,
        // so a recycled row never keeps the previous group's count.
        holder.countView.setText(Util.isEmpty(group.getAffiliationsCount()) ? "" : "(" + group.getAffiliationsCount() + ")");
        return convertView;
    }
}
