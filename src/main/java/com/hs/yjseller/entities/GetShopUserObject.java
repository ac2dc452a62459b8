package com.hs.yjseller.entities;

public class GetShopUserObject extends BaseEntities {
    private String user_id;
    private int open_id;
    private int yunjie_id;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setOpen_id(int open_id) {
        this.open_id = open_id;
    }

    public void setYunjie_id(int yunjie_id) {
        this.yunjie_id = yunjie_id;
    }
}
