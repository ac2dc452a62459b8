/*
 * Bridges page JavaScript to native Android features. The @JavascriptInterface methods post UI
 * work to the main thread, write the clipboard or forward to share, notification and navigation
 * helpers; share calls park their JSON in the WebViewNativeHelperController.INSTANCE singleton for
 * the posted runnable to read back. Navigation goes through segueAppSpecifiedPages and its
 * ForResult twin, which normalise a GlobalPageSegue in place, match its dest names against the
 * app's activity list and start the match, optionally behind a gate chosen by the segue's log
 * value. The overridden getters feed environment and user data to the base controller.
 */
package com.hs.yjseller.webview.Controller;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.CheckLoginTool;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.database.model.UserInfo;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.home.VDNewMainActivity;
import com.hs.yjseller.icenter.settings.CheckNameAuthTool;
import com.hs.yjseller.pegasus.hybrid.HybridAjaxRestUsage;
import com.hs.yjseller.utils.ChannelUtil;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.ShareUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.webview.BaseWebViewActivity;
import com.hs.yjseller.webview.Model.Environment.AppEnvironment;
import com.hs.yjseller.webview.Model.Notification.MNotification;
import com.hs.yjseller.webview.Model.WebViewClipBoard;
import com.hs.yjseller.webview.Model.WebViewUserInfo;
import com.wellatra.library.groups.hybrid.controller.WebViewMethodController;
import com.wellatra.library.groups.hybrid.manager.HybridManager;
import com.wellatra.library.groups.network.net.httpclient.BaseRestUsage;
import com.wellatra.library.groups.network.task.UIOnMainThread;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.wellatra.library.groups.uikit.model.motion.segue.component.GoodsDetail;
import com.wellatra.library.groups.uikit.model.motion.share.WebViewShare;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This controller has aim to deal with the web view method
 */

public class WebViewNativeMethodController extends WebViewMethodController {

    /**
     * Both arguments go straight to the base controller; the context field read throughout this
     * class is inherited, not declared here.
     */
    public WebViewNativeMethodController(Context context, WebView webView) {
        super(context, webView);
    }

    @Override
    @JavascriptInterface
    public void toShare(final String param) {
        // The base handling runs first and unconditionally, even for an empty param; the native
        // share below follows only for non-empty input.
        super.toShare(param);
        if (!Util.isEmpty(param)) {
            L.e("{WebViewNativeMethodController}.[toShare]=" + param);
            // The JSON is stored in the helper singleton rather than captured by the runnable,
            // which reads the map back from it when it finally runs.
            WebViewNativeHelperController.INSTANCE.setShareMap(param);
            // JavascriptInterface methods are invoked on a WebView background thread, so the share
            // panel is posted to the main thread.
            UIOnMainThread.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The null second argument is passed as is; only the context and the map read
                    // from the singleton reach the share.
                    ShareUtil.directShare(context, null, WebViewNativeHelperController.INSTANCE.getShareMap());
                }
            });
        }
    }

    @Override
    @JavascriptInterface
    public void toShareInvite(final String param) {
        super.toShareInvite(param);
        if (!Util.isEmpty(param)) {
            L.e("{WebViewNativeMethodController}.[toShareInvite]=" + param);
            WebViewNativeHelperController.INSTANCE.setShareMap(param);
            UIOnMainThread.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The QR-code flag is set inside the same runnable and before directShare, so
                    // it is already in place when the invite share starts.
                    ShareUtil.haveGreenQrCode(true);
                    ShareUtil.directShare(context, null, WebViewNativeHelperController.INSTANCE.getShareMap());
                }
            });
        }
    }

    /** Shares the map the segue's link info holds under "webViewShareMap"; a segue without one opens its page. */
    public void handlerCommonShareWithLink(GlobalPageSegue globalPageSegue) {
        // A null segue or null link info both yield null, and a null share map falls back to page
        // navigation instead of sharing.
        Object shareMap = globalPageSegue.getSegue() == null || globalPageSegue.getSegue().getLinkInfo() == null ? null
                : globalPageSegue.getSegue().getLinkInfo().get("webViewShareMap");
        if (shareMap == null) {
            segueAppSpecifiedPages(globalPageSegue);
        } else {
            // The stored object is re-serialised with a fresh Gson, so whatever shape it has
            // reaches the library share as a JSON string.
            ShareUtil.directShareByLibrary(context, new Gson().toJson(shareMap));
        }
    }

    /** Opens the share panel on the platform -> content map. */
    public void showShareView(HashMap<String, WebViewShare> shareMap) {
        // Unlike the JavaScript share calls, this runs on the caller's thread and does not touch
        // the helper singleton.
        ShareUtil.directShare(context, shareMap);
    }

    @Override
    @JavascriptInterface
    public void setTitle(final String param) {
        // Base setTitle always runs; the activity title is touched only for a non-empty string.
        super.setTitle(param);
        if (!Util.isEmpty(param)) {
            UIOnMainThread.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The cast is guarded because the context may be any Context; hosts other than
                    // BaseWebViewActivity ignore the call.
                    if (context instanceof BaseWebViewActivity) {
                        ((BaseWebViewActivity) context).setTitle(param);
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void hideTitleBar() {
        // No argument is checked; the hide request is always posted and only takes effect in a
        // BaseWebViewActivity.
        UIOnMainThread.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (context instanceof BaseWebViewActivity) {
                    ((BaseWebViewActivity) context).hideTitleBar();
                }
            }
        });
    }

    @JavascriptInterface
    public void setTitleBarBgColor(final String barColor) {
        // The colour string is passed on unparsed; interpreting it is left to the activity.
        UIOnMainThread.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (context instanceof BaseWebViewActivity) {
                    ((BaseWebViewActivity) context).setTitleBarBgColor(barColor);
                }
            }
        });
    }

    @JavascriptInterface
    public void setRightBtn(final String btn) {
        UIOnMainThread.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Defaults to 0 for empty or non-numeric input, since the parse exception is
                // swallowed: "2" gives 2, "abc" gives 0.
                int rightBtn =0 ;
                if(!Util.isEmpty(btn)){
                    try {
                        rightBtn = Integer.parseInt(btn);
                        //2,右上角按钮   1,更多的按钮
                    }catch (Exception e){}
                }

                if (context instanceof BaseWebViewActivity) {
                    ((BaseWebViewActivity) context).setRightBtn(rightBtn);
                }
            }
        });
    }


    @JavascriptInterface
    public void clipBoard(final String param) {
        if (!Util.isEmpty(param)) {
            L.e("{WebViewNativeMethodController}.[clipBoard]=" + param);
            // The TypeToken subclass lets Gson see WebViewClipBoard as the target type;
            // jsonDeserialize returns null on malformed JSON, which ends the call here.
            TypeToken<WebViewClipBoard> typeToken = new WebViewClipBoardTypeToken(this);
            WebViewClipBoard clipBoard = jsonDeserialize(param, typeToken);
            if (clipBoard == null) {
                return;
            }
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The type field becomes the clip label and data the copied plain text; this write
            // happens directly on the calling thread, not posted.
            ClipData clipData = ClipData.newPlainText(clipBoard.getType(), clipBoard.getData());
            clipboardManager.setPrimaryClip(clipData);
        }
    }

    /**
     * Same resolution as segueAppSpecifiedPages, but launches with startActivityForResult and
     * requestCode and has no shopindex-to-shophome rename. Returns false for a null segue, empty
     * dest and class name, no matching activity or a class that fails to load.
     */
    public boolean segueAppSpecifiedPagesForResult(final GlobalPageSegue globalPageSegue, final int requestCode) {
        // At least one of dest or destClassName must be non-empty; dest wins, and destClassName is
        // copied into dest only when dest is empty, which changes the caller's segue.
        if(globalPageSegue != null && (!Util.isEmpty(globalPageSegue.getDest()) || !Util.isEmpty(globalPageSegue.getDestClassName()))){
            if(Util.isEmpty(globalPageSegue.getDest())){
                globalPageSegue.setDest(globalPageSegue.getDestClassName());
            }
            if(globalPageSegue.getSegue() != null){
                // Goods gets a fresh GoodsDetail when absent, then is replaced by goodsDetail when
                // that is set; the flat id and topic fields below are written into whichever
                // object getGoods then returns.
                if(globalPageSegue.getSegue().getGoods() == null){
                    globalPageSegue.getSegue().setGoods(new GoodsDetail());
                }
                if(globalPageSegue.getSegue().getGoodsDetail() != null){
                    globalPageSegue.getSegue().setGoods(globalPageSegue.getSegue().getGoodsDetail());
                }
                if(!Util.isEmpty(globalPageSegue.getSegue().getWp_goods_id())){
                    globalPageSegue.getSegue().getGoods().setWp_goods_id(globalPageSegue.getSegue().getWp_goods_id());
                }
                if(!Util.isEmpty(globalPageSegue.getSegue().getGoods_id())){
                    globalPageSegue.getSegue().getGoods().setGoods_id(globalPageSegue.getSegue().getGoods_id());
                }
                if(!Util.isEmpty(globalPageSegue.getSegue().getTopic())){
                    globalPageSegue.getSegue().getGoods().setTopic(globalPageSegue.getSegue().getTopic());
                }
                //如果title栏未制定，则标题栏添加分享与更多按钮
                if(globalPageSegue.getSegue().getWeb() != null && globalPageSegue.getSegue().getWeb().getBtn() == 0){
                    // Only a btn of 0 is filled in: with neither button hidden it becomes 0|2 = 2,
                    // then 2|1 = 3; hiding only share gives 1, hiding both leaves 0.
                    if(!globalPageSegue.getSegue().getWeb().isHideShareBtn()){
                        globalPageSegue.getSegue().getWeb().setBtn(globalPageSegue.getSegue().getWeb().getBtn() | 2);
                    }
                    if(!globalPageSegue.getSegue().getWeb().isHideMoreBtn()){
                        globalPageSegue.getSegue().getWeb().setBtn(globalPageSegue.getSegue().getWeb().getBtn() | 1);
                    }
                }
            }
            // Example: "GoodsDetailActivity|Web" lowercases and splits on the literal pipe into
            // ["goodsdetailactivity", "web"], and the loop cuts each entry at its first
            // "activity", giving ["goodsdetail", "web"]; an entry starting with "activity" becomes
            // empty.
            String tDest = globalPageSegue.getDest().toLowerCase();
            final String [] dest = tDest.split("\\|");
            for(int i = 0 ; i < dest.length ; i++ ){
                if(dest[i].contains("activity")){
                    dest[i] = dest[i].substring(0,dest[i].indexOf("activity"));
                }
            }
            // The outer loop walks the app's activity names in list order and stops at the first
            // whose lowercased simple name equals any dest entry, so list order, not dest order,
            // decides between several matches.
            ArrayList<String> nameList = Util.getActivityNameList(context);
            String name = null;
            try {
                if (nameList != null && nameList.size() > 0) {
                    for (String clazz : nameList) {
                        String className = Util.getSimpleName(clazz);
                        for(String temp : dest){
                            if(className.toLowerCase().equals(temp)){
                                name = clazz;
                                break;
                            }
                        }

                        if (!Util.isEmpty(name)) {
                            break;
                        }
                    }
                }
                if(!Util.isEmpty(name)){
                    // Class.forName may throw ClassNotFoundException; it is caught and printed,
                    // and the method then returns false.
                    final Class clazz = Class.forName(name);
                    if(globalPageSegue.getSegue() != null) {
                        // log selects the gate: 1 goes through CheckLoginTool.startActivity, 2
                        // through CheckNameAuthTool.startActivity, 3 through
                        // startActivityCheckLoginAuth, each given the launch as a Runnable; any
                        // other value launches at once.
                        if (globalPageSegue.getSegue().getLog() == 1) {
                            CheckLoginTool.startActivity(context, new Runnable() {
                                @Override
                                public void run() {
                                    BaseActivity.startActivityForResult(context, requestCode, clazz, globalPageSegue.getSegue());
                                }
                            });
                        } else if (globalPageSegue.getSegue().getLog() == 2) {
                            CheckNameAuthTool.startActivity(context, new Runnable() {
                                @Override
                                public void run() {
                                    BaseActivity.startActivityForResult(context, requestCode, clazz, globalPageSegue.getSegue());
                                }
                            });
                        }else if(globalPageSegue.getSegue().getLog() == 3){
                            CheckNameAuthTool.startActivityCheckLoginAuth(context, new Runnable() {
                                @Override
                                public void run() {
                                    BaseActivity.startActivityForResult(context, requestCode, clazz, globalPageSegue.getSegue());
                                }
                            });
                        } else {
                            BaseActivity.startActivityForResult(context, requestCode, clazz, globalPageSegue.getSegue());
                        }
                    }else{
                        BaseActivity.startActivityForResult(context, requestCode, clazz, globalPageSegue.getSegue());
                    }
                    // True means a launch was handed off, not that a gated launch actually ran.
                    return true;
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @JavascriptInterface
    public void setAlarmList(String param) {
        // Skipped unless the param is non-empty and the global holder reports a signed-in user; op
        // code 1 passes the raw JSON to a new NotificationCenterController.
        if (!Util.isEmpty(param) && GlobalHolder.getHolder().hasSignIn()) {
            L.e("[setAlarmList] json = " + param);
            new NotificationCenterController(context).opNotification(1, param);
        }
    }

    @JavascriptInterface
    public void getAlarmList(String param) {
        int msgId = 0;
        // Any parse failure, including null or non-numeric text, returns with no reply; "12" gives
        // id 12, while "0" or "-3" fail the positive check below.
        try {
            msgId = Integer.parseInt(param);
        } catch (Exception e) {
            return;
        }
        if (msgId > 0 && GlobalHolder.getHolder().hasSignIn()) {
            L.e("[getAlarmList] = " + msgId);
            if (msgId > 0) {
                MNotification mNotification = new NotificationCenterController(context).getNotification(msgId);
                String json = null;
                // A missing notification is reported as an empty string, not null.
                if (mNotification == null) {
                    json = "";
                } else {
                    json = mNotification.toJson();
                }
                // The result goes to the inherited runOnMainThread under the name "setAlarmList",
                // the same name the setter above is exposed under.
                runOnMainThread("setAlarmList", json);
            }
        }
    }

    @JavascriptInterface
    public void addAlarmList(String param) {
        if (!Util.isEmpty(param) && GlobalHolder.getHolder().hasSignIn()) {
            L.e("[addAlarmList] json = " + param);
            // Same guard as setAlarmList, with op code 2.
            new NotificationCenterController(context).opNotification(2, param);
        }
    }

    @JavascriptInterface
    public void deleteAlarmList(String param) {
        if (!Util.isEmpty(param) && GlobalHolder.getHolder().hasSignIn()) {
            L.e("[deleteAlarmList] json = " + param);
            // Same guard again, with op code 3.
            new NotificationCenterController(context).opNotification(3, param);
        }
    }

    @JavascriptInterface
    public void gotoMainPage(final String tabIndex) {
        UIOnMainThread.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VkerApplication vkerApplication = VkerApplication.getInstance();
                // A numeric index uses goTabWithPriority; anything else, e.g. "mine" or null,
                // throws while parsing and the raw string goes to gotoSpecifidActivity. The catch
                // also covers exceptions from goTabWithPriority itself, which fall back the same
                // way.
                try {
                    int assignTab = Integer.parseInt(tabIndex);
                    vkerApplication.goTabWithPriority(VDNewMainActivity.class, assignTab);
                }catch (Exception e){
                    vkerApplication.gotoSpecifidActivity(VDNewMainActivity.class,tabIndex);
                }
            }
        });

    }

    @Override
    public BaseRestUsage getRestUsage() {
        // A new HybridAjaxRestUsage is built on every call; no instance is kept.
        return new HybridAjaxRestUsage();
    }

    @Override
    public boolean segueAppSpecifiedPages(final GlobalPageSegue globalPageSegue) {
        if (globalPageSegue != null && (!Util.isEmpty(globalPageSegue.getDest()) || !Util.isEmpty(globalPageSegue.getDestClassName()))) {
            if (Util.isEmpty(globalPageSegue.getDest())) {
                globalPageSegue.setDest(globalPageSegue.getDestClassName());
            }
            if (globalPageSegue.getSegue() != null) {
                if (globalPageSegue.getSegue().getGoods() == null) {
                    globalPageSegue.getSegue().setGoods(new GoodsDetail());
                }
                if (globalPageSegue.getSegue().getGoodsDetail() != null) {
                    globalPageSegue.getSegue().setGoods(globalPageSegue.getSegue().getGoodsDetail());
                }
                if (!Util.isEmpty(globalPageSegue.getSegue().getWp_goods_id())) {
                    globalPageSegue.getSegue().getGoods().setWp_goods_id(globalPageSegue.getSegue().getWp_goods_id());
                }
                if (!Util.isEmpty(globalPageSegue.getSegue().getGoods_id())) {
                    globalPageSegue.getSegue().getGoods().setGoods_id(globalPageSegue.getSegue().getGoods_id());
                }
                if (!Util.isEmpty(globalPageSegue.getSegue().getTopic())) {
                    globalPageSegue.getSegue().getGoods().setTopic(globalPageSegue.getSegue().getTopic());
                }
                //如果title栏未制定，则标题栏添加分享与更多按钮
                if (globalPageSegue.getSegue().getWeb() != null && globalPageSegue.getSegue().getWeb().getBtn() == 0) {
                    if (!globalPageSegue.getSegue().getWeb().isHideShareBtn()) {
                        globalPageSegue.getSegue().getWeb().setBtn(globalPageSegue.getSegue().getWeb().getBtn() | 2);
                    }
                    if (!globalPageSegue.getSegue().getWeb().isHideMoreBtn()) {
                        globalPageSegue.getSegue().getWeb().setBtn(globalPageSegue.getSegue().getWeb().getBtn() | 1);
                    }
                }

            }
            // Example: "ShopIndexActivity|Goods" becomes ["shopindexactivity", "goods"], then
            // ["shopindex", "goods"] after the cut, and the loop below turns it into ["shophome",
            // "goods"].
            String tDest = globalPageSegue.getDest().toLowerCase();
            final String[] dest = tDest.split("\\|");
            for (int i = 0; i < dest.length; i++) {
                if (dest[i].contains("activity")) {
                    dest[i] = dest[i].substring(0, dest[i].indexOf("activity"));
                }
            }
            // only the first "shopindex" entry is mapped to "shophome"
            for (int i = 0; i < dest.length; i++) {
                // Runs after the cut, so "ShopIndexActivity" and "shopindex" both reach this check
                // as "shopindex".
                if (dest[i].equals("shopindex")) {
                    dest[i] = "shophome";
                    break;
                }
            }
            // First match in activity-list order wins, as in the ForResult variant.
            ArrayList<String> nameList = Util.getActivityNameList(context);
            String name = null;
            try {
                if (nameList != null && nameList.size() > 0) {
                    for (String clazz : nameList) {
                        String className = Util.getSimpleName(clazz);
                        for (String temp : dest) {
                            if (className.toLowerCase().equals(temp)) {
                                name = clazz;
                                break;
                            }
                        }

                        if (!Util.isEmpty(name)) {
                            break;
                        }
                    }
                }
                if (!Util.isEmpty(name)) {
                    final Class clazz = Class.forName(name);
                    if (globalPageSegue.getSegue() != null) {
                        // Same log gating as the ForResult variant, each branch here using plain
                        // startActivity.
                        if (globalPageSegue.getSegue().getLog() == 1) {
                            CheckLoginTool.startActivity(context, new Runnable() {
                                @Override
                                public void run() {
                                    BaseActivity.startActivity(context, clazz, globalPageSegue.getSegue());
                                }
                            });
                        } else if (globalPageSegue.getSegue().getLog() == 2) {
                            CheckNameAuthTool.startActivity(context, new Runnable() {
                                @Override
                                public void run() {
                                    BaseActivity.startActivity(context, clazz, globalPageSegue.getSegue());
                                }
                            });
                        } else if (globalPageSegue.getSegue().getLog() == 3) {
                            CheckNameAuthTool.startActivityCheckLoginAuth(context, new Runnable() {
                                @Override
                                public void run() {
                                    BaseActivity.startActivity(context, clazz, globalPageSegue.getSegue());
                                }
                            });
                        } else {
                            BaseActivity.startActivity(context, clazz, globalPageSegue.getSegue());
                        }
                    } else {
                        BaseActivity.startActivity(context, clazz, globalPageSegue.getSegue());
                    }
                    return true;
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public String getAppEnv(Context context) {
        // Version name, configured environment, service UUID and channel are gathered from the
        // Context parameter and the application, not the inherited field, and returned as JSON.
        AppEnvironment appEnvironment = new AppEnvironment();
        appEnvironment.setAppVersion(Util.getVersionName(context));
        appEnvironment.setEnvironment(VkerApplication.getInstance().getConfig().getEnvironment());
        // The device id is whatever Util.getIMEI returns for this context.
        appEnvironment.setDeviceId(Util.getIMEI(context));
        appEnvironment.setServiceUUID(VkerApplication.getInstance().getServiceUUID());
        appEnvironment.setChannel(ChannelUtil.getChannel(context));
        return appEnvironment.toJson();
    }

    @Override
    public String getInfo(Context context) {
        UserInfo userInfo = GlobalHolder.getHolder().getUser();
        // Returns null when no user is held or the token is empty, so a page gets no user info
        // until a token exists.
        if (userInfo != null && !Util.isEmpty(userInfo.token)) {
            // User status comes from GlobalSimpleDB storage, the other fields from the user held
            // by GlobalHolder.
            int userStatus = GlobalSimpleDB.getJbhUserStstus(context);
            WebViewUserInfo webViewUserInfo = new WebViewUserInfo();
            webViewUserInfo.setUserStatus(userStatus);
            webViewUserInfo.setUuid(userInfo.uuid);
            webViewUserInfo.setWid(userInfo.wid);
            webViewUserInfo.setMobile(userInfo.mobile);
            webViewUserInfo.setToken(userInfo.token);
            webViewUserInfo.setShop_id(userInfo.shop_id);
            return webViewUserInfo.toJson();
        }
        return null;
    }

    @Override
    public HybridManager getHybridManager() {
        return VkerApplication.getInstance().getHybridManager();
    }

    /**
     * T is unchecked and inferred from the assignment, so a token for another type surfaces as a
     * ClassCastException at the caller. Any Gson exception is printed and yields null, which
     * clipBoard treats as invalid input.
     */
    public <T> T jsonDeserialize(String json, TypeToken typeToken) {
        T result = null;
        try {
            Gson gson = new Gson();
            result = gson.fromJson(json, typeToken.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
