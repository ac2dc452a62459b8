/*
 * Wraps one Data payload, which is exposed read-only through getData.
 */
package com.hs.yjseller.entities;

public class AllMessageObject extends BaseEntities {
    private Data data;

    public Data getData() {
        return data;
    }
}
