/*
 * Handles a tap on a cart promotion row, where the view tag is the adapter position of an
 * ActionItem. If its segue carries tip dialog content, a promotion dialog shows that title and
 * content. Otherwise the checked goods for that promotion are added to the segue and the page is
 * opened. A "discount" tap is logged for the current page in every case, even when the item has no
 * action or segue.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.PromotionDialogActivity;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.motion.action.Action;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.wellatra.library.groups.uikit.model.motion.segue.message.MessageDialog;
import com.wellatra.library.net.bean.model.ActionItem;

class DiscountClickListener implements View.OnClickListener {
    final FragmentShopCarAdapter adapter;

    DiscountClickListener(FragmentShopCarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        ActionItem actionItem = (ActionItem) adapter.getItem(position);
        Action action = actionItem.getAction();
        if (action != null && action.getSegue() != null) {
            WebViewNativeMethodController controller = new WebViewNativeMethodController(adapter.context, null);
            GlobalPageSegue pageSegue = action.getSegue();
            // Any link in this chain may be null. Empty content also falls through to navigation,
            // so the tip replaces the jump only when it has text.
            if (pageSegue.getTips() != null && pageSegue.getTips().getDialog() != null && !Util.isEmpty(pageSegue.getTips().getDialog().getContent())) {
                MessageDialog messageDialog = pageSegue.getTips().getDialog();
                PromotionDialogActivity.startActivity(adapter.context, messageDialog.getTitle(), messageDialog.getContent());
            } else {
                // The checked goods for this position are put under "selectSku" in the inner
                // segue's link info before navigating, so they travel with the segue.
                pageSegue.getSegue().getLinkInfo().put("selectSku", adapter.getCheckedGoodsByPromotionId(position));
                controller.segueAppSpecifiedPages(pageSegue);
            }
        }
        IStatistics.getInstance(adapter.context).pageStatistic(VkerApplication.getInstance().getPageName(), "discount", "tap");
    }
}
