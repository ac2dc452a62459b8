/*
 * Shows goods detail as a page loaded from a URL or from an HTML string. initUI wires the web
 * view, but content loads only once both the view exists and the fragment is visible, whichever of
 * onActivityCreated or setUserVisibleHint sees that first. The isViewCreated and isInited flags
 * are reset in onDestroyView, so a rebuilt view loads again. The helper classes in this package
 * read its package-private fields: the chrome client moves drawlineView, and the web listener
 * opens photoViewPagerPopWindow over goods_detail_webview.
 */
package com.hs.yjseller.module.fightgroup.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseFragment;
import com.hs.yjseller.module.fightgroup.view.ScrollUpAndDownLayout;
import com.hs.yjseller.utils.PhotoViewPagerPopWindow;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.ViewUtils;
import com.hs.yjseller.view.DrawlineView;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.hs.yjseller.webview.View.MdAppWebView;

/**
 * Goods detail page in a web view. Content is loaded once per view, and only when the fragment is visible.
 * The fragment is also the scroll child of ScrollUpAndDownLayout.
 */
public class GoodsDetailWebFragment extends BaseFragment implements ScrollUpAndDownLayout.ScrollFragment{
    MdAppWebView goods_detail_webview;
    private String loadData;
    private String url;
    private boolean isViewCreated,isInited;
    /**
     * Screen width in pixels used to size the progress line. It stays 0 when no activity is
     * attached during initUI, which turns the line off.
     */
    int screen_width;
    DrawlineView drawlineView;
    PhotoViewPagerPopWindow photoViewPagerPopWindow;
    public GoodsDetailWebFragment(){}
    /**
     * Null or empty arguments are stored as empty strings, so initData never reads a null value
     * from the bundle.
     */
    public static GoodsDetailWebFragment newInstance(String loadData,String url){
        GoodsDetailWebFragment fragment = new GoodsDetailWebFragment();
        Bundle bundle = new Bundle();
        loadData = Util.isEmpty(loadData)?"":loadData;
        url = Util.isEmpty(url)?"":url;
        bundle.putString("loadData",loadData);
        bundle.putString("url", url);
        fragment.setArguments(bundle);

        return fragment;
    }
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_details_webview, container, false);
        drawlineView = (DrawlineView) view.findViewById(R.id.drawline);
        goods_detail_webview = (MdAppWebView) view.findViewById(R.id.goods_detail_webview);
        initUI();
	    return view;
    }

    @Override
    public void initUI() {
        super.initUI();
        // The isInited guard stops clients and listeners from being set up again while content is
        // loaded. After onDestroyView clears it, a new view is wired afresh.
        if(getArguments()!=null&&!isInited) {
            loadData = getArguments().getString("loadData");
            url = getArguments().getString("url");
            ViewUtils.setWebView(goods_detail_webview);
            goods_detail_webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            goods_detail_webview.getSettings().setLoadWithOverviewMode(true);
            if(getActivity()!=null){
                screen_width = Util.getScreenWidth(getActivity());
            }else{
                screen_width = 0;
            }
                // The web view client gets a native-method controller bound to this same web view
                // instance.
                goods_detail_webview.setWebViewClient(new GoodsDetailWebViewClient(this,getActivity(), new WebViewNativeMethodController(getActivity(),goods_detail_webview)));
            goods_detail_webview.setWebChromeClient(new GoodsDetailChromeClient(this));
            photoViewPagerPopWindow = new PhotoViewPagerPopWindow(getActivity());
            goods_detail_webview.setOnWebListener(new PhotoListWebListener(this));
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a fragment that is already visible when its activity is created; otherwise
        // loading waits for setUserVisibleHint.
        if (getUserVisibleHint() && !isInited) {
            initData();
            isInited = true;
        }
        // Set after the check, so any visibility hint that arrived earlier found it false and
        // skipped loading; from here on setUserVisibleHint may load.
        isViewCreated = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 可见，并且没有加载过
        if (isVisibleToUser && isViewCreated && !isInited) {
            // The flag is set before loading, so a repeated visible hint cannot load the page
            // twice.
            isInited = true;
            initData();
        }
    }

    private void initData() {
	    // A non-empty url takes priority; the HTML string is used only when url is empty.
	    if (!Util.isEmpty(url)) {

            goods_detail_webview.loadUrl(url);
        } else {
            goods_detail_webview.getSettings().setDefaultTextEncodingName("UTF-8");
            goods_detail_webview.loadData(loadData, "text/html; charset=UTF-8", null);
	    }
    }
    /**
     * Lets the parent layout take a pull-down only when the page is scrolled to its very top.
     * Pull-up is never offered.
     */
    @Override
    public boolean isReadyForPullDown() {
        return goods_detail_webview.getScrollY() == 0;
    }

    @Override
    public boolean isReadyForPullUp() {
        return false;
    }

    @Override
    public View getScrollView() {
        return goods_detail_webview;
    }
    @Override
    public void onPause() {
        super.onPause();
        goods_detail_webview.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        goods_detail_webview.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The web view is destroyed here, so it must not be used again until onCreateView builds a
        // new one.
        isViewCreated = false;
        isInited = false;
        goods_detail_webview.destroy();
    }

}
