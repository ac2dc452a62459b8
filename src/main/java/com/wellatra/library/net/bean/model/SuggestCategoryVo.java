/*
 * Read-only id and name of a suggestion category; no code here assigns them, so both start null.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.BaseObject;

public class SuggestCategoryVo extends BaseObject {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
