package com.hs.yjseller.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;

/**
 * Left-hand material list. A click passes the row's position and geometry to the listener set by
 * setIClickedRefreshRight.
 */
public class GoodsCategoriesLeftAdapter extends BaseAdapter<MaterialInfo> {
    GoodsCategoriesLeftAdapter$IClickedRefreshRight iClickedRefreshRight;

    public void setIClickedRefreshRight(GoodsCategoriesLeftAdapter$IClickedRefreshRight iClickedRefreshRight) {
        this.iClickedRefreshRight = iClickedRefreshRight;
    }

    public GoodsCategoriesLeftAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MaterialInfo materialInfo = this.list.get(position);
        GoodsCategoriesLeftAdapter$ViewHolder holder = null;
        if (convertView == null) {
            holder = new GoodsCategoriesLeftAdapter$ViewHolder(this);
            convertView = this.inflater.inflate(R.layout.goods_category_item, null);
            holder.layout_item = (RelativeLayout) convertView.findViewById(R.id.layout_item);
            holder.iv_item = (ImageView) convertView.findViewById(R.id.iv_item);
            holder.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
            convertView.setTag(holder);
        } else {
            holder = (GoodsCategoriesLeftAdapter$ViewHolder) convertView.getTag();
        }
        // A fresh listener is made on every bind, so a recycled row always reports its current
        // position.
        GoodsCategoriesLeftAdapter$OnSelectedClickListener onSelectedClickListener = new GoodsCategoriesLeftAdapter$OnSelectedClickListener(this);
        onSelectedClickListener.setPosition(position);
        holder.layout_item.setOnClickListener(onSelectedClickListener);
        // If the chosen color string is empty, neither branch sets anything. textColor stays 0,
        // which is fully transparent, and the background is left as it was.
        int textColor = 0;
        try {
            // Style 1 uses bgColor as the text color on a white background. Other styles use
            // fontColor on the selected background.
            if (materialInfo.getShowStyle() == 1) {
                if (!Util.isEmpty(materialInfo.getBgColor())) {
                    holder.layout_item.setBackgroundColor(this.context.getResources().getColor(R.color.base_white));
                    textColor = Color.parseColor(materialInfo.getBgColor());
                }
            } else if (!Util.isEmpty(materialInfo.getFontColor())) {
                holder.layout_item.setBackgroundColor(this.context.getResources().getColor(R.color.material_item_selected_backgroud));
                textColor = Color.parseColor(materialInfo.getFontColor());
            }
        } catch (Exception e) {
            // color string could not be parsed, use the default colors
            if (materialInfo.getShowStyle() == 1) {
                holder.layout_item.setBackgroundColor(this.context.getResources().getColor(R.color.base_white));
                textColor = this.context.getResources().getColor(R.color.base_black);
            } else {
                holder.layout_item.setBackgroundColor(this.context.getResources().getColor(R.color.material_item_selected_backgroud));
                textColor = this.context.getResources().getColor(R.color.custom_orange_);
            }
        }
        // Style 1 shows the title icon; other styles show the picture.
        if (materialInfo.getShowStyle() == 1) {
            ImageLoaderUtil.displayImage(this.context, materialInfo.getTitleIconUrl(), holder.iv_item, getDisplayImageOptions());
        } else {
            ImageLoaderUtil.displayImage(this.context, materialInfo.getPictureUrl(), holder.iv_item, getDisplayImageOptions());
        }
        holder.tv_item.setText(materialInfo.getTitle());
        holder.tv_item.setTextColor(textColor);
        return convertView;
    }
}
