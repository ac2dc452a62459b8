package com.hs.yjseller.shopmamager.shopcar.fororderviewholder;

import com.hs.yjseller.view.NumberIncreaseView;

/**
 * Maps the stepper's left tap to minus and its right tap to plus, using the card listener that is
 * current at tap time.
 */
class NumberChangeAdapter implements NumberIncreaseView.OnItemClickListener {
    final GridGoodsInfoView infoView;

    NumberChangeAdapter(GridGoodsInfoView gridGoodsInfoView) {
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
