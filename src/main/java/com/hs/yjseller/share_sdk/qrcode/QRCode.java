/*
 * Same dispatch as GreenQRCode with a simpler segue branch: the segue's whole dest must equal
 * ShareQRCodeTypesActivity, with no fallback and no '|' split, and the share URL is passed on
 * instead of a web URL from the segue. Without a segue, a non-empty qrCodeUrl opens
 * ShareQRCodeTypesActivity; otherwise CreatedQRCodeActivity renders the code from the share
 * fields.
 */
package com.hs.yjseller.share_sdk.qrcode;

import android.content.Context;
import android.content.Intent;

import cn.sharesdk.framework.CustomPlatform;
import cn.sharesdk.framework.Platform;

import com.hs.yjseller.icenter.ShareQRCodeTypesActivity;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.TextUtils;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

import java.util.HashMap;

/**
 * QRCode
 */
public class QRCode extends CustomPlatform {
    public static final String NAME = QRCode.class.getSimpleName();
    private Context mContext = null;

    public QRCode(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public int getSortId() {
        // Sort id reported to ShareSDK; GreenQRCode reports 46.
        return 41;
    }

    @Override
    protected boolean checkAuthorize(int i, Object o) {
        return false;
    }

    @Override
    public void share(Platform.ShareParams params) {
        L.e("qrcode");
        HashMap<String, Object> m = params.toMap();
        String url = params.getUrl();
        String message = params.getText();

        String subTitle = "";
        if (m.get("subTitle") != null) {
            subTitle = (String) m.get("subTitle");
        }

        String iconUrl = params.getImageUrl();
        GlobalPageSegue globalPageSegue = (GlobalPageSegue) m.get("globalPageSegue");
        //跳转action中提取二维码
        String qrCodeUrl = "";
        if (m.get("qrCodeUrl") != null) {
            qrCodeUrl = (String) m.get("qrCodeUrl");
        }
        if (globalPageSegue != null) {
            // A segue with any other dest, including a null one, opens nothing.
            if ("ShareQRCodeTypesActivity".equals(globalPageSegue.getDest())) {
                ShareQRCodeTypesActivity.startActivity(mContext, "邀请二维码", url);
            }
        } else {
            // qrCodeUrl stays an empty string when the key is missing, which sends the share to
            // CreatedQRCodeActivity.
            if (!TextUtils.isEmpty(qrCodeUrl)) {//如果action扩展页面中二维码链接字串不为空
                ShareQRCodeTypesActivity.startActivity(mContext, "二维码", qrCodeUrl);
            } else {
                Intent intent = new Intent(mContext, CreatedQRCodeActivity.class);
                // Required when mContext is not an Activity; the extras use the keys
                // CreatedQRCodeActivity reads in afterViews.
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
