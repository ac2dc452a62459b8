/*
 * Opens the marketing advertisement behind a tapped brand cell. It decodes the view's integer tag
 * into a group, which is the adapter item (a CategoryBrand), and an index into that group's
 * brand_info list, then hands the advertisement to Util.procMarketingData.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.Model.marketing.CategoryBrand;
import com.hs.yjseller.entities.Model.marketing.MarketingAdvertisement;
import com.hs.yjseller.utils.Util;

class BrandClickListener implements View.OnClickListener {
    final FragmentBrandAdapter adapter;

    BrandClickListener(FragmentBrandAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag packs group * 100 + index, so tag 305 gives group 3 and index 5; an index past
        // the end of the brand list fails the bounds check and the tap is ignored.
        int position = (Integer) v.getTag();
        int group = position / 100;
        int index = position - group * 100;
        CategoryBrand categoryBrand = (CategoryBrand) adapter.getItem(group);
        if (index >= 0 && index < categoryBrand.getBrand_info().size()) {
            MarketingAdvertisement advertisement = (MarketingAdvertisement) categoryBrand.getBrand_info().get(index);
            Util.procMarketingData(adapter.context, advertisement);
        }
    }
}
