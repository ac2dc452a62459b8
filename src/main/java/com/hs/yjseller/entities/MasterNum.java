/*
 * Read-only pair of number strings; no code in this class assigns either field.
 */
package com.hs.yjseller.entities;

public class MasterNum extends BaseEntities {
    private String masterOneNumber;
    private String masterTwoNumber;

    public String getMasterOneNumber() {
        return masterOneNumber;
    }

    public String getMasterTwoNumber() {
        return masterTwoNumber;
    }
}
