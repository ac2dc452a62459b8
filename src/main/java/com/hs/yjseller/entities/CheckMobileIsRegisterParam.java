/*
 * Write-only parameter with a validation type and an array of ids to check, kept by reference.
 */
package com.hs.yjseller.entities;

public class CheckMobileIsRegisterParam extends BaseEntities {
    private String validType;
    private String[] ids;

    public void setValidType(String validType) {
        this.validType = validType;
    }

    public void setIds(String[] ids) {
        this.ids = ids;
    }
}
