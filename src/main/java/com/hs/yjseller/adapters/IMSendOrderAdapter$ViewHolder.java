/*
 * Holds the row views that IMSendOrderAdapter.getView looks up once per inflated row and stores as
 * that view's tag, so recycled rows skip the lookups; this$0 keeps the owning adapter.
 */
package com.hs.yjseller.adapters;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class IMSendOrderAdapter$ViewHolder {
    public RelativeLayout orderItemReLay;
    public TextView receiverNameTxtView;
    public LinearLayout productLinLay;
    public TextView totalLabelTxtView;
    public TextView totalTxtView;
    public TextView orderStatusTxtView;

    final IMSendOrderAdapter this$0;

    public IMSendOrderAdapter$ViewHolder(IMSendOrderAdapter adapter) {
        this$0 = adapter;
    }
}
