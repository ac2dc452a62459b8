/*
 * Request pairing an account number with a wid; both are Strings written through setters and stay
 * null until set.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.BaseObject;

public class FindBankNameByAccountNum extends BaseObject {
    private String accountNum;
    private String wid;

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}
