/*
 * Click handler that turns the title arrow and shows the drop-down anchored to the title bar. The
 * drop-down is filled with the report titles, the colors and the ticks for the current earnIndex,
 * and the current index is marked.
 */
package com.hs.yjseller.module.earn;

import android.graphics.Color;
import android.view.View;

class DropDownClickListener implements View.OnClickListener {
    final StChartActivity activity;

    DropDownClickListener(StChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.animateArrow(true);
        activity.dropDownView.setAnchorView(activity.titleBar).setData(activity.reportTitle[activity.earnIndex], new int[]{Color.BLACK, activity.LINEAR_COLORS[activity.earnIndex][1]}, activity.TICK[activity.earnIndex], activity.index).show();
    }
}
