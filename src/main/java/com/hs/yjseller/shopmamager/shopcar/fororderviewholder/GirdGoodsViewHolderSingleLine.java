/*
 * Binds one row of a product list in one of two forms, a goods card in a GridGoodsInfoView or a
 * category sort bar, chosen by the product's type code. setGoodsInfo records the product, type and
 * position on the holder and toggles which of the three child views shows, and isFullSpan then
 * reads the stored type. The listeners it creates read promotionProduct and position back from
 * this holder when tapped, so a bind must come before any tap is handled.
 */
package com.hs.yjseller.shopmamager.shopcar.fororderviewholder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.PromotionGoodsInfo;
import com.hs.yjseller.entities.PromotionProduct;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.DynamicRecyclerViewHolder;
import com.hs.yjseller.utils.Util;

public class GirdGoodsViewHolderSingleLine extends
        DynamicRecyclerViewHolder {

    private GridGoodsInfoView gridGoodsInfoView;

    private RelativeLayout item_empty_view;

    private GoodSortBarView sortBarView;

    /**
     * Last bound type code. It stays -1 until a non-null product is bound, and isFullSpan treats
     * -1 as full span.
     */
    private int type = -1;


    public GirdGoodsViewHolderSingleLine(View itemView, Context context) {
        super(itemView, context);
        gridGoodsInfoView = (GridGoodsInfoView) itemView.findViewById(R.id.grid_info_view);
        sortBarView = (GoodSortBarView) itemView.findViewById(R.id.sort_bar_view);
        item_empty_view = (RelativeLayout) itemView.findViewById(R.id.item_empty_view);

    }
    /**
     * Package-visible so the click listeners can read the product and position of the most recent
     * bind.
     */
    PromotionProduct promotionProduct;
    int position;
    public GirdGoodsViewHolderSingleLine setGoodsInfo(final PromotionProduct promotionProduct, final String scene, int position) {
        // Position is stored even for a null product, while type, product and visibilities keep
        // their values from the previous bind.
        this.position = position;
        if (promotionProduct == null) {
            return this;
        }

        type = promotionProduct.getType();

        this.promotionProduct = promotionProduct;

        // 200: goods item, 201: sort bar
        if (type == 200) {
            final PromotionGoodsInfo goodsInfo = this.promotionProduct.getGoodsInfo();
            if (goodsInfo != null) {
                gridGoodsInfoView.setVisibility(View.VISIBLE);
                sortBarView.setVisibility(View.GONE);
                item_empty_view.setVisibility(View.GONE);

                gridGoodsInfoView.setData(goodsInfo);
                gridGoodsInfoView.setMaskInfo(null, null);
                gridGoodsInfoView.setVisibility(View.VISIBLE);
                // Image width is 167dp converted to pixels, and a ratio of 1.0 makes the image
                // square.
                gridGoodsInfoView.setGoodsImageRatioByWidth(Util.dpToPx(this.context.getResources(), 167.0F), 1.0F);
                gridGoodsInfoView.setActiveLabel(0.6F, promotionProduct.getGoodsInfo().getDoubleEleven());
                // Marks the goods info with sell type "2" after setData has already rendered it.
                this.promotionProduct.getGoodsInfo().setSellType("2");
                gridGoodsInfoView.setOnItemClickListener(new GoodsDetailClickListener(this, goodsInfo, scene));
            } else {
                gridGoodsInfoView.setVisibility(View.GONE);
                sortBarView.setVisibility(View.GONE);
                item_empty_view.setVisibility(View.VISIBLE);
            }
        } else if (type == 201) {
            sortBarView.setVisibility(View.VISIBLE);
            gridGoodsInfoView.setVisibility(View.GONE);
            item_empty_view.setVisibility(View.GONE);

            if (!Util.isEmpty(this.promotionProduct.getClassifyName())) {
                sortBarView.setSortView(this.promotionProduct.getClassifyName());
            } else {
                // With no category name the sort bar is hidden too, so a 201 row shows none of the
                // three views. Types other than 200 and 201 leave visibilities as they were.
                sortBarView.setVisibility(View.GONE);
            }
        }

        return this;
    }

    @Override
    public boolean isFullSpan() {
        // Only goods cards (200) share a row; sort bars and any other type span the full width.
        if (type == 200) {
            return false;
        } else if (type == 201) {
            return true;
        }else{
            return true;
        }
    }

    /**
     * PlusMinusClickListener reads position and product from this holder at click time, so one listener stays
     * valid across rebinds.
     */
    public void setOnButtonClickLister(final OnButtonClickListener onButtonClickListener) {
        gridGoodsInfoView.setOnPlusOrMinusLister(new PlusMinusClickListener(this, onButtonClickListener));
    }

    /**
     * Receives the adapter position of the row whose stepper or add-cart button was tapped.
     */
    public interface OnButtonClickListener {
        void onPluslistener(int position);

        void onMinsListener(int position);
    }
}
