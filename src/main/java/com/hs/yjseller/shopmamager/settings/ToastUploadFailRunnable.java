/*
 * Shows the centered "头像上传失败" toast on the settings activity it reaches through the logo upload
 * response handler. That handler's failure path posts it with runOnUiThread.
 */
package com.hs.yjseller.shopmamager.settings;

import com.hs.yjseller.utils.ToastUtil;

class ToastUploadFailRunnable implements Runnable {
    final LogoUploadResponseHandler responseHandler;

    ToastUploadFailRunnable(LogoUploadResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }
    @Override
    public void run() {
        ToastUtil.showCenterForBusiness(responseHandler.activity, "头像上传失败");
    }
}
