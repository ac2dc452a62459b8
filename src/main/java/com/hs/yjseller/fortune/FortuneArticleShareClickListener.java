/*
 * A click calls rightClick on the FortuneArticleActivity_ it holds; the listener adds no logic of
 * its own.
 */
package com.hs.yjseller.fortune;

import android.view.View;

final class FortuneArticleShareClickListener implements View.OnClickListener {

    private final FortuneArticleActivity_ activity;

    FortuneArticleShareClickListener(FortuneArticleActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rightClick();
    }
}
