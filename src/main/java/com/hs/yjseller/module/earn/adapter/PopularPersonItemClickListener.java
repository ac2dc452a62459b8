/*
 * Handles taps on a popular-person list row. Callers set the row position, an optional goods
 * position and an action type, and onClick reads that row's MaterialInfo from the adapter list and
 * dispatches on the action type. The head, add-friend and store branches log a statistics event,
 * then navigate at once for a signed-in user or pass a matching Runnable to CheckLoginTool so the
 * same navigation runs after login. The goods branch opens goods detail with no login check. Every
 * branch takes the shop id from the row's shop info, not from the product.
 */
package com.hs.yjseller.module.earn.adapter;

import android.app.Activity;
import android.view.View;

import com.hs.yjseller.CheckLoginTool;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.easemob.group.FriendApplyActivity;
import com.hs.yjseller.easemob.group.PersonalInfoActivity;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.goodstuff.GoodsDetailActivity;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.homepage.PersonalHomeActivity;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.earn.highcommission.subchannel.PopularPersonActivity;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.groups.uikit.model.motion.segue.component.GoodsDetail;

import java.util.HashMap;

class PopularPersonItemClickListener implements View.OnClickListener {
    final PopularPersonAdapter adapter;
    /**
     * Private here, so each deferred runnable receives the MaterialInfo itself instead of reading
     * the position back.
     */
    private int mClickPosition;
    private int mGoodsPosition;
    private int mActionType;

    /**
     * All three values start at -1, which the guards in onClick treat as unset.
     */
    PopularPersonItemClickListener(PopularPersonAdapter popularpersonadapter) {
        adapter = popularpersonadapter;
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
        // A negative row position leaves the tap with no effect.
        if (mClickPosition >= 0) {
            MaterialInfo materialInfo = adapter.list.get(mClickPosition);
            // the action type is either 3 for a goods item or the id of the clicked view
            switch (mActionType) {
                default:
                    break;

                case 2131626170:
                    IStatistics.getInstance(adapter.context).pageStatistic(adapter.pageName, "head", "view");
                    // Signed-in users go straight to PersonalInfoActivity; otherwise
                    // PopularPersonHeadRunnable repeats the same call after login.
                    if (GlobalHolder.getHolder().hasSignIn()) {
                        PersonalInfoActivity.startActivity(adapter.context, materialInfo.getShopInfo().getShop_id(), null);
                    } else {
                        CheckLoginTool.startActivity(adapter.context, new PopularPersonHeadRunnable(this, materialInfo));
                    }
                    break;

                // Skipped when the goods position is negative. GoodsDetail gets the product's
                // wk_itemid with a null third argument, whereas the merchant listener passes the
                // gid in the third slot. The product's scene travels in the link info map under
                // the key scene.
                case 3:
                    if (mGoodsPosition >= 0) {
                        MarketProduct marketproduct = materialInfo.getGoodsList().get(mGoodsPosition);
                        BaseSegueParams basesegueparams = new BaseSegueParams();
                        basesegueparams.setPid(marketproduct.getActivityId());
                        basesegueparams.setAid(marketproduct.getAid());
                        basesegueparams.setShop_id(materialInfo.getShopInfo().getShop_id());
                        basesegueparams.setGoods(new GoodsDetail(marketproduct.getSellTypeInt(), marketproduct.getWk_itemid(), null, marketproduct.getGoodsType(), marketproduct.getTopic()));
                        HashMap<String, Object> hashmap = new HashMap<>();
                        hashmap.put("scene", marketproduct.getScene());
                        basesegueparams.setLinkInfo(hashmap);
                        // Navigation starts before the tap is logged, and both use the same
                        // params.
                        BaseActivity.startActivity(adapter.context, GoodsDetailActivity.class, basesegueparams);
                        IStatistics.getInstance(adapter.context).pageStatisticWithSegue(adapter.pageName, "good", "tap", basesegueparams);
                    }
                    break;

                case 2131624140:
                    IStatistics.getInstance(adapter.context).pageStatistic(adapter.pageName, "add_friend", "tap");
                    if (GlobalHolder.getHolder().hasSignIn()) {
                        // Casts the adapter context to Activity, so a non-Activity context would
                        // throw ClassCastException.
                        FriendApplyActivity.startActivity((Activity) adapter.context, 1001, materialInfo.getShopInfo().getShop_id(), materialInfo.getShopInfo().getNickname());
                    } else {
                        CheckLoginTool.startActivity(adapter.context, new PopularPersonAddFriendRunnable(this, materialInfo));
                    }
                    break;

                case 2131626070:
                    IStatistics.getInstance(adapter.context).pageStatistic(adapter.pageName, "store", "tap");
                    if (GlobalHolder.getHolder().hasSignIn()) {
                        // The context is cast to PopularPersonActivity, so this branch, and its
                        // deferred runnable, work only when the adapter's context is that
                        // activity.
                        PersonalHomeActivity.startActivity((PopularPersonActivity) adapter.context, materialInfo.getShopInfo().getShop_id());
                    } else {
                        CheckLoginTool.startActivity(adapter.context, new PopularPersonStoreRunnable(this, materialInfo));
                    }
                    break;
            }
        }
    }
}
