/*
 * Builds a vertical product card like the Fresco-based one, but it uses a GoodsMaskView image area
 * and adds a shelves status icon. init inflates vertical_goods_info_icon_layout and caches its
 * children, and the chained setters style the name, margins and money text.
 * setGoodsInfo(MarketProduct) fills the name, commission, price and seller count. It then picks
 * the icon by the product's shelves status and attaches a click listener built from this view and
 * the product. The icons array is shared state: setIconGroup can supply it, and otherwise
 * setGoodsInfo installs a default pair before the icon is drawn.
 */
package com.hs.yjseller.view.UIComponent;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.DoubleEleven;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.MathUtil;
import com.hs.yjseller.utils.Util;

import java.util.List;

public class VerticalGoodsInfoIconView extends RelativeLayout {
	private Context context = null;
	private GoodsMaskView goodsMaskView = null;
	private RelativeLayout layoutInfo = null;
	private TextView name = null;
	private View seperate = null;
	private LinearLayout layoutCommission = null;
	private TextView labelCommission = null;
	private MoneyView moneyView = null;
	private RelativeLayout layoutSellInfo = null;
	private TextView tvPrice = null;
	private TextView tvSells = null;
	/**
	 * Index 0 is shown when the shelves status is true and index 1 otherwise, so the array needs
	 * at least two entries.
	 */
	private int[] icons = null;
	private ImageView ivIcon = null;
	/**
	 * Package-visible and set by setOnShelvesStatusListener. No method in this class calls it.
	 */
	OnShelvesStatusListener shelvesStatusListener=null;
	public VerticalGoodsInfoIconView(Context context) {
		this(context, null);
	}

	public VerticalGoodsInfoIconView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VerticalGoodsInfoIconView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}
	
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public VerticalGoodsInfoIconView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	/**
	 * Each constructor calls this. Lookups run against the inflated child, which is added at full
	 * size.
	 */
	public void init(Context context) {
		this.context = context;

		View view = View.inflate(context, R.layout.vertical_goods_info_icon_layout, null);
		addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		goodsMaskView = (GoodsMaskView) view.findViewById(R.id.goodsMaskView);
		layoutInfo = (RelativeLayout) view.findViewById(R.id.layoutInfo);
		name = (TextView) view.findViewById(R.id.name);
		seperate = view.findViewById(R.id.seperate);
		layoutCommission = (LinearLayout) view.findViewById(R.id.layoutCommission);
		labelCommission = (TextView) view.findViewById(R.id.label_commission);
		moneyView = (MoneyView) view.findViewById(R.id.moneyView);
		layoutSellInfo = (RelativeLayout) view.findViewById(R.id.layoutSellInfo);
		tvPrice = (TextView) view.findViewById(R.id.tvPrice);
		tvSells = (TextView) view.findViewById(R.id.tvSells);
		ivIcon= (ImageView) view.findViewById(R.id.ivIcon);
	}
	
	/**
	 * The sizing here is the same as in the Fresco card: 20dp per line plus 4dp, so one line gives
	 * 24dp. A single line is bottom-aligned with a 2dp top margin.
	 */
	public VerticalGoodsInfoIconView setGoodsNameMaxLines(int maxLines) {
		if (maxLines>0){
			name.setMaxLines(maxLines);
			LayoutParams layoutParams = (LayoutParams) name.getLayoutParams();
			layoutParams.width = LayoutParams.WRAP_CONTENT;
			layoutParams.height = Util.dpToPx(context.getResources(),  20 * maxLines + 4);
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
	
	public VerticalGoodsInfoIconView needShowSeperate(boolean show) {
		if (show) {
			seperate.setVisibility(View.VISIBLE);
		} else {
			seperate.setVisibility(View.GONE);
		}
		return this;
	}
	
	public VerticalGoodsInfoIconView needShowCommissionLayout(boolean show) {
		if (show) {
			layoutCommission.setVisibility(View.VISIBLE);
		} else {
			layoutCommission.setVisibility(View.GONE);
		}
		return this;
	}

	/**
	 * Flag 1 puts the sales row right of the commission row, bottom-aligned, and higher flags put
	 * it below. The rules add to the existing ones, and the layout is requested even when flag is
	 * 0 or less.
	 */
	public VerticalGoodsInfoIconView setLayoutsLines(int flag){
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
		this.requestLayout();
		return this;
	}
   public VerticalGoodsInfoIconView setGoodsNameAndTag(String goodsName,List<String> labelList) {
		if(labelList != null && labelList.size()>0){
			ImageLoaderUtil.displayGoodsTagImage(context, name, goodsName, labelList);
		}else {
			name.setText(goodsName);
		}
		return this;
	}
	
	public VerticalGoodsInfoIconView setGoodsName(String goodsName) {
		name.setText(goodsName);
		return this;
	}
	
	public VerticalGoodsInfoIconView setCommission(String commission) {
		moneyView.isNeedDecimalNum(true)
	    		.setDecimalNum(2)
	    		.isNeedStrikeThrough(false)
	    		.setText(commission);
		return this;
	}
	
	/**
	 * price must be non-null because contains is called on it. "9.9" becomes "¥9.9", and a value
	 * that already holds the yuan sign is kept as it is.
	 */
	public VerticalGoodsInfoIconView setPrice(String price) {
		String goodspriceString = price;
		if (!price.contains("¥")) {
			goodspriceString = String.format("¥%s", price);
		}
		tvPrice.setText(goodspriceString);
		
		return this;
	}
	
	/**
	 * Sets the text as given, without the count formatting or suffix that setGoodsInfo applies.
	 */
	public VerticalGoodsInfoIconView setSells(String sells) {
		tvSells.setText(sells);
		return this;
	}
	//设置上下架图标
	public VerticalGoodsInfoIconView setIconGroup(int[] imagearray){
		// Keeps the caller's array reference. It takes effect on the next setGoodsInfo or
		// setShelvesStatusIcon, and a null or empty array is replaced by the defaults in
		// setGoodsInfo.
		icons=imagearray;
		return this;
	}
	public VerticalGoodsInfoIconView setGoodsNameTextAttr(float size, String color){
		if (size > 0) {
			name.setTextSize(size);
		}
		if (!Util.isEmpty(color)) {
			name.setTextColor(Color.parseColor(color));
		}
		return this;
	}
	
	/**
	 * show is a View visibility constant and is applied every time. Size and color are skipped
	 * when they are 0 or less, or empty.
	 */
	public VerticalGoodsInfoIconView setLabelCommissionAttr(float size, String color, int show){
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
	public VerticalGoodsInfoIconView setInfoMargin(int left, int top, int right, int bottom) {
		// Replacing the params requires layoutInfo to be inside a LinearLayout, and the margins
		// are in pixels.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(left, top, right, bottom);
		layoutInfo.setLayoutParams(params);
		return this;
	}
	
	//设置Margin
	public VerticalGoodsInfoIconView setMoneyMargin(int left, int top, int right, int bottom) {
		// New params lose the earlier rules, so the commission row is pinned below the separator
		// again here.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 
				LayoutParams.WRAP_CONTENT);
		params.setMargins(left, top, right, bottom);
		params.addRule(RelativeLayout.BELOW, R.id.seperate);
		layoutCommission.setLayoutParams(params);
		return this;
	}
	
	public VerticalGoodsInfoIconView setMoneyViewAttr(
			float yuanFontSize, String yuanColor,
			float integerFontSize, String integerColor,
			float decimalFontSize, String decimalColor){
		moneyView.setAttr(yuanFontSize, Color.parseColor(yuanColor), 
				integerFontSize, Color.parseColor(integerColor), 
				decimalFontSize, Color.parseColor(decimalColor));
		return this;
	}
	
	/**
	 * The sale price always gets a yuan sign, without the empty check or duplicate check that
	 * setPrice does.
	 */
	public void setGoodsInfo(final MarketProduct goods) {
		setGoods(goods);
		setGoodsNameAndTag(goods.getTitle(),goods.getTagImgUrlList());
		moneyView.setText(goods.getCommission());
		tvPrice.setText(String.format("¥%s", goods.getSale_price()));
		String sellerCount = goods.getSellerCount();
		String sellsString = "";
		if (!Util.isEmpty(sellerCount)) {
			// A non-empty seller count must be a decimal integer, or parseInt throws. At 10000 or
			// above, the count goes through MathUtil.getFormatMoney; below that it is shown
			// unchanged, as in "120人在卖".
			if(Integer.parseInt(sellerCount) >= 10000){
				sellsString = MathUtil.getFormatMoney(sellerCount);
			}else {
				sellsString = sellerCount;
			}
		}
		tvSells.setText(String.format("%s人在卖", sellsString));
		// The defaults are installed only when no usable icon group was set, and they stay in the
		// field for later calls.
		if (icons==null ||icons.length==0){
			icons=new int[]{R.drawable.img_shelves_on,R.drawable.img_shelves_off};
		}
		setShelvesStatusIcon(goods.isShelvesStatus());
		// A new listener is attached on each bind and holds the current product, so a reused
		// view's click refers to the product bound last.
		ivIcon.setOnClickListener(new ShelvesIconClickListener(this,goods));

	}
   /**
    * Only the info block is hidden and the picture is passed on without a flag. The shelves icon
    * is not updated.
    */
   public void setGoodsInfo(MaterialInfo materialInfo){
	   layoutInfo.setVisibility(View.GONE);
	   setGoods(materialInfo.getPictureUrl(),null,null);
   }
	public void setMaskInfo(String flag,String textColor){
		goodsMaskView.setMaskInfo(flag, textColor);
	}
	public void setGoodsImageRatioByWidth(int width, float height) {
		goodsMaskView.setGoodsImageRatioByWidth(width,height);
	}
	
	/**
	 * Private, so callers reach the mask view's product binding only through setGoodsInfo.
	 */
	private void setGoods(MarketProduct goods) {
		goodsMaskView.setGoods(goods);
	}

	public void setGoods(String goodsPic, String flag, String flagTextColor) {
		goodsMaskView.setGoods(goodsPic,flag,flagTextColor);
	}
	
	public void setActiveLabel(float radiu, DoubleEleven doubleEleven) {
		goodsMaskView.setActiveLabel(radiu, doubleEleven);
	}
	
	public void setGoodsNumber(String number) {
		goodsMaskView.setGoodsNumber(number);
	}

	/**
	 * icons must already be set, either by setIconGroup or by an earlier setGoodsInfo. Otherwise
	 * the null array is indexed and throws.
	 */
	public void setShelvesStatusIcon(boolean isShelves){
		if (isShelves){
			ivIcon.setImageResource(icons[0]);
		}else {
			ivIcon.setImageResource(icons[1]);
		}
	}

	public void setOnShelvesStatusListener(OnShelvesStatusListener listener){
		shelvesStatusListener=listener;
	}

	/**
	 * Callback declared to receive the product whose shelves icon was clicked.
	 */
	public interface OnShelvesStatusListener {

		public void onShelvesIconClick(MarketProduct goods);

	}
}
