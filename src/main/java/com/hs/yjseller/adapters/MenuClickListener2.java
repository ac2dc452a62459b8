/*
 * Logs and follows a tap on an earn menu entry. The view's int tag picks a MaterialInfo from the
 * adapter list. A marketing "zhuan" tap event records the index and item against the current page,
 * and then the item's segue is opened.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

class MenuClickListener2 implements View.OnClickListener {
    final FragmentEarnMenuAdapter adapter;

    MenuClickListener2(FragmentEarnMenuAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 微赚选项点击事件
     */
    @Override
    public void onClick(View v) {
        int index = (int) v.getTag();
        MaterialInfo item = adapter.list.get(index);
        // The event is sent before navigation starts, carrying the list index rather than a row
        // id.
        IStatistics.getInstance(adapter.context).pageStatisticWithMarketing(VkerApplication.getInstance().getPageName(), "zhuan", "tap", index, item);
        WebViewNativeMethodController controller = new WebViewNativeMethodController(adapter.context, null);
        controller.segueAppSpecifiedPages(item.getSegue());
    }
}
