/*
 * Click listener that reads a GlobalPageSegue from the clicked view's tag. When the tag holds one,
 * it opens that page through WebViewNativeMethodController and logs a "partake" tap for the
 * current page name.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

class PartakeClickListener implements View.OnClickListener {
  final BaseGoodsDetActivity activity;

  PartakeClickListener(BaseGoodsDetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    GlobalPageSegue segue = (GlobalPageSegue) v.getTag();
    if (segue != null) {

      WebViewNativeMethodController controller = new WebViewNativeMethodController(activity, null);
      controller.segueAppSpecifiedPages(segue);
      // The statistic carries the activity's own segue, not the one read from the view's tag.
      IStatistics.getInstance(activity).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(), "partake", "tap", activity.segue);
    }
  }
}
