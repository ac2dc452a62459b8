/*
 * Shows a web page in a dialog-styled activity and reports the outcome to its caller.
 * showForResult passes the URL as an extra and starts the activity for a result. init then loads
 * that URL into a web view that has a custom client and DialogResultCallback as its listener.
 */
package com.hs.yjseller.module.financial.fixedfund;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.hs.yjseller.webview.View.MdAppWebView;

public class FxFdLoginDialog extends BaseActivity {
    private final String SUCCESS = "success";
    private final String FAILED = "failed";
    private final String CANCEL = "cancel";
    private final String SHOWLOGIN = "showLogin";

    public final static String EXTRA_RESULT_KEY = "result";
    private final static String URL = "url";
    private MdAppWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fxfd_dialog_webview);
        this.init();
    }

    private void init() {
        Intent intent = getIntent();
        if(intent == null){
            showToastMsgAndFinish("数据异常");
        }
        // Reads the URL stored by showForResult under the url key.
        String url = intent.getStringExtra(URL);
        webView = (MdAppWebView) findViewById(R.id.webview);
        // The client receives this activity both as context and as the owning activity, plus a
        // native-method controller bound to the same web view.
        webView.setWebViewClient(new FxFdWebViewClient(this, FxFdLoginDialog.this, new WebViewNativeMethodController(this, webView)));
        webView.setOnWebListener(new DialogResultCallback(this));
        webView.loadUrl(url);
    }

    public static void showForResult(Activity activity, int requestCode, String url){
        Intent intent = new Intent(activity,FxFdLoginDialog.class);
        intent.putExtra(URL,url);
        // The caller receives the outcome in onActivityResult under requestCode.
        activity.startActivityForResult(intent ,requestCode);
    }

}
