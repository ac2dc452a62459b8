/*
 * Connects the filter panel's callbacks to the search activity. Attribute requests start a
 * filter-property request behind a progress dialog. Area and service taps only record a page
 * statistic.
 */
package com.hs.yjseller.module.search;

import android.widget.TextView;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.view.SearchFilterView;

import java.util.List;

/** Attribute taps in the filter panel ask for the attributes left under that choice; area and service taps are counted. */
class FilterAttributeListener implements SearchFilterView.IAttributeListener {
    final AbstractSearchResultActivity activity;

    FilterAttributeListener(AbstractSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestAttribute(List<PropertyTag> tagList, boolean mayReset, String mayClickString, String maypid) {
        // The dialog goes up before the request. PropertyLayoutListener dismisses a progress
        // dialog after the filter panel's next layout.
        activity.showProgressDialog();
        // Only the tag list is forwarded; the second argument is always false here.
        activity.requestSearchFilterProperty(tagList, false);
    }

    @Override
    public void deliverAreaClick(List<TextView> arealist) {
        // Records one tap event named filter_area, keyed by the page name the application
        // currently holds.
        IStatistics.getInstance(activity).pageStatistic(VkerApplication.getInstance().getPageName(), "filter_area", "tap");
    }

    @Override
    public void serviceClick(List<String> serviceNames) {
        IStatistics.getInstance(activity).pageStatistic(VkerApplication.getInstance().getPageName(), "filter_service", "tap");
    }
}
