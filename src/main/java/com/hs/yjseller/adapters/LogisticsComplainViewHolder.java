/*
 * Caches the title text and icon image of one logistics complaint row.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 物流投诉列表适配器的视图持有者
 */
class LogisticsComplainViewHolder {

    final LogisticsComplainAdapter adapter;

    LogisticsComplainViewHolder(LogisticsComplainAdapter logisticsComplainAdapter) {
        adapter = logisticsComplainAdapter;
    }

    // 文本
    TextView titleText;
    // 配图
    ImageView iconImage;

}
