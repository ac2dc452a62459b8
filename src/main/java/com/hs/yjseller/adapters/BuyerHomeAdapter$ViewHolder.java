/*
 * Holds one buyer home row's views so a recycled row can be rebound without repeated view lookups.
 */
package com.hs.yjseller.adapters;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

public class BuyerHomeAdapter$ViewHolder {
    final BuyerHomeAdapter adapter;
    public ImageView item_icon;
    public TextView item_icon_tip;
    public TextView item_summary;
    public TextView item_off;
    public WebView webView;

    public BuyerHomeAdapter$ViewHolder(BuyerHomeAdapter buyerhomeadapter) {
        adapter = buyerhomeadapter;
        item_icon = null;
        item_icon_tip = null;
        item_summary = null;
        item_off = null;
        webView = null;
    }
}
