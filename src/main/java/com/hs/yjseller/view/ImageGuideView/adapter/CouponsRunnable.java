/*
 * Runnable that GuideClickListener hands to FxFdCheckLogin.startActivity: it opens
 * CouponsManagerActivity_ with extra getPn set to FxFdAllCoupons, then hides the guide, so the
 * context must be a FixedFundActivity.
 */
package com.hs.yjseller.view.ImageGuideView.adapter;

import android.content.Intent;

import com.hs.yjseller.icenter.cardpack.CouponsManagerActivity_;
import com.hs.yjseller.module.financial.fixedfund.FixedFundActivity;

class CouponsRunnable implements Runnable {
    final GuideClickListener adapter;

    CouponsRunnable(GuideClickListener adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        Intent intent = new Intent(adapter.adapter.context, CouponsManagerActivity_.class);
        intent.putExtra("getPn", "FxFdAllCoupons");
        adapter.adapter.context.startActivity(intent);
        ((FixedFundActivity) adapter.adapter.context).hideGuideView();
    }
}
