/*
 * Holds references to the views of one shared-profit list item, together with the adapter passed
 * to its constructor. The constructor sets only the adapter, so every view field stays null until
 * it is assigned.
 */
package com.hs.yjseller.module.earn.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.view.horizontalProgressbar.HorizontalProgressBar;

class SharedProfitViewHolder {

    RelativeLayout rootLayout;
    ImageView icon;
    TextView titleView;
    TextView subtitleView;
    TextView countView;
    HorizontalProgressBar progressBar;
    TextView percentView;
    TextView labelView;
    TextView statusView;
    ImageView arrowIcon;
    RelativeLayout bottomLayout;
    RelativeLayout actionLayout;
    RelativeLayout extraLayout;
    TextView actionView;
    final SharedProfitListAdapter adapter;

    SharedProfitViewHolder(SharedProfitListAdapter sharedprofitlistadapter) {
        adapter = sharedprofitlistadapter;
    }
}
