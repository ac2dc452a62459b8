/*
 * Read-only pair of strings, a name and its val, each null until it is written outside these
 * methods.
 */
package com.hs.yjseller.entities;

public class SkuValue extends BaseEntities {
    private String val;
    private String name;

    public String getVal() {
        return val;
    }

    public String getName() {
        return name;
    }
}
