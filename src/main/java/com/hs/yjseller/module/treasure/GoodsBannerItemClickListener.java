/*
 * Handles taps on the detail banner's items. Only an item that is a PictureInfo with a non-null
 * segue opens that segue through a new WebViewNativeMethodController. Other objects are ignored,
 * and the position is not used.
 */
package com.hs.yjseller.module.treasure;

import com.hs.yjseller.view.UIComponent.Banner.BannerView;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

class GoodsBannerItemClickListener implements BannerView.OnViewItemClickListener {
    final IndGoodsDetailActivity activity;

    GoodsBannerItemClickListener(IndGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewItemClick(int position, Object object) {
        if (object instanceof PictureInfo && ((PictureInfo) object).getSegue() != null) {
            new WebViewNativeMethodController(activity, null).segueAppSpecifiedPages(((PictureInfo) object).getSegue());
        }
    }
}
