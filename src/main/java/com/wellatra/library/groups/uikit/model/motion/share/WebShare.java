/*
 * Groups one PictureInfo with a map of WebViewShare entries keyed by String; only the map has a
 * setter.
 */
package com.wellatra.library.groups.uikit.model.motion.share;

import com.wellatra.library.groups.uikit.base.BaseObject;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import java.util.HashMap;

public class WebShare extends BaseObject {
    private PictureInfo info;
    private HashMap<String,WebViewShare> share;

    public PictureInfo getInfo() {
        return info;
    }

    public HashMap<String,WebViewShare> getShare() {
        return share;
    }

    /**
     * Stores the given map by reference, so later changes to it show up here; passing null clears
     * it.
     */
    public void setShare(HashMap<String,WebViewShare> share) {
        this.share = share;
    }
}
