/*
 * Follows the coupon segue of the single cart shop bound at construction, opening the linked page
 * through a WebViewNativeMethodController.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.CartShop;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

class CouponClickListener2 implements View.OnClickListener {
    final FragmentShopCarAdapter adapter;
    final CartShop shop;

    CouponClickListener2(FragmentShopCarAdapter adapter, CartShop shop) {
        this.adapter = adapter;
        this.shop = shop;
    }

    @Override
    public void onClick(View v) {
        // If the shop has no coupon, or the coupon has no segue, the tap does nothing instead of
        // navigating.
        if (shop.getShopCoupon() != null && shop.getShopCoupon().getSegue() != null) {
            WebViewNativeMethodController controller = new WebViewNativeMethodController(adapter.context, null);
            controller.segueAppSpecifiedPages(shop.getShopCoupon().getSegue());
        }
    }
}
