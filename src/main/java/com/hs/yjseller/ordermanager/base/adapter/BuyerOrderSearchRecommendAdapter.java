/*
 * Feeds a RecyclerView of recommended products that starts with two header rows, an image and a
 * text, followed by the products callers add through getList. Each row's view type comes from its
 * product id: the two marker ids select types 0 and 1, and any other id selects type 2.
 * onCreateViewHolder inflates one layout for each type, and only type 2 rows are bound to data.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.BaseRecyclerViewHolder;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class BuyerOrderSearchRecommendAdapter extends BaseRecyclerViewAdapter{
    /**
     * Holds the two header markers at positions 0 and 1, followed by real products. getList
     * returns this same field, so callers append to it directly.
     */
    private List<MarketProduct> list = new ArrayList();
    Activity activity;
    /**
     * Marker ids set on placeholder products. Any product whose id equals one of them is drawn as
     * that header.
     */
    private final String HEADER_IMAGE="image";
    private final String HEADER_TEXT="text";

    public BuyerOrderSearchRecommendAdapter(Activity activity) {
        super();
        this.activity = activity;
        addHeaderData();
    }

    /**
     * Adding image then text fixes the headers at positions 0 and 1.
     */
    private void addHeaderData(){
        MarketProduct product = new MarketProduct();
        product.setId(HEADER_IMAGE);
        list.add(product);
        MarketProduct def = new MarketProduct();
        def.setId(HEADER_TEXT);
        list.add(def);
    }


    public List<MarketProduct> getList() {
        return list;
    }

    public MarketProduct getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list reports type 0.
        if (list == null || list.size() == 0) {
            return 0;
        }
        // For example, with three products added, positions 0 and 1 give types 0 and 1, and
        // positions 2 to 4 give type 2.
        MarketProduct product = list.get(position);
        if(HEADER_IMAGE.equals(product.getId())){
            return 0;
        }else if(HEADER_TEXT.equals(product.getId())){
            return 1;
        }
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                viewHolder = new ProductImageViewHolder(this,LayoutInflater.from(activity).inflate(R.layout.chevent_buyersearch_recommend_image, parent, false));
                break;
            case 1:
                viewHolder = new ProductTextViewHolder(this,LayoutInflater.from(activity).inflate(R.layout.chevent_buyersearch_recommend_text, parent, false));
                break;
            case 2:
                viewHolder = new ProductItemViewHolder(this,LayoutInflater.from(activity).inflate(R.layout.buyer_search_product_list_item, parent, false));
                break;
            // An unknown view type leaves the holder null.
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public boolean isPinnedItem(int position) {
        // No row is ever pinned.
        return false;
    }

    @Override
    public int getItemCount() {
        // The count includes the two header rows, so three products give 5.
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows keep their inflated layout; only product rows are cast to
        // ProductItemViewHolder and bound.
        MarketProduct product = list.get(position);
        if(HEADER_IMAGE.equals(product.getId())){
            // do nothing
        }else if(HEADER_TEXT.equals(product.getId())){
            // do nothing
        }else{
            ((ProductItemViewHolder)holder).bind(product, position);
        }
    }

}
