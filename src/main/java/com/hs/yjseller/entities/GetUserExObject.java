package com.hs.yjseller.entities;

public class GetUserExObject extends BaseEntities {
    private String uid;
    private String passwd;
    private String imType;
    private String bizType;
    private String bizId;

    public String getUid() {
        return uid;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setImType(String imType) {
        this.imType = imType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }
}
