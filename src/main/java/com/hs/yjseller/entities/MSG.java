/*
 * Packages one outcome for the UI. The constructors cover a success flag with an object, a success
 * flag with a message, an object with an empty-payload marker, and network and refresh flags with
 * a message and an optional code. Fluent setters return the same MSG, so extra data can be chained
 * onto a freshly built instance.
 */
package com.hs.yjseller.entities;

import java.io.Serializable;

/**
 * Result of a request or task as handed to IUIController.refreshUI: success flag, parsed object,
 * the server's message and code, and the raw error payload.
 */
public class MSG implements Serializable {
    private boolean isSuccess;
    /**
     * Serializable works only if obj, targetObj and errorResponseObj are themselves serializable;
     * otherwise writing the MSG throws NotSerializableException.
     */
    private Object obj;
    private boolean isNull;
    /**
     * isNetworkError and isCallSuperRefreshUI are Boolean wrappers. The object and message
     * constructors leave them null, so their getters can return null, and unboxing that into a
     * boolean throws NullPointerException.
     */
    private Boolean isNetworkError;
    private Boolean isCallSuperRefreshUI;
    private String msg;
    private String code;
    private Object targetObj;
    private String responseData;
    private Object errorResponseObj;
    private String index;
    private int errid;
    private String srvtime;
    private int integer;

    public MSG(boolean isSuccess, Object obj) {
        this.isSuccess = isSuccess;
        this.obj = obj;
    }

    public MSG(boolean isSuccess, String msg) {
        this.isSuccess = isSuccess;
        this.msg = msg;
    }

    /**
     * isNull marks an empty payload ("data" missing, null or []); obj is then a fresh empty instance.
     */
    public MSG(boolean isSuccess, Object obj, boolean isNull) {
        // Delegates so that obj and isSuccess are set the same way as in the two-argument form,
        // then records the flag.
        this(isSuccess, obj);
        this.isNull = isNull;
    }

    public MSG(boolean isSuccess, boolean isNetworkError, boolean isCallSuperRefreshUI, String msg) {
        this.isSuccess = isSuccess;
        this.isNetworkError = isNetworkError;
        this.isCallSuperRefreshUI = isCallSuperRefreshUI;
        this.msg = msg;
    }

    public MSG(boolean isSuccess, boolean isNetworkError, boolean isCallSuperRefreshUI, String msg, String code) {
        // Chains to the four-argument form, so the code is added after the flags and the message
        // are set.
        this(isSuccess, isNetworkError, isCallSuperRefreshUI, msg);
        this.code = code;
    }

    public boolean getIsSuccess() {
        return isSuccess;
    }

    public Object getObj() {
        return obj;
    }

    public boolean isNull() {
        return isNull;
    }

    public Boolean getIsNetworkError() {
        return isNetworkError;
    }

    public Boolean getIsCallSuperRefreshUI() {
        return isCallSuperRefreshUI;
    }

    /**
     * Returns this, so new MSG(true, obj).setIsCallSuperRefreshUI(false) yields the same instance
     * with the flag set.
     */
    public MSG setIsCallSuperRefreshUI(boolean isCallSuperRefreshUI) {
        this.isCallSuperRefreshUI = isCallSuperRefreshUI;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    /**
     * Unlike the other setters this one returns void, so it cannot be chained.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public Object getTargetObj() {
        return targetObj;
    }

    /**
     * Also returns this for chaining, and replaces any target set earlier.
     */
    public MSG setTargetObjSelf(Object targetObj) {
        this.targetObj = targetObj;
        return this;
    }

    public String getResponseData() {
        return responseData;
    }

    public MSG setResponseData(String responseData) {
        this.responseData = responseData;
        return this;
    }

    public Object getErrorResponseObj() {
        return errorResponseObj;
    }

    public MSG setErrorResponseObj(Object errorResponseObj) {
        this.errorResponseObj = errorResponseObj;
        return this;
    }

    public String getIndex() {
        return index;
    }

    public int getErrid() {
        return errid;
    }

    public String getSrvtime() {
        return srvtime;
    }

    public int getInteger() {
        return integer;
    }
}
