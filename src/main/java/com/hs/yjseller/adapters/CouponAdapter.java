/*
 * Binds a list of CouponData into coupon rows. getView inflates or reuses a row and caches its
 * child views in a CouponAdapterViewHolder. It then decides whether this row carries the separator
 * band, and setting fills the texts, the status styling and the click listener, in that order. The
 * separator is kept in couponSep across getView calls, so it stays on one coupon object until
 * clrCoupon resets it. The status styling depends on pageName; with no page name, only the texts
 * from setEffDate are filled.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.entities.CouponData;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;

public class CouponAdapter extends BaseAdapter<CouponData> {

	private int EntranceType = -1;
	private String mKeyword = null;// 搜索关键字
	/**
	 * Coupon object whose row shows the separator band. It is matched by reference, so after the
	 * data is replaced no new item matches it until clrCoupon or setCouponSep changes it.
	 */
	private CouponData couponSep;
	/**
	 * Selects the styling family in setVisible. "MDCoupons" uses the seller drawables, and
	 * "FxFdAllCoupons" and "FxFdFilterCoupon" use the fxfd ones. Any other non-empty value gets
	 * only the label and condition-text colour changes.
	 */
	String pageName;

	public CouponAdapter(Activity context) {
		super(context);
	}

	/**
	 * Sets the separator row directly; while it is non-null, getView does not pick one itself.
	 */
	public void setCouponSep(CouponData couponSep) {
		this.couponSep = couponSep;
	}

	public void setKeyword(String mKeyword) {
		this.mKeyword = mKeyword;
	}

	public void setEntranceType(int entranceType) {
		EntranceType = entranceType;
	}

	public void setPageName(String pageName){
		this.pageName = pageName;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CouponData cp = getItem(position);
		CouponAdapterViewHolder holder;
		if (convertView == null) {
			// Inflated with no parent. The child views are looked up once here and kept in the
			// tag, so recycled rows skip findViewById.
			convertView = inflater.inflate(R.layout.item_coupon_list, null);
			holder = new CouponAdapterViewHolder(CouponAdapter.this);
			holder.layout_coupon_separate = (RelativeLayout) convertView.findViewById(R.id.layout_coupon_separate);
			holder.layout_single_coupon = (RelativeLayout) convertView.findViewById(R.id.layout_single_coupon);
			holder.img_coupon = (ImageView) convertView.findViewById(R.id.img_coupon);
			holder.coupon_item_right = (RelativeLayout) convertView.findViewById(R.id.coupon_item_right);
			holder.tv_coupon_name = (TextView) convertView.findViewById(R.id.tv_coupon_name);
			holder.tv_effective_day = (TextView) convertView.findViewById(R.id.tv_effective_day);
			holder.tv_off_price = (TextView) convertView.findViewById(R.id.tv_off_price);
			holder.tv_off_condition = (TextView) convertView.findViewById(R.id.tv_off_condition);
			holder.iv_label_used = (ImageView) convertView.findViewById(R.id.iv_label_used);
			holder.iv_label_uneffective = (ImageView) convertView.findViewById(R.id.iv_label_uneffective);
			holder.iv_label_inactivate = (ImageView) convertView.findViewById(R.id.iv_label_inactivate);
			convertView.setTag(holder);
		} else {
			holder = (CouponAdapterViewHolder) convertView.getTag();
		}
		// The first coupon that reaches this point with isFail() true while no separator is set
		// becomes the separator. The choice therefore follows the order in which rows are drawn,
		// not list order.
		if(couponSep==null && cp.isFail()){
			couponSep = cp;
		}
		// Visibility is set in both branches because the row view may be recycled from the
		// separator row.
		if(couponSep!=null && couponSep == cp){
			holder.layout_coupon_separate.setVisibility(View.VISIBLE);
		}else{
			holder.layout_coupon_separate.setVisibility(View.GONE);
		}
		setting(holder, cp, position);
		return convertView;
	}

	/**
	 * Texts come first, then the status styling, then the click listener; each step overwrites
	 * only the fields it touches on the recycled view.
	 */
	private void setting(CouponAdapterViewHolder holder, CouponData cp, int position) {
		setEffDate(holder, cp);
		setVisible(holder, cp, position);
		setOnClick(holder, position);

	}

	/**
	 * Example: start S, end E and amount 50 give "有效期 S至E" and "￥ 50".
	 */
	private void setEffDate(CouponAdapterViewHolder holder, CouponData cp) {
		// 有效日期
		holder.tv_effective_day.setText("有效期 " + cp.getStartDate() + "至" + cp.getEndDate());
		// 优惠券名称
		holder.tv_coupon_name.setText(cp.getCouponTitle());
		// 优惠金额
		holder.tv_off_price.setText("￥ " + cp.getAmount());
		
	}

	/**
	 * Chooses the row styling from getStatus(). Status 5 shows the inactivate label, 3 the
	 * uneffective label, 2 the used label and 1 none; each case also sets the condition text
	 * colour and background. Any other status, or an empty pageName, leaves every view as the
	 * recycled row had it.
	 */
	private void setVisible(CouponAdapterViewHolder holder, final CouponData couponData, final int position) {
		int status = couponData.getStatus();

		if(!Util.isEmpty(pageName)) {
			switch (status) {
				case 5:
					// For MDCoupons the condition reads "满" + every + "使用"; for example, every 100
					// gives "满100使用".
					if("MDCoupons".equals(pageName)){
						holder.coupon_item_right.setBackgroundResource(R.drawable.selleracct_coupon_bg_not_active);// 优惠券背景
						holder.tv_off_condition.setText("满" + couponData.getEvery() + "使用");
						setIcon(holder, couponData, position);

					}else if("FxFdAllCoupons".equals(pageName) || "FxFdFilterCoupon".equals(pageName)){
						// On the FxFd pages this case writes no condition text, so the text from
						// the view's previous binding stays.
						holder.coupon_item_right.setBackgroundResource(R.drawable.fxfd_coupon_bg_not_active);// 优惠券背景
						FxFdSetIcon(holder, couponData, position);

					}

					holder.iv_label_inactivate.setVisibility(View.VISIBLE);// 未激活标签
					holder.iv_label_uneffective.setVisibility(View.GONE);// 已失效标签
					holder.iv_label_used.setVisibility(View.GONE);// 已使用标签
					holder.tv_off_condition.setTextColor(context.getResources().getColor(R.color.gray30));// 使用说明字体颜色
					holder.tv_off_condition.setBackgroundDrawable(context.getResources().getDrawable(R.drawable
							.selleracct_coupon_radius_notactive));// 使用说明背景
					break;
				case 3:
					if("MDCoupons".equals(pageName)){
						holder.coupon_item_right.setBackgroundResource(R.drawable.selleracct_coupon_bg_disabled);// 优惠券背景
						holder.tv_off_condition.setText("满" + couponData.getEvery() + "使用");
						setIcon(holder, couponData, position);

					}else if("FxFdAllCoupons".equals(pageName) || "FxFdFilterCoupon".equals(pageName)){
						holder.coupon_item_right.setBackgroundResource(R.drawable.fxfd_coupon_bg_used);// 优惠券背景
						FxFdSetIcon(holder, couponData, position);
					}

					holder.iv_label_inactivate.setVisibility(View.GONE);// 未激活标签
					holder.iv_label_uneffective.setVisibility(View.VISIBLE);// 已失效标签
					holder.iv_label_used.setVisibility(View.GONE);// 已使用标签
					holder.tv_off_condition.setTextColor(context.getResources().getColor(R.color.orange_distribution));// 使用说明字体颜色
					holder.tv_off_condition.setBackgroundDrawable(context.getResources().getDrawable(R.drawable
							.selleracct_status_used_or_overdue));// 使用说明背景
					break;
				case 1:
					if("MDCoupons".equals(pageName)){
						holder.coupon_item_right.setBackgroundResource(R.drawable.selleracct_coupon_bg);// 优惠券背景
						holder.tv_off_condition.setText("满" + couponData.getEvery() + "使用");
						setIcon(holder, couponData, position);

					}else if("FxFdAllCoupons".equals(pageName) || "FxFdFilterCoupon".equals(pageName)){
						holder.coupon_item_right.setBackgroundResource(R.drawable.fxfd_coupon_bg_active);// 优惠券背景
						// This is the only FxFd case that writes the condition text, and it uses
						// getEvery() as is, without the 满…使用 wrapping.
						holder.tv_off_condition.setText(couponData.getEvery());
						FxFdSetIcon(holder, couponData, position);
					}

					holder.iv_label_inactivate.setVisibility(View.GONE);// 未激活标签
					holder.iv_label_uneffective.setVisibility(View.GONE);// 已失效标签
					holder.iv_label_used.setVisibility(View.GONE);// 已使用标签
					holder.tv_off_condition.setTextColor(context.getResources().getColor(R.color.orange));// 使用说明字体颜色
					holder.tv_off_condition.setBackgroundDrawable(context.getResources().getDrawable(R.drawable
							.selleracct_coupon_radius_active));// 使用说明背景
					break;
				case 2:
					if("MDCoupons".equals(pageName)){
						holder.coupon_item_right.setBackgroundResource(R.drawable.selleracct_coupon_bg_used);// 优惠券背景
						holder.tv_off_condition.setText("满" + couponData.getEvery() + "使用");
						setIcon(holder, couponData, position);

					}else if("FxFdAllCoupons".equals(pageName) || "FxFdFilterCoupon".equals(pageName)){
						holder.coupon_item_right.setBackgroundResource(R.drawable.fxfd_coupon_bg_used);// 优惠券背景
						FxFdSetIcon(holder, couponData, position);
					}

					holder.iv_label_inactivate.setVisibility(View.GONE);// 未激活标签
					holder.iv_label_uneffective.setVisibility(View.GONE);// 已失效标签
					holder.iv_label_used.setVisibility(View.VISIBLE);// 已使用标签
					holder.tv_off_condition.setTextColor(context.getResources().getColor(R.color.gray2));// 使用说明字体颜色
					holder.tv_off_condition.setBackgroundDrawable(context.getResources().getDrawable(R.drawable
							.selleracct_coupon_radius_used));// 使用说明背景
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Loads the coupon's remote image when its URL is non-empty; a null or empty URL shows the
	 * bundled coupon_icon instead.
	 */
	private void setIcon(CouponAdapterViewHolder holder, CouponData couponData, int position) {
		if(couponData.getCouponImg()!=null&&!"".equals(couponData.getCouponImg())){
			ImageLoaderUtil.displayImage(context,couponData.getCouponImg(), holder.img_coupon);
		}else{
			holder.img_coupon.setImageResource(R.drawable.coupon_icon);
		}

	}

	/**
	 * Same as setIcon, except the fallback drawable is fxfd_coupon_icon.
	 */
	private void FxFdSetIcon(CouponAdapterViewHolder holder, CouponData couponData, int position) {
		if(couponData.getCouponImg()!=null&&!"".equals(couponData.getCouponImg())){
			ImageLoaderUtil.displayImage(context,couponData.getCouponImg(), holder.img_coupon);
		}else{
			holder.img_coupon.setImageResource(R.drawable.fxfd_coupon_icon);
		}
	}

	/**
	 * Forgets the separator coupon, so the next getView pass picks the first failed coupon again.
	 * This is needed after the data is replaced, because couponSep is matched by reference.
	 */
	public void clrCoupon(){
		couponSep=null;
	}

	/**
	 * Stores the current position as the tag of the clickable layout on every bind, since the view
	 * is recycled across positions. A new CouponClickListener bound to this adapter replaces the
	 * previous one.
	 */
	private void setOnClick(CouponAdapterViewHolder holder, int position) {
		holder.layout_single_coupon.setTag(position);
		holder.layout_single_coupon.setOnClickListener(new CouponClickListener(CouponAdapter.this));
	}

}
