/*
 * Dispatches clicks in the more-menu popup by the item's image resource id. For share, it calls
 * getGoodsDetailShareData and shows a centered toast when shareData is still null; otherwise it
 * hands CheckLoginTool.startActivity a MenuShareTask. The home and chat items only record a
 * statistic here.
 */
package com.hs.yjseller.module.fightgroup.activity;

import com.hs.yjseller.CheckLoginTool;
import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.MoreMenuListPopWindow;
import com.hs.yjseller.utils.ToastUtil;

class MoreMenuItemClickListener implements MoreMenuListPopWindow.OnItemClickListener {
    final BaseGoodsDetActivity activity;

    MoreMenuItemClickListener(BaseGoodsDetActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(int resImgId, String itemtext, int position) {
        // The drawable id, not the position, identifies the item, so reordering the menu does not
        // change which branch runs.
        if (resImgId == R.drawable.share) {
            if (activity.shareData == null) {
                // getGoodsDetailShareData is called before the toast, so a later tap may find
                // shareData set and share.
                activity.getGoodsDetailShareData();
                ToastUtil.showCenter(activity, "无分享数据");
            } else
                CheckLoginTool.startActivity(activity, new MenuShareTask(this));
        } else if (resImgId == R.drawable.bt_home) {
            IStatistics.getInstance(activity).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(), "home", "tap", activity.segue);
        } else if (resImgId == R.drawable.bt_chat) {
            IStatistics.getInstance(activity).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(), "message", "tap", activity.segue);
        }
    }
}
