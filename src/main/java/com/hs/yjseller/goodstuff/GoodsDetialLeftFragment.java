/*
 * Shows goods details in two stacked text web views inside a ScrollViewContainerNew. newInstance
 * stores top HTML, a bottom URL and a top URL as arguments. initUI, which the generated subclass
 * calls once the views are bound, configures the top view to load the URL or, when that is empty,
 * the top HTML. It loads the bottom URL into the second view, or tells the container there is no
 * bottom view. The web clients attached here receive this fragment. addWebViewBottomText injects a
 * footer script into any web view passed to it.
 */
package com.hs.yjseller.goodstuff;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.hs.yjseller.base.BaseFragment;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.ViewUtils;
import com.hs.yjseller.view.DrawlineView;
import com.hs.yjseller.view.ScrollViewContainerNew;
import com.hs.yjseller.view.TextWebView;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class GoodsDetialLeftFragment extends BaseFragment {

    @ViewById
    DrawlineView drawlineView;
    @ViewById
    ScrollViewContainerNew goods_detail_webview_container;
    @ViewById
    TextWebView goods_detail_webview_t, goods_detail_webview_b;

    /**
     * Set at the end of the first setup in initUI and not cleared in this class, so later initUI
     * calls on the same instance skip the setup.
     */
    private boolean isInited;

    /**
     * Holds the latest value passed to setUserVisibleHint.
     */
    private boolean isVisibleToUser;

    public static GoodsDetialLeftFragment newInstance(String top, String bottom, String url) {
        GoodsDetialLeftFragment f = new GoodsDetialLeftFragment_();
        Bundle b = new Bundle();
        // Values Util.isEmpty treats as empty are stored as "", so all three keys hold strings.
        String v1 = Util.isEmpty(top) ? "" : top;
        String v2 = Util.isEmpty(bottom) ? "" : bottom;
        String v3 = Util.isEmpty(url) ? "" : url;
        b.putString("top", v1);
        b.putString("bottom", v2);
        b.putString("url", v3);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initUI() {
        super.initUI();
        // Skipped when no arguments were set or when setup has already run.
        if (getArguments() != null && !isInited) {
            String top = getArguments().getString("top");
            String btm = getArguments().getString("bottom");
            String url = getArguments().getString("url");
            ViewUtils.setWebView(goods_detail_webview_t);
            goods_detail_webview_t.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            goods_detail_webview_t.getSettings().setLoadWithOverviewMode(true);
            // Stays 0 when the fragment has no activity, and the chrome client then receives 0 as
            // the width.
            int web_width = 0;
            if (getActivity() != null)
                web_width = Util.getScreenWidth(getActivity());
            // The bottom web view is configured and loaded only for a non-empty bottom URL.
            if (!Util.isEmpty(btm)) {
                ViewUtils.setWebView(goods_detail_webview_b);
                goods_detail_webview_b.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                goods_detail_webview_b.getSettings().setLoadWithOverviewMode(true);

                goods_detail_webview_b.setListenerClose();
                goods_detail_webview_b.loadUrl(btm);

                goods_detail_webview_b.setWebViewClient(new BottomWebViewClient(this, getActivity(), new WebViewNativeMethodController(getActivity(),
                        goods_detail_webview_b)));
            } else {
                // Without a bottom URL the container is told it has no bottom view to manage.
                goods_detail_webview_container.setHaveBottomView(false);
            }
            // A non-empty url wins over the top HTML; the UTF-8 settings apply only to the
            // inline-HTML path, and loadData is given the same charset in its MIME type.
            if (!Util.isEmpty(url)) {
                goods_detail_webview_t.loadUrl(url);
            } else {
                goods_detail_webview_t.getSettings().setDefaultTextEncodingName("UTF-8");
                goods_detail_webview_t.loadData(top, "text/html; charset=UTF-8", null);
            }
            // The chrome client receives this fragment and the screen width measured above.
            goods_detail_webview_t.setWebChromeClient(new ScreenWidthWebChromeClient(this, web_width));
            goods_detail_webview_t.setWebViewClient(new TopWebViewClient(this, getActivity(), new WebViewNativeMethodController(getActivity(),
                    goods_detail_webview_t)));
            isInited = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    /**
     * Appends a centered grey div with a fixed footer text to the page body. The script first
     * looks for id footerAppDiv and returns if it exists, so repeated calls add at most one
     * footer. A null web view is ignored.
     */
    final void addWebViewBottomText(WebView webView) {
        if (webView != null) {
            webView.loadUrl("javascript:" + new StringBuffer().append("(function(){var footerAppDiv = document.getElementById(\"footerAppDiv\");")
                    .append("if(footerAppDiv != null){").append("return ;").append("}").append("var _div = document.createElement(\"div\");")
                    .append("_div.setAttribute(\"id\", \"footerAppDiv\");").append("_div.setAttribute(\"style\", \"margin-top:10px;\");")
                    .append("_div.innerHTML = \"<font color='999999' size='3px'>\u2014\u2014\u2014\u2014\u2014到底啦\u2014\u2014\u2014\u2014\u2014</font>\";")
                    .append("var _center = document.createElement(\"center\");").append("_center.appendChild(_div);")
                    .append("document.body.appendChild(_center);})();"));
        }
    }

}
