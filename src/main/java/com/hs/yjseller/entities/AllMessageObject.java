package com.hs.yjseller.entities;

public class AllMessageObject extends BaseEntities {
    private String data;

    public String getData() {
        return data;
    }
}
