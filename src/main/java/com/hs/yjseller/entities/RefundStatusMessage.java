/*
 * One entry of StatusInfo's message list, holding content, time, desc, address and
 * auto_process_time, all read-only Strings with no setters here.
 */
package com.hs.yjseller.entities;

public class RefundStatusMessage extends BaseEntities {
    private String content;
    private String time;
    private String desc;
    private String address;
    private String auto_process_time;

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getDesc() {
        return desc;
    }

    public String getAddress() {
        return address;
    }

    public String getAuto_process_time() {
        return auto_process_time;
    }
}
