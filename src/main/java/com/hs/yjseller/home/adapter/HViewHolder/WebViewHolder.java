/*
 * Shows a web page inside a list row and hides the web view when there is no URL to load.
 */
package com.hs.yjseller.home.adapter.HViewHolder;

import android.content.Context;
import android.view.View;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.SingleLineRecyclerViewHolder;
import com.hs.yjseller.utils.FloatRoute;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.webview.View.MdAppWebView;

public class WebViewHolder extends SingleLineRecyclerViewHolder {
    private final int MIN_X_DISTANCE = 50;
    FloatRoute webViewFloatRoute = new FloatRoute();
    final MdAppWebView webView;
    boolean isWebInterceptTouch = false;
    public WebViewHolder(View itemView, Context context) {
        super(itemView, context);
        webView = (MdAppWebView) itemView.findViewById(R.id.web_view);
    }

    /**
     * Null info or an empty picture URL hides the view. Otherwise the URL is loaded on every call,
     * and a new WebViewTouchListener replaces the view's previous touch listener.
     */
    public void setInfo(MaterialInfo materialInfo) {
        if (materialInfo == null || Util.isEmpty(materialInfo.getPictureUrl())) {
            webView.setVisibility(View.GONE);
        }else{
            webView.setVisibility(View.VISIBLE);
            webView.loadUrl(materialInfo.getPictureUrl());
            webView.setOnTouchListener(new WebViewTouchListener(this));
        }
    }
}
