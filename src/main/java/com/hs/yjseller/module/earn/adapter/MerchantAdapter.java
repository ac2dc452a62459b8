/*
 * Binds each MaterialInfo into a shop row in one of two layouts, chosen by the item's show style.
 * Style 0 puts a shop info column beside a column of two goods, and style 1 shows a strip of three
 * goods. getView stores the style in the shared showType field, reuses or inflates the row, and
 * calls setGoodsView, which reads that same field to size and rebuild the goods area. getView then
 * fills in the shop name, label, counts and follow state. Screen width, density and the vertical
 * row height are read once and kept for all later rows, and clicks go to MerchantItemClickListener
 * instances that carry the row position.
 */
package com.hs.yjseller.module.earn.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.MathUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.ShopWithLabelView;
import com.hs.yjseller.view.UIComponent.VerticalGoodsInfoView;

import java.util.List;

public class MerchantAdapter extends BaseAdapter<MaterialInfo> {

	IMerchantCallback iMerchantCallback;
	private int changedPosition = -1;

	/**
	 * Overwritten from each item at the start of getView and read again by setGoodsView, so
	 * setGoodsView only sees the right style when called from getView.
	 */
	private int showType = 0; //1：横排 0：竖排
	/**
	 * Number of goods slots in the row: 2 for style 0 and 3 for style 1, set inside setGoodsView.
	 */
	private int goods_cnt = 0;
	/**
	 * Zero means the value has not been read from the display metrics yet; once set it is reused
	 * for every row.
	 */
	private double Screen_Width = 0;
	/**
	 * Pixel width that separates the smaller goods text sizes from the 16-size ones.
	 */
	private int Standard_Screen_Width = 1440;
	/**
	 * Cached pixel height of the style 0 goods column; zero means it is not computed yet.
	 */
	private int Vertical_Height = 0;
	private int dpi = 0;

	private boolean isLastPage = false;
	String pageName = null ;

	public MerchantAdapter(Context context) {
		super(context);
	}

	public void setPageName(String pageName) {
		this.pageName = pageName;
	}

	/**
	 * Returns the adapter so the setter can be chained after the constructor.
	 */
	public MerchantAdapter setiMerchantCallback(IMerchantCallback iMerchantCallback){
		this.iMerchantCallback = iMerchantCallback;
		return this;
	}
	public void setIsLastPage(boolean isLastPage) {
		this.isLastPage = isLastPage;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		final MaterialInfo material = getItem(position);
		showType = material.getShowStyle();
		// A recycled row is reused only if its holder has the container for this item's style; a
		// holder built for style 1 has a null layout_shop_goods_v, so a style 0 item inflates a
		// fresh row. Recycled views must carry a ViewHolder tag for the cast to hold.
		if (convertView == null || (showType == 0 ? ((ViewHolder) convertView.getTag()).layout_shop_goods_v == null : ((ViewHolder) convertView.getTag()).layout_shop_goods_h == null)) {
			viewHolder = new ViewHolder();
			// Only styles 0 and 1 inflate a layout, so the item's show style is expected to be one
			// of these two.
			switch (showType) {
				case 0:
					convertView = inflater.inflate(R.layout.earn_merchant_item_v, null);
					viewHolder.layout_shop_goods_v = (LinearLayout) convertView.findViewById(R.id.layout_shop_goods_v);
					viewHolder.layout_shop_base_info_v = (LinearLayout) convertView.findViewById(R.id.layout_shop_base_info_v);
					break;
				case 1:
					convertView = inflater.inflate(R.layout.earn_merchant_item_h, null);
					viewHolder.layout_shop_goods_h = (LinearLayout) convertView.findViewById(R.id.layout_shop_goods_h);
					break;
			}
			// Both layouts are searched with the same ids, so these shared fields are filled
			// whichever style was inflated.
			viewHolder.img_shop_image = (ImageView) convertView.findViewById(R.id.iv_earn_merchant_image);
			viewHolder.tv_shop_name = (TextView) convertView.findViewById(R.id.tv_earn_merchant_name);
			viewHolder.iv_shop_property = (ShopWithLabelView) convertView.findViewById(R.id.iv_earn_merchant_property);
			viewHolder.tv_commission = (TextView) convertView.findViewById(R.id.tv_earn_merchant_theest_commission);
			viewHolder.tv_seller_count = (TextView) convertView.findViewById(R.id.tv_earn_merchant_selling_num);
			viewHolder.tv_shop_introduce = (TextView) convertView.findViewById(R.id.tv_earn_merchant_observe_num);
			viewHolder.layout_attention_button = (RelativeLayout) convertView.findViewById(R.id.layout_earn_merchant_frame);
			viewHolder.tv_attented_count = (TextView) convertView.findViewById(R.id.tv_earn_merchant_frame);
			viewHolder.layout_full_bottom = (RelativeLayout) convertView.findViewById(R.id.layout_full_bottom);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Rebuilds the goods area on every bind, including rows that are reused, because a
		// recycled row still holds the previous item's goods views.
		viewHolder = setGoodsView(viewHolder, material, position);


		String shopType = material.getSupplierInfo().getShopType();
		String shopTypeName = material.getSupplierInfo().getShopTypeName();
		int attentionCount = material.getAttentionInfo().getAttentionCount();
		boolean isAttented = material.getAttentionInfo().isAttention();

		// With no picture URL the image is cleared, so a reused row does not keep the previous
		// shop's picture.
		if(!Util.isEmpty(material.getSupplierInfo().getPictureUrl())) {
			ImageLoaderUtil.displayImage(context, material.getSupplierInfo().getPictureUrl(), viewHolder.img_shop_image);
		} else {
			viewHolder.img_shop_image.setImageDrawable(null);
		}
		viewHolder.tv_shop_name.setText(material.getSupplierInfo().getName());
		viewHolder.iv_shop_property.setShopLabel(shopType, shopTypeName);
		// The same text view shows the shop score in style 0 and the highest commission in style
		// 1, with a colour to match.
		switch (showType) {
			case 0:
				viewHolder.tv_commission.setText("店铺" + material.getSupplierInfo().getShopScore() + "分");
				viewHolder.tv_commission.setTextColor(context.getResources().getColor(R.color.text_product_context));
				break;
			case 1:
				viewHolder.tv_commission.setText(material.getSupplierInfo().getTheHighestCommission());
				viewHolder.tv_commission.setTextColor(context.getResources().getColor(R.color.evening_textRed));
				break;
		}

		if (!Util.isEmpty(material.getSupplierInfo().getSellerCount())) {
			viewHolder.tv_seller_count.setVisibility(View.VISIBLE);
			try {
				// A count that is not numeric or does not fit in an int throws here. The catch
				// logs it and shows the count as given.
				// Counts above 9999 are passed through MathUtil.getFormatMoney; smaller ones are
				// shown as is.
				if (Integer.parseInt(material.getSupplierInfo().getSellerCount()) > 9999)
					viewHolder.tv_seller_count.setText(MathUtil.getFormatMoney(material.getSupplierInfo().getSellerCount()) + "人在卖");
				else
					viewHolder.tv_seller_count.setText(material.getSupplierInfo().getSellerCount() + "人在卖");
			}catch (Exception e){
				e.printStackTrace();
				viewHolder.tv_seller_count.setText(material.getSupplierInfo().getSellerCount() + "人在卖");
			}
		} else {
			viewHolder.tv_seller_count.setVisibility(View.GONE);
		}

		// An empty description hides the text differently by style: style 0 keeps its space with
		// INVISIBLE, while style 1 collapses it with GONE.
		if(!Util.isEmpty(material.getSupplierInfo().getShop_desc())){
			viewHolder.tv_shop_introduce.setVisibility(View.VISIBLE);
			viewHolder.tv_shop_introduce.setText(material.getSupplierInfo().getShop_desc());
		}
		else {
			switch (showType) {
				case 0:
					viewHolder.tv_shop_introduce.setVisibility(View.INVISIBLE);
					break;
				case 1:
					viewHolder.tv_shop_introduce.setVisibility(View.GONE);
					break;
			}
		}

		// Uses the same cut-off as the seller count: 12000 goes through MathUtil.getFormatMoney,
		// while 9999 is shown as "9999".
		if (attentionCount > 9999)
			viewHolder.tv_attented_count.setText(MathUtil.getFormatMoney(String.valueOf(attentionCount)));
		else
			viewHolder.tv_attented_count.setText(String.valueOf(attentionCount));
		// The drawable above the count shows whether the shop is followed, and it is set in both
		// branches so a reused row never keeps the old state.
		if(isAttented) {
			viewHolder.tv_attented_count.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.attention_button_sel), null, null);
		}else {
			viewHolder.tv_attented_count.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.attention_button_default), null, null);
		}
		// Stores the row position on the follow button in its tag.
		viewHolder.layout_attention_button.setTag(position);

		// Each bind creates a new listener that holds this row's position, so a reused view never
		// reports the position of its previous item. The action type is the follow button's view
		// id.
		MerchantItemClickListener merchantItemClickListener = new MerchantItemClickListener(this);
		merchantItemClickListener.setPosition(position);
		merchantItemClickListener.setActionType(viewHolder.layout_attention_button.getId());
		viewHolder.layout_attention_button.setOnClickListener(merchantItemClickListener);

		MerchantItemClickListener enterShopListener = new MerchantItemClickListener(this);
		enterShopListener.setPosition(position);
		// The enter-shop view is looked up on each bind instead of when the holder is built. Style
		// 0 uses a Button and style 1 an ImageView, and each view's id becomes the listener's
		// action type.
		switch (showType) {
			case 0:
				viewHolder.btn_enter_shop = (Button) convertView.findViewById(R.id.btn_earn_merchant_merchant_inshop);
				enterShopListener.setActionType(viewHolder.btn_enter_shop.getId());
				viewHolder.btn_enter_shop.setOnClickListener(enterShopListener);
				break;
			case 1:
				viewHolder.img_enter_shop = (ImageView)convertView.findViewById(R.id.img_enter_shop);
				enterShopListener.setActionType(viewHolder.img_enter_shop.getId());
				viewHolder.img_enter_shop.setOnClickListener(enterShopListener);
				break;
		}

		// The bottom footer shows only on the last row of the list, and only when the caller has
		// marked this page as the last one.
		if(isLastPage && position == list.size()-1) {
			viewHolder.layout_full_bottom.setVisibility(View.VISIBLE);
		}else {
			viewHolder.layout_full_bottom.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Rebuilds the goods container for the current showType and returns the same holder it was
	 * given. Empty slots are filled with grey placeholders so the row keeps its shape.
	 */
	private ViewHolder setGoodsView(ViewHolder viewHolder, MaterialInfo material, int position) {

		List<MarketProduct> goodsList = material.getGoodsList();
		if(Screen_Width == 0)
			Screen_Width = context.getResources().getDisplayMetrics().widthPixels;
		if(dpi == 0) {
			dpi = context.getResources().getDisplayMetrics().densityDpi;
			L.e("=====================DPI",""+dpi);
		}

		switch (showType) {
			case 0: {
				goods_cnt = 2;

				// Computed once from the screen height. Above 2300 px it is 105dp; strictly
				// between 1300 and 2000 px it is 115dp; anything else, including 2000–2300, gets
				// 225dp. For example, a 1920 px screen gets 115dp, and every later row shares that
				// value.
				if(Vertical_Height == 0) {
					Vertical_Height = context.getResources().getDisplayMetrics().heightPixels;
					if(Vertical_Height > 2300)
						Vertical_Height = Util.dpToPx(context.getResources(),105f);
					else if(Vertical_Height < 2000 && Vertical_Height > 1300)
						Vertical_Height = Util.dpToPx(context.getResources(),115f);
					else
						Vertical_Height = Util.dpToPx(context.getResources(),225f);
				}

				// Screens at 400 dpi or below give 27% of the width to the goods column, and
				// denser screens give 25%.
				double goodsImgRate;
				if(dpi <= 400)
					goodsImgRate = 0.27;
				else
					goodsImgRate = 0.25;
				L.e("=====================goods_rate", "" + goodsImgRate);
				int relativePadding = Util.dpToPx(context.getResources(), 15f);
				int infoMargin = Util.dpToPx(context.getResources(), 10f);
				// Example: Screen_Width 1080, relativePadding 45 px and infoMargin 30 px give
				// contentWidth 960. At dpi 480 the goods width is 1080×0.25 = 270, leaving an info
				// width of 690.
				double contentWidth = Screen_Width - relativePadding*2 - infoMargin;
				double goodsImgWidth = Screen_Width * goodsImgRate;
				int width = (int) (contentWidth - goodsImgWidth);

				LinearLayout shop_base_info_layout = viewHolder.layout_shop_base_info_v;
				RelativeLayout.LayoutParams info_params = new RelativeLayout.LayoutParams(width, Vertical_Height);
				info_params.setMargins(relativePadding, relativePadding, infoMargin, 0);
				info_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				shop_base_info_layout.setLayoutParams(info_params);

				LinearLayout shop_goods_layout = viewHolder.layout_shop_goods_v;
				shop_goods_layout.setOrientation(LinearLayout.VERTICAL);
				RelativeLayout.LayoutParams goods_params = new RelativeLayout.LayoutParams((int) goodsImgWidth, Vertical_Height);
				goods_params.setMargins(0, relativePadding, relativePadding, 0);
				goods_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				shop_goods_layout.setLayoutParams(goods_params);
				// Clears goods added when the row was last bound, so slots are not stacked on top
				// of the old ones.
				shop_goods_layout.removeAllViewsInLayout();

				for(int i = 0; i < goods_cnt ; ++i) {
					// A slot is a placeholder when the list is shorter than goods_cnt and i is
					// past its end. With one product, slot 0 shows it and slot 1 is grey, each
					// Vertical_Height/2 tall.
					if(goodsList.size() < goods_cnt && i+1 > goodsList.size()) {
						ImageView null_image = new ImageView(context);
						null_image.setBackgroundColor(context.getResources().getColor(R.color.background_7));
						LinearLayout.LayoutParams image_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Vertical_Height/goods_cnt);
						null_image.setLayoutParams(image_params);
						shop_goods_layout.addView(null_image);
					}
					else {
						MarketProduct marketProduct = goodsList.get(i);
						// A product with an empty seller count adds nothing, not even a
						// placeholder, so the column can end up with fewer than goods_cnt
						// children.
						if (!Util.isEmpty(marketProduct.getSellerCount())) {
							VerticalGoodsInfoView goods = new VerticalGoodsInfoView(context);
							LinearLayout.LayoutParams goods_layout_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Vertical_Height/goods_cnt);
							goods.setLayoutParams(goods_layout_params);
							goods_layout_params.weight = 1;
							goods.setGoodsImageRatioByWidth((int) goodsImgWidth,1.0f);
							goods.setSellInfoVisible(false);
							goods.setInfoMargin(0,0,0,Util.dpToPx(context.getResources(), 2));
							goods.setMoneyMargin(0,0,0,0);
							goods.setGoodsInfo(marketProduct);
							goods.setLayoutsLines(2).needShowSeperate(false);
							goods.setGoodsName(marketProduct.getTitle());
							goods.setPrice(marketProduct.getCommission());
							MerchantItemClickListener listener = new MerchantItemClickListener(MerchantAdapter.this);
							listener.setGoodsPosition(i);
							listener.setPosition(position);
							// Action type 3 marks a goods click; the listener also gets the goods
							// index i and the row position.
							listener.setActionType(3);
							goods.setOnClickListener(listener);
							// Screens narrower than 1440 px use 14.5 text for the commission label
							// and price, and wider screens use 16.
							if(Screen_Width < Standard_Screen_Width) {
								goods.setLabelCommissionAttr(14.5f,"#fd6847",0);
								goods.setMoneyViewAttr(14.5f,"#fd6847",14.5f,"#fd6847",14.5f,"#fd6847");
							}
							else {
								goods.setLabelCommissionAttr(16f,"#fd6847",0);
								goods.setMoneyViewAttr(16f,"#fd6847",16f,"#fd6847",16f,"#fd6847");
							}
							shop_goods_layout.addView(goods);
						}
					}
				}
				break;
			}

			case 1: {
				goods_cnt = 3;
				// Horizontal sizing example: Screen_Width 1080 with 54dp = 162 px and 20dp = 60 px
				// gives parentWidth 918, contentWidth 918 − 120 = 798, and 266 px per slot.
				int relativePadding = Util.dpToPx(context.getResources(), 20f);
				int goods_padding = Util.dpToPx(context.getResources(), 10f);
				int parentWidth = (int)Screen_Width - Util.dpToPx(context.getResources(), 54f);
				int contentWidth = parentWidth - relativePadding*2;
				LinearLayout content_layout_h = viewHolder.layout_shop_goods_h;
				RelativeLayout.LayoutParams parent_params = new RelativeLayout.LayoutParams(contentWidth, ViewGroup.LayoutParams.MATCH_PARENT);
				content_layout_h.setLayoutParams(parent_params);
				content_layout_h.removeAllViewsInLayout();

				for(int i = 0; i < goods_cnt ; ++i) {
					if(goodsList.size() < goods_cnt && i+1 > goodsList.size()) {
						ImageView null_image = new ImageView(context);
						null_image.setBackgroundColor(context.getResources().getColor(R.color.background_7));
						LinearLayout.LayoutParams image_params = new LinearLayout.LayoutParams(contentWidth / goods_cnt, ViewGroup.LayoutParams.MATCH_PARENT);
						// Placeholders and goods both get a 10dp right margin and weight 1, so
						// empty and filled slots split the width the same way.
						image_params.setMargins(0, 0, goods_padding, 0);
						image_params.weight = 1;
						null_image.setLayoutParams(image_params);
						content_layout_h.addView(null_image);
					}
					else {
						MarketProduct marketProduct = goodsList.get(i);
						if (!Util.isEmpty(marketProduct.getSellerCount())) {
							VerticalGoodsInfoView goods = new VerticalGoodsInfoView(context);
							LinearLayout.LayoutParams goods_layout_params = new LinearLayout.LayoutParams(contentWidth / goods_cnt, ViewGroup.LayoutParams.MATCH_PARENT);
							goods_layout_params.setMargins(0, 0, goods_padding, 0);
							goods_layout_params.weight = 1;
							goods.setLayoutParams(goods_layout_params);
							goods.setGoodsImageRatioByWidth(contentWidth/goods_cnt,1.0f);
							goods.setSellInfoVisible(false);
							goods.setInfoMargin(0,0,0,Util.dpToPx(context.getResources(), 2));
							goods.setMoneyMargin(0,0,0,0);
							// Narrower screens use 11.5 text for the commission label and 13.5 for
							// the price parts; wider screens use 16 for all of them.
							if (Screen_Width < Standard_Screen_Width) {
								goods.setLabelCommissionAttr(11.5f, "#fd6847", 0);
								goods.setMoneyViewAttr(13.5f, "#fd6847", 13.5f, "#fd6847", 13.5f, "#fd6847");
							}
							else {
								goods.setLabelCommissionAttr(16f, "#fd6847", 0);
								goods.setMoneyViewAttr(16f, "#fd6847", 16f, "#fd6847", 16f, "#fd6847");
							}
							goods.setGoodsInfo(marketProduct);
							goods.setLayoutsLines(2).needShowSeperate(false);
							goods.setGoodsName(marketProduct.getTitle());
							goods.setPrice(marketProduct.getCommission());
							MerchantItemClickListener listener = new MerchantItemClickListener(MerchantAdapter.this);
							listener.setGoodsPosition(i);
							listener.setPosition(position);
							listener.setActionType(3);
							goods.setOnClickListener(listener);
							content_layout_h.addView(goods);
						}
					}
				}
				break;
			}
		}
		return viewHolder;
	}

	/**
	 * Returns changedPosition, which starts at -1 and is not assigned anywhere in this class.
	 */
	public int getChangedPosition(){
		return changedPosition;
	}

	/**
	 * Callback a host can set with setiMerchantCallback, taking a row position and that row's
	 * MaterialInfo.
	 */
	public interface IMerchantCallback {

		void shopAttentionClick(int position, MaterialInfo material);
	}

	/**
	 * Caches row views; which fields get filled depends on the style. Only style 0 fills
	 * layout_shop_goods_v and layout_shop_base_info_v, only style 1 fills layout_shop_goods_h, and
	 * the enter-shop view is filled during each bind.
	 */
	public class ViewHolder {

		public ImageView img_shop_image;
		public TextView tv_shop_name;
		public ShopWithLabelView iv_shop_property;
		public LinearLayout layout_shop_goods_h;
		public LinearLayout layout_shop_goods_v;
		public LinearLayout layout_shop_base_info_v;
		public TextView tv_commission;
		public TextView tv_seller_count;
		public TextView tv_shop_introduce;
		public RelativeLayout layout_attention_button;
		public TextView tv_attented_count;
		public RelativeLayout layout_full_bottom ;
		public ImageView img_enter_shop ;
		public Button btn_enter_shop ;
		/**
		 * Starting every field at null matters because getView tests the style containers for null
		 * to decide whether a recycled row fits.
		 */
		public ViewHolder() {
			img_shop_image = null;
			tv_shop_name = null;
			iv_shop_property = null;
			layout_shop_goods_h = null;
			layout_shop_goods_v = null;
			layout_shop_base_info_v = null;
			tv_commission = null;
			tv_seller_count = null;
			tv_shop_introduce = null;
			layout_attention_button = null;
			tv_attented_count = null;
			layout_full_bottom = null;
			img_enter_shop = null;
			btn_enter_shop = null;
		}
	}

}
