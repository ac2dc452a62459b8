/*
 * Holds a single read-only message_type string in addition to what BaseEntities provides.
 */
package com.hs.yjseller.entities;

public class CashMessage extends BaseEntities {
    private String message_type;

    public String getMessage_type() {
        return message_type;
    }
}
