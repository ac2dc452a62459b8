/*
 * Holds the icon and label views of one platform cell so that recycled views skip findViewById.
 */
package com.hs.yjseller.module.earn.sharedprofit;

import android.widget.ImageView;
import android.widget.TextView;

class PlatformViewHolder {
    PlatformViewHolder(PlatformAdapter adapter) {
        this.adapter = adapter;
    }

    final PlatformAdapter adapter;
    ImageView icon;
    TextView label;
}
