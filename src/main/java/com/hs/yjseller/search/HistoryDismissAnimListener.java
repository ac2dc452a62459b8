package com.hs.yjseller.search;

import android.view.View;

import com.c.a.a_2;
import com.c.a.b_2;

/**
 * Only callback b acts: it hides historyLayout. The other three are empty.
 */
class HistoryDismissAnimListener implements b_2 {
    final ISearchActivity activity;

    HistoryDismissAnimListener(ISearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(a_2 animator) {

    }

    @Override
    public void b(a_2 animator) {
        // INVISIBLE rather than GONE keeps its layout space. The VISIBLE checks in ISearchActivity
        // then treat history as closed.
        activity.historyLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void c(a_2 animator) {

    }

    @Override
    public void d(a_2 animator) {

    }
}
