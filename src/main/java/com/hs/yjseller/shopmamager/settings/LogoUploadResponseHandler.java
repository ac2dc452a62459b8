/*
 * Handles the response to the logo image upload for the shop settings screen. On success it stores
 * the parsed logo on the activity and sends a shop edit carrying that logo. On failure it shows an
 * upload-failed toast. Both paths dismiss the activity's progress dialog first.
 */
package com.hs.yjseller.shopmamager.settings;

import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.httpclient.BaseRestUsage;
import com.hs.yjseller.httpclient.CustomResponseHandler;
import com.hs.yjseller.httpclient.ShopRestUsage;
import com.hs.yjseller.utils.L;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 上传LOGO响应处理
 */
class LogoUploadResponseHandler extends CustomResponseHandler {
    final ShopManagerSettingActivity activity;

    LogoUploadResponseHandler(ShopManagerSettingActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onSuccess(int statusCode, Map<String, List<String>> headers,
                          String content) {
        super.onSuccess(statusCode, headers, content);
        L.v("=======================onSuccess========================>");
        activity.dismissProgressDialog();
        // If the body is not valid JSON, the exception is only printed and object stays null when
        // it is passed to isSuccess.
        JSONObject object = null;
        try {
            object = new JSONObject(content);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // 判断服务器传回信息是否成功
        if (BaseRestUsage.isSuccess(object)) {
            // The parsed logo is kept on the activity before the edit request goes out.
            activity.shopLogo = activity.parseLogo(object);
            Shop shop = new Shop();
            // The edit carries the user's necessary fields plus the new logo. Task id 1001 is sent
            // with the activity as the receiver of the edit result.
            shop.setNecessary(activity.user);
            // 设置店铺LOGO
            shop.setLogo(activity.shopLogo);
            // 进行店铺编辑(店铺LOGO更新)
            ShopRestUsage.edit(1001, activity.getIdentification(), activity, shop);
        }
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException error) {
        super.onFailure(call, error);
        L.v("=======================onFailure========================>");
        activity.dismissProgressDialog();
        // The toast is posted through runOnUiThread, so it shows on the UI thread whichever thread
        // delivers the failure.
        activity.runOnUiThread(new ToastUploadFailRunnable(this));
    }
}
