/*
 * A click finishes the FortuneArticleActivity_ it holds, closing that screen and returning to the
 * one below it on the back stack.
 */
package com.hs.yjseller.fortune;

import android.view.View;

final class FortuneArticleBackClickListener implements View.OnClickListener {

    private final FortuneArticleActivity_ activity;

    FortuneArticleBackClickListener(FortuneArticleActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
