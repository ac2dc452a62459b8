package com.hs.yjseller.module.search;

import android.view.View;

/** A tap on the guide picture hides it. */
class GuideClickListener implements View.OnClickListener {
    final AbstractSearchResultActivity activity;

    GuideClickListener(AbstractSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchGuidence.setVisibility(View.GONE);
    }
}
