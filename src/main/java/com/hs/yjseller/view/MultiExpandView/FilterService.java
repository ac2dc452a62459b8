package com.hs.yjseller.view.MultiExpandView;

import java.io.Serializable;

/**
 * An extra service a search can be filtered by.
 */
public class FilterService implements Serializable {
    private String serverName;

    public String getServerName() {
        return serverName;
    }
}
