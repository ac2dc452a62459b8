/*
 * Read-only holder of a single title string, null until it is filled elsewhere.
 */
package com.hs.yjseller.entities.resp;

import com.hs.yjseller.entities.BaseEntities;

public class HomeDefaultSearchKeyWordResp extends BaseEntities {
    private String title;

    public String getTitle() {
        return title;
    }
}
