/*
 * Connects the two buttons of the search filter panel to AbstractSearchResultActivity. ok builds a
 * fresh SearchResultFilterConfig from the panel's choices, stores it on the activity, logs the
 * action and replaces the result fragment. reset logs the action, drops the config and requests
 * the filter properties again.
 */
package com.hs.yjseller.module.search;

import com.hs.yjseller.entities.SearchResultFilterConfig;
import com.hs.yjseller.view.MultiExpandView.FilterArea;
import com.hs.yjseller.view.MultiExpandView.FilterService;
import com.hs.yjseller.view.SearchFilterView;

import java.util.ArrayList;
import java.util.List;

/** OK of the filter panel keeps the chosen price, services, areas and attributes and searches again; reset clears them. */
class ButtonClickListener implements SearchFilterView.OnButtonClickListener {
    final AbstractSearchResultActivity activity;

    ButtonClickListener(AbstractSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void ok(String priceLow, String priceMax, List<Object> selectedService, List<Object> shipMentAreaList, List<PropertyTag> tags) {
        SearchResultFilterConfig config = new SearchResultFilterConfig();
        config.setLowPrice(priceLow);
        config.setMaxPrice(priceMax);
        List<FilterService> services = new ArrayList<FilterService>();
        StringBuilder extraService = new StringBuilder();
        // Only FilterService items are kept, and anything else in the list is skipped. Their
        // server names are joined with commas, so services A and B give "A,B".
        if (selectedService != null) {
            for (Object o : selectedService) {
                if (o instanceof FilterService) {
                    services.add((FilterService) o);
                    extraService.append(extraService.length() > 0 ? "," : "").append(((FilterService) o).getServerName());
                }
            }
        }
        config.setServiceList(services);
        // When no service is chosen, null is stored rather than an empty string.
        config.setExtraService(extraService.length() > 0 ? extraService.toString() : null);
        List<FilterArea> areas = new ArrayList<FilterArea>();
        if (shipMentAreaList != null) {
            for (Object o : shipMentAreaList) {
                if (o instanceof FilterArea) {
                    areas.add((FilterArea) o);
                }
            }
        }
        config.setAreaList(areas);
        // The tags are copied, so later changes to the panel's list do not alter the stored
        // config. A null list stays null.
        config.setSelectedPropertyTagList(tags != null ? new ArrayList<PropertyTag>(tags) : null);
        // Replaces any earlier config as a whole instead of merging the new choices into it.
        activity.searchResultFilterConfig = config;
        activity.searchFilterOKStatistics();
        activity.replaceResultFragment();
    }

    @Override
    public void reset() {
        activity.searchFilterResetStatistics();
        activity.searchResultFilterConfig = null;
        activity.requestSearchFilterProperty(null, false);
    }
}
