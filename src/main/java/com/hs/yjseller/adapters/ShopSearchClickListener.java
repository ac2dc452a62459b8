/*
 * Opens the shop index search screen for the adapter's aId, seeded with the sort name from the
 * SortInfo last passed to setSortInfo.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.SearchType;
import com.hs.yjseller.entities.SortInfo;
import com.hs.yjseller.shopmamager.index.search.ShopIndexSearchV4Activity;
import com.hs.yjseller.utils.VKConstants;

class ShopSearchClickListener implements View.OnClickListener {

    private SortInfo sortInfo;
    final GoodStuffListAdapter2 adapter;

    ShopSearchClickListener(GoodStuffListAdapter2 adapter) {
        this.adapter = adapter;
    }

    public void setSortInfo(SortInfo sortInfo){
        this.sortInfo = sortInfo;
    }

    @Override
    public void onClick(View view) {
        SearchType searchType = null;
        // Scenario "1" selects the distribution search type; any other value, including null,
        // selects the buy search type. setSortInfo must be called before any click.
        if ("1".equals(sortInfo.getScenarios())) {
            searchType = VKConstants.SHOP_INDEX_DISTRI_SEARCH_TYPE;
        } else {
            searchType = VKConstants.SHOP_INDEX_BUY_SEARCH_TYPE;
        }
        ShopIndexSearchV4Activity.startActivity(adapter.context, adapter.aId, null, sortInfo.getSortName(), searchType);
    }
}
