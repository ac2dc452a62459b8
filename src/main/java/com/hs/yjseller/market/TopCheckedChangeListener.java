package com.hs.yjseller.market;

import android.widget.CompoundButton;

/** A user toggle sends the new state; a reset after a failed request (isRequestTop false) does not. */
class TopCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final ProductOperateActivity activity;

    TopCheckedChangeListener(ProductOperateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (activity.isRequestTop) {
            activity.requestEditGoodsTop();
        }
    }
}
