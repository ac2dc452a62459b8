/*
 * Shows MaterialInfo pictures in a grid without a view holder. The caller sets column and ratio.
 * When column is positive, each icon's width is the screen width divided by column and its height
 * is that width times ratio. Every bind resets the icon's tag to its position and attaches a new
 * MaterialClickListener.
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

/**
 * Help pictures of the shop entrance page. Cell width is screen width / column and height is
 * width * ratio; a tap logs the material and opens its segue.
 */
public class MdHelpAdapter extends BaseAdapter<MaterialInfo> {
    /**
     * Cells per row. At zero, the default, the icon keeps its layout size.
     */
    private int column;
    /**
     * Height as a fraction of width. With a positive column and ratio left at 0, the height
     * becomes 0.
     */
    private float ratio;
    int type = 0;

    public MdHelpAdapter(Context context) {
        super(context);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.book_item, null);
        }
        // With no holder, the icon is looked up again on every bind.
        ImageView icon = (ImageView) convertView.findViewById(R.id.item_icon);
        if (column > 0) {
            // Example: a 1080 px screen with column 3 and ratio 0.5 gives width 360 and height
            // 180. The context must be an Activity for this cast to succeed.
            int width = Util.getScreenWidth((Activity) context) / column;
            icon.getLayoutParams().width = width;
            icon.getLayoutParams().height = (int) (width * ratio);
        }
        ImageLoaderUtil.displayImage(context, list.get(position).getPictureUrl(), icon);
        // The tag is reset on every bind so a recycled cell reports its current position.
        icon.setTag(position);
        icon.setOnClickListener(new MaterialClickListener(this));
        return convertView;
    }
}
