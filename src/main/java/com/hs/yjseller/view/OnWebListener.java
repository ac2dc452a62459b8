package com.hs.yjseller.view;

/**
 * Result of a verification page shown in a WebViewDialog: the page reports success or failure.
 */
public interface OnWebListener {
    void checkFailed();

    void checkSuccess();
}
