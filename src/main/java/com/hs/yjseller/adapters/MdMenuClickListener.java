/*
 * Handles a tap on a menu item whose view tag indexes the adapter's material list. It logs a
 * "shop_entrance" tap with the item's title, the adapter type and the picture URL, then opens the
 * item's segue.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

import java.util.HashMap;
import java.util.Map;

class MdMenuClickListener implements View.OnClickListener {
    final FragmentMdMenuAdapter adapter;

    MdMenuClickListener(FragmentMdMenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int index = (int) v.getTag();
        // The tag must be an int within the list bounds, or the cast or get throws.
        MaterialInfo item = adapter.list
                .get(index);
        Map<String, String> map = new HashMap<String, String>();
        map.put("title", item.getTitle());
        // type becomes a string by concatenation and is also the event name passed as the second
        // argument.
        map.put("materialtype", adapter.type + "");
        map.put("url", item.getPictureUrl());
        IStatistics
                .getInstance(adapter.context)
                .pageStatistic("shop_entrance",
                        adapter.type + "", "tap", map);
        WebViewNativeMethodController controller = new WebViewNativeMethodController(
                adapter.context, null);
        controller.segueAppSpecifiedPages(item
                .getSegue());
    }
}
