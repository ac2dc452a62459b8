/*
 * Caches the child views of one earn-list row, grouped as header, tip text, picture with price,
 * rate, badge and count, bottom amount, action area and footer. Only the adapter is set in the
 * constructor; every view field starts null until assigned elsewhere in the package.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.view.CustomImageView;

class EarnViewHolder {

    final FragmentEarnAdapter adapter;
    LinearLayout rootLayout;

    LinearLayout headLayout;
    ImageView iconView;
    TextView titleView;
    TextView tagView;
    ImageView arrowView;

    RelativeLayout tipLayout;
    TextView tipView;

    CustomImageView pictureView;//图片布局
    TextView priceView;
    TextView rateView;
    RelativeLayout rightLayout;
    ImageView badgeView;
    TextView countView;

    RelativeLayout bottomLayout;
    TextView amountView;

    RelativeLayout actionLayout;

    LinearLayout footerLayout;
    ImageView footerIcon;
    TextView footerText;

    EarnViewHolder(FragmentEarnAdapter adapter) {
        this.adapter = adapter;
    }
}
