package com.hs.yjseller.module.search;

import android.view.View;

/** The back-to-top button scrolls the results to the top. */
class BackTopClickListener implements View.OnClickListener {
    final AbstractSearchResultFragment fragment;

    BackTopClickListener(AbstractSearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.backTopClick();
    }
}
