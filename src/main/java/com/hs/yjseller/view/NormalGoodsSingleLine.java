/*
 * Builds a product row from an inflated layout holding an image area, a name, a price block with
 * the current and old price, and a buy button. The constructor inflates the layout and caches
 * every child view once, and all other methods work on those references. Most setters return this,
 * so styling calls can be chained. setGoodsInfo fills the row from a MarketProduct, or shows only
 * the picture for a MaterialInfo, and image, mask and label work goes straight to the
 * GoodsMaskView.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.DoubleEleven;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.UIComponent.GoodsMaskView;
import com.hs.yjseller.view.UIComponent.MoneyView;

import java.util.List;

public class NormalGoodsSingleLine extends RelativeLayout {

	/**
	 * 上下文
	 */
	private final Context context;

	/**
	 * 商品图片
	 */
	private GoodsMaskView goodsMaskView;

	/**
	 * 包含名称，金钱
	 */
	private RelativeLayout layoutInfo;

	/**
	 * 商品名称
	 */
	private TextView name;

	/**
	 * 分隔线
	 */
	private View seperate;

	/**
	 * 金钱
	 */
	private LinearLayout layoutPrice;

	/**
	 * 原价标签
	 */
	private TextView labelPrice;

	/**
	 * 金额
	 */
	private MoneyView moneyView;

	/**
	 * 原价
	 */
	private TextView oldPrice;

	/**
	 * 去购买按钮
	 */
	private TextView toBuy;

	public NormalGoodsSingleLine(Context context) {
		this(context, null);
	}

	public NormalGoodsSingleLine(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NormalGoodsSingleLine(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	/**
	 * The layout is inflated without a parent and then added at full size in both directions, so
	 * its own root params are replaced; each lookup below assumes the id exists in that layout.
	 */
	private void init() {
		View view = inflate(context,
				R.layout.normal_goods_single_line, null);
		addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		goodsMaskView = (GoodsMaskView) view.findViewById(R.id.goodsMaskView);
		layoutInfo = (RelativeLayout) view.findViewById(R.id.layout_info);
		name = (TextView) view.findViewById(R.id.name);

		seperate = view.findViewById(R.id.seperate);
		layoutPrice = (LinearLayout) view.findViewById(R.id.layout_price);
		labelPrice = (TextView) view.findViewById(R.id.label_price);
		moneyView = (MoneyView) view.findViewById(R.id.money_view);
		toBuy = (TextView) view.findViewById(R.id.toBuy);
		oldPrice = (TextView) view.findViewById(R.id.oldPrice);
	}

	/**
	 * Sizes the name box at 20dp per line plus 4dp, so 2 lines give 44dp. One line sits at the
	 * bottom with a 2dp top margin, and more lines center vertically with no margin. A zero or
	 * negative count leaves the name untouched, and the cast assumes the name sits in a
	 * RelativeLayout.
	 */
	public NormalGoodsSingleLine setGoodsNameMaxLines(int num) {
		if (num > 0) {
			name.setMaxLines(num);
			LayoutParams params = (LayoutParams) name.getLayoutParams();
			params.width = LayoutParams.WRAP_CONTENT;
			params.height = Util.dpToPx(context.getResources(), 20 * num + 4);
			if (num == 1) {
				name.setGravity(Gravity.BOTTOM);
				params.setMargins(0,
						Util.dpToPx(context.getResources(), 2.0f), 0, 0);
			} else {
				name.setGravity(Gravity.CENTER_VERTICAL);
				params.setMargins(0, 0, 0, 0);
			}
			name.setLayoutParams(params);
		}
		return this;
	}

	public NormalGoodsSingleLine needShowName(boolean isShow) {
		if (!isShow) {
			name.setVisibility(View.GONE);
		} else {
			name.setVisibility(View.VISIBLE);
		}
		return this;
	}

	public NormalGoodsSingleLine needShowSeperate(boolean isShow) {
		if (isShow) {
			seperate.setVisibility(View.VISIBLE);
		} else {
			seperate.setVisibility(View.GONE);
		}
		return this;
	}

	public NormalGoodsSingleLine needShowPriceLayout(boolean isShow) {
		if (isShow) {
			layoutPrice.setVisibility(View.VISIBLE);
		} else {
			layoutPrice.setVisibility(View.GONE);
		}
		return this;
	}

	public NormalGoodsSingleLine setGoodsName(String s) {
		name.setText(s);
		return this;
	}

	public GoodsMaskView getGoodsMaskView() {
		return goodsMaskView;
	}

	/**
	 * With at least one tag URL, the text and the tag images go to ImageLoaderUtil to be drawn
	 * into the name view; a null or empty list falls back to plain text.
	 */
	public NormalGoodsSingleLine setGoodsNameAndTag(String s, List<String> tagUrls) {
		if ((tagUrls != null) && (tagUrls.size() > 0)) {
			ImageLoaderUtil.displayGoodsTagImage(context, name,
					s, tagUrls);
		} else {
			name.setText(s);
		}
		return this;
	}

	/**
	 * Sets two decimal places and no strikethrough before the text, overriding any earlier
	 * MoneyView format.
	 */
	public NormalGoodsSingleLine setPrice(String s) {
		moneyView.isNeedDecimalNum(true).setDecimalNum(2)
				.isNeedStrikeThrough(false).setText(s);
		return this;
	}

	/**
	 * A non-empty value without ¥ gets a ¥ prefix, so "99" becomes "¥99". A null or empty value clears the
	 * old price.
	 */
	public NormalGoodsSingleLine setOldPrice(String highMarketPrice) {
		String price = "";
		if (!Util.isEmpty(highMarketPrice)) {
			price = highMarketPrice.contains("¥") ? highMarketPrice : String.format("¥%s", highMarketPrice);
		}
		oldPrice.setText(price);
		return this;
	}

	/**
	 * A size of zero or less, or an empty color, keeps the current value. A non-empty color must
	 * be a string that Color.parseColor accepts.
	 */
	public NormalGoodsSingleLine setGoodsNameTextAttr(float size, String colorStr) {
		if (size > 0) {
			name.setTextSize(size);
		}
		if (!Util.isEmpty(colorStr)) {
			name.setTextColor(Color.parseColor(colorStr));
		}
		return this;
	}

	public NormalGoodsSingleLine setLabelPriceAttr(float size, String colorStr, int visibility) {
		if (size > 0) {
			labelPrice.setTextSize(size);
		}
		if (!Util.isEmpty(colorStr)) {
			labelPrice.setTextColor(Color.parseColor(colorStr));
		}
		// Visibility is applied even when size and color are skipped, so callers always pass a
		// View visibility constant.
		labelPrice.setVisibility(visibility);
		return this;
	}

	/**
	 * Replaces the info block's params outright with full-width, wrap-height LinearLayout params,
	 * so any earlier margins are dropped.
	 */
	public NormalGoodsSingleLine setInfoMargin(int left, int top, int right, int bottom) {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(left, top, right, bottom);
		layoutInfo.setLayoutParams(layoutParams);
		return this;
	}

	public NormalGoodsSingleLine setMoneyMargin(int left, int top, int right, int bottom) {
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(left, top, right, bottom);
		// New params carry no rules, so the rule keeping the price block below the separator has
		// to be added again, or the price would move to the top of its parent.
		layoutParams.addRule(RelativeLayout.BELOW,R.id.seperate);
		layoutPrice.setLayoutParams(layoutParams);
		return this;
	}

	public NormalGoodsSingleLine setMoneyViewAttr(float symbolSize, String symbolColor, float integerSize, String integerColor, float decimalSize, String decimalColor) {
		moneyView.setAttr(symbolSize, Color.parseColor(symbolColor), integerSize, Color.parseColor(integerColor), decimalSize, Color.parseColor(decimalColor));
		return this;
	}

	/**
	 * Fills the image, the name with tags, the sale price and the old price in that order. The
	 * sale price is set on MoneyView directly, so it uses whatever format was last applied, for
	 * example by setPrice.
	 */
	public void setGoodsInfo(MarketProduct masterData) {
		setGoods(masterData);
		setGoodsNameAndTag(masterData.getTitle(), masterData.getTagImgUrlList());
		moneyView.setText(masterData.getSale_price());
		setOldPrice(masterData.getHighMarketPrice());
		// The strike flag below is OR'd into the existing paint flags, so other flags already set
		// on the paint stay set.
		labelPrice.setVisibility(View.GONE);
		// Strikes through the old price.
		oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	}

	/**
	 * Hides the whole name and price block and passes the picture with no goods ids.
	 */
	public void setGoodsInfo(MaterialInfo materialInfo) {
		layoutInfo.setVisibility(GONE);
		setGoods(materialInfo.getPictureUrl(), null, null);
	}

	public void setMaskInfo(String off, String des) {
		goodsMaskView.setMaskInfo(off,des);
	}

	public void setGoodsImageRatioByWidth(int width, float ratio) {
		goodsMaskView.setGoodsImageRatioByWidth(width, ratio);
	}

	private void setGoods(MarketProduct masterData) {
		goodsMaskView.setGoods(masterData);
	}

	public void setGoods(String thumbnail, String goodsNumIId,
						 String goodsFollowItemId) {
		goodsMaskView.setGoods(thumbnail, goodsNumIId, goodsFollowItemId);
	}


	public void setActiveLabel(float discount,DoubleEleven doubleEleven) {
		goodsMaskView.setActiveLabel(discount,doubleEleven);
	}

	public void setGoodsNumber(String numberId) {
		goodsMaskView.setGoodsNumber(numberId);
	}

	/**
	 * findViewById returns null when the layout has no toBuy id, so the listener is only set when
	 * the button exists.
	 */
	public void setOnToBuyClickListener(OnClickListener onClickListener) {
		if (toBuy != null) {
			toBuy.setOnClickListener(onClickListener);
		}
	}
}
