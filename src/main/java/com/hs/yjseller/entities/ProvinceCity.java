/*
 * Read-only key and name pair, with no setters in this class.
 */
package com.hs.yjseller.entities;

public class ProvinceCity extends BaseEntities {
    private String key;
    private String name;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
