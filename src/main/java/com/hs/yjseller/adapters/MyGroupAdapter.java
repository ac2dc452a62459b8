/*
 * Shows a grid of material images, with each cell sized from the screen width. Set column and
 * ratio before binding: the width is the screen width divided by column, and the height is width ×
 * ratio. For example, 1080 / 3 = 360 px wide and, with a ratio of 1.5, 540 px tall. When column is
 * below 1 the inflated layout size is left as it is.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;

public class MyGroupAdapter extends BaseAdapter<MaterialInfo> {
    private int column;
    private float ratio;
    int type = 0;

    public void setType(int type) {
        this.type = type;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public MyGroupAdapter(Context context) {
        super(context);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.book_item, null);
            holder.item_icon = (ImageView) convertView.findViewById(R.id.item_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MaterialInfo item = list.get(position);
        if (column >= 1 && item != null) {
            int width = Util.getScreenWidth((Activity) context) / column;
            int height = (int) (width * ratio);
            holder.item_icon.getLayoutParams().width = width;
            holder.item_icon.getLayoutParams().height = height;
        }
        // item is dereferenced here even though the sizing block above checks it for null.
        ImageLoaderUtil.displayImage(context, item.getPictureUrl(), holder.item_icon);
        // Tags the image with its row position, and a new GroupItemClickListener is attached on
        // every bind.
        holder.item_icon.setTag(position);
        holder.item_icon.setOnClickListener(new GroupItemClickListener(this));
        return convertView;
    }

    public class ViewHolder {
        public ImageView item_icon = null;
    }
}
