/*
 * "More" link on an earn section. Type 0 logs "sharez_more", type 1 logs "daixiaoz_more", and any
 * other type logs nothing. The stored Action's segue is then followed whatever the type.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.motion.action.Action;

class MoreClickListener implements View.OnClickListener {
    final FragmentEarnAdapter adapter;
    private Action action;
    private int type;

    MoreClickListener(FragmentEarnAdapter adapter) {
        this.adapter = adapter;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // type defaults to 0, so a listener never given setType logs the "sharez_more" event.
        switch (type) {
            case 0:
                //分享赚赚点更多
                IStatistics.getInstance(adapter.context)
                        .pageStatistic(
                                VkerApplication
                                        .getInstance()
                                        .getPageName(),
                                "sharez_more", "tap");
                break;
            case 1:
                //代销赚赚点更多
                IStatistics.getInstance(adapter.context)
                        .pageStatistic(
                                VkerApplication
                                        .getInstance()
                                        .getPageName(),
                                "daixiaoz_more", "tap");
                break;
        }
        // Navigation runs for every type, so setAction must have supplied a non-null Action before
        // the first click.
        WebViewNativeMethodController controller = new WebViewNativeMethodController(adapter.context, null);
        controller.segueAppSpecifiedPages(action.getSegue());
    }
}
