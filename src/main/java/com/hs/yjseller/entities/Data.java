/*
 * Wraps a list of Datalist message entries together with a total result count and an end time,
 * both held as strings, so callers must parse them if they need numbers.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class Data {
    private String total_results;
    private List<Datalist> datalist;
    private String endTime;

    public List<Datalist> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<Datalist> datalist) {
        this.datalist = datalist;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTotal_results() {
        return total_results;
    }

    public void setTotal_results(String total_results) {
        this.total_results = total_results;
    }
}
