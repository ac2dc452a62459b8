/*
 * Dispatches taps on the legacy bottom bar by the Integer tag on each view. Tags 1–4, 6, 7 and
 * 9–16 each build an object around this listener and pass it to CheckLoginTool.startActivity. Tag
 * 5 acts at once: it goes to VDNewMainActivity with "BuyerHome", logs "moregroupbuy" and finishes
 * this screen. A missing tag, tag 8 or any unknown tag does nothing.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.view.View;

import com.hs.yjseller.CheckLoginTool;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.common.Constants.GoodsType;
import com.hs.yjseller.home.VDNewMainActivity;
import com.hs.yjseller.istatistics.IStatistics;

class LegacyBottomBarClickListener implements View.OnClickListener {

    final BaseGoodsDetActivityOld activity;

    LegacyBottomBarClickListener(BaseGoodsDetActivityOld baseGoodsDetActivityOld) {
        this.activity = baseGoodsDetActivityOld;
    }

    @Override
    public void onClick(View v) {
        // the view's tag selects the action; most actions run only after the login check
        int tag = v.getTag() != null ? ((Integer) v.getTag()).intValue() : 0;
        // A null tag becomes 0 and falls to default. A tag that is not an Integer throws
        // ClassCastException at the cast above.
        switch (tag) {
            case 1:
                CheckLoginTool.startActivity(this.activity, new EarnItemClickListener(this));
                return;
            case 2:
                CheckLoginTool.startActivity(this.activity, new TabTagTwoRunnable(this));
                return;
            case 3:
                CheckLoginTool.startActivity(this.activity, new TabTagThreeRunnable(this));
                return;
            case 4:
                CheckLoginTool.startActivity(this.activity, new TabTagFourRunnable(this));
                return;
            case 5:
                if (this.activity.goodsType == GoodsType.TYPE_ONE_GROUP || this.activity.goodsType == GoodsType.TYPE_SECKILL_GROUP || this.activity.goodsType == GoodsType.TYPE_SUPER_GROUP || this.activity.goodsType == GoodsType.TYPE_OVERSEAS_GROUP || this.activity.goodsType == GoodsType.TYPE_FREE_GROUP) {
                    VkerApplication.getInstance().gotoSpecifidActivity(VDNewMainActivity.class, "BuyerHome");
                } else {
                    VkerApplication.getInstance().gotoSpecifidActivity(VDNewMainActivity.class, "BuyerHome");
                }
                // The tap is logged, then finish() removes this detail activity from the back
                // stack after the home screen is requested.
                IStatistics.getInstance(this.activity).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(), "moregroupbuy", "tap", ((BaseGoodsDetActivityOld) this.activity).segue);
                this.activity.finish();
                return;
            case 6:
                CheckLoginTool.startActivity(this.activity, new EarnHeaderClickListener(this));
                return;
            case 7:
                CheckLoginTool.startActivity(this.activity, new EarnItemBinder(this));
                return;
            // There is no case 8, so tag 8 reaches default.
            case 9:
                CheckLoginTool.startActivity(this.activity, new TabTagNineRunnable(this));
                return;
            case 10:
                CheckLoginTool.startActivity(this.activity, new EarnHeaderLayoutRunnable(this));
                return;
            case 11:
                CheckLoginTool.startActivity(this.activity, new TabTagElevenRunnable(this));
                return;
            case 12:
                CheckLoginTool.startActivity(this.activity, new EarnSectionHeader(this));
                return;
            case 13:
                CheckLoginTool.startActivity(this.activity, new EarnCommissionViewHolder(this));
                return;
            case 14:
            // Tags 14 and 15 share one runnable.
            case 15:
                CheckLoginTool.startActivity(this.activity, new TabTagFourteenFifteenRunnable(this));
                return;
            case 16:
                CheckLoginTool.startActivity(this.activity, new TabTagSixteenRunnable(this));
                return;
            default:
                return;
        }
    }
}
