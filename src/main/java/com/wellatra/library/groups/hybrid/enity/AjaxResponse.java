package com.wellatra.library.groups.hybrid.enity;

import java.io.Serializable;

/**
 * Serializable, write-only reply to an ajax request: its key, a status string and a data string,
 * each set separately.
 */
public class AjaxResponse implements Serializable {
    private String key;
    private String status;
    private String data;

    public void setKey(String key) {
        this.key = key;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setData(String data) {
        this.data = data;
    }
}
