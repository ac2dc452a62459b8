package com.hs.yjseller.entities;

public class ResponseApprovePartnerObject extends BaseEntities {
    private String apply_id;
    private String statusV3;
    private String clientConfig;

    public String getApply_id() {
        return apply_id;
    }

    public String getStatusV3() {
        return statusV3;
    }

    public String getClientConfig() {
        return clientConfig;
    }
}
