package com.hs.yjseller.module.earn.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.view.horizontalProgressbar.HorizontalProgressBar;

/**
 * Holder for one shared-profit row's views. The constructor only stores the adapter, so every view
 * field stays null until the adapter assigns it.
 */
class SharedProfitViewHolder {

    RelativeLayout rootLayout;
    ImageView coverImage;
    TextView titleText;
    TextView descText;
    TextView profitText;
    HorizontalProgressBar progressBar;
    TextView progressText;
    TextView timeText;
    TextView statusText;
    ImageView tagImage;
    RelativeLayout taskLayout;
    RelativeLayout pickLayout;
    RelativeLayout shareLayout;
    TextView shareText;
    final SharedProfitListAdapter adapter;

    SharedProfitViewHolder(SharedProfitListAdapter sharedprofitlistadapter) {
        adapter = sharedprofitlistadapter;
    }
}
