/*
 * Row holder that lays out one material's goods as a grid of horizontal LinearLayouts inside its
 * item view. setLeftWidth should be called before setData, because each cell's width is the
 * holder's width minus leftWidth, divided by the column count. Each goods view is tagged with its
 * index and its product, and onClick passes both to the base holder's onItemClick.
 */
package com.hs.yjseller.market.shoppingguide.viewholders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.SingleLineRecyclerViewHolder;
import com.hs.yjseller.view.UIComponent.VerticalGoodsInfoView;

import java.util.List;

/**
 * Goods of one category material, laid out in rows of the material's column count across the
 * width left beside the category list; a tap opens the goods' segue (counted under pageName).
 */
public class CategoryMultiGoodsViewHolder extends SingleLineRecyclerViewHolder implements View.OnClickListener {
    private int leftWidth;

    public CategoryMultiGoodsViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    public void setLeftWidth(int leftWidth) {
        this.leftWidth = leftWidth;
    }

    public void setData(MaterialInfo info) {
        LinearLayout layout = (LinearLayout) itemView;
        // The holder is reused for different materials, so old rows are removed first to keep
        // goods from piling up.
        layout.removeAllViews();
        List<MarketProduct> goodsList = info.getGoodsList();
        if (goodsList == null) {
            return;
        }
        // The column count falls back to 3 when the material gives 0 or less. Example: width 1080,
        // leftWidth 270 and 3 columns give cells 270 px wide.
        int col = info.getColumn() > 0 ? (int) info.getColumn() : 3;
        int cellWidth = (width - leftWidth) / col;
        LinearLayout row = null;
        for (int i = 0; i < goodsList.size(); i++) {
            // A new row starts at every multiple of col. With col 3, items 0, 3 and 6 start rows,
            // so 7 goods make rows of 3, 3 and 1.
            if (i % col == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                layout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            VerticalGoodsInfoView goodsView = new VerticalGoodsInfoView(context);
            // A ratio of 0 or less falls back to 1 for the image's proportions at the cell width.
            goodsView.setGoodsImageRatioByWidth(cellWidth, info.getRatio() > 0 ? info.getRatio() : 1);
            goodsView.setGoodsNameMaxLines(2).setLayoutsLines(2).needShowSeperate(false);
            goodsView.setGoodsInfo(goodsList.get(i));
            // The tag stores the index and the value returned by setMaterialType; onClick reads
            // these back as data[0] and data[1].
            goodsView.setTag(new Object[]{i, goodsList.get(i).setMaterialType(info.getMaterialType())});
            goodsView.setOnClickListener(this);
            row.addView(goodsView, new LinearLayout.LayoutParams(cellWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void onClick(View v) {
        Object[] data = (Object[]) v.getTag();
        onItemClick((Integer) data[0], data[1]);
    }
}
