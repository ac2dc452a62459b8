/*
 * Gathers the values a customer-service request may need into one mutable bean: merchant and
 * sub-merchant, business and IM context, session and queue ids, the parties' imuc accounts, a
 * message and its id, and transfer data. It has only getters and setters, so callers fill just the
 * fields a given request uses and leave the rest null. Wrapper types such as Integer and Boolean
 * let an unset value stay null rather than falling back to 0 or false.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class CusServiceParam extends BaseEntities {
    
    /**
     * A plain imucId sits alongside the more specific cusImucId, serviceImucId, customerImucId and
     * fromImucId; which one a request relies on is up to the caller.
     */
    private String imucId;

    private String bizId;

    private String bizType; //业务类型
    
    private String imType; //im类型

    private String clientType; //客户端类型

    private String merchantId; //商号id
    
    /**
     * 软件用户的imucId
     */
    private String cusImucId;
    
    private String subMerchantId; //子商号id
    
    /**
     * Links the request to a session; the same key appears in CusServiceActiveSessions,
     * CusServiceResponse and Customer.
     */
    private String serviceSessionId;
    
    private String msg;
    
    private String lineQueueId; //排队的id
    
    private String goodId; //商品ID
    
    /**
     * Customer carries a field of the same name, so a transfer id can be copied between the two
     * beans unchanged.
     */
    private String customerTransferId; //转接操作人
    
    /**
     * Spelled scenary and kept apart from the Integer scence; the two are separate fields with
     * separate accessors.
     */
    private String scenary;
    
    private String cusServiceId; //客服id
    
    /**
     * Integer, so null means no scene was given; CusServiceResponse holds its scence as a
     * primitive int instead, which defaults to 0.
     */
    private Integer scence;//切换客服的场景
    
    /**
     * Boolean wrapper, so getSend returns null when unset, and unboxing it in a condition without
     * a null check throws NullPointerException.
     */
    private Boolean send; //是否是客户发送的
    
    private String serviceImucId; //接待人的imuc账号
    
    private String customerImucId; //客户的imuc账号
    
    private String questionId;
    
    private String msgId;
    
    private String fromImucId;
    
    /**
     * The setter stores the list reference it is given, so later changes to that list show up here
     * too.
     */
    private List<String> imucIds;
    
    private String mobile;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getCustomerImucId() {
        return customerImucId;
    }

    public void setCustomerImucId(String customerImucId) {
        this.customerImucId = customerImucId;
    }

    public String getServiceImucId() {
        return serviceImucId;
    }

    public void setServiceImucId(String serviceImucId) {
        this.serviceImucId = serviceImucId;
    }

    public Boolean getSend() {
        return send;
    }

    public void setSend(Boolean send) {
        this.send = send;
    }

    public Integer getScence() {
        return scence;
    }

    public void setScence(Integer scence) {
        this.scence = scence;
    }

    public String getCusServiceId() {
        return cusServiceId;
    }

    public void setCusServiceId(String cusServiceId) {
        this.cusServiceId = cusServiceId;
    }

    public String getScenary() {
        return scenary;
    }

    public void setScenary(String scenary) {
        this.scenary = scenary;
    }

    public String getCustomerTransferId() {
        return customerTransferId;
    }

    public void setCustomerTransferId(String customerTransferId) {
        this.customerTransferId = customerTransferId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getLineQueueId() {
        return lineQueueId;
    }

    public void setLineQueueId(String lineQueueId) {
        this.lineQueueId = lineQueueId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getImType() {
        return imType;
    }

    public void setImType(String imType) {
        this.imType = imType;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getCusImucId() {
        return cusImucId;
    }

    public void setCusImucId(String cusImucId) {
        this.cusImucId = cusImucId;
    }

    public String getSubMerchantId() {
        return subMerchantId;
    }

    public void setSubMerchantId(String subMerchantId) {
        this.subMerchantId = subMerchantId;
    }

    public String getServiceSessionId() {
        return serviceSessionId;
    }

    public void setServiceSessionId(String serviceSessionId) {
        this.serviceSessionId = serviceSessionId;
    }

    public String getImucId() {
        return imucId;
    }

    public void setImucId(String imucId) {
        this.imucId = imucId;
    }

    public List<String> getImucIds() {
        return imucIds;
    }

    public void setImucIds(List<String> imucIds) {
        this.imucIds = imucIds;
    }

    public String getFromImucId() {
        return fromImucId;
    }

    public void setFromImucId(String fromImucId) {
        this.fromImucId = fromImucId;
    }
    
    
}
