/*
 * Wraps the novice-task calls: each static helper fills a request entity and sends it to a fixed
 * path through the inherited executeRequest. Each call uses a GsonHttpResponseHandler built from
 * the caller's message code, tag and response class. Two helpers take the current user's wid or
 * shop_id from GlobalHolder. Every helper takes Context first, then MessageWhat and customerTag,
 * and the helpers keep no state, so they may be called in any order.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.hs.yjseller.entities.BaseEntities;
import com.hs.yjseller.entities.GetBeginnerProfitDoodsDetailObject;
import com.hs.yjseller.entities.GetNoviceTaskObject;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.ResponseNoviceTaskObject;
import com.hs.yjseller.entities.ShouTuShareObj;
import com.hs.yjseller.entities.ShouTuShareResultObj;
import com.hs.yjseller.entities.UserProfitTask;
import com.hs.yjseller.holders.GlobalHolder;

public class NoviceTaskRestUsage extends BaseV2RestUsage {
    private static final String GET_NOVICE_TASK_LIST_RELATIVE_URL = "/novicetask/getnovicetasks";
    private static final String GET_GOODS_DETAIL_RELATIVE_URL = "/goods/virtualDetail";
    private static final String GET_NOVICE_TASK_RELATIVE_URL = "/novicetask/gettask";
    private static final String GET_SHOUTU_SHARE_URL = "/novicetask/andiscipleshare";

    /**
     * 获取新手任务列表
     *
     * @param context
     */
    public static void getNoviceTaskListRelativeUrl(Context context, int MessageWhat, String customerTag) {
        BaseEntities baseEntities = new BaseEntities();
        executeRequest(context, GET_NOVICE_TASK_LIST_RELATIVE_URL, baseEntities, new GsonHttpResponseHandler(MessageWhat, customerTag, ResponseNoviceTaskObject.class, false));
    }

    /**
     * 获取新手任务详情
     *
     * @param context
     * @param type
     * @param task_mode
     */
    public static void getNoviceTaskRelativeUrl(Context context, int MessageWhat, String customerTag, String type, String task_mode) {
        GetNoviceTaskObject getNoviceTaskObject = new GetNoviceTaskObject();
        getNoviceTaskObject.setType(type);
        getNoviceTaskObject.setTask_mode(task_mode);
        // Only this helper uses the handler constructor with a second false flag; the others here
        // pass one.
        executeRequest(context, GET_NOVICE_TASK_RELATIVE_URL, getNoviceTaskObject, new GsonHttpResponseHandler(MessageWhat, customerTag, UserProfitTask.class, false, false));
    }

    /**
     * 获取商品详情
     */
    public static void requestGoodsDetialRelativeUrl(Context context, int MessageWhat, String customerTag) {
        GetBeginnerProfitDoodsDetailObject getBeginnerProfitDoodsDetailObject = new GetBeginnerProfitDoodsDetailObject();
        // Scenario is fixed to "0", and the wid comes from GlobalHolder, so if getUser() returns
        // null this throws NullPointerException before anything is sent.
        getBeginnerProfitDoodsDetailObject.setScenario("0");
        getBeginnerProfitDoodsDetailObject.setWid(GlobalHolder.getHolder().getUser().wid);
        executeRequest(context, GET_GOODS_DETAIL_RELATIVE_URL, getBeginnerProfitDoodsDetailObject, new GsonHttpResponseHandler(MessageWhat, customerTag, MarketProduct.class, false));
    }

    /**
     * 上传收徒分享
     *
     * @param context
     * @param MessageWhat
     * @param customerTag
     * @param share_url   收徒分享链接
     */
    public static void postShoutuShareUrl(Context context, int MessageWhat, String customerTag, String share_url) {
        ShouTuShareObj shouTuShareObj = new ShouTuShareObj();
        // shop_id comes from the current user, while share_url is sent exactly as the caller
        // passes it.
        shouTuShareObj.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
        shouTuShareObj.setShare_url(share_url);
        executeRequest(context, GET_SHOUTU_SHARE_URL, shouTuShareObj, new GsonHttpResponseHandler(MessageWhat, customerTag, ShouTuShareResultObj.class, false));
    }
}
