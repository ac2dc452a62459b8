/*
 * Wraps calls that go to two server paths, "duobao/indexAdapter" and "duobao/goodsSearchAdapter",
 * as static methods. Each method pairs a request bean with a typed GsonSoaHttpResponseHandler and
 * sends it through the inherited executeRequest. Several methods share a path and differ only in
 * the request bean and the reply class. getPayDetail and checkPay build their own bean from a
 * payment number string; every other method takes a bean from the caller. Nothing is stored
 * between calls, and no call order is needed.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.hs.yjseller.entities.HomeBottomNav;
import com.wellatra.library.net.bean.model.AllGoodsResponse;
import com.wellatra.library.net.bean.model.AllTabsReqonse;
import com.wellatra.library.net.bean.model.DBBaseRequest;
import com.wellatra.library.net.bean.model.DBDetailResponse;
import com.wellatra.library.net.bean.model.GetAllGoodsRequest;
import com.wellatra.library.net.bean.model.GetDBDetailRequest;
import com.wellatra.library.net.bean.model.GetDBRecordRequest;
import com.wellatra.library.net.bean.model.GetDBRecordResponse;
import com.wellatra.library.net.bean.model.GetMyDuoBaoRequest;
import com.wellatra.library.net.bean.model.GetPayDetailRequest;
import com.wellatra.library.net.bean.model.GoodsTabRequest;
import com.wellatra.library.net.bean.model.LastAnnouncementResponse;
import com.wellatra.library.net.bean.model.LastPublishReponse;
import com.wellatra.library.net.bean.model.LastRefeshDataRequest;
import com.wellatra.library.net.bean.model.LatestAnnouncementRequest;
import com.wellatra.library.net.bean.model.LatestCheckRequest;
import com.wellatra.library.net.bean.model.ListPageResponse;
import com.wellatra.library.net.bean.model.MyDuoBaoResponse;
import com.wellatra.library.net.bean.model.NavigationRequet;
import com.wellatra.library.net.bean.model.PayDBDetailVo;
import com.wellatra.library.net.bean.model.SearchGoodsRequest;
import com.wellatra.library.net.bean.model.SearchGoodsResponse;
import com.wellatra.library.net.bean.model.Vo.treasure.CalculateDetailRequest;
import com.wellatra.library.net.bean.model.Vo.treasure.CalculateDetailResponse;
import com.wellatra.library.net.bean.model.Vo.treasure.CheckPayRequest;
import com.wellatra.library.net.bean.model.Vo.treasure.CheckPayResponse;
import com.wellatra.library.net.bean.model.Vo.treasure.CommitOrderAdapterRequest;
import com.wellatra.library.net.bean.model.Vo.treasure.CommitOrderAdapterResponse;
import com.wellatra.library.net.bean.model.Vo.treasure.GoodsDetailRequest;
import com.wellatra.library.net.bean.model.Vo.treasure.GoodsDetailResponse;
import com.wellatra.library.net.bean.model.Vo.treasure.GoodsWebViewShareRequest;
import com.wellatra.library.net.bean.model.Vo.treasure.GoodsWebViewShareResponse;
import com.wellatra.library.net.bean.model.Vo.treasure.JoinNumRequest;
import com.wellatra.library.net.bean.model.Vo.treasure.JoinNumResponse;
import com.wellatra.library.net.bean.model.WiningResponse;
import com.wellatra.library.net.bean.model.WinnerRequest;

public class IndianPageRestUsage extends BaseV3RestUsage{

    /**
     * 夺宝首页(新)
     * @param context
     * @param requestId
     * @param responseTag
     * @param dbBaseRequest
     */
    public static void getIndianaHomeData(Context context, int requestId, String responseTag, DBBaseRequest dbBaseRequest) {
        // indexAdapter serves this home call and also announcements, user data, detail, records,
        // order commit, payment, calculation, join counts and refreshes below. The bean and reply
        // class are what tell them apart.
        GsonSoaHttpResponseHandler<ListPageResponse> responseHandler = new GsonSoaHttpResponseHandler<ListPageResponse>(requestId, responseTag,
                ListPageResponse.class, false);
        executeRequest(context, "duobao/indexAdapter", dbBaseRequest, responseHandler);
    }

    /**
     * 分类全部商品(新)
     * @param context
     * @param requestId
     * @param responseTag
     * @param getAllGoodsRequest
     */
    public static void getAllGoods(Context context, int requestId, String responseTag, GetAllGoodsRequest getAllGoodsRequest){

        // This sends to goodsSearchAdapter, the second path, which is also used by goods detail,
        // keyword search, bottom navigation, all-tab and share-data calls.
        GsonSoaHttpResponseHandler<AllGoodsResponse> responseHandler = new GsonSoaHttpResponseHandler<AllGoodsResponse>(requestId, responseTag,
                AllGoodsResponse.class, false);
        executeRequest(context, "duobao/goodsSearchAdapter", getAllGoodsRequest, responseHandler);
    }

    /**
     * 首页最新公告(新)
     * @param context
     * @param requestId
     * @param responseTag
     * @param latestAnnouncementRequest
     */
    public static void getLastAnnouncementData(Context context, int requestId, String responseTag, LatestAnnouncementRequest latestAnnouncementRequest){
        // Uses the same path as getIndianaHomeData; only the bean and the LastAnnouncementResponse
        // reply type differ.
        GsonSoaHttpResponseHandler<LastAnnouncementResponse> responseHandler = new GsonSoaHttpResponseHandler<LastAnnouncementResponse>(requestId, responseTag,
                LastAnnouncementResponse.class, false);
        executeRequest(context, "duobao/indexAdapter", latestAnnouncementRequest, responseHandler);
    }

    /**
     * 获取商品详情(新)
     * @param context
     * @param requestId
     * @param responseTag
     * @param goodsDetailRequest
     * @param showloading
     */
    public static void getGoodsDetail(Context context, int requestId, String responseTag, GoodsDetailRequest goodsDetailRequest, boolean showloading) {
        // Here the handler's last argument is the caller's showloading value, not a fixed
        // constant, so the caller chooses it on each call.
        GsonSoaHttpResponseHandler<GoodsDetailResponse> responseHandler = new GsonSoaHttpResponseHandler<GoodsDetailResponse>(requestId, responseTag,
                GoodsDetailResponse.class, showloading);
        executeRequest(context, "duobao/goodsSearchAdapter", goodsDetailRequest, responseHandler);
    }

    /**
     * 获取用户参与夺宝信息(新)
     * @param context
     * @param requestId
     * @param responseTag
     * @param getMyDuoBaoRequest
     */
    public static void getUserData(Context context, int requestId, String responseTag, GetMyDuoBaoRequest getMyDuoBaoRequest){
        // User data is read as MyDuoBaoResponse from indexAdapter.
        GsonSoaHttpResponseHandler<MyDuoBaoResponse> responseHandler = new GsonSoaHttpResponseHandler<MyDuoBaoResponse>(requestId, responseTag,
                MyDuoBaoResponse.class, false);
        executeRequest(context, "duobao/indexAdapter", getMyDuoBaoRequest, responseHandler);
    }

    /**
     * 根据商品搜索夺宝(新)
     * @param context
     * @param requestId
     * @param responseTag
     * @param searchGoodsRequest
     */
    public static void searchTreasureByKeyword(Context context, int requestId, String responseTag, SearchGoodsRequest searchGoodsRequest){
        // Keyword search goes to goodsSearchAdapter and is parsed as SearchGoodsResponse.
        GsonSoaHttpResponseHandler<SearchGoodsResponse> responseHandler = new GsonSoaHttpResponseHandler<SearchGoodsResponse>(requestId, responseTag,
                SearchGoodsResponse.class, false);
        executeRequest(context, "duobao/goodsSearchAdapter", searchGoodsRequest, responseHandler);
    }

    /**
     * 获取夺宝信息详情(新)
     * @param context
     * @param requestId
     * @param responseTag
     * @param getDBDetailRequest
     */
    public static void robTreasureDetail(Context context, int requestId, String responseTag, GetDBDetailRequest getDBDetailRequest){

        // This method, robTreasureRecord, getCalculateDetail, selectJoinNum and
        // getGoodsWebViewShare pass true as the handler's last argument. getGoodsDetail passes its
        // caller's value, and every other method passes false.
        GsonSoaHttpResponseHandler<DBDetailResponse> responseHandler = new GsonSoaHttpResponseHandler<DBDetailResponse>(requestId, responseTag,
                DBDetailResponse.class, true);

        executeRequest(context, "duobao/indexAdapter", getDBDetailRequest, responseHandler);
    }

    /**
     * 获取抢宝记录(新)
     * @param context
     * @param requestId
     * @param responseTag
     * @param getDBRecordRequest
     */
    public static void robTreasureRecord(Context context, int requestId, String responseTag, GetDBRecordRequest getDBRecordRequest){

        // Records use the same path and the same true flag as robTreasureDetail; only the bean and
        // GetDBRecordResponse differ.
        GsonSoaHttpResponseHandler<GetDBRecordResponse> responseHandler = new GsonSoaHttpResponseHandler<GetDBRecordResponse>(requestId, responseTag,
                GetDBRecordResponse.class, true);

        executeRequest(context, "duobao/indexAdapter", getDBRecordRequest, responseHandler);
    }

    /**
     * 提交结算订单(新)
     * @param context
     * @param requestId
     * @param responseTag
     * @param commitOrderAdapterRequest
     */
    public static void commitOrder(Context context, int requestId, String responseTag, CommitOrderAdapterRequest commitOrderAdapterRequest){

        // Order commit passes false as the last argument, unlike the detail calls around it.
        GsonSoaHttpResponseHandler<CommitOrderAdapterResponse> responseHandler = new GsonSoaHttpResponseHandler<CommitOrderAdapterResponse>(requestId, responseTag,
                CommitOrderAdapterResponse.class, false);

        executeRequest(context, "duobao/indexAdapter", commitOrderAdapterRequest, responseHandler);
    }

    /**
     * 获取夺宝支付结果信息(新)
     * @param context
     * @param requestId
     * @param responseTag
     * @param paymentNo
     */
    public static void getPayDetail(Context context, int requestId, String responseTag, String paymentNo){
        // The payment number arrives as a string but the bean takes a long, so it is parsed first.
        // For example, "1234" becomes 1234L.
        GetPayDetailRequest getPayDetailRequest = new GetPayDetailRequest();
        // A null or non-numeric paymentNo throws NumberFormatException, which is printed and then
        // ignored. The request is still sent, with setPaymentNo never called.
        try {
            getPayDetailRequest.setPaymentNo(Long.parseLong(paymentNo));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The payment result is parsed as PayDBDetailVo from indexAdapter.
        GsonSoaHttpResponseHandler<PayDBDetailVo> responseHandler = new GsonSoaHttpResponseHandler<PayDBDetailVo>(requestId, responseTag,
                PayDBDetailVo.class, false);

        executeRequest(context, "duobao/indexAdapter", getPayDetailRequest, responseHandler);
    }

    /**
     * 首页底部导航栏
     * @param context
     * @param requestId
     * @param responseTag
     * @param navigationRequet
     */
    public static void requestBottomNavigationMenu(Context context, int requestId, String responseTag, NavigationRequet navigationRequet){
        // HomeBottomNav comes from the app's own entities package, while the other reply classes
        // here come from the imported bean model package.
        GsonSoaHttpResponseHandler<HomeBottomNav> responseHandler = new GsonSoaHttpResponseHandler<HomeBottomNav>(requestId, responseTag,
                HomeBottomNav.class, false);
        executeRequest(context, "duobao/goodsSearchAdapter", navigationRequet, responseHandler);
    }

    /**
     * 获取计算详情(新)
     * @param context
     * @param requestId
     * @param responseTag
     * @param calculateDetailRequest
     */
    public static void getCalculateDetail(Context context, int requestId, String responseTag, CalculateDetailRequest calculateDetailRequest){

        // Calculation detail passes true as the last argument and is parsed as
        // CalculateDetailResponse.
        GsonSoaHttpResponseHandler<CalculateDetailResponse> responseHandler = new GsonSoaHttpResponseHandler<CalculateDetailResponse>(requestId, responseTag,
                CalculateDetailResponse.class, true);

        executeRequest(context, "duobao/indexAdapter", calculateDetailRequest, responseHandler);
    }

    /**
     * 选择参与次数(新)
     * @param context
     * @param requestId
     * @param responseTag
     * @param joinNumRequest
     */
    public static void selectJoinNum(Context context, int requestId, String responseTag, JoinNumRequest joinNumRequest){

        // Join-count selection also passes true and reads a JoinNumResponse.
        GsonSoaHttpResponseHandler<JoinNumResponse> responseHandler = new GsonSoaHttpResponseHandler<JoinNumResponse>(requestId, responseTag,
                JoinNumResponse.class, true);

        executeRequest(context, "duobao/indexAdapter", joinNumRequest, responseHandler);
    }

    /**
     * 全部商品
     * @param context
     * @param requestId
     * @param responseTag
     * @param goodsTabRequest
     */
    public static void getAllGoodsAllTab(Context context, int requestId, String responseTag, GoodsTabRequest goodsTabRequest){
        // All-tab data goes to goodsSearchAdapter and is read as AllTabsReqonse, the class name as
        // declared.
        GsonSoaHttpResponseHandler<AllTabsReqonse> responseHandler = new GsonSoaHttpResponseHandler<AllTabsReqonse>(requestId, responseTag,
                AllTabsReqonse.class, false);
        executeRequest(context, "duobao/goodsSearchAdapter", goodsTabRequest, responseHandler);
    }

    /**
     * 最新发布刷新
     * @param context
     * @param requestId
     * @param responseTag
     * @param lastRefeshDataRequest
     */
    public static void refreshLastPublishData(Context context, int requestId, String responseTag, LastRefeshDataRequest lastRefeshDataRequest){
        // The reply is parsed as LastPublishReponse.
        GsonSoaHttpResponseHandler<LastPublishReponse> responseHandler = new GsonSoaHttpResponseHandler<LastPublishReponse>(requestId, responseTag,
                LastPublishReponse.class, false);
        executeRequest(context, "duobao/indexAdapter", lastRefeshDataRequest, responseHandler);
    }

    /**
     * 更新中奖用户数据
     * @param context
     * @param requestId
     * @param responseTag
     * @param winnerRequest
     */
    public static void refreshWinningUserData(Context context, int requestId, String responseTag, WinnerRequest winnerRequest){
        // Winner data comes from indexAdapter as WiningResponse.
        GsonSoaHttpResponseHandler<WiningResponse> responseHandler = new GsonSoaHttpResponseHandler<WiningResponse>(requestId, responseTag,
                WiningResponse.class, false);
        executeRequest(context, "duobao/indexAdapter", winnerRequest, responseHandler);
    }

    /**
     * 检查商品数据是否更新
     * @param context
     * @param requestId
     * @param responseTag
     * @param latestCheckRequest
     */
    public static void refreshItemInfoChangeAfterData(Context context, int requestId, String responseTag, LatestCheckRequest latestCheckRequest){
        // The reply is parsed into LastPublishReponse, the same class as refreshLastPublishData,
        // although this call sends a LatestCheckRequest.
        GsonSoaHttpResponseHandler<LastPublishReponse> responseHandler = new GsonSoaHttpResponseHandler<LastPublishReponse>(requestId, responseTag,
                LastPublishReponse.class, false);
        executeRequest(context, "duobao/indexAdapter", latestCheckRequest, responseHandler);
    }

    /**
     * 获取商品详情分享数据
     * @param context
     * @param requestId
     * @param responseTag
     * @param goodsWebViewShareRequest
     */
    public static void getGoodsWebViewShare(Context context, int requestId, String responseTag,
                                            GoodsWebViewShareRequest goodsWebViewShareRequest){
        // This is the only goodsSearchAdapter call that passes true as the last argument.
        GsonSoaHttpResponseHandler<GoodsWebViewShareResponse> responseHandler = new GsonSoaHttpResponseHandler<GoodsWebViewShareResponse>(requestId, responseTag,
                GoodsWebViewShareResponse.class, true);
        executeRequest(context, "duobao/goodsSearchAdapter", goodsWebViewShareRequest, responseHandler);
    }

    /**
     * 轮询支付结果
     * @param context
     * @param requestId
     * @param responseTag
     * @param paymentNo
     */
    public static void checkPay(Context context, int requestId, String responseTag, String paymentNo){
        // Unlike getPayDetail, the payment number is handed to setPayment_no as a string with no
        // parsing, so no value is rejected here.
        CheckPayRequest checkPayRequest = new CheckPayRequest();
        checkPayRequest.setPayment_no(paymentNo);
        GsonSoaHttpResponseHandler<CheckPayResponse> responseHandler = new GsonSoaHttpResponseHandler<CheckPayResponse>(requestId, responseTag,
                CheckPayResponse.class, false);
        executeRequest(context, "duobao/indexAdapter", checkPayRequest, responseHandler);
    }
}
