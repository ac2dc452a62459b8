/*
 * Wraps an activity launch in a Runnable so it can run later: on run it starts activityClass for a
 * result with requestCode from the controller's context, passing the segue's value.
 */
package com.hs.yjseller.webview.Controller;

import com.hs.yjseller.base.BaseActivity;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

class StartActivityRunnable implements Runnable {
    final WebViewNativeMethodController controller;
    final int requestCode;
    final Class activityClass;
    final GlobalPageSegue segue;

    StartActivityRunnable(WebViewNativeMethodController controller, int requestCode, Class activityClass, GlobalPageSegue segue) {
        super();
        this.controller = controller;
        this.requestCode = requestCode;
        this.activityClass = activityClass;
        this.segue = segue;
    }

    public void run() {
        // segue must be non-null, and getSegue() is read only when run() executes.
        BaseActivity.startActivityForResult(this.controller.context, this.requestCode, this.activityClass, this.segue.getSegue());
    }
}
