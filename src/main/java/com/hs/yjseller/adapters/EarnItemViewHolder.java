/*
 * Caches the child views of one earn-list item so a row can be filled without looking each view up
 * again. Views are grouped as header, tip, picture with count and badge, price, rate, profit and
 * stock with a progress bar, bottom amount, action area, footer and divider. Only the adapter is
 * set here; every view field is package-private and starts null until assigned elsewhere.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.view.CustomImageView;
import com.hs.yjseller.view.horizontalProgressbar.HorizontalProgressBar;

class EarnItemViewHolder {

    final FragmentEarnAdapter adapter;
    LinearLayout rootLayout;

    LinearLayout headLayout;
    ImageView iconView;
    TextView titleView;
    TextView tagView;
    ImageView arrowView;

    RelativeLayout tipLayout;

    CustomImageView pictureView;
    TextView countView;
    ImageView badgeView;

    TextView priceView;
    TextView rateView;
    TextView profitView;
    TextView stockView;
    HorizontalProgressBar progressBar;

    RelativeLayout bottomLayout;
    TextView amountView;

    RelativeLayout actionLayout;

    LinearLayout footerLayout;
    ImageView footerIcon;
    TextView footerText;

    RelativeLayout dividerLayout;

    EarnItemViewHolder(FragmentEarnAdapter adapter) {
        this.adapter = adapter;
    }
}
