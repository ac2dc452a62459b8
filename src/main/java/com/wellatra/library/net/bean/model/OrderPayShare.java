/*
 * Read-only response holding a WebShare, a String type and a PsPictureInfo under coupon; nothing
 * here chooses among them based on type.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.groups.uikit.model.motion.share.WebShare;
import com.wellatra.library.net.bean.model.PictureInfo.PsPictureInfo;
import com.wellatra.library.net.bean.model.base.BaseObject;

public class OrderPayShare extends BaseObject {
    private WebShare webShare;
    private String type;
    private PsPictureInfo coupon;

    public WebShare getWebShare() {
        return webShare;
    }

    public String getType() {
        return type;
    }

    public PsPictureInfo getCoupon() {
        return coupon;
    }
}
