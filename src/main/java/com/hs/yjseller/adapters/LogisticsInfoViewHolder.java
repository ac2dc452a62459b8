/*
 * Caches the views of one logistics info row: the top and bottom lines, the status icon, and three
 * measuring text views.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.ImageView;

import com.hs.yjseller.view.TextViewMeasure;

/**
 * 物流信息列表适配器的视图持有者
 */
class LogisticsInfoViewHolder {

    final LogisticsInfoAdapter adapter;

    LogisticsInfoViewHolder(LogisticsInfoAdapter logisticsInfoAdapter) {
        adapter = logisticsInfoAdapter;
    }

    // 上边线
    View topLine;
    // 状态 视图
    ImageView statusIcon;
    // 文本
    TextViewMeasure timeText, contentText, descText;
    // 下边线
    View bottomLine;
}
