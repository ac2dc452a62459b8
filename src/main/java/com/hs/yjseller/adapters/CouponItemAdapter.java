/*
 * Binds coupon entries to list rows. getView inflates one of two row layouts, caches its views in
 * a CouponItemViewHolder stored as the row's tag, and decides whether the row shows the separator
 * band before handing off to setData. setData loads the background images and passes the price
 * area to setPrice. It then fills up to three info lines and the button texts, restyles the row by
 * coupon status and attaches a fresh click listener. The separator position is shared across
 * calls: it is latched once and kept until setSepPosition changes it.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.entities.CouponItem;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.SelfAdaptTxtView;

import java.util.List;

public class CouponItemAdapter extends BaseAdapter<CouponItem> {

	private String packageName = null;
	/**
	 * A value in (0, 1] selects the small row layout, while 0 (the default) or anything above 1
	 * selects the regular one; for example 0.8 gives the small layout and 1.2 the regular one.
	 */
	private float scaleRate = 0;
	private float scaleRateY = 0;
	/**
	 * Holds a colour resource id, not a colour value; it is resolved and applied only when a row
	 * is first inflated, so later changes reach only rows inflated afterwards.
	 */
	private int bgColor = R.color.coupon_item_bg;
	/**
	 * Position of the row that shows the separator band; -1 means none has been chosen yet, which
	 * lets getView latch one on the next bind.
	 */
	private int sepPosition = -1;

	public CouponItemAdapter(Context context) {
		super(context);
	}

	/**
	 * Any value of 0 or more stops getView from latching a new separator, and -1 lets it latch
	 * again.
	 */
	public void setSepPosition(int sepPosition) {
		this.sepPosition = sepPosition;
	}

	/**
	 * Only read when a row is inflated, so it has to be set before the list first draws; rows that
	 * already exist keep their layout.
	 */
	public void setScaleRate(float scaleRate) {
		this.scaleRate = scaleRate;
		scaleRateY = scaleRateY;
	}

	public void setBgColor(int bgColor) {
		this.bgColor = bgColor;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CouponItem couponItem = getItem(position);
		CouponItemViewHolder holder = null;

		// Layout choice, background colour and view lookups happen only for a new row; a recycled
		// view reuses the holder from its tag and keeps the layout picked when it was created.
		if (convertView == null) {
			if (scaleRate <= 1 && scaleRate > 0) {
				convertView = inflater.inflate(R.layout.coupon_item_list_small_layout, null);
			} else {
				convertView = inflater.inflate(R.layout.coupon_item_list_layout, null);
			}
			holder = new CouponItemViewHolder(this);
			holder.layout_father = (RelativeLayout) convertView.findViewById(R.id.layout_father);
			holder.layout_father.setBackgroundColor(context.getResources().getColor(bgColor));
			holder.layout_coupon_separate = (RelativeLayout) convertView.findViewById(R.id.layout_coupon_separate);
			holder.layout_single_coupon = (RelativeLayout) convertView.findViewById(R.id.layout_single_coupon);

			// 价格显示布局，包括普通价格和零元购形式
			holder.layout_common_price = (RelativeLayout) convertView.findViewById(R.id.layout_common_price);
			holder.layout_zero_buy = (RelativeLayout) convertView.findViewById(R.id.layout_zero_buy);

			holder.iv_left_bg = (ImageView) convertView.findViewById(R.id.iv_left_bg);
			holder.iv_right_bg = (ImageView) convertView.findViewById(R.id.iv_right_bg);
			holder.iv_stamp = (ImageView) convertView.findViewById(R.id.iv_stamp);

			holder.layout_coupon_left = (RelativeLayout) convertView.findViewById(R.id.layout_coupon_left);
			holder.tv_price_sign = (TextView) convertView.findViewById(R.id.tv_price_sign);
			holder.tv_off_price = (SelfAdaptTxtView) convertView.findViewById(R.id.tv_off_price);
			holder.tv_common_off_price = (TextView) convertView.findViewById(R.id.tv_common_off_price);
			holder.tv_zero_price = (TextView) convertView.findViewById(R.id.tv_zero_price);
			holder.tv_price_subtitle = (TextView) convertView.findViewById(R.id.tv_price_subtitle);

			holder.tv_coupon_name = (TextView) convertView.findViewById(R.id.tv_coupon_name);
			holder.tv_off_condition = (TextView) convertView.findViewById(R.id.tv_off_condition);
			holder.tv_effective_day = (TextView) convertView.findViewById(R.id.tv_effective_day);

			holder.layout_coupon_right = (RelativeLayout) convertView.findViewById(R.id.layout_coupon_right);
			holder.tv_coupon_type = (TextView) convertView.findViewById(R.id.tv_coupon_type);
			holder.tv_viable_status = (TextView) convertView.findViewById(R.id.tv_viable_status);
			convertView.setTag(holder);
		} else {
			holder = (CouponItemViewHolder) convertView.getTag();
		}
		// Latches the first status-3 item that getView binds while no separator is set, so the
		// result depends on binding order. For example, binding positions 0 to 4 where 2 and 4
		// have status 3 sets it to 2.
		if (sepPosition < 0 && couponItem.getCouponInfo().getStatus() == 3) {
			sepPosition = position;
		}
		// Visibility is set on both branches because a recycled view may still carry the band from
		// an earlier row.
		if (position == sepPosition) {
			holder.layout_coupon_separate.setVisibility(View.VISIBLE);
		} else {
			holder.layout_coupon_separate.setVisibility(View.GONE);
		}
		setData(position, holder, list.get(position));
		return convertView;
	}

	private void setData(int position, CouponItemViewHolder holder, CouponItem couponItem) {
		// 设置优惠券背景
		if (!Util.isEmpty(couponItem.getCouponInfo().getPictureUrl()) && !Util.isEmpty(couponItem.getCouponBtn().getPictureUrl())) {
			// Both URLs must be non-empty or neither image is loaded, and in that case a recycled
			// row keeps its earlier images.
			ImageLoaderUtil.display(context, couponItem.getCouponInfo().getPictureUrl(), holder.iv_left_bg);
			ImageLoaderUtil.display(context, couponItem.getCouponBtn().getPictureUrl(), holder.iv_right_bg);
		}

		// 设置价格显示
		setPrice(holder, couponItem);

		// 依次显示名称、使用条件和有效期
		List<String> couponList = couponItem.getCouponInfo().getExtInfo();
		// A null or empty list leaves the three info lines untouched. Otherwise entries 0, 1 and 2
		// fill name, condition and validity, and each missing entry hides its view; for example,
		// two entries show name and condition and hide the validity line.
		if (couponList != null && couponList.size() > 0) {
			if (couponList.size() >= 1) {
				holder.tv_coupon_name.setVisibility(View.VISIBLE);
				holder.tv_coupon_name.setText(couponList.get(0));
			} else {
				holder.tv_coupon_name.setVisibility(View.GONE);
			}
			if (couponList.size() >= 2) {
				holder.tv_off_condition.setVisibility(View.VISIBLE);
				holder.tv_off_condition.setText(couponList.get(1));
			} else {
				holder.tv_off_condition.setVisibility(View.GONE);
			}

			if (couponList.size() >= 3) {
				holder.tv_effective_day.setVisibility(View.VISIBLE);
				holder.tv_effective_day.setText(couponList.get(2));
			} else {
				holder.tv_effective_day.setVisibility(View.GONE);
			}
		}
		
		// An empty button title or subtitle leaves the existing text in place rather than clearing
		// it.
		if (!Util.isEmpty(couponItem.getCouponBtn().getTitle())) {
			holder.tv_coupon_type.setText(couponItem.getCouponBtn().getTitle());
		}
		if (!Util.isEmpty(couponItem.getCouponBtn().getSubtitle())) {
			holder.tv_viable_status.setText(couponItem.getCouponBtn().getSubtitle());
		}
		
		//设置优惠券的不同状态
		switch (couponItem.getCouponInfo().getStatus()) {
		// Statuses 2, 3 and 7 share one style: stamp shown and loaded from the info title icon,
		// price texts grey, and button texts black on the coupon_item_receddish_bg drawable. Any
		// other status uses white texts on the booking background and hides the stamp.
		case 2:
		case 3:
		case 7:
			holder.iv_stamp.setVisibility(View.VISIBLE);
			holder.tv_price_sign.setTextColor(context.getResources().getColor(R.color.color_grey));
			holder.tv_off_price.setTextColor(context.getResources().getColor(R.color.color_grey));
			holder.tv_common_off_price.setTextColor(context.getResources().getColor(R.color.color_grey));
			holder.tv_zero_price.setTextColor(context.getResources().getColor(R.color.color_grey));
			holder.tv_price_subtitle.setTextColor(context.getResources().getColor(R.color.color_grey));
			holder.tv_coupon_type.setTextColor(context.getResources().getColor(R.color.black));
			holder.tv_viable_status.setTextColor(context.getResources().getColor(R.color.black));
			holder.tv_viable_status.setBackgroundDrawable(context.getResources().getDrawable(
					R.drawable.coupon_item_receddish_bg));
			ImageLoaderUtil.display(context, couponItem.getCouponInfo().getTitleIconUrl(), holder.iv_stamp);
			break;
		default:
			holder.tv_price_sign.setTextColor(context.getResources().getColor(R.color.white));
			holder.tv_off_price.setTextColor(context.getResources().getColor(R.color.white));
			holder.tv_common_off_price.setTextColor(context.getResources().getColor(R.color.white));
			holder.tv_zero_price.setTextColor(context.getResources().getColor(R.color.white));
			holder.tv_price_subtitle.setTextColor(context.getResources().getColor(R.color.white));
			holder.tv_coupon_type.setTextColor(context.getResources().getColor(R.color.white));
			holder.tv_viable_status.setTextColor(context.getResources().getColor(R.color.white));
			holder.tv_viable_status.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.coupon_item_booknow_bg));
			holder.iv_stamp.setVisibility(View.GONE);
			break;
		}
		// A new listener is built on every bind, so the position it carries matches the row now
		// shown, even for a recycled view.
		CouponItemClickListener myOnClickLinstener = new CouponItemClickListener(this);
		myOnClickLinstener.setPosition(position);
		holder.layout_single_coupon.setOnClickListener(myOnClickLinstener);
	}

	private void setPrice(CouponItemViewHolder holder, CouponItem couponItem) {
		// This LayoutParams instance is edited in place and set back on the sign view further
		// down.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.tv_price_sign.getLayoutParams();
		// 有副标题时按零元购形式显示
		if (!Util.isEmpty(couponItem.getCouponInfo().getSubtitle())) {
			// A non-empty info subtitle selects the zero-price form, with sign and off-price
			// hidden and zero-price and subtitle shown. The zero-buy block is switched on only
			// when the title is also present; without a title the common price block stays
			// visible.
			holder.tv_price_sign.setVisibility(View.GONE);
			holder.tv_zero_price.setVisibility(View.VISIBLE);
			holder.tv_off_price.setVisibility(View.GONE);
			holder.tv_price_subtitle.setVisibility(View.VISIBLE);

			if (Util.isEmpty(couponItem.getCouponInfo().getTitle()) || Util.isEmpty(couponItem.getCouponInfo().getSubtitle())) {
				holder.layout_zero_buy.setVisibility(View.GONE);
				holder.layout_common_price.setVisibility(View.VISIBLE);
			} else {
				holder.layout_zero_buy.setVisibility(View.VISIBLE);
				holder.layout_common_price.setVisibility(View.GONE);
				holder.tv_zero_price.setText(couponItem.getCouponInfo().getTitle());
				holder.tv_price_subtitle.setText(couponItem.getCouponInfo().getSubtitle());
			}

		} else {
			holder.layout_zero_buy.setVisibility(View.GONE);
			holder.layout_common_price.setVisibility(View.VISIBLE);

			// 普通价格形式
			holder.tv_price_sign.setVisibility(View.VISIBLE);
			holder.tv_price_subtitle.setVisibility(View.GONE);

			// With a title, the sign is placed 15 dp from the left, bottom-aligned with the amount
			// text and lifted by 5 dp of bottom padding. Without one, the amount text and sign
			// position keep their earlier state.
			if (!Util.isEmpty(couponItem.getCouponInfo().getTitle())) {
				holder.tv_common_off_price.setText(couponItem.getCouponInfo().getTitle());
				params.setMargins(Util.dpToPx(context.getResources(), 15), 0, 0, 0);
				params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.tv_common_off_price);
				holder.tv_price_sign.setLayoutParams(params);
				holder.tv_price_sign.setPadding(0, 0, 0, Util.dpToPx(context.getResources(), 5));
			}
		}
	}

	/**
	 * Rounds to the nearest pixel: at density 1.5, 10 dp gives 10 × 1.5 + 0.5 = 15.5, which the
	 * cast truncates to 15.
	 */
	public int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

}
