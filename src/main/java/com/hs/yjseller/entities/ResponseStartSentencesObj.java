/*
 * Reply entry that pairs an id with a value string, both read-only.
 */
package com.hs.yjseller.entities;

public class ResponseStartSentencesObj extends BaseEntities {
    private String id;
    private String value;

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
