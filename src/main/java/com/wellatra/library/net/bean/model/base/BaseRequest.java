/*
 * Fields here are write-only: each has a setter and none has a getter. The type parameter T lets
 * one envelope class carry any service bean as parameterInput without casts.
 */
package com.wellatra.library.net.bean.model.base;

/**
 * Envelope of a V3 (SOA) request: the caller's identity and app fields, the service bean as
 * parameterInput, a time stamp and the signature over the rest.
 */
public class BaseRequest<T> extends BaseObject {
    private String _token_;
    private String _wid_;
    private String shop_id;
    private String BaseAppType;
    private String BaseAppVersion;
    private String SystemVersion;
    private String appIdentifier;
    /**
     * Typed by T, so a BaseRequest<GetShareTaskDetails> accepts only that bean in
     * setParameterInput.
     */
    private T parameterInput;
    private String timeStamp;
    private String _sign_;

    public void set_token_(String _token_) {
        this._token_ = _token_;
    }

    public void set_wid_(String _wid_) {
        this._wid_ = _wid_;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    /**
     * BaseAppType and the parameter differ only in case, so the plain assignment already reaches
     * the field.
     */
    public void setBaseAppType(String baseAppType) {
        BaseAppType = baseAppType;
    }

    public void setBaseAppVersion(String baseAppVersion) {
        BaseAppVersion = baseAppVersion;
    }

    public void setSystemVersion(String systemVersion) {
        SystemVersion = systemVersion;
    }

    public void setAppIdentifier(String appIdentifier) {
        this.appIdentifier = appIdentifier;
    }

    public void setParameterInput(T parameterInput) {
        this.parameterInput = parameterInput;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * The signature covers the other fields, so set it after all of them. A field changed
     * afterwards leaves the signature computed over the old values.
     */
    public void set_sign_(String _sign_) {
        this._sign_ = _sign_;
    }
}
