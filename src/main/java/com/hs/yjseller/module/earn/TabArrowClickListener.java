/*
 * Click handler for the fragment's tabs that keeps at most one tab arrow showing. The clicked
 * tab's position picks its arrow in arrowViews. A hidden arrow is shown and the fragment's text is
 * set empty; a shown arrow is hidden and the fragment's text view dismissed. Every other arrow is
 * hidden.
 */
package com.hs.yjseller.module.earn;

import android.view.View;

/**
 * tab 箭头监听器
 */
class TabArrowClickListener implements View.OnClickListener {
    final SalesIncomeFragment fragment;

    TabArrowClickListener(SalesIncomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
//            当前 tab
        int currentTabIndex = fragment.tabLayout.indexOfChild(view);
        int length = fragment.arrowViews.length;
        for (int i = 0; i < length; i++) {
            if (i == currentTabIndex) {
                View arrowView = fragment.arrowViews[i];
                if (arrowView.getVisibility() == View.INVISIBLE) {
                    arrowView.setVisibility(View.VISIBLE);
                    fragment.setText("");
                } else {
                    arrowView.setVisibility(View.INVISIBLE);
                    fragment.dismissTextView();
                }
            } else {
                fragment.arrowViews[i].setVisibility(View.INVISIBLE);
            }
        }
    }
}
