/*
 * Shows MaterialInfo entries as menu cells built from the same cell layout as the fixed grid. The
 * icon is loaded from the entry's picture URL and the label comes from its title. getView inflates
 * or recycles a cell, restores the label color and hides both badges. It then binds the entry and
 * attaches a new click listener to the icon.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.utils.ImageLoaderUtil;

public class FragmentMdMenuAdapter extends BaseAdapter<MaterialInfo> {

    int type;
    private float ratio;
    private int column;

    public void setRatio(float ratio) {
        this.ratio = ratio;

    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setType(int type) {
        this.type = type;
    }

    public FragmentMdMenuAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        FragmentMdMenuAdapter$ViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.md_fragment_item, null);
            holder = new FragmentMdMenuAdapter$ViewHolder(this);

            holder.item_icon = (ImageView) view.findViewById(R.id.item_icon);
            holder.item_label = (TextView) view.findViewById(R.id.item_label);
            holder.item_e_red_package = (ImageView) view.findViewById(R.id.item_e_red_package);
            holder.item_e_red_new = (TextView) view.findViewById(R.id.item_e_red_new);
            holder.linLayView = (LinearLayout) view.findViewById(R.id.linBackground);
            view.setTag(holder);
        } else {
            holder = (FragmentMdMenuAdapter$ViewHolder) view.getTag();
        }
        // Color and badge visibility are reset on every bind so that every recycled cell starts
        // from the same look.
        holder.item_label.setTextColor(context.getResources().getColor(R.color.md_txt_share));
        holder.item_e_red_package.setVisibility(View.GONE);
        holder.item_e_red_new.setVisibility(View.GONE);

        // Reads the backing list directly by position rather than going through getItem.
        MaterialInfo data = list.get(position);

        ImageLoaderUtil.displayImage(context, data.getPictureUrl(), holder.item_icon);
        holder.item_label.setText(data.getTitle());

        // The icon's tag is overwritten with the current position on each bind, and a new listener
        // built with this adapter replaces the old one, so the tag on a recycled cell always
        // matches the row it now shows.
        holder.item_icon.setTag(position);
        holder.item_icon.setOnClickListener(new MdMenuClickListener(this));

        return view;
    }

}
