/*
 * Shows a mixed list of PromotionTip banners and MarketProduct items by mapping each row through
 * the offSet map: row p reads lists.get(p + offSet.get(p)). getItemViewType makes a row a banner
 * (type 0) or a product pair (type 1). A product row shows the product at that index on the left
 * and, if the next list entry is also a MarketProduct, that one on the right. Clicks and
 * shelves-status callbacks go to the hosting SortProActivity. getCount is the map's size, and
 * getView unboxes offSet.get(position), so every row from 0 to getCount()-1 needs a map entry.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.PromotionTip;
import com.hs.yjseller.goodstuff.SortProActivity;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.PinnedSectionListView.PinnedSectionListAdapter;
import com.hs.yjseller.view.UIComponent.VerticalGoodsInfoIconView;

import java.util.HashMap;
import java.util.List;

public class PromotionAdapter1 extends CustomBaseAdapter<Object> implements
	PinnedSectionListAdapter {
    private SortProActivity activity;
    private List<Object> lists;
    /**
     * Row position to list-index offset; if row 2 maps to 1, row 2 shows lists.get(3).
     */
    private HashMap<Integer, Integer> offSet;

    /**
     * getCount, getItemViewType and getView all read the map on each call.
     */
    public void setOffSet(HashMap<Integer, Integer> offSet) {
	this.offSet = offSet;
    }

    public PromotionAdapter1(Activity context) {
	super(context);
    }

    public PromotionAdapter1(Activity context, List<Object> lists,
	    HashMap<Integer, Integer> offSet) {
	super(context);
	// The cast requires the context to be a SortProActivity, which then receives the cells' clicks
	// and shelves-status events.
	this.activity = (SortProActivity) context;
	this.lists = lists;
	this.offSet = offSet;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
	// The type is read before inflating so that a new view gets the layout that matches the row.
	int type = getItemViewType(position);
	PromotionHolder1 holder = null;
	if (convertView == null) {
	    holder = new PromotionHolder1(this);
	    switch (type) {
	    case 0:
		convertView = inflater.inflate(R.layout.item_promotion_banner,
			null);
		holder.imgPhoto = (ImageView) convertView
			.findViewById(R.id.image_promotion_banner);
		holder.textPrice = (TextView) convertView
			.findViewById(R.id.text_promotion_banner);
		break;
	    case 1:
		// Each product row has two cells: the left shows lists[index] and the right shows
		// lists[index + 1].
		convertView = inflater.inflate(R.layout.layout_promotion_adapter1, null);
		holder.iconViewLeft = (VerticalGoodsInfoIconView) convertView
			.findViewById(R.id.left_icon_view);
		holder.iconViewLeft.setOnClickListener(activity);
		holder.iconViewRight = (VerticalGoodsInfoIconView) convertView
			.findViewById(R.id.righ_icon_view);
		holder.iconViewRight.setOnClickListener(activity);
		break;
	    default:
		break;
	    }
	    convertView.setTag(holder);
	} else {
	    holder = (PromotionHolder1) convertView.getTag();
	}
	MarketProduct product;
	// Recycled and fresh views alike rebind from this index.
	int index = position + offSet.get(position);
	Object ob = lists.get(index);
	if (type == 0) {
	    PromotionTip promotionTip = (PromotionTip) ob;
	    holder.textPrice.setText(Html.fromHtml(promotionTip.getMessage_tips()));
	    ImageLoaderUtil.display(activity, promotionTip.getIcon_tips(), holder.imgPhoto);
	}else{
	    product = (MarketProduct) ob;
	    if (product != null) {
		// The cell's tag holds the list index, not the row position.
		holder.iconViewLeft.setTag(position + offSet.get(position));
		holder.iconViewLeft.setGoodsInfo(product);
		// Half the screen minus 4dp. With a 1080px screen and a 12px gap (4dp at 3x density), this
		// gives (1080 - 12) / 2 = 534px, used as the image width at a 1:1 ratio.
		int width = (int) ((Util.getScreenWidth(activity) - Util
			.dpToPx(activity.getResources(), 4)) / 2f);
		holder.iconViewLeft
			.setGoodsImageRatioByWidth(width, 1);
		holder.iconViewLeft.setOnShelvesStatusListener(activity);
	    }
	    // The right cell is filled only when a next entry exists and is a product. INVISIBLE hides
	    // stale data from a recycled view but keeps the cell's space in the row.
	    if ((position + offSet.get(position) + 1) < lists.size()) {
		Object iconViewRight = lists.get(position + offSet.get(position)
			+ 1);
		if (iconViewRight instanceof MarketProduct) {
		    holder.iconViewRight.setVisibility(View.VISIBLE);
		    holder.iconViewRight.setGoodsInfo((MarketProduct) iconViewRight);
		    holder.iconViewRight.setTag(position + offSet.get(position) + 1);
		    int width = (int) ((Util.getScreenWidth(activity) - Util
			    .dpToPx(activity.getResources(), 4)) / 2f);
		    holder.iconViewRight.setGoodsImageRatioByWidth(
			    width, 1);
		    holder.iconViewRight
			    .setOnShelvesStatusListener(activity);
		} else {
		    holder.iconViewRight.setVisibility(View.INVISIBLE);
		}
	    } else {
		holder.iconViewRight.setVisibility(View.INVISIBLE);
	    }
	}
	return convertView;
    }
    @Override
    public boolean isItemViewTypePinned(int position) {
	// Only row 0 is pinned as the section header.
	return position == 0;
    }

    @Override
    public boolean isStratTimer(View view) {
	return false;
    }

    public void updataView(int activityCount, ListView listView) {
    }

    @Override
    public int getCount() {
        // Row count comes from the map, not from lists.size(), because one product row can cover
        // two list entries.
        return offSet.size();
    }
    
    @Override
    public int getViewTypeCount() {
	// Adds one to the count inherited from CustomBaseAdapter so that types 0 and 1 can both be
	// recycled.
	return super.getViewTypeCount() + 1;
    }
    
    @Override
    public int getItemViewType(int position) {
	// A row missing from the map, or one that maps to a non-MarketProduct such as a PromotionTip,
	// gets type 0.
	int type = 0;
	if (offSet.get(position) != null) {
	    int index = position + offSet.get(position);
	    Object ob = lists.get(index);
	    if (ob instanceof MarketProduct) {
		type = 1;
	    }
	}
	return type;
    }
}
