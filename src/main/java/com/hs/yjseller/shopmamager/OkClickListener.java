/*
 * Reads the fragment's current template and typeDecoration, then starts the save request for that
 * type: the cover, shop signs and list types each have a branch, and every other type saves a
 * navigation template.
 */
package com.hs.yjseller.shopmamager;

import android.view.View;

import com.hs.yjseller.utils.VKConstants;
import com.hs.yjseller.entities.ShopDecorationTemplate;
import com.hs.yjseller.entities.ShopFacade;

/**
 * "确认使用": saves the template on the current page as the one in use for this decoration type.
 */
class OkClickListener implements View.OnClickListener {
    final ShopDecorationV1_2Fragment fragment;

    OkClickListener(ShopDecorationV1_2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ShopDecorationTemplate template = fragment.getCurrDecorationTemplate();
        // With no current template the click is ignored.
        if (template == null) {
            return;
        }
        int type = fragment.typeDecoration;
        if (type == VKConstants.FRONT_COVER_GUIDE_MENU.getType()) {
            String cover = null;
            // The existing cover image is passed along only when both the shop cover and its value
            // are present; otherwise null is sent.
            if (fragment.shopDecorationInfo.getShop_cover() != null && fragment.shopDecorationInfo.getShop_cover().getValue() != null) {
                cover = fragment.shopDecorationInfo.getShop_cover().getValue().getImg_cover();
            }
            fragment.requestSaveShopCover(template.getImage_sn(), cover);
        } else if (type == VKConstants.SHOP_SIGNS_GUIDE_MENU.getType()) {
            // Looks up a facade saved earlier for this template so its shop images go with the
            // save; a null facade or value sends null.
            ShopFacade facade = fragment.getHistroyShopFacade(template.getImage_sn());
            fragment.requestSaveShopSignsTemplate(false, true, template.getImage_sn(),
                    facade != null && facade.getValue() != null ? facade.getValue().getImg_shop() : null);
        } else if (type == VKConstants.LIST_GUIDE_MENU.getType()) {
            // The list type saves nothing here and only calls requestCategory.
            fragment.requestCategory();
        } else {
            fragment.requestSaveShopNavTemplate(template.getImage_sn());
        }
    }
}
