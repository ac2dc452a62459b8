/*
 * Binds college article cards from the base adapter's list. Each row reuses its inflated
 * fragment_card view through a CollegeListViewHolder tag, asks ImageLoaderUtil for the picture and
 * shows title, read count and author.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.entities.CollegeCardObject;
import com.hs.yjseller.utils.ImageLoaderUtil;

/** College article cards: picture, title, read count and author. */
public class CollegeListAdapter extends BaseAdapter<CollegeCardObject> {

    public CollegeListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CollegeListViewHolder holder;
        if (convertView == null) {
            holder = new CollegeListViewHolder(this);
            convertView = inflater.inflate(R.layout.fragment_card, null);
            holder.image = (ImageView) convertView.findViewById(R.id.college_card_image);
            holder.name = (TextView) convertView.findViewById(R.id.college_card_title);
            holder.count = (TextView) convertView.findViewById(R.id.college_card_readcount);
            // The holder field named price holds the author view, and below it is filled with the
            // author.
            holder.price = (TextView) convertView.findViewById(R.id.college_card_author);
            convertView.setTag(holder);
        } else {
            holder = (CollegeListViewHolder) convertView.getTag();
        }
        CollegeCardObject object = list.get(position);
        // The picture is requested on every bind, so a recycled card shows the current article's
        // image.
        ImageLoaderUtil.display(context, object.getImageUrl(), holder.image);
        holder.name.setText(object.getTitle());
        holder.count.setText(object.getReadcount());
        holder.price.setText(object.getAuthor());
        return convertView;
    }
}
