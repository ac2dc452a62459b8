/*
 * Opens the marketing advertisement behind a tapped brand item. The view's tag is split into an
 * adapter item, read as an ArrayList of advertisements, and an index into it, and the chosen entry
 * goes to Util.procMarketingData.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.Model.marketing.MarketingAdvertisement;
import com.hs.yjseller.utils.Util;

import java.util.ArrayList;

class BrandItemClickListener implements View.OnClickListener {
    final FragmentBrandAdapter adapter;

    BrandItemClickListener(FragmentBrandAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        // This tag uses a factor of 1000, not 100: tag 2017 gives group 2 and index 17, and an
        // index outside the list size is ignored.
        int group = position / 1000;
        int index = position - group * 1000;
        ArrayList<MarketingAdvertisement> list = (ArrayList<MarketingAdvertisement>) adapter.getItem(group);
        if (index >= 0 && index < list.size()) {
            MarketingAdvertisement advertisement = list.get(index);
            Util.procMarketingData(adapter.context, advertisement);
        }

    }
}
