/*
 * Names the agent a status refers to by merchant id, agent id, sub-merchant id and nickname;
 * CusServiceResponse holds one in its status field. Unlike most entities here, it implements
 * Serializable directly rather than extending BaseEntities.
 */
package com.hs.yjseller.entities;

import java.io.Serializable;

public class CusServiceStatus implements Serializable {
    private String merchantId;
    private String cusServiceId;
    private String subMerchantId;
    private String nickName;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getCusServiceId() {
        return cusServiceId;
    }

    public void setCusServiceId(String cusServiceId) {
        this.cusServiceId = cusServiceId;
    }

    public String getSubMerchantId() {
        return subMerchantId;
    }

    public void setSubMerchantId(String subMerchantId) {
        this.subMerchantId = subMerchantId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
