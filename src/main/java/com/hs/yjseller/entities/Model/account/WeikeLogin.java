/*
 * Extends BaseWeikeLogin with is_first_login, gift, alert_message, alert_type and
 * is_register_and_login, and allows copies through clone. The two int fields start at 0 and the
 * other fields start null.
 */
package com.hs.yjseller.entities.Model.account;

import java.io.Serializable;

public class WeikeLogin extends BaseWeikeLogin implements Serializable, Cloneable {

    /**
     * Delegates the copy to super.clone() and casts the result back. If CloneNotSupportedException
     * is thrown, it prints the stack trace and returns null instead of rethrowing, so a caller can
     * receive null here.
     */
    @Override
    public WeikeLogin clone() {
        try {
            return (WeikeLogin) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    private String is_first_login = null;
    /**
     * Typed as Object, so whoever reads it must cast to whatever type the setter stored.
     */
    private Object gift = null;
    private String alert_message = null;
    private int alert_type = 0;
    private int is_register_and_login = 0;

    public String getIs_first_login() {
        return this.is_first_login;
    }

    public void setIs_first_login(String is_first_login) {
        this.is_first_login = is_first_login;
    }

    public Object getGift() {
        return this.gift;
    }

    public void setGift(Object gift) {
        this.gift = gift;
    }

    public String getAlert_message() {
        return this.alert_message;
    }

    public void setAlert_message(String alert_message) {
        this.alert_message = alert_message;
    }

    public int getAlert_type() {
        return this.alert_type;
    }

    public void setAlert_type(int alert_type) {
        this.alert_type = alert_type;
    }

    public int getIs_register_and_login() {
        return this.is_register_and_login;
    }

    public void setIs_register_and_login(int is_register_and_login) {
        this.is_register_and_login = is_register_and_login;
    }
}
