/*
 * Caches one message row's views so the message adapter can fill them without searching the layout
 * again.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 消息列表适配器的视图持有者
 */
class MDMessageViewHolder {


    final MDMessageAdapter adapter;  // 外部类 Adapter

    MDMessageViewHolder(MDMessageAdapter mdMessageAdapter) {
        adapter = mdMessageAdapter;
    }


    RelativeLayout contentLayout;

    /**
     * The numbered layouts, texts and images are assigned by the adapter that uses this holder.
     */
    LinearLayout layout1, layout2, layout3, layout4, layout5, layout6;
    TextView text1, text2, text3, text4, text5, text6, text7;
    ImageView image1, image2, image3;
}
