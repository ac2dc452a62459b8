/*
 * Handles taps on a merchant list row. Callers set the row position, an optional goods position
 * and an action type through the setters before a tap. onClick then reads that row's MaterialInfo
 * from the adapter list and dispatches on the action type: it records a statistics event, then
 * calls the adapter's attention callback, opens the supplier's shop home, or opens goods detail
 * for one goods entry. When the attention branch finds no signed-in user, it hands a
 * MerchantAttentionRunnable to CheckLoginTool so the callback can run after login.
 */
package com.hs.yjseller.module.earn.adapter;

import android.view.View;

import com.hs.yjseller.CheckLoginTool;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.goodstuff.GoodsDetailActivity;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.shopmamager.index.ShopHomeActivity;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.groups.uikit.model.motion.segue.component.GoodsDetail;

class MerchantItemClickListener implements View.OnClickListener {
    final MerchantAdapter adapter;
    /**
     * Package-visible so MerchantAttentionRunnable can copy it when it is constructed; -1 means no
     * row was set.
     */
    int mClickPosition;
    private int mGoodsPosition;
    private int mActionType;

    /**
     * All three values start at -1, which the guards in onClick treat as unset.
     */
    MerchantItemClickListener(MerchantAdapter merchantAdapter) {
        adapter = merchantAdapter;
        mClickPosition = -1;
        mGoodsPosition = -1;
        mActionType = -1;
    }

    public void setPosition(int i) {
        mClickPosition = i;
    }

    public void setGoodsPosition(int i) {
        mGoodsPosition = i;
    }

    public void setActionType(int i) {
        mActionType = i;
    }

    @Override
    public void onClick(View view) {
        // A negative row position, including the initial -1, makes the tap do nothing.
        if (mClickPosition >= 0) {
            MaterialInfo materialInfo = adapter.list.get(mClickPosition);
            // the action type is either 3 for a goods item or the id of the clicked view
            switch (mActionType) {
                default:
                    break;

                // Logs the tap first, then acts only when a callback is registered: a signed-in
                // user gets the callback at once, otherwise it is deferred through login.
                case 2131626015:
                    IStatistics.getInstance(adapter.context).pageStatistic(adapter.pageName, "like", "tap");
                    if (adapter.iMerchantCallback != null) {
                        if (GlobalHolder.getHolder().hasSignIn()) {
                            adapter.iMerchantCallback.shopAttentionClick(mClickPosition, materialInfo);
                        } else {
                            // The runnable copies mClickPosition now, so a later setPosition on
                            // this listener does not change the row passed to the callback.
                            CheckLoginTool.startActivity(adapter.context, new MerchantAttentionRunnable(this, materialInfo));
                        }
                    }
                    break;

                // Both view ids lead to the same shop home, keyed by the supplier's aid.
                case 2131626023:
                case 2131626070:
                    IStatistics.getInstance(adapter.context).pageStatistic(adapter.pageName, "store", "tap");
                    ShopHomeActivity.startActivity(adapter.context, materialInfo.getSupplierInfo().getAid());
                    break;

                // Skipped when the goods position is negative; pid, aid and shop id all come from
                // the product, and GoodsDetail gets the product gid with a null second argument.
                case 3:
                    if (mGoodsPosition >= 0) {
                        MarketProduct marketproduct = materialInfo.getGoodsList().get(mGoodsPosition);
                        BaseSegueParams basesegueparams = new BaseSegueParams();
                        basesegueparams.setPid(marketproduct.getActivityId());
                        basesegueparams.setAid(marketproduct.getAid());
                        basesegueparams.setShop_id(marketproduct.getShop_id());
                        basesegueparams.setGoods(new GoodsDetail(marketproduct.getSellTypeInt(), null, marketproduct.getGid(), marketproduct.getGoodsType(), marketproduct.getTopic()));
                        BaseActivity.startActivity(adapter.context, GoodsDetailActivity.class, basesegueparams);
                        // The goods tap is logged after navigation starts and carries the same
                        // segue params.
                        IStatistics.getInstance(adapter.context).pageStatisticWithSegue(adapter.pageName, "good", "tap", basesegueparams);
                    }
                    break;
            }
        }
    }
}
