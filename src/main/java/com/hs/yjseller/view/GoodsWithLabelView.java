/*
 * Compound view showing a product image with three optional parts: an overseas label (flag image
 * plus country name split over two lines), a quantity badge and an activity label. Every
 * constructor ends in init, which inflates the layout, finds the child views and hides all three
 * optional parts. The public setters then show or hide each part from the data given, so a reused
 * view hides parts whose data is missing.
 */
package com.hs.yjseller.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.DoubleEleven;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;

public class GoodsWithLabelView extends RelativeLayout { 
	private Context context = null;
	
	private ImageView iv_goods_image = null;
	private RelativeLayout layout_oversea_label = null;
	private TextView tv_label_country = null;
	private ImageView iv_label_country = null;
	private TextView tv_goods_number = null;
	private ActiveLabelView activeView = null;
	
	
	public GoodsWithLabelView(Context context) {
		this(context, null);
	}
	
	public GoodsWithLabelView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public GoodsWithLabelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	/**
	 * The four-argument super constructor exists only from API 21, hence the annotation. Like the
	 * other constructors, it calls init.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GoodsWithLabelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
	
	private void setGoodsImage(MarketProduct product) {
		ImageLoaderUtil.displayImage(context, product.getIndex_image(), iv_goods_image);
	}
	
	private void setGoodsImage(String goodsImageUrl) {
		ImageLoaderUtil.displayImage(context, goodsImageUrl, iv_goods_image);
	}
	
	private void setGoodsLabel(MarketProduct product) {
		// Only a product whose source is "1" and that has both an overseas tag name and a tag URL
		// gets the label; any other product hides it.
		if(!Util.isEmpty(product.getSource()) && product.getSource().equals("1")
				&& !Util.isEmpty(product.getOverseasTagName())
				&& !Util.isEmpty(product.getOverseasTagUrl())) {
			setGoodsLabel(product.getOverseasTagName(), product.getOverseasTagUrl());
		} else {
			layout_oversea_label.setVisibility(View.GONE);
		}
	}
	
	private void setGoodsLabel(String labelName, String flagImageUrl) {
		if(Util.isEmpty(labelName) || Util.isEmpty(flagImageUrl)) {
			layout_oversea_label.setVisibility(View.GONE);
		} else {
			layout_oversea_label.setVisibility(View.VISIBLE);
			if (!Util.isEmpty(flagImageUrl)) {
                iv_label_country.setVisibility(View.VISIBLE);
                ImageLoaderUtil.displayImage(context, flagImageUrl, iv_label_country);
                tv_label_country.setPadding(Util.dpToPx(context.getResources(), 4), 0, Util.dpToPx(context.getResources(), 2), 0);
            } else {
                iv_label_country.setVisibility(View.GONE);
                tv_label_country.setPadding(Util.dpToPx(context.getResources(), 4), 0, Util.dpToPx(context.getResources(), 6), 0);
            }
			// split the label name across two lines
			int len = labelName.length() / 2;
			// Integer halving puts the shorter half first for odd lengths. For example, a
			// 5-character name gives len 2, so 2 characters go on the first line and 3 on the
			// second. A 1-character name leaves the first line empty.
			String temp = labelName.substring(0, len) + "\n" + labelName.substring(len);
			tv_label_country.setText(temp);
		}
		
	}
	
	public void init(Context context) {
		this.context = context;
		// The layout is inflated without a parent and then added with MATCH_PARENT params, so its
		// content fills this RelativeLayout.
		View view = inflate(context, R.layout.goods_with_label_view, null);
		addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		iv_goods_image = (ImageView) view.findViewById(R.id.iv_goods_image);
		layout_oversea_label = (RelativeLayout) view.findViewById(R.id.re_layout_oversea_label);
		tv_label_country = (TextView) view.findViewById(R.id.tv_label_country);
		iv_label_country = (ImageView) view.findViewById(R.id.iv_label_country);
		tv_goods_number = (TextView) view.findViewById(R.id.tv_goods_number);
		activeView = (ActiveLabelView) view.findViewById(R.id.active_view);
		// Optional parts start hidden, so none appears until a setter supplies data.
		layout_oversea_label.setVisibility(View.GONE);
		tv_goods_number.setVisibility(View.GONE);
		activeView.setVisibility(View.GONE);
	}
 
	
	 /**
	  * The activity label shows only for an activity with a non-empty image URL, and price is
	  * handed to ActiveLabelView along with it.
	  */
	 public void setActiveLabel(float price, DoubleEleven active) {
		 if(active == null || Util.isEmpty(active.getImgUrl())) {
			 activeView.setVisibility(View.GONE);
		 } else {
			 activeView.setVisibility(View.VISIBLE);
			 activeView.setActivePrice(price, active);
		 }
	 }
	
	/**
	 * Only the image and the overseas label are set here; the quantity badge and the activity
	 * label need their own setters.
	 */
	public void setGoods(MarketProduct product) {
		setGoodsImage(product);
        setGoodsLabel(product);
	}
	
	public void setGoods(String goodsImageUrl, String labelName, String flagImageUrl) {
		setGoodsImage(goodsImageUrl);
		setGoodsLabel(labelName, flagImageUrl);
	}
	
	/**
	 * A non-empty number is shown with an x prefix, for example "3" becomes "x3"; an empty value
	 * hides the badge.
	 */
	public void setGoodsNumber(String number) {
		if(Util.isEmpty(number)) {
			tv_goods_number.setVisibility(View.GONE);
		} else {
			tv_goods_number.setVisibility(View.VISIBLE);
			tv_goods_number.setText(String.format("x%s", number));
		}
	}
}
