/*
 * Draws the rows of a category list. The row at selectedIndex gets a white background and every
 * other row a transparent one. getCount always reports 20 rows, whatever the data holds.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.Category;

public class MarketCategoryAdapter extends CustomBaseAdapter<Category> {
    /**
     * -1 matches no row, since positions start at 0, so nothing is highlighted until an index is
     * set.
     */
    private int selectedIndex = -1;

    public MarketCategoryAdapter(Activity context) {
        super(context);
    }

    @Override
    public int getCount() {
        return 20;
    }

    /**
     * Only stores the index; rows change colour when they are next bound.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        MarketCategoryViewHolder viewHolder;
        if (contentView == null) {
            viewHolder = new MarketCategoryViewHolder(this);
            contentView = inflater.inflate(R.layout.market_category_item, null);
            viewHolder.nameText = (TextView) contentView.findViewById(R.id.name_text);
            contentView.setTag(viewHolder);
        } else {
            viewHolder = (MarketCategoryViewHolder) contentView.getTag();
        }
        if (position == selectedIndex) {
            viewHolder.nameText.setBackgroundColor(Color.WHITE);
        } else {
            viewHolder.nameText.setBackgroundColor(Color.TRANSPARENT);
        }
        return contentView;
    }
}
