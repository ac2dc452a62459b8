package com.hs.yjseller.entities;

public class WriteOffUserResp extends BaseEntities {
    private String data;

    public String getData() {
        return data;
    }
}
