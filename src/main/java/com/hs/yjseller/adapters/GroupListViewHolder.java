/*
 * Finds a group row's GroupIconView and its name and count TextViews inside the given row view at
 * construction. A view lacking those ids leaves the matching fields null.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.GroupIconView;

class GroupListViewHolder {

    final GroupListAdapter adapter;

    GroupIconView iconView;
    TextView nameView;
    TextView countView;

    public GroupListViewHolder(GroupListAdapter adapter, View view) {
        this.adapter = adapter;

        iconView = (GroupIconView) view.findViewById(R.id.iv_avatar);
        nameView = (TextView) view.findViewById(R.id.tv_name);
        countView = (TextView) view.findViewById(R.id.tv_count);
    }
}
