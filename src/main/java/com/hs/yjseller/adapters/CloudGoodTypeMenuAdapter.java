/*
 * Loads the cloud goods type titles once, in the constructor, and binds each one to a plain
 * centred TextView that is itself the row view, so no layout is inflated.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;

import java.util.Arrays;

/**
 * Menu of the cloud goods types, one title a row, from the cloud_good_type_menu_names array.
 */
public class CloudGoodTypeMenuAdapter extends CustomBaseAdapter<String> {

    public CloudGoodTypeMenuAdapter(Activity context) {
        super(context);
        // The list is filled only here; getView just reads it by position, so later changes to the
        // titles need their own refresh.
        dataList.addAll(Arrays.asList(context.getResources().getStringArray(R.array.cloud_good_type_menu_names)));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CloudGoodTypeMenuViewHolder holder;
        if (convertView == null) {
            holder = new CloudGoodTypeMenuViewHolder(this);
            // The TextView is the whole row and carries its own holder as tag; the padding of 20
            // px top and bottom sets the row height.
            holder.title = new TextView(context);
            holder.title.setGravity(Gravity.CENTER);
            holder.title.setPadding(0, 20, 0, 20);
            convertView = holder.title;
            convertView.setTag(holder);
        } else {
            holder = (CloudGoodTypeMenuViewHolder) convertView.getTag();
        }
        holder.title.setText(dataList.get(position));
        return convertView;
    }
}
