/*
 * Adapter callback that re-reads the stored user status, passes it to the adapter, and shows the
 * share button only for status 1.
 */
package com.hs.yjseller.module.financial.fixedfund.product;

import android.view.View;

import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.module.financial.fixedfund.product.adapter.FxFdProdAdapter$IProdCallBack;

class ProdRefreshCallback implements FxFdProdAdapter$IProdCallBack {

    final FxFdProdActivity activity;

    ProdRefreshCallback(FxFdProdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void refreshFxFdProd() {
        int userStatus = GlobalSimpleDB.getJbhUserStstus(activity);
        activity.mAdapter.setUserStstus(userStatus);
        if (userStatus == 1) {
            activity.img_right_btn.setVisibility(View.VISIBLE);
        } else {
            activity.img_right_btn.setVisibility(View.GONE);
        }
        // After the status has been applied, the product detail is fetched again so the list is
        // rebuilt from a new reply.
        activity.requestData();

    }
}
