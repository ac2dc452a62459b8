/*
 * On click, asks the owning fragment to save the navigation template bound to this listener,
 * identified by its getImage_sn value; if the adapter's fragment is not a
 * ShopDecorationV1_2Fragment, the click does nothing.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.ShopDecorationTemplate;
import com.hs.yjseller.shopmamager.ShopDecorationV1_2Fragment;

class ShopNavTemplateClickListener implements View.OnClickListener {

    final ShopNavPagerAdapter adapter;

    final ShopDecorationTemplate template;

    ShopNavTemplateClickListener(ShopNavPagerAdapter adapter, ShopDecorationTemplate template) {
        this.adapter = adapter;
        this.template = template;
    }

    @Override
    public void onClick(View v) {
        if (adapter.fragment instanceof ShopDecorationV1_2Fragment) {
            ((ShopDecorationV1_2Fragment) adapter.fragment).requestSaveShopNavTemplate(template.getImage_sn());
        }
    }
}
