/*
 * Shows every goods item of one category in a grid of two per row, each with a button to put the
 * goods on or take them off the shelves. getView inflates a row or reuses a recycled one, pads it
 * by column, then fills it from the MarketProduct at that position. It also hands the row's holder
 * and product to the click listeners stored on the view. A shelves request goes through
 * goodsShelves, which marks the product as requesting, shows the spinner and picks one of three
 * GoodsRestUsage calls; each call's handler gets the adapter, product and holder. A request held
 * in currMarketProduct and currViewHolder is sent again by reRequestShelves at most once, because
 * the pair is always cleared afterwards.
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

/**
 * All goods of one category of a personal home page, two to a row, each with its shelves button;
 * laid out like the uncategorized goods grid.
 */
public class PersonHomeCategoryMoreGoodsAdapter extends PersonHomeAdapter<MarketProduct> {
    /**
     * Product and holder of a shelves request to send again; reRequestShelves uses them only when
     * both are non-null.
     */
    MarketProduct currMarketProduct;
    CategoryGoodsViewHolder3 currViewHolder;

    public PersonHomeCategoryMoreGoodsAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryGoodsViewHolder3 holder;
        ShelvesClickListener2 shelvesListener;
        GoodsDetailClickListener goodsClick;
        // A new row gets its own holder and listeners, stored on the view, so a recycled row
        // reuses those objects and only rebinds data.
        if (convertView == null) {
            holder = new CategoryGoodsViewHolder3(this);
            shelvesListener = new ShelvesClickListener2(this);
            goodsClick = new GoodsDetailClickListener(this);
            convertView = inflater.inflate(R.layout.home_personal_goods_item, null);
            holder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.home_personal_goods_item_layout_up);
            holder.actionLayout = (RelativeLayout) convertView.findViewById(R.id.home_personal_goods_item_layout_down);
            holder.tagLayout = (LinearLayout) convertView.findViewById(R.id.home_person_goods_item_layout_new_btns);
            holder.thumbImage = (ImageView) convertView.findViewById(R.id.home_person_goods_item_img);
            holder.shelvesIcon = (ImageView) convertView.findViewById(R.id.home_person_goods_item_tags);
            holder.shelfImage = (ImageView) convertView.findViewById(R.id.home_person_goods_item_tag);
            holder.avatarImage = (CircleImageView) convertView.findViewById(R.id.home_person_goods_item_img_new_icon);
            holder.titleText = (TextView) convertView.findViewById(R.id.home_person_goods_item_price);
            holder.sellerText = (TextView) convertView.findViewById(R.id.home_person_goods_item_title_new);
            holder.priceText = (TextView) convertView.findViewById(R.id.home_personal_goods_item_message_stock);
            holder.stockText = (TextView) convertView.findViewById(R.id.home_personal_goods_item_message_agent);
            holder.salesText = (TextView) convertView.findViewById(R.id.home_personal_goods_item_message_shelves);
            holder.statusText = (TextView) convertView.findViewById(R.id.home_personal_goods_item_message_count);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);
            holder.badgeImage = (ImageView) convertView.findViewById(R.id.home_person_goods_item_badge);
            holder.contentLayout.setOnClickListener(goodsClick);
            holder.shelfImage.setOnClickListener(shelvesListener);
            convertView.setTag(holder);
            // Each listener is stored under the id of the view it listens on, and the recycled
            // branch reads it back with the same key; keyed tags must be resource ids, which these
            // are.
            convertView.setTag(holder.shelfImage.getId(), shelvesListener);
            convertView.setTag(holder.contentLayout.getId(), goodsClick);
        } else {
            holder = (CategoryGoodsViewHolder3) convertView.getTag();
            shelvesListener = (ShelvesClickListener2) convertView.getTag(holder.shelfImage.getId());
            goodsClick = (GoodsDetailClickListener) convertView.getTag(holder.contentLayout.getId());
        }
        // the two image columns leave three equal gaps, as in the uncategorized grid
        if (space == 0 && parent.getMeasuredWidth() > 0) {
            spaceTotal = parent.getMeasuredWidth() - holder.thumbImage.getLayoutParams().width * 2;
            space = spaceTotal / 3;
        }
        // Even positions are left column and odd positions right column. With spaceTotal 60 and
        // space 20, even rows get left padding 20 and odd rows get 20 - (30 - 20) = 10; the bottom
        // padding is always space.
        holder.contentLayout.setPadding(position % 2 == 0 ? space : space - (spaceTotal / 2 - space), 0, 0, space);
        MarketProduct product = dataList.get(position);
        // Recycled views keep the previous row's drawable and spinner, so both are reset from this
        // product's flags on every bind.
        switchShelvesState(product, holder);
        switchRequestState(product, holder);
        goodsClick.setProduct(product);
        // Binding on every call makes a tap on a recycled row act on the product now shown, not
        // the one it first held.
        shelvesListener.bind(holder, product);
        ImageLoaderUtil.displayImage(context, product.getIndex_image(), holder.thumbImage, getDisplayImageOptions());
        // Commission appears only when it is positive and the goods are either someone else's or
        // the viewer's own as MASTER. In that case price and commission sit in three views;
        // otherwise the price alone goes to stockText. INVISIBLE keeps each view's space in the
        // layout.
        if (product.getCommissionFloat() > 0 && ((shopRelations == Shop.ShopRelations.MASTER && product.isSelfGoods()) || !product.isSelfGoods())) {
            holder.statusText.setVisibility(View.VISIBLE);
            holder.salesText.setVisibility(View.VISIBLE);
            holder.priceText.setVisibility(View.VISIBLE);
            holder.priceText.setText("￥ " + product.getFormatSalePrice());
            holder.statusText.setText("佣金");
            holder.salesText.setText("￥ " + product.getFormatGoodsCommission());
            holder.stockText.setVisibility(View.INVISIBLE);
        } else {
            holder.statusText.setVisibility(View.INVISIBLE);
            holder.salesText.setVisibility(View.INVISIBLE);
            holder.priceText.setVisibility(View.INVISIBLE);
            holder.stockText.setText("￥ " + product.getFormatSalePrice());
            holder.stockText.setVisibility(View.VISIBLE);
        }
        // Own goods show the shelves icon. The overseas tag appears only for other goods of the
        // global-buy type that have both a tag name and a tag url; in every other case both are
        // hidden.
        if (product.isSelfGoods()) {
            holder.shelvesIcon.setVisibility(View.VISIBLE);
            holder.tagLayout.setVisibility(View.GONE);
        } else if (product.isGlobalBuysGoodsType() && !Util.isEmpty(product.getOverseasTagName()) && !Util.isEmpty(product.getOverseasTagUrl())) {
            ImageLoaderUtil.displayGoodsForeignLay(context, product.isGlobalBuysGoodsType(), holder.tagLayout, holder.sellerText, holder.avatarImage, product.getOverseasTagName(), product.getOverseasTagUrl(), getDisplayImageOptions());
            holder.shelvesIcon.setVisibility(View.GONE);
            holder.tagLayout.setVisibility(View.VISIBLE);
        } else {
            holder.shelvesIcon.setVisibility(View.GONE);
            holder.tagLayout.setVisibility(View.GONE);
        }
        holder.titleText.setText(product.getTitle());
        ImageLoaderUtil.displayGoodsTagImage(context, holder.titleText, product.getTitle(), product.getTagImgUrlList());
        holder.badgeImage.setVisibility(product.isRecommend() ? View.VISIBLE : View.INVISIBLE);
        // The shelves row needs both the adapter-wide flag and the product's permission to
        // distribute.
        holder.actionLayout.setVisibility(isShowShelvesBtn && product.isCanDistributor() ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /**
     * The down-shelves icon marks agented goods on the shelves, the same case in which
     * goodsShelves sends downShelves.
     */
    final void switchShelvesState(MarketProduct product, CategoryGoodsViewHolder3 holder) {
        holder.shelfImage.setImageDrawable(product.isAgentStatus() && product.isShelvesStatus() ? downShelvesDrawable : upShelvesDrawable);
    }

    /**
     * While a request is in flight the spinner takes the button's place, and INVISIBLE keeps the
     * button's space so the row does not shift.
     */
    final void switchRequestState(MarketProduct product, CategoryGoodsViewHolder3 holder) {
        if (product.isRequesting()) {
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.shelfImage.setVisibility(View.INVISIBLE);
        } else {
            holder.progressBar.setVisibility(View.GONE);
            holder.shelfImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Agent goods on shelves go down, agent goods off shelves go up, other goods are agented from
     * the master shop. Does nothing while the product has a request in flight.
     */
    final void goodsShelves(MarketProduct product, CategoryGoodsViewHolder3 holder) {
        // The requesting flag is set before the call, so a second tap during the request does
        // nothing; this method never clears the flag.
        if (!product.isRequesting()) {
            product.setRequesting(true);
            switchRequestState(product, holder);
            if (product.isAgentStatus() && product.isShelvesStatus()) {
                // The down-shelves reply is read as a list of strings, using the type captured by
                // the token subclass.
                GoodsRestUsage.downShelves(product.getWk_itemid(), context, new PersonHomeCategoryMoreGoodsShelvesDownHandler(this, product, new MoreGoodsStringListTypeToken(this).getType(), holder));
            } else if (product.isAgentStatus()) {
                GoodsRestUsage.upShelves(context, product.getWk_itemid(), "normal", "1", new PersonHomeCategoryMoreGoodsShelvesUpHandler(this, product, MarketProduct.class, holder));
            } else {
                // Goods not yet agented are taken from the master shop through masterShopId.
                GoodsRestUsage.upShelvesMasterGoods(context, masterShopId, product.getWk_itemid(), new PersonHomeCategoryUpShelvesHandler(this, product, MarketProduct.class, holder, product));
            }
        }
    }

    @Override
    public boolean reRequestShelves() {
        // goodsShelves may still do nothing if the product is already requesting. The pair is
        // cleared either way, so a stored request is sent again at most once.
        boolean re = currMarketProduct != null && currViewHolder != null;
        if (re) {
            goodsShelves(currMarketProduct, currViewHolder);
        }
        clearRequest();
        return re;
    }

    @Override
    public void clearRequest() {
        currMarketProduct = null;
        currViewHolder = null;
    }
}
