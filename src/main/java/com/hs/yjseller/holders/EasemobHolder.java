package com.hs.yjseller.holders;

import com.hs.yjseller.entities.CusServiceResponse;
import com.hs.yjseller.utils.Util;

/**
 * Process-wide Easemob (IM) state: the user's IM account (imucUid, password), the customer-service
 * status of the last service response, and the chat now open.
 */
public class EasemobHolder {

    private static EasemobHolder instance;

    private String imucUid;
    private String passwd;
    private CusServiceResponse cusServiceResponse;
    private String currentChatUsername;

    public static EasemobHolder getInstance() {
        if (instance == null) {
            instance = new EasemobHolder();
        }
        return instance;
    }

    public void saveEasemob(String imucUid, String passwd) {
        this.imucUid = imucUid;
        this.passwd = passwd;
    }

    /** Keeps the response; its IM account, when given, becomes the user's. */
    public void setCusServiceResponse(CusServiceResponse response) {
        this.cusServiceResponse = response;
        if (response != null && !Util.isEmpty(response.getImucId())) {
            saveEasemob(response.getImucId(), response.getImucPassword());
        }
    }

    public CusServiceResponse getCusServiceResponse() {
        return cusServiceResponse;
    }

    public String getImucUid() {
        return imucUid;
    }

    public String getPasswd() {
        return passwd;
    }

    /** True when the user works as customer service (the status names a service id). */
    public boolean isCusService() {
        return cusServiceResponse != null && cusServiceResponse.getStatus() != null
                && !Util.isEmpty(cusServiceResponse.getStatus().getCusServiceId());
    }

    public String getCusServiceId() {
        return isCusService() ? cusServiceResponse.getStatus().getCusServiceId() : null;
    }

    public String getAid() {
        return cusServiceResponse != null && cusServiceResponse.getStatus() != null
                ? cusServiceResponse.getStatus().getMerchantId() : null;
    }

    public String getSubMerchantId() {
        return cusServiceResponse != null && cusServiceResponse.getStatus() != null
                ? cusServiceResponse.getStatus().getSubMerchantId() : null;
    }

    public String getCurrentChatUsername() {
        return currentChatUsername;
    }

    public void setCurrentChatUsername(String currentChatUsername) {
        this.currentChatUsername = currentChatUsername;
    }

    public void clear() {
        imucUid = null;
        passwd = null;
        cusServiceResponse = null;
        currentChatUsername = null;
    }
}
