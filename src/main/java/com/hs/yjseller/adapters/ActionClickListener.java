/*
 * Click handler for earn-list rows that follows the segue of the Action last stored through
 * setAction, opening it with a new WebViewNativeMethodController built on the adapter's context.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.motion.action.Action;

class ActionClickListener implements View.OnClickListener {
    final FragmentEarnAdapter adapter;
    private Action action;

    ActionClickListener(FragmentEarnAdapter adapter) {
        this.adapter = adapter;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // setAction must be called before the first click, because onClick reads the action
        // without a null check.
        WebViewNativeMethodController controller = new WebViewNativeMethodController(adapter.context, null);
        controller.segueAppSpecifiedPages(action.getSegue());
    }
}
