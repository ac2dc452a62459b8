package com.hs.yjseller.module.fightgroup.view;

import android.app.Activity;
import android.view.View;

import com.hs.yjseller.share_sdk.ShareMappingConstants;
import com.hs.yjseller.utils.ShareUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.BadgeView;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.groups.uikit.model.motion.share.WebViewShare;

import java.util.HashMap;

/**
 * Share panel of the goods detail: shares one share entry on every channel, with the goods' share
 * picture as its image when there is one.
 */
public class ColorBtnsDialog {
    private final Activity activity;
    private WebViewShare share;
    private int[] shopCarEndLocation = new int[2];

    public ColorBtnsDialog(Activity activity, BaseSegueParams segue) {
        this.activity = activity;
    }

    /** Keeps the on-screen location of the cart button. */
    public void setShopCarEndlocation(BadgeView badge, View shopCar) {
        shopCar.getLocationInWindow(shopCarEndLocation);
    }

    public void setWebViewShareData(WebViewShare share) {
        this.share = share;
    }

    public void show(String sharePic) {
        if (share == null) {
            return;
        }
        if (!Util.isEmpty(sharePic)) {
            share.setImgUrl(sharePic);
        }
        HashMap<String, WebViewShare> map = new HashMap<String, WebViewShare>();
        for (String key : ShareMappingConstants.KEYS) {
            map.put(key, share);
        }
        ShareUtil.directShare(activity, map);
    }
}
