/*
 * Binds a MaterialInfo's goods list into the inherited layout as NormalGoodsSingleLine rows and
 * reuses existing children where it can. setDataInfo stores the info and handles only a column
 * value of exactly 1. initFightGoodView sets up each row, wiring a NormalGoodsClickListener to its
 * mask view and a NormalGoodsTagClickListener to its buy button; both read materialInfo when
 * tapped. Call setSingleInternalPadding before setDataInfo so that the margin takes effect.
 */
package com.hs.yjseller.home.adapter.HViewHolder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.SingleLineRecyclerViewHolder;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.NormalGoodsSingleLine;

public class NormalGoodsViewHolder extends SingleLineRecyclerViewHolder {

    /**
     * When true, each bound row gets a bottom margin of margin pixels.
     */
    private boolean singleInternalPadding = false;

    /**
     * 10 dp, converted to pixels in the constructor; for example, density 3.0 gives 30 px.
     */
    private int margin = 10;

    /**
     * The click listeners read this field at tap time, so it must match the rows currently shown.
     */
    MaterialInfo materialInfo;

    public NormalGoodsViewHolder(View itemView, Context context) {
        super(itemView, context);
        margin= (int) (margin * context.getResources().getDisplayMetrics().density);
    }


    public NormalGoodsViewHolder setSingleInternalPadding(boolean singleInternalPadding) {
        this.singleInternalPadding = singleInternalPadding;
        return this;
    }

    public void setDataInfo(MaterialInfo materialInfo) {
        this.materialInfo = materialInfo;
        // On null info or a null goods list, the existing children are removed, and the field
        // still takes the new value.
        if (materialInfo == null || materialInfo.getGoodsList() == null) {
            layout.removeAllViews();
            return;
        }
        // Only an exact 1 builds rows, so the int column below is always 1.
        if (materialInfo.getColumn() == 1) {
            int column = (int) materialInfo.getColumn();
            // When there are enough children, they are reused. Children at index column or above,
            // or without a goods item, are hidden, and the rest are rebound.
            if (column <=  layout.getChildCount()) {
                // Example: with two children and one goods item, child 0 is rebound and child 1 is
                // hidden.
                for (int j = 0; j < layout.getChildCount(); j++) {
                    View childView = layout.getChildAt(j);
                    if (j >= (column)) {
                        childView.setVisibility(View.GONE);
                    } else if (j < materialInfo.getGoodsList().size()) {
                        childView.setVisibility(View.VISIBLE);
                        initFightGoodView(j, (NormalGoodsSingleLine) childView);
                    } else {
                        childView.setVisibility(View.GONE);
                    }
                }
            } else {
                // This branch runs only when there are no children. One row is added if the goods
                // list is not empty; otherwise the layout stays empty.
                layout.removeAllViews();
                for (int i = 0; i < column; i++) {
                    if (i < materialInfo.getGoodsList().size()) {
                        NormalGoodsSingleLine fightGoodsViewSingleLine = new NormalGoodsSingleLine(context);
                        initFightGoodView(i, fightGoodsViewSingleLine);
                        layout.addView(fightGoodsViewSingleLine);
                    }
                }
            }
        } else if (isSingleLineScrollView(materialInfo.getColumn())) {
            //TODO 单排滚动视图
        }
    }


    /**
     * Precondition: context must be an Activity, because it is cast to get the screen width.
     * Unlike the group-buy row, no tag text is set here, and the buy button gets a position-bound
     * listener.
     */
    private void initFightGoodView(int position, NormalGoodsSingleLine jViewSingleLine){

        LinearLayout.LayoutParams lp = new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        if(singleInternalPadding){
            // The bottom margin separates consecutive rows.
            lp.setMargins(0, 0, 0, margin);
        }else{
            lp.setMargins(0, 0, 0, 0);
        }
        jViewSingleLine.setLayoutParams(lp);
        jViewSingleLine.needShowName(true).needShowSeperate(false).needShowPriceLayout(true).setLabelPriceAttr(16, null, View.GONE);
        jViewSingleLine.setGoodsImageRatioByWidth(Util.getScreenWidth(((Activity)context)),materialInfo.getRatio());
        jViewSingleLine.setGoodsInfo( materialInfo.getGoodsList().get(position));
        if(jViewSingleLine.getGoodsMaskView()!=null ){
            // NormalGoodsClickListener reads this position tag back when the mask is tapped.
            jViewSingleLine.getGoodsMaskView().setTag(position);
            jViewSingleLine.getGoodsMaskView().setOnClickListener(new  NormalGoodsClickListener(this));
        }
        jViewSingleLine.setOnToBuyClickListener(new NormalGoodsTagClickListener(this,position));
    }

    /**
     * Returns true only when column has a fractional part; for example, 1.5 gives true and 2.0
     * gives false.
     */
    private boolean isSingleLineScrollView(float column) {
        if ((column - (int) column) != 0) {
            return true;
        } else {
            return false;
        }
    }

}
