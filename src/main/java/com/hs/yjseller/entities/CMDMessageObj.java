package com.hs.yjseller.entities;

public class CMDMessageObj extends BaseEntities {
    private String type;
    private CustomerService supply;
    private CustomerService fromCusService;
    private CustomerService toCusService;
    private String customerTransferId;
    private String msg;
    private long msgTimeStamp;

    public String getType() {
        return type;
    }

    public CustomerService getSupply() {
        return supply;
    }

    public CustomerService getFromCusService() {
        return fromCusService;
    }

    public CustomerService getToCusService() {
        return toCusService;
    }

    public String getCustomerTransferId() {
        return customerTransferId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsgTimeStamp(long msgTimeStamp) {
        this.msgTimeStamp = msgTimeStamp;
    }
}
