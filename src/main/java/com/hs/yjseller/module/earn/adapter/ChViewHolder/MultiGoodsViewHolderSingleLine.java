/*
 * Rebuilds one row of goods cells on every bind. It clears the layout, creates one
 * VerticalGoodsInfoView per column, fills the cells with goods in list order and hides any cells
 * left over. A single column gets a one-line name, 16-size text and no separator. More columns get
 * two-line names and a separator. setSingleInternalPadding must be called before setGoodsList for
 * a single cell to get a bottom spacer.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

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
 * 现在一个组件的商品列表是一行的设计
 */

public class MultiGoodsViewHolderSingleLine extends SingleLineRecyclerViewHolder {

    /**
     * In dp. It is multiplied by density when the spacer is built, so at density 3.0 the spacer is
     * 15 px.
     */
    private final int PADDING = 5;
    private boolean singleInternalPadding;//单个商品左右padding
    public MultiGoodsViewHolderSingleLine(View itemView, Context context) {
        super(itemView, context);
        singleInternalPadding = false;
    }

    public MultiGoodsViewHolderSingleLine setSingleInternalPadding(boolean singleInternalPadding) {
        this.singleInternalPadding = singleInternalPadding;
        return this;
    }

    /**
     * Replaced with a new array on every setGoodsList call.
     */
    private VerticalGoodsInfoView[] goodsInfo = null;

    /**
     * 设置多商品行layout的商品
     *
     * @param materialInfo
     */
    public void setGoodsList(MaterialInfo materialInfo) {
        // Cells are created fresh each time, so the old ones must be removed or the row would
        // stack them.
        layout.removeAllViews();
        // The column count is cast to int. A value of 0 skips the loop, so no division by it
        // happens.
        int col = (int) materialInfo.getColumn();

        List<MarketProduct> goodsList = materialInfo.getGoodsList();
        goodsInfo = new VerticalGoodsInfoView[col];

        for (int i = 0; i < col; i++) {
            goodsInfo[i] = new VerticalGoodsInfoView(context);
            // Each image width is the row width divided by the column count. For example, 1080 / 3
            // gives 360 px.
            goodsInfo[i].setGoodsImageRatioByWidth(width / col, materialInfo.getRatio());
            if(col ==1){
                goodsInfo[i].setGoodsNameMaxLines(1).
                        setLayoutsLines(1).
                        needShowSeperate(false).
                        setGoodsNameTextAttr(16, null);
            }else{
                goodsInfo[i].setGoodsNameMaxLines(2).
                        setLayoutsLines(2).
                        needShowSeperate(true);
            }
            // Goods beyond the column count are ignored. Missing goods leave INVISIBLE cells,
            // which still take space so filled cells keep the same width.
            if (i < goodsList.size()) {
                goodsInfo[i].setGoodsInfo(goodsList.get(i));
                goodsInfo[i].setVisibility(View.VISIBLE);
                // The tag holds the cell index and whatever setMaterialType returns for the
                // product, which gets the material's type stamped on it.
                goodsInfo[i].setTag(new Object[]{i, goodsList.get(i).setMaterialType(materialInfo.getMaterialType())});
                goodsInfo[i].setOnClickListener(new MultiGoodsClickListener(this));
            } else {
                goodsInfo[i].setVisibility(View.INVISIBLE);
            }
            // Only a single column with the flag set is wrapped in a vertical sub-layout with a
            // PADDING-high spacer view below the cell.
            if(col==1&&singleInternalPadding){
                LinearLayout subLayout = new LinearLayout(context);
                subLayout.setOrientation(LinearLayout.VERTICAL);
                subLayout.setLayoutParams(new  LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                LinearLayout.LayoutParams goodsLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                subLayout.addView(goodsInfo[i],goodsLayout);
                View view = new View(context);
                view.setLayoutParams(new  ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(PADDING*density)));
                subLayout.addView(view);
                layout.addView(subLayout);
            }else{
                // Weight 1 for every cell divides the free space of the row equally among the
                // columns.
                layout.addView(goodsInfo[i], new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }

        }
    }
}
