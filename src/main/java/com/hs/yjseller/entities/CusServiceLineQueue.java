/*
 * Describes a customer's place in a merchant's waiting line for customer service, with the queue
 * id, the assigned agent id and imuc id, and the position, all as strings and without any logic.
 */
package com.hs.yjseller.entities;

public class CusServiceLineQueue extends BaseEntities {
    
    private String asignImucId;

    private String cusServiceId;

    private String lineQueueId;

    /**
     * Kept as a String, so callers that compare or order positions must parse it themselves;
     * nothing here checks that it is numeric.
     */
    private String queueIndex; //在队列中的位置

    private String merchantId;

    public String getAsignImucId() {
        return asignImucId;
    }

    public void setAsignImucId(String asignImucId) {
        this.asignImucId = asignImucId;
    }

    public String getCusServiceId() {
        return cusServiceId;
    }

    public void setCusServiceId(String cusServiceId) {
        this.cusServiceId = cusServiceId;
    }

    public String getLineQueueId() {
        return lineQueueId;
    }

    public void setLineQueueId(String lineQueueId) {
        this.lineQueueId = lineQueueId;
    }

    public String getQueueIndex() {
        return queueIndex;
    }

    public void setQueueIndex(String queueIndex) {
        this.queueIndex = queueIndex;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}
