/*
 * Turns a scanned text into an app action. processResult splits the text's URL parameters and
 * branches on the prefix. mdapp "open?" links Base64-decode a link, tel or sms value and open a
 * browser, the dialer or SMS. mdapp texts, and links carrying a param key, decode param into JSON
 * for in-app navigation. Other http links are routed by vid, gid, aid, qid and ivid to a group
 * chat, personal info, shop home, goods detail or web page. It returns false for an empty result
 * or the qid+ivid case, and true otherwise, even when nothing was opened.
 */
package com.hs.yjseller.share_sdk.qrcode.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.hs.yjseller.CheckLoginTool;
import com.hs.yjseller.MainLoginDialog;
import com.hs.yjseller.easemob.group.GetChatGroupActivity;
import com.hs.yjseller.easemob.group.PersonalInfoActivity;
import com.hs.yjseller.goodstuff.GoodsDetailActivity;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.shopmamager.index.ShopHomeActivity;
import com.hs.yjseller.utils.AnalysisURLUtil;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.webview.BaseWebViewActivity;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

import java.util.Map;

public class ResultUtils {

    public static boolean processResult(Context context,String result) {
        boolean flag = true;
        if(!TextUtils.isEmpty(result)){
            Map<String,String> map = AnalysisURLUtil.getUrlParam(result);
            // Text that starts with none of these prefixes takes the else branch and returns true
            // without any action.
            if(result.startsWith("http") || result.startsWith("https") || result.startsWith("mdapp")){
                // An mdapp open link is handled here and then also enters the param branch below,
                // because it still starts with mdapp.
                if(result.startsWith("mdapp") && result.contains("open?")){
                    if(map.containsKey("link")){
                        // getDecodeBase64 returns null for an empty or undecodable value, so no
                        // browser opens in that case.
                        String link = getDecodeBase64(map.get("link"));
                        if(link != null){
                            openBrowser(context,link);
                        }
                    }else if(map.containsKey("tel")){
                        doCall(context,getDecodeBase64(map.get("tel")));
                    }else if(map.containsKey("sms")){
                        doSMS(context,getDecodeBase64(map.get("sms")));
                    }
                }
                // An http link that has a param key is handled here and skips the vid/gid routing
                // below.
                if(result.startsWith("mdapp") || map.containsKey("param")){
                    String param = map.get("param");
                    String paramJson = null;
                    if(!Util.isEmpty(param)){
                        try {
                            // If decoding fails, paramJson stays null and null is still logged and
                            // passed to segueAppSpecifiedPage.
                            paramJson = new String(android.util.Base64.decode(param, android.util.Base64.DEFAULT));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        L.e("param json ============> " + paramJson);


                        WebViewNativeMethodController methodController = new WebViewNativeMethodController(context, null);
                        methodController.segueAppSpecifiedPage(paramJson);
                    }
                    // wakeStatistic gets null when param is missing or could not be decoded.
                    if(result.startsWith("mdapp")){
                        IStatistics iStatistics = IStatistics.getInstance(context);
                        iStatistics.wakeStatistic(paramJson);
                    }
                }else{
                    String vid = map.get("vid"),gid = map.get("gid"),aid = map.get("aid"),scene = map.get("scene");
                    // Goods detail needs gid plus aid or vid. For example, vid=5&gid=9 goes to the
                    // else branch, while gid=9 alone, or aid=3 without gid, comes here.
                    if (Util.isEmpty(gid) || (Util.isEmpty(aid) && Util.isEmpty(vid))){
                        // When both qid and ivid are present, it opens the group screen, or the
                        // login dialog if the user is not signed in, and returns false.
                        if(map.containsKey("qid") && map.containsKey("ivid")){
                            if(GlobalHolder.getHolder().hasSignIn()) {
                                GetChatGroupActivity.startActivity(context, map.get("qid"), map.get("ivid"));
                            }else{
                                context.startActivity(new Intent(context, MainLoginDialog.class));
                            }
                            return false;
                        }
                        // Fallbacks in order: ivid opens personal info (login required), aid opens
                        // the shop home, and anything else opens the raw result in a web view with
                        // mode 2.
                        if(map.containsKey("ivid")){
                            if(GlobalHolder.getHolder().hasSignIn()) {
                                PersonalInfoActivity.startActivity(context, map.get("ivid"), null);
                            }else{
                                context.startActivity(new Intent(context, MainLoginDialog.class));
                            }
                        }else if(map.containsKey("aid")){
                            ShopHomeActivity.startActivity(context,map.get("aid"));
                        }else {
                            BaseWebViewActivity.startActivity(context,result,"",2);
                        }
                    }else{
                        String scenarios = map.get("scenarios");

                        try{
                           Integer.parseInt(scenarios);
                        }catch(Exception e){
                            e.printStackTrace();
                        }

                        // aid is preferred over vid, and "0" counts as absent. For example,
                        // aid=3&gid=7 opens goods "3_7". If gid is "0", neither call runs and
                        // nothing opens.
                        if (!Util.isEmpty(aid) && !"0".equals(aid) && !Util.isEmpty(gid) && !"0".equals(gid)) {
                            GoodsDetailActivity.startActivityWpGoods(context, aid, aid + "_" + gid, scene, "0");
                        } else if (!Util.isEmpty(vid) && !"0".equals(vid) && !Util.isEmpty(gid) && !"0".equals(gid)) {
                            GoodsDetailActivity.startActivityGoods(context, vid, gid, scene, "0");
                        }
                    }

                }
            }else{
                flag = true;
            }
        }else{
            flag = false;
        }
        return flag;
    }

    /**
     * Decodes standard Base64 into a String using the platform default charset. It returns null
     * for an empty input or a decode error.
     */
    private static String getDecodeBase64(String str){
        if(!Util.isEmpty(str)){
            try {
                return new String(android.util.Base64.decode(str, android.util.Base64.DEFAULT));
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }

    private static void openBrowser(Context context,String url){
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        context.startActivity(intent);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
     */
    private static void doCall(Context context,String phone) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        Uri uri = Uri.parse("tel:" + phone);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * Opens an SMS composer addressed to the number, with an empty body.
     */
    private static void doSMS(Context context,String number) {
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:" + number));
        intent.putExtra("sms_body", "");
        context.startActivity(intent);
    }

    private void checkLoginStaus(Context context,Runnable runnable){
        CheckLoginTool.startActivity(context,runnable);
    }
}
