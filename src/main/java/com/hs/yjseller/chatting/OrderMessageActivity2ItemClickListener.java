/*
 * Turns a tapped order message row into a module jump: the row is mapped to its message, and a URL
 * carrying the redirect prefix is handed, without the prefix, to the activity.
 */
package com.hs.yjseller.chatting;

import android.view.View;
import android.widget.AdapterView;

import com.hs.yjseller.entities.OrderMessageObject;
import com.hs.yjseller.utils.Util;

/**
 * Opens the module a message links to ("redirect://..."). Row 0 is the pull-to-refresh header.
 */
class OrderMessageActivity2ItemClickListener implements AdapterView.OnItemClickListener {
    final OrderMessageActivity2 activity;

    OrderMessageActivity2ItemClickListener(OrderMessageActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position > 0) {
            // The list row is one ahead of the data index because of the header, so row 3 reads
            // activity.list index 2.
            OrderMessageObject item = activity.list.get(position - 1);
            String module = "redirect://";
            if (!Util.isEmpty(item.getUrl()) && item.getUrl().startsWith(module)) {
                activity.openPlatformModules(item.getUrl().substring(module.length()), null);
            }
        }
    }
}
