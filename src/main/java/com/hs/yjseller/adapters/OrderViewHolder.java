/*
 * Holds the views of one order list row, with its owning order adapter. These are the date, name,
 * count, price, title, address and status texts, the expand controls, the detail and action
 * layouts, the footer and refund layouts, and a progress bar.
 */
package com.hs.yjseller.adapters;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

class OrderViewHolder {
    final OrderAdapter   adapter;
    TextView             dateView;
    TextView             nameView;
    TextView             countView;
    TextView             priceView;
    TextView             titleView;
    TextView             addressView;
    TextView             statusView;
    TextView             expandView;
    LinearLayout         detailLayout;
    ProgressBar 		progressBar;
    RelativeLayout       footerLayout;
    LinearLayout         actionLayout;
    RelativeLayout       refundLayout;
    TextView             expandTextView;

    OrderViewHolder(OrderAdapter adapter) {
        this.adapter = adapter;
    }
}
