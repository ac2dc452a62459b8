/*
 * Callback interface that receives a text string after it has changed.
 */
package com.hs.yjseller.view;

public interface QuantityView2$OnTextWatcherListener {
    void afterTextChanged(String s);
}
