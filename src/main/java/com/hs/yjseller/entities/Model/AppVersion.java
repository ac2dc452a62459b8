package com.hs.yjseller.entities.Model;

import com.hs.yjseller.entities.BaseEntities;

public class AppVersion extends BaseEntities {
    private String download_url;
    private String message;
    private String update_desc;
    private String uuid;

    public String getDownload_url() {
        return download_url;
    }

    public String getMessage() {
        return message;
    }

    public String getUpdate_desc() {
        return update_desc;
    }

    public String getUuid() {
        return uuid;
    }
}
