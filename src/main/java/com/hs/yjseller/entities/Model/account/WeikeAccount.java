/*
 * Read-only holder for a single mode string.
 */
package com.hs.yjseller.entities.Model.account;

import com.hs.yjseller.entities.BaseEntities;

public class WeikeAccount extends BaseEntities {
    private String mode;

    public String getMode() {
        return mode;
    }
}
