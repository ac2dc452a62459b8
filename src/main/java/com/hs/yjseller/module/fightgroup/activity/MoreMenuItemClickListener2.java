/*
 * Reacts to taps in the old detail screen's more menu, keyed by the tapped item's drawable
 * resource id. The share item checks for share data and logs "share". It then starts direct
 * sharing (request code 102) for direct-sell products, or passes ShareMasterCheckRunnable to
 * CheckLoginTool.startActivity. The home and message items only log a tap, and title and extra are
 * never read.
 */
package com.hs.yjseller.module.fightgroup.activity;

import com.hs.yjseller.CheckLoginTool;
import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.goodstuff.GoodsDetailShelvesDialog;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.MoreMenuListPopWindow.OnItemClickListener;
import com.hs.yjseller.utils.ToastUtil;

class MoreMenuItemClickListener2 implements OnItemClickListener {

    final BaseGoodsDetActivityOld activity;

    MoreMenuItemClickListener2(BaseGoodsDetActivityOld baseGoodsDetActivityOld) {
        this.activity = baseGoodsDetActivityOld;
    }

    @Override
    public void onItemClick(int resId, String title, int extra) {
        // resId is the drawable resource of the tapped menu item: share, home or message
        if (resId == R.drawable.more_menu_item_click_listener2_icon_3) {
            // Share taps are ignored until marketProductDetail is loaded.
            if (this.activity.marketProductDetail != null) {
                if (this.activity.marketProductDetail.getWebViewShare() == null) {
                    // A product with no webview share data gets a centered toast, and nothing is
                    // logged.
                    ToastUtil.showCenter(this.activity, "无分享数据");
                } else {
                    IStatistics.getInstance(this.activity).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(), "share", "tap", ((BaseGoodsDetActivityOld) this.activity).segue);
                    // shopDetail is checked as well; without it the share tap is logged but no
                    // sharing starts.
                    if (this.activity.marketProductDetail != null && this.activity.shopDetail != null) {
                        if (this.activity.marketProductDetail.isSellTypeDirect()) {
                            // Direct-sell products skip the master check. Request code 102 here
                            // differs from the 101 used by the shelves share path.
                            GoodsDetailShelvesDialog.startDirectShareNoShelvesForResult(this.activity, 102, this.activity.marketProductDetail, this.activity.shopDetail, this.activity.topic, true);
                        } else {
                            CheckLoginTool.startActivity(this.activity, new ShareMasterCheckRunnable(this));
                        }
                    }
                }
            }
        } else if (resId == R.drawable.more_menu_item_click_listener2_icon) {
            // This branch and the message branch record only the tap statistic.
            IStatistics.getInstance(this.activity).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(), "home", "tap", ((BaseGoodsDetActivityOld) this.activity).segue);
        } else if (resId == R.drawable.more_menu_item_click_listener2_icon_2) {
            IStatistics.getInstance(this.activity).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(), "message", "tap", ((BaseGoodsDetActivityOld) this.activity).segue);
        }
    }
}
