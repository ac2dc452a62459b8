/*
 * Waits for a logo image file to be fully written before uploading it. Each tick checks that the
 * file exists and is longer than zero bytes. Once it is, the timer uploads the single path with
 * the user's wid and hands the result to the activity's upload handler. If the countdown ends
 * first, it reports the failure instead.
 */
package com.hs.yjseller.shopmamager.settings;

import com.hs.yjseller.httpclient.UploadRestUsage;
import com.hs.yjseller.utils.CountDownTimerUtil;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 校验LOGO图片是否存在且大小不为0字节，满足后上传
 */
class LogoUploadTimer extends CountDownTimerUtil {
    final ShopManagerSettingActivity activity;
    final File file;
    final String filePath;

    LogoUploadTimer(ShopManagerSettingActivity activity, long millisInFuture, long countDownInterval, File file, String filePath) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.file = file;
        this.filePath = filePath;
    }
    @Override
    public void onTick(long millisUntilFinished) {
        L.v("=======================onTick========================>" + file.length());
        // On a tick where the file is still missing or empty, nothing happens and the next tick
        // checks again.
        if (file.exists() && file.length() > 0) {
            List<String> logo = new ArrayList<String>();
            logo.add(filePath);
            // 上传LOGO图片
            UploadRestUsage.uploadMultiImg(activity, activity.user.wid,logo, activity.uploadLogoJsonHttpResponseHandler);
            // Stopping happens only through activity.countDownTimerUtil, so this timer must be
            // stored there or later ticks would upload again.
            if (activity.countDownTimerUtil != null) {
                activity.countDownTimerUtil.cancel();
                activity.countDownTimerUtil = null;
            }
        }
    }
    @Override
    public void onFinish() {
        L.v("=======================onFinish========================>");
        activity.dismissProgressDialog();
        ToastUtil.showCenterForBusiness(activity, "头像上传失败");
        // Clearing the field after the final tick lets a new timer be stored for the next attempt.
        if (activity.countDownTimerUtil != null) {
            activity.countDownTimerUtil.cancel();
            activity.countDownTimerUtil = null;
        }
    }
}
