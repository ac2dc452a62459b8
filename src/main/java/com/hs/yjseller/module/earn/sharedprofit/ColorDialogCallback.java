/*
 * Handles the two buttons of a colour-button dialog for SharedProfitDialog. Each button sets a
 * dismiss hook on the shown dialog so that the SharedProfitDialog finishes when it closes. When
 * isFromH5 is set, the button also opens the segue of its message action (index 1 for next, index
 * 0 for cancel) and posts a matching exit task on bgView.
 */
package com.hs.yjseller.module.earn.sharedprofit;

import android.app.Dialog;

import com.hs.yjseller.view.ColorBtnsDialog$OnColorDialogCallBack;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.motion.action.Action;
import com.wellatra.library.groups.uikit.model.motion.segue.message.MessageDialog;

import java.util.List;

class ColorDialogCallback implements ColorBtnsDialog$OnColorDialogCallBack {
    ColorDialogCallback(SharedProfitDialog dialog, MessageDialog message) {
        this.dialog = dialog;
        this.message = message;
    }

    public void next(Dialog shownDialog) {
        if (this.dialog.isFromH5) {
            List<Action> actions = this.message.getActions();
            // At least two actions are required because next reads the second one; with zero or
            // one action, next skips navigation.
            if (actions != null && actions.size() > 1) {
                Action action = actions.get(1);
                if (action != null) {
                    (new WebViewNativeMethodController(this.dialog, null)).segueAppSpecifiedPages(action.getSegue());
                    this.dialog.bgView.postDelayed(new NextExitAppRunnable(this), 400L);
                }
            }
        }

        // This is set even when no navigation happened, so the SharedProfitDialog still finishes
        // on dismiss.
        shownDialog.setOnDismissListener(new NextDismissFinishListener(this));
    }

    public void cancel(Dialog shownDialog) {
        if (this.dialog.isFromH5) {
            List<Action> actions = this.message.getActions();
            // A single action is enough here because cancel reads index 0.
            if (actions != null && actions.size() >= 1) {
                Action action = actions.get(0);
                if (action != null) {
                    (new WebViewNativeMethodController(this.dialog, null)).segueAppSpecifiedPages(action.getSegue());
                    this.dialog.bgView.postDelayed(new CancelExitAppRunnable(this), 400L);
                }
            }
        }

        shownDialog.setOnDismissListener(new CancelDismissFinishListener(this));
    }

    final SharedProfitDialog dialog;
    final MessageDialog message;
}
