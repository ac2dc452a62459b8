/*
 * Read-only holder of a single name string; this class gives it no setter.
 */
package com.hs.yjseller.entities;

public class ClassifyInfo extends BaseEntities {
    private String name;

    public String getName() {
        return name;
    }
}
