/*
 * Carries a customer-service command message with a type, three CustomerService references
 * (supply, from and to), a transfer identifier, a list of message strings and a write-only
 * timestamp.
 */
package com.hs.yjseller.entities;

import java.util.List;
public class CMDMessageObj extends BaseEntities {
    private String type;
    private CustomerService supply;
    private CustomerService fromCusService;
    private CustomerService toCusService;
    private String customerTransferId;
    /**
     * getMsg returns the stored list reference, which stays null until assigned because there is
     * neither a setter nor an initializer.
     */
    private List<String> msg;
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

    public List<String> getMsg() {
        return msg;
    }

    public void setMsgTimeStamp(long msgTimeStamp) {
        this.msgTimeStamp = msgTimeStamp;
    }
}
