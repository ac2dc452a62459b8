/*
 * Serializable base that holds a source type and an integer state, both plain fields with getter
 * and setter; state is 0 until set.
 */
package com.wellatra.library.groups.pegasus.enity;

import java.io.Serializable;

public class PegasusBaseObject implements Serializable {
    private String sourceType;
    private int state;

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
