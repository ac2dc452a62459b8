/*
 * Click handler that takes the graphic entry at the activity's current index. When that entry has
 * an action with a segue, the segue goes to a WebViewNativeMethodController to open the matching
 * app page. Nothing happens when graphic, the action or the segue is null.
 */
package com.hs.yjseller.module.earn;

import android.view.View;

import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.motion.action.Action;
import com.wellatra.library.net.bean.model.Graphic.GraphicStatistic;

class SegueClickListener implements View.OnClickListener {
    final StChartActivity activity;

    SegueClickListener(StChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // activity.index must be a valid position in graphic for the lookup to succeed.
        if (null != activity.graphic && null != activity.graphic.get(activity.index).getAction()) {
            Action action = activity.graphic.get(activity.index).getAction();
            if (null != action && null != action.getSegue()) {
                new WebViewNativeMethodController(activity, null).segueAppSpecifiedPages(action.getSegue());
            }

        }
    }
}
