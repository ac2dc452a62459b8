/*
 * Binds MarketProduct items into the cells of a two-column grid, showing price or commission, an
 * overseas tag row, a recommend badge and a shelves toggle icon. getView reuses each recycled
 * cell's holder and its two click listeners, which are kept in view tags, and points them at the
 * current product on every bind. goodsShelves sends one of three shelf requests, chosen from the
 * agent and shelves flags. It marks the product as requesting, so a progress bar replaces the
 * toggle icon. currViewHolder and currMarketProduct hold one pending request, which
 * reRequestShelves replays once and clearRequest drops.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonHomeUnCategoryGoodsAdapter extends PersonHomeAdapter<MarketProduct>{

	/**
	 * Pending shelves target, paired with currMarketProduct. reRequestShelves replays a request
	 * only when both fields are non-null.
	 */
	PersonHomeGoodsHolder currViewHolder;
	MarketProduct currMarketProduct;
	
	public PersonHomeUnCategoryGoodsAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PersonHomeGoodsHolder holder;
		ShelvesClickListener3 shelvesListener;
		PersonHomeGoodsClickListener goodsClick;
		if (convertView == null) {
			// The holder and both listeners are created only for a new cell. Recycled cells get
			// them back from the tags below, so no listener is allocated per bind.
			holder = new PersonHomeGoodsHolder(this);
			shelvesListener = new ShelvesClickListener3(this);
			goodsClick = new PersonHomeGoodsClickListener(this);
			convertView = inflater.inflate(R.layout.home_personal_goods_item, null);
			holder.layoutUp = (RelativeLayout) convertView.findViewById(R.id.home_personal_goods_item_layout_up);
			holder.layoutDown = (RelativeLayout) convertView.findViewById(R.id.home_personal_goods_item_layout_down);
			holder.layoutButtons = (LinearLayout) convertView.findViewById(R.id.home_person_goods_item_layout_new_btns);
			holder.imgGoods = (ImageView) convertView.findViewById(R.id.home_person_goods_item_img);
			holder.imgStatus = (ImageView) convertView.findViewById(R.id.home_person_goods_item_tags);
			holder.imgTag = (ImageView) convertView.findViewById(R.id.home_person_goods_item_tag);
			holder.imgAvatar = (CircleImageView) convertView.findViewById(R.id.home_person_goods_item_img_new_icon);
			holder.textPrice = (TextView) convertView.findViewById(R.id.home_person_goods_item_price);
			holder.textTitle = (TextView) convertView.findViewById(R.id.home_person_goods_item_title_new);
			holder.textStock = (TextView) convertView.findViewById(R.id.home_personal_goods_item_message_stock);
			holder.textAgent = (TextView) convertView.findViewById(R.id.home_personal_goods_item_message_agent);
			holder.textShelves = (TextView) convertView.findViewById(R.id.home_personal_goods_item_message_shelves);
			holder.textCount = (TextView) convertView.findViewById(R.id.home_personal_goods_item_message_count);
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);
			holder.imgBadge = (ImageView) convertView.findViewById(R.id.home_person_goods_item_badge);
			holder.layoutUp.setOnClickListener(goodsClick);
			holder.imgTag.setOnClickListener(shelvesListener);
			convertView.setTag(holder);
			// Keyed tags use the views' own resource ids as keys. Android requires such keys to be
			// application resource ids and rejects any other int.
			convertView.setTag(holder.imgTag.getId(), shelvesListener);
			convertView.setTag(holder.layoutUp.getId(), goodsClick);
		} else {
			holder = (PersonHomeGoodsHolder) convertView.getTag();
			shelvesListener = (ShelvesClickListener3) convertView.getTag(holder.imgTag.getId());
			goodsClick = (PersonHomeGoodsClickListener) convertView.getTag(holder.layoutUp.getId());
		}
		// width left over by the two image columns, split into three gaps
		if (space == 0 && parent.getMeasuredWidth() > 0) {
			// These are computed once, while space is still 0 and the parent has been measured.
			// Example: parent 720 px and image width 300 px give spaceTotal 120 and space 40.
			spaceTotal = parent.getMeasuredWidth() - (holder.imgGoods.getLayoutParams().width * 2);
			space = (parent.getMeasuredWidth() - (holder.imgGoods.getLayoutParams().width * 2)) / 3;
		} 
		// Even positions are the left column and odd positions the right, which assumes exactly
		// two columns. With spaceTotal 120 and space 40, leSpace is 20, so left cells pad 40 px on
		// the left and right cells pad 20 px. Both pad space at the bottom.
		if (position % 2 == 0) {
			holder.layoutUp.setPadding(space, 0, 0, space);
		} else {
			int leSpace = (spaceTotal / 2) - space;
			holder.layoutUp.setPadding(space - leSpace, 0, 0, space);
		}
		MarketProduct marketProduct = dataList.get(position);
		// Icon and spinner state are set from the product's flags on every bind, so a recycled
		// cell never shows the previous item's request state.
		switchShelvesState(marketProduct, holder);
		switchRequestState(marketProduct, holder);
		// The reused listeners are pointed at this row's product, so a click acts on the item now
		// shown and not on the one the cell held before recycling.
		goodsClick.setProduct(marketProduct);
		shelvesListener.setTarget(holder, marketProduct);
		ImageLoaderUtil.displayImage(context, marketProduct.getIndex_image(), holder.imgGoods, getDisplayImageOptions());
		// This is true when commission is above 0 and the product is not self goods, or the shop
		// relation is MASTER. In that case textStock shows the sale price and textShelves the
		// commission. Otherwise only textAgent shows the sale price.
		if (marketProduct.getCommissionFloat() > 0 && ((shopRelations == Shop.ShopRelations.MASTER && marketProduct.isSelfGoods()) || !marketProduct.isSelfGoods())) {
			holder.textCount.setVisibility(View.VISIBLE);
			holder.textShelves.setVisibility(View.VISIBLE);
			holder.textStock.setText("￥ " + marketProduct.getFormatSalePrice());
			holder.textStock.setVisibility(View.VISIBLE);
			holder.textCount.setText("佣金");
			holder.textShelves.setText("￥ " + marketProduct.getFormatGoodsCommission());
			holder.textShelves.setVisibility(View.VISIBLE);
			holder.textAgent.setVisibility(View.INVISIBLE);
		} else {
			holder.textCount.setVisibility(View.INVISIBLE);
			holder.textShelves.setVisibility(View.INVISIBLE);
			holder.textAgent.setText("￥ " + marketProduct.getFormatSalePrice());
			holder.textAgent.setVisibility(View.VISIBLE);
			holder.textStock.setVisibility(View.INVISIBLE);
		}
		// Self goods always hide the button row. Other goods show the overseas row only when they
		// are global-buys type and have both a tag name and a tag URL.
		if (marketProduct.isSelfGoods()) {
			holder.imgStatus.setVisibility(View.VISIBLE);
			holder.layoutButtons.setVisibility(View.GONE);
		} else {
			if(marketProduct.isGlobalBuysGoodsType() && !Util.isEmpty(marketProduct.getOverseasTagName()) && !Util.isEmpty(marketProduct.getOverseasTagUrl())){
            	ImageLoaderUtil.displayGoodsForeignLay(context, marketProduct.isGlobalBuysGoodsType(), holder.layoutButtons, holder.textTitle, holder.imgAvatar, marketProduct.getOverseasTagName(), marketProduct.getOverseasTagUrl(), getDisplayImageOptions());
            	holder.imgStatus.setVisibility(View.GONE);
    			holder.layoutButtons.setVisibility(View.VISIBLE);
            }else{
            	holder.layoutButtons.setVisibility(View.GONE);
    			holder.imgStatus.setVisibility(View.GONE);
            }
		}
		// textPrice receives the title. displayGoodsTagImage is then given the same view, title
		// and tag image list.
		holder.textPrice.setText(marketProduct.getTitle());
		ImageLoaderUtil.displayGoodsTagImage(context, holder.textPrice, marketProduct.getTitle(), marketProduct.getTagImgUrlList());
		if (marketProduct.isRecommend()) {
			holder.imgBadge.setVisibility(View.VISIBLE);
		} else {
			holder.imgBadge.setVisibility(View.INVISIBLE);
		}
		// The lower shelves layout is visible only when the adapter shows shelves buttons and the
		// product can be distributed.
		if(isShowShelvesBtn){
			if(!marketProduct.isCanDistributor()){
				holder.layoutDown.setVisibility(View.GONE);
			}else{
				holder.layoutDown.setVisibility(View.VISIBLE);
			}
		}else{
			holder.layoutDown.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * The down icon is used exactly when goodsShelves would take its downShelves branch, meaning
	 * agent status and on-shelf are both true. Every other case gets the up icon.
	 */
	final void switchShelvesState(MarketProduct marketProduct, PersonHomeGoodsHolder holder) {
		if (marketProduct.isAgentStatus() && marketProduct.isShelvesStatus()) {
			holder.imgTag.setImageDrawable(downShelvesDrawable);
		} else {
			holder.imgTag.setImageDrawable(upShelvesDrawable);
		}
	}
	
	/**
	 * INVISIBLE keeps imgTag's space while the spinner shows, so the cell layout does not shift
	 * during a request.
	 */
	final void switchRequestState(MarketProduct marketProduct, PersonHomeGoodsHolder holder) {
		if (marketProduct.isRequesting()) {
			holder.progressBar.setVisibility(View.VISIBLE);
			holder.imgTag.setVisibility(View.INVISIBLE);
		} else {
			holder.progressBar.setVisibility(View.GONE);
			holder.imgTag.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public boolean reRequestShelves() {
		boolean re = false;
		if (currViewHolder != null && currMarketProduct != null) {
			goodsShelves(currMarketProduct, currViewHolder);
			currMarketProduct = null;
			currViewHolder = null;
			re = true;
		} else {
			currMarketProduct = null;
			currViewHolder = null;
		}
		return re;
	}

	@Override
	public void clearRequest() {
		currMarketProduct = null;
		currViewHolder = null;
	}
	
	/**
	 * Nothing is sent while a request is already running, so repeated taps do not send duplicate
	 * requests. The requesting flag and spinner are set before the call. Agent and on-shelf calls
	 * downShelves. Agent and off-shelf calls upShelves. Any non-agent product calls
	 * upShelvesMasterGoods with masterShopId.
	 */
	final void goodsShelves(MarketProduct marketProduct, PersonHomeGoodsHolder holder) {
		if (!marketProduct.isRequesting()) {
			marketProduct.setRequesting(true);
			switchRequestState(marketProduct, holder);
			if (marketProduct.isAgentStatus() && marketProduct.isShelvesStatus()) {
				GoodsRestUsage.downShelves(marketProduct.getWk_itemid(), context, new UnCategoryDownShelvesHandler(this, marketProduct, new UnCategoryStringListTypeToken(this).getType(), holder));
			} else if (marketProduct.isAgentStatus() && !marketProduct.isShelvesStatus()) {
				GoodsRestUsage.upShelves(context, marketProduct.getWk_itemid(), "normal", "1", new UnCategoryUpShelvesHandler(this, marketProduct, MarketProduct.class, holder));
			} else {
				GoodsRestUsage.upShelvesMasterGoods(context, masterShopId, marketProduct.getWk_itemid(), new ShelvesUpHandler(this, marketProduct, MarketProduct.class, holder, marketProduct));
			}
		}
	}
}
