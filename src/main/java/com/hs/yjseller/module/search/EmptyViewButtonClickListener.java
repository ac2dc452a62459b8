package com.hs.yjseller.module.search;

import android.view.View;

/** The empty page's button runs the screen's own action. */
class EmptyViewButtonClickListener implements View.OnClickListener {
    final AbstractSearchResultFragment fragment;

    EmptyViewButtonClickListener(AbstractSearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.emptyBtnClick();
    }
}
