/*
 * Opens an in-app page for a clicked view whose tag holds a GlobalPageSegue. The segue goes to a
 * new WebViewNativeMethodController built on the activity with null as its second argument. A view
 * without a tag does nothing, and a tag of another type makes the cast throw.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.view.View;

import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

class SegueClickListener implements View.OnClickListener {
    final BaseGoodsDetActivity activity;

    SegueClickListener(BaseGoodsDetActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        GlobalPageSegue linkData = (GlobalPageSegue) v.getTag();
        if (linkData != null)
            new WebViewNativeMethodController(activity, null).segueAppSpecifiedPages(linkData);
    }
}
