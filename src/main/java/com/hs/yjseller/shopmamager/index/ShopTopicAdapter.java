/*
 * Adapts the goods list of a topic component to a RecyclerView. setTopicData supplies the
 * component, getItemCount reads the size of its goods list, and each holder wraps a
 * HorizontalGoodsInfoView built in code. Binding fills that view and sets a click that opens the
 * goods detail and logs a tap under pageName. The data has to be set before the list binds rows,
 * and the page name before taps are logged.
 */
package com.hs.yjseller.shopmamager.index;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Model.marketing.ComponentInfo;
import com.hs.yjseller.goodstuff.GoodsDetailActivity;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.view.UIComponent.HorizontalGoodsInfoView;

import java.util.HashMap;
import java.util.Map;

/**
 * The goods of the shop's topic component, one row each; a tap opens the goods and is counted
 * under the page name.
 */
public class ShopTopicAdapter extends RecyclerView.Adapter<ShopTopicAdapter.GoodsHolder> {
    private final Activity context;
    /**
     * While this or its goods list is null, the list has no rows, so binding never reads it.
     */
    private ComponentInfo topicData;
    /**
     * Used as the page of the tap event; it stays null until setPageName is called.
     */
    private String pageName;

    public ShopTopicAdapter(Activity context) {
        this.context = context;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setTopicData(ComponentInfo topicData) {
        this.topicData = topicData;
    }

    @Override
    public int getItemCount() {
        return topicData == null || topicData.getGoodsList() == null ? 0 : topicData.getGoodsList().size();
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HorizontalGoodsInfoView view = new HorizontalGoodsInfoView(context);
        // The view is made in code, so it gets explicit params: full width, with height from its
        // content.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GoodsHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        final MarketProduct product = topicData.getGoodsList().get(position);
        // Goods names may wrap to two lines.
        holder.goodsView.setGoodsNameMaxLines(2);
        holder.goodsView.setGoodsInfo(product);
        // A new listener on every bind captures this row's product, so a recycled view opens the
        // goods it currently shows.
        holder.goodsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scene and activity id come from the product, so the detail page opens in the
                // same context the row showed.
                GoodsDetailActivity.startActivityWpGoods(context, product.getAid(), product.getWp_goods_id(), product.getScene(), product.getActivityId());
                // The event carries only the tapped goods id.
                Map<String, String> eventMap = new HashMap<String, String>();
                eventMap.put("wp_goods_id", product.getWp_goods_id());
                IStatistics.getInstance(context).pageStatistic(pageName, "topic_goods", "tap", eventMap);
            }
        });
    }

    static class GoodsHolder extends RecyclerView.ViewHolder {
        final HorizontalGoodsInfoView goodsView;

        GoodsHolder(HorizontalGoodsInfoView goodsView) {
            super(goodsView);
            this.goodsView = goodsView;
        }
    }
}
