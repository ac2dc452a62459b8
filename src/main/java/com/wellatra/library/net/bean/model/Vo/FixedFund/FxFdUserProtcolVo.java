/*
 * Bundles three PictureInfo entries: a user agreement, a risk notice and a platform announcement.
 * Each is a separate nullable reference with a plain getter and setter.
 */
package com.wellatra.library.net.bean.model.Vo.FixedFund;

import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.net.bean.model.base.BaseObject;

public class FxFdUserProtcolVo extends BaseObject {

    /**
     * 用户协议
     */
    private PictureInfo userProtocolInfo;

    public PictureInfo getUserProtocolInfo() {
        return userProtocolInfo;
    }

    public void setUserProtocolInfo(PictureInfo userProtocolInfo) {
        this.userProtocolInfo = userProtocolInfo;
    }

    /**
     * 风险提示涵
     */
    private PictureInfo riskTipInfo;

    public PictureInfo getRiskTipInfo() {
        return riskTipInfo;
    }

    public void setRiskTipInfo(PictureInfo riskTipInfo) {
        this.riskTipInfo = riskTipInfo;
    }

    /**
     * 平台公告
     */
    private PictureInfo announceInfo;

    public PictureInfo getAnnounceInfo() {
        return announceInfo;
    }

    public void setAnnounceInfo(PictureInfo announceInfo) {
        this.announceInfo = announceInfo;
    }


}
