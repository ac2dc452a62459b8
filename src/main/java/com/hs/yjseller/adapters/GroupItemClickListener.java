/*
 * Reads an Integer position from the tapped view's tag, so the view must carry one before it can
 * be clicked. If the item or its segue is null, the tap does nothing. Otherwise the tap is logged
 * as a marketing "help"/"tap" event under the current page name, with the position and item,
 * before the segue opens.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

/** Opens the segue of the picture whose position is the clicked view's tag. */
class GroupItemClickListener implements View.OnClickListener {
    final MyGroupAdapter adapter;

    GroupItemClickListener(MyGroupAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        MaterialInfo item = adapter.getItem(position);
        if (item != null && item.getSegue() != null) {
            IStatistics.getInstance(adapter.context).pageStatisticWithMarketing(VkerApplication.getInstance().getPageName(), "help", "tap", position, item);
            new WebViewNativeMethodController(adapter.context, null).segueAppSpecifiedPages(item.getSegue());
        }
    }
}
