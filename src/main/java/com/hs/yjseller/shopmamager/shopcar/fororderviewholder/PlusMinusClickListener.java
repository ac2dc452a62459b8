/*
 * Turns card-level stepper and add-cart taps into position-based callbacks for the owner of the
 * view holder, logging a statistic event for each. It reads the holder's position and product when
 * the tap happens, not when the listener is created.
 */
package com.hs.yjseller.shopmamager.shopcar.fororderviewholder;

import com.hs.yjseller.istatistics.IStatistics;

class PlusMinusClickListener implements GridGoodsInfoView.OnPlusOrMinusListener {
    final GirdGoodsViewHolderSingleLine viewHolder;
    final GirdGoodsViewHolderSingleLine.OnButtonClickListener listener;

    public PlusMinusClickListener(GirdGoodsViewHolderSingleLine viewHolder, GirdGoodsViewHolderSingleLine.OnButtonClickListener onButtonClickListener) {
        this.viewHolder = viewHolder;
        this.listener = onButtonClickListener;
    }

    @Override
    public void onPluslistener() {
        IStatistics.getInstance(viewHolder.context).pageStatistic("discount", "add", "tap");
        listener.onPluslistener(viewHolder.position);
    }

    @Override
    public void onMinsListener() {
        IStatistics.getInstance(viewHolder.context).pageStatistic("discount", "subtract", "tap");
        listener.onMinsListener(viewHolder.position);
    }

    @Override
    public void onAddCart() {
        // Logs an "addCart" event with the bound goods' aid and goods id, then forwards it to the
        // owner as a plus for the holder's current position.
        IStatistics.getInstance(viewHolder.context).pageStatisticPromotionProduct("addCart",  null, null, viewHolder.promotionProduct.getGoodsInfo().getAid(),viewHolder.promotionProduct.getGoodsInfo().getWp_goods_id());
        listener.onPluslistener(viewHolder.position);
    }
}
