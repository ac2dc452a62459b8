/*
 * Describes one message entry: sender id, read flag, the Message body, creation time, message id,
 * type, notice id and shop id. Every scalar value is a string, including is_read and
 * message_ctime, and the underscored names carry into the accessor names, such as getIs_read. No
 * method checks or converts a value.
 */
package com.hs.yjseller.entities;

public class Datalist {
    private String fromid;
    /**
     * A String rather than a boolean, so callers compare its text; no allowed values are defined
     * here.
     */
    private String is_read;
    private Message message;
    /**
     * Holds the time as text; nothing here parses it.
     */
    private String message_ctime;
    private String message_id;
    private String message_type;
    private String notice_id;
    private String shop_id;

    public String getFromid() {
        return fromid;
    }

    public void setFromid(String fromid) {
        this.fromid = fromid;
    }

    public String getIs_read() {
        return is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public String getMessage_ctime() {
        return message_ctime;
    }

    public void setMessage_ctime(String message_ctime) {
        this.message_ctime = message_ctime;
    }

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public String getNotice_id() {
        return notice_id;
    }

    public void setNotice_id(String notice_id) {
        this.notice_id = notice_id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }
}
