/*
 * Shows one product card: an image with labels, then the title, sale price, struck-through market
 * price and commission, all filled from a MarketProduct by setGoods. Every constructor inflates
 * the same layout and caches its child views in the public fields, which callers can reach
 * directly.
 */
package com.hs.yjseller.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.UIComponent.GoodsWithLabelView;

public class GoodsStandardView extends FrameLayout {
	private Context context = null;
	public GoodsWithLabelView goodsWithLabelView = null;
	public TextView tv_goods_name = null;
	public MoneyTextView tv_goods_price = null;
	public TextView tv_goods_market_price = null;
	public TextView tv_goods_commission = null;
	
	public GoodsStandardView(Context context) {
		this(context, null);
	}

	public GoodsStandardView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GoodsStandardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public GoodsStandardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	public void init(Context context){
		this.context = context;
		// Inflated without a parent and then added to fill this frame in both directions.
		View view = inflate(this.context, R.layout.goods_standard_view, null);
		this.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		goodsWithLabelView = (GoodsWithLabelView) view.findViewById(R.id.goodsWithLabelView);
		tv_goods_name = (TextView) view.findViewById(R.id.tv_goods_name);
		tv_goods_price = (MoneyTextView) view.findViewById(R.id.tv_goods_price);
		tv_goods_market_price = (TextView) view.findViewById(R.id.tv_goods_market_price);
		tv_goods_commission = (TextView) view.findViewById(R.id.tv_goods_commission);
	}
	
	/**
	 * Only type 1 does anything: the image keeps a matching-parent width and its height becomes
	 * half the screen width. The context must be an Activity because of the cast, and existing
	 * params must be LinearLayout params, so the image is expected to sit inside a LinearLayout.
	 */
	public void setGoodsSquare(int type) {
		if(type==1){
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) goodsWithLabelView.getLayoutParams();
			if(layoutParams==null)
				layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.getScreenWidth((Activity)context)/2);
			else {
				layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
				layoutParams.height = Util.getScreenWidth((Activity)context)/2;
			}
			goodsWithLabelView.setLayoutParams(layoutParams);
		}
	}
	
	public void setGoods(MarketProduct goods){
		setGoodsWithLabelView(goods);
		setGoodsInfo(goods);
	}
	
	private void setGoodsWithLabelView(MarketProduct goods){
		goodsWithLabelView.setGoods(goods);
		goodsWithLabelView.setActiveLabel(0.3f, goods.getDoubleEleven());
	}
	
	private void setGoodsInfo(MarketProduct goods){
		tv_goods_name.setText(goods.getTitle());
		// The market price shows unless the sale price is at least the market price: sale "59"
		// with market "99" shows it, "99" with "99" hides it. If either fails to parse, it stays
		// visible.
		boolean isMarketPriceVisible = true;
		try {
			if(Float.parseFloat(goods.getSale_price())>=Float.parseFloat(goods.getMarket_price()))
				isMarketPriceVisible = false;
		} catch (Exception e) {
		}
		tv_goods_price.setShowMoney(goods.getSale_price());
		tv_goods_market_price.setText("￥"+goods.getMarket_price());
		// OR-ing the flag keeps the paint's other flags, and repeating it when a card is rebound
		// has no further effect.
		tv_goods_market_price.getPaint().setFlags(tv_goods_market_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		if(!isMarketPriceVisible)
			tv_goods_market_price.setVisibility(View.INVISIBLE);
		else
			tv_goods_market_price.setVisibility(View.VISIBLE);
		tv_goods_commission.setText("￥"+goods.getCommission());
	}
}
