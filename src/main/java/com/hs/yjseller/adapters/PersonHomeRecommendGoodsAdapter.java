/*
 * Shows recommended goods of a personal home page, one item per view, from the MarketProduct list.
 * getView reuses the holder and shelves listener stored on a recycled view and binds them to the
 * product at that position. It then sets the picture, title, price, optional commission, own-goods
 * tag, overseas tag, badge and shelves row. A tap on the shelves button leads through the listener
 * to goodsShelves. goodsShelves marks the product as requesting and swaps the button for a spinner
 * before sending one of three GoodsRestUsage requests. Each request's handler gets the adapter,
 * product and holder so the row can be refreshed. A request kept in currMarketProduct and
 * currViewHolder is sent again by reRequestShelves, which then always clears the pair.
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
 * Recommended goods of a personal home page, in a horizontal list: picture, title, price or
 * commission, and the shelves button when the viewer may distribute the goods.
 */
public class PersonHomeRecommendGoodsAdapter extends PersonHomeAdapter<MarketProduct> {
    /**
     * Product and holder of a shelves request to send again; both must be non-null for
     * reRequestShelves to act.
     */
    MarketProduct currMarketProduct;
    RecommendGoodsViewHolder currViewHolder;

    public PersonHomeRecommendGoodsAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecommendGoodsViewHolder holder;
        RecommendShelvesClickListener shelvesListener;
        // A new view gets its holder and listener stored as tags; the listener's tag key is the
        // shelves button's resource id, which keyed tags require.
        if (convertView == null) {
            holder = new RecommendGoodsViewHolder(this);
            shelvesListener = new RecommendShelvesClickListener(this);
            convertView = inflater.inflate(R.layout.person_home_recommend_goods_item, null);
            holder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.recommend_goods_content);
            holder.bottomLayout = (RelativeLayout) convertView.findViewById(R.id.recommend_goods_bottom);
            holder.actionLayout = (LinearLayout) convertView.findViewById(R.id.recommend_goods_overseas_layout);
            holder.thumbImage = (ImageView) convertView.findViewById(R.id.recommend_goods_img);
            holder.badgeImage = (ImageView) convertView.findViewById(R.id.recommend_goods_badge);
            holder.avatarImage = (CircleImageView) convertView.findViewById(R.id.recommend_goods_overseas_icon);
            holder.titleText = (TextView) convertView.findViewById(R.id.recommend_goods_title);
            holder.priceText = (TextView) convertView.findViewById(R.id.recommend_goods_price);
            holder.salesText = (TextView) convertView.findViewById(R.id.recommend_goods_commission);
            holder.sellerText = (TextView) convertView.findViewById(R.id.recommend_goods_overseas_name);
            holder.statusText = (TextView) convertView.findViewById(R.id.recommend_goods_self_tag);
            holder.shelfImage = (ImageView) convertView.findViewById(R.id.recommend_goods_shelves);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.recommend_goods_progress);
            holder.shelfImage.setOnClickListener(shelvesListener);
            convertView.setTag(holder);
            convertView.setTag(holder.shelfImage.getId(), shelvesListener);
        } else {
            holder = (RecommendGoodsViewHolder) convertView.getTag();
            shelvesListener = (RecommendShelvesClickListener) convertView.getTag(holder.shelfImage.getId());
        }
        MarketProduct product = dataList.get(position);
        // The listener is rebound on each call so a tap on a recycled view acts on the product now
        // shown.
        shelvesListener.bind(holder, product);
        // Drawable and spinner are reset from this product's flags, because a recycled view still
        // shows the last item's state.
        switchShelvesState(product, holder);
        switchRequestState(product, holder);
        ImageLoaderUtil.displayImage(context, product.getIndex_image(), holder.thumbImage, getDisplayImageOptions());
        holder.titleText.setText(product.getTitle());
        ImageLoaderUtil.displayGoodsTagImage(context, holder.titleText, product.getTitle(), product.getTagImgUrlList());
        // The price is always shown, while the commission beside it may be hidden.
        holder.priceText.setText("￥ " + product.getFormatSalePrice());
        // commission only when positive, for other goods or own goods of a master
        if (product.getCommissionFloat() > 0 && ((shopRelations == Shop.ShopRelations.MASTER && product.isSelfGoods()) || !product.isSelfGoods())) {
            holder.salesText.setText("佣金 ￥ " + product.getFormatGoodsCommission());
            holder.salesText.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the price row's layout the same whether or not
            // commission shows.
            holder.salesText.setVisibility(View.INVISIBLE);
        }
        holder.statusText.setVisibility(product.isSelfGoods() ? View.VISIBLE : View.GONE);
        // The overseas layout needs goods that are not the viewer's own, of the global-buy type,
        // with both a tag name and a tag url.
        if (!product.isSelfGoods() && product.isGlobalBuysGoodsType() && !Util.isEmpty(product.getOverseasTagName()) && !Util.isEmpty(product.getOverseasTagUrl())) {
            ImageLoaderUtil.displayGoodsForeignLay(context, product.isGlobalBuysGoodsType(), holder.actionLayout, holder.sellerText, holder.avatarImage, product.getOverseasTagName(), product.getOverseasTagUrl(), getDisplayImageOptions());
            holder.actionLayout.setVisibility(View.VISIBLE);
        } else {
            holder.actionLayout.setVisibility(View.GONE);
        }
        holder.badgeImage.setVisibility(product.isRecommend() ? View.VISIBLE : View.INVISIBLE);
        // The bottom shelves row needs both the adapter-wide flag and the product's permission to
        // distribute.
        holder.bottomLayout.setVisibility(isShowShelvesBtn && product.isCanDistributor() ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /**
     * The down-shelves icon marks agented goods on the shelves, the case in which goodsShelves
     * takes goods down.
     */
    final void switchShelvesState(MarketProduct product, RecommendGoodsViewHolder holder) {
        holder.shelfImage.setImageDrawable(product.isAgentStatus() && product.isShelvesStatus() ? downShelvesDrawable : upShelvesDrawable);
    }

    /**
     * INVISIBLE keeps the button's space while the spinner shows, so the bottom row keeps its
     * size.
     */
    final void switchRequestState(MarketProduct product, RecommendGoodsViewHolder holder) {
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
    final void goodsShelves(MarketProduct product, RecommendGoodsViewHolder holder) {
        // Setting requesting before the call makes repeated taps during a request do nothing; this
        // method never resets the flag.
        if (!product.isRequesting()) {
            product.setRequesting(true);
            switchRequestState(product, holder);
            if (product.isAgentStatus() && product.isShelvesStatus()) {
                // The down-shelves reply is parsed as a list of strings, using the type the token
                // subclass captures.
                GoodsRestUsage.downShelves(product.getWk_itemid(), context, new RecommendDownShelvesHandler(this, product, new StringListTypeToken3(this).getType(), holder));
            } else if (product.isAgentStatus()) {
                GoodsRestUsage.upShelves(context, product.getWk_itemid(), "normal", "1", new RecommendUpShelvesHandler(this, product, MarketProduct.class, holder));
            } else {
                // Goods not agented yet are taken from the master shop identified by masterShopId.
                GoodsRestUsage.upShelvesMasterGoods(context, masterShopId, product.getWk_itemid(), new RecommendUpShelvesAuthHandler(this, product, MarketProduct.class, holder, product));
            }
        }
    }

    @Override
    public boolean reRequestShelves() {
        // goodsShelves still skips a product that is already requesting. The pair is cleared in
        // every case, so a stored request is sent again at most once.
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
