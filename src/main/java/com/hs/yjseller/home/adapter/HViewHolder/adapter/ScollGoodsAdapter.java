/*
 * RecyclerView adapter for a strip of goods taken from one MaterialInfo. The caller sets the data,
 * the page mode and an item listener. Each bind passes the list size, mode, product, column count
 * and ratio to a ScollerViewHolder, and hooks a relay so tile clicks reach this adapter's
 * listener. With no MaterialInfo or no goods list, the item count is 0 and nothing is shown.
 */
package com.hs.yjseller.home.adapter.HViewHolder.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;

public class ScollGoodsAdapter extends RecyclerView.Adapter {

    private Context context;
    ItemClickListener listener;
    MaterialInfo materialInfo;
    private boolean isGFPage = false;

    public ScollGoodsAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickLister(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setDataInfo(MaterialInfo materialInfo) {
        this.materialInfo = materialInfo;
    }

    public void setIsGFPage(boolean isGFPage) {
        this.isGFPage = isGFPage;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.market_goods_view, viewGroup, false);
        return new ScollerViewHolder(viewGroup, view, context);
    }

    /**
     * Binds in a fixed order: list size and page flag first, since setGoodInfo reads both to
     * choose the last tile's right padding and its layout branch, and then a fresh click relay.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Returns without binding when there is no data or the position is outside the list; the
        // holder then keeps whatever it showed before.
        if (materialInfo == null || materialInfo.getGoodsList() == null || i >= materialInfo.getGoodsList().size())
            return;
        ((ScollerViewHolder) viewHolder).setTotalSize(materialInfo.getGoodsList().size())
                .setIsGFPage(isGFPage)
                .setGoodInfo(materialInfo.getGoodsList().get(i),
                        materialInfo.getColumn(),
                        materialInfo.getRatio(), i);

        ((ScollerViewHolder) viewHolder).setOnItemClickListener(new GoodsItemClickRelay(this));

    }

    @Override
    public int getItemCount() {
        return materialInfo != null && materialInfo.getGoodsList() != null ? materialInfo.getGoodsList().size() : 0;
    }

    public interface ItemClickListener {
        public void onItemsClick(int position, MarketProduct product);
    }
}
