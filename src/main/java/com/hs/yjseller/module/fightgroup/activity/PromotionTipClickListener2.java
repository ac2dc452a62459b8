/*
 * Click listener bound to one add-to-cart promotion tip: on click it opens the page named by the
 * tip's segue through WebViewNativeMethodController, and does nothing when the tip has no segue.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.view.View;

import com.hs.yjseller.entities.PromotionAddCartTip;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

class PromotionTipClickListener2 implements View.OnClickListener {
  final BaseGoodsDetActivity activity;
  final PromotionAddCartTip tip;

  PromotionTipClickListener2(BaseGoodsDetActivity activity, PromotionAddCartTip tip) {
    this.activity = activity;
    this.tip = tip;
  }

  @Override
  public void onClick(View view) {
    if (tip.getSegue() != null) {
      WebViewNativeMethodController controller = new WebViewNativeMethodController(activity, null);
      controller.segueAppSpecifiedPages(tip.getSegue());
    }
  }
}
