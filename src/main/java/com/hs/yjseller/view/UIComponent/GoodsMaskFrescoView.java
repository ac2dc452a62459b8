/*
 * Puts a text mask over a Fresco-loaded goods image: the layout holds a `GoodsWithLabelFrescoView`
 * and a mask `TextView` that starts hidden. Goods, label, size and tag calls pass straight to the
 * inner view, while this class handles only the mask text and its background color.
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

public class GoodsMaskFrescoView extends RelativeLayout {

	private Context context = null;
	private GoodsWithLabelFrescoView goodsWithLabelfrescoView = null;
	private TextView tvMask = null;
	
	public GoodsMaskFrescoView(Context context) {
		this(context, null);
	}

	public GoodsMaskFrescoView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public GoodsMaskFrescoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
	     super(context, attrs, defStyleAttr, defStyleRes);

	     init(context);
	}
	
	public GoodsMaskFrescoView(Context context, AttributeSet attrs, int defStyleAttr) {
	     super(context, attrs, defStyleAttr);

	     init(context);
	}
	
	public void init(Context context) {
		this.context = context;
		
		View v = inflate(context, R.layout.widget_goods_mask_fresco_view, null);
		// The inner layout wraps its content, so the image size comes from
		// `setGoodsImageRatioByWidth` on the inner view.
		addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		goodsWithLabelfrescoView = (GoodsWithLabelFrescoView) v.findViewById(R.id.goodsViewGoodsMaskFrescoView);
		tvMask = (TextView) v.findViewById(R.id.tvMaskGoodsMaskFrescoView);
		
		tvMask.setVisibility(GONE);
	}
	
	public void setMaskInfo(String color, String content) {
		// Empty content hides the mask, whatever color is given.
		if(!Util.isEmpty(content)) {
			tvMask.setVisibility(VISIBLE);
			tvMask.setText(content);
			
			// When the color is empty, the mask keeps whatever background it had before, which
			// matters when the view is reused.
			if(!Util.isEmpty(color)) {
				try {
					// Accepts strings such as `#RRGGBB` or `#AARRGGBB`. A string that cannot be
					// parsed throws, the exception is caught, and the mask text still shows with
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
		goodsWithLabelfrescoView.setGoodsImageRatioByWidth(width, ratio);
	}
	
	public void setGoods(MarketProduct product) {
		goodsWithLabelfrescoView.setGoods(product);
	}
	
	public void setGoods(String picUrl, String countryTag, String countryIcon) {
		goodsWithLabelfrescoView.setGoods(picUrl, countryTag, countryIcon);
	}
	
	public void setActiveLabel(float price, DoubleEleven eleven) {
		goodsWithLabelfrescoView.setActiveLabel(price, eleven);
	}
	
	public void setGoodsNumber(String s) {
		goodsWithLabelfrescoView.setGoodsNumber(s);
	}
	
	public void setIconHotStyle(SelfTag selfTag) {
		goodsWithLabelfrescoView.setIconHotStyle(selfTag);
	}
	
	public void setImageEmpty() {
		// Clears only the shown drawable; labels, the mask and the size stay as they were.
		goodsWithLabelfrescoView.getImageView().setImageDrawable(null);
	}
}
