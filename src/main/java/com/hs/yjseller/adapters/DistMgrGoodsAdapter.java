/*
 * Lists distribution goods with a reference price, the commission ratio and the expected earnings
 * for three commission levels, in either button mode or checkbox mode. setLayoutType switches
 * modes. In checkbox mode it keeps a per-row 0/1 array that setList resizes, setCheck writes,
 * getCheck reads for the row icon and getCheckedItems reports. notifyCheckboxStatusChange passes
 * whether that array is uniform to the context. Earnings multiply the row's price, the product's
 * ratio and the shop's per-level factor.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.ProductSku;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class DistMgrGoodsAdapter extends BaseAdapter<MarketProduct> {

	/**
	 * 0 is button mode and 1 is checkbox mode, as the setLayoutType doc states.
	 */
	private int mType = 0;

	/**
	 * One entry per row, 1 for checked and 0 for unchecked; null outside checkbox mode.
	 */
	private int[] mChecked = null;

	public DistMgrGoodsAdapter(Context context) {
		super(context);
	}

	@Override
	public void setList(List<MarketProduct> list) {
		super.setList(list);
		// In checkbox mode the state array is created only while it is missing or empty. An
		// existing array is resized to the item count and keeps its checks, so checks survive a list refresh.
		if (mType == 1) {
			// If setLayoutType(1) ran before any data arrived, the array was created with length
			// 0, and it is rebuilt here at the new item count.
			if (mChecked == null || mChecked.length == 0) {
				this.setLayoutType(mType);
			} else if (mChecked.length != getCount()) {
				// Arrays.copyOf pads new slots with 0 or drops trailing ones: [1, 0, 1] resized to
				// 5 becomes [1, 0, 1, 0, 0].
				mChecked = Arrays.copyOf(mChecked, getCount());
			}
		}
	}

	/** 设置布局类型 0:按钮 1:多选框 */
	public void setLayoutType(int type) {
		mType = type;
		if (mType == 1) {
			// Sized from the current item count, so every check starts out cleared.
			mChecked = new int[getCount()];
			setCheck(-1, false);
		} else {
			mChecked = null;
		}
	}

	/**
	 * Position -1 writes every row; any other position must lie inside the array or an
	 * ArrayIndexOutOfBoundsException follows. Does nothing when no array exists, and does not
	 * refresh the view.
	 */
	public void setCheck(int position, boolean isChecked) {
		if (mChecked != null) {
			int check = isChecked ? 1 : 0;
			if (position == -1) {
				for (int i = 0; i < getCount(); i++) {
					mChecked[i] = check;
				}
			} else {
				mChecked[position] = check;
			}
		}
	}

	final int getCheck(int position) {
		// Out-of-range positions and button mode read as 0, which is also a valid index into
		// iCheckResId.
		if (mChecked != null && position >= 0 && position < mChecked.length) {
			return mChecked[position];
		} else {
			return 0;
		}
	}

	/**
	 * Compares each entry with the next one, so the result is true when all rows are equal,
	 * whether all checked or all unchecked: [1, 1, 1] and [0, 0, 0] give true, while [1, 1, 0]
	 * gives false. A null or single-entry array also gives true.
	 */
	final private boolean getCheckboxAllStatus() {
		boolean allChecked = true;
		if (mChecked != null) {
			for (int i = 0; i < mChecked.length - 1; i++) {
				if (mChecked[i] != mChecked[i + 1]) {
					allChecked = false;
				}
			}
		}
		return allChecked;
	}

	/**
	 * Reads the array without a null check, so it may only be called in checkbox mode; positions
	 * come back in ascending order.
	 */
	public ArrayList<Integer> getCheckedItems() {
		ArrayList<Integer> positions = new ArrayList<Integer>();
		for (int i = 0; i < mChecked.length; i++) {
			if (mChecked[i] == 1) {
				positions.add(i);
			}
		}
		return positions;
	}

	/**
	 * Indexed by the 0/1 check value: slot 0 for unchecked and slot 1 for checked.
	 */
	final int[] iCheckResId = new int[] { R.drawable.goods_cart_list_item_unchecked, R.drawable.icon_shase_down };

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		DistMgrGoodsAdapter$ViewHolder viewHolder = null;
		if (convertView == null) {
			// The same row layout the add-commission adapter uses, here without hiding its
			// commission views.
			convertView = inflater.inflate(R.layout.adpter_dist_goods, null);
			viewHolder = new DistMgrGoodsAdapter$ViewHolder(this);
			viewHolder.iv_goods = (ImageView) convertView.findViewById(R.id.iv_goods);
			viewHolder.tv_goods_name = (TextView) convertView.findViewById(R.id.tv_goods_name);
			viewHolder.tv_goods_price = (TextView) convertView.findViewById(R.id.tv_goods_price);
			viewHolder.tv_goods_pay = (TextView) convertView.findViewById(R.id.tv_goods_pay);
			viewHolder.tv_goods_btn = (TextView) convertView.findViewById(R.id.tv_goods_btn);
			viewHolder.iv_goods_btn = (ImageView) convertView.findViewById(R.id.iv_goods_btn);

			viewHolder.tv_item_lv1_pay = (TextView) convertView.findViewById(R.id.tv_item_lv1_pay);
			viewHolder.tv_item_lv2_pay = (TextView) convertView.findViewById(R.id.tv_item_lv2_pay);
			viewHolder.tv_item_lv3_pay = (TextView) convertView.findViewById(R.id.tv_item_lv3_pay);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (DistMgrGoodsAdapter$ViewHolder) convertView.getTag();
		}
		// 设置商品
		setGoods(getItem(position), viewHolder);
		// 设置状态按钮
		setBtnResId(position, viewHolder);
		return convertView;
	}

	/** 设置商品对象内容 */
	private void setGoods(MarketProduct goods, DistMgrGoodsAdapter$ViewHolder viewHolder) {
		// 设置商品图片
		setIcon(goods, viewHolder);
		// 设置商品信息
		setGoodsInfo(goods, viewHolder);
	}

	/** 设置商品图片 */
	private void setIcon(MarketProduct goods, DistMgrGoodsAdapter$ViewHolder vh) {
		// 设置商品图片
		if (goods.getIndex_image() != null) {
			// 显示商品图片
			vh.iv_goods.setTag(goods.getIndex_image());
			ImageLoader.getInstance().displayImage(goods.getIndex_image(), vh.iv_goods, this.getBaseDisplayImageOptions().build(),
					new DistMgrGoodsImageListener(this));
		} else {
			ImageLoader.getInstance().cancelDisplayTask(vh.iv_goods);
			vh.iv_goods.setTag(null);
			vh.iv_goods.setImageDrawable(null);
		}
	}

	/** 设置商品信息 */
	private void setGoodsInfo(MarketProduct goods, DistMgrGoodsAdapter$ViewHolder vh) {
		vh.tv_goods_name.setText(goods.getTitle());
		// 设置商品参考价格和各级佣金
		float p = 0.0F;
		String s = "";
		// One SKU uses the product's sale price; several SKUs use the highest non-empty SKU price,
		// or '0.0' if none is above zero.
		if (goods.getSku().size() == 1) {
			// 设置参考价格
			s = goods.getSale_price();
		} else {
			// 获取最高价格
			for (ProductSku sku : goods.getSku()) {
				String save_amount = sku.getSale_price();
				if (!Util.isEmpty(save_amount)) {
					float amount = Float.parseFloat(save_amount);
					if (amount > p) {
						p = amount;
					}
				}
			}
			s = String.valueOf(p);
		}
		vh.tv_goods_price.setText(String.format(Locale.getDefault(), context.getResources()
				.getString(R.string.distm_refer_format), s));

		// 设置商品佣金比例
		vh.tv_goods_pay.setText(String.format(Locale.getDefault(), context.getResources()
				.getString(R.string.distm_total_format), goods.getWp_commission_ratio()));

		// 设置每级预计收益
		vh.tv_item_lv1_pay.setText(getCommissionPrice(goods, 1, s));
		// Each level re-parses the same price string shown as the reference price and looks up the
		// shop again.
		vh.tv_item_lv2_pay.setText(getCommissionPrice(goods, 2, s));
		vh.tv_item_lv3_pay.setText(getCommissionPrice(goods, 3, s));

	}

	private Spanned getCommissionPrice(MarketProduct goods, int level, String salePrice){
		// Both strings must be numeric; a missing or non-numeric sale price or ratio makes parsing
		// throw.
		float saleprice = Float.parseFloat(salePrice);	
		float commission_ratio = Float.parseFloat(goods.getWp_commission_ratio());
		
		// Per-level factors come from the application's current shop, which must be set before
		// rows bind.
		Shop shop = VkerApplication.getInstance().getShop();
		String title = "";
		float initPrice = 0;
		// Example: price '100', ratio '10' and a level-1 factor of 0.5 give 100 × 10 × 0.5 = 500,
		// shown as 5.00 after the division by 100. A level outside 1 to 3 gives an empty title and
		// 0.00.
		switch (level) {
		case 1:
			title = context.getResources().getString(R.string.distm_item_lv1_format);
			initPrice = saleprice * commission_ratio * shop.getLv1CommissionRadio();
			break;
		case 2:
			title = context.getResources().getString(R.string.distm_item_lv2_format);
			initPrice = saleprice * commission_ratio * shop.getLv2CommissionRadio();
			break;
		case 3:
			title = context.getResources().getString(R.string.distm_item_lv3_format);
			initPrice = saleprice * commission_ratio * shop.getLv3CommissionRadio();
			break;
		}
	
		// The title is grey, then the amount follows in red with two decimals, preceded by a fixed
		// sign character.
		return Html.fromHtml("<font color='#999999'>" + title + "</font><font color='#ff534c'>"
		+ "\uffe5" + String.format(Locale.getDefault(), "%2.2f", initPrice/100) + "</font>");
	}	
	/** 设置状态按钮 */
	private void setBtnResId(final int position, final DistMgrGoodsAdapter$ViewHolder vh) {
		// Both branches set the visibility of both views, so a recycled row switches cleanly when
		// the mode changes.
		if (mType == 0) {
			vh.tv_goods_btn.setVisibility(View.VISIBLE);
			vh.iv_goods_btn.setVisibility(View.GONE);

			vh.tv_goods_btn.setTag(position);
			vh.tv_goods_btn.setOnClickListener(new DistMgrGoodsEditClickListener(this));
		} else {
			vh.tv_goods_btn.setVisibility(View.GONE);
			vh.iv_goods_btn.setVisibility(View.VISIBLE);

			// The icon shows the check stored for this row at bind time.
			vh.iv_goods_btn.setImageResource(iCheckResId[getCheck(position)]);
			vh.iv_goods_btn.setTag(position);
			vh.iv_goods_btn.setOnClickListener(new DistMgrGoodsCheckClickListener(this));
		}
	}

	/**
	 * Casts the context given to the constructor to the checkbox callback interface, so that
	 * context must implement it or a ClassCastException follows.
	 */
	final void notifyCheckboxStatusChange() {
		((DistMgrGoodsAdapter$OnCheckboxClickListener) context).statusChange(getCheckboxAllStatus());
	}
}
