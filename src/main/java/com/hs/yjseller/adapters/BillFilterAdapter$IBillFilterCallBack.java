/*
 * Callback that passes a tapped filter row's position and view.
 */
package com.hs.yjseller.adapters;

import android.view.View;

public interface BillFilterAdapter$IBillFilterCallBack {
    void refreshBillList(int position, View v);
}
