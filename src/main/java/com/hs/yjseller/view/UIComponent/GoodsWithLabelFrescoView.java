/*
 * Shows a goods image with Fresco and lays optional decorations over it: an overseas country
 * label, a quantity badge, an activity price label, a hot-style icon and a sale-status icon. The
 * goods image, country label and quantity badge, activity label and hot-style icon start hidden.
 * Each setter shows its overlay only when the needed data is present and hides it otherwise, so
 * one view can be rebound safely. The tag icons are sized from the tag's dp values, and `setRules`
 * places them using the goods image's layout height, so the image size should be set before
 * binding tags.
 */
package com.hs.yjseller.view.UIComponent;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.DoubleEleven;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Model.marketing.SelfTag;
import com.hs.yjseller.utils.Fresco.FrescoUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.ActiveLabelFrescoView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class GoodsWithLabelFrescoView extends RelativeLayout {

	private Context context = null;
	private SimpleDraweeView iv_goods_image = null;
	private RelativeLayout layout_oversea_label = null;
	private TextView tv_label_country = null;
	private SimpleDraweeView iv_label_country = null;
	private TextView tv_goods_number = null;
	private ActiveLabelFrescoView activeView = null;
	private SimpleDraweeView ivHotStyle = null;
	private SimpleDraweeView ivSaleStatus;

	private DisplayImageOptions displayImageOptions = null;

	public GoodsWithLabelFrescoView(Context context) {
		this(context, null);
	}

	public GoodsWithLabelFrescoView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public GoodsWithLabelFrescoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
	     super(context, attrs, defStyleAttr, defStyleRes);

	     init(context);
	}
	
	public GoodsWithLabelFrescoView(Context context, AttributeSet attrs, int defStyleAttr) {
	     super(context, attrs, defStyleAttr);

	     init(context);
	}
	
	public void init(Context context) {
		this.context = context;
		
		View v = inflate(context, R.layout.widget_goods_with_label_fresco_view, null);
		addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		iv_goods_image = (SimpleDraweeView) v.findViewById(R.id.iv_goods_image);
		layout_oversea_label = (RelativeLayout) v.findViewById(R.id.layout_oversea_label);
		tv_label_country = (TextView) v.findViewById(R.id.tv_label_country);
		iv_label_country = (SimpleDraweeView) v.findViewById(R.id.iv_label_country);
		tv_goods_number = (TextView) v.findViewById(R.id.tv_goods_number);
		activeView = (ActiveLabelFrescoView) v.findViewById(R.id.activeViewGoodsWithLabelFrescoView);
		ivHotStyle = (SimpleDraweeView) v.findViewById(R.id.ivHotStyleGoodsWithLabelFrescoView);
		ivSaleStatus = (SimpleDraweeView) v.findViewById(R.id.ivSaleStatusGoodsWithLabelFrescoView);
		
		layout_oversea_label.setVisibility(GONE);
		tv_goods_number.setVisibility(GONE);
		activeView.setVisibility(GONE);
		ivHotStyle.setVisibility(GONE);
	}
	
	/**
	 * This overload loads the image at `w` by `h` and sets the label and hot-style icon, but
	 * leaves the sale-status icon as it was.
	 */
	public void setGoods(MarketProduct product, int w, int h) {
		setGoodsImage(product, w, h);
		setGoodsLabel(product);
		setIconHotStyle(product);
	}
	
	public void setGoods(MarketProduct product) {
		setGoodsImage(product);
		setGoodsLabel(product);
		setIconHotStyle(product);
		setSaleStatus(product);
	}
	
	public void setGoods(String picUrl, String countryTag, String countryIcon) {
		setGoodsImage(picUrl);
		setGoodsLabel(countryTag, countryIcon);
	}
	
	public void setActiveLabel(float price, DoubleEleven eleven) {
		if(null != eleven && !Util.isEmpty(eleven.getImgUrl())) {
			activeView.setVisibility(VISIBLE);
			activeView.setActivePrice(price, eleven);
		} else {
			activeView.setVisibility(GONE);
		}
	}
	
	public void setGoodsNumber(String s) {
		if(!Util.isEmpty(s)) {
			tv_goods_number.setVisibility(VISIBLE);
			// A count of "3" shows as "x3"; an empty count hides the badge.
			tv_goods_number.setText(String.format("x%s", s));
		} else {
			tv_goods_number.setVisibility(GONE);
		}
	}
	
	private void setGoodsImage(MarketProduct product) {
		// The index image is preferred, then the plain picture URL. If both are empty, an empty
		// URL is passed to Fresco.
		String url = "";
		if (!Util.isEmpty(product.getIndex_image())) {
			url = product.getIndex_image();
		} else if (!Util.isEmpty(product.getPic_url())) {
			url = product.getPic_url();
		}
		iv_goods_image.setVisibility(VISIBLE);
		FrescoUtil.showImage(context, iv_goods_image, url);
	}

	private void setGoodsImage(MarketProduct product, int w, int h) {
		String url = "";
		if (!Util.isEmpty(product.getIndex_image())) {
			url = product.getIndex_image();
		} else if (!Util.isEmpty(product.getPic_url())) {
			url = product.getPic_url();
		}
		iv_goods_image.setVisibility(View.VISIBLE);
		FrescoUtil.showImage(context, iv_goods_image, url, w, h);
	}
	
	private void setGoodsImage(String s) {		
		FrescoUtil.showImage(context, iv_goods_image, s);
	}
	
	public void setGoodsImageRatioByWidth(int width, float ratio) {
		LayoutParams lp = (LayoutParams) iv_goods_image.getLayoutParams();
		// Resets the layout params only when width or height actually change, which avoids a
		// needless relayout. For example, width 300 with ratio 1.5 gives height (int) 450.0 = 450;
		// the cast truncates any fraction.
		if(lp.width != width || lp.height != (int) (width * ratio)) {
			lp.width = width;
			lp.height = (int) (width * ratio);
			iv_goods_image.setLayoutParams(lp);
		}
	}
	
	private void setGoodsLabel(MarketProduct product) {
		// The label is shown only for products whose source is "1" and that have both an overseas
		// tag name and a tag URL.
		if (!Util.isEmpty(product.getSource()) && product.getSource().equals("1") && !Util.isEmpty(product.getOverseasTagName()) && !Util.isEmpty(product.getOverseasTagUrl())) {
			setGoodsLabel(product.getOverseasTagName(), product.getOverseasTagUrl());
		} else {
			layout_oversea_label.setVisibility(View.GONE);
		}
	}
	
	private void setGoodsLabel(String tag, String iconUrl) {
		if(!Util.isEmpty(tag) && !Util.isEmpty(iconUrl)) {
			layout_oversea_label.setVisibility(View.VISIBLE);
			if(!Util.isEmpty(iconUrl)) {
				iv_label_country.setVisibility(VISIBLE);
				FrescoUtil.showImage(context, iv_label_country, iconUrl);
				tv_label_country.setPadding(Util.dpToPx(context.getResources(), 4), 0, Util.dpToPx(context.getResources(), 2), 0);
			} else {
				iv_label_country.setVisibility(GONE);
				tv_label_country.setPadding(Util.dpToPx(context.getResources(), 4), 0, Util.dpToPx(context.getResources(), 6), 0);
			}
			// Split the label text over two lines at its middle
			int mid = tag.length() / 2;
			String text = tag.substring(0, mid) + "\n" + tag.substring(mid);
			tv_label_country.setText(text);
		} else {
			layout_oversea_label.setVisibility(View.GONE);
		}
	}
	
	public void setSaleStatus(MarketProduct product) {
		if(product != null) {
			setSaleStatus(product.getStatusTag());
		}
	}
	
	public void setSaleStatus(SelfTag tag) {		
		// A null tag or a tag without an icon URL hides the icon.
		if(tag == null || Util.isEmpty(tag.getTitleIconUrl())) {
			ivSaleStatus.setVisibility(GONE);
		} else {
			ivSaleStatus.setVisibility(VISIBLE);
			FrescoUtil.showImage(context, ivSaleStatus, tag.getTitleIconUrl());
			RelativeLayout.LayoutParams lp = (LayoutParams) ivSaleStatus.getLayoutParams();
			// The tag's width and height are dp values converted to px, used only when both are
			// positive; otherwise the icon keeps its current layout size.
			if(tag.getHeight() > 0 && tag.getWidth() > 0) {
				lp.width = Util.dpToPx(context.getResources(), tag.getWidth());
				lp.height = Util.dpToPx(context.getResources(), tag.getHeight());
			}
			setRules(lp, tag, ivSaleStatus);
		}
	}
	
	public void setIconHotStyle(MarketProduct product) {
		if(product != null) {
			setIconHotStyle(product.getSelfTag());
		}
	}
	
	public void setIconHotStyle(SelfTag tag) {
		// A null tag or a tag without an icon URL hides the icon.
		if(tag == null || Util.isEmpty(tag.getTitleIconUrl())) {
			ivHotStyle.setVisibility(GONE);
		} else {
			ivHotStyle.setVisibility(VISIBLE);
			FrescoUtil.showImage(context, ivHotStyle, tag.getTitleIconUrl());
			RelativeLayout.LayoutParams lp = (LayoutParams) ivHotStyle.getLayoutParams();
			// The tag's width and height are dp values converted to px, used only when both are
			// positive; otherwise the icon keeps its current layout size.
			if(tag.getHeight() > 0 && tag.getWidth() > 0) {
				lp.width = Util.dpToPx(context.getResources(), tag.getWidth());
				lp.height = Util.dpToPx(context.getResources(), tag.getHeight());
			}
			setRules(lp, tag, ivHotStyle);
		}
	}
	
	/**
	 * Passing 0 removes a rule. The layout params are reused across bindings, so old alignments
	 * would otherwise stay and clash with the new ones.
	 */
	private void clearRules(RelativeLayout.LayoutParams lp) {
		lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
		lp.addRule(RelativeLayout.CENTER_VERTICAL, 0);
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
	}
	
	// Positions the tag icon; the tag's margin is a fraction of the goods image height
	private void setRules(RelativeLayout.LayoutParams lp, SelfTag tag, View target) {
		// The entries are the left, top, right and bottom margins; only the side the icon is
		// aligned to gets a margin, and a centered axis keeps 0.
		int[] margins = {0, 0, 0, 0};
		
		clearRules(lp);
		
		// An empty value adds no rule on that axis. Any value other than "left" or "center" aligns
		// right.
		if(!Util.isEmpty(tag.getHorizontalX())) {
			if(tag.getHorizontalX().equals("left")) {
				lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				// The product uses the goods image's layout height, as set by
				// `setGoodsImageRatioByWidth`: margin 1 with height 300 gives 300 px.
				margins[0] = (tag.getMargin() * iv_goods_image.getLayoutParams().height);
			} else if(tag.getHorizontalX().equals("center")) {
				lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
			} else {
				lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				margins[2] = (tag.getMargin() * iv_goods_image.getLayoutParams().height);
			}
		}
		// An empty value adds no rule on that axis. Any value other than "bottom" or "center"
		// aligns top.
		if(!Util.isEmpty(tag.getVerticalY())) {
			if(tag.getVerticalY().equals("bottom")) {
				lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				margins[3] = (tag.getMargin() * iv_goods_image.getLayoutParams().height);
			} else if(tag.getVerticalY().equals("center")) {
				lp.addRule(RelativeLayout.CENTER_VERTICAL);
			} else {
				lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				margins[1] = (tag.getMargin() * iv_goods_image.getLayoutParams().height);
			}
		}
		
		lp.setMargins(margins[0], margins[1], margins[2], margins[3]);
		target.setLayoutParams(lp);
	}
	
	/**
	 * Gives callers direct access to the image view, for example to clear its drawable.
	 */
	public SimpleDraweeView getImageView() {
		return iv_goods_image;
	}
}
