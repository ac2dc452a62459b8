/*
 * Write-only request naming a bank card binding: the bank name, an identity number, the account
 * name and number, plus wid and telephone. Every field is a String set through its own setter, and
 * none of them is read back by this class.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.BaseObject;

public class BindBankCard extends BaseObject {
    private String bankName;
    private String identityNum;
    private String accountName;
    private String accountNum;
    private String wid;
    private String telephone;

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setIdentityNum(String identityNum) {
        this.identityNum = identityNum;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
