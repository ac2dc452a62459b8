package com.hs.yjseller.payapi;

/**
 * Result of a payment made through a pay client (WeChat, Alipay).
 */
public interface IPayListener {
    void onPaySuccess();

    void onPayCancel();

    void onPayError(String errorMsg, int code);

    void onNotPay(int code);
}
