/*
 * Checks an image file on every tick of a countdown and uploads it as the SettingActivity user's
 * avatar once the file exists and is non-empty. After the upload call, the timer stored in
 * activity.countDownTimerUtil is cancelled and cleared. The activity must keep that field pointing
 * at this instance, or further ticks are not stopped. If the countdown runs out first, onFinish
 * ends the progress dialog and shows a failure toast.
 */
package com.hs.yjseller.icenter.settings;

import com.hs.yjseller.httpclient.UploadRestUsage;
import com.hs.yjseller.utils.CountDownTimerUtil;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class AvatarUploadTimer extends CountDownTimerUtil {

    final SettingActivity activity;
    final File imageFile;
    final String imagePath;

    AvatarUploadTimer(SettingActivity activity, long millisInFuture, long countDownInterval, File imageFile, String imagePath) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.imageFile = imageFile;
        this.imagePath = imagePath;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        L.v("=======================onTick========================>" + imageFile.length());
        // A missing or zero-length file counts as not yet written, so this tick does nothing and
        // checking goes on.
        if (imageFile.exists() && imageFile.length() > 0) {
            List<String> imgList = new ArrayList<String>();
            imgList.add(imagePath);

            UploadRestUsage.uploadMultiImg(1004, activity.getIdentification(), activity, activity.user.wid, imgList);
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
        if (activity.countDownTimerUtil != null) {
            activity.countDownTimerUtil.cancel();
            activity.countDownTimerUtil = null;
        }
    }
}
