/*
 * Renders coupon rows for a list: each row is one layout with four text fields and two background
 * images, filled from the CouponItem that getItem returns for that position. Rows are reused
 * through a view holder kept as the view's tag, so the layout is inflated and its child views
 * looked up only when no recycled view is passed in.
 */
package com.hs.yjseller.icenter.cardpack;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.CouponItem;
import com.hs.yjseller.utils.ImageLoaderUtil;

import java.util.List;

public class CouponCommonAdapter extends CustomBaseAdapter<CouponItem>{

	private CouponItem couponItem;
	private List<CouponItem> datas;

	public CouponCommonAdapter(Activity context) {
		super(context);
	}

	public CouponCommonAdapter(Fragment context) {
		super(context);
	}
	
	public CouponCommonAdapter(Activity context,List<CouponItem> datas){
		super(context);
		this.datas = datas;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		CouponCommonAdapterViewHolder viewHolder = null;
		// A null view means there is no row to recycle, so the layout is inflated and its six
		// child views are looked up once and kept on the tag; a reused view hands back the holder
		// stored earlier.
		if (view == null) {
			view = inflater.inflate(R.layout.item_icenter_cardpack_common, null);
			viewHolder = new CouponCommonAdapterViewHolder(this);
			viewHolder.coupon_count = (TextView) view.findViewById(R.id.coupon_count);
			viewHolder.coupon_limit = (TextView) view.findViewById(R.id.coupon_limit);
			viewHolder.coupon_data = (TextView) view.findViewById(R.id.coupon_data);
			viewHolder.get_coupon = (TextView) view.findViewById(R.id.get_coupon);
			viewHolder.iv_left_bg = (ImageView) view.findViewById(R.id.iv_left_bg);
			viewHolder.iv_right_bg = (ImageView) view.findViewById(R.id.iv_right_bg);
			view.setTag(viewHolder);
		} else {
			viewHolder = (CouponCommonAdapterViewHolder) view.getTag();
		}

		CouponItem couponItem = getItem(position);
		// A null item leaves the row showing whatever the recycled view last held.
		if(couponItem!=null){
			// The limit and the date come from ext-info positions 0 and 1. With fewer than two
			// entries, both TextViews are cleared.
			if(couponItem.getCouponInfo().getExtInfo()!=null&&couponItem.getCouponInfo().getExtInfo().size()>=2){
				viewHolder.coupon_limit.setText(couponItem.getCouponInfo().getExtInfo().get(0));
				viewHolder.coupon_data.setText(couponItem.getCouponInfo().getExtInfo().get(1));
			}else{
				viewHolder.coupon_limit.setText("");
				viewHolder.coupon_data.setText("");
			}
			viewHolder.coupon_count.setText(couponItem.getCouponInfo().getTitle());
			viewHolder.get_coupon.setText(couponItem.getCouponBtn().getSubtitle());
			// Both images are loaded only when both picture URLs are non-null; if either is null,
			// neither ImageView is touched, so a recycled row keeps its earlier images.
			if(couponItem.getCouponBtn().getPictureUrl()!=null&&couponItem.getCouponInfo().getPictureUrl()!=null){
				ImageLoaderUtil.display(context, couponItem.getCouponInfo().getPictureUrl(), viewHolder.iv_left_bg);
				ImageLoaderUtil.display(context, couponItem.getCouponBtn().getPictureUrl(), viewHolder.iv_right_bg);
			}
		}
		return view;
	}
}
