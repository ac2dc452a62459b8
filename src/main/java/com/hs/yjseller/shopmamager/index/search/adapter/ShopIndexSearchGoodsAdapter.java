/*
 * Binds MarketProduct search results to list rows in one of two layouts. A row uses the vertical
 * goods card unless the inherited currExhiBitType is "list", in which case it uses the horizontal
 * goods row. A new row gets a ViewHolder stored as the view's plain tag, and an ItemClickListener
 * stored under a keyed tag whose key is the inner goods view's id. getView reads both tags back
 * when a row is reused and sets the listener's position on every call. setLabel and
 * setCurrSearchType are chained setters: the label is passed to click statistics, and the search
 * type turns on the sales-count styling.
 */
package com.hs.yjseller.shopmamager.index.search.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.SearchType;
import com.hs.yjseller.module.search.AbstractSearchResultFragment;
import com.hs.yjseller.module.search.adapter.SearchResultAdapter;
import com.hs.yjseller.utils.AnalysisURLUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.VKConstants;
import com.hs.yjseller.view.UIComponent.HorizontalGoodsInfoView;
import com.hs.yjseller.view.UIComponent.VerticalGoodsInfoView;

public class ShopIndexSearchGoodsAdapter extends SearchResultAdapter<MarketProduct> {

    /**
     * Set only by the fragment constructor; with the Activity constructor it stays null and the
     * vertical image-ratio step is skipped.
     */
    private AbstractSearchResultFragment mFragment;

    /**
     * Package-private so ItemClickListener can read it when logging a tap.
     */
    String label;

    private SearchType currSearchType;

    public ShopIndexSearchGoodsAdapter(Activity context) {
        super(context);
    }

    public ShopIndexSearchGoodsAdapter(AbstractSearchResultFragment mFragment) {
        super(mFragment);
        this.mFragment = mFragment;
    }

    public ShopIndexSearchGoodsAdapter setLabel(String label) {
        this.label = label;
        return this;
    }

    public ShopIndexSearchGoodsAdapter setCurrSearchType(SearchType currSearchType) {
        this.currSearchType = currSearchType;
        return this;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover both values returned by getItemViewType (0 and 1), so that a recycled
        // convertView always has the layout of the type asked for.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // "list" selects the horizontal layout (type 1); any other value, null included, selects
        // the vertical card (type 0).
        if ("list".equals(currExhiBitType))
            return 1;
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Both locals are assigned on each branch below before use, for type 0 or 1.
        ItemClickListener itemClickListener;
        ViewHolder viewHolder;
        int holderId = 0;
        if (convertView == null) {
            viewHolder = new ViewHolder(this);
            itemClickListener = new ItemClickListener(this);
            switch (getItemViewType(position)) {
                case 0:
                    convertView = inflater.inflate(R.layout.index_search_goods_and_activity, null);
                    viewHolder.verticalView = (VerticalGoodsInfoView) convertView.findViewById(R.id.index_search_goods_and_activity);
                    viewHolder.verticalView.setOnClickListener(itemClickListener);
                    // The goods view's id becomes the key for the listener tag, so the reuse path
                    // can find the listener through the same view.
                    holderId = viewHolder.verticalView.getId();
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.item_horizontal_goods, null);
                    viewHolder.horizontalView = (HorizontalGoodsInfoView) convertView.findViewById(R.id.index_search_goods_and_activity);
                    viewHolder.horizontalView.setOnClickListener(itemClickListener);
                    holderId = viewHolder.horizontalView.getId();
                    break;
            }
            convertView.setTag(viewHolder);
            // Both layouts give their goods view the same id, so the key is the same for both view
            // types.
            convertView.setTag(holderId, itemClickListener);
        } else {
            // A reused view has the same view type, so the holder field matching that type is the
            // one that was filled in.
            viewHolder = (ViewHolder) convertView.getTag();
            switch (getItemViewType(position)) {
                case 0:
                    itemClickListener = (ItemClickListener) convertView.getTag(viewHolder.verticalView.getId());
                    break;
                case 1:
                    itemClickListener = (ItemClickListener) convertView.getTag(viewHolder.horizontalView.getId());
                    break;
                default:
                    itemClickListener = null;
                    break;
            }
        }
        // Rebinding the position on every call keeps a recycled row's click pointing at the
        // product now shown in it.
        itemClickListener.setPosition(position);
        MarketProduct marketProduct = dataList.get(position);
        switch (getItemViewType(position)) {
            case 0:
                viewHolder.verticalView
                        .setGoodsNameMaxLines(2)
                        .setLayoutsLines(2)
                        .needShowSeperate(true)
                        .setSellInfoVisible(true);
                viewHolder.verticalView.setGoodsInfo(marketProduct);
                // The sales count and its colours are applied only when the search type's getType
                // matches the shop-index buy search type; otherwise setGoodsInfo's output stands.
                if(currSearchType != null && currSearchType.getType() == VKConstants.SHOP_INDEX_BUY_SEARCH_TYPE.getType()){
                    viewHolder.verticalView.setSellNum("销量" + marketProduct.getFormatGoodsSalesNum() + "件");
                    viewHolder.verticalView.setSellNumTextAttr(0,"#000000");
                    viewHolder.verticalView.setTvPriceTextAttr(0,"#7a7a7a");
                }
                viewHolder.verticalView.setActiveLabel(0.6f, marketProduct.getDoubleEleven());
                // The ratio is applied only when a fragment is set and the URL yields a positive
                // value; otherwise the view keeps its current sizing.
                if (mFragment != null && AnalysisURLUtil.getBitmapStaio(marketProduct.getPic_url()) > 0) {
                    // Three item margins are taken from the screen width and the rest is split
                    // between two columns. For example, a screen 1080 px wide with a 20 px margin
                    // gives (1080 - 60) / 2 = 510 px per image.
                    int width_Margin = mFragment.getItemMargin(true) * 3;
                    viewHolder.verticalView.setGoodsImageRatioByWidth((Util.getScreenWidth(context) - width_Margin) / 2, AnalysisURLUtil.getBitmapStaio(marketProduct.getPic_url()));
                }
                break;
            case 1:
                viewHolder.horizontalView.resetLayouts(1);
                // The horizontal image is always 130 dp wide with a ratio of 1.
                viewHolder.horizontalView.setGoodsImageRatioByWidth(Util.dpToPx(context.getResources(), 130), 1);
                viewHolder.horizontalView.setGoodsInfo(marketProduct);
                viewHolder.horizontalView.setGoodsNameMaxLines(2);
                if(currSearchType != null && currSearchType.getType() == VKConstants.SHOP_INDEX_BUY_SEARCH_TYPE.getType()){
                    viewHolder.horizontalView.setSellNum("销量" + marketProduct.getFormatGoodsSalesNum() + "件");
                    viewHolder.horizontalView.setSellNumTextAttr(0,"#000000");
                    viewHolder.horizontalView.setTvPriceTextAttr(0,"#7a7a7a");
                }
                viewHolder.horizontalView.setActiveLabel(0.6f, marketProduct.getDoubleEleven());
                break;
        }
        return convertView;
    }


}
