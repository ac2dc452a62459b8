package com.wellatra.library.groups.network.net.bean;

/**
 * Reply envelope of the library's services: {code, message, data}, code "0" on success.
 */
public class BaseResponse<T> {
    private String code;
    private String message;
    private T data;

    public boolean isSuccess() {
        return "0".equals(code);
    }

    public T getData() {
        return data;
    }
}
