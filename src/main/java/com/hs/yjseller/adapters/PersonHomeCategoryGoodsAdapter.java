/*
 * Builds each row from dataList, reusing a recycled row view with its tagged holder and more-click
 * listener, then refills the row's flow layout with a newly inflated goods view for each product.
 * Each goods view gets its own goods click listener and a shelves listener bound to its holder and
 * product; goodsShelves sends the matching shelves request while switchRequestState swaps the
 * button for a progress bar. The shop relation, master shop id and shelves-button flag set through
 * the base class are read as each goods view is built. currMarketProduct and currGoodsDetailItem
 * hold one pending shelves action, which reRequestShelves replays once and then clears.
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
import com.hs.yjseller.entities.CategoryInfo;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One row per category of a personal home page: the category name and goods count, a "more" link
 * to the whole category, and the category's goods two to a line, each with its shelves button.
 * categoryLists holds every category of the shop; dataList holds the rows whose goods are loaded.
 */
public class PersonHomeCategoryGoodsAdapter extends PersonHomeAdapter<CategoryInfo> {
    /**
     * Returned by reference from getCategoryLists, so callers fill and change this very list.
     */
    private final List<CategoryInfo> categoryLists = new ArrayList<CategoryInfo>();
    private int totalCategoryCount;
    /**
     * Together with currGoodsDetailItem, one goods action held for reRequestShelves; a replay
     * happens only when both are non-null.
     */
    MarketProduct currMarketProduct;
    PersonHomeCategoryGoodsViewHolder currGoodsDetailItem;

    public PersonHomeCategoryGoodsAdapter(Activity activity) {
        super(activity);
    }

    public List<CategoryInfo> getCategoryLists() {
        return categoryLists;
    }

    public void setTotalCategoryCount(int totalCategoryCount) {
        this.totalCategoryCount = totalCategoryCount;
    }

    /**
     * Recycled rows carry the view holder as their plain tag and the more-click listener as a tag
     * keyed by the header's view id, so both come back without new lookups or allocations.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PersonHomeCategoryViewHolder holder;
        CategoryMoreClickListener moreListener;
        if (convertView == null) {
            holder = new PersonHomeCategoryViewHolder(this);
            moreListener = new CategoryMoreClickListener(this);
            convertView = inflater.inflate(R.layout.person_home_category_item, null);
            holder.headerLayout = (RelativeLayout) convertView.findViewById(R.id.person_home_category_header);
            holder.footerLayout = (RelativeLayout) convertView.findViewById(R.id.person_home_category_title_layout);
            holder.titleText = (TextView) convertView.findViewById(R.id.person_home_category_title);
            holder.countText = (TextView) convertView.findViewById(R.id.person_home_category_count);
            holder.moreText = (TextView) convertView.findViewById(R.id.person_home_category_more);
            holder.bodyLayout = (RelativeLayout) convertView.findViewById(R.id.person_home_category_body);
            holder.flowLayout = (FlowLayout) convertView.findViewById(R.id.person_home_category_flow);
            holder.headerLayout.setOnClickListener(moreListener);
            convertView.setTag(holder);
            // Keyed tags need a resource id as key; the header's id is used again as that key when
            // the listener is read back.
            convertView.setTag(holder.headerLayout.getId(), moreListener);
        } else {
            holder = (PersonHomeCategoryViewHolder) convertView.getTag();
            moreListener = (CategoryMoreClickListener) convertView.getTag(holder.headerLayout.getId());
        }
        CategoryInfo info = dataList.get(position);
        // The reused listener is pointed at this row's category, so a tap acts on the category now
        // shown rather than the one the row showed before.
        moreListener.setCategory(info);
        holder.titleText.setText(info.getCategory_name());
        holder.countText.setText("(" + info.getGoods_sum() + ")");
        // the "更多" row of uncategorized goods has no category page to open
        holder.moreText.setVisibility(Util.isEmpty(info.getCategory_id()) ? View.GONE : View.VISIBLE);
        // With an empty category id the header also ignores taps, matching the hidden more link.
        holder.headerLayout.setClickable(!Util.isEmpty(info.getCategory_id()));
        holder.footerLayout.getViewTreeObserver().addOnPreDrawListener(new CategoryTitleLayoutListener(this, holder, info));
        // A reused row still holds the previous category's goods, so they are removed before this
        // category's are added.
        holder.flowLayout.removeAllViews();
        // Two goods per line: each takes half the parent's measured width, e.g. 720 px gives 360
        // px each; a parent not yet measured gives 0.
        int itemWidth = parent.getMeasuredWidth() / 2;
        for (MarketProduct product : info.getMarketProducts()) {
            holder.flowLayout.addView(getGoodsView(product, itemWidth), new FlowLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return convertView;
    }

    /**
     * Inflates a new goods view for every product and never reuses one, so the visibility changes
     * made below never need undoing.
     */
    private View getGoodsView(MarketProduct product, int itemWidth) {
        PersonHomeCategoryGoodsViewHolder holder = new PersonHomeCategoryGoodsViewHolder(this);
        View view = inflater.inflate(R.layout.home_personal_goods_item, null);
        holder.contentLayout = (RelativeLayout) view.findViewById(R.id.home_personal_goods_item_layout_up);
        holder.rootLayout = (RelativeLayout) view.findViewById(R.id.home_personal_goods_item_layout_down);
        holder.actionsLayout = (LinearLayout) view.findViewById(R.id.home_person_goods_item_layout_new_btns);
        holder.productImage = (ImageView) view.findViewById(R.id.home_person_goods_item_img);
        holder.statusImage = (ImageView) view.findViewById(R.id.home_person_goods_item_tags);
        holder.shelvesImage = (ImageView) view.findViewById(R.id.home_person_goods_item_tag);
        holder.avatar = (CircleImageView) view.findViewById(R.id.home_person_goods_item_img_new_icon);
        holder.nameText = (TextView) view.findViewById(R.id.home_person_goods_item_price);
        holder.tagText = (TextView) view.findViewById(R.id.home_person_goods_item_title_new);
        holder.priceText = (TextView) view.findViewById(R.id.home_personal_goods_item_message_stock);
        holder.stockText = (TextView) view.findViewById(R.id.home_personal_goods_item_message_agent);
        holder.salesText = (TextView) view.findViewById(R.id.home_personal_goods_item_message_shelves);
        holder.countText = (TextView) view.findViewById(R.id.home_personal_goods_item_message_count);
        holder.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        holder.agentImage = (ImageView) view.findViewById(R.id.home_person_goods_item_badge);

        PersonHomeGoodsClickListener goodsClick = new PersonHomeGoodsClickListener(this);
        goodsClick.setProduct(product);
        holder.contentLayout.setOnClickListener(goodsClick);
        GoodsShelvesClickListener shelvesListener = new GoodsShelvesClickListener(this);
        shelvesListener.bind(holder, product);
        holder.shelvesImage.setOnClickListener(shelvesListener);

        // the image column is centred in half of the row
        int space = (itemWidth - holder.productImage.getLayoutParams().width) / 2;
        holder.contentLayout.setPadding(space > 0 ? space : 0, 0, 0, 0);
        // Button face and progress state come from the product itself, so a product whose request
        // is still in flight shows the progress bar.
        switchShelvesState(product, holder);
        switchRequestState(product, holder);
        ImageLoaderUtil.displayImage(context, product.getIndex_image(), holder.productImage, getDisplayImageOptions());
        // commission as in the uncategorized grid: positive, and either other goods or own goods of a master
        if (product.getCommissionFloat() > 0 && ((shopRelations == Shop.ShopRelations.MASTER && product.isSelfGoods()) || !product.isSelfGoods())) {
            holder.priceText.setText("￥ " + product.getFormatSalePrice());
            holder.countText.setText("佣金");
            holder.salesText.setText("￥ " + product.getFormatGoodsCommission());
            holder.stockText.setVisibility(View.INVISIBLE);
        } else {
            holder.countText.setVisibility(View.INVISIBLE);
            holder.salesText.setVisibility(View.INVISIBLE);
            holder.priceText.setVisibility(View.INVISIBLE);
            holder.stockText.setText("￥ " + product.getFormatSalePrice());
        }
        holder.statusImage.setVisibility(product.isSelfGoods() ? View.VISIBLE : View.GONE);
        // The overseas tag line appears only for other shops' global-buy goods that have both a
        // tag name and a tag image URL.
        if (!product.isSelfGoods() && product.isGlobalBuysGoodsType() && !Util.isEmpty(product.getOverseasTagName()) && !Util.isEmpty(product.getOverseasTagUrl())) {
            ImageLoaderUtil.displayGoodsForeignLay(context, product.isGlobalBuysGoodsType(), holder.actionsLayout, holder.tagText, holder.avatar, product.getOverseasTagName(), product.getOverseasTagUrl(), getDisplayImageOptions());
            holder.actionsLayout.setVisibility(View.VISIBLE);
        } else {
            holder.actionsLayout.setVisibility(View.GONE);
        }
        holder.nameText.setText(product.getTitle());
        ImageLoaderUtil.displayGoodsTagImage(context, holder.nameText, product.getTitle(), product.getTagImgUrlList());
        holder.agentImage.setVisibility(product.isRecommend() ? View.VISIBLE : View.INVISIBLE);
        // The shelves row shows only when the adapter is told to show shelves buttons and the
        // product allows distribution.
        holder.rootLayout.setVisibility(isShowShelvesBtn && product.isCanDistributor() ? View.VISIBLE : View.GONE);
        return view;
    }

    /**
     * Agent goods already on shelves show the down face, since a tap takes them down; every other
     * case shows the up face.
     */
    final void switchShelvesState(MarketProduct product, PersonHomeCategoryGoodsViewHolder holder) {
        holder.shelvesImage.setImageDrawable(product.isAgentStatus() && product.isShelvesStatus() ? downShelvesDrawable : upShelvesDrawable);
    }

    /**
     * INVISIBLE keeps the button's place in the layout during a request; the progress bar is GONE
     * otherwise.
     */
    final void switchRequestState(MarketProduct product, PersonHomeCategoryGoodsViewHolder holder) {
        if (product.isRequesting()) {
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.shelvesImage.setVisibility(View.INVISIBLE);
        } else {
            holder.progressBar.setVisibility(View.GONE);
            holder.shelvesImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Agent goods on shelves go down, agent goods off shelves go up, other goods are agented from
     * the master shop. Does nothing while the product has a request in flight.
     */
    final void goodsShelves(MarketProduct product, PersonHomeCategoryGoodsViewHolder holder) {
        if (!product.isRequesting()) {
            // The flag is set before any request starts, so further taps do nothing while it stays
            // true; the switch then shows the progress bar at once.
            product.setRequesting(true);
            switchRequestState(product, holder);
            if (product.isAgentStatus() && product.isShelvesStatus()) {
                GoodsRestUsage.downShelves(product.getWk_itemid(), context, new PersonHomeCategoryGoodsShelvesDownHandler(this, product, new StringListTypeToken2(this).getType(), holder));
            } else if (product.isAgentStatus()) {
                // Agent goods that are off shelves are put back up; the response handler is given
                // the product and holder to update.
                GoodsRestUsage.upShelves(context, product.getWk_itemid(), "normal", "1", new PersonHomeCategoryGoodsShelvesUpHandler(this, product, MarketProduct.class, holder));
            } else {
                // Goods the shop does not yet agent are taken from the master shop, so
                // masterShopId must be set before this branch runs.
                GoodsRestUsage.upShelvesMasterGoods(context, masterShopId, product.getWk_itemid(), new PersonHomeCategoryGoodsAgentShelvesHandler(this, product, MarketProduct.class, holder, product));
            }
        }
    }

    @Override
    public boolean reRequestShelves() {
        // Replays the held action only when both parts are present; the state is cleared either
        // way, so a second call returns false until a new action is stored.
        boolean re = currMarketProduct != null && currGoodsDetailItem != null;
        if (re) {
            goodsShelves(currMarketProduct, currGoodsDetailItem);
        }
        clearRequest();
        return re;
    }

    @Override
    public void clearRequest() {
        // Drops the held product and holder, so a later reRequestShelves does nothing.
        currMarketProduct = null;
        currGoodsDetailItem = null;
    }
}
