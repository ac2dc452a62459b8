// Stand-in for the QQ Connect open SDK (not served on Maven Central): only the members this app calls.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
