package com.hs.yjseller.module.earn.adapter;

import com.hs.yjseller.entities.Model.marketing.MaterialInfo;

/**
 * Runs the attention callback after login. The row position is read from the listener when this
 * runs, not when it was created.
 */
class MerchantAttentionRunnable
        implements Runnable {
    final MerchantItemClickListener listener;
    final MaterialInfo materialInfo;

    MerchantAttentionRunnable(MerchantItemClickListener merchantitemclicklistener, MaterialInfo materialinfo) {
        listener = merchantitemclicklistener;
        materialInfo = materialinfo;
    }

    @Override
    public void run() {
        listener.adapter.iMerchantCallback.shopAttentionClick(listener.mClickPosition, materialInfo);
    }
}
