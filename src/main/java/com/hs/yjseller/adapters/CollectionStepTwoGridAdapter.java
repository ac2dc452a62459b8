/*
 * Shows share platforms in a grid, finding each cell's logo and label by resource name at bind
 * time. The platform's lower-cased name gets the prefix logo_ for a drawable and ssdk_ for a
 * string, so a platform named ABC is looked up as logo_abc and ssdk_abc in this app's package. A
 * missing drawable clears the image, and a missing string falls back to the platform's own name.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;

import java.util.List;

import cn.sharesdk.framework.Platform;

/**
 * Grid of share platforms: each cell shows the platform's logo (drawable logo_<name>) and label (string
 * ssdk_<name>, else the platform's name), names lower-cased.
 */
public class CollectionStepTwoGridAdapter extends CustomBaseAdapter<Platform> {

    public CollectionStepTwoGridAdapter(Activity context, List<Platform> platforms) {
        super(context);
        // A null list leaves the grid empty instead of failing.
        if (platforms != null) {
            dataList.addAll(platforms);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CollectionStepTwoGridViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.collection_step_two_grid_item, parent, false);
            holder = new CollectionStepTwoGridViewHolder(this);
            holder.image = (ImageView) convertView.findViewById(R.id.share_item_img);
            holder.title = (TextView) convertView.findViewById(R.id.share_item_title);
            convertView.setTag(holder);
        } else {
            holder = (CollectionStepTwoGridViewHolder) convertView.getTag();
        }
        String name = getItem(position).getName().toLowerCase();
        int logo = context.getResources().getIdentifier("logo_" + name, "drawable", context.getPackageName());
        int label = context.getResources().getIdentifier("ssdk_" + name, "string", context.getPackageName());
        // getIdentifier returns 0 when no resource has that name; the image is cleared then so a
        // recycled cell does not keep another platform's logo.
        if (logo != 0) {
            holder.image.setImageResource(logo);
        } else {
            holder.image.setImageDrawable(null);
        }
        holder.title.setText(label != 0 ? context.getString(label) : getItem(position).getName());
        return convertView;
    }
}
