/*
 * Deferred head action: after login it opens PersonalInfoActivity for the row's shop id with a
 * null third argument, the same call the signed-in head branch of PopularPersonItemClickListener
 * makes.
 */
package com.hs.yjseller.module.earn.adapter;

import com.hs.yjseller.easemob.group.PersonalInfoActivity;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;

class PopularPersonHeadRunnable
        implements Runnable {
    final PopularPersonItemClickListener listener;
    final MaterialInfo materialInfo;

    PopularPersonHeadRunnable(PopularPersonItemClickListener popularpersonitemclicklistener, MaterialInfo materialinfo) {
        listener = popularpersonitemclicklistener;
        materialInfo = materialinfo;
    }

    @Override
    public void run() {
        PersonalInfoActivity.startActivity(listener.adapter.context, materialInfo.getShopInfo().getShop_id(), null);
    }
}
