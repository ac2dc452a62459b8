/*
 * Loads the handbook page from the configured base URL into a WebView, and lets the two title
 * buttons move back through the web history or reload it.
 */
package com.hs.yjseller.icenter;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * The seller's handbook (use help) page, shown in a web view; back steps back through the pages
 * before it closes the screen, and the right button reloads.
 */
@EActivity
public class VDianUseHelpActivity extends BaseActivity {

    String V_Dian, denglu, StringWancheng, StringMessage, chongshemima, StringWoyaoshoukuan, wangjimima, StringCenter,
            quxiao, StringWeike, StringXiugaijiage, StringDiscover, StringDianputongji, StringDingdanguanli, shangyibu,
            StringTianjiashangpin, topTitleString, StringHome, StringDianpuguanli, StringKehuguanli, topLeftString;

    @ViewById
    WebView webView;

    @AfterViews
    void afterView() {
        // The title is taken from topTitleString.
        topTitle.setText(topTitleString);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links opening inside this WebView instead of passing them to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        // The address is the config's hbase URL with "/seller/handbook" added at the end.
        webView.loadUrl(VkerApplication.getInstance().getConfig().getHbase_url() + "/seller/handbook");
    }

    @Click
    void topLeft() {
        // Back goes one web page back while there is history, and it closes the screen only from
        // the first page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Click
    void topRight() {
        // Reloads whatever page the WebView is showing at that moment, which may be a later one
        // than the handbook.
        webView.reload();
    }
}
