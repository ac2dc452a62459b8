/*
 * Opens search from the channel title. It first logs a "search" tap for the current page. It then
 * starts GFSearchResultActivity as "HiSearch" when coming from "HiHome" and as "OverseaSearch"
 * otherwise, the names that GFSearchResultFragment maps back to the channel pages.
 */
package com.hs.yjseller.module.earn.highcommission;

import android.view.View;

import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.earn.hairwindfall.search.GFSearchResultActivity;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.groups.uikit.model.motion.segue.component.MkChannel;

class ChannelSearchClickListener implements View.OnClickListener {
    final ChannelActivity activity;

    ChannelSearchClickListener(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IStatistics.getInstance(activity).pageStatistic(activity.segue.getMc().getPn(), "search", "tap");
        BaseSegueParams params = new BaseSegueParams();
        params.setMc(new MkChannel(activity.segue.getMc().getPn().equals("HiHome") ? "HiSearch" : "OverseaSearch", 0));
        BaseActivity.startActivity(activity, GFSearchResultActivity.class, params);
    }
}
