/*
 * Sends coupon and review requests through executeRequest, inherited from BaseV3RestUsage. Each
 * method either builds a parameter object from its arguments or takes one from the caller. It then
 * calls executeRequest with a service path such as "coupon_v4", "coupon_v4/merchant",
 * "coupon_v4/random", "coupon_v4/pay" or "review". A GsonSoaHttpResponseHandler, built with the
 * caller's request code and key, is told which type to parse the reply into. The class holds no
 * fields, so calls share no state and can be made in any order.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.hs.yjseller.entities.CouponDetail;
import com.hs.yjseller.entities.CouponInfoResp;
import com.hs.yjseller.entities.CouponItemResp;
import com.hs.yjseller.entities.CouponRecieveItemResp;
import com.hs.yjseller.entities.DefaultReview;
import com.hs.yjseller.entities.GetActivityStatus;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.entities.OrderPacket;
import com.hs.yjseller.entities.PayShareCoupon;
import com.hs.yjseller.entities.QuickLogin;
import com.hs.yjseller.entities.QuickLoginResp;
import com.hs.yjseller.entities.ReceiveCoupon;
import com.hs.yjseller.module.optimization.entity.CouponGoodListInfoReq;
import com.hs.yjseller.module.optimization.entity.CouponGoodsInfo;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.net.bean.model.Business.Coupon.CrainActivityTime;
import com.wellatra.library.net.bean.model.Business.Coupon.GetCrainCoupon;
import com.wellatra.library.net.bean.model.CheckFreeCoupon;
import com.wellatra.library.net.bean.model.CouponCommonParam;
import com.wellatra.library.net.bean.model.CouponCountParam;
import com.wellatra.library.net.bean.model.CouponDetailParam;
import com.wellatra.library.net.bean.model.CouponExchangeParam;
import com.wellatra.library.net.bean.model.CouponParam;
import com.wellatra.library.net.bean.model.CouponTipParam;
import com.wellatra.library.net.bean.model.CouponUnuseParam;
import com.wellatra.library.net.bean.model.OrderPayShare;
import com.wellatra.library.net.bean.model.ReceiveShopCouponParam;
import com.wellatra.library.net.bean.model.Vo.Coupon.GetCrainCouponVo;

public class CouponSoaRestUsage extends BaseV3RestUsage {

    /**
     * This is the only method here whose handler gets true as its last argument; all others pass
     * false. It also takes context first rather than third. The CheckFreeCoupon is sent as
     * constructed, with no fields set here.
     */
    public static void checkFreeGrouponCoupon(Context context, int requestcode, String function) {
        executeRequest(context, "coupon_v4", new CheckFreeCoupon(),
                new GsonSoaHttpResponseHandler<>(requestcode, function, Integer.class, true));
    }

    public static void getCoupon(int requestCode, String delegate,
                                 Context context) {
        // CouponParam is sent with no fields set here, so the request carries only what its
        // constructor provides. The reply parses as CouponItemResp.
        executeRequest(context, "coupon_v4", new CouponParam(),
                new GsonSoaHttpResponseHandler<>(requestCode, delegate,
                        CouponItemResp.class, false));
    }

    /**
     * Paged per merchant on "coupon_v4/merchant". It shares CouponItemResp with getCoupon and
     * getUnuseCoupon, so a change to that type affects all three.
     */
    public static void getCouponCommonList(int requestCode, String delegate,
                                           Context context, int page, String merchantId) {
        CouponCommonParam param = new CouponCommonParam();
        param.setPage(page);
        param.setMerchantId(merchantId);
        executeRequest(context, "coupon_v4/merchant", param,
                new GsonSoaHttpResponseHandler<>(requestCode, delegate,
                        CouponItemResp.class, false));
    }

    /**
     * Uses the same merchant path as getCouponCommonList. activeId is sent as the activityId
     * field.
     */
    public static void recieveShopCoupon(int requestCode, String delegate,
                                         Context context, String activeId, String merchantId) {
        ReceiveShopCouponParam param = new ReceiveShopCouponParam();
        param.setActivityId(activeId);
        param.setMerchantId(merchantId);
        executeRequest(context, "coupon_v4/merchant", param,
                new GsonSoaHttpResponseHandler<>(requestCode, delegate,
                        CouponRecieveItemResp.class, false));
    }


    /**
     * sn is sent as the couponSn field, and the reply parses into a single CouponDetail.
     */
    public static void getCouponDetail(int requestCode, String delegate,
                                       Context context, String sn) {
        CouponDetailParam param = new CouponDetailParam();
        param.setCouponSn(sn);
        executeRequest(context, "coupon_v4", param,
                new GsonSoaHttpResponseHandler<>(requestCode, delegate, CouponDetail.class, false));
    }

    /**
     * Returns the same CouponItemResp shape as getCoupon. It differs only in its param type and
     * the startup value it carries unchanged.
     */
    public static void getUnuseCoupon(int requestCode, String delegate,
                                      Context context, int startup) {
        CouponUnuseParam param = new CouponUnuseParam();
        param.setStartup(startup);
        executeRequest(context, "coupon_v4", param, new GsonSoaHttpResponseHandler<>(
                requestCode, delegate, CouponItemResp.class, false));
    }

    /**
     * CouponExchangeParam is sent with no fields set. The reply is parsed as PictureInfo, the same
     * type getCrainActivityTime uses.
     */
    public static void getExchange(int requestCode, String delegate, Context context) {
        CouponExchangeParam param = new CouponExchangeParam();
        executeRequest(context, "coupon_v4", param, new GsonSoaHttpResponseHandler<>(
                requestCode, delegate, PictureInfo.class, false));
    }

    /**
     * The count comes back as a String rather than a number, so callers must parse it themselves.
     */
    public static void getCouponCount(int requestCode, String key, Context context) {
        CouponCountParam param = new CouponCountParam();
        executeRequest(context, "coupon_v4", param, new GsonSoaHttpResponseHandler<>(
                requestCode, key, String.class, false));
    }

    /**
     * Unlike getCouponCount, this parses the reply as an Integer.
     */
    public static void getCouponTip(int requestCode, String key, Context context) {
        CouponTipParam param = new CouponTipParam();
        executeRequest(context, "coupon_v4", param, new GsonSoaHttpResponseHandler<>(
                requestCode, key, Integer.class, false));
    }

    /**
     * The caller's QuickLogin is sent unchanged as the request body, and the handler parses
     * QuickLoginResp.
     */
    public static void quickLogin(int requestCode, String key, Context context, QuickLogin quickLogin) {
        executeRequest(context, "coupon_v4", quickLogin, new GsonSoaHttpResponseHandler<>(
                requestCode, key, QuickLoginResp.class, false));
    }

    /**
     * This is the only call here on the "review" service; the reply parses as MaterialInfo.
     */
    public static void defaultReview(int requestCode, String key, Context context, DefaultReview po) {
        executeRequest(context, "review", po, new GsonSoaHttpResponseHandler<>(
                requestCode, key, MaterialInfo.class, false));
    }

    /**
     * The caller builds GetCrainCoupon, and the reply parses as GetCrainCouponVo.
     */
    public static void getCrainCoupon(int requestCode, String key, Context context, GetCrainCoupon param) {
        executeRequest(context, "coupon_v4", param, new GsonSoaHttpResponseHandler<>(
                requestCode, key, GetCrainCouponVo.class, false));
    }

    /**
     * CrainActivityTime has no fields set here, and its reply is parsed as PictureInfo.
     */
    public static void getCrainActivityTime(int requestCode, String key, Context context) {
        CrainActivityTime param = new CrainActivityTime();
        executeRequest(context, "coupon_v4", param, new GsonSoaHttpResponseHandler<>(
                requestCode, key, PictureInfo.class, false));
    }

    /**
     * Sent on "coupon_v4/random" and parsed as OrderPayShare. getPayShareCoupon uses the same
     * result type on "coupon_v4/pay", so the two differ only in path and request body.
     */
    public static void getOrderCouponNum(int requestCode, String key,
                                         Context context, OrderPacket param) {
        executeRequest(context, "coupon_v4/random", param, new GsonSoaHttpResponseHandler<>(
                requestCode, key, OrderPayShare.class, false));
    }

    public static void getPayShareCoupon(int requestCode, String key,
                                         Context context, PayShareCoupon payShareCoupon) {
        executeRequest(context, "coupon_v4/pay", payShareCoupon, new GsonSoaHttpResponseHandler<>(
                requestCode, key, OrderPayShare.class, false));
    }

    /**
     * pageNo and pageSize stay ints here. A request for page 2 with 10 items sets pageNo 2 and
     * pageSize 10 with no string conversion.
     */
    public static void getCouponGoodsListInfo(int requestCode, String delegate,
                                              Context context, String couponId, String couponCode, int pageNo, int pageSize) {
        CouponGoodListInfoReq request = new CouponGoodListInfoReq();
        request.setCouponId(couponId);
        request.setCouponCode(couponCode);
        request.setPageNo(pageNo);
        request.setPageSize(pageSize);
        executeRequest(context, "coupon_v4", request, new GsonSoaHttpResponseHandler<>(
                requestCode, delegate, CouponGoodsInfo.class, false));
    }

    /**
     * This is the only method that passes the handler the Type from CouponInfoArrayListToken
     * instead of a Class literal.
     */
    public static void getActivityStatus(int requestCode, String delegate,
                                         Context context, GetActivityStatus param) {
        executeRequest(context, "coupon_v4", param, new GsonSoaHttpResponseHandler<>(
                requestCode, delegate, new CouponInfoArrayListToken().getType(), false));
    }

    /**
     * Takes a caller-built ReceiveCoupon on "coupon_v4", unlike recieveShopCoupon, which uses the
     * merchant path. The reply parses as CouponInfoResp.
     */
    public static void receiveCoupon(int requestCode, String delegate,
                                     Context context, ReceiveCoupon param) {
        executeRequest(context, "coupon_v4", param, new GsonSoaHttpResponseHandler<>(
                requestCode, delegate, CouponInfoResp.class, false));
    }
}
