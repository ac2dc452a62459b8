/*
 * A pair of name and code strings, built by one of three constructors.
 */
package com.hs.yjseller.entities;

public class WheelMenuInfo extends BaseEntities {
    private String name;
    private String code;

    public WheelMenuInfo() {
    }

    public WheelMenuInfo(String name) {
        this.name = name;
    }

    /**
     * The code argument comes first here. The one-argument constructor leaves code null.
     */
    public WheelMenuInfo(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
