/*
 * Write-only password change values: old password, new password and wid. None of them has a
 * getter, and each is null until set.
 */
package com.hs.yjseller.entities;

public class ModifyPwdObject extends BaseEntities {
    private String old_password;
    private String new_password;
    private String wid;

    public void setOld_password(String old_password) {
        this.old_password = old_password;
    }

    public void setNew_password(String new_password) {
        this.new_password = new_password;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}
