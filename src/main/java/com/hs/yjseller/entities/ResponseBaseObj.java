/*
 * Reply wrapper exposing total_results, which stays 0 when never filled.
 */
package com.hs.yjseller.entities;

public class ResponseBaseObj extends BaseEntities {
    private int total_results;

    public int getTotal_results() {
        return total_results;
    }
}
