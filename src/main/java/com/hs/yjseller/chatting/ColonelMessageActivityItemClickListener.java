/*
 * Turns a tapped list position into an entry of the activity's message list and, when that message
 * has a segue, opens the named page through WebViewNativeMethodController.
 */
package com.hs.yjseller.chatting;

import android.view.View;
import android.widget.AdapterView;

import com.hs.yjseller.entities.MDMessageObj;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

/**
 * Opens the page a message's segue names. Row 0 is the pull-to-refresh header.
 */
class ColonelMessageActivityItemClickListener implements AdapterView.OnItemClickListener {
    final ColonelMessageActivity activity;

    ColonelMessageActivityItemClickListener(ColonelMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are one ahead of list indexes. Example: with 5 messages, positions 1 to 5 map
        // to indexes 0 to 4, and any other position is ignored.
        if (position > 0 && position <= activity.list.size()) {
            MDMessageObj messageObj = activity.list.get(position - 1);
            // A message with no inner message or no segue does nothing when tapped.
            GlobalPageSegue segue = messageObj.getMessage() == null ? null : messageObj.getMessage().getSegue();
            if (segue != null) {
                new WebViewNativeMethodController(activity, null).segueAppSpecifiedPage(segue.toJson());
            }
        }
    }
}
