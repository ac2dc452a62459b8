/*
 * On click, asks the owning fragment to save the shop sign template bound to this listener,
 * passing its getImage_sn value and the shop images of the matching facade. Only a
 * ShopDecorationV1_2Fragment handles this; with any other fragment the click is ignored.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.ShopDecorationTemplate;
import com.hs.yjseller.entities.ShopFacade;
import com.hs.yjseller.shopmamager.ShopDecorationV1_2Fragment;

import java.util.List;

class ShopSignsTemplateClickListener implements View.OnClickListener {

    final ShopSignsPagerAdapter adapter;

    final ShopDecorationTemplate template;

    ShopSignsTemplateClickListener(ShopSignsPagerAdapter adapter, ShopDecorationTemplate template) {
        this.adapter = adapter;
        this.template = template;
    }

    @Override
    public void onClick(View v) {
        if (adapter.fragment instanceof ShopDecorationV1_2Fragment) {
            ShopFacade shopFacade = adapter.getFacadeByTemplateId(template.getImage_sn());
            // Stays null when no facade matches the template or the facade has no value, and null
            // is then passed on.
            List<String> shopSignsDataList = null;
            if (shopFacade != null && shopFacade.getValue() != null) {
                shopSignsDataList = shopFacade.getValue().getImg_shop();
            }
            ((ShopDecorationV1_2Fragment) adapter.fragment).requestSaveShopSignsTemplate(false, true, template.getImage_sn(), shopSignsDataList);
        }
    }
}
