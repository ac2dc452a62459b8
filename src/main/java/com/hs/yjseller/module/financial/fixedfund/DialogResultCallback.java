/*
 * Turns a web message into a result for the login dialog. A non-empty message becomes an OK result
 * carrying the extra "result", and the dialog closes. An empty message is ignored, so the dialog
 * stays open and no result is set.
 */
package com.hs.yjseller.module.financial.fixedfund;

import android.app.Activity;
import android.content.Intent;

import com.hs.yjseller.utils.Util;
import com.wellatra.library.groups.hybrid.view.WmAppWebView;

class DialogResultCallback implements WmAppWebView.OnWebListener {
    final FxFdLoginDialog dialog;
    DialogResultCallback(FxFdLoginDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onWebCallback(String message) {
        if (!Util.isEmpty(message)) {
            Intent intent = new Intent();
            intent.putExtra("result", message);
            dialog.setResult(Activity.RESULT_OK, intent);
            dialog.finish();
        }
    }
}
