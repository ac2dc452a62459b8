/*
 * Read-only shop attribute holding a name, a url and a state given both as text and as a boolean.
 */
package com.hs.yjseller.entities;

public class ShopAttr extends BaseEntities {
    /**
     * A separate field from the state text, and neither value is derived from the other.
     */
    private boolean stateBoolean;
    private String name;
    private String url;
    private String state;

    public boolean getStateBoolean() {
        return stateBoolean;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getState() {
        return state;
    }
}
