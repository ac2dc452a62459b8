/*
 * Caches the single text view of one string list row.
 */
package com.hs.yjseller.adapters;

import android.widget.TextView;

/**
 * 字符串列表适配器的视图持有者
 */
class StringViewHolder {
    final ListStringAdapter adapter;// 外部类 Adapter
    StringViewHolder(ListStringAdapter listStringAdapter) {
        adapter = listStringAdapter;
    }
    // 文本
    TextView textView;
}
