/*
 * Read-only pair of strings, x and static_num, each null until it is written outside these
 * methods.
 */
package com.hs.yjseller.entities;

public class StatisticResultObject extends BaseEntities {
    private String x;
    private String static_num;

    public String getX() {
        return x;
    }

    public String getStatic_num() {
        return static_num;
    }
}
