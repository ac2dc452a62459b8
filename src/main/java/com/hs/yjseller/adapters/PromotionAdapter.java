/*
 * Backs a pinned-section list whose rows are either a pinned PromotionTip header (type 0) or up to
 * two MarketProducts side by side (type 1). offSet maps each row to a shift into the flat lists:
 * row i shows lists[i + offSet[i]], and a product row also shows the next item in its right slot
 * when that item is a MarketProduct. Example: for [tip, p1, p2, p3, tip2, p4], row 1 has shift 0
 * and shows p1 and p2, and row 2 has shift 1 and shows p3 alone. Clicks go to the SortProActivity,
 * and view tags carry flat indices into lists. offSet and lists are set only by the three-argument
 * constructor.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.PromotionTip;
import com.hs.yjseller.goodstuff.SortProActivity;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.PinnedSectionListView.PinnedSectionListAdapter;

import java.util.HashMap;
import java.util.List;

public class PromotionAdapter extends CustomBaseAdapter<Object> implements PinnedSectionListAdapter {
	private SortProActivity activity;
	private List<Object> lists;
	// maps a list row to the shift of its first item in lists
	private HashMap<Integer, Integer> offSet;

	public PromotionAdapter(Activity activity) {
		super(activity);
	}

	public PromotionAdapter(Activity activity, List<Object> lists, HashMap<Integer, Integer> offSet) {
		super(activity);
		// The cast requires a SortProActivity, because that activity is used as the click listener
		// for every product view.
		this.activity = (SortProActivity) activity;
		this.lists = lists;
		this.offSet = offSet;
	}

	public void setOffSet(HashMap<Integer, Integer> offSet) {
		this.offSet = offSet;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		PromotionHolder holder;
		if (convertView == null) {
			holder = new PromotionHolder(this);
			// The layout is chosen by view type. Only types 0 and 1 fill holder fields.
			switch (type) {
			case 0:
				convertView = inflater.inflate(R.layout.sort_goods_item_pinned, null);
				holder.imgBadge = (ImageView) convertView.findViewById(R.id.sort_goods_item_pinned_tag);
				holder.textNote = (TextView) convertView.findViewById(R.id.sort_goods_item_pinned_text);
				break;
			case 1:
				convertView = inflater.inflate(R.layout.sort_goods_item_right, null);
				holder.layoutShelves = (RelativeLayout) convertView.findViewById(R.id.sort_goods_item_layout_right_left);
				// The activity receives the clicks. Tags set during binding give it the flat lists
				// index of the product behind the clicked view.
				holder.layoutShelves.setOnClickListener(this.activity);
				holder.textPrice = (TextView) convertView.findViewById(R.id.sort_goods_item_layout_right_left_text_price);
				holder.textOrigPrice = (TextView) convertView.findViewById(R.id.sort_goods_item_layout_right_left_text_original_price);
				holder.textSales = (TextView) convertView.findViewById(R.id.sort_goods_item_layout_right_left_sales);
				holder.textTitle = (TextView) convertView.findViewById(R.id.sort_goods_item_layout_right_left_text_title);
				holder.imgGoods = (ImageView) convertView.findViewById(R.id.sort_goods_item_layout_right_left_img);
				holder.imgTag = (ImageView) convertView.findViewById(R.id.sort_goods_item_layout_right_left_tag_img);
				holder.imgTag.setOnClickListener(this.activity);
				holder.layoutActions = (RelativeLayout) convertView.findViewById(R.id.sort_goods_item_layout_layout_right);
				holder.layoutActions.setOnClickListener(this.activity);
				holder.textAgent = (TextView) convertView.findViewById(R.id.sort_goods_item_layout_right_right_text_price);
				holder.textStatus = (TextView) convertView.findViewById(R.id.sort_goods_item_layout_right_right_text_price_original);
				holder.textCount = (TextView) convertView.findViewById(R.id.sort_goods_item_layout_right_right_text_sales);
				holder.textStock = (TextView) convertView.findViewById(R.id.sort_goods_item_layout_right_right_text);
				holder.imgStatus = (ImageView) convertView.findViewById(R.id.sort_goods_item_layout_right_right_img);
				holder.imgArrow = (ImageView) convertView.findViewById(R.id.sort_goods_item_layout_right_right_tag_img);
				holder.imgArrow.setOnClickListener(this.activity);
				break;
			default:
				break;

			}
			convertView.setTag(holder);
		} else {
			holder = (PromotionHolder) convertView.getTag();
		}
		// The row's shift converts the row position into an index into lists.
		int num = offSet.get(position);
		Object object = lists.get(position + num);
		if (type == 0) {
			PromotionTip tip = (PromotionTip) object;
			holder.textNote.setText(tip.getMessage_tips());
			ImageLoaderUtil.display(activity, tip.getIcon_tips(), holder.imgBadge);
		} else {
			MarketProduct marketProduct = (MarketProduct) object;
			// A null left product leaves the left slot's old content, and the right slot is still
			// bound.
			if (marketProduct != null) {
				holder.layoutShelves.setTag(position + num);
				holder.imgTag.setTag(position + num);
				holder.textPrice.setText("￥" + marketProduct.getCommission());
				holder.textOrigPrice.setText("￥" + marketProduct.getSale_price());
				holder.textSales.setText(marketProduct.getUser_sell_num());
				holder.textTitle.setText(marketProduct.getTitle());

				if (marketProduct.isShelvesStatus()) {
					holder.imgTag.setImageResource(R.drawable.tag_shelves_down);
				} else {
					holder.imgTag.setImageResource(R.drawable.tag_shelves_up);
				}
				// The image height is half the screen width minus 4 dp. For example, 1080 px at
				// density 3 gives (1080 - 12) / 2 = 534 px.
				float width = (float) Util.getScreenWidth(this.activity) - Util.dpToPx(this.activity.getResources(), 4.0F);
				width = width / 2;
				RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) holder.imgGoods.getLayoutParams();
				param.height = (int) width;
				ImageLoaderUtil.displayImage(context, marketProduct.getIndex_image(), holder.imgGoods, getDisplayImageOptions());
			}
			// The right slot is filled only when the next flat item exists and is a product.
			// INVISIBLE keeps its width, so a lone left product still takes half the row.
			if (position + num + 1 < lists.size()) {
				Object object2 = lists.get(position + num + 1);
				if (object2 instanceof MarketProduct) {
					holder.layoutActions.setVisibility(View.VISIBLE);
					holder.layoutActions.setTag(position + num + 1);
					holder.imgArrow.setTag(position + num + 1);
					MarketProduct marketProduct2 = (MarketProduct) object2;
					holder.textAgent.setText("￥" + marketProduct2.getCommission());
					holder.textStatus.setText("￥" + marketProduct2.getSale_price());
					holder.textCount.setText(marketProduct2.getUser_sell_num());
					holder.textStock.setText(marketProduct2.getTitle());

					if (marketProduct2.isShelvesStatus()) {
						holder.imgArrow.setImageResource(R.drawable.tag_shelves_down);
					} else {
						holder.imgArrow.setImageResource(R.drawable.tag_shelves_up);
					}
					float width = (float) Util.getScreenWidth(this.activity) - Util.dpToPx(this.activity.getResources(), 4.0F);
					width = width / 2;
					RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) holder.imgStatus.getLayoutParams();
					param.height = (int) width;
					ImageLoaderUtil.displayImage(context, marketProduct2.getIndex_image(), holder.imgStatus, getDisplayImageOptions());
				} else
					holder.layoutActions.setVisibility(View.INVISIBLE);
			} else {
				holder.layoutActions.setVisibility(View.INVISIBLE);
			}
		}
		return convertView;
	}

	@Override
	public int getCount() {
		// There is one row per offSet key, and rows are looked up by keys 0 to size-1.
		return offSet.size();
	}

	@Override
	public int getViewTypeCount() {
		// One type more than the base adapter declares.
		return super.getViewTypeCount() + 1;
	}

	@Override
	public int getItemViewType(int position) {

		// A row is type 1 only when it has a shift and its shifted item is a MarketProduct. A
		// missing key or any other item gives type 0, which is a pinned header.
		if (offSet.get(position) != null) {
			int num = offSet.get(position);
			Object object = lists.get(num + position);
			if (object instanceof MarketProduct) {
				return 1;
			}
		} else {
			return 0;
		}
		return 0;
	}

	@Override
	public boolean isItemViewTypePinned(int viewType) {
		// Only header rows pin.
		if (viewType == 0) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isStratTimer(View view) {
		return false;
	}

	/**
	 * Does nothing when no visible row shows index in its right slot. Otherwise it only redraws imgArrow, the
	 * right slot's tag, from whether getShelves is "1".
	 */
	public void updataView(int index, ListView listView) {
		// The first row whose right slot holds flat index index, and which is a product row, is
		// the one to redraw. In the example list above, index 2 finds row 1.
		int row = -1;
		for (int i = 0; i < offSet.size(); i++) {
			Integer num = offSet.get(i);
			if (num != null && i + num + 1 == index && getItemViewType(i) == 1) {
				row = i;
				break;
			}
		}
		int firstPosition = listView.getFirstVisiblePosition();
		int lastPosition = listView.getLastVisiblePosition();
		if (row < 0 || row < firstPosition || row > lastPosition)
			return;
		// ListView keeps children only for visible rows, so the child index is relative to the
		// first visible row. Row 5 with first visible row 3 is child 2.
		View view = listView.getChildAt(row - firstPosition);
		PromotionHolder holder = (PromotionHolder) view.getTag();
		MarketProduct product = (MarketProduct) this.lists.get(index);
		if ("1".equals(product.getShelves())) {
			holder.imgArrow.setImageResource(R.drawable.tag_shelves_left_down);
		} else {
			holder.imgArrow.setImageResource(R.drawable.tag_shelves_left_up);
		}
	}
}
