/*
 * Read-only holder for a single name, with no setter in this class.
 */
package com.hs.yjseller.entities;

public class OriginCity extends BaseEntities {
    private String name;

    public String getName() {
        return name;
    }
}
