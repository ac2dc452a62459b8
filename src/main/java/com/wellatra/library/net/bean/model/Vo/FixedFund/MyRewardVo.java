/*
 * Read-only reward data: a list of PictureInfo entries and a map from string keys to WebViewShare.
 * Both getters hand back the held collections themselves, so changes made through them alter this
 * object.
 */
package com.wellatra.library.net.bean.model.Vo.FixedFund;

import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.groups.uikit.model.motion.share.WebViewShare;
import com.wellatra.library.net.bean.model.base.BaseObject;
import java.util.HashMap;
import java.util.List;

public class MyRewardVo extends BaseObject {
    private List<PictureInfo> data;
    private HashMap<String, WebViewShare> share;

    public List<PictureInfo> getData() {
        return data;
    }

    public HashMap<String, WebViewShare> getShare() {
        return share;
    }
}
