/*
 * Describes one customer handed to an agent, as listed in the newSessions and transferIns of
 * CusServiceHeartBeat: the customer and merchant ids, the customer's imuc id and the session id,
 * plus, for transfers, the transferring side's id, the name of the agent it came from and a
 * message. It is a plain serializable bean; fields are declared between the accessors, but their
 * order has no effect.
 */
package com.hs.yjseller.entities;

import java.io.Serializable;

public class Customer implements Serializable {
    private String customerId; //客户的id
    private String merchantId;//商户id

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerTransferId() {
        return customerTransferId;
    }

    public void setCustomerTransferId(String customerTransferId) {
        this.customerTransferId = customerTransferId;
    }

    private String customerTransferId; //转接方的id

    private String customerImucId; //客户的imuc账号id

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getServiceSessionId() {
        return serviceSessionId;
    }

    public void setServiceSessionId(String serviceSessionId) {
        this.serviceSessionId = serviceSessionId;
    }

    public String getCustomerImucId() {
        return customerImucId;
    }

    public void setCustomerImucId(String customerImucId) {
        this.customerImucId = customerImucId;
    }

    private String serviceSessionId;
    private String fromCusServiceName;
    /**
     * Free text with no checks; it stays null unless the sender set it.
     */
    private String msg;

    public String getFromCusServiceName() {
        return fromCusServiceName;
    }

    public void setFromCusServiceName(String fromCusServiceName) {
        this.fromCusServiceName = fromCusServiceName;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
