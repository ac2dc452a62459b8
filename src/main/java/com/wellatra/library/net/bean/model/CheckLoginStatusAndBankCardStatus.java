/*
 * Request with an int status flag plus wid and telephone Strings; all three can only be written
 * here.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.BaseObject;

public class CheckLoginStatusAndBankCardStatus extends BaseObject {
    /**
     * An int rather than a boolean, so it stays 0 when never set; no allowed values are defined
     * here.
     */
    private int isPdBankCardStatus;
    private String wid;
    private String telephone;

    public void setIsPdBankCardStatus(int isPdBankCardStatus) {
        this.isPdBankCardStatus = isPdBankCardStatus;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
