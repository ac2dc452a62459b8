package com.hs.yjseller.home;

import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;

/**
 * Once the help grid has its width, its cells are drawn again so they are sized to the columns.
 */
class HelpMatrixLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final MyFragment fragment;

    HelpMatrixLayoutListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        fragment.homeHelpMatrix.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        if (fragment.homeHelpMatrix.getAdapter() instanceof BaseAdapter) {
            ((BaseAdapter) fragment.homeHelpMatrix.getAdapter()).notifyDataSetChanged();
        }
    }
}
