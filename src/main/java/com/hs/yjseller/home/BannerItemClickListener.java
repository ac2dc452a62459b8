/*
 * Handles banner taps on the message page and hands the picture's segue to the native page router.
 */
package com.hs.yjseller.home;

import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

/**
 * A tap on the message page banner opens the page its picture links to.
 */
class BannerItemClickListener implements com.hs.yjseller.view.UIComponent.Banner.BannerView.OnViewItemClickListener {
    final MessageFragment fragment;

    BannerItemClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewItemClick(int position, Object object) {
        // Items that are not PictureInfo, have no segue, or arrive after the fragment detached are
        // ignored.
        if (object instanceof PictureInfo && ((PictureInfo) object).getSegue() != null && fragment.getActivity() != null) {
            new WebViewNativeMethodController(fragment.getActivity(), null).segueAppSpecifiedPages(((PictureInfo) object).getSegue());
        }
    }
}
