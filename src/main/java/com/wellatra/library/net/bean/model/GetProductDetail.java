/*
 * Request naming a product by pid together with a wid; both are Strings that can only be written.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.BaseObject;

public class GetProductDetail extends BaseObject {
    private String pid;
    private String wid;

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}
