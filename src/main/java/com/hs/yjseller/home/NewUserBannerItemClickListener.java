package com.hs.yjseller.home;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.view.UIComponent.Banner.BannerView.OnViewItemClickListener;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

/**
 * Newcomer banner of the My tab: a tap opens the page its item names.
 */
class NewUserBannerItemClickListener implements OnViewItemClickListener {

    final MyFragment fragment;

    NewUserBannerItemClickListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewItemClick(int position, Object object) {
        PictureInfo info = (PictureInfo) object;
        // Items without a segue are neither logged nor opened.
        if (info != null && info.getSegue() != null && fragment.getActivity() != null) {
            IStatistics.getInstance(fragment.getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "newuserbanner", "tap");
            new WebViewNativeMethodController(fragment.getActivity(), null).segueAppSpecifiedPages(info.getSegue());
        }
    }
}
