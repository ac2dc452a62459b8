/*
 * Binds coupon entries to list rows in a second style. getView inflates the home or the list
 * layout by page name and caches the views in a CouponListViewHolder tag. It then calls
 * setViewStatus for the separator, colours and click handling, and setViewData for images, price
 * and texts. Colours come from a fixed grey and from a colour string carried on each item. The
 * separator position is latched on the first status-3 item bound and is never reset afterwards.
 */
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
import com.hs.yjseller.entities.CouponItem;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.SelfAdaptTxtView;

import java.util.List;

public class CouponListAdapter extends BaseAdapter<CouponItem> {

	public CouponListAdapter(Context context) {
		super(context);
	}

	/**
	 * Must be set before the first getView, since equals is called on it when a row is inflated;
	 * "home" selects coupon_item_layout and any other value selects item_coupon_list.
	 */
	private String pageName;
	
	/**
	 * Stays -1 until setViewStatus records a position; it is assigned nowhere else, so the header
	 * stays on that position.
	 */
	private int sepPosition = -1;

	public void setPageName(String pageName) {
		this.pageName = pageName;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CouponItem couponItem = getItem(position);
		CouponListViewHolder holder = null;
		// Layout choice and view lookups happen only for new rows, so recycled rows keep the
		// layout chosen when they were created.
		if (convertView == null) {
			if(pageName.equals("home")) {
				convertView = inflater.inflate(R.layout.coupon_item_layout, null);
			} else {
				convertView = inflater.inflate(R.layout.item_coupon_list, null);
			}
			holder = new CouponListViewHolder(this);
			holder.relayLayout = (RelativeLayout) convertView.findViewById(R.id.relayLayout);
			holder.failureCouponReLay = (RelativeLayout) convertView.findViewById(R.id.failureCouponReLay);
			holder.couponItemReLay = (RelativeLayout) convertView.findViewById(R.id.couponItemReLay);
			
			// 价格显示布局，包括普通价格和零元购形式
			holder.commonPriceReLay = (RelativeLayout) convertView.findViewById(2131625852);
			holder.zeroBuyReLay = (RelativeLayout) convertView.findViewById(2131625856);
			
			holder.leftBgImg = (ImageView) convertView.findViewById(R.id.couponLeftBgImg);
			holder.rightBgImg = (ImageView) convertView.findViewById(R.id.couponRightBgImg);
			holder.bgStampImg = (ImageView) convertView.findViewById(R.id.bgStampImg);
			
			holder.couponLeftReLay = (RelativeLayout) convertView.findViewById(R.id.couponLeftReLay);
			holder.couponRightReLay = (RelativeLayout) convertView.findViewById(R.id.couponRightReLay);
			holder.tv_price_sign = (TextView) convertView.findViewById(R.id.tv_price_sign);
			holder.tv_off_price = (SelfAdaptTxtView) convertView.findViewById(R.id.tv_off_price);
			holder.tv_common_off_price= (TextView) convertView.findViewById(R.id.tv_common_off_price);
			holder.tv_zero_price = (TextView) convertView.findViewById(R.id.tv_zero_price);
			holder.tv_price_subtitle = (TextView) convertView.findViewById(R.id.tv_price_subtitle);
			
			holder.tv_coupon_name = (TextView) convertView.findViewById(R.id.tv_coupon_name);
			holder.tv_off_condition = (TextView) convertView.findViewById(R.id.tv_off_condition);
			holder.effectiveTime = (TextView) convertView.findViewById(2131625864);
				
			holder.couponType = (ImageView) convertView.findViewById(R.id.couponType);
			holder.couponStatus = (TextView) convertView.findViewById(R.id.couponStatus);
			convertView.setTag(holder);
		} else {
			holder = (CouponListViewHolder) convertView.getTag();
		}
		
		setViewStatus(holder, position, couponItem);
		setViewData(holder, couponItem);
		
		return convertView;
	}
	
	private void setViewStatus(CouponListViewHolder holder, int position, CouponItem couponItem) {
		// Records the first status-3 position bound. That row shows the failure-coupon header and
		// every other row hides it, so recycled rows do not keep it.
		if (sepPosition < 0 && couponItem.getCouponInfo().getStatus() == 3) {
			sepPosition = position;
		}
		if (position == sepPosition) {
			holder.failureCouponReLay.setVisibility(View.VISIBLE);
		} else {
			holder.failureCouponReLay.setVisibility(View.GONE);
		}
		String grey = "#D2D2D2";
		int color = Color.parseColor(grey);
		int fontColor = 0;
		// The button descript must be a colour string that Color.parseColor accepts, such as
		// "#FF5000". When it is null, fontColor stays 0, an ARGB value with zero alpha.
		if (couponItem.getCouponBtn().getDescript() != null) {
			fontColor = Color.parseColor(couponItem.getCouponBtn().getDescript());
		}
		switch (couponItem.getCouponInfo().getStatus()) {
			// Statuses 2, 3 and 7 draw every text in the fixed grey, show the stamp loaded from
			// the info title icon and set the status label on the contact_status_bg colour. Other
			// statuses hide the stamp, use fontColor for the price texts and resource colours for
			// the labels.
			case 2:
			case 3:
			case 7:
				holder.bgStampImg.setVisibility(View.VISIBLE);
				holder.tv_price_sign.setTextColor(color);
				holder.tv_off_price.setTextColor(color);
				holder.tv_common_off_price.setTextColor(color);
				holder.tv_zero_price.setTextColor(color);
				holder.tv_price_subtitle.setTextColor(color);
				holder.tv_coupon_name.setTextColor(color);
				holder.tv_off_condition.setTextColor(color);
				holder.effectiveTime.setTextColor(color);
				holder.couponStatus.setTextColor(color);
				holder.couponStatus.setBackgroundColor(context.getResources().getColor(R.color.contact_status_bg));
				ImageLoaderUtil.display(context, couponItem.getCouponInfo().getTitleIconUrl(), holder.bgStampImg);
			break;
			default:
				holder.bgStampImg.setVisibility(View.GONE);
				holder.tv_price_sign.setTextColor(fontColor);
				holder.tv_off_price.setTextColor(fontColor);
				holder.tv_common_off_price.setTextColor(fontColor);
				holder.tv_zero_price.setTextColor(fontColor);
				holder.tv_price_subtitle.setTextColor(fontColor);
				holder.tv_coupon_name.setTextColor(context.getResources().getColor(R.color.color_grey_dark));
				holder.tv_off_condition.setTextColor(context.getResources().getColor(R.color.color_grey_hint));
				holder.effectiveTime.setTextColor(context.getResources().getColor(R.color.color_grey_hint));
				holder.couponStatus.setTextColor(context.getResources().getColor(R.color.white));
				holder.couponStatus.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.coupon_list_adapter_coupon_status));
			break;
		}
		// A fresh listener on each bind keeps the stored position in step with the row a recycled
		// view now shows.
		CouponListClickListener myOnClickLinstener = new CouponListClickListener(this);
		myOnClickLinstener.setPosition(position);
		holder.couponItemReLay.setOnClickListener(myOnClickLinstener);
	}
	
	private void setViewData(CouponListViewHolder holder, CouponItem couponItem) {
		//设置优惠券背景
		if(!Util.isEmpty(couponItem.getCouponBtn().getPictureUrl()) && !Util.isEmpty(couponItem.getCouponInfo().getPictureUrl())) {
			ImageLoaderUtil.display(context, couponItem.getCouponBtn().getPictureUrl(), holder.leftBgImg);
			ImageLoaderUtil.display(context, couponItem.getCouponInfo().getPictureUrl(), holder.rightBgImg);
		}
		
		//设置价格面额
		if(!Util.isEmpty(couponItem.getCouponBtn().getSubtitle())) {
			if(!Util.isEmpty(couponItem.getCouponBtn().getTitle()) && !Util.isEmpty(couponItem.getCouponBtn().getSubtitle())) {
				holder.commonPriceReLay.setVisibility(View.GONE);
				holder.zeroBuyReLay.setVisibility(View.VISIBLE);
				
				holder.tv_zero_price.setText(couponItem.getCouponBtn().getTitle());
				holder.tv_price_subtitle.setText(couponItem.getCouponBtn().getSubtitle());
			}
		} else {
			holder.commonPriceReLay.setVisibility(View.VISIBLE);
			holder.zeroBuyReLay.setVisibility(View.GONE);
			holder.tv_common_off_price.setText(couponItem.getCouponBtn().getTitle());
		}
		
		//设置优惠券的状态文字
		if(!Util.isEmpty(couponItem.getCouponInfo().getTitle())) {
			holder.couponStatus.setText(couponItem.getCouponInfo().getTitle());
		} else {
			holder.couponStatus.setText("");
		}
		
		// With an empty icon URL the type image is left as it was.
		if(!Util.isEmpty(couponItem.getCouponBtn().getTitleIconUrl())) {
			ImageLoaderUtil.display(context, couponItem.getCouponBtn().getTitleIconUrl(), holder.couponType);
		}
		
		List<String> couponList = couponItem.getCouponInfo().getExtInfo();
		// Entries fill name, condition and validity in that order, and each missing entry hides
		// its view; for example, one entry shows only the name. A null or empty list leaves all
		// three unchanged.
		if(!Util.isEmpty(couponList)&&couponList.size()!=0){
			if (couponList.size()>=1) {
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
				holder.effectiveTime.setVisibility(View.VISIBLE);
				holder.effectiveTime.setText(couponList.get(2));
			} else {
				holder.effectiveTime.setVisibility(View.GONE);
			}
		}
	}
}
