/*
 * Binds one product in one of two layouts chosen by the exhibit string. "list" uses the horizontal
 * card, and any other non-empty value uses the vertical card. The same string decides isFullSpan,
 * so the surrounding layout knows whether the item spans the whole row. A sort index of 14 or 6
 * adds a semi-transparent mask showing the good-opinion rate or the shop score. With a null
 * product or an empty exhibit, no views change, but the exhibit and the click listener are still
 * updated.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.DynamicRecyclerViewHolder;
import com.hs.yjseller.utils.AnalysisURLUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.MultiExpandView.GoodSort;
import com.hs.yjseller.view.UIComponent.HorizontalGoodsInfoView;
import com.hs.yjseller.view.UIComponent.VerticalGoodsInfoView;

public class MultiStyleGoodsViewHolderSingleLine extends DynamicRecyclerViewHolder {

    private VerticalGoodsInfoView verticalGoodsInfo = null;
    private HorizontalGoodsInfoView horizontalGoodsInfo = null;
    /**
     * Replaced only when a non-null product arrives with a non-empty exhibit type. Otherwise it
     * keeps the previous value.
     */
    MarketProduct marketProduct = null;
    private String exhibit = null;
    private final String MASK_BG_COLOR = "#7f000000";
    private final String MASK_TEXT_COMMENT = "好评率 ";
    private final String MASK_TEXT_CREDIT = "店铺评分 ";

    /**
     * @param itemView
     * @param context
     */
    public MultiStyleGoodsViewHolderSingleLine(View itemView, Context context) {
        super(itemView, context);
        verticalGoodsInfo = (VerticalGoodsInfoView) itemView
                .findViewById(R.id.vgi_two_column);
        horizontalGoodsInfo = (HorizontalGoodsInfoView) itemView
                .findViewById(R.id.hgi_one_row);
    }

    /**
     * 设置商品信息 1：商品列表显示 暂定采用单列打平模式
     *
     * @param marketProduct
     * @param exhibitType
     * @param index
     * @return
     */
    public MultiStyleGoodsViewHolderSingleLine setGoodsInfo(MarketProduct marketProduct,
                                                            String exhibitType, final GoodSort currSort, int index) {
        this.exhibit = exhibitType;
        if (marketProduct != null && !Util.isEmpty(exhibitType)) {
            this.marketProduct = marketProduct;
            if ("list".equals(exhibitType)) {
                verticalGoodsInfo.setVisibility(View.GONE);
                // The mask is cleared before binding, so a recycled holder does not keep an
                // earlier overlay when the sort is neither 14 nor 6.
                horizontalGoodsInfo.setMaskInfo(null, null);
                horizontalGoodsInfo.setVisibility(View.VISIBLE);
                horizontalGoodsInfo.setGoodsInfo(marketProduct);
                horizontalGoodsInfo.resetLayouts(1);
                horizontalGoodsInfo
                        .setGoodsImageRatioByWidth(
                                Util.dpToPx(context.getResources(), 130), 1);
                horizontalGoodsInfo.setGoodsNameMaxLines(2);
                horizontalGoodsInfo.setActiveLabel(0.6f, marketProduct.getDoubleEleven());
                if (currSort != null) {
                    int exhibitIndex = currSort.getSortIndex();
                    // The rate is read as a fraction and truncated to whole percent. "0.956"
                    // becomes 95.6, then 95, so the text is "好评率 95%". An empty rate shows "0%".
                    if (exhibitIndex == 14) {
                        horizontalGoodsInfo.setMaskInfo(MASK_BG_COLOR, MASK_TEXT_COMMENT
                                + (Util.isEmpty(marketProduct.getGoodOpinionRate()) ? "0%" : ((int) (Float
                                .parseFloat(marketProduct.getGoodOpinionRate()) * 100)) + "%"));
                    } else if (exhibitIndex == 6) {
                        // The shop score is appended as it is, without any formatting.
                        horizontalGoodsInfo.setMaskInfo(MASK_BG_COLOR, MASK_TEXT_CREDIT
                                + marketProduct.getShopScore());
                    }
                }
            } else {
                horizontalGoodsInfo.setVisibility(View.GONE);
                verticalGoodsInfo.setVisibility(View.VISIBLE);
                // Same reason as the list branch: clear any earlier mask before the sort check.
                verticalGoodsInfo.setMaskInfo(null, null);

                verticalGoodsInfo.setGoodsInfo(marketProduct);

                verticalGoodsInfo.setGoodsNameMaxLines(2)
                        .setLayoutsLines(2)
                        .needShowSeperate(true);

                verticalGoodsInfo.setActiveLabel(0.6f, marketProduct.getDoubleEleven());

                // The URL ratio is applied only when it is positive. Otherwise the vertical view
                // keeps whatever image ratio it had before. The width is half the screen, and the
                // context must be an Activity for the cast.
                if (AnalysisURLUtil.getBitmapStaio(marketProduct.getPic_url()) > 0) {
                    verticalGoodsInfo.setGoodsImageRatioByWidth(Util.getScreenWidth((Activity) context) / 2, AnalysisURLUtil.getBitmapStaio(marketProduct.getPic_url()));
                }

                if (currSort != null) {
                    int exhibitIndex = currSort.getSortIndex();
                    if (exhibitIndex == 14) {
                        verticalGoodsInfo.setMaskInfo(MASK_BG_COLOR, MASK_TEXT_COMMENT
                                + (Util.isEmpty(marketProduct.getGoodOpinionRate()) ? "0%" : ((int) (Float
                                .parseFloat(marketProduct.getGoodOpinionRate()) * 100)) + "%"));
                    } else if (exhibitIndex == 6) {
                        verticalGoodsInfo.setMaskInfo(MASK_BG_COLOR, MASK_TEXT_CREDIT
                                + marketProduct.getShopScore());
                    }
                }
            }
        }

        // Set even when the product was skipped, and carries the adapter index given by the
        // caller.
        itemView.setOnClickListener(new MultiStyleGoodsClickListener(this, index));
        return this;
    }

    /**
     * Returns false only for "grid" or "waterfall". An empty value, "list" or any other string
     * spans the full row. For example, "grid" gives false and "card" gives true.
     */
    @Override
    public boolean isFullSpan() {
        if (Util.isEmpty(exhibit)
                || exhibit.equals("list")
                || (!exhibit.equals("grid") && !exhibit.equals("waterfall"))) {
            return true;
        } else {
            return false;
        }
    }
}
