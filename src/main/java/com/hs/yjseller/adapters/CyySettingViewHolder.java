package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one setting row's label, arrow icon and check icon together with its adapter.
 */
class CyySettingViewHolder {

    TextView textView;
    ImageView arrowIcon;
    ImageView checkIcon;
    final CyySettingAdapter adapter;

    CyySettingViewHolder(CyySettingAdapter adapter) {
        this.adapter = adapter;
    }

}
