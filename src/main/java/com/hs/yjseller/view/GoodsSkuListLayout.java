/*
 * Shows a collapsible table of product SKUs: a header row with an optional icon, a description and
 * an arrow, and under it a hidden container for SKU rows. loadView builds the header and keeps the
 * SKU list, the goods title and the isSkuListNull flag; until a load is accepted the view stays
 * GONE. changeArrow toggles the container: opening rotates the arrow and adds a column-title row,
 * the first moreSize SKU rows and, for longer lists, an "expand more" label. Closing clears every
 * row. addMoreView appends the rest of the rows, up to maxSize in all.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.ProductSku;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.ViewUtils;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.List;

public class GoodsSkuListLayout extends LinearLayout {

	LinearLayout topLayout = null;
	ImageView arrowView = null;
	/**
	 * Length of the arrow rotation, in milliseconds.
	 */
	private long ANIM_DURATION = 300;
	/**
	 * Number of SKU rows shown when the table is first opened.
	 */
	private int moreSize = 3;
	/**
	 * Cap on the total number of SKU rows addMoreView will show.
	 */
	private int maxSize = 50;
	private List<ProductSku> list = null;
	int dp5Px;
	private int dp10Px;
	private int dp14Px;
	private String goodsTitle;
	private boolean isSkuListNull;
	private LinearLayout.LayoutParams mLayoutParams;
	/**
	 * showAnim and hiddenAnim do nothing while this is true.
	 */
	boolean isAniming;
	boolean isLoadAll;

	public GoodsSkuListLayout(Context context) {
		this(context, null);
	}

	public GoodsSkuListLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GoodsSkuListLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		dp5Px = DensityUtil.dp2px(context, 5);
		// Derived from the rounded 5dp value, so it is always exactly twice dp5Px, even when the
		// device density makes 10dp round differently.
		dp10Px = dp5Px * 2;
		dp14Px = DensityUtil.dp2px(context, 14);
		setOrientation(VERTICAL);
		mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Stays hidden until loadView accepts a list, so a product with no usable SKUs shows
		// nothing.
		this.setVisibility(View.GONE);
	}

	public void loadView(int ico, String descr, List<ProductSku> list, String goodsTitle, boolean isSkuListNull) {
		// Needs at least two SKUs and a non-empty title; otherwise the previous contents and
		// visibility stay as they were.
		if (list == null || list.size() <= 1 || Util.isEmpty(goodsTitle)) {
			return;
		}
		this.list = list;
		this.goodsTitle = goodsTitle;
		this.isSkuListNull = isSkuListNull;
		// Clears any earlier header and table, so calling again rebuilds from the new list.
		removeAllViews();
		
		RelativeLayout layout = new RelativeLayout(getContext());
		RelativeLayout.LayoutParams lparams1 = new RelativeLayout.LayoutParams(dp14Px, dp14Px); 
		lparams1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		lparams1.addRule(RelativeLayout.CENTER_VERTICAL);
		ImageView imageView = null;
		// An ico of -1 means no icon; the description is then aligned to the parent's left edge
		// instead of to the icon's right.
		if(ico != -1){
			imageView = new ImageView(getContext());
			// A generated id is needed so the description's RIGHT_OF rule can refer to the icon.
			imageView.setId(ViewUtils.generateViewId());
			imageView.setBackgroundResource(R.drawable.goods_sku_list_layout_image_view);
			imageView.setImageResource(ico);
			layout.addView(imageView, lparams1);
		}
		TextView textView = new TextView(getContext());
		textView.setPadding(dp10Px, dp10Px, dp10Px, dp10Px);
		textView.setTextColor(getResources().getColor(com.hs.yjseller.R.color.sku_text));
		textView.setTextSize(12);
		textView.setText(descr);
		RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		if(imageView != null)lparams.addRule(RelativeLayout.RIGHT_OF, imageView.getId());
		else lparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		lparams.addRule(RelativeLayout.CENTER_VERTICAL);
		layout.addView(textView, lparams);
		
		arrowView = new ImageView(getContext());
		arrowView.setPadding(dp10Px, dp10Px, dp10Px, dp10Px);
		arrowView.setImageResource(R.drawable.goods_sku_list_layout_arrow_view);
		RelativeLayout.LayoutParams lparams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); 
		lparams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lparams2.addRule(RelativeLayout.CENTER_VERTICAL);
		layout.addView(arrowView, lparams2);
		arrowView.setOnClickListener(new ArrowClickListener2(this));
		addView(layout, mLayoutParams);
		
		// Created hidden and empty; its rows are added only when arrowUp runs.
		topLayout = new LinearLayout(getContext());
		topLayout.setOrientation(LinearLayout.VERTICAL);
		topLayout.setVisibility(View.GONE);
		addView(topLayout, mLayoutParams);
		this.setVisibility(View.VISIBLE);
	}

	public void arrowUp() {
		// Adds rows without clearing first, so it relies on topLayout being empty, as it is after
		// loadView or arrowDown.
		if (list == null || list.size() == 0) return;
		isLoadAll = false;
		// Shows at most moreSize rows: a list of 5 gives 3 rows plus the expand label, while a
		// list of 2 gives 2 rows and no label.
		int max = list.size() > moreSize ? moreSize : list.size();
		if(max > 0) topLayout.addView(getTitleLayout(), mLayoutParams);
		for (int i = 0; i < max; i++) {
			topLayout.addView(getItemLayout(list.get(i)), mLayoutParams);
		}
		if (list.size() > moreSize) {
			TextView textView = new TextView(getContext());
			textView.setPadding(dp10Px, dp10Px, dp10Px, dp10Px);
			textView.setTextColor(getResources().getColor(com.hs.yjseller.R.color.sku_text));
			textView.setTextSize(14);
			textView.setGravity(Gravity.CENTER);
			textView.setText("展开更多");
			textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.goods_sku_list_layout_arrow_view), null);
			textView.setCompoundDrawablePadding(dp5Px);
			LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lparams.gravity = Gravity.CENTER_HORIZONTAL;
			topLayout.addView(textView,lparams);
			textView.setOnClickListener(new ExpandMoreClickListener(this));
		}
		topLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Removing the views as well as hiding them lets the next arrowUp rebuild the rows without
	 * duplicates.
	 */
	final void arrowDown() {
		topLayout.setVisibility(View.GONE);
		topLayout.removeAllViews();
		isLoadAll = false;
	}

	/**
	 * Starts at index moreSize because arrowUp already added the rows before it; these rows go
	 * below the expand label. A list of 80 adds indices 3 to 49, for 50 rows in total; a list of 5
	 * adds indices 3 and 4.
	 */
	final void addMoreView() {
		int max = list.size() > maxSize ? maxSize : list.size();
		for (int i = moreSize; i < max; i++) {
			topLayout.addView(getItemLayout(list.get(i)), mLayoutParams);
		}
		isLoadAll = true;
	}

	/**
	 * Builds three columns of equal width (weightSum 3, each weight 1): SKU text, price with a ￥
	 * prefix, and stock count.
	 */
	private View getItemLayout(final ProductSku sku) {
		LinearLayout layout = new LinearLayout(getContext());
		layout.setBackgroundResource(R.drawable.goods_sku_list_layout_layout);
		layout.setWeightSum(3);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.weight = 1;
		TextView textViewLeft = new TextView(getContext());
		textViewLeft.setPadding(0, dp10Px, dp10Px, dp10Px);
		textViewLeft.setTextColor(getResources().getColor(com.hs.yjseller.R.color.sku_text));
		textViewLeft.setTextSize(12);
		textViewLeft.setEllipsize(TextUtils.TruncateAt.END);
		// When isSkuListNull is true, the row text comes from the SKU's name info built with the
		// goods title; otherwise it comes from its value info.
		textViewLeft.setText(isSkuListNull ? sku.getWpGoodsSkuNameInfo(goodsTitle) : sku.getWpGoodsSkuValueInfo());
		textViewLeft.setGravity(Gravity.LEFT);
		layout.addView(textViewLeft, params);
		
		TextView textViewPrice = new TextView(getContext());
		textViewPrice.setPadding(dp10Px, dp10Px, dp10Px, dp10Px);
		textViewPrice.setTextColor(getResources().getColor(com.hs.yjseller.R.color.sku_text));
		textViewPrice.setTextSize(12);
		textViewPrice.setText("￥" + sku.getSale_price());
		textViewPrice.setGravity(Gravity.CENTER);
		layout.addView(textViewPrice, params);
		
		TextView textViewNumber = new TextView(getContext());
		textViewNumber.setPadding(dp10Px, dp10Px, dp10Px, dp10Px);
		textViewNumber.setTextColor(getResources().getColor(com.hs.yjseller.R.color.sku_text));
		textViewNumber.setTextSize(12);
		textViewNumber.setText(sku.getAutoSkuNum() + "  ");
		textViewNumber.setGravity(Gravity.RIGHT);
		layout.addView(textViewNumber, params);
		return layout;
	}

	/**
	 * Header row with the same three-column weights and paddings as getItemLayout, so the labels
	 * line up over the SKU columns.
	 */
	private View getTitleLayout() {
		LinearLayout layout = new LinearLayout(getContext());
		layout.setBackgroundResource(R.drawable.goods_sku_list_layout_layout);
		layout.setWeightSum(3);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.weight = 1;
		TextView textViewLeft = new TextView(getContext());
		textViewLeft.setPadding(0, dp10Px, dp10Px, dp10Px);
		textViewLeft.setTextColor(getResources().getColor(com.hs.yjseller.R.color.sku_text));
		textViewLeft.setTextSize(12);
		textViewLeft.setText("规格");
		textViewLeft.setGravity(Gravity.LEFT);
		layout.addView(textViewLeft, params);
		
		TextView textViewPrice = new TextView(getContext());
		textViewPrice.setPadding(dp10Px, dp10Px, dp10Px, dp10Px);
		textViewPrice.setTextColor(getResources().getColor(com.hs.yjseller.R.color.sku_text));
		textViewPrice.setTextSize(12);
		textViewPrice.setText("售价");
		textViewPrice.setGravity(Gravity.CENTER);
		layout.addView(textViewPrice, params);
		
		TextView textViewNumber = new TextView(getContext());
		textViewNumber.setPadding(dp10Px, dp10Px, dp10Px, dp10Px);
		textViewNumber.setTextColor(getResources().getColor(com.hs.yjseller.R.color.sku_text));
		textViewNumber.setTextSize(12);
		textViewNumber.setText("库存");
		textViewNumber.setGravity(Gravity.RIGHT);
		layout.addView(textViewNumber, params);
		return layout;
	}

	/**
	 * The rows are added or removed at once; only the arrow rotation is animated, and view is the
	 * view that rotates.
	 */
	public void changeArrow(View view) {
		if (topLayout != null) {
			if (topLayout.isShown()) {
				hiddenAnim(view);
				arrowDown();
			} else {
				showAnim(view);
				arrowUp();
			}
		}
	}
	
	private void showAnim(View view){
		// Rotates the arrow from 0 to 180 degrees to mark the table as open.
		if(isAniming) return;
		AnimatorSet animatorSet=new AnimatorSet();
		ObjectAnimator showArrowAnim= ObjectAnimator.ofFloat(view, "rotation", 0f,180);
		animatorSet.playTogether(showArrowAnim);
		animatorSet.setDuration(ANIM_DURATION);
		animatorSet.addListener(new ShowArrowAnimatorListener(this));
		animatorSet.start();
	}
	
	final void hiddenAnim(View view){
		if(isAniming) return;
		AnimatorSet animatorSet=new AnimatorSet();
		// Turns the arrow back from 180 to 0 degrees.
		ObjectAnimator showArrowAnim= ObjectAnimator.ofFloat(view, "rotation", 180, 0f);
		animatorSet.playTogether(showArrowAnim);
		animatorSet.setDuration(ANIM_DURATION);
		animatorSet.addListener(new HideArrowAnimatorListener(this));
		animatorSet.start();
	}

}
