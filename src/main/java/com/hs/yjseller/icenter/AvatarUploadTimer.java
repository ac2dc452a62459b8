/*
 * Checks for the cropped avatar file on each tick and uploads it through
 * UploadRestUsage.uploadMultiImg as soon as the file has content. If time runs out first, it hides
 * the loading dialog and shows a failure toast.
 */
package com.hs.yjseller.icenter;

import com.hs.yjseller.httpclient.UploadRestUsage;
import com.hs.yjseller.utils.CountDownTimerUtil;
import com.hs.yjseller.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Waits for the cropped avatar file to get content, then uploads it (reply REQ_ID_UPLOAD_IMAGE, 1002). */
class AvatarUploadTimer extends CountDownTimerUtil {

	final CenterSettingActivity activity;
	final File imageFile;
	final String imagePath;

	AvatarUploadTimer(CenterSettingActivity activity, long millisInFuture, long countDownInterval, File imageFile, String imagePath) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
		this.imageFile = imageFile;
		this.imagePath = imagePath;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// A file that exists but is still empty counts as not ready yet.
		if (imageFile.exists() && imageFile.length() > 0) {
			List<String> imgList = new ArrayList<String>();
			imgList.add(imagePath);
			UploadRestUsage.uploadMultiImg(1002, activity.getIdentification(), activity, activity.user.wid, imgList);
			stop();
		}
	}

	@Override
	public void onFinish() {
		activity.dismissProgressDialog();
		ToastUtil.showCenterForBusiness(activity, "头像上传失败");
		stop();
	}

	/**
	 * Cancels through the activity's countDownTimerUtil field, so this timer must be the one
	 * stored there, or later ticks upload again. Nulling the field marks that no timer is running.
	 */
	private void stop() {
		if (activity.countDownTimerUtil != null) {
			activity.countDownTimerUtil.cancel();
			activity.countDownTimerUtil = null;
		}
	}
}
