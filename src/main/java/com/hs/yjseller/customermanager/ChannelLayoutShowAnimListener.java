package com.hs.yjseller.customermanager;

import android.view.View;

/**
 * Only a does anything, making the channel layout visible. b to d are empty, so this listener
 * never hides it.
 */
class ChannelLayoutShowAnimListener implements com.c.a.b_2{

    final CustomerManagerActivity activity;

    ChannelLayoutShowAnimListener(CustomerManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.c.a.a_2 animator) {
        activity.channelLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void b(com.c.a.a_2 animator) {

    }

    @Override
    public void c(com.c.a.a_2 animator) {

    }

    @Override
    public void d(com.c.a.a_2 animator) {

    }
}
