/*
 * Handles taps on hot-word chips.
 */
package com.hs.yjseller.module.search;

import android.view.View;

import com.google.gson.Gson;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.AutoWrapView;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.wellatra.library.net.bean.model.SuggestVo;

/** A hot word opens its page when it carries a segue, else it is searched. */
class TrendItemClickListener implements AutoWrapView.OnItemClickListener {
    final AbstractSearchResultActivity activity;

    TrendItemClickListener(AbstractSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, Object tag) {
        // Chips tagged with anything but a SuggestVo do nothing.
        if (!(tag instanceof SuggestVo)) {
            return;
        }
        SuggestVo suggestVo = (SuggestVo) tag;
        // The segue is JSON turned by Gson into a GlobalPageSegue, and the web-view controller
        // opens that page. Malformed JSON makes Gson throw.
        if (!Util.isEmpty(suggestVo.getSegue())) {
            new WebViewNativeMethodController(activity, null).segueAppSpecifiedPages(new Gson().fromJson(suggestVo.getSegue(), GlobalPageSegue.class));
        } else {
            // A plain hot word is searched without a suggestion, so any earlier one is cleared.
            activity.currSuggestVo = null;
            activity.setSearchTxtAndSearch(suggestVo.getWord());
        }
    }
}
