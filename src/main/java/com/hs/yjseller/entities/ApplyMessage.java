/*
 * Holds one application message and its time, both as strings; unlike its neighbours, it does not
 * extend BaseEntities.
 */
package com.hs.yjseller.entities;

public class ApplyMessage {

    private String apply_message;
    /**
     * The time is kept as given; no format is parsed or checked.
     */
    private String apply_time;

    public String getApply_message() {
        return apply_message;
    }

    public void setApply_message(String apply_message) {
        this.apply_message = apply_message;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

}
