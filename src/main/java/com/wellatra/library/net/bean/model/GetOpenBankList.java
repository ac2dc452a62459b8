/*
 * Request narrowing a lookup by bankCode, province, city and openBankName, all Strings set
 * independently. Any field left unset stays null, so a caller may set only some of them.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.BaseObject;

public class GetOpenBankList extends BaseObject {
    private String bankCode;
    private String city;
    private String province;
    private String openBankName;

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setOpenBankName(String openBankName) {
        this.openBankName = openBankName;
    }
}
