/*
 * Holds filter values for a shop-user listing: a channel, a start and an end time, and an order
 * field. The times are plain Strings, so this class does no parsing and no check that the start
 * comes before the end.
 */
package com.hs.yjseller.entities;

public class GetShopUsersObject extends BaseEntities {
    private String channel;
    private String start_time;
    private String end_time;
    private String orderfield;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setOrderfield(String orderfield) {
        this.orderfield = orderfield;
    }

}
