/*
 * Read-only holder of one action string, null until it is filled elsewhere.
 */
package com.hs.yjseller.entities.resp;

import com.hs.yjseller.entities.BaseEntities;

public class BottomObject extends BaseEntities {
    private String action;

    public String getAction() {
        return action;
    }
}
