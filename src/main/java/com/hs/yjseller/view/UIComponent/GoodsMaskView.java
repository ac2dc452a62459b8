/*
 * Puts a text mask over a goods image shown by `GoodsWithLabelView`: the mask `TextView` starts
 * hidden and appears only when text is given. Goods, label, size and tag calls pass straight to
 * the inner view, while this class handles only the mask.
 */
package com.hs.yjseller.view.UIComponent;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.DoubleEleven;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Model.marketing.SelfTag;
import com.hs.yjseller.utils.Util;

public class GoodsMaskView extends RelativeLayout {

	private Context context = null;
	private GoodsWithLabelView goodsWithLabelView = null;
	private TextView tvMask = null;
	
	public GoodsMaskView(Context context) {
		this(context, null);
	}

	public GoodsMaskView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public GoodsMaskView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
	     super(context, attrs, defStyleAttr, defStyleRes);

	     init(context);
	}
	
	public GoodsMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
	     super(context, attrs, defStyleAttr);

	     init(context);
	}
	
	public void init(Context context) {
		this.context = context;
		
		View v = inflate(context, R.layout.widget_goods_mask_view, null);
		// The inner layout wraps its content, so the image size comes from
		// `setGoodsImageRatioByWidth` on the inner view.
		addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		goodsWithLabelView = (GoodsWithLabelView) v.findViewById(R.id.goodsViewGoodsMaskView);
		tvMask = (TextView) v.findViewById(R.id.tvMaskGoodsMaskFrescoView);
		
		tvMask.setVisibility(GONE);
	}
	
	public void setMaskInfo(String color, String content) {
		// Empty content hides the mask, whatever color is given.
		if(!Util.isEmpty(content)) {
			tvMask.setVisibility(VISIBLE);
			// When the color is empty, the previous background stays, which matters when the view
			// is reused in a list.
			tvMask.setText(content);
			
			if(!Util.isEmpty(color)) {
				try {
					// Accepts strings such as `#RRGGBB` or `#AARRGGBB`. A string that cannot be
					// parsed throws, the exception is caught, and the mask text stays visible with
					// its old background.
					tvMask.setBackgroundColor(Color.parseColor(color));
				} catch(Exception e) {
					
				}
			}
		} else {
			tvMask.setVisibility(GONE);
		}
	}
	
	public void setGoodsImageRatioByWidth(int width, float ratio) {
		goodsWithLabelView.setGoodsImageRatioByWidth(width, ratio);
	}
	
	public void setGoods(MarketProduct product) {
		goodsWithLabelView.setGoods(product);
	}
	
	public void setGoods(String picUrl, String countryTag, String countryIcon) {
		goodsWithLabelView.setGoods(picUrl, countryTag, countryIcon);
	}
	
	public void setActiveLabel(float price, DoubleEleven eleven) {
		goodsWithLabelView.setActiveLabel(price, eleven);
	}
	
	public void setGoodsNumber(String s) {
		goodsWithLabelView.setGoodsNumber(s);
	}
	
	public void setIconHotStyle(SelfTag selfTag) {
		goodsWithLabelView.setIconHotStyle(selfTag);
	}
}
