/*
 * Wraps each request to the "hermes" path as a static call. The caller passes a context, a request
 * id, a response tag and a filled request bean. The method pairs that bean with a
 * GsonSoaHttpResponseHandler that is told which class or type to build from the reply, then sends
 * both through the inherited executeRequest. All seven methods use the same path string, so on the
 * client side they differ only in the request bean they send and the reply type they expect. They
 * keep no state between calls and need no particular call order.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.wellatra.library.net.bean.model.Business.Hermes.BizContainer;
import com.wellatra.library.net.bean.model.GetHomeTaskInfoList;
import com.wellatra.library.net.bean.model.GetShareChannelTaskInfoList;
import com.wellatra.library.net.bean.model.GetTaskShareInfo;
import com.wellatra.library.net.bean.model.ShareInfo;
import com.wellatra.library.net.bean.model.ShareResponse;
import com.wellatra.library.net.bean.model.UserSigninTask;
import com.wellatra.library.net.bean.model.Vo.Hermes.HermesIndexVo;
import com.wellatra.library.net.bean.model.Vo.Hermes.SignRecordsVo;
import com.wellatra.library.net.bean.model.Vo.Hermes.SigninDetalVo;
import com.wellatra.library.net.bean.req.GetShareTaskDetails;
import com.wellatra.library.net.bean.req.GetShareTaskReportStatistics;
import com.wellatra.library.net.bean.req.GetUserSigninTaskRecords;

public class HermesServiceRestUsage extends BaseV3RestUsage{

    /**
     * 代言赚佣
     * @param context
     * @param requestId
     * @param responseTag
     * @param getHomeTaskInfoList
     */
    public static void index(Context context,int requestId, String responseTag,GetHomeTaskInfoList getHomeTaskInfoList){

        // The requestId and responseTag go to the handler unchanged, so the caller can match the
        // parsed HermesIndexVo to this call. The last argument is false here, as in every method
        // of this class except getShareTaskDetails.
        GsonSoaHttpResponseHandler<HermesIndexVo> responseHandler = new GsonSoaHttpResponseHandler<HermesIndexVo>(requestId, responseTag, HermesIndexVo.class, false);

        executeRequest(context, "hermes", getHomeTaskInfoList, responseHandler);
    }

    /**
     * 我的收益列表
     * @param context
     * @param requestId
     * @param responseTag
     * @param getShareChannelTaskInfoList
     */
    public static void getSharedProfitList(Context context,int requestId, String responseTag,GetShareChannelTaskInfoList getShareChannelTaskInfoList){

        // The reply is parsed into the generic BizContainer, not into a class made for the profit
        // list.
        GsonSoaHttpResponseHandler<BizContainer> responseHandler = new GsonSoaHttpResponseHandler<BizContainer>(requestId, responseTag, BizContainer.class, false);

        executeRequest(context, "hermes", getShareChannelTaskInfoList, responseHandler);
    }

    /**
     * 签到记录数据
     * @param context
     * @param requestId
     * @param responseTag
     * @param getUserSigninTaskRecords
     */
    public static void getUserSigninTaskRecords(Context context,int requestId, String responseTag,GetUserSigninTaskRecords getUserSigninTaskRecords){

        // Sign-in records are read as SignRecordsVo from the same "hermes" path as the other
        // calls; only the bean class differs.
        GsonSoaHttpResponseHandler<SignRecordsVo> responseHandler = new GsonSoaHttpResponseHandler<SignRecordsVo>(requestId, responseTag, SignRecordsVo.class, false);

        executeRequest(context, "hermes", getUserSigninTaskRecords, responseHandler);
    }



    /**
     * 获取分享详情
     * @param context
     * @param requestId
     * @param responseTag
     * @param getShareTaskDetails
     */
    public static void getShareTaskDetails(Context context,int requestId, String responseTag,GetShareTaskDetails getShareTaskDetails){
        // This is the only method in the class that passes true as the handler's last argument, so
        // changing that value affects this call alone.
        GsonSoaHttpResponseHandler<SigninDetalVo> responseHandler = new GsonSoaHttpResponseHandler<SigninDetalVo>(requestId, responseTag, SigninDetalVo.class, true);
        executeRequest(context, "hermes", getShareTaskDetails, responseHandler);
    }

    /**
     * 领取任务
     * @param context
     * @param requestId
     * @param responseTag
     * @param getTaskShareInfo
     */
    public static void acceptTask(Context context,int requestId, String responseTag,GetTaskShareInfo getTaskShareInfo){

        // Taking a task reads back a ShareInfo, so the reply is parsed as share data rather than
        // as a task status.
        GsonSoaHttpResponseHandler<ShareInfo>  responseHandler = new GsonSoaHttpResponseHandler<ShareInfo>(requestId, responseTag, ShareInfo.class, false);

        executeRequest(context, "hermes", getTaskShareInfo, responseHandler);
    }

    /**
     * 完成任务
     * @param context
     * @param requestId
     * @param responseTag
     * @param userSigninTask
     */
    public static void taskResponse(Context context,int requestId, String responseTag,UserSigninTask userSigninTask){

        // Sends a UserSigninTask bean and parses the reply as a ShareResponse.
        GsonSoaHttpResponseHandler<ShareResponse> responseHandler = new GsonSoaHttpResponseHandler<ShareResponse>(requestId, responseTag, ShareResponse.class, false);

        executeRequest(context, "hermes", userSigninTask, responseHandler);
    }

    /**
     * Unlike the other methods, this one has no fixed reply class. It builds the handler from the
     * Type returned by a new GraphicStatisticListToken, the usual way to give Gson a generic type
     * such as a list. Because of that, the handler is declared with a wildcard.
     */
    public static void getShareTaskReportStatistics(Context context, int requestId, String responseTag, GetShareTaskReportStatistics getShareTaskReportStatistics) {
        GsonSoaHttpResponseHandler<?> responseHandler = new GsonSoaHttpResponseHandler<>(
                requestId, responseTag, new GraphicStatisticListToken().getType(), false);

        executeRequest(context, "hermes", getShareTaskReportStatistics, responseHandler);
    }
}
