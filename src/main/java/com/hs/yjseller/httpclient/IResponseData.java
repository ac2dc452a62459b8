package com.hs.yjseller.httpclient;

/**
 * A reply handed to a response handler: whether the server reported success, its message, and the
 * data, which a handler may replace by the parsed form.
 */
public interface IResponseData {
    boolean getSuccess();

    String getMessage();

    Object getObjectData();

    void setObjectData(Object data);
}
