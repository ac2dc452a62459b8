package com.hs.yjseller.module.earn.adapter;

import com.hs.yjseller.entities.Model.marketing.MaterialInfo;

/**
 * Runs the attention callback after login. The row position is read from the listener when this
 * is created, not when it runs.
 */
class MerchantAttentionRunnable
        implements Runnable {
    final MerchantItemClickListener listener;
    final MaterialInfo materialInfo;
    final int position;

    MerchantAttentionRunnable(MerchantItemClickListener merchantitemclicklistener, MaterialInfo materialinfo) {
        listener = merchantitemclicklistener;
        materialInfo = materialinfo;
        position = merchantitemclicklistener.mClickPosition;
    }

    @Override
    public void run() {
        listener.adapter.iMerchantCallback.shopAttentionClick(position, materialInfo);
    }
}
