/*
 * Pairs a data_type with a method_type for a statistics request. Both are Strings, write-only here
 * and null by default.
 */
package com.hs.yjseller.entities;

public class GetStatisticObject extends BaseEntities {
    private String data_type;
    private String method_type;

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public void setMethod_type(String method_type) {
        this.method_type = method_type;
    }
}
