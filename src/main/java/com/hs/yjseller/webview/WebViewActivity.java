/*
 * Shows a page in a WebView. onCreate reads the title and url extras from the launching intent and
 * sets the title bar text when a title was given. initView then enables JavaScript, turns zoom off
 * and loads the url if one was given.
 */
package com.hs.yjseller.webview;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;

public class WebViewActivity extends BaseActivity {

	
	/**
	 * Keys that callers must use for the extras on the launching intent.
	 */
	private final String EXTRA_TITLE = "title";
	private final String EXTRA_URL = "url";

    private WebView webview = null;
    private String mTitle = null;
    private String mUrl = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	setContentView(R.layout.activity_webview);
    	
    	mTitle = getIntent().getStringExtra(EXTRA_TITLE);
    	mUrl = getIntent().getStringExtra(EXTRA_URL);
    	
    	initTitlebar();
    	initView();
    }
    
    private void initTitlebar() {
    	TextView titleTxv = (TextView) findViewById(R.id.topview_title);
    	if (mTitle != null) {
    		titleTxv.setText(mTitle);
    	}
    }
    
    private void initView() {
    	webview = (WebView) findViewById(R.id.webview_content);
    	
    	WebSettings webSettings = webview.getSettings();
    	webSettings.setJavaScriptEnabled(true);
    	webSettings.setSupportZoom(false);
    	
    	if (mUrl != null) {         
            // A prefix of http also covers https, and these load with default settings; only file
            // URLs get a UTF-8 default, and any other scheme still loads.
            if (mUrl.indexOf("http") == 0 || mUrl.indexOf("https") == 0) {      
            		
            } else if (mUrl.indexOf("file") == 0) {
            		// Local files need an explicit text encoding
            		webview.getSettings().setDefaultTextEncodingName("UTF-8");
            }
            webview.loadUrl(mUrl);  
    	}
    }
}
