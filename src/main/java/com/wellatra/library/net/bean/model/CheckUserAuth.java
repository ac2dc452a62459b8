/*
 * Request carrying a wid and a telephone, the same pair as several sibling request classes, each
 * set through its own setter.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.BaseObject;

public class CheckUserAuth extends BaseObject {
    private String wid;
    private String telephone;

    public void setWid(String wid) {
        this.wid = wid;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
