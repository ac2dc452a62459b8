/*
 * Holds one active chat session between a customer-service agent and a customer as a bean of
 * string fields, with paired getters and setters and no logic of its own. Each party is identified
 * twice, by an id and by an imuc id, and the session is tied to a merchant id. CusServiceResponse
 * carries a list of these in its activeSessions field.
 */
package com.hs.yjseller.entities;

public class CusServiceActiveSessions extends BaseEntities {
    
    private String createTime; //创建时间

    private String cusServiceId; //客服id

    private String cusServiceImucId; //客服imucid

    private String customerId; //客户id

    private String customerImucId; //客户imucid

    private String merchantId; //商号id

    /**
     * Same session key that CusServiceParam, CusServiceResponse and Customer carry in their own
     * serviceSessionId fields.
     */
    private String serviceSessionId;

    /**
     * Stored as free text; no method here checks or restricts which values it may hold.
     */
    private String status; //会话状态

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCusServiceId() {
        return cusServiceId;
    }

    public void setCusServiceId(String cusServiceId) {
        this.cusServiceId = cusServiceId;
    }

    public String getCusServiceImucId() {
        return cusServiceImucId;
    }

    public void setCusServiceImucId(String cusServiceImucId) {
        this.cusServiceImucId = cusServiceImucId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerImucId() {
        return customerImucId;
    }

    public void setCustomerImucId(String customerImucId) {
        this.customerImucId = customerImucId;
    }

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
