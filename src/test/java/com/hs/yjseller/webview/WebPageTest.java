/*
 * Covers H5 pages opened from a server segue and their JavaScript bridge. openPage signs in, hands
 * a BaseWebViewActivity segue to WebViewNativeMethodController and returns the object registered
 * on the page's WebView as "md". The tests then call that bridge for user info and a goods page,
 * check that leaving the server's host drops the bridge, check that a hybrid package that cannot
 * be saved still ends the download run, and check that a cancelled file chooser answers the page
 * with null.
 */
package com.hs.yjseller.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.goodstuff.GoodsDetailActivity;
import com.hs.yjseller.pegasus.PegasusCheckRestUsage;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.pegasus.enity.PegasusSourceVo;
import com.wellatra.library.groups.pegasus.manager.PegasusDownloadManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** A server segue opens an H5 page on its URL and title; the page's bridge calls get the signed-in user and open the goods page they name. */
public class WebPageTest extends AppTestBase {

    /** Opens the H5 page that a server segue (banner, push) names, from the main screen, signed in; returns its "md" bridge. */
    public static WebViewNativeMethodController openPage(String url, String title) {
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The url and title are pasted into the JSON unescaped, so they must contain no quotes or
        // backslashes.
        new WebViewNativeMethodController(main, null).segueAppSpecifiedPage(
                "{\"dest\":\"BaseWebViewActivity\",\"segue\":{\"web\":{\"url\":\"" + url + "\",\"title\":\"" + title + "\"}}}");
        BaseWebViewActivity page = (BaseWebViewActivity) next();
        assertEquals(url, page.url);
        assertEquals(title, ((TextView) page.findViewById(R.id.top_title_text)).getText().toString());
        // The bridge returned is the same object the page calls; its context is the web page
        // activity, which later tests read back.
        return (WebViewNativeMethodController) shadowOf(page.getWebview()).getJavascriptInterface("md");
    }

    @Test
    public void pageBridgeGivesTheUserAndOpensGoods() {
        String url = server.url() + "/h5/sale";
        WebViewNativeMethodController bridge = openPage(url, "限时特卖");
        bridge.getUserInfo();
        String wid = server.state.getAsJsonArray("users").get(0).getAsJsonObject().get("wid").getAsString();
        // getUserInfo answers asynchronously by loading a javascript:md.setUserInfo(...) URL,
        // which must carry the signed-in user's wid.
        assertTrue(idleUntil(() -> shadowOf(((BaseWebViewActivity) bridge.context).getWebview()).getLastLoadedUrl().startsWith("javascript:md.setUserInfo(")));
        assertTrue(shadowOf(((BaseWebViewActivity) bridge.context).getWebview()).getLastLoadedUrl().contains("\"wid\":\"" + wid + "\""));

        JsonObject item = server.state.getAsJsonArray("goods").get(0).getAsJsonObject();
        // The goods and shop ids come from the first seeded goods entry, so the detail page loads
        // data the server knows.
        bridge.segueAppSpecifiedPage("{\"dest\":\"GoodsDetail\",\"segue\":{\"goods_id\":\"" + item.get("goods_id").getAsString()
                + "\",\"shop_id\":\"" + item.get("shop_id").getAsString() + "\"}}");
        Activity goods = next();
        assertTrue(goods instanceof GoodsDetailActivity);
        TextView title = (TextView) goods.findViewById(R.id.tv_goods_title);
        // The title is trimmed before comparing, so only surrounding whitespace may differ.
        assertTrue(idleUntil(() -> item.get("title").getAsString().equals(title.getText().toString().trim())));
    }

    @Test
    public void linkToAnOutsideSiteLoadsWithoutTheBridge() {
        WebView view = ((BaseWebViewActivity) openPage(server.url() + "/h5/sale", "限时特卖").context).getWebview();
        // Returning false lets the WebView load the outside URL itself, and the md bridge must be
        // gone once it does.
        assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://outside.example/"));
        assertNull(shadowOf(view).getJavascriptInterface("md"));
        // Navigating back to the server's own host must register the bridge again.
        assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, server.url() + "/h5/other"));
        assertNotNull(shadowOf(view).getJavascriptInterface("md"));
    }

    @Test
    public void hybridPackageThatCannotBeSavedEndsTheDownloads() throws Exception {
        // The served body is the text "zip", not a real archive.
        server.page("/hybrid/sale.zip", (s, r) -> "zip");
        // A temporary file stands where the download folder should be, so paths under notAFolder +
        // "/" cannot be created.
        File notAFolder = File.createTempFile("hybrid", null);
        boolean[] done = { false };
        // The callback passed here only flips done, so the wait below ends only if the manager
        // reports the queue finished despite the failed save.
        PegasusDownloadManager downloads = new PegasusDownloadManager(RuntimeEnvironment.getApplication(), notAFolder + "/", () -> done[0] = true, new PegasusCheckRestUsage());
        downloads.addToDownloadQueue(new Gson().fromJson("{\"pageName\":\"sale\",\"sourceUrl\":\"" + server.url() + "/hybrid/sale.zip\"}", PegasusSourceVo.class));
        downloads.downloadAllOfQueue();
        assertTrue(idleUntil(() -> done[0]));
    }

    @Test
    public void cancelledFileChooserAnswersThePage() {
        BaseWebViewActivity page = (BaseWebViewActivity) openPage(server.url() + "/h5/sale", "限时特卖").context;
        // The answer starts as a non-null array, so a null later proves the page's callback was
        // really invoked with null.
        Uri[][] answer = { { Uri.EMPTY } };
        // Returning true tells the WebView the chooser request was taken and its callback will be
        // answered.
        assertTrue(shadowOf(page.getWebview()).getWebChromeClient().onShowFileChooser(page.getWebview(), uris -> answer[0] = uris,
                new WebChromeClient.FileChooserParams() {
                    @Override public int getMode() { return MODE_OPEN; }
                    @Override public String[] getAcceptTypes() { return new String[] { "image/*" }; }
                    @Override public boolean isCaptureEnabled() { return false; }
                    @Override public CharSequence getTitle() { return null; }
                    @Override public String getFilenameHint() { return null; }
                    @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
                }));
        // Cancelling the started picker must pass null to the callback, as the file chooser
        // contract requires.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(answer[0]);
    }
}
