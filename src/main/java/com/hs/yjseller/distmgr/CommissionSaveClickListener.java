package com.hs.yjseller.distmgr;

import android.view.View;

import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;

/**
 * Save button: sends the entered rate for the goods; an empty field sends nothing and shows the field's hint.
 */
class CommissionSaveClickListener implements View.OnClickListener {
    final CommissionSettingActivity activity;

    CommissionSaveClickListener(CommissionSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String rate = activity.et_commission.getText().toString().trim();
        if (Util.isEmpty(rate)) {
            ToastUtil.showCenterForBusiness(activity, activity.et_commission.getHint() + "");
            return;
        }
        activity.saveCommission(Float.parseFloat(rate));
    }
}
