/*
 * Holds a rights status flag plus a default days count, an agreement URL and an explain URL, all
 * three kept as strings. Only the flag has a setter.
 */
package com.hs.yjseller.entities.Model;

import com.hs.yjseller.entities.BaseEntities;

public class SaleRightsInfo extends BaseEntities {
    private boolean rights_status;
    private String default_rights_days;
    private String agreement_url;
    private String explain_url;

    /**
     * False until set, because a boolean field defaults to false.
     */
    public boolean isRights_status() {
        return rights_status;
    }

    public void setRights_status(boolean rights_status) {
        this.rights_status = rights_status;
    }

    public String getDefault_rights_days() {
        return default_rights_days;
    }

    public String getAgreement_url() {
        return agreement_url;
    }

    public String getExplain_url() {
        return explain_url;
    }
}
