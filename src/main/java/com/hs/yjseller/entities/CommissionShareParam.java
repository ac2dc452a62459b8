/*
 * Write-only parameter holding a single sid string.
 */
package com.hs.yjseller.entities;

public class CommissionShareParam extends BaseEntities {
    private String sid;

    public void setSid(String sid) {
        this.sid = sid;
    }
}
