/*
 * Builds a horizontal strip of picture cards inside a HorizontalScrollView by inflating one card
 * per component image into a LinearLayout on every setDataInfo call. Card width fits two and a
 * half cards into the holder width minus 10dp, and image height follows the component's ratio.
 * Each card shows only the picture and an optional title, and taps go to
 * HorizontalPicClickListener with this holder and the component.
 */
package com.hs.yjseller.module.optimization.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.Model.marketing.ComponentInfo;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.SingleLineRecyclerViewHolder;
import com.hs.yjseller.module.optimization.entity.CouponPictureInfo;
import com.hs.yjseller.module.optimization.view.ComponentTitleView;
import com.hs.yjseller.utils.DisplayUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.MoneyTextView;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

import java.util.List;

public class HorizontalPicViewHolder extends SingleLineRecyclerViewHolder {

	ComponentTitleView titleView;
	HorizontalScrollView scrollView;
	float mLastMotionX = 0;
	boolean isScrollToEnd = false;
	LinearLayout scrollLayout;
	/**
	 * Read once when the holder is created, not on each bind.
	 */
	String pageName = VkerApplication.getInstance().getPageName();

	public HorizontalPicViewHolder(View v, Context context) {
		super(v, context);
		titleView = (ComponentTitleView) v.findViewById(R.id.ctv_goods_title);
		scrollView = (HorizontalScrollView) v.findViewById(R.id.hsv_goods);
		scrollLayout = (LinearLayout) v.findViewById(R.id.ll_scroller);
	}

	public void setDataInfo(ComponentInfo componentinfo) {
		titleView.setTitleInfo(componentinfo.getTitleInfo());
		// The holder is reused across components, so old cards must be removed or new ones would
		// pile up behind them.
		scrollLayout.removeAllViews();
		int type = componentinfo.getComponentType();
		float ratio = componentinfo.getRatio();
		// Example: width 1080 px and 10dp = 30 px gives (1080 - 30) / 2.5 = 420 px per card; with
		// a ratio of 0.5 the image area is 210 px tall.
		int wid = (int) ((width - DisplayUtil.dip2px(context, 10)) / 2.5);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(wid, (int) (ratio * wid));
		// The card itself is wid wide and wraps its content; the inner root gets the fixed picture
		// height from layoutParams.
		LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(wid, LinearLayout.LayoutParams.WRAP_CONTENT);
		List<CouponPictureInfo> listPic = componentinfo.getImages();
		// getImages must not return null here; an empty list leaves the strip empty with only the
		// title.
		for (int i = 0; i < listPic.size(); i++) {
			PictureInfo s = listPic.get(i);
			View view = LayoutInflater.from(context).inflate(R.layout.picture_scroll_item, null, false);
			scrollLayout.addView(view,l);
			ImageView goods_img = (ImageView) view.findViewById(R.id.img_scroll_picture);
			RelativeLayout mRelativeLayout = (RelativeLayout) view.findViewById(R.id.linear_root);
			mRelativeLayout.setLayoutParams(layoutParams);
			TextView goods_name = (TextView) view.findViewById(R.id.goods_name);
			MoneyTextView goods_price = (MoneyTextView) view.findViewById(R.id.goods_price);
			TextView goods_number = (TextView) view.findViewById(R.id.goods_number);
			// Price and count are always hidden for pictures; the name is shown only when the
			// title is not empty.
			goods_price.setVisibility(View.GONE);
			goods_number.setVisibility(View.GONE);
			if (!Util.isEmpty(s.getTitle())) {
				goods_name.setText(s.getTitle());
			} else {
				goods_name.setVisibility(View.GONE);
			}
			ImageLoaderUtil.displayImage(context, s.getPictureUrl(), goods_img);
			// Each card is tagged with its picture so one listener class can serve every card.
			view.setTag(s);
			view.setOnClickListener(new HorizontalPicClickListener(this, componentinfo));
		}

	}

}
