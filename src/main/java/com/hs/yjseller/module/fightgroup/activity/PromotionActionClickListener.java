/*
 * Click listener for a promotion action view whose tag holds an ActionItem. A page action takes
 * the destination from its segue and opens SortProActivity with any promotion ids from the link
 * info; any other destination follows the segue through WebViewNativeMethodController. A dialog
 * action opens PromotionDialogActivity with the tips dialog's title and content. Both kinds log a
 * "sale" tap with the activity's segue, except for SortProActivity targets and page actions aimed
 * at ShopCouponListDialog.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.view.View;

import com.hs.yjseller.PromotionDialogActivity;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.goodstuff.SortProActivity;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.wellatra.library.net.bean.model.ActionItem;

import java.util.ArrayList;

class PromotionActionClickListener implements View.OnClickListener {
  final BaseGoodsDetActivity activity;

  PromotionActionClickListener(BaseGoodsDetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {

    ActionItem actionItem = (ActionItem) v.getTag();
    if (actionItem.isGotoPage()) {
      GlobalPageSegue action = actionItem.getAction().getSegue();
      // An empty dest is filled from the destination class name before splitting, so the split
      // then works on that name.
      if (action != null && Util.isEmpty(action.getDest())) {
        action.setDest(action.getDestClassName());
      }
      String[] destArr = null;
      if (action != null) {
        // Only the part before the first '|' names the target; e.g. a dest of "SortProActivity|x"
        // gives destArr[0] = "SortProActivity".
        destArr = action.getDest().split("\\|");
      }
      String destClassName = (destArr == null || destArr.length == 0) ? null :
          destArr[0];
      if ("SortProActivity".equals(destClassName)) {
        ArrayList<Integer> ids = null;
        // ids stays null when there is no link info or it lacks a promotionIds key, and that null
        // is passed on to SortProActivity.
        if (action.getSegue().getLinkInfo() != null &&
            action.getSegue().getLinkInfo().containsKey("promotionIds")) {
          ids = (ArrayList<Integer>) action.getSegue().getLinkInfo().get("promotionIds");
        }
        SortProActivity.startActivityForResult(activity, 107, null, ids);
      } else {
        if (action != null) {
          L.v("123", "segue:" + action);
          WebViewNativeMethodController controller = new WebViewNativeMethodController(activity, null);
          controller.segueAppSpecifiedPages(action);
        }
        // ShopCouponListDialog destinations still follow their segue but log no "sale" tap.
        if (!"ShopCouponListDialog".equals(destClassName)) {
          IStatistics.getInstance(activity).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(), "sale", "tap", activity.segue);
        }
      }
    } else if (actionItem.isGotoDialog()) {
      IStatistics.getInstance(activity).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(), "sale", "tap", activity.segue);
      PromotionDialogActivity.startActivity(activity, actionItem.getAction().getSegue().getTips().getDialog().getTitle(), actionItem.getAction().getSegue().getTips().getDialog().getContent());
    }
  }
}
