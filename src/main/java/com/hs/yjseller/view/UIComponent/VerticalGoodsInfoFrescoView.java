/*
 * Builds a vertical product card whose image area is handled by a GoodsMaskFrescoView, with a
 * name, a promotion tag, three money views and a price/sales row below it. init inflates
 * vertical_goods_info_layout and caches each child once. Most setters return this, so callers can
 * chain name lines, margins, text sizes and colors around data binding.
 * setGoodsInfo(MarketProduct) is the main binding path: it forwards the product to the mask view,
 * fills the name, tag and sales, and then picks the price and commission layout by sell type.
 * Binding also resets state an earlier item may have left, such as the price strike-through.
 */
package com.hs.yjseller.view.UIComponent;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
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
import com.hs.yjseller.entities.Model.marketing.SelfTag;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.MathUtil;
import com.hs.yjseller.utils.Util;

import java.util.List;

public class VerticalGoodsInfoFrescoView extends RelativeLayout {
	/**
	 * Kept from init for dp-to-pixel conversions and for the tag image loader, which needs a
	 * Context.
	 */
	private Context context = null;
	private GoodsMaskFrescoView goodsMaskView = null;
	private RelativeLayout layoutInfo = null;
	private TextView name = null;
	private View seperate = null;
	private LinearLayout rootLinLay=null;
	private LinearLayout layoutCommission = null;
	private LinearLayout couponPriceLinLayout = null;
	private TextView labelCommission = null;
	private MoneyView moneyView = null;
	private MoneyView disabledMoneyView = null;
	private MoneyView couponMoneyView = null;
	private TextView promotionTag = null;
	private RelativeLayout layoutSellInfo = null;
	private TextView tvPrice = null;
	private TextView tvSells = null;

	public VerticalGoodsInfoFrescoView(Context context) {
		this(context, null);
	}

	public VerticalGoodsInfoFrescoView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VerticalGoodsInfoFrescoView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public VerticalGoodsInfoFrescoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	/**
	 * Every constructor calls this. The layout is inflated into a child that fills this view, so
	 * each field below is looked up inside that child and not inside this RelativeLayout.
	 */
	public void init(Context context) {
		this.context = context;

		View view = View.inflate(context, R.layout.vertical_goods_info_layout, null);
		addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		rootLinLay=(LinearLayout)view.findViewById(R.id.outside);

		goodsMaskView = (GoodsMaskFrescoView) view.findViewById(R.id.goodsMaskView);
		layoutInfo = (RelativeLayout) view.findViewById(R.id.layoutInfo);
		name = (TextView) view.findViewById(R.id.name);
		seperate = view.findViewById(R.id.seperate);
		layoutCommission = (LinearLayout) view.findViewById(R.id.layoutCommission);
		couponPriceLinLayout = (LinearLayout) view.findViewById(R.id.coupon_price_lin_layout);
		labelCommission = (TextView) view.findViewById(R.id.label_commission);
		moneyView = (MoneyView) view.findViewById(R.id.moneyView);
		disabledMoneyView = (MoneyView) view.findViewById(R.id.disabled_money);
		couponMoneyView = (MoneyView) view.findViewById(R.id.coupon_money);
		promotionTag = (TextView) view.findViewById(R.id.promotion_tag);
		layoutSellInfo = (RelativeLayout) view.findViewById(R.id.layoutSellInfo);
		tvPrice = (TextView) view.findViewById(R.id.tvPrice);
		tvSells = (TextView) view.findViewById(R.id.tvSells);
	}

	/**
	 * Sizes the name box from the line count, using 20dp per line plus 4dp. For example, maxLines
	 * 2 gives 44dp. A value of 0 or less changes nothing.
	 */
	public VerticalGoodsInfoFrescoView setGoodsNameMaxLines(int maxLines) {
		if (maxLines>0){
			name.setMaxLines(maxLines);
			LayoutParams layoutParams = (LayoutParams) name.getLayoutParams();
			layoutParams.width = LayoutParams.WRAP_CONTENT;
			layoutParams.height = Util.dpToPx(context.getResources(),  20 * maxLines + 4);
			// A single line sits at the bottom with a 2dp top margin. Several lines are centered
			// vertically with no margin, so switching back from 1 also clears that margin.
			if (maxLines == 1){
				name.setGravity(Gravity.BOTTOM);
				layoutParams.setMargins(0,Util.dpToPx(context.getResources(),2f),0,0);
			}else {
				name.setGravity(Gravity.CENTER_VERTICAL);
				layoutParams.setMargins(0,0,0,0);
			}
			name.setLayoutParams(layoutParams);
		}
		return this;
	}

	/**
	 * Only true has an effect. It forces one full-width, 30dp-high line with 2dp side padding and
	 * a 15dp bottom gap. Passing false does not undo an earlier true.
	 */
	public VerticalGoodsInfoFrescoView setGoodsNameSingleLine(boolean singleLines) {
		if(singleLines){
			layoutInfo.setPadding(Util.dpToPx(context.getResources(),2f), 0, Util.dpToPx(context.getResources(),2f), 0);
			LayoutParams layoutParams = (RelativeLayout.LayoutParams) name.getLayoutParams();
			layoutParams.width = LayoutParams.MATCH_PARENT;
			layoutParams.height = Util.dpToPx(context.getResources(), 30f);// 单行
			layoutParams.setMargins(0,0,0,Util.dpToPx(context.getResources(), 15f));
			name.setSingleLine(true);
			name.setLayoutParams(layoutParams);
		}
		return this;
	}
	
	public VerticalGoodsInfoFrescoView needShowName(boolean show) {
		if (show == false) {
			name.setVisibility(View.GONE);
		} else {
			name.setVisibility(View.VISIBLE);
		}
		return this;
	}

	/**
	 * These gravity setters only apply on true and replace the whole gravity, so the last call
	 * wins over setGoodsNameMaxLines as well.
	 */
	public VerticalGoodsInfoFrescoView needNameCenter(boolean isCenter) {
		if (isCenter) {
			name.setGravity(Gravity.CENTER);
		}
		return this;
	}

	public VerticalGoodsInfoFrescoView needNameHorizontal(boolean isHorizontal) {
		if (isHorizontal) {
			name.setGravity(Gravity.CENTER_HORIZONTAL);
		}
		return this;
	}

	/**
	 * Adds CENTER_IN_PARENT to the name's existing RelativeLayout rules. It is never removed, so
	 * it stays for the life of this view.
	 */
	public VerticalGoodsInfoFrescoView needNameCenterInParent(boolean isCenterInparent) {
		if (isCenterInparent) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) name.getLayoutParams();
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			name.setLayoutParams(layoutParams);
		}
		return this;
	}

	/**
	 * Takes a TextUtils.TruncateAt constant name such as "END" or "MARQUEE", and an empty value
	 * turns truncation off. An unknown name makes valueOf throw; the exception is caught and
	 * printed, so the previous ellipsize stays.
	 */
	public VerticalGoodsInfoFrescoView setEllipsize(String ellipsize) {
		try {
			if(Util.isEmpty(ellipsize)){
				name.setEllipsize(null);
			}else {
				name.setEllipsize(TextUtils.TruncateAt.valueOf(ellipsize));
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		return this;
	}

	public VerticalGoodsInfoFrescoView needShowSeperate(boolean show) {
		if (show) {
			seperate.setVisibility(View.VISIBLE);
		} else {
			seperate.setVisibility(View.GONE);
		}
		return this;
	}
	
	public VerticalGoodsInfoFrescoView needShowCommissionLayout(boolean show) {
		if (show) {
			layoutCommission.setVisibility(View.VISIBLE);
		} else {
			layoutCommission.setVisibility(View.GONE);
		}
		return this;
	}

	public VerticalGoodsInfoFrescoView needShowCouponLayout(boolean show) {
		if (show) {
			couponPriceLinLayout.setVisibility(View.VISIBLE);
		} else {
			couponPriceLinLayout.setVisibility(View.GONE);
		}
		return this;
	}

	/**
	 * Places the sales row relative to the commission row. Flag 1 puts it to the right of that
	 * row, bottom-aligned; any flag above 1 puts it below. The rules are added to the current
	 * params, so rules from earlier calls remain.
	 */
	public VerticalGoodsInfoFrescoView setLayoutsLines(int flag){
		if (flag>0){
			LayoutParams params= (LayoutParams) layoutSellInfo.getLayoutParams();
			if (flag==1) {
				params.addRule(RelativeLayout.ALIGN_BOTTOM, layoutCommission.getId());
				params.addRule(RelativeLayout.RIGHT_OF, layoutCommission.getId());
			}else {
				params.addRule(RelativeLayout.BELOW, layoutCommission.getId());
			}
			layoutSellInfo.setLayoutParams(params);
		}
		// Runs even when flag is 0 or less, so a call with no layout change still triggers a
		// layout pass.
		this.requestLayout();
		return this;
	}

	public VerticalGoodsInfoFrescoView setGoodsName(String goodsName) {
		name.setText(goodsName);
		return this;
	}

	/**
	 * When there are labels, ImageLoaderUtil is given the name TextView so that it can show the
	 * tag images together with the title. A null or empty list falls back to plain text.
	 */
	public VerticalGoodsInfoFrescoView setGoodsNameAndTag(String goodsName,List<String> labelList) {
		if(labelList != null && labelList.size()>0){
			ImageLoaderUtil.displayGoodsTagImage(context, name, goodsName, labelList);
		}else {
			name.setText(goodsName);
		}
		return this;
	}

	/**
	 * The commission is shown with two decimals and no strike-through. Visibility is left to
	 * needShowCommissionLayout.
	 */
	public VerticalGoodsInfoFrescoView setCommission(String commission) {
		moneyView.isNeedDecimalNum(true)
				.setDecimalNum(2)
				.isNeedStrikeThrough(false)
				.setText(commission);
		return this;
	}

	/**
	 * Shows an original price with two decimals and a strike-through, and makes it visible. No
	 * method here hides it again.
	 */
	public VerticalGoodsInfoFrescoView setDisabledMoneyView(String price) {
		disabledMoneyView.isNeedDecimalNum(true)
				.setDecimalNum(2)
				.isNeedStrikeThrough(true)
				.setText(price);
		disabledMoneyView.setVisibility(VISIBLE);
		return this;
	}

	/**
	 * Same as above but with one decimal and no strike-through, for the coupon price.
	 */
	public VerticalGoodsInfoFrescoView setCouponMoneyView(String price) {
		couponMoneyView.isNeedDecimalNum(true)
				.setDecimalNum(1)
				.isNeedStrikeThrough(false)
				.setText(price);
		couponMoneyView.setVisibility(VISIBLE);
		return this;
	}

	/**
	 * An empty name hides the tag. The color is applied on its own, even when the tag is hidden.
	 */
	public VerticalGoodsInfoFrescoView setPromotionTagName(String name, String tagColor) {
		if(!Util.isEmpty(name)) {
			promotionTag.setVisibility(VISIBLE);
			promotionTag.setText(name);
		}else {
			promotionTag.setVisibility(GONE);
		}
		if (!Util.isEmpty(tagColor)) {
			// The tag's background must be a GradientDrawable for this cast to succeed.
			GradientDrawable drawable = (GradientDrawable) promotionTag.getBackground();
			// mutate gives this view its own drawable state, so recoloring it does not tint other
			// views that share the same background resource.
			drawable.mutate();
			// tagColor must be a form Color.parseColor accepts, such as "#FF5000"; otherwise it
			// throws IllegalArgumentException.
			drawable.setColor(Color.parseColor(tagColor));
			promotionTag.setBackgroundDrawable(drawable);
			promotionTag.setTextColor(Color.parseColor(tagColor));
		}
		return this;
	}

	/**
	 * Adds a yuan sign unless one is already present. For example, "12.5" becomes "¥12.5", "¥12.5"
	 * is kept as is, and null or empty clears the text.
	 */
	public VerticalGoodsInfoFrescoView setPrice(String price) {
		String goodspriceString = "";
		if (!Util.isEmpty(price)) {
			goodspriceString = price.contains("¥") ? price : String.format("¥%s", price);
		}
		tvPrice.setText(goodspriceString);

		return this;
	}

	/**
	 * Adds the "人在卖" suffix to the count. Counts of 10000 or more go through
	 * MathUtil.getFormatMoney, and smaller ones are shown as they are; for example, "300" gives
	 * "300人在卖". An empty value leaves just the suffix. A non-empty value must be a decimal
	 * integer, or Integer.parseInt throws NumberFormatException.
	 */
	public VerticalGoodsInfoFrescoView setSells(String sells) {
		String sellsString = "";
		if (!Util.isEmpty(sells)) {
			if(Integer.parseInt(sells) >= 10000){
				sellsString = MathUtil.getFormatMoney(sells);
			}else {
				sellsString = sells;
			}
		}
		tvSells.setText(String.format("%s人在卖",sellsString));
		return this;
	}
	/**
	 * Replaces the whole sales text without the suffix or formatting, and shows it. An empty value
	 * leaves both the text and the visibility as they were.
	 */
	public  void setSellNum(String sellNum){
		if(!Util.isEmpty(sellNum)){
			tvSells.setText(sellNum);
			tvSells.setVisibility(VISIBLE);
		}
	}
	/**
	 * A size of 0 or less, or an empty color, keeps the current value. Sizes are in sp, because
	 * TextView.setTextSize(float) uses that unit.
	 */
	public void setSellNumTextAttr(float textSize,String textColor){
		if(textSize > 0){
			tvSells.setTextSize(textSize);
		}
		if(!Util.isEmpty(textColor)){
			tvSells.setTextColor(Color.parseColor(textColor));
		}
	}
	public void setTvPriceTextAttr(float textSize,String textColor){
		if(textSize > 0){
			tvPrice.setTextSize(textSize);
		}
		if(!Util.isEmpty(textColor)){
			tvPrice.setTextColor(Color.parseColor(textColor));
		}
	}


	public VerticalGoodsInfoFrescoView setGoodsNameTextAttr(float size, String color){
		if (size > 0) {
			name.setTextSize(size);
		}
		if (!Util.isEmpty(color)) {
			name.setTextColor(Color.parseColor(color));
		}
		return this;
	}

	/**
	 * show must be a View visibility constant (VISIBLE, INVISIBLE or GONE). It is applied every
	 * time, unlike size and color.
	 */
	public VerticalGoodsInfoFrescoView setLabelCommissionAttr(float size, String color, int show){
		if (size > 0) {
			labelCommission.setTextSize(size);
		}
		if (!Util.isEmpty(color)) {
			labelCommission.setTextColor(Color.parseColor(color));
		}
		labelCommission.setVisibility(show);
		return this;
	}

	//设置Margin
	public VerticalGoodsInfoFrescoView setInfoMargin(int left, int top, int right, int bottom) {
		// New LinearLayout params replace the old ones, so layoutInfo has to sit in a
		// LinearLayout. The margins are in raw pixels, and the width resets to MATCH_PARENT.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(left, top, right, bottom);
		layoutInfo.setLayoutParams(params);
		return this;
	}

	//设置Margin
	public VerticalGoodsInfoFrescoView setMoneyMargin(int left, int top, int right, int bottom) {
		// Fresh params drop every earlier rule, so BELOW seperate has to be added again to keep
		// the commission row under the separator.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		params.setMargins(left, top, right, bottom);
		params.addRule(RelativeLayout.BELOW, R.id.seperate);
		layoutCommission.setLayoutParams(params);
		return this;
	}

	/**
	 * All three colors are parsed with no empty check, so each one must be a valid color string.
	 */
	public VerticalGoodsInfoFrescoView setMoneyViewAttr(
			float yuanFontSize, String yuanColor,
			float integerFontSize, String integerColor,
			float decimalFontSize, String decimalColor){
		moneyView.setAttr(yuanFontSize, Color.parseColor(yuanColor),
				integerFontSize, Color.parseColor(integerColor),
				decimalFontSize, Color.parseColor(decimalColor));
		return this;
	}
	public VerticalGoodsInfoFrescoView setDisabledMoneyViewAttr(
			float yuanFontSize, String yuanColor,
			float integerFontSize, String integerColor,
			float decimalFontSize, String decimalColor){
		disabledMoneyView.setAttr(yuanFontSize, Color.parseColor(yuanColor),
				integerFontSize, Color.parseColor(integerColor),
				decimalFontSize, Color.parseColor(decimalColor));
		return this;
	}
	public VerticalGoodsInfoFrescoView setCouponMoneyViewAttr(
			float yuanFontSize, String yuanColor,
			float integerFontSize, String integerColor,
			float decimalFontSize, String decimalColor){
		couponMoneyView.setAttr(yuanFontSize, Color.parseColor(yuanColor),
				integerFontSize, Color.parseColor(integerColor),
				decimalFontSize, Color.parseColor(decimalColor));
		return this;
	}

	/**
	 * The null check only guards against a layout without this id. Hiding uses GONE, so the row
	 * takes no space.
	 */
	public void setSellInfoVisible(boolean isVisible) {
		if (layoutSellInfo != null) {
			if (isVisible) {
				layoutSellInfo.setVisibility(View.VISIBLE);
			} else {
				layoutSellInfo.setVisibility(View.GONE);
			}
		}
	}

	public void setRootViewBackground(Drawable res){
		// View.setBackground exists from API 16, and older releases only have
		// setBackgroundDrawable.
		if (Build.VERSION.SDK_INT >= 16) {
			rootLinLay.setBackground(res);
		}else {
			rootLinLay.setBackgroundDrawable(res);
		}
	}

	/**
	 * Binds one product. Common parts are filled first, then the sell type decides what moneyView
	 * and tvPrice show.
	 */
	public void setGoodsInfo(MarketProduct goods) {
		layoutInfo.setVisibility(View.VISIBLE);
		// Clears the strike-through, which a reused view otherwise keeps from a sell type 2 item.
		tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
		setGoods(goods);
		setGoodsNameAndTag(goods.getTitle(),goods.getTagImgUrlList());
		// A null color keeps the tag drawable's current tint, so a color set by an earlier call
		// stays.
		setPromotionTagName(goods.getPromotionTagName(), null);
		// The seller count takes precedence, and sales_num is used only when it is empty.
		if(!Util.isEmpty(goods.getSellerCount())){
			setSells(goods.getSellerCount());
		}else {
			setSells(goods.getSales_num());
		}
		// For sell type 1 or lower, moneyView shows the commission and tvPrice shows the sale
		// price, with sales and the commission label shown.
		if (goods.getSellTypeInt() <= 1) {
			moneyView.setText(goods.getCommission());
			setPrice(goods.getSale_price());
			tvSells.setVisibility(View.VISIBLE);
			labelCommission.setVisibility(View.VISIBLE);
		}else if(goods.getSellTypeInt() == 2){
			moneyView.setText(goods.getSale_price());
			// The reference price is the market price first, then the high market price. If both
			// are empty, setPrice(null) leaves tvPrice blank.
			if(!Util.isEmpty(goods.getMarket_price())){
				setPrice(goods.getMarket_price());
			}else if(!Util.isEmpty(goods.getHighMarketPrice())){
				setPrice(goods.getHighMarketPrice());
			}else {
				setPrice(null);
			}
			tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			tvSells.setVisibility(View.GONE);
			labelCommission.setVisibility(View.GONE);
		}
	}
	/**
	 * Material entries hide the whole info block and pass only the picture to the mask view, with
	 * no flag or flag color.
	 */
	public void setGoodsInfo(MaterialInfo materialInfo){
		layoutInfo.setVisibility(View.GONE);
		setGoods(materialInfo.getPictureUrl(),null,null);
	}
	public void setMaskInfo(String flag,String textColor){
		goodsMaskView.setMaskInfo(flag,textColor);
	}
	public void setGoodsImageRatioByWidth(int width, float height) {
		goodsMaskView.setGoodsImageRatioByWidth(width,height);
	}

	/**
	 * The image, mask, label and number setters below all pass straight through to goodsMaskView.
	 */
	public void setGoods(MarketProduct goods) {
		goodsMaskView.setGoods(goods);
	}

	public void setGoods( String goodsPic,String flag,String flagTextColor) {
		goodsMaskView.setGoods(goodsPic,flag,flagTextColor);
	}

	public void setActiveLabel(float radiu, DoubleEleven doubleEleven) {
		goodsMaskView.setActiveLabel(radiu, doubleEleven);
	}

	public void setGoodsNumber(String number) {
		goodsMaskView.setGoodsNumber(number);
	}

	public void setIconHotStyle(SelfTag selfTag) {
		goodsMaskView.setIconHotStyle(selfTag);
	}
}
