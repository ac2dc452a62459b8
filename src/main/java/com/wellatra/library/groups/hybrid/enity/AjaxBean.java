package com.wellatra.library.groups.hybrid.enity;

import java.io.Serializable;

/**
 * Serializable, read-only record of a page's ajax request: its key, type, data object and URL, all
 * exposed through getters only.
 */
public class AjaxBean implements Serializable {
    private String key;
    private String type;
    private Object data;
    private String url;

    public String getKey() {
        return key;
    }

    public String getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    public String getUrl() {
        return url;
    }
}
