package com.hs.yjseller.module.search;

import android.view.ViewTreeObserver;

/** Once the filter panel has laid out the new attributes, the waiting dialog goes. */
class PropertyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final AbstractSearchResultActivity activity;

    PropertyLayoutListener(AbstractSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.searchFilterView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        activity.dismissProgressDialog();
    }
}
