/*
 * Read-only payload for a coupon offer: a title and subtitle, the CouponItem list, extra info
 * strings, an Action and a WebShare. No field has a setter, so all of them start null. The lists
 * come back as the very objects held, with no copy.
 */
package com.wellatra.library.net.bean.model.Vo.Coupon;

import com.hs.yjseller.entities.CouponItem;
import com.wellatra.library.groups.uikit.model.motion.action.Action;
import com.wellatra.library.groups.uikit.model.motion.share.WebShare;
import com.wellatra.library.net.bean.model.base.BaseObject;
import java.util.List;

public class GetCrainCouponVo extends BaseObject {
    private String title;
    private String subtitle;
    private List<CouponItem> coupons;
    private List<String> extInfo;
    private Action action;
    private WebShare share;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<CouponItem> getCoupons() {
        return coupons;
    }

    public List<String> getExtInfo() {
        return extInfo;
    }

    public Action getAction() {
        return action;
    }

    public WebShare getShare() {
        return share;
    }
}
