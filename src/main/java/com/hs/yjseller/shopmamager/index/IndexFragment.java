package com.hs.yjseller.shopmamager.index;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hs.yjseller.base.BaseFragment;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.httpclient.FoundRestUsage;
import com.hs.yjseller.utils.Util;

/**
 * 店铺首页: the shop's own page (its location url). The tab shows before the screen's shop detail
 * arrives, so it asks for the shop itself and loads the page from that reply.
 */
public class IndexFragment extends BaseFragment {
    private final int SHOP_DETAIL_TASK_ID = 1001;
    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        return webView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FoundRestUsage.shopDetail(SHOP_DETAIL_TASK_ID, getIdentification(), getActivity(), ((ShopIndexActivity) getActivity()).getAid());
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        Shop shop = msg.getIsSuccess() ? (Shop) msg.getObj() : null;
        if (taskId == SHOP_DETAIL_TASK_ID && shop != null && !Util.isEmpty(shop.getLocation())) {
            webView.loadUrl(shop.getLocation());
        }
    }
}
