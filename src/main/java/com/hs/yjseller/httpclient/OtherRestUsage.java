/*
 * Sends requests to a set of unrelated endpoints, each method pairing one relative path constant
 * with a request body and a response handler. Most methods send an empty BaseEntities body to
 * executeRequest, with a GsonHttpResponseHandler built from the caller's requestCode and tag, so
 * the caller matches the reply by those two values. front_page and articleDetail instead take a
 * caller-built object and handler and go through post. acceptTask is the only method here that
 * builds its body from one of its own arguments.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.hs.yjseller.entities.BaseEntities;
import com.hs.yjseller.entities.CommissionShareParam;
import com.hs.yjseller.entities.GetArticleDetailObject;
import com.hs.yjseller.entities.GetFrontPageObject;
import com.hs.yjseller.entities.resp.BonusNoticeResp;
import com.hs.yjseller.entities.resp.SpreadHomepageResp;
import com.hs.yjseller.entities.resp.StatisticsResp;

public class OtherRestUsage extends BaseV2RestUsage {
    private static final String HOMEPAGE_RELATIVE_URL = "/spread/homepage";
    private static final String INFO_ARTICLE_DETAIL = "/info/articleDetail";
    private static final String FRONT_PAGE_INDEX_RELATIVE_URL = "/frontpage/index";
    private static final String INFO_V3_PAGE_INDEX_RELATIVE_URL = "/v3/frontpage/index";
    private static final String INFO_V4_TODAY_EARN_TASK_RELATIVE_URL = "/frontpage/activeMoney";
    private static final String INFO_V4_TAKE_COMMISSION_TASK_RELATIVE_URL = "/mengdianApp/getSpecialShareInfo";
    private static final String INFO_GET_BONUS_NOTICE_RELATIVE_URL = "/info/getbonusnotice";
    /**
     * 官方推广
     * @param requestCode
     * @param tag
     * @param context
     */
    public static void homepage(int requestCode, String tag, Context context) {
        // The empty BaseEntities adds no endpoint-specific fields, and the reply is parsed as
        // SpreadHomepageResp.
        executeRequest(context, HOMEPAGE_RELATIVE_URL, new BaseEntities(),
                new GsonHttpResponseHandler(requestCode, tag, SpreadHomepageResp.class, false));
    }

    /**
     * Here the caller supplies both the body and the handler, so how the reply is parsed and
     * routed depends entirely on the handler passed in.
     */
    public static void front_page(Context context, GetFrontPageObject getFrontPageObject, CustomResponseHandler handler) {
        post(context, FRONT_PAGE_INDEX_RELATIVE_URL, getFrontPageObject, handler);
    }

    /**
     * Uses the same caller-owned body and handler pattern as front_page, on the article-detail
     * path.
     */
    public static void articleDetail(Context context, GetArticleDetailObject getArticleDetailObject, CustomResponseHandler handler) {
        post(context, INFO_ARTICLE_DETAIL, getArticleDetailObject, handler);
    }

    /**
     * 接单http 请求
     *
     * @param requestCode 请求id
     * @param tag         请求标签
     * @param context     上下文
     */
    public static void index(int requestCode, String tag, Context context) {
        // Sends to the v3 index path and parses the reply as StatisticsResp.
        executeRequest(context, INFO_V3_PAGE_INDEX_RELATIVE_URL, new BaseEntities(),
                new GsonHttpResponseHandler(requestCode, tag, StatisticsResp.class, false));
    }


    /**
     * 获取商学院滚动的赚钱动态
     *
     * @param requestCode
     * @param tag
     * @param context
     */
    public static void getBonusNotice(int requestCode, String tag, Context context) {
        executeRequest(context, INFO_GET_BONUS_NOTICE_RELATIVE_URL, new BaseEntities(),
                new GsonHttpResponseHandler(requestCode, tag, BonusNoticeResp.class, false));
    }

    /**
     * 接单，获取特殊的任务Model信息
     * @param requestCode
     * @param tag
     * @param context
     * @param sid
     */
    public static void acceptTask(int requestCode, String tag, Context context,String sid) {
        // The sid is wrapped in a CommissionShareParam so that it travels as a field of the
        // request body.
        CommissionShareParam param = new CommissionShareParam();
        param.setSid(sid);
        // This handler uses the three-argument constructor, which leaves out the trailing false
        // the other methods pass. It also takes a Type from a WebViewShareMapToken instead of a
        // Class.
        executeRequest(context, INFO_V4_TAKE_COMMISSION_TASK_RELATIVE_URL, param,
                new GsonHttpResponseHandler(requestCode, tag, new WebViewShareMapToken().getType()));
    }

    /**
     * 获取今日赚钱数
     * @param requestCode
     * @param tag
     * @param context
     */
    public static void requestTodayEarn(int requestCode, String tag, Context context) {
        // Also parses through a token-supplied Type, here from TodayEarnToken, but it keeps the
        // trailing false flag.
        executeRequest(context, INFO_V4_TODAY_EARN_TASK_RELATIVE_URL, new BaseEntities(),
                new GsonHttpResponseHandler(requestCode, tag, new TodayEarnToken().getType(), false));
    }
}
