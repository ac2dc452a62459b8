/*
 * Reply to a partner approval giving an apply id, a status string named statusV3 and a
 * ClientConfig, all read-only through getters.
 */
package com.hs.yjseller.entities;

import com.hs.yjseller.entities.Model.ClientConfig;

public class ResponseApprovePartnerObject extends BaseEntities {
    private String apply_id;
    private String statusV3;
    private ClientConfig clientConfig;

    public String getApply_id() {
        return apply_id;
    }

    public String getStatusV3() {
        return statusV3;
    }

    public ClientConfig getClientConfig() {
        return clientConfig;
    }
}
