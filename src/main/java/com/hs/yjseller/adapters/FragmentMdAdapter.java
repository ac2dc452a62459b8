/*
 * Fills a grid of fixed menu cells in which each item is an int pair of drawable resource id and
 * string resource id. getView inflates or recycles a cell and sets the icon and label from that
 * pair. It then hides both badges. Only the cell at position 2 shows the new badge, and only when
 * GlobalSimpleDB.getNewShopSetting returns true.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.database.GlobalSimpleDB;

public class FragmentMdAdapter extends BaseAdapter<int[]> {

    public FragmentMdAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        FragmentMdAdapter$ViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.md_fragment_item, null);
            holder = new FragmentMdAdapter$ViewHolder(this);
            holder.item_icon = (ImageView) view.findViewById(R.id.item_icon);
            holder.item_label = (TextView) view.findViewById(R.id.item_label);
            holder.item_e_red_package = (ImageView) view.findViewById(R.id.item_e_red_package);
            holder.item_e_red_new = (TextView) view.findViewById(R.id.item_e_red_new);
            view.setTag(holder);
        } else {
            holder = (FragmentMdAdapter$ViewHolder) view.getTag();
        }
        int[] data = getItem(position);
        // data[1] goes to setText(int), so it is read as a string resource id, not as literal
        // text; each array needs at least two elements.
        holder.item_icon.setImageResource(data[0]);
        holder.item_label.setText(data[1]);

        // Both badges are reset on every bind because a recycled cell may still show the state of
        // another position.
        holder.item_e_red_package.setVisibility(View.GONE);
        holder.item_e_red_new.setVisibility(View.GONE);

        switch (position) {
            case 2:
                if (GlobalSimpleDB.getNewShopSetting(context)) {
                    holder.item_e_red_new.setVisibility(View.VISIBLE);
                } else {
                    holder.item_e_red_new.setVisibility(View.GONE);
                }
                break;
        }


        return view;
    }
}
