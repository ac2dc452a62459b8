package com.hs.yjseller.view.MultiExpandView;

import java.io.Serializable;

/**
 * A list/grid display choice of the search sort config: its icon and exhibit value.
 */
public class GoodExhibit implements Serializable {
    private String iconUrl;
    private String exhibit;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getExhibit() {
        return exhibit;
    }
}
