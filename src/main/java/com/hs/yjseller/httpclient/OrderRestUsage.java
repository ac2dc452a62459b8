/*
 * Builds and sends the order, refund, payment and complaint requests for both the shop-side and
 * buyer-side screens. Each static method fills a request entity such as OrderInfo, RefundInfo,
 * CartShopOrder or PayOrderParam from its arguments, adds any fixed field values, and passes the
 * entity, a relative path constant and a GsonHttpResponseHandler to the inherited executeRequest.
 * There are two calling styles: the caller either supplies a ready handler, or passes a requestID
 * and TAG so the method builds a handler that names the response type. The only shared state is
 * the signed-in user read from GlobalHolder, for its shop_id or wid. No method here depends on
 * another having been called first.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.hs.yjseller.entities.AddressInfo;
import com.hs.yjseller.entities.BaseEntities;
import com.hs.yjseller.entities.CartShopOrder;
import com.hs.yjseller.entities.ComplaintAttr;
import com.hs.yjseller.entities.ComplaintSeller;
import com.hs.yjseller.entities.ContactInfo;
import com.hs.yjseller.entities.OrderIdentityInfoParam;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.entities.OrderInfoParam;
import com.hs.yjseller.entities.OrderSuperNew;
import com.hs.yjseller.entities.PayMethodResponse;
import com.hs.yjseller.entities.PayOrder;
import com.hs.yjseller.entities.PayOrderParam;
import com.hs.yjseller.entities.PaymentListParam;
import com.hs.yjseller.entities.PaymentOrdersResponse;
import com.hs.yjseller.entities.RefundInfo;
import com.hs.yjseller.entities.ShopCommission;
import com.hs.yjseller.entities.resp.OrdersStatisticsResp;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Has only static members and no instance state. Every request method returns void, so a result
 * reaches the caller only through the response handler, keyed by the requestID and TAG where the
 * method builds that handler itself.
 */
public class OrderRestUsage extends BaseV2RestUsage {

	/**
	 * Relative paths handed to executeRequest. Several are shared: ORDERS_LISTS serves
	 * searchUserOrderList and every searchOrderList, and ORDERS_REFUNDLISTS serves both
	 * searchOrderRefundLists. Shared methods differ only in the fields they fill and the response
	 * type they parse, so changing a shared path moves all of them at once.
	 */
	private static final String ORDERS_LISTS_RELATIVE_URL = "/mxdOrders/lists"; // 订单列表
	private static final String ORDERS_REFUNDLISTS_RELATIVE_URL = "/orders/refundLists"; // 退款单列表
	private static final String ORDERS_CLOSE_RELATIVE_URL = "/orders/close";// 取消订单
	private static final String ORDERS_DELETE_RELATIVE_URL = "/orders/delete";// 删除订单
	/**
	 * Shared by confirmOrderRefund and confirmRefund; the second one also sends a refund number.
	 */
	private static final String ORDERS_CONFIRMREFUND_RELATIVE_URL = "/orders/confirmRefund";// 确认退款
	private static final String ORDERS_AGREEREFUND_RELATIVE_URL = "/orders/agreeRefund"; // 同意仅退款
	private static final String ORDERS_REFUSEREFUND_RELATIVE_URL = "/orders/refuseRefund";// 拒绝退款
	private static final String ORDERS_EDITWITHOUTDELIVERY_RELATIVE_URL = "/orders/editWithoutDelivery";// 退货不需要退货
	private static final String ORDERS_REMIND_REFUND_DELIVERY_RELATIVE_URL = "/orders/remindRefundDelivery";// 提醒买家退货
	private static final String ORDERS_CHECK_CONTACT_RELATIVE_URL = "/orders/checkContact";// 检查联系人是否可以虚拟发货
	private static final String ORDERS_EDITFREIGHT_RELATIVE_URL = "/orders/editFreight";// 修改订单运费
	private static final String ORDERS_EDIT_ADDRESS_RELATIVE_URL = "/orders/editAddress";// 修改地址
	private static final String ORDERS_DELIVERY_RELATIVE_URL = "/orders/delivery"; // 发货
	/**
	 * Shared by detail and detailRefund. Both parse an OrderInfo, and a refund lookup is told
	 * apart only by its extra refund_no field.
	 */
	private static final String ORDERS_DETAIL_RELATIVE_URL = "/mxdOrders/detail"; // 订单详情
	private static final String ORDERS_DELETE_REFUND_RELATIVE_URL = "/orders/deleteRefund";// 删除订单退货单

	private static final String ORDERS_WPFREIGHT_RELATIVE_URL = "/order/wpFreight";// 计算分销单运费
	/**
	 * One of four paths with a /v2 prefix. The other three are the complaint-type and
	 * refund-update paths near the end of this list; all other paths carry no version segment.
	 */
	private static final String ORDERS_BUYER_ADD_RELATIVE_URL = "/v2/order/add";
	private static final String ORDERS_BUYER_LIST_RELATIVE_URL = "/order/list"; // buyer order list
	private static final String ORDERS_BUYER_LIST_MD_CUSTOMER_URL = "/order/buyerLists";// buyer order md customer list
	/**
	 * Shared by orderBuyerDetail and orderBuyerRefundDetail in the same way that ORDERS_DETAIL is
	 * shared on the shop side.
	 */
	private static final String ORDERS_BUYER_DETAIL_RELATIVE_URL = "/order/detail"; // buyer order detail
	private static final String ORDERS_BUYER_REFUND_RELATIVE_URL = "/order/refund";// buyer order refund
	private static final String ORDERS_BUYER_REFUND_DELIVERY_RELATIVE_URL = "/order/refundDelivery"; // buyer order refund delivery
	private static final String ORDERS_BUYER_CANCEL_REFUND_RELATIVE_URL = "/order/cancelRefund";// buyer order cancel refund
	private static final String ORDERS_BUYER_REFUND_WITHOUT_DELIVERY_RELATIVE_URL = "/order/refundWithoutDelivery";// 无需退货
	private static final String ORDERS_BUYER_DELETE_REFUND_RELATIVE_URL = "/order/deleteRefund";// 删除退货单(买家)

	private static final String ORDERS_BUYER_CANCEL_RELATIVE_URL = "/order/cancel"; // buyer order cancel
	private static final String ORDERS_BUYER_CONFIRM_RECEIPT_RELATIVE_URL = "/order/confirmReceipt"; // buyer order confirm receipt
	private static final String ORDERS_BUYER_DELETE_RELATIVE_URL = "/order/delete"; // buyer order delete
	private static final String ORDERS_BUYER_PAYMENT_LISTS_RELATIVE_URL = "/order/paymentLists";// buyer payment list
	private static final String ORDERS_BUYER_PAYMENT_ORDER_LIST_RELATIVE_URL = "/order/paymentOrderList";// buyer payment order list

	private static final String ORDERS_BUYER_EXTEND_RECEIPT_RELATIVE_URL = "/order/extendReceipt";// buyer order extend receipt
	private static final String ORDERS_BUYER_REMIND_DELIVERY_RELATIVE_URL = "/order/remindDelivery";// buyer order remind delivery
	private static final String ORDERS_BUYER_CHECK_REFUND_PERMISSION_RELATIVE_URL = "/order/checkRefundPermission";// order buyer check refund permission
	private static final String ORDERS_STATISTICS_RELATIVE_URL = "/order/statistics"; // 统计
	private static final String ORDERS_PAY_SMS_RELATIVE_URL = "/order/paySms"; // 发送验证码
	/**
	 * Shared by orderWeChatAliPay and orderBankPay. The first parses the reply as a PayOrder and
	 * the second as a plain String, so a change to the reply format affects the two methods
	 * differently.
	 */
	private static final String ORDERS_PAY_RELATIVE_URL = "/order/pay"; // 生成订单支付信息

	private static final String ORDERS_BUYER_SURE_PAY_RELATIVE_URL = "/order/surePay"; // 确认支付
	private static final String ORDERS_COMMISSION_INFO_RELATIVE_URL = "/orders/getCommission"; // 查询分佣金额

	private static final String ORDERS_UPDATE_ORDER_IDENTITY_INFO_RELATIVE_URL = "/order/updateOrderIdentityInfo";// 上传订单身份信息
	private static final String COMPLAINT_SELLER_TYPE_LIST = "/v2/order/complaintSellerTypeList";// 投诉原因列表
	private static final String UPDATE_REFUND_INFO = "/v2/order/updateRefundInfo";
	private static final String UPDATE_REFUND = "/v2/order/updateRefund";
	/**
	 * Sits under /goods rather than an order path, yet it is called from querySuperNewGroupInfo in
	 * this class.
	 */
	private static final String QUERY_SUPER_NEW_GROUP_INFO = "/goods/querySuperNewGroupInfo";

	public static final String ERROR_CODE_ORDER_DIALOG = "200016";
	public static final String ERROR_CODE_ORDER_ADD_CUSTOMS = "300001";
	public static final String HAS_ORDER_CODE = "300009";

	/**
	 * Lists orders filtered by the user, yunjie and wechat ids given by the caller. Page size is
	 * fixed at "4" and pageNum is passed through as a string.
	 */
	public static void searchUserOrderList(int requestID, String TAG, Context context, String userID, String yunjieID, String wechatId, String pageNum) {
		OrderInfoParam reqPamras = new OrderInfoParam();
		// The shop id is read from the signed-in user only when one exists. With no user the
		// request goes out with shop_id unset instead of failing here.
		if (GlobalHolder.getHolder().getUser() != null) {
			reqPamras.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
		}

		reqPamras.setUser_id(userID);

		reqPamras.setYunjie_id(yunjieID);
		reqPamras.setWechat_id(wechatId);
		reqPamras.setPage_num(pageNum);
		// The page size is a literal string. Refund lists use "5" and orderBuyerSearch uses 10, so
		// changing one does not change the others.
		reqPamras.setPage_size("4");
		// The response type comes from getType() on a token object rather than a Class. The fourth
		// constructor argument, false, is the same value the other list and detail calls pass.
		executeRequest(context, ORDERS_LISTS_RELATIVE_URL, reqPamras, new GsonHttpResponseHandler(requestID, TAG,
				new OrderInfoResponseToken().getType(), false));
	}

	/**
	 * Full form of the shop order search. The int orderstatus goes into active_type and the string
	 * status goes into status. The two shorter overloads reach the server through this method.
	 */
	public static void searchOrderList(int requestID, String TAG, Context context, int orderstatus, String status, String pageNum, String searchUname,
			String searchMobile) {
		OrderInfoParam reqPamras = new OrderInfoParam();
		if (GlobalHolder.getHolder().getUser() != null) {
			// As in searchUserOrderList, shop_id is filled only when a user is signed in.
			reqPamras.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
		}
		reqPamras.setActive_type(orderstatus);
		reqPamras.setStatus(status);
		reqPamras.setPage_num(pageNum);
		reqPamras.setPage_size("4");
		reqPamras.setSearch_uname(searchUname);
		reqPamras.setSearch_mobile(searchMobile);
		// Uses the same path as searchUserOrderList but parses with a different token class, so
		// the two reply shapes can be changed separately.
		executeRequest(context, ORDERS_LISTS_RELATIVE_URL, reqPamras, new GsonHttpResponseHandler(requestID,
				TAG, new OrderInfoResponseSecondToken().getType(), false));
	}

	/**
	 * Six-argument form: orderstatus, status, pageNum, with both search terms sent as null. For
	 * example, (id, tag, ctx, 1, "2", "3") searches active_type 1, status "2", page "3".
	 */
	public static void searchOrderList(int requestID, String TAG, Context context, int orderstatus, String status, String pageNum) {
		searchOrderList(requestID, TAG, context, orderstatus, status, pageNum, null, null);
	}

	/**
	 * Seven-argument form: the fifth argument here is pageNum, not status, and status is sent as
	 * null. A caller switching between the two overloads must reorder its arguments; (id, tag,
	 * ctx, 1, "3", "Li", null) asks for page "3" filtered by name.
	 */
	public static void searchOrderList(int requestID, String TAG, Context context, int orderstatus, String pageNum, String searchUname,
			String searchMobile) {
		searchOrderList(requestID, TAG, context, orderstatus, null, pageNum, searchUname, searchMobile);
	}

	/**
	 * Refund list filtered by buyer name and mobile. It is built on an OrderInfo, takes shop_id
	 * from the signed-in user when present, and fixes the page size at "5".
	 */
	public static void searchOrderRefundLists(int requestID, String TAG, Context context, String pageNum, String searchUname, String searchMobile) {
		OrderInfo reqPamras = new OrderInfo();
		if (GlobalHolder.getHolder().getUser() != null) {
			reqPamras.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
		}
		reqPamras.setPage_num(pageNum);
		reqPamras.setPage_size("5");
		reqPamras.setSearch_uname(searchUname);
		reqPamras.setSearch_mobile(searchMobile);
		executeRequest(context, ORDERS_REFUNDLISTS_RELATIVE_URL, reqPamras, new GsonHttpResponseHandler(requestID,
				TAG, new OrderInfoResponseThirdToken().getType(), false));
	}

	/**
	 * Refund list filtered by user, yunjie and wechat ids. It is built on an OrderInfoParam rather
	 * than an OrderInfo, and its response is parsed with a fourth token class.
	 */
	public static void searchOrderRefundLists(int requestID, String TAG, Context context, int orderstatus, String pageNum, String userID,
			String yunjieID, String wechatId) {
		OrderInfoParam reqPamras = new OrderInfoParam();
		if (GlobalHolder.getHolder().getUser() != null) {
			reqPamras.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
		}
		reqPamras.setPage_num(pageNum);
		reqPamras.setPage_size("5");
		reqPamras.setUser_id(userID);
		reqPamras.setYunjie_id(yunjieID);
		reqPamras.setWechat_id(wechatId);
		executeRequest(context, ORDERS_REFUNDLISTS_RELATIVE_URL, reqPamras, new GsonHttpResponseHandler(
				requestID, TAG, new OrderInfoResponseFourthToken().getType(), false));
	}

	/**
	 * @param shopID
	 * @param orderNo
	 * @param context
	 * @param handler
	 */
	public static void closeOrder(String shopID, String orderNo, Context context, GsonHttpResponseHandler handler) {
		// The shop id comes from the caller, not from GlobalHolder, and the reply is handled
		// entirely by the caller's handler.
		OrderInfo requestParams = new OrderInfo();
		requestParams.setShop_id(shopID);
		requestParams.setOrder_no(orderNo);
		executeRequest(context, ORDERS_CLOSE_RELATIVE_URL, requestParams, handler);
	}

	/**
	 * 删除订单
	 */

	public static void delete(String shopID, String orderNo, Context context, GsonHttpResponseHandler handler) {
		// Sends the same two fields as closeOrder and differs only in the path.
		OrderInfo requestParams = new OrderInfo();
		requestParams.setShop_id(shopID);
		requestParams.setOrder_no(orderNo);
		executeRequest(context, ORDERS_DELETE_RELATIVE_URL, requestParams, handler);
	}

	/**
	 * 删除退单
	 */
	public static void deleteRefund(String shopID, String orderNo, String refundNo, Context context, GsonHttpResponseHandler handler) {
		// Identifies the refund by shop, order and refund number together.
		RefundInfo requestParams = new RefundInfo();
		requestParams.setShop_id(shopID);
		requestParams.setOrder_no(orderNo);
		requestParams.setRefund_no(refundNo);
		executeRequest(context, ORDERS_DELETE_REFUND_RELATIVE_URL, requestParams, handler);
	}

	/**
	 * 确认退款
	 */
	public static void confirmOrderRefund(String shopID, String orderNo, Context context, GsonHttpResponseHandler handler) {
		// Sends no refund number, unlike confirmRefund on the same path. Use it when only the
		// order number is at hand.
		RefundInfo requestParams = new RefundInfo();
		requestParams.setShop_id(shopID);
		requestParams.setOrder_no(orderNo);
		executeRequest(context, ORDERS_CONFIRMREFUND_RELATIVE_URL, requestParams, handler);
	}

	/**
	 * 确认退款
	 */
	public static void confirmRefund(String shopID, String orderNo, String refundNo, Context context, GsonHttpResponseHandler handler) {
		RefundInfo requestParams = new RefundInfo();
		requestParams.setShop_id(shopID);
		requestParams.setOrder_no(orderNo);
		requestParams.setRefund_no(refundNo);
		executeRequest(context, ORDERS_CONFIRMREFUND_RELATIVE_URL, requestParams, handler);
	}

	/**
	 * 同意仅退款
	 */
	public static void agreeRefund(String shopID, String orderNo, String refundNo,String address_id, Context context, GsonHttpResponseHandler handler) {
		// The address_id is sent alongside the refund identifiers. It is the only shop-side refund
		// call here that carries an address.
		RefundInfo requestParams = new RefundInfo();
		requestParams.setShop_id(shopID);
		requestParams.setOrder_no(orderNo);
		requestParams.setRefund_no(refundNo);
		requestParams.setAddress_id(address_id);
		executeRequest(context, ORDERS_AGREEREFUND_RELATIVE_URL, requestParams, handler);
	}

	/**
	 * 拒绝退款
	 */
	public static void refuseRefund(int requestID, String TAG, Context context, String shopID, String orderNo, String refundNo, String refund_type,
			String reject_reason) {
		// Builds its own handler that parses the reply as a String. refund_type and reject_reason
		// are passed through unchanged.
		RefundInfo requestParams = new RefundInfo();
		requestParams.setShop_id(shopID);
		requestParams.setOrder_no(orderNo);
		requestParams.setRefund_no(refundNo);
		requestParams.setRefund_type(refund_type);
		requestParams.setReject_reason(reject_reason);
		executeRequest(context, ORDERS_REFUSEREFUND_RELATIVE_URL, requestParams, new GsonHttpResponseHandler<String>(requestID, TAG,
				String.class));
	}

	/**
	 * 退货单退货不需要退货
	 */
	public static void editWithoutDelivery(String shopID, String orderNo, Context context, GsonHttpResponseHandler handler) {
		OrderInfo requestParams = new OrderInfo();
		requestParams.setShop_id(shopID);
		requestParams.setOrder_no(orderNo);
		// return_mode is always "1" here, whatever the caller passes. The caller controls only the
		// shop and order number.
		requestParams.setReturn_mode("1");
		executeRequest(context, ORDERS_EDITWITHOUTDELIVERY_RELATIVE_URL, requestParams, handler);
	}

	/**
	 * 提醒买家退货
	 */
	public static void remindRefundDelivery(String shopID, String refundNo, Context context, GsonHttpResponseHandler handler) {
		// Sends no order number: shop id and refund number alone are the identifiers.
		RefundInfo requestParams = new RefundInfo();
		requestParams.setShop_id(shopID);
		requestParams.setRefund_no(refundNo);
		executeRequest(context, ORDERS_REMIND_REFUND_DELIVERY_RELATIVE_URL, requestParams, handler);
	}

	/**
	 * 检查联系人是否可以虚拟发货
	 */
	public static void checkContact(int requestID, String TAG, Context context, String wp_aid) {
		// Builds a handler that parses the reply into a ContactInfo, the same class used for the
		// request, and passes false to setShowLoading.
		ContactInfo requestParams = new ContactInfo();
		requestParams.setWp_aid(wp_aid);
		executeRequest(context, ORDERS_CHECK_CONTACT_RELATIVE_URL, requestParams,
				new GsonHttpResponseHandler<ContactInfo>(requestID, TAG, ContactInfo.class).setShowLoading(false));
	}

	/**
	 * Same request as the overload above, but the caller supplies the handler and so chooses the
	 * response type.
	 */
	public static void checkContact(String wpAid, Context context, GsonHttpResponseHandler handler) {
		ContactInfo requestParams = new ContactInfo();
		requestParams.setWp_aid(wpAid);
		executeRequest(context, ORDERS_CHECK_CONTACT_RELATIVE_URL, requestParams, handler);
	}

	/**
	 * 编辑订单邮费
	 */
	public static void editFreight(int requestID, String TAG, Context context, String shop_id, String order_no, String order_freight_balance) {
		// The new freight is sent as the string given. Nothing here parses it or checks its range.
		OrderInfo requestParams = new OrderInfo();
		requestParams.setShop_id(shop_id);
		requestParams.setOrder_no(order_no);
		requestParams.setOrder_freight_balance(order_freight_balance);
		executeRequest(context, ORDERS_EDITFREIGHT_RELATIVE_URL, requestParams, new GsonHttpResponseHandler<String>(requestID, TAG,
				String.class));
	}

	/**
	 * 关联或修改订单地址
	 */
	public static void editAddress(int requestID, String TAG, Context context, String order_no, String receiver_name, String receiver_mobile,
			String receiver_province, String receiver_city, String receiver_contry, String receiver_address) {
		// Sends no shop id: the order number plus the six receiver fields form the whole request.
		// The reply is parsed as a String.
		OrderInfo requestParams = new OrderInfo();
		requestParams.setOrder_no(order_no);
		requestParams.setReceiver_name(receiver_name);
		requestParams.setReceiver_mobile(receiver_mobile);
		requestParams.setReceiver_province(receiver_province);
		requestParams.setReceiver_city(receiver_city);
		requestParams.setReceiver_contry(receiver_contry);
		requestParams.setReceiver_address(receiver_address);
		executeRequest(context, ORDERS_EDIT_ADDRESS_RELATIVE_URL, requestParams,
				new GsonHttpResponseHandler<String>(requestID, TAG, String.class).setShowLoading(false));
	}

	/**
	 * 发货接口
	 */
	public static void delivery(int requestID, String TAG, Context context, String shopID, String orderNo, String delivery_no,
			String delivery_company_name, String delivery_company_code) {
		OrderInfo requestParams = new OrderInfo();
		requestParams.setShop_id(shopID);
		requestParams.setOrder_no(orderNo);
		// The tracking number goes into order_delivery_no. The buyer's return shipment in
		// orderBuyerRefundDelivery uses setDelivery_no on a RefundInfo instead.
		requestParams.setOrder_delivery_no(delivery_no);
		requestParams.setDelivery_company_name(delivery_company_name);
		requestParams.setDelivery_company_code(delivery_company_code);
		executeRequest(context, ORDERS_DELIVERY_RELATIVE_URL, requestParams, new GsonHttpResponseHandler<OrderInfo>(requestID, TAG,
				OrderInfo.class).setShowLoading(false));
	}

	/**
	 * 获取订单详情的接口方法
	 * 
	 * @param requestID
	 * @param TAG
	 * @param context
	 * @param orderNo
	 */
	public static void detail(int requestID, String TAG, Context context, String orderNo) {
		// Only the order number is sent. The shop is not taken from GlobalHolder here.
		OrderInfo requestParams = new OrderInfo();
		requestParams.setOrder_no(orderNo);
		executeRequest(context, ORDERS_DETAIL_RELATIVE_URL, requestParams,
				new GsonHttpResponseHandler<OrderInfo>(requestID, TAG, OrderInfo.class, false));
	}

	/**
	 * 获取退款详情的接口方法
	 * 
	 * @param requestID
	 * @param TAG
	 * @param context
	 * @param orderNo
	 * @param refundNo
	 */
	public static void detailRefund(int requestID, String TAG, Context context, String orderNo, String refundNo) {
		// Builds a RefundInfo but parses the reply as an OrderInfo, the same type detail uses.
		RefundInfo requestParams = new RefundInfo();
		requestParams.setOrder_no(orderNo);
		requestParams.setRefund_no(refundNo);
		executeRequest(context, ORDERS_DETAIL_RELATIVE_URL, requestParams,
				new GsonHttpResponseHandler<OrderInfo>(requestID, TAG, OrderInfo.class, false));
	}

	/**
	 * Buyer order list. wid is read from GlobalHolder without a null check, so a signed-in user is
	 * a precondition: with none, getUser().wid throws a NullPointerException before any request is
	 * sent.
	 */
	public static void orderBuyerList(int requestID, String TAG, Context context, String status, String pageNum) {
		OrderInfo requestParams = new OrderInfo();
		requestParams.setWid(GlobalHolder.getHolder().getUser().wid);
		requestParams.setStatus(status);
		requestParams.setPage_num(pageNum);
		// from_where is always "1" in the buyer list calls. No page size is sent, unlike the
		// shop-side searches.
		requestParams.setFrom_where("1");
		executeRequest(context, ORDERS_BUYER_LIST_RELATIVE_URL, requestParams, new GsonHttpResponseHandler(
				requestID, TAG, new OrderInfoResponseFifthToken().getType(), false));
	}

	/**
	 * Same as the shorter overload, plus order_group_type and order_biz_type. It parses with its
	 * own token class even though the path is the same.
	 */
	public static void orderBuyerList(int requestID, String TAG, Context context, String status, String pageNum, String orderGroupType,
			String orderBizType) {
		OrderInfo requestParams = new OrderInfo();
		requestParams.setWid(GlobalHolder.getHolder().getUser().wid);
		requestParams.setStatus(status);
		requestParams.setPage_num(pageNum);
		requestParams.setFrom_where("1");
		requestParams.setOrder_group_type(orderGroupType);
		requestParams.setOrder_biz_type(orderBizType);
		executeRequest(context, ORDERS_BUYER_LIST_RELATIVE_URL, requestParams, new GsonHttpResponseHandler(
				requestID, TAG, new OrderInfoResponseSixthToken().getType(), false));
	}

	/**
	 * Posts to the buyerLists path instead of the plain buyer list. Example: status "1" with
	 * customerStatus "3" sends status "3"; when Util.isEmpty reports customerStatus empty, status
	 * stays "1".
	 */
	public static void orderBuyerListMDCus(int requestID, String TAG, Context context, String status, String pageNum, String orderGroupType,
			String orderBizType, String customerStatus) {
		OrderInfo requestParams = new OrderInfo();
		requestParams.setWid(GlobalHolder.getHolder().getUser().wid);
		requestParams.setStatus(status);
		requestParams.setPage_num(pageNum);
		requestParams.setFrom_where("1");
		requestParams.setOrder_group_type(orderGroupType);
		requestParams.setOrder_biz_type(orderBizType);
		// a non-empty customer status overrides the plain status
		if (!Util.isEmpty(customerStatus))
			requestParams.setStatus(customerStatus);
		executeRequest(context, ORDERS_BUYER_LIST_MD_CUSTOMER_URL, requestParams,
				new GsonHttpResponseHandler(requestID, TAG, new OrderInfoResponseSeventhToken().getType(), false));
	}

	/**
	 * Keyword search over the buyer list path. It fills wid through set_wid_ on an OrderInfoParam
	 * rather than setWid on an OrderInfo, and sends a page size of 10. A signed-in user is
	 * required as in orderBuyerList.
	 */
	public static void orderBuyerSearch(int requestID, String TAG, Context context, String keywords, String pageNum) {
		OrderInfoParam reqPamras = new OrderInfoParam();
		reqPamras.set_wid_(GlobalHolder.getHolder().getUser().wid);
		reqPamras.setKeywords(keywords);
		reqPamras.setPage_num(pageNum);
		reqPamras.setPage_size(String.valueOf(10));
		executeRequest(context, ORDERS_BUYER_LIST_RELATIVE_URL, reqPamras, new GsonHttpResponseHandler(requestID,
				TAG, new OrderInfoResponseEighthToken().getType(), false));
	}

	/**
	 * 取消订单
	 * 
	 * @param context
	 * @param sell_shop_id
	 * @param order_no
	 * @param order_cancel_type
	 * @param handler
	 */
	public static void orderBuyerCancel(Context context, String sell_shop_id, String order_no, String order_cancel_type,
			GsonHttpResponseHandler handler) {
		// order_cancel_type is passed through as given. The seller is named by sell_shop_id, not
		// shop_id.
		OrderInfoParam reqPamras = new OrderInfoParam();
		reqPamras.setSell_shop_id(sell_shop_id);
		reqPamras.setOrder_no(order_no);
		reqPamras.setOrder_cancel_type(order_cancel_type);
		executeRequest(context, ORDERS_BUYER_CANCEL_RELATIVE_URL, reqPamras, handler);
	}

	/**
	 * buyer 确认收货接口
	 * 
	 * @param context
	 * @param sell_shop_id
	 * @param order_no
	 * @param handler
	 */
	public static void orderBuyerConfirmReceipt(Context context, String sell_shop_id, String order_no, GsonHttpResponseHandler handler) {
		// Sends only seller shop and order number. Unlike orderBuyerDel, it adds no wid.
		OrderInfo reqPamras = new OrderInfo();
		reqPamras.setSell_shop_id(sell_shop_id);
		reqPamras.setOrder_no(order_no);
		executeRequest(context, ORDERS_BUYER_CONFIRM_RECEIPT_RELATIVE_URL, reqPamras, handler);
	}

	/**
	 * buyer 删除订单
	 * 
	 * @param context
	 * @param sell_shop_id
	 * @param order_no
	 * @param handler
	 */
	public static void orderBuyerDel(Context context, String sell_shop_id, String order_no, GsonHttpResponseHandler handler) {
		OrderInfo reqParams = new OrderInfo();
		reqParams.setSell_shop_id(sell_shop_id);
		reqParams.setOrder_no(order_no);
		// This buyer action also sends the current user's wid, so it needs a signed-in user or
		// getUser().wid throws.
		reqParams.setWid(GlobalHolder.getHolder().getUser().wid);
		executeRequest(context, ORDERS_BUYER_DELETE_RELATIVE_URL, reqParams, handler);
	}

	/**
	 * buyer 延长收货
	 * 
	 * @param context
	 * @param sell_shop_id
	 * @param order_no
	 * @param handler
	 */
	public static void orderBuyerExtendReceipt(Context context, String sell_shop_id, String order_no, GsonHttpResponseHandler handler) {
		// Same two fields as confirm-receipt and remind-delivery; only the path differs.
		OrderInfo reqPamras = new OrderInfo();
		reqPamras.setSell_shop_id(sell_shop_id);
		reqPamras.setOrder_no(order_no);
		executeRequest(context, ORDERS_BUYER_EXTEND_RECEIPT_RELATIVE_URL, reqPamras, handler);
	}

	/**
	 * buyer 提醒发货
	 * 
	 * @param context
	 * @param sell_shop_id
	 * @param order_no
	 * @param handler
	 */
	public static void orderBuyerRemindDelivery(Context context, String sell_shop_id, String order_no, GsonHttpResponseHandler handler) {
		OrderInfo reqPamras = new OrderInfo();
		reqPamras.setSell_shop_id(sell_shop_id);
		reqPamras.setOrder_no(order_no);
		executeRequest(context, ORDERS_BUYER_REMIND_DELIVERY_RELATIVE_URL, reqPamras, handler);
	}

	/**
	 * cancel refund
	 * 
	 * @param context
	 * @param sell_shop_id
	 * @param order_no
	 * @param refund_no
	 * @param handler
	 */
	public static void orderBuyerCancelRefund(Context context, String sell_shop_id, String order_no, String refund_no,
			GsonHttpResponseHandler handler) {
		// Needs all three identifiers: seller shop, order and refund number.
		RefundInfo reqPamras = new RefundInfo();
		reqPamras.setSell_shop_id(sell_shop_id);
		reqPamras.setOrder_no(order_no);
		reqPamras.setRefund_no(refund_no);
		executeRequest(context, ORDERS_BUYER_CANCEL_REFUND_RELATIVE_URL, reqPamras, handler);
	}

	/**
	 * order refund without delivery接口
	 * 
	 * @param context
	 * @param sell_shop_id
	 * @param refund_no
	 * @param handler
	 */
	public static void orderBuyerRefundWithoutDelivery(Context context, String sell_shop_id, String refund_no, GsonHttpResponseHandler handler) {
		// Sends no order number: seller shop and refund number are enough.
		RefundInfo reqPamras = new RefundInfo();
		reqPamras.setSell_shop_id(sell_shop_id);
		reqPamras.setRefund_no(refund_no);
		executeRequest(context, ORDERS_BUYER_REFUND_WITHOUT_DELIVERY_RELATIVE_URL, reqPamras, handler);
	}

	/**
	 * order delete refund接口
	 * 
	 * @param context
	 * @param sell_shop_id
	 * @param order_no
	 * @param refund_no
	 * @param handler
	 */
	public static void orderBuyerDeleteRefund(Context context, String sell_shop_id, String order_no, String refund_no,
			GsonHttpResponseHandler handler) {
		// Unlike the refund-without-delivery call, it includes the order number along with the
		// refund number.
		RefundInfo reqPamras = new RefundInfo();
		reqPamras.setSell_shop_id(sell_shop_id);
		reqPamras.setRefund_no(refund_no);
		reqPamras.setOrder_no(order_no);
		executeRequest(context, ORDERS_BUYER_DELETE_REFUND_RELATIVE_URL, reqPamras, handler);
	}

	/**
	 * 获取买家订单详情接口
	 * 
	 * @param requestID
	 * @param TAG
	 * @param context
	 * @param order_no
	 * @param sell_shop_id
	 */
	public static void orderBuyerDetail(int requestID, String TAG, Context context, String order_no, String sell_shop_id) {
		// Its handler passes false to setShowLoading, whereas the shop-side detail passes false as
		// a constructor argument.
		OrderInfo reqPamras = new OrderInfo();
		reqPamras.setOrder_no(order_no);
		reqPamras.setSell_shop_id(sell_shop_id);
		executeRequest(context, ORDERS_BUYER_DETAIL_RELATIVE_URL, reqPamras,
				new GsonHttpResponseHandler<OrderInfo>(requestID, TAG, OrderInfo.class).setShowLoading(false));
	}

	/**
	 * 获取买家退款详情接口
	 * 
	 * @param requestID
	 * @param TAG
	 * @param context
	 * @param order_no
	 * @param refund_no
	 * @param sell_shop_id
	 */
	public static void orderBuyerRefundDetail(int requestID, String TAG, Context context, String order_no, String refund_no, String sell_shop_id) {
		// Same path and response type as orderBuyerDetail; the added refund_no tells the two
		// requests apart.
		RefundInfo reqPamras = new RefundInfo();
		reqPamras.setOrder_no(order_no);
		reqPamras.setRefund_no(refund_no);
		reqPamras.setSell_shop_id(sell_shop_id);
		executeRequest(context, ORDERS_BUYER_DETAIL_RELATIVE_URL, reqPamras,
				new GsonHttpResponseHandler<OrderInfo>(requestID, TAG, OrderInfo.class).setShowLoading(false));
	}

	/**
	 * 买家退货单退货发货
	 * 
	 * @param requestID
	 * @param TAG
	 * @param context
	 * @param order_no
	 * @param sell_shop_id
	 * @param refund_no
	 * @param delivery_no
	 * @param delivery_company_name
	 * @param delivery_company_code
	 */
	public static void orderBuyerRefundDelivery(int requestID, String TAG, Context context, String order_no, String sell_shop_id, String refund_no,
			String delivery_no, String delivery_company_name, String delivery_company_code) {
		RefundInfo reqPamras = new RefundInfo();
		reqPamras.setOrder_no(order_no);
		reqPamras.setRefund_no(refund_no);
		reqPamras.setSell_shop_id(sell_shop_id);
		reqPamras.setDelivery_no(delivery_no);
		reqPamras.setDelivery_company_code(delivery_company_code);
		reqPamras.setDelivery_company_name(delivery_company_name);
		// mode is always "1". The handler also passes false to setIsCallSuperRefreshUI, so the
		// caller's handling of the RefundInfo reply must account for that setting.
		reqPamras.setMode("1");
		executeRequest(context, ORDERS_BUYER_REFUND_DELIVERY_RELATIVE_URL, reqPamras,
				new GsonHttpResponseHandler<RefundInfo>(requestID, TAG, RefundInfo.class).setShowLoading(false).setIsCallSuperRefreshUI(false));
	}

	/**
	 * 买家退款退货
	 * 
	 * @param requestID
	 * @param TAG
	 * @param context
	 * @param order_no
	 * @param sell_shop_id
	 * @param goods_id
	 * @param sku_id
	 * @param goods_type
	 * @param refund_type
	 * @param refund_balance
	 * @param refund_remark
	 * @param refund_vouche
	 * @param reason
	 */
	public static void orderBuyerRefund(int requestID, String TAG, Context context, String order_no, String sell_shop_id, String goods_id,
			String sku_id, String goods_type, String refund_type, String reason, String refund_balance, String refund_remark, String refund_vouche) {
		// Arguments are positional strings: reason comes right after refund_type and before
		// refund_balance, not last as the parameter list above shows. The refund_vouche argument
		// fills refund_voucher.
		RefundInfo reqPamras = new RefundInfo();
		reqPamras.setOrder_no(order_no);
		reqPamras.setSell_shop_id(sell_shop_id);
		reqPamras.setGoods_id(goods_id);
		reqPamras.setSku_id(sku_id);
		reqPamras.setGoods_type(goods_type);
		reqPamras.setRefund_type(refund_type);
		reqPamras.setRefund_balance(refund_balance);
		reqPamras.setRefund_remark(refund_remark);
		reqPamras.setRefund_voucher(refund_vouche);
		reqPamras.setRefund_reason(reason);
		executeRequest(context, ORDERS_BUYER_REFUND_RELATIVE_URL, reqPamras,
				new GsonHttpResponseHandler<RefundInfo>(requestID, TAG, RefundInfo.class).setShowLoading(false));
	}

	/*************************************************************************** orderBuyerAdd ********************************************************************************/
	/***********************************************************************
	 * 下单接口
	 *
	 **********************************************************************/
	public static void orderBuyerAdd(int requestID, String TAG, Context context, String receiver_name, String receiver_mobile,
			String receiver_province, String receiver_city, String receiver_contry, String receiver_address, String city, String province,
			String district, List<CartShopOrder> cartShopOrderList, String address_id, String cart_item_id, String verify_code, String app_cookie,
			String place_order_id) {
		// Places an order. The caller's cart entries are nested as order_data inside one
		// CartShopOrder. The receiver_* strings and the city, province and district ids travel as
		// separate fields.
		CartShopOrder reqPamras = new CartShopOrder();
		reqPamras.setReceiver_name(receiver_name);
		reqPamras.setReceiver_mobile(receiver_mobile);
		reqPamras.setReceiver_province(receiver_province);
		reqPamras.setReceiver_city(receiver_city);
		reqPamras.setReceiver_contry(receiver_contry);
		reqPamras.setReceiver_address(receiver_address);
		reqPamras.setOrder_data(cartShopOrderList);
		reqPamras.setAddress_id(address_id);
		// The arguments named city, province and district fill city_id, province_id and area_id.
		// They are separate from receiver_city and receiver_province above.
		reqPamras.setCity_id(city);
		reqPamras.setProvince_id(province);
		reqPamras.setArea_id(district);
		reqPamras.setPlace_order_id(place_order_id);
		reqPamras.setCart_item_id(cart_item_id);
		reqPamras.setFrom_where("1");
		reqPamras.setVerify_code(verify_code);
		reqPamras.setApp_cookie(app_cookie);
		// The device number is read from Util.getIMEI with the given context at send time.
		reqPamras.setDevice_no(Util.getIMEI(context));
		// Needs a signed-in user: wid comes from GlobalHolder with no null check.
		reqPamras.setWid(GlobalHolder.getHolder().getUser().wid);
		// The handler parses both a success reply and an error reply as CartShopOrder. It turns
		// off loading and the super refresh, so the caller has to handle both outcomes itself.
		executeRequest(context, ORDERS_BUYER_ADD_RELATIVE_URL, reqPamras,
				new GsonHttpResponseHandler<CartShopOrder>(requestID, TAG, CartShopOrder.class).setErrorClazz(CartShopOrder.class)
						.setShowLoading(false).setIsCallSuperRefreshUI(false));
	}

	/*************************************************************************** orderBuyerPaymentLists ********************************************************************************/
	public static void orderBuyerPaymentLists(int requestID, String TAG, Context context, int from, String payment_no, String order_no,
			boolean isNeedOrderType, String payModule, String sellShopId) {
		// Fetches payment methods for one payment or order. return_mode is always "2" here,
		// against "1" in editWithoutDelivery.
		PaymentListParam param = new PaymentListParam();
		param.setWid(GlobalHolder.getHolder().getUser().wid);
		param.setReturn_mode("2");
		// The int from is sent as text, so from = 1 becomes global_pay "1".
		param.setGlobal_pay(String.valueOf(from));
		param.setPayment_no(payment_no);
		param.setOrder_no(order_no);
		param.setPay_module(payModule);
		param.setSell_shop_id(sellShopId);
		// order_type is "2" only when isNeedOrderType is true; otherwise the field is left unset.
		if (isNeedOrderType) {
			param.setOrder_type("2");
		}
		executeRequest(context, ORDERS_BUYER_PAYMENT_LISTS_RELATIVE_URL, param,
				new GsonHttpResponseHandler<PayMethodResponse>(requestID, TAG, PayMethodResponse.class).setShowLoading(false));
	}

	/*************************************************************************** orderBuyerWpFreight ********************************************************************************/
	/**
	 * 买家订单运费计算
	 *
	 * @param requestID
	 * @param TAG
	 * @param context
	 * @param addressInfo
	 * @param cartShopOrderList
	 * @param goodsShow
	 */
	public static void orderBuyerWpFreight(int requestID, String TAG, Context context, AddressInfo addressInfo,
			List<CartShopOrder> cartShopOrderList, String goodsShow) {
		// addressInfo must be non-null, because its province, city and zone are read right away.
		// The zone fills area_id, matching orderBuyerAdd.
		CartShopOrder reqPamras = new CartShopOrder();
		reqPamras.setProvince_id(addressInfo.getProvince());
		reqPamras.setCity_id(addressInfo.getCity());
		reqPamras.setArea_id(addressInfo.getZone());
		reqPamras.setOrder_data(cartShopOrderList);
		reqPamras.setGoods_show(goodsShow);
		// Parses the reply with a list token type rather than a single class. Loading is turned
		// off.
		executeRequest(context, ORDERS_WPFREIGHT_RELATIVE_URL, reqPamras, new GsonHttpResponseHandler(
				requestID, TAG, new CartShopOrderListSecondToken().getType()).setShowLoading(false));
	}

	/*************************************************************************** orderStatistics ********************************************************************************/
	/**
	 * 获取订单状态数量
	 * 
	 * @param requestID
	 * @param TAG
	 * @param context
	 */
	public static void orderStatistics(int requestID, String TAG, Context context) {
		// Sends an empty BaseEntities, so the request carries no field set here. Any user or shop
		// context has to be added outside this method.
		BaseEntities reqPamras = new BaseEntities();
		executeRequest(context, ORDERS_STATISTICS_RELATIVE_URL, reqPamras, new GsonHttpResponseHandler<OrdersStatisticsResp>(requestID, TAG,
				OrdersStatisticsResp.class, false));
	}

	/*************************************************************************** orderSMS ********************************************************************************/
	/**
	 * 发送验证码
	 * 
	 * @param requestID
	 * @param TAG
	 * @param context
	 * @param bank_card_no
	 * @param payment_no
	 * @param oder_no
	 */
	public static void orderSMS(int requestID, String TAG, Context context, String bank_card_no, String payment_no, String oder_no) {
		// The bank_card_no argument fills the card_phone field. payment_no and oder_no name the
		// payment being verified.
		PayOrder reqPamras = new PayOrder();
		reqPamras.setPayment_no(payment_no);
		reqPamras.setOrder_no(oder_no);
		reqPamras.setCard_phone(bank_card_no);
		executeRequest(context, ORDERS_PAY_SMS_RELATIVE_URL, reqPamras, new GsonHttpResponseHandler<String>(requestID, TAG, String.class)
				.setShowLoading(false));
	}

	/*************************************************************************** orderWeChatAliPay ********************************************************************************/
	/**
	 * 微信、支付宝支付
	 * 
	 * @param requestID
	 * @param TAG
	 * @param context
	 * @param payment_id
	 * @param payment_type
	 * @param payment_name
	 * @param payment_no
	 * @param oder_no
	 * @param payment_amount
	 * @param sellShopId
	 * @param submitShopId
	 * @param wechatId
	 * @param payModule
	 */

	public static void orderWeChatAliPay(int requestID, String TAG, Context context, String payment_id, String payment_type, String payment_name,
			String payment_no, String oder_no, String payment_amount, String sellShopId, String submitShopId, String wechatId, String payModule) {
		PayOrderParam reqPamras = new PayOrderParam();
		reqPamras.setPayment_id(payment_id);
		reqPamras.setPayment_type(payment_type);
		reqPamras.setPayment_name(payment_name);
		reqPamras.setPayment_no(payment_no);
		reqPamras.setOrder_no(oder_no);
		reqPamras.setPayment_amount(payment_amount);
		reqPamras.setSell_shop_id(sellShopId);
		reqPamras.setSubmit_shop_id(submitShopId);
		reqPamras.setWechat_id(wechatId);
		// product_type and from_where are always "1" for both payment paths.
		reqPamras.setProduct_type("1");
		reqPamras.setFrom_where("1");
		reqPamras.setPay_module(payModule);

		// The reply is parsed into a PayOrder, unlike orderBankPay on the same path.
		executeRequest(context, ORDERS_PAY_RELATIVE_URL, reqPamras, new GsonHttpResponseHandler<PayOrder>(requestID, TAG, PayOrder.class)
				.setShowLoading(false));
	}

	/*************************************************************************** orderBankPay ********************************************************************************/
	/**
	 * 网银支付
	 * 
	 * @param requestID
	 * @param TAG
	 * @param context
	 * @param payment_id
	 * @param payment_type
	 * @param payment_name
	 * @param payment_no
	 * @param oder_no
	 * @param payment_amount
	 */
	public static void orderBankPay(int requestID, String TAG, Context context, String payment_id, String payment_type, String payment_name,
			String payment_no, String oder_no, String payment_amount, String sellShopId, String submitShopId, String pro_id, String pro_name,
			String bank_type, String payModule) {
		// Sends the same payment fields as orderWeChatAliPay, without wechat_id but with pro_id,
		// pro_name and bank_type.
		PayOrderParam reqPamras = new PayOrderParam();
		reqPamras.setPayment_id(payment_id);
		reqPamras.setPayment_type(payment_type);
		reqPamras.setPayment_name(payment_name);
		reqPamras.setPayment_no(payment_no);
		reqPamras.setOrder_no(oder_no);
		reqPamras.setPayment_amount(payment_amount);
		reqPamras.setSell_shop_id(sellShopId);
		reqPamras.setSubmit_shop_id(submitShopId);
		reqPamras.setPro_id(pro_id);
		reqPamras.setPro_name(pro_name);
		reqPamras.setBank_type(bank_type);
		reqPamras.setProduct_type("1");
		reqPamras.setFrom_where("1");
		reqPamras.setPay_module(payModule);
		executeRequest(context, ORDERS_PAY_RELATIVE_URL, reqPamras,
				new GsonHttpResponseHandler<String>(requestID, TAG, String.class).setShowLoading(false));
	}

	/*************************************************************************** orderSurePay ********************************************************************************/
	/**
	 * 确认支付
	 * 
	 * @param requestID
	 * @param TAG
	 * @param context
	 * @param payment_no
	 * @param oder_no
	 * @param card_vcode
	 */
	public static void orderSurePay(int requestID, String TAG, Context context, String payment_no, String oder_no, String card_vcode,
			String payModule) {
		// Confirms a payment by sending payment_no, oder_no, the card_vcode the caller collected
		// and the pay module. The reply is parsed as a String.
		PayOrderParam reqPamras = new PayOrderParam();
		reqPamras.setPayment_no(payment_no);
		reqPamras.setOrder_no(oder_no);
		reqPamras.setCard_vcode(card_vcode);
		reqPamras.setPay_module(payModule);
		executeRequest(context, ORDERS_BUYER_SURE_PAY_RELATIVE_URL, reqPamras,
				new GsonHttpResponseHandler<String>(requestID, TAG, String.class).setShowLoading(false));

	}

	/*************************************************************************** orderPaymentOrderList ********************************************************************************/
	public static void orderPaymentOrderList(int requestID, String TAG, Context context, String payment_no) {
		// Looks up the orders under one payment number and parses the reply into a
		// PaymentOrdersResponse.
		PayOrder reqPamras = new PayOrder();
		reqPamras.setPayment_no(payment_no);
		executeRequest(context, ORDERS_BUYER_PAYMENT_ORDER_LIST_RELATIVE_URL, reqPamras, new GsonHttpResponseHandler<PaymentOrdersResponse>(
				requestID, TAG, PaymentOrdersResponse.class).setShowLoading(false));
	}

	/*************************************************************************** commissionInfo ********************************************************************************/
	/**
	 * 查询分佣金额
	 * 
	 * @param requestID
	 * @param TAG
	 * @param context
	 * @param goods_id
	 * @param sell_shop_id
	 * @param isWP
	 * @param type
	 */
	public static void commissionInfo(int requestID, String TAG, Context context, String goods_id, String sell_shop_id, String isWP, String type) {
		// isWP and type are passed as strings into is_wp and type. No value is checked or
		// defaulted here.
		OrderInfo reqPamras = new OrderInfo();
		reqPamras.setGoods_id(goods_id);
		reqPamras.setSell_shop_id(sell_shop_id);
		reqPamras.setIs_wp(isWP);
		reqPamras.setType(type);
		executeRequest(context, ORDERS_COMMISSION_INFO_RELATIVE_URL, reqPamras,
				new GsonHttpResponseHandler<ShopCommission>(requestID, TAG, ShopCommission.class).setShowLoading(false));
	}

	/*************************************************************************** checkRefundPermission ********************************************************************************/
	/**
	 * 检查商品是否可以申请退货退款 接口
	 * 
	 * @param requestID
	 * @param TAG
	 * @param context
	 * @param goods_id
	 * @param sell_shop_id
	 * @param order_no
	 */
	public static void checkRefundPermission(int requestID, String TAG, Context context, String goods_id, String sell_shop_id, String order_no,
			String sku_id) {
		// The reply is parsed as Object, so no entity shape is bound to it. The handler passes
		// false to both setShowLoading and setIsCallSuperRefreshUI.
		RefundInfo reqPamras = new RefundInfo();
		reqPamras.setOrder_no(order_no);
		reqPamras.setSell_shop_id(sell_shop_id);
		reqPamras.setGoods_id(goods_id);
		reqPamras.setSku_id(sku_id);
		executeRequest(context, ORDERS_BUYER_CHECK_REFUND_PERMISSION_RELATIVE_URL, reqPamras,
				new GsonHttpResponseHandler<Object>(requestID, TAG, Object.class).setShowLoading(false).setIsCallSuperRefreshUI(false));
	}

	/*************************************************************************** updateOrderIdentityInfo ********************************************************************************/
	/**
	 * 上传订单身份信息
	 * 
	 * @param requestID
	 * @param TAG
	 * @param context
	 * @param order_no
	 * @param sell_shop_id
	 * @param id_num
	 * @param photo_front
	 * @param photo_back
	 * @param receiver_name
	 */
	public static void updateOrderIdentityInfo(int requestID, String TAG, Context context, String order_no, String sell_shop_id, String id_num,
			String photo_front, String photo_back, String receiver_name) {
		// The photo arguments are strings stored in photo_front and photo_back. This method sends
		// them as given and does no upload.
		OrderIdentityInfoParam param = new OrderIdentityInfoParam();
		param.setOrder_no(order_no);
		param.setSell_shop_id(sell_shop_id);
		param.setId_num(id_num);
		param.setPhoto_front(photo_front);
		param.setPhoto_back(photo_back);
		param.setReceiver_name(receiver_name);
		executeRequest(context, ORDERS_UPDATE_ORDER_IDENTITY_INFO_RELATIVE_URL, param,
				new GsonHttpResponseHandler<String>(requestID, TAG, String.class).setShowLoading(false));
	}

	/**
	 * Asks for complaint reasons for an order and refund. It keeps the handler's default loading
	 * behaviour, because no setter is chained.
	 */
	public static void complaintSellerTypeList(int requestID, String TAG, Context context, String orderNo, String refundNo) {
		ComplaintSeller param = new ComplaintSeller();
		param.setOrder_no(orderNo);
		param.setRefund_no(refundNo);
		executeRequest(context, COMPLAINT_SELLER_TYPE_LIST, param, new GsonHttpResponseHandler<ComplaintAttr>(requestID, TAG,
				ComplaintAttr.class));
	}

	public static void updateRefundInfo(int requestID, String TAG, Context context, ArrayList<String> complaintType, String refundNo,
			String complaintContent, String orderNo, String complaintUrl, String shopID, String wpRefundNo) {
		// complaintType is a list of strings set as one field. wpRefundNo travels apart from
		// refundNo.
		RefundInfo requestParams = new RefundInfo();
		requestParams.setComplaint_type(complaintType);
		requestParams.setRefund_no(refundNo);
		requestParams.setComplaint_content(complaintContent);
		requestParams.setOrder_no(orderNo);
		requestParams.setComplaint_url(complaintUrl);
		requestParams.setShop_id(shopID);
		requestParams.setWp_refund_no(wpRefundNo);
		executeRequest(context, UPDATE_REFUND_INFO, requestParams, new GsonHttpResponseHandler<RefundInfo>(requestID, TAG, RefundInfo.class));
	}

	/**
	 * 编辑退款
	 * 
	 * @param orderNo
	 * @param refundNo
	 * @param refundType
	 * @param refundBalance
	 * @param refundRemark
	 * @param refundVoucher
	 * @param refundReason
	 * @param goodsId
	 * @param skuId
	 * @param goodsType
	 */
	public static void updateRefund(int requestID, String TAG, Context context, String orderNo, String refundNo, String shopID, String goodsId,
			String skuId, String goodsType, String refundReason, String refundBalance, String refundRemark, String refundVoucher,
			String refundType) {
		// Parameter order differs from orderBuyerRefund: shopID comes third, refundReason comes
		// before refundBalance, and refundType is last rather than before the reason.
		RefundInfo requestParams = new RefundInfo();
		requestParams.setOrder_no(orderNo);
		requestParams.setRefund_no(refundNo);
		requestParams.setShop_id(shopID);
		requestParams.setGoods_id(goodsId);
		requestParams.setSku_id(skuId);
		requestParams.setGoods_type(goodsType);
		requestParams.setRefund_reason(refundReason);
		requestParams.setRefund_balance(refundBalance);
		requestParams.setRefund_remark(refundRemark);
		requestParams.setRefund_voucher(refundVoucher);
		requestParams.setRefund_type(refundType);
		executeRequest(context, UPDATE_REFUND, requestParams, new GsonHttpResponseHandler<Object>(requestID, TAG, Object.class));
	}

	public static void querySuperNewGroupInfo(int requestID, String TAG, Context context, String vdAid, String goods_id, String relationId,
			String goodsType) {
		// This entity uses camelCase setters, unlike the snake_case setters of the other request
		// entities here. The reply is parsed back into an OrderSuperNew.
		OrderSuperNew orderSuperNew = new OrderSuperNew();
		orderSuperNew.setVdAid(vdAid);
		orderSuperNew.setGoodsId(goods_id);
		orderSuperNew.setRelationId(relationId);
		orderSuperNew.setGoodsType(goodsType);
		executeRequest(context, QUERY_SUPER_NEW_GROUP_INFO, orderSuperNew, new GsonHttpResponseHandler<OrderSuperNew>(requestID, TAG,
				OrderSuperNew.class));
	}
}
