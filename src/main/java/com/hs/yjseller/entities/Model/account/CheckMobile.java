/*
 * Adds is_send_code to BaseLoginAccount; it is a String that starts as "0", not an int or a
 * boolean.
 */
package com.hs.yjseller.entities.Model.account;

public class CheckMobile extends BaseLoginAccount {
    private String is_send_code = "0";

    public String getIs_send_code() {
        return this.is_send_code;
    }

    public void setIs_send_code(String is_send_code) {
        this.is_send_code = is_send_code;
    }
}
