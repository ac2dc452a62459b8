package com.hs.yjseller.entities.resp;

import com.hs.yjseller.entities.BaseEntities;

public class SpreadHomepageResp extends BaseEntities {
    private String share;
    private String spread_url;
    private String spread_type;
    private String qrcode;

    public String getShare() {
        return share;
    }

    public String getSpread_url() {
        return spread_url;
    }

    public String getSpread_type() {
        return spread_type;
    }

    public String getQrcode() {
        return qrcode;
    }
}
