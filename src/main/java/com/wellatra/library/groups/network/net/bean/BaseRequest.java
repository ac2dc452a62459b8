package com.wellatra.library.groups.network.net.bean;

import com.google.gson.GsonBuilder;
import com.wellatra.library.groups.network.net.bean.model.Session;
import com.wellatra.library.groups.network.net.bean.model.SystemParam;

/**
 * Request envelope of the library's services: data, the caller's session, the app and device
 * fields, and the signature over the rest.
 */
public class BaseRequest<T> {
    private T data;
    private Session session;
    private SystemParam system;
    private String sign;

    public void setData(T data) {
        this.data = data;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public void setSystem(SystemParam system) {
        this.system = system;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String toJson() {
        return new GsonBuilder().disableHtmlEscaping().create().toJson(this);
    }
}
