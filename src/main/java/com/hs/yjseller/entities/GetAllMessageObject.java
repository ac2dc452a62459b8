/*
 * Collects a message type and an aid through setters only.
 */
package com.hs.yjseller.entities;

public class GetAllMessageObject extends BaseEntities {
    private String message_type;
    private String aid;

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }
}
