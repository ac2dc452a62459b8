package com.hs.yjseller.distmgr;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.utils.CommissionTextWatcher;
import com.hs.yjseller.utils.Util;

/**
 * On each change of the entered rate, shows what each of the three distributor levels gets: the rate times the
 * shop's ratio for that level (an empty field counts as 0).
 */
class CommissionRateChangeListener extends CommissionTextWatcher.onCommissionChangeListener {
    final CommissionSettingActivity activity;

    CommissionRateChangeListener(CommissionSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void dealCommissionChange() {
        String text = activity.et_commission.getText().toString().trim();
        float rate = Util.isEmpty(text) ? 0f : Float.parseFloat(text);
        Shop shop = VkerApplication.getInstance().getShop();
        if (shop == null) {
            return;
        }
        activity.tv_lv1_price.setText(activity.getFormatValue(rate * shop.getLv1CommissionRadio()));
        activity.tv_lv2_price.setText(activity.getFormatValue(rate * shop.getLv2CommissionRadio()));
        activity.tv_lv3_price.setText(activity.getFormatValue(rate * shop.getLv3CommissionRadio()));
    }
}
