/*
 * Shows an authorization page from the url extra in a WebView and, once the server reports
 * success, carries on with the move-house flow. The back key and the back button step back through
 * the web history before closing the screen. In refreshUI, type 0 opens the goods selection
 * screen. Any other type asks the server to create move tasks straight away with the "shelves"
 * extra. A successful task reply then opens StartGoodsNeedMoveActivity.
 */
package com.hs.yjseller.shopmamager.house;

import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.ViewUtils;

public class WebOauthActivity extends BaseActivity {


    String title;
    String url;
    int type;
    boolean isHiddenShareBtn;
    Button closeBtn;
    TextView titleTxtView;
    Button rightBtn;
    RelativeLayout topReLay;
    WebView webView;


    private static final String EXTRA_IS_HIDDEN_SHARE_BTN_KEY = "isHiddenShareBtn";
    private static final String EXTRA_TYPE_KEY = "type";
    private static final String EXTRA_URL_KEY = "url";
    private static final String EXTRA_TITLE_KEY = "title";


    ProgressBar titleProgressBar;


    private final int OAUTH_TASK_ID = 1001;
    private final int START_MOVE_HOUSE_TASK_ID = 1002;


    /**
     * Steps back in the page history when it can and shows closeBtn, so the user can still leave
     * in one tap. The screen finishes only when there is no history.
     */
    private void back() {
        if (webView.canGoBack()) {
            webView.goBack();
            closeBtn.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    public void closeClick() {
        finish();
    }

    @Override
    public void backClick(View view) {
        back();
    }

    /**
     * The back key's ACTION_DOWN goes to back() and is consumed; everything else falls through to
     * the default dispatch.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean isFinishEventSlef = false;
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK: {
                    back();
                    isFinishEventSlef = true;
                    break;
                }
            }
        }
        if (!isFinishEventSlef) {
            isFinishEventSlef = super.dispatchKeyEvent(event);
        }
        return isFinishEventSlef;
    }


    @Override
    public void initUI() {
        //软键盘模式，让输入框不受遮盖
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        titleTxtView.setText(title);
        L.wd("title:" + title + " type:" + type);

        rightBtn.setVisibility(View.INVISIBLE);
        topReLay.setVisibility(View.GONE);

        // With an empty url nothing is loaded and the WebView stays blank.
        if (!Util.isEmpty(url)) {
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            ViewUtils.setWebView(webView);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
                @Override
                public void onPageFinished(WebView view, String url) {
                }

            });
            webView.loadUrl(url);
        }
    }


    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Message 2 syncs closeBtn with the history: shown when there is a page to go back to,
            // hidden otherwise.
            if (msg.what == 2) {
                if (webView.canGoBack()) {
                    closeBtn.setVisibility(View.VISIBLE);
                } else {
                    closeBtn.setVisibility(View.GONE);
                }
            }
        };
    };

    @SuppressWarnings("unchecked")
    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        switch (taskId) {
            case OAUTH_TASK_ID:
                L.wd("--------------------msg:" + msg.getObj().toString());
                // Continues only when the reply succeeded and its object's text exactly equals the
                // expected success marker. Any other reply falls through to the dismiss call.
                if (msg.getIsSuccess() && "taobao-oauth-success".equals(msg.getObj().toString())) {
                    if (type == 0) {
                        SelectGoodsNeedMoveActivity.startActivity(this, "选择商品");
                        this.finish();
                    } else {
                        // Returns before dismissProgressDialog, so any progress dialog stays up
                        // until the move-task reply arrives and reaches the dismiss call below.
                        GoodsRestUsage.createMoveHouseTaskList(this, START_MOVE_HOUSE_TASK_ID, this.getIdentification(), null, null, getIntent().getStringExtra("shelves"));
                        return;
                    }
                }
                break;
            case START_MOVE_HOUSE_TASK_ID:
                if (msg.getIsSuccess()) {
                    StartGoodsNeedMoveActivity.startActivity(this);
                    this.finish();
                }
                break;
        }
        dismissProgressDialog();
    }


    /**
     * Launches WebOauthActivity_ with the title, url and type extras; type picks the branch
     * refreshUI takes after authorization.
     */
    public static void startActivity(Context context, String title, String url, int type) {
        WebOauthActivity_.intent(context).extra(EXTRA_TITLE_KEY, title).extra(EXTRA_URL_KEY, url).extra(EXTRA_TYPE_KEY, type).start();
    }

}
