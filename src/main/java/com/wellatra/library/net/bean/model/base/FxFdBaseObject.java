/*
 * Base for beans that carry a wid, which can be set but is never read back here.
 */
package com.wellatra.library.net.bean.model.base;

public class FxFdBaseObject extends BaseObject {
    private String wid;

    public void setWid(String wid) {
        this.wid = wid;
    }
}
