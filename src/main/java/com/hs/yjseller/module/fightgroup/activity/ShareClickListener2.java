/*
 * Handles the share button on the old goods detail screen. After checking for share data and
 * logging a "share" tap, pintuan, free-group and meng-gift goods go through CheckLoginTool to
 * ShareLoginRunnable. Other goods share directly with request code 102 when direct-sell, or go
 * through CheckLoginTool to ShareCheckRunnable for the master check.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.view.View;

import com.hs.yjseller.CheckLoginTool;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.common.Constants.GoodsType;
import com.hs.yjseller.goodstuff.GoodsDetailShelvesDialog;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.ToastUtil;

class ShareClickListener2 implements View.OnClickListener {

    final BaseGoodsDetActivityOld activity;

    ShareClickListener2(BaseGoodsDetActivityOld baseGoodsDetActivityOld) {
        this.activity = baseGoodsDetActivityOld;
    }

    @Override
    public void onClick(View v) {
        // marketProductDetail must already be non-null. When share data is missing, the tap ends
        // with a centered toast and no statistic.
        if (this.activity.marketProductDetail.getWebViewShare() == null) {
            ToastUtil.showCenter(this.activity, "无分享数据");
        } else {
            IStatistics.getInstance(this.activity).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(), "share", "tap", ((BaseGoodsDetActivityOld) this.activity).segue);
            // goodsType must be non-null for equals. Unlike the branch below, this group-type path
            // does not require shopDetail.
            if (this.activity.isPinTuanGoods() || this.activity.goodsType.equals(GoodsType.TYPE_FREE_GROUP) || this.activity.goodsType.equals(GoodsType.TYPE_MENG_GIFTS)) {
                CheckLoginTool.startActivity(this.activity, new ShareLoginRunnable(this));
            } else if (this.activity.marketProductDetail != null && this.activity.shopDetail != null) {
                if (this.activity.marketProductDetail.isSellTypeDirect()) {
                    GoodsDetailShelvesDialog.startDirectShareNoShelvesForResult(this.activity, 102, this.activity.marketProductDetail, this.activity.shopDetail, this.activity.topic, true);
                } else {
                    CheckLoginTool.startActivity(this.activity, new ShareCheckRunnable(this));
                }
            }
        }
    }
}
