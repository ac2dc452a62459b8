/*
 * Custom ShareSDK platform that picks one of three QR code screens from the share parameters. A
 * globalPageSegue entry in the params map takes precedence: if its first destination is
 * ShareQRCodeTypesActivity, that screen opens with the segue's web URL. Without a segue, a
 * non-empty qrCodeUrl opens the same screen with that URL. Otherwise CreatedQRCodeActivity draws a
 * code from the share URL, text, subTitle and image URL.
 */
package com.hs.yjseller.share_sdk.qrcode;

import android.content.Context;
import android.content.Intent;

import cn.sharesdk.framework.CustomPlatform;
import cn.sharesdk.framework.Platform;

import com.hs.yjseller.icenter.ShareQRCodeTypesActivity;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.utils.Util;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

import java.util.HashMap;

/**
 * QRCode
 */
public class GreenQRCode extends CustomPlatform {
    public static final String NAME = GreenQRCode.class.getSimpleName();
    private Context mContext = null;

    public GreenQRCode(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public int getSortId() {
        return 46;
    }

    @Override
    protected boolean checkAuthorize(int i, Object o) {
        return false;
    }

    @Override
    public void share(Platform.ShareParams params) {
        L.e("qrcode");
        // The extra keys subTitle, globalPageSegue and qrCodeUrl are read from the raw map; a
        // missing key yields null, and the string values then stay empty.
        HashMap<String, Object> m = params.toMap();
        String url = params.getUrl();
        String message = params.getText();

        String subTitle = "";
        if (m.get("subTitle") != null) {
            subTitle = (String) m.get("subTitle");
        }

        String iconUrl = params.getImageUrl();
        //框架扩展页面描述--start--
        GlobalPageSegue globalPageSegue = (GlobalPageSegue) m.get("globalPageSegue");

        //跳转action中提取二维码
        String qrCodeUrl = "";
        if (m.get("qrCodeUrl") != null) {
            qrCodeUrl = (String) m.get("qrCodeUrl");
        }

        if (globalPageSegue != null) {
            // An empty dest falls back to the destination class name, so the split below has a
            // value to work on.
            if (Util.isEmpty(globalPageSegue.getDest()))
                globalPageSegue.setDest(globalPageSegue.getDestClassName());
            // Only the text before the first '|' is compared: for
            // "ShareQRCodeTypesActivity|other", clazzName is "ShareQRCodeTypesActivity".
            String[] dests = globalPageSegue.getDest().split("\\|");
            String webUrl = "";
            // Each link in the chain is checked, so a segue without web data leaves webUrl empty.
            // Any other destination opens nothing.
            if (globalPageSegue.getSegue() != null && globalPageSegue.getSegue().getWeb() != null
                    && globalPageSegue.getSegue().getWeb().getUrl() != null) {
                webUrl = globalPageSegue.getSegue().getWeb().getUrl();
            }
            String clazzName = null;
            if (dests != null && dests.length > 0)
                clazzName = dests[0];
            if ("ShareQRCodeTypesActivity".equals(clazzName)) {
                ShareQRCodeTypesActivity.startActivity(mContext, "邀请二维码", webUrl);
            }
        } else {
            //---end---
            if (!TextUtils.isEmpty(qrCodeUrl)) {//如果action扩展页面中二维码链接字串不为空
                ShareQRCodeTypesActivity.startActivity(mContext, "二维码", qrCodeUrl);
            } else {
                Intent intent = new Intent(mContext, CreatedQRCodeActivity.class);
                // Needed because mContext may not be an Activity, and starting an activity from
                // such a context requires NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", url);
                intent.putExtra("message", message);
                intent.putExtra("subTitle", subTitle);
                intent.putExtra("iconUrl", iconUrl);
                mContext.startActivity(intent);
            }
        }
    }
}
