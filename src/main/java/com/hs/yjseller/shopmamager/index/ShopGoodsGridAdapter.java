/*
 * Binds store goods into reused grid cells, choosing one of two layouts for every row from a view
 * mode string held by the adapter. getView inflates a cell only when no recycled view is given,
 * caching its child views in a ViewHolder tag and a position-tracking click listener in a second
 * tag keyed by the goods view id. getItemViewType reads the mode, so changeCurrViewType switches
 * the layout for all rows at once. The new-goods layout also compares each item's creation time
 * with the previous item's to decide between a date header and a divider.
 */
package com.hs.yjseller.shopmamager.index;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.module.search.AbstractSearchResultFragment;
import com.hs.yjseller.module.search.adapter.SearchResultAdapter;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.UIComponent.VerticalGoodsInfoView;

public class ShopGoodsGridAdapter extends SearchResultAdapter<MarketProduct> {

	public static final int NEW_GOODS_TYPE = 1001;
	public static final int NORMAL_TYPE = 1000;
	private String mCurrentView;

	public ShopGoodsGridAdapter(AbstractSearchResultFragment fragment, String mCurrentView) {
		super(fragment);
		this.mCurrentView = mCurrentView;
	}

	/**
	 * Leaves mCurrentView null, and "21".equals(null) is false, so every row from this adapter
	 * uses NORMAL_TYPE until changeCurrViewType sets a mode.
	 */
	public ShopGoodsGridAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		ClickListener listener = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			listener = new ClickListener();
			convertView = inflater.inflate(R.layout.grid_new_shop_goods, null);
			viewHolder.goodsInfoView = (VerticalGoodsInfoView) convertView
					.findViewById(R.id.layout_goods_info);
			viewHolder.itemLayout = (LinearLayout) convertView.findViewById(R.id.item_layout);
			viewHolder.timeHeader = (RelativeLayout) convertView.findViewById(R.id.time_header_layout);
			viewHolder.timeText = (TextView) convertView.findViewById(R.id.time);
			viewHolder.divider = convertView.findViewById(R.id.divider_1);
			viewHolder.goodsInfoView.setOnClickListener(listener);
			convertView.setTag(viewHolder);
			// the listener is stored under the goods view id so recycled rows can reuse it
			convertView.setTag(viewHolder.goodsInfoView.getId(), listener);
		} else {
			// A recycled view already carries both tags set in the inflate branch, so the holder
			// and listener are fetched rather than rebuilt.
			viewHolder = (ViewHolder) convertView.getTag();
			listener = (ClickListener) convertView.getTag(viewHolder.goodsInfoView.getId());
		}
		// Updated on every bind because a recycled listener still holds the position of the row it
		// last served.
		listener.setPosition(position);
		MarketProduct goods = dataList.get(position);
		switch (getItemViewType(position)) {
		case NORMAL_TYPE:
			viewHolder.timeHeader.setVisibility(View.GONE);
			viewHolder.goodsInfoView.setGoodsNameMaxLines(2).setLayoutsLines(2)
			.needShowSeperate(true).setSellInfoVisible(true);
			// The mode-specific setters are reapplied on each bind, so a cell last bound in the
			// other mode does not keep its settings.
			viewHolder.goodsInfoView.setDisabledMoneyViewVisible(false);
			viewHolder.goodsInfoView.setGoodsInfo(goods);
			viewHolder.goodsInfoView.setSellNum("已团" + goods.getSales() + "件");
			viewHolder.goodsInfoView.setTvPriceTextAttr(0, "#7a7a7a");
			viewHolder.goodsInfoView.setActiveLabel(0.6f,goods.getDoubleEleven());
			viewHolder.goodsInfoView.setGoodsImageRatioByWidth(
					Util.getScreenWidth(context) / 2, 1f);

			LinearLayout.LayoutParams params = new LayoutParams(
					0, LayoutParams.WRAP_CONTENT, 1);
			// Alternates the wider 3.5dp padding by column: position 4 gets 3.5dp left and 3dp
			// right, position 5 gets 3dp left and 3.5dp right.
			if (position % 2 == 0) {
				viewHolder.goodsInfoView.setPadding(
						DensityUtil.dp2px(context, 3.5f), 0,
						DensityUtil.dp2px(context, 3), 0);
			} else {
				viewHolder.goodsInfoView.setPadding(
						DensityUtil.dp2px(context, 3), 0,
						DensityUtil.dp2px(context, 3.5f), 0);
			}
			// Zero width with weight 1 lets the item layout share the row width by weight instead
			// of by content.
			viewHolder.itemLayout.setLayoutParams(params);
			
			break;
		case NEW_GOODS_TYPE:
			viewHolder.goodsInfoView.setGoodsNameMaxLines(2).setLayoutsLines(2)
			.needShowSeperate(false).setSellInfoVisible(false);
			viewHolder.goodsInfoView.setGoods(goods);
			viewHolder.goodsInfoView.setGoodsName(goods.getTitle());
			viewHolder.goodsInfoView.setHighPriceMoneyView(goods.getHighMarketPrice());
			viewHolder.goodsInfoView.setCommission(goods.getSale_price());
			viewHolder.goodsInfoView.setMoneyViewAttr(14, "#FF534C", 23, "#FF534C", 13,
					"#FF534C");
			viewHolder.goodsInfoView.setActiveLabel(0.6f,goods.getDoubleEleven());
			viewHolder.goodsInfoView.setIconHotStyle(goods.getStatusTag());
			viewHolder.goodsInfoView.setGoodsImageRatioByWidth(
					Util.getScreenWidth(context) / 2, 1f);
			// Margins are computed from dp at each bind, so they follow the device density.
			viewHolder.goodsInfoView.setInfoMargin(
					Util.dpToPx(context.getResources(), 8),
					Util.dpToPx(context.getResources(), 5),
					Util.dpToPx(context.getResources(), 8),
					Util.dpToPx(context.getResources(), 8));
			// show the date header only on the first item of each creation date
			if(!Util.isEmpty(goods.getCreateTime())){
				// Position 0 has no previous item, so it always shows the header when it has a
				// date; for creation times A, A, B at positions 0 to 2, position 0 gets a header,
				// 1 a divider and 2 a new header.
				if(position == 0){
					viewHolder.timeHeader.setVisibility(View.VISIBLE);
					viewHolder.timeText.setText(goods.getCreateTime());
					viewHolder.divider.setVisibility(View.GONE);
				} else {
					MarketProduct prevProduct = getItem(position - 1);
					// A missing previous item or previous date counts as a new date group, so the
					// header is shown rather than the divider.
					if (prevProduct != null && !Util.isEmpty(prevProduct.getCreateTime()) && prevProduct.getCreateTime().equals(goods.getCreateTime())) {
						viewHolder.timeHeader.setVisibility(View.GONE);
						viewHolder.divider.setVisibility(View.VISIBLE);
					} else {
						viewHolder.divider.setVisibility(View.GONE);
						viewHolder.timeHeader.setVisibility(View.VISIBLE);
						viewHolder.timeText.setText(goods.getCreateTime());
					}
				}
			} else {
				viewHolder.timeHeader.setVisibility(View.GONE);
				viewHolder.divider.setVisibility(View.GONE);
			}
			
			// Full width here, unlike the weighted half-width params of the normal mode.
			LinearLayout.LayoutParams newProductLayouts = new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			viewHolder.goodsInfoView.setPadding(0,
					Util.dpToPx(context.getResources(), 10), 0, 0);
			viewHolder.goodsInfoView.setLayoutParams(newProductLayouts);
			break;
		default:
			break;
		}
		return convertView;
	}

	@Override
	public int getItemViewType(int position) {
		
		// Depends only on the mode string, never on position, so all rows in one list share one
		// type.
		return "21".equals(mCurrentView) ? NEW_GOODS_TYPE : NORMAL_TYPE;
	}

	/**
	 * Only stores the mode; rows already on screen keep their layout until getView binds them
	 * again.
	 */
	public void changeCurrViewType(String mCurrentView){
		this.mCurrentView = mCurrentView;
	}

	/**
	 * Caches the cell's child lookups so findViewById runs once per inflated view.
	 */
	class ViewHolder {
		VerticalGoodsInfoView goodsInfoView;
		LinearLayout itemLayout;
		RelativeLayout timeHeader;
		TextView timeText;
		View divider;
	}

	class ClickListener implements View.OnClickListener {
		/**
		 * Holds the adapter position of the row this listener's cell was last bound to.
		 */
		private int position;

		void setPosition(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
		}
	}
}
