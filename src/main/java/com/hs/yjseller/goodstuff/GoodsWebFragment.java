/*
 * Displays goods content in a single text web view, loaded either from a URL or from inline HTML
 * passed as arguments. newInstance stores both values. initUI, invoked by the generated subclass
 * after view binding, configures the web view, loads the content and attaches a GoodsWebViewClient
 * holding this fragment. Because onDestroyView clears isInited, a recreated view is set up and
 * loaded again.
 */
package com.hs.yjseller.goodstuff;

import android.os.Bundle;
import android.webkit.WebSettings;

import com.hs.yjseller.base.BaseFragment;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.ViewUtils;
import com.hs.yjseller.view.TextWebView;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class GoodsWebFragment extends BaseFragment {

    @ViewById
    TextWebView goods_detail_webview;
    /**
     * Holds the latest value passed to setUserVisibleHint.
     */
    private boolean isVisibleToUser;
    /**
     * Set once setup finishes and cleared in onDestroyView, so setup happens once for each created
     * view.
     */
    private boolean isInited;

    public static GoodsWebFragment newInstance(String loadData, String url) {
        GoodsWebFragment f = new GoodsWebFragment_();
        Bundle b = new Bundle();
        // Values Util.isEmpty treats as empty become "", so both keys are always stored.
        String v1 = Util.isEmpty(loadData) ? "" : loadData;
        String v2 = (Util.isEmpty(url) ? "" : url);
        b.putString("loadData", v1);
        b.putString("url", v2);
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
        // Runs the setup once per view, and only when arguments are present.
        if (getArguments() != null && !isInited) {
            String loadData = getArguments().getString("loadData");
            String url = getArguments().getString("url");
            ViewUtils.setWebView(goods_detail_webview);
            goods_detail_webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            goods_detail_webview.getSettings().setLoadWithOverviewMode(true);
            // A non-empty url takes precedence; the inline HTML is used only without one, with
            // UTF-8 declared both in the settings and in the MIME type.
            if (!Util.isEmpty(url)) {
                goods_detail_webview.loadUrl(url);
            } else {
                goods_detail_webview.getSettings().setDefaultTextEncodingName("UTF-8");
                goods_detail_webview.loadData(loadData, "text/html; charset=UTF-8", null);
            }
            goods_detail_webview.setWebViewClient(new GoodsWebViewClient(this, getActivity(), new WebViewNativeMethodController(getActivity(),
                    goods_detail_webview)));
            isInited = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after teardown so the next initUI, on a new view, repeats the setup instead of
        // skipping it.
        isInited = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }
}
