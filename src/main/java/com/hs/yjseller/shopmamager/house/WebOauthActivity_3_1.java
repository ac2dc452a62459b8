/*
 * onCreate reads every setting from the launching intent, sets up the preview layout and loads the
 * given url in a WebView. Each finished page is searched, together with its cookies, for both
 * keywords. The first page that shows both triggers onAuthorized once, guarded by isAuthorized.
 * The move-task reply comes back through refreshUI, which opens the progress screen on success and
 * clears the guard on failure so a later page can try again. The shop id must appear in the page,
 * because nothing is asked from the server to find it.
 */
package com.hs.yjseller.shopmamager.house;

import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.UserSimpleDB;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.GoodsRestUsage;

/**
 * Taobao authorisation page of the shop move. Once a loaded page (its url or cookies) carries the
 * user id and shop id under "userid_keyword"/"shop_keyword", type 1 (MoveHouseActivity's 单品搬家)
 * opens the goods selection of that shop and type 0 (全店搬家) starts the whole-store move.
 */
public class WebOauthActivity_3_1 extends BaseActivity {
    private static final int START_MOVE_HOUSE_TASK_ID = 1001;
    private WebView webView;
    private String shopKeyword;
    private String useridKeyword;
    private String shelves;
    private int type;
    /**
     * Set when a page first shows both ids, so later page loads do not start a second move;
     * refreshUI clears it after a failed move request.
     */
    private boolean isAuthorized;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        shopKeyword = getIntent().getStringExtra("shop_keyword");
        useridKeyword = getIntent().getStringExtra("userid_keyword");
        shelves = getIntent().getStringExtra("shelves");
        // A missing type defaults to 0, which here leads to the whole-store move.
        type = getIntent().getIntExtra("type", 0);
        ((TextView) findViewById(R.id.preview_title_txt)).setText(getIntent().getStringExtra("title"));
        // This activity is the click listener; onClick below finishes when this button is clicked.
        findViewById(R.id.login_close_btn).setOnClickListener(this);
        webView = (WebView) findViewById(R.id.preview_webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The url and cookie string are joined with ';' so one parse covers both; a
                // missing cookie shows up as the text "null", which holds no key=value pair.
                String text = url + ";" + CookieManager.getInstance().getCookie(url);
                String shopId = findValue(text, shopKeyword);
                // Both ids must be present; the user id is only checked, while the shop id is what
                // gets passed on.
                if (!isAuthorized && shopId != null && findValue(text, useridKeyword) != null) {
                    isAuthorized = true;
                    onAuthorized(shopId);
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /** The value after "keyword=" up to the next ';' or '&', or null. */
    private static String findValue(String text, String keyword) {
        // Only a null keyword is rejected; an empty keyword searches for the first '=' in the
        // text.
        int start = keyword == null ? -1 : text.indexOf(keyword + "=");
        if (start < 0) {
            return null;
        }
        // Example: the keyword sid in "cb?uid=7&sid=42;x" gives "42".
        String value = text.substring(start + keyword.length() + 1).split("[;&]")[0].trim();
        return value.length() == 0 ? null : value;
    }

    private void onAuthorized(String shopId) {
        // The id is saved under "taobao_id" before branching, so it stays stored even if the move
        // request fails.
        UserSimpleDB.saveUserString(this, "taobao_id", shopId);
        // Type 1 opens the goods selection and finishes; any other type creates the move task and
        // waits for refreshUI.
        if (type == 1) {
            SelectGoodsNeedMoveActivity_3_0.startActivity(this, "选择商品", shopId, shelves);
            finish();
        } else {
            showProgressDialog();
            GoodsRestUsage.createMoveHouseTaskList(this, START_MOVE_HOUSE_TASK_ID, getIdentification(), shopId, null, shelves);
        }
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        dismissProgressDialog();
        // Success saves the move flags and hands over to the progress screen; replies for other
        // task ids are ignored apart from dismissing the dialog.
        if (taskId == START_MOVE_HOUSE_TASK_ID && msg.getIsSuccess()) {
            UserSimpleDB.saveUserString(this, "move_house_id", "true");
            UserSimpleDB.saveUserString(this, "move_all_id", "true");
            StartGoodsNeedMoveActivity.startActivity(this);
            finish();
        } else if (taskId == START_MOVE_HOUSE_TASK_ID) {
            // The next page that carries the user id asks again.
            isAuthorized = false;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.login_close_btn) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the web history first; only when none is left does the default back
        // finish the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
