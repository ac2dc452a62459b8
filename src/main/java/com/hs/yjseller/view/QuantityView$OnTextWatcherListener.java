/*
 * Callback interface that receives a text string after it has changed.
 */
package com.hs.yjseller.view;

public interface QuantityView$OnTextWatcherListener {
    void afterTextChanged(String s);
}
