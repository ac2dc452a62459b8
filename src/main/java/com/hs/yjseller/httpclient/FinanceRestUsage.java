/*
 * Static helpers that build finance request payloads and hand them to the post or executeRequest
 * methods inherited from BaseV2RestUsage, each with a fixed relative path. The payloads cover the
 * finance index, bill lists, withdrawal lists, withdrawal pre-check and apply, minimum amount,
 * bill list config and income. The older overloads take an object the caller has already built and
 * a CustomResponseHandler, and pass both straight to post. The newer ones take a requestCode and
 * requestTag, fill an entity themselves, and wrap the expected result type in a
 * GsonHttpResponseHandler, often with show-loading switched off. Several overloads pass -1 as
 * date_type so that no date filter is set, and some read the current user's wid or shop_id from
 * GlobalHolder at call time.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.hs.yjseller.entities.Bill;
import com.hs.yjseller.entities.BillConfig;
import com.hs.yjseller.entities.BillDeleteObject;
import com.hs.yjseller.entities.FinanceIncomeObject;
import com.hs.yjseller.entities.FinanceIndexObject;
import com.hs.yjseller.entities.FlowWithdrawal;
import com.hs.yjseller.entities.GetArticeObject;
import com.hs.yjseller.entities.ListBillObject;
import com.hs.yjseller.entities.ListWithdrawalObject;
import com.hs.yjseller.entities.PreWithdrawalsParam;
import com.hs.yjseller.entities.PreWithdrawalsResponse;
import com.hs.yjseller.entities.WithdrawMinMoneyResponse;
import com.hs.yjseller.entities.WithdrawResponse;
import com.hs.yjseller.entities.resp.FinanceIncomeResp;
import com.hs.yjseller.entities.resp.FinanceResp;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.utils.Util;

public class FinanceRestUsage extends BaseV2RestUsage {

	/**
	 * Relative paths given to post or executeRequest; the /v2 paths are separate endpoints from
	 * the unversioned ones, e.g. index uses /finance/index while indexV2 uses /v2/finance/index.
	 */
	private static final String FINANCE_INDEX_RELATIVE_URL = "/finance/index";
	private static final String FINANCE_BILL_LIST_RELATIVE_URL = "/finance/billLists";
	private static final String FINANCE_BILL_LIST_CONFIG_URL = "/finance/billListConfig";
	private static final String FINANCE_WITHDRAWAL_LIST_RELATIVE_URL = "/finance/withdrawalsLists";
	private static final String FINANCE_GET_ARTICLE_RELATIVE_URL = "/info/getarticle";
	private static final String FINANCE_BILL_DELETE_RELATIVE_URL = "/finance/billlistsDelete";
	private static final String FINANCE_MINMONEY_RELATIVE_URL = "/finance/minmoney";
	private static final String V2_PRE_WITHDRAWALS_RELATIVE_URL = "/v2/finance/prewwithdrawals";
	private static final String V2_WITHDRAWALS_APPLY_RELATIVE_URL = "/v2/finance/withdrawalsapply";
	private static final String FINANCE_INCOME = "/v2/finance/income";
	private static final String FINANCE_INDEX_RELATIVE_URL2 = "/v2/finance/index";
	private static final String V2_FINANCE_WITHDRAWALS_RELATIVE_URL = "/v2/finance/withdrawals";

	/**
	 * Callback style: the caller's object is sent unchanged to the unversioned index path, and the
	 * result reaches the given handler.
	 */
	public static void index(Context context, FinanceIndexObject obj,
			CustomResponseHandler responseHandler) {
		post(context, FINANCE_INDEX_RELATIVE_URL, obj, responseHandler);
	}

    /**
     * Same as the callback index above, but aimed at the /v2 index path.
     */
    public static void indexV2(Context context, FinanceIndexObject obj, CustomResponseHandler responseHandler) {
        post(context, FINANCE_INDEX_RELATIVE_URL2, obj, responseHandler);
    }

	/**
	 * The pn argument fills the payload's wid field; the reply is parsed into FinanceResp, with
	 * false passed as the handler's extra flag.
	 */
	public static void index(int requestCode, String requestTag, Context context, String pn) {
        FinanceIndexObject obj = new FinanceIndexObject();
        obj.setWid(pn);
        executeRequest(context, FINANCE_INDEX_RELATIVE_URL, obj, new GsonHttpResponseHandler(requestCode, requestTag, FinanceResp.class,false));
    }

    /**
     * Delegates with a null time, which leaves the five-argument overload to choose the pn value.
     */
    public static void indexV2(int requestCode, String requestTag, Context context, String pn) {
        indexV2(requestCode,requestTag,context, pn, null);
    }

    public static void indexV2(int requestCode, String requestTag, Context context, String pn, String time) {
        FinanceIndexObject obj = new FinanceIndexObject();
        obj.setWid(pn);
        // The time value is sent in the pn field; when Util.isEmpty reports it empty, pn is sent
        // as "0" instead, so both branches fill pn.
        if(!Util.isEmpty(time)){
            obj.setPn(time);
        }else{
            obj.setPn("0");
        }
        executeRequest(context, FINANCE_INDEX_RELATIVE_URL2, obj, new GsonHttpResponseHandler(requestCode, requestTag, FinanceResp.class,false));
    }

    /**
     * Callback style: posts the caller's ListBillObject as-is to the bill list path.
     */
    public static void listBills(Context context, ListBillObject obj,
			CustomResponseHandler responseHandler) {
		post(context, FINANCE_BILL_LIST_RELATIVE_URL, obj, responseHandler);
	}

	/**
	 * Callback style: posts the caller's ListWithdrawalObject to the withdrawal list path, not the
	 * /v2 withdrawals path.
	 */
	public static void withdrawal(Context context, ListWithdrawalObject obj,
			CustomResponseHandler responseHandler) {
		post(context, FINANCE_WITHDRAWAL_LIST_RELATIVE_URL, obj, responseHandler);
	}

	/**
	 * Callback style: posts the article request to the /info path, not a /finance one.
	 */
	public static void get_article(Context context, GetArticeObject obj,
			CustomResponseHandler responseHandler) {
		post(context, FINANCE_GET_ARTICLE_RELATIVE_URL, obj, responseHandler);
	}

	/**
	 * Callback style: posts the caller's BillDeleteObject as-is to the bill delete path.
	 */
	public static void delete_bill(Context context, BillDeleteObject obj,
			CustomResponseHandler responseHandler) {
		post(context, FINANCE_BILL_DELETE_RELATIVE_URL, obj, responseHandler);
	}

	/**
	 * 账单信息
	 *page_num---页码
	 *status --- 账单状态
	 **/
	public static void financeBillListByStatus(int requestCode, String requestTag, Context context, String status, int page_num) {
		// Passing -1 fails the date_type >= 0 test in the six-argument overload, so this call
		// sends no date filter.
		financeBillListByStatus(requestCode, requestTag, context, status, page_num, -1);
	}

	/**
	 * 账单信息
	 *page_num---页码
	 *date_type --- 仅在不小于0时发送
	 *status --- 账单状态
	 **/
	public static void financeBillListByStatus(int requestCode, String requestTag, Context context, String status, int page_num,int date_type) {
		// page_num is turned into a string by concatenation, e.g. page 3 becomes "3"; the status
		// string is set as given.
		Bill params = new Bill();
		params.setStatus(status);
		params.setPage_num(page_num+"");
		if (date_type>=0)
			params.setDate_type(String.valueOf(date_type));
		// The generic Type captured by BillResponseToken tells Gson how to parse the list; each
		// bill-list variant here uses a different token class, so each caller gets its own parsed
		// type.
		executeRequest(context, FINANCE_BILL_LIST_RELATIVE_URL, params, new GsonHttpResponseHandler(requestCode, requestTag, new BillResponseToken().getType()).setShowLoading(false));
	}

	/**
	 * 账单信息
	 *page_num---页码
	 *bill_type --- 账单类型
	 **/
	public static void financeBillListByType(int requestCode, String requestTag, Context context, String billType, int pageNum, int date_type) {
		// Filters by bill type instead of status and parses with BillResponseTokenTwo; the page
		// and date rules match the status variant.
		Bill params = new Bill();
		params.setBill_type(billType);
		params.setPage_num(pageNum+"");
		if (date_type>=0)
			params.setDate_type(String.valueOf(date_type));
		executeRequest(context, FINANCE_BILL_LIST_RELATIVE_URL, params, new GsonHttpResponseHandler(requestCode, requestTag, new BillResponseTokenTwo().getType()).setShowLoading(false));
	}

	/**
	 * 账单信息
	 *page_num---页码
	 *bill_type --- 账单类型
	 **/
	public static void financeBillListByType(int requestCode, String requestTag, Context context, String billType, int page_num) {
		// Delegates with -1, so no date_type is sent.
		financeBillListByType(requestCode, requestTag, context, billType, page_num, -1);
	}

	/**
	 * 账单信息
	 *page_num---页码
	 *bill_type --- 账单类型
	 **/
	public static void financeBillList(int requestCode, String requestTag, Context context, int type,int date_type, int billType, int page_num) {
		// Sends both the int type and bill_type, the latter converted to a string, e.g. 2 becomes
		// "2"; the reply is parsed with BillResponseTokenThree.
		Bill params = new Bill();
		params.setType(type);
		params.setBill_type(billType+"");
		if (date_type>=0)
			params.setDate_type(String.valueOf(date_type));
		params.setPage_num(page_num+"");
		executeRequest(context, FINANCE_BILL_LIST_RELATIVE_URL, params, new GsonHttpResponseHandler(requestCode, requestTag, new BillResponseTokenThree().getType()).setShowLoading(false));
	}

	/**
	 *page_num---页码
	 * */
	public static void financeAllBill(int requestCode, String requestTag, Context context, int page_num, int date_type) {
		// Sets no status or type, only the page and an optional date, and parses with
		// BillResponseTokenFour.
		Bill params = new Bill();
		params.setPage_num(page_num+"");
		if (date_type>=0)
			params.setDate_type(String.valueOf(date_type));
		executeRequest(context, FINANCE_BILL_LIST_RELATIVE_URL, params, new GsonHttpResponseHandler(requestCode, requestTag, new BillResponseTokenFour().getType()).setShowLoading(false));
	}

	/**
	 *page_num---页码
	 * */
	public static void financeAllBill(int requestCode, String requestTag, Context context, int page_num) {
		// Delegates with -1, so no date_type is sent.
		financeAllBill(requestCode, requestTag, context, page_num, -1);
	}

	/**
	 * 删除账单
	 *order_no---订单号
	 *refund_no---售后单号
	 **/
	public static void deleteBill(int requestCode, String requestTag, Context context, String orderNo,String refundNo) {
		// Both numbers are set as given, with no check that either one is present; the reply is
		// parsed as a plain String.
		Bill params = new Bill();
		params.setOrder_no(orderNo);
		params.setRefund_no(refundNo);
		executeRequest(context, FINANCE_BILL_DELETE_RELATIVE_URL, params, new GsonHttpResponseHandler(requestCode, requestTag, String.class).setShowLoading(false));
	}

	/**
	 * 提现列表
	 *page_num---页码
	 **/
	public static void financeWithdrawalList(int requestCode, String requestTag, Context context, int page_num) {
		// Delegates with -1, so no date_type is sent.
		financeWithdrawalList(requestCode,requestTag,context,page_num,-1);
	}
	/**
	 * Uses a FlowWithdrawal payload with the same page-to-string and non-negative date_type rules
	 * as the bill lists.
	 */
	public static void financeWithdrawalList(int requestCode, String requestTag, Context context, int page_num,int date_type) {
		FlowWithdrawal params = new FlowWithdrawal();
		params.setPage_num(page_num+"");
		if (date_type>=0)
			params.setDate_type(String.valueOf(date_type));
		executeRequest(context, FINANCE_WITHDRAWAL_LIST_RELATIVE_URL, params, new GsonHttpResponseHandler(requestCode, requestTag, new FlowWithdrawalResponseToken().getType()).setShowLoading(false));
	}
	/**
	 * Reads wid from GlobalHolder's current user, so getUser() must return a user or dereferencing
	 * wid fails; this is the one handler in this file with setIsCallSuperRefreshUI(false).
	 */
	public static void preWithdrawals(int requestCode, String requestTag, Context context,String type,String amount){
		PreWithdrawalsParam params = new PreWithdrawalsParam();
		params.setWid(GlobalHolder.getHolder().getUser().wid);
		params.setType(type);
		params.setAmount(amount);// 提现金额
		executeRequest(context, V2_PRE_WITHDRAWALS_RELATIVE_URL, params, new GsonHttpResponseHandler(requestCode, requestTag, PreWithdrawalsResponse.class).setShowLoading(false).setIsCallSuperRefreshUI(false));
	}

	/**
	 * Sends the same wid, type and amount as the pre-check plus the payment password, to the apply
	 * path, and parses the reply as WithdrawResponse.
	 */
	public static void withdrawalsApply(int requestCode, String requestTag, Context context,String type,String amount,String payment_password){
		PreWithdrawalsParam params = new PreWithdrawalsParam();
		params.setWid(GlobalHolder.getHolder().getUser().wid);
		params.setType(type);
		params.setAmount(amount);// 提现金额
		params.setPayment_password(payment_password);// 支付密码
		executeRequest(context, V2_WITHDRAWALS_APPLY_RELATIVE_URL, params, new GsonHttpResponseHandler(requestCode, requestTag, WithdrawResponse.class).setShowLoading(false));
	}

	/**
	 * Sends a freshly built PreWithdrawalsParam with no fields set.
	 */
	public static void financeMinMoney(int requestCode, String requestTag, Context context){
		PreWithdrawalsParam params = new PreWithdrawalsParam();
		executeRequest(context, FINANCE_MINMONEY_RELATIVE_URL, params, new GsonHttpResponseHandler(requestCode, requestTag, WithdrawMinMoneyResponse.class).setShowLoading(false));
	}


	/**
	 * Unlike the other request-code methods, billType comes before context here; show-loading is
	 * left at the handler's default.
	 */
	public static void getBillListConfig(int requestCode, String requestTag, String billType, Context context) {
        Bill bill = new Bill();
        bill.setBill_type(billType);
		executeRequest(context, FINANCE_BILL_LIST_CONFIG_URL, bill, new GsonHttpResponseHandler(requestCode, requestTag, BillConfig.class));
	}


	/**获取收益
	 * */
	public static void getFinanceIncome(int requestCode, String requestTag,   Context context) {
		// Reads both wid and shop_id from GlobalHolder's current user, so a user must be held
		// before this call.
		FinanceIncomeObject param = new FinanceIncomeObject();
		param.setWid(GlobalHolder.getHolder().getUser().wid);
		param.setShopId(GlobalHolder.getHolder().getUser().shop_id);
		executeRequest(context, FINANCE_INCOME, param, new GsonHttpResponseHandler(requestCode, requestTag, FinanceIncomeResp.class,false));
	}
}
