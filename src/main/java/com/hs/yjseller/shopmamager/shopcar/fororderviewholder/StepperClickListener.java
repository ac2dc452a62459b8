/*
 * Maps the quantity stepper's left tap to minus and its right tap to plus on the card's current
 * OnPlusOrMinusListener, which must already be set.
 */
package com.hs.yjseller.shopmamager.shopcar.fororderviewholder;

import com.hs.yjseller.view.NumberIncreaseView;

class StepperClickListener implements NumberIncreaseView.OnItemClickListener {
    final GridGoodsInfoView infoView;

    StepperClickListener(GridGoodsInfoView gridGoodsInfoView) {
        infoView = gridGoodsInfoView;
    }

    @Override
    public void onLeftClick() {
        infoView.listener.onMinsListener();
    }

    @Override
    public void onRightClick() {
        infoView.listener.onPluslistener();
    }
}
