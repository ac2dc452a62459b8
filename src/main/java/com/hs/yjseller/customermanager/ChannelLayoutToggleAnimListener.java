package com.hs.yjseller.customermanager;

import android.view.View;

/**
 * a shows the channel layout and b sets it INVISIBLE. SlideGuideClickListener opens the list only
 * on INVISIBLE, so keep that value.
 */
class ChannelLayoutToggleAnimListener implements com.c.a.b_2{

    final CustomerManagerActivity activity;

    ChannelLayoutToggleAnimListener(CustomerManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.c.a.a_2 animator) {
        activity.channelLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void b(com.c.a.a_2 animator) {
        activity.channelLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void c(com.c.a.a_2 animator) {

    }
    @Override
    public void d(com.c.a.a_2 animator) {

    }
}
