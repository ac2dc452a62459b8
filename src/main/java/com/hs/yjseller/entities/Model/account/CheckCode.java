/*
 * Adds an int isRefresh, which starts at 0, and a String mode, which starts null, to BaseAccount;
 * VerifyCheckCode extends this class with an imgCode field.
 */
package com.hs.yjseller.entities.Model.account;

public class CheckCode extends BaseAccount {
    private int isRefresh = 0;
    private String mode = null;

    public int getIsRefresh() {
        return this.isRefresh;
    }

    public void setIsRefresh(int isRefresh) {
        this.isRefresh = isRefresh;
    }

    public String getMode() {
        return this.mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
