/*
 * initUI wires a WebView whose page-finished callback passes each loaded url to checkOauth.
 * isGetUserIdComplete is the guard shared by the page callbacks and the server replies. checkOauth
 * sets it before asking anything, and refreshUI clears it again when the shop-id or move request
 * fails. Back navigation walks the WebView history before leaving, and the close button appears
 * once there is history to skip.
 */
package com.hs.yjseller.shopmamager.house;

import android.graphics.Bitmap;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.UserSimpleDB;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.ViewUtils;

/**
 * Taobao authorisation page of the shop move. When a loaded page (its url or cookies) carries the
 * Taobao user id under userid_keyword, the shop id is read under shop_keyword, or asked from the
 * server with the page's cookies. Then type 0 opens the goods selection of that shop and any other
 * type starts the whole-store move.
 */
public class WebOauthActivity_3_0 extends BaseActivity {

    /**
     * Task ids for the two server calls; refreshUI switches on them to tell the shop-id reply from
     * the move-task reply.
     */
    private final int GET_SHOP_ID_TASK_ID = 1001;
    private final int START_MOVE_HOUSE_TASK_ID = 1002;

    String title;
    String url;
    /**
     * Passed on unchanged to both the goods selection screen and the move-task request.
     */
    String shelves;
    /**
     * Names of the parameters searched for in the page url and cookies; when userid_keyword is
     * empty, findValue returns null and no page counts as authorised.
     */
    String shop_keyword;
    String userid_keyword;
    /**
     * Compared only with 0, in onShopId.
     */
    int type;
    boolean isHiddenShareBtn;
    /**
     * Set once the user id is found, so later pages do not ask for the shop id again.
     */
    boolean isGetUserIdComplete;
    ProgressBar titleProgressBar;
    WebView webView;
    RelativeLayout topReLay;
    RelativeLayout emptyReLay;
    Button closeBtn;
    TextView titleTxtView;

    @Override
    public void initUI() {
        // Keeps the keyboard hidden at first and resizes the window when it opens, so login fields
        // in the page are not covered.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        titleTxtView.setText(title);
        L.wd("title:" + title + " type:" + type);
        // The error layout and the close button start hidden and are revealed by the web callbacks
        // below; the top bar stays hidden.
        topReLay.setVisibility(View.GONE);
        emptyReLay.setVisibility(View.GONE);
        closeBtn.setVisibility(View.GONE);
        closeBtn.setOnClickListener(this);
        // With no url there is nothing to load, so the WebView is left unconfigured and nothing is
        // loaded.
        if (Util.isEmpty(url)) {
            return;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        ViewUtils.setWebView(webView);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                titleProgressBar.setProgress(newProgress);
                // The bar is hidden once progress reaches 100; for example, 40 shows it and 100
                // hides it.
                titleProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads inside this WebView, not in an outside browser, so
                // onPageFinished sees each page of the login flow.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                titleProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The empty layout's refresh button loads the page again.
                webView.setVisibility(View.GONE);
                emptyReLay.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                titleProgressBar.setVisibility(View.GONE);
                // The close button appears only when there is history; without history the back
                // action already leaves the screen.
                closeBtn.setVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);
                // Each finished page is checked, since the user id can show up on any page after
                // login.
                checkOauth(url);
            }
        });
        webView.loadUrl(url);
    }

    /**
     * Called after every page load; it does nothing until the user id appears, then acts once
     * until a failed reply clears the flag.
     */
    private void checkOauth(String pageUrl) {
        String cookie = CookieManager.getInstance().getCookie(pageUrl);
        // The url and its cookie string are joined so both are searched with the same key=value
        // parsing.
        String text = pageUrl + ";" + cookie;
        // Either an earlier page already started the lookup, or this page does not show the user
        // id yet.
        if (isGetUserIdComplete || findValue(text, userid_keyword) == null) {
            return;
        }
        // Set before any request, so pages that finish while the reply is pending do not send a
        // second one.
        isGetUserIdComplete = true;
        // Example: the text "cb?uid=7&sid=42;c=1" with the keywords uid and sid yields the shop id
        // "42" straight from the page.
        String shopId = findValue(text, shop_keyword);
        if (shopId != null) {
            onShopId(shopId);
        } else {
            showProgressDialog();
            // With no shop id in the page, the server is asked using the page's cookies; the reply
            // arrives in refreshUI under GET_SHOP_ID_TASK_ID.
            GoodsRestUsage.getShopIdUrlByTaobao(this, GET_SHOP_ID_TASK_ID, getIdentification(), cookie);
        }
    }

    /** The value after "keyword=" up to the next ';' or '&', or null. */
    private static String findValue(String text, String keyword) {
        // The first occurrence of the keyword plus '=' is used; when Util.isEmpty(keyword) holds,
        // start is -1 and the result is null.
        int start = Util.isEmpty(keyword) ? -1 : text.indexOf(keyword + "=");
        if (start < 0) {
            return null;
        }
        // Takes the text after '=' up to the first ';' or '&'; for example, "a=1; b= 22 ;c" with
        // keyword b gives " 22 ", which trims to "22".
        String value = text.substring(start + keyword.length() + 1).split("[;&]")[0].trim();
        // An empty value, as in "b=;", counts as not found.
        return value.length() == 0 ? null : value;
    }

    /**
     * Shared end of both paths to a shop id, whether it came from the page itself or from the
     * server reply.
     */
    private void onShopId(String shopId) {
        // The id is stored under "taobao_id" before branching, so it stays saved even if the move
        // request later fails.
        UserSimpleDB.saveUserString(this, "taobao_id", shopId);
        if (type == 0) {
            SelectGoodsNeedMoveActivity_3_0.startActivity(this, "选择商品", shopId, shelves);
            // Finishing here puts the selection screen in place of this one, so back does not
            // return to the login page.
            finish();
        } else {
            showProgressDialog();
            // For the whole-store move, the reply returns under START_MOVE_HOUSE_TASK_ID, and the
            // dialog stays up until refreshUI dismisses it.
            GoodsRestUsage.createMoveHouseTaskList(this, START_MOVE_HOUSE_TASK_ID, getIdentification(), shopId, null, shelves);
        }
    }

    /**
     * Called from the error layout; it hides that layout and shows the WebView again before
     * reloading.
     */
    public void emptyRefreshClick() {
        emptyReLay.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        // Reloads the page the WebView was on, or the starting url when the WebView reports none.
        webView.loadUrl(Util.isEmpty(webView.getUrl()) ? url : webView.getUrl());
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        // Dismissed for every reply, since both request paths show the dialog first.
        dismissProgressDialog();
        switch (taskId) {
            case GET_SHOP_ID_TASK_ID:
                // A shop id counts only when the call succeeded and the returned object's text is
                // non-empty.
                if (msg.getIsSuccess() && msg.getObj() != null && !Util.isEmpty(msg.getObj().toString())) {
                    onShopId(msg.getObj().toString());
                } else {
                    // The next page that carries the user id asks again.
                    isGetUserIdComplete = false;
                }
                break;
            case START_MOVE_HOUSE_TASK_ID:
                if (msg.getIsSuccess()) {
                    // Flags recording that a move was started, saved before the progress screen
                    // opens.
                    UserSimpleDB.saveUserString(this, "move_house_id", "true");
                    UserSimpleDB.saveUserString(this, "move_all_id", "true");
                    StartGoodsNeedMoveActivity.startActivity(this);
                    finish();
                } else {
                    // The next page that carries the user id asks again.
                    isGetUserIdComplete = false;
                }
                break;
        }
    }

    /**
     * Shared by the title back button and the system back key: it steps back in the web history
     * first and leaves only when there is no history.
     */
    private void back() {
        if (webView.canGoBack()) {
            webView.goBack();
            // Shown after any step back, so the user can then leave in one tap.
            closeBtn.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    @Override
    public void backClick(View view) {
        back();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the close button is handled here; other views get only the base class's handling
        // above.
        if (v == closeBtn) {
            finish();
        }
    }
}
