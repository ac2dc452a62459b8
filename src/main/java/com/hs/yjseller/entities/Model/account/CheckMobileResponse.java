/*
 * Adds a single is_bind String, null by default, to the fields of BaseAccount.
 */
package com.hs.yjseller.entities.Model.account;

public class CheckMobileResponse extends BaseAccount {
    private String is_bind;

    public void setIs_bind(String is_bind) {
        this.is_bind = is_bind;
    }

    public String getIs_bind() {
        return this.is_bind;
    }
}
