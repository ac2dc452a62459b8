/*
 * Shows a web page whose address and heading come from the launching Intent. AfterViews, which
 * VShopMessageDetailActivity_ calls after binding views, reads the "url" and "title" extras, sets
 * up webView and loads the page. common_toplayout_left walks back through the web history before
 * finishing.
 */
package com.hs.yjseller.chatting;

import android.webkit.WebView;

import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.ViewUtils;

public class VShopMessageDetailActivity
  extends BaseActivity
{
  private String title;
  private String url;
  
  WebView webView;
  
  private VShopMessageDetailActivityWebViewClient webViewClient = new VShopMessageDetailActivityWebViewClient(this);
  
  void AfterViews()
  {
    showTopLeftArrow();
    this.url = getIntent().getStringExtra("url");
    this.title = getIntent().getStringExtra("title");
    this.webView.setWebViewClient(this.webViewClient);
    ViewUtils.setWebView(this.webView);
    if (!Util.isEmpty(this.url)) {
      this.webView.loadUrl(this.url);
    }
    if (!Util.isEmpty(this.title)) {
      this.topTitle.setText(this.title);
    }
  }
  
  void common_toplayout_left()
  {
    // Example: open url, follow one link, then call this twice. The first call returns to url; the
    // second finishes the activity.
    if (this.webView.canGoBack())
    {
      this.webView.goBack();
      return;
    }
    finish();
  }
}
