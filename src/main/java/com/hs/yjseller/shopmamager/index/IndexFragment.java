package com.hs.yjseller.shopmamager.index;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.utils.Util;

/**
 * 店铺首页: the shop's own page (its location url), shown once the shop detail has arrived.
 */
public class IndexFragment extends Fragment {
    private WebView webView;
    private boolean loaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        return webView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Shop shop = ((ShopIndexActivity) getActivity()).getShopDetail();
        if (!loaded && shop != null && !Util.isEmpty(shop.getLocation())) {
            loaded = true;
            webView.loadUrl(shop.getLocation());
        }
    }
}
