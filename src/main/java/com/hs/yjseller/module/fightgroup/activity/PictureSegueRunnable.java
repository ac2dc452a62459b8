package com.hs.yjseller.module.fightgroup.activity;

import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

/**
 * Runnable that opens the page named by its owning PictureClickListener's picture segue through
 * WebViewNativeMethodController, and does nothing when that segue is null.
 */
class PictureSegueRunnable implements Runnable {
  final PictureClickListener owner;

  PictureSegueRunnable(PictureClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    if (owner.info.getSegue() != null) {
      WebViewNativeMethodController controller = new WebViewNativeMethodController(owner.activity, null);
      controller.segueAppSpecifiedPages(owner.info.getSegue());
    }
  }
}
