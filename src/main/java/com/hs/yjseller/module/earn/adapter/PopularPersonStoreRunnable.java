/*
 * Deferred store action: after login it opens PersonalHomeActivity for the row's shop id, the same
 * call the signed-in store branch of PopularPersonItemClickListener makes.
 */
package com.hs.yjseller.module.earn.adapter;

import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.homepage.PersonalHomeActivity;
import com.hs.yjseller.module.earn.highcommission.subchannel.PopularPersonActivity;

class PopularPersonStoreRunnable implements Runnable {
    final PopularPersonItemClickListener listener;
    final MaterialInfo materialInfo;

    PopularPersonStoreRunnable(PopularPersonItemClickListener popularpersonitemclicklistener, MaterialInfo materialinfo) {
        listener = popularpersonitemclicklistener;
        materialInfo = materialinfo;
    }

    @Override
    public void run() {
        // Throws ClassCastException unless the adapter context is a PopularPersonActivity.
        PersonalHomeActivity.startActivity((PopularPersonActivity) listener.adapter.context, materialInfo.getShopInfo().getShop_id());
    }
}
