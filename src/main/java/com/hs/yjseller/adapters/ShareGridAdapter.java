/*
 * Fills a grid of share channels from the list given to the constructor, one item_gird_share cell
 * per ShareGridObject, with a view holder kept as each cell's tag.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.entities.ShareGridObject;

import java.util.List;

/** Grid of share channels: each cell shows the channel's icon and label. */
public class ShareGridAdapter extends BaseAdapter<ShareGridObject> {

    /**
     * The list is set at once, so the adapter can be used as soon as it is built.
     */
    public ShareGridAdapter(Context context, List<ShareGridObject> list) {
        super(context);
        setList(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareGridViewHolder holder;
        // A new cell builds its holder once; a recycled cell reads it back from its tag and skips
        // the id lookups.
        if (convertView == null) {
            holder = new ShareGridViewHolder(this);
            convertView = inflater.inflate(R.layout.item_gird_share, null);
            holder.picture = (ImageView) convertView.findViewById(R.id.icon);
            holder.titleView = (TextView) convertView.findViewById(R.id.label);
            convertView.setTag(holder);
        } else {
            holder = (ShareGridViewHolder) convertView.getTag();
        }
        ShareGridObject object = list.get(position);
        // getIcon supplies a drawable resource id, which is set directly with no image loader.
        holder.picture.setImageResource(object.getIcon());
        holder.titleView.setText(object.getLabel());
        return convertView;
    }
}
