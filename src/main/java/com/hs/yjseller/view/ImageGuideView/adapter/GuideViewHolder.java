/*
 * Looks up and keeps the child views of one inflated item_fixedfund_guide_view so getView can
 * rebind a recycled item without searching again; the casts assume each id in that layout names a
 * widget of the matching type.
 */
package com.hs.yjseller.view.ImageGuideView.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;

class GuideViewHolder {
    final GuideViewAdapter adapter;
    ImageView icon;
    TextView closeButton, firstButton, secondButton;
    LinearLayout buttonBar;
    RelativeLayout root;

    public GuideViewHolder(GuideViewAdapter adapter, View view) {
        this.adapter = adapter;
        root = (RelativeLayout) view.findViewById(R.id.item_fixedfund_guide_view_root);
        icon = (ImageView) view.findViewById(R.id.guide_icon);
        closeButton = (TextView) view.findViewById(R.id.guide_close_button);
        firstButton = (TextView) view.findViewById(R.id.guide_first_button);
        secondButton = (TextView) view.findViewById(R.id.guide_second_button);
        buttonBar = (LinearLayout) view.findViewById(R.id.guide_button_bar);
    }
}
