package com.hs.yjseller.view;

import android.view.View;
import android.widget.TextView;

/**
 * A click on a label flips its checked state.
 */
class WMLabelViewItemClickListener implements AutoWrapView.OnItemClickListener {
    final WMLabelView labelView;

    WMLabelViewItemClickListener(WMLabelView labelView) {
        this.labelView = labelView;
    }

    @Override
    public void onItemClick(View view, Object tag) {
        labelView.toggle((TextView) view);
    }
}
