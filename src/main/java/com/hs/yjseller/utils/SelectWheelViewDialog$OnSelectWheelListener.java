/*
 * Callback for a chosen wheel entry, giving its adapter, position and value.
 */
package com.hs.yjseller.utils;

import com.hs.yjseller.view.wheelview.adapter.WheelAdapter;

public interface SelectWheelViewDialog$OnSelectWheelListener {
        void ok(WheelAdapter adapter, int position, String value);

}
