/*
 * Handles the share button. Without shareData, it calls getGoodsDetailShareData and shows a
 * centered toast instead of sharing. With shareData, it hands CheckLoginTool.startActivity a
 * ShareTask.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.view.View;

import com.hs.yjseller.CheckLoginTool;
import com.hs.yjseller.utils.ToastUtil;

class ShareClickListener implements View.OnClickListener {
    final BaseGoodsDetActivity activity;

    ShareClickListener(BaseGoodsDetActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (activity.shareData == null) {
            activity.getGoodsDetailShareData();
            ToastUtil.showCenter(activity, "无分享数据");
        } else
            CheckLoginTool.startActivity(activity, new ShareTask(this));
    }
}
