/*
 * Static wrappers that each send a caller-built request object to the "jubaohui" service through
 * executeRequest from BaseV3RestUsage. Every wrapper builds a GsonSoaHttpResponseHandler from the
 * caller's requestCode and method string, the expected result type and false. The only difference
 * between them is that result type: most are a single class, and some are a generic Type captured
 * by a token class. A few handlers get one more setting, such as an error class or refresh
 * switched off. No request object is changed here; callers fill it first and tell replies apart by
 * requestCode and method.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.hs.yjseller.entities.BankCard;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.net.bean.model.BindBankCard;
import com.wellatra.library.net.bean.model.CheckIsBindingBankCard;
import com.wellatra.library.net.bean.model.CheckLoginStatusAndBankCardStatus;
import com.wellatra.library.net.bean.model.CheckUserAuth;
import com.wellatra.library.net.bean.model.FindBankCardList;
import com.wellatra.library.net.bean.model.FindBankNameByAccountNum;
import com.wellatra.library.net.bean.model.FindUserProtocolList;
import com.wellatra.library.net.bean.model.GetAgreements;
import com.wellatra.library.net.bean.model.GetAvaliableCash;
import com.wellatra.library.net.bean.model.GetCardInfo;
import com.wellatra.library.net.bean.model.GetChargeUrl;
import com.wellatra.library.net.bean.model.GetInvestConfirmDetail;
import com.wellatra.library.net.bean.model.GetInvestDetail;
import com.wellatra.library.net.bean.model.GetInviteRecords;
import com.wellatra.library.net.bean.model.GetJbhLoginUrl;
import com.wellatra.library.net.bean.model.GetMyAssetSummary;
import com.wellatra.library.net.bean.model.GetMyCouponList;
import com.wellatra.library.net.bean.model.GetMyInvestmentsList;
import com.wellatra.library.net.bean.model.GetMyRewards;
import com.wellatra.library.net.bean.model.GetMyTransJournalList;
import com.wellatra.library.net.bean.model.GetNoticeInfo;
import com.wellatra.library.net.bean.model.GetOpenBankList;
import com.wellatra.library.net.bean.model.GetPersonalSummary;
import com.wellatra.library.net.bean.model.GetProdDetail;
import com.wellatra.library.net.bean.model.GetProductDetail;
import com.wellatra.library.net.bean.model.GetProductList;
import com.wellatra.library.net.bean.model.GetRecordVo;
import com.wellatra.library.net.bean.model.GetRewardList;
import com.wellatra.library.net.bean.model.GetRewardState;
import com.wellatra.library.net.bean.model.Invest;
import com.wellatra.library.net.bean.model.PictureInfo.FxFdPictureInfo;
import com.wellatra.library.net.bean.model.QueryCoupon;
import com.wellatra.library.net.bean.model.UnbindBankCard;
import com.wellatra.library.net.bean.model.Vo.FixedFund.FxFdAssetVo;
import com.wellatra.library.net.bean.model.Vo.FixedFund.FxFdBindCardVo;
import com.wellatra.library.net.bean.model.Vo.FixedFund.FxFdChargeVo;
import com.wellatra.library.net.bean.model.Vo.FixedFund.FxFdInviteList;
import com.wellatra.library.net.bean.model.Vo.FixedFund.FxFdMyInvestmentVo;
import com.wellatra.library.net.bean.model.Vo.FixedFund.FxFdRewardList;
import com.wellatra.library.net.bean.model.Vo.FixedFund.FxFdUserProtcolVo;
import com.wellatra.library.net.bean.model.Vo.FixedFund.FxFdWithDrawCashVo;
import com.wellatra.library.net.bean.model.Vo.FixedFund.JbhLoginVo;
import com.wellatra.library.net.bean.model.Vo.FixedFund.MyRewardVo;
import com.wellatra.library.net.bean.model.Vo.FixedFund.PayComPageVo;
import com.wellatra.library.net.bean.model.Vo.FixedFund.PayInvestVo;
import com.wellatra.library.net.bean.model.Vo.FixedFund.PersonSummaryVo;
import com.wellatra.library.net.bean.model.Vo.FixedFund.UserAuthVo;
import com.wellatra.library.net.bean.model.WithdrawCash;

public class FxFdRestUsage extends BaseV3RestUsage {

    /**
     * The bank list is parsed with the generic Type captured by BankInfoListToken rather than with
     * a plain class.
     */
    public static void openBankList(Context context, int requestCode, String method, GetOpenBankList getOpenBankList) {
        executeRequest(context, "jubaohui", getOpenBankList, new GsonSoaHttpResponseHandler(requestCode, method, new BankInfoListToken().getType(), false));
    }

    /**
     * The reply is parsed into MyRewardVo.
     */
    public static void myRewards(Context context, int requestCode, String method, GetMyRewards getMyRewards) {
        executeRequest(context, "jubaohui", getMyRewards, new GsonSoaHttpResponseHandler(requestCode, method, MyRewardVo.class, false));
    }


    /**
     * The reply is parsed into FxFdMyInvestmentVo.
     */
    public static void myInvestmentsList(Context context, int requestCode, String method, GetMyInvestmentsList getMyInvestmentsList) {
        executeRequest(context, "jubaohui", getMyInvestmentsList, new GsonSoaHttpResponseHandler(requestCode, method, FxFdMyInvestmentVo.class, false));
    }

    /**
     * The payload is the GetJbhLoginUrl argument, whatever its parameter name; the reply is parsed
     * into JbhLoginVo.
     */
    public static void getJbhLoginUrl(Context context, int requestCode, String method, GetJbhLoginUrl getMyInvestmentsList) {
        executeRequest(context, "jubaohui", getMyInvestmentsList, new GsonSoaHttpResponseHandler(requestCode, method, JbhLoginVo.class, false));
    }

    /**
     * UserAuthVo is also the result type of the two status checks below, so callers tell these
     * replies apart by requestCode and method.
     */
    public static void checkUserAuth(Context context, int requestCode, String method, CheckUserAuth checkUserAuth) {
        executeRequest(context, "jubaohui", checkUserAuth, new GsonSoaHttpResponseHandler(requestCode, method, UserAuthVo.class, false));
    }

    /**
     * 获取聚宝汇交易记录
     */
    public static void getJbhRecord(Context context, int requestCode, String method, GetMyTransJournalList getMyTransJournalList) {
        // The reply is parsed into GetRecordVo.
        executeRequest(context, "jubaohui", getMyTransJournalList, new GsonSoaHttpResponseHandler(requestCode, method, GetRecordVo.class, false));
    }

    public static void getInvestDetail(Context context, int requestCode, String method, GetInvestDetail getInvestDetail) {
        // The detail is parsed with the generic Type from InvestDetailToken.
        executeRequest(context, "jubaohui", getInvestDetail, new GsonSoaHttpResponseHandler(requestCode, method, new InvestDetailToken().getType(), false));
    }

    public static void getAgreements(Context context, int requestCode, String method, GetAgreements getAgreements) {
        // The agreements are parsed with the generic Type from PictureInfoListToken.
        executeRequest(context, "jubaohui", getAgreements, new GsonSoaHttpResponseHandler(requestCode, method, new PictureInfoListToken().getType(), false));
    }

    public static void getCardInfo(Context context, int requestCode, String method, GetCardInfo getCardInfo) {
        // The reply is parsed into the uikit PictureInfo class, not the FxFdPictureInfo used by
        // getNoticeInfo.
        executeRequest(context, "jubaohui", getCardInfo, new GsonSoaHttpResponseHandler(requestCode, method, PictureInfo.class, false));
    }

    public static void withdrawCash(Context context, int requestCode, String method, WithdrawCash withdrawCash) {
        // The reply is parsed into FxFdWithDrawCashVo.
        executeRequest(context, "jubaohui", withdrawCash, new GsonSoaHttpResponseHandler(requestCode, method, FxFdWithDrawCashVo.class, false));
    }

    public static void getMyCouponList(Context context, int requestCode, String method, GetMyCouponList getMyCouponList) {
        // Coupon list replies use CouponResponseToken, while queryCoupon uses
        // CouponResponseTokenTwo, so the two parse into different types.
        executeRequest(context, "jubaohui", getMyCouponList, new GsonSoaHttpResponseHandler(requestCode, method, new CouponResponseToken().getType(), false));
    }

    public static void queryCoupon(Context context, int requestCode, String method, QueryCoupon queryCoupon) {
        // The generic Type comes from CouponResponseTokenTwo.
        executeRequest(context, "jubaohui", queryCoupon, new GsonSoaHttpResponseHandler(requestCode, method, new CouponResponseTokenTwo().getType(), false));
    }

    public static void getProductDetail(Context context, int requestCode, String method, GetProductDetail getProductDetail) {
        // The request type is GetProductDetail, but the reply is parsed into GetProdDetail.
        executeRequest(context, "jubaohui", getProductDetail, new GsonSoaHttpResponseHandler(requestCode, method, GetProdDetail.class, false));
    }

    public static void getMyAssetSummary(Context context, int requestCode, String method, GetMyAssetSummary getMyAssetSummary) {
        // The reply is parsed into FxFdAssetVo.
        executeRequest(context, "jubaohui", getMyAssetSummary, new GsonSoaHttpResponseHandler(requestCode, method, FxFdAssetVo.class, false));
    }

    public static void getProductList(Context context, int requestCode, String method, GetProductList getProductList) {
        // Products are parsed with the generic Type from FxFdPictureInfoListToken.
        executeRequest(context, "jubaohui", getProductList, new GsonSoaHttpResponseHandler(requestCode, method, new FxFdPictureInfoListToken().getType(), false));
    }

    public static void investConfirmDetail(Context context, int requestCode, String method, GetInvestConfirmDetail getInvestConfirmDetail) {
        // The confirmation page is parsed into PayComPageVo.
        executeRequest(context, "jubaohui", getInvestConfirmDetail, new GsonSoaHttpResponseHandler(requestCode, method, PayComPageVo.class, false));
    }

    public static void requestPay(Context context, int requestCode, String method, Invest invest) {
        // This is the only handler here given a second class via setErrorClazz; FxFdChargeVo is
        // also the success type of getChargeUrl and getAvaliableCash.
        executeRequest(context, "jubaohui", invest, new GsonSoaHttpResponseHandler(requestCode, method, PayInvestVo.class, false).setErrorClazz(FxFdChargeVo.class));
    }

    public static void findBankCardList(Context context, int requestCode, String method, FindBankCardList findBankCardList) {
        // The reply is parsed into BankCard, the same type as the bank-name lookup below.
        executeRequest(context, "jubaohui", findBankCardList, new GsonSoaHttpResponseHandler(requestCode, method, BankCard.class, false));
    }

    public static void findBankNameByAccountNum(Context context, int requestCode, String method, FindBankNameByAccountNum findBankNameByAccountNum) {
        // The reply is parsed into BankCard.
        executeRequest(context, "jubaohui", findBankNameByAccountNum, new GsonSoaHttpResponseHandler(requestCode, method, BankCard.class, false));
    }
    public static void bindBankCard(Context context, int requestCode, String method, BindBankCard bindBankCard) {
        // FxFdBindCardVo is shared with unbindBankCard.
        executeRequest(context, "jubaohui", bindBankCard, new GsonSoaHttpResponseHandler(requestCode, method, FxFdBindCardVo.class, false));
    }

    public static void getPersonalSummary(Context context, int requestCode, String method, GetPersonalSummary getPersonalSummary) {
        // The reply is parsed into PersonSummaryVo.
        executeRequest(context, "jubaohui", getPersonalSummary, new GsonSoaHttpResponseHandler(requestCode, method, PersonSummaryVo.class, false));
    }
    public static void checkLogintSatusAndBankCardStatus(Context context, int requestCode, String method, CheckLoginStatusAndBankCardStatus checkLoginStatusAndBankCardStatus) {
        // The reply is parsed into UserAuthVo, the same as checkUserAuth.
        executeRequest(context, "jubaohui", checkLoginStatusAndBankCardStatus, new GsonSoaHttpResponseHandler(requestCode, method, UserAuthVo.class, false));
    }
    public static void checkIsBindingBankCard(Context context, int requestCode, String method, CheckIsBindingBankCard checkIsBindingBankCard) {
        // The reply is parsed into UserAuthVo, the same as checkUserAuth.
        executeRequest(context, "jubaohui", checkIsBindingBankCard, new GsonSoaHttpResponseHandler(requestCode, method, UserAuthVo.class, false));
    }

    public static void getChargeUrl(Context context, int requestCode, String method, GetChargeUrl getChargeUrl) {
        // The reply is parsed into FxFdChargeVo.
        executeRequest(context, "jubaohui", getChargeUrl, new GsonSoaHttpResponseHandler(requestCode, method, FxFdChargeVo.class, false));
    }

    public static void getAvaliableCash(Context context, int requestCode, String method, GetAvaliableCash getAvaliableCash) {
        // The reply is parsed into FxFdChargeVo, the same type as getChargeUrl.
        executeRequest(context, "jubaohui", getAvaliableCash, new GsonSoaHttpResponseHandler(requestCode, method, FxFdChargeVo.class, false));
    }
    public static void findUserProtocolList(Context context, int requestCode, String method, FindUserProtocolList findUserProtocolList) {
        // The reply is parsed into FxFdUserProtcolVo.
        executeRequest(context, "jubaohui", findUserProtocolList, new GsonSoaHttpResponseHandler(requestCode, method, FxFdUserProtcolVo.class, false));
    }

    public static void getNoticeInfo(Context context, int requestCode, String method, GetNoticeInfo getNoticeInfo) {
        // The reply is parsed into FxFdPictureInfo.
        executeRequest(context, "jubaohui", getNoticeInfo, new GsonSoaHttpResponseHandler(requestCode, method, FxFdPictureInfo.class, false));
    }

    public static void getInviteRecords(Context context, int requestCode, String method, GetInviteRecords getInviteRecords) {
        // The reply is parsed into FxFdInviteList.
        executeRequest(context, "jubaohui", getInviteRecords, new GsonSoaHttpResponseHandler(requestCode, method, FxFdInviteList.class, false));
    }

    public static void getRewardState(Context context, int requestCode, String method, GetRewardState getRewardState) {
        // The reply is parsed with the generic Type from FxFdPictureInfoArrayToken.
        executeRequest(context, "jubaohui", getRewardState, new GsonSoaHttpResponseHandler(requestCode, method, new FxFdPictureInfoArrayToken().getType(), false));
    }

    public static void getRewardList(Context context, int requestCode, String method, GetRewardList getRewardList) {
        // The reply is parsed into FxFdRewardList.
        executeRequest(context, "jubaohui", getRewardList, new GsonSoaHttpResponseHandler(requestCode, method, FxFdRewardList.class, false));
    }

    public static void unbindBankCard(Context context, int requestCode, String method, UnbindBankCard unbindBankCard) {
        // This is the only handler in this file with setIsCallSuperRefreshUI(false); the result
        // type matches bindBankCard.
        executeRequest(context, "jubaohui", unbindBankCard, new GsonSoaHttpResponseHandler(requestCode, method, FxFdBindCardVo.class, false).setIsCallSuperRefreshUI(false));
    }
}
