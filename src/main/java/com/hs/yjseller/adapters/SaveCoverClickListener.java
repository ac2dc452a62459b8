/*
 * On click, asks the adapter's fragment to save the shop cover, passing the template's image_sn
 * and the current cover image. This happens only when that fragment is a
 * ShopDecorationV1_2Fragment; otherwise the click has no effect.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.ShopDecorationTemplate;
import com.hs.yjseller.shopmamager.ShopDecorationV1_2Fragment;

class SaveCoverClickListener implements View.OnClickListener {
	final ShopDecorationTemplate template;
	final FrontCoverPagerAdapter adapter;

	SaveCoverClickListener(FrontCoverPagerAdapter adapter,
			ShopDecorationTemplate template) {
		this.adapter = adapter;
		this.template = template;
	}

	@Override
	public void onClick(View v) {
		if (adapter.fragment instanceof ShopDecorationV1_2Fragment) {
			// This stays null if shopDecorationInfo, its shop_cover or that cover's value is
			// missing, and null is passed through as is.
			String cover = null;
			if (adapter.shopDecorationInfo != null) {
				if (adapter.shopDecorationInfo.getShop_cover() != null) {
					if (adapter.shopDecorationInfo.getShop_cover()
							.getValue() != null) {
						cover = adapter.shopDecorationInfo.getShop_cover()
								.getValue().getImg_cover();
					}
				}
			}
			((ShopDecorationV1_2Fragment) adapter.fragment)
					.requestSaveShopCover(template.getImage_sn(), cover);
		}
	}
}
