/*
 * Supplies the category-name cells of a grid, showing each ClassifyInfo's name. It reuses recycled
 * cells. A new cell is inflated from the outer adapter's context, and its holder is stored as the
 * view tag. A recycled cell gets its holder back from that tag, so findViewById runs once per
 * cell.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.entities.ClassifyInfo;

 class ShopClassifyInnerAdapter extends BaseAdapter<ClassifyInfo> {
      final ShopClassifyAdapter adapter;
 
      public ShopClassifyInnerAdapter(ShopClassifyAdapter adapter, Context context) {
           super(context);
           this.adapter = adapter;
      }
 
     @Override
      public View getView(int position, View view, ViewGroup parent) {
          ShopClassifyViewHolder viewHolder = null;
          if (view == null) {
                // Inflating with a null parent drops the layout params of the item's root, so the
                // grid applies its own defaults.
                view = LayoutInflater.from(this.adapter.mContext).inflate(
                          R.layout.shop_classify_gridview_item, null);
                viewHolder = new ShopClassifyViewHolder(this);
                viewHolder.nameView = (TextView) view
                          .findViewById(R.id.classify_item_name);
                view.setTag(viewHolder);
           } else {
                viewHolder = (ShopClassifyViewHolder) view.getTag();
           }
          ClassifyInfo item = list.get(position);
           viewHolder.nameView.setText(item.getName());
           return view;
      }
 }
