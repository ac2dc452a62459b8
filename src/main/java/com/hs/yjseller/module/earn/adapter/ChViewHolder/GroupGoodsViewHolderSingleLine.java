/*
 * Fills an inherited combined-goods layout from the first goods item of the first plan in a
 * ComponentInfo. Three variants choose which extras appear beside the common part. Every setter
 * does nothing when the plan list or goods list is null or empty, or when either first element is
 * null. The shared drawing steps (common UI, price, tip, divider, second-kill and super-new tag)
 * come from CommonGroupGoodsViewHolderSingleLine, and each is passed the first plan's index
 * together with the component id and description.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import android.content.Context;
import android.view.View;

import com.hs.yjseller.common.Constants;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Model.marketing.ComponentInfo;
import com.hs.yjseller.module.optimization.entity.GroupGoodsInfo;

/**
 * 内涵了多种类型的组合商品样式
 */
public class GroupGoodsViewHolderSingleLine extends CommonGroupGoodsViewHolderSingleLine{

    public GroupGoodsViewHolderSingleLine(View itemView, Context context) {
        super(itemView, context);
    }

    /**
     * Shows the common UI, the sale and market price, and the goods tip, then the divider line for
     * the first plan.
     */
    public void setGoodsFive(int position,ComponentInfo componentInfo) {
        // The chain is evaluated left to right, so each get(0) runs only after its list is known
        // to be non-null and non-empty.
        if (componentInfo.getPlanInfoList() != null && componentInfo.getPlanInfoList().size() > 0
                && componentInfo.getPlanInfoList().get(0) != null
                && componentInfo.getPlanInfoList().get(0).getGoodsList() != null
                && componentInfo.getPlanInfoList().get(0).getGoodsList().size() > 0
                &&componentInfo.getPlanInfoList().get(0).getGoodsList().get(0)!=null) {

            MarketProduct marketProduct = componentInfo.getPlanInfoList().get(0).getGoodsList().get(0);
            showCommonUI(position,marketProduct,componentInfo.getComponentId(),componentInfo.getDescript(),componentInfo.getPlanInfoList().get(0).getIndex());
            showSaleAndMarketPrice(marketProduct);
            showGoodsTip(position,marketProduct,componentInfo.getComponentId(),componentInfo.getDescript(),componentInfo.getPlanInfoList().get(0).getIndex());
            showViewLine(componentInfo.getPlanInfoList().get(0));
        }
    }

    /**
     * Shows the common UI and the super-new tag, then the divider line. No price or goods tip is
     * shown here.
     */
    public void setGoodsSix(int position,ComponentInfo componentInfo){
        if (componentInfo.getPlanInfoList() != null && componentInfo.getPlanInfoList().size() > 0
                && componentInfo.getPlanInfoList().get(0) != null
                && componentInfo.getPlanInfoList().get(0).getGoodsList() != null
                && componentInfo.getPlanInfoList().get(0).getGoodsList().size() > 0
                &&componentInfo.getPlanInfoList().get(0).getGoodsList().get(0)!=null) {


            // Compares enum names, so the goods type from the server must not be null. When it is
            // super-group, the product object held in componentInfo itself has its type rewritten
            // to "999" before display.
            if (Constants.GoodsType.TYPE_SUPER_GROUP.name().equals(componentInfo.getPlanInfoList().get(0).getGoodsList().get(0).getGoodsTypeFromServer().name())) {
                componentInfo.getPlanInfoList().get(0).getGoodsList().get(0).setGoodsType("999");
            }
            MarketProduct marketProduct = componentInfo.getPlanInfoList().get(0).getGoodsList().get(0);
            showCommonUI(position,marketProduct,componentInfo.getComponentId(),componentInfo.getDescript(),componentInfo.getPlanInfoList().get(0).getIndex());
            // The price tag is enabled only for the exact string "1". Null or any other value
            // turns it off.
            showSuperNewTip(marketProduct,"1".equals(componentInfo.getIsShowPriceTag()));
            showViewLine(componentInfo.getPlanInfoList().get(0));
        }
    }
    /**
     * Same as setGoodsFive, plus the second-kill section drawn from the first plan, shown before
     * the divider line.
     */
    public void setGoodsSeven(int position,ComponentInfo componentInfo) {
        if (componentInfo.getPlanInfoList() != null && componentInfo.getPlanInfoList().size() > 0
                && componentInfo.getPlanInfoList().get(0) != null
                && componentInfo.getPlanInfoList().get(0).getGoodsList() != null
                && componentInfo.getPlanInfoList().get(0).getGoodsList().size() > 0
                &&componentInfo.getPlanInfoList().get(0).getGoodsList().get(0)!=null) {

            MarketProduct marketProduct = componentInfo.getPlanInfoList().get(0).getGoodsList().get(0);
            showCommonUI(position,marketProduct,componentInfo.getComponentId(),componentInfo.getDescript(),componentInfo.getPlanInfoList().get(0).getIndex());
            showSaleAndMarketPrice(marketProduct);
            showGoodsTip(position,marketProduct,componentInfo.getComponentId(),componentInfo.getDescript(),componentInfo.getPlanInfoList().get(0).getIndex());
            showSecondKill(componentInfo.getPlanInfoList().get(0));
            showViewLine(componentInfo.getPlanInfoList().get(0));
        }
    }
}
