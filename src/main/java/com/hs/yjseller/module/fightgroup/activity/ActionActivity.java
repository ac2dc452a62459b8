/*
 * A screen with no layout that only routes. onCreate reads an Action and a GlobalPageSegue from
 * the intent, uses the action's segue when there is one, hands the chosen segue to
 * WebViewNativeMethodController to open its page, and finishes at once.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.os.Bundle;

import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.common.IConstants;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.motion.action.Action;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

/**
 * Runs the action passed under Action.KEY_INTENT_ACTION: opens the page its segue (or the segue
 * extra) names, then closes.
 */
public class ActionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Action action = (Action) getIntent().getSerializableExtra(Action.KEY_INTENT_ACTION);
        GlobalPageSegue segue = (GlobalPageSegue) getIntent().getSerializableExtra(IConstants.SEGUE);
        // Without an action or without an action segue, the IConstants.SEGUE extra is used
        // instead, and it is passed on even when it is null.
        if (action != null && action.getSegue() != null) {
            segue = action.getSegue();
        }
        new WebViewNativeMethodController(this, null).segueAppSpecifiedPages(segue);
        // Finishing at once keeps this empty screen off the back stack.
        finish();
    }
}
