/*
 * Supplies the seller-specific parts of an order list on top of BaseOrderListFragment: the
 * SellerOrderAdapter, the empty-view icon and text, how orders are read from a response, and which
 * endpoint to call for a page. requestOrderList picks one of three OrderRestUsage searches from
 * orderState and the current pageNum, and returns the task id that marks the reply. When a detail
 * or edit screen started from the list returns a result, onActivityResult patches the matching
 * entry in the adapter's list in place and redraws. A refund detail result is the exception: it
 * reloads through refreshData.
 */
package com.hs.yjseller.ordermanager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.httpclient.OrderRestUsage;
import com.hs.yjseller.ordermanager.base.BaseOrderListFragment;
import com.hs.yjseller.ordermanager.base.adapter.BaseOrderListAdapter;
import com.hs.yjseller.ordermanager.base.adapter.SellerOrderAdapter;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.VKConstants;

import java.util.List;

public class OrderManagerFragment extends BaseOrderListFragment {

    /**
     * Used for one user's orders: the three IDs go into the arguments, but no activeType does.
     */
    public static OrderManagerFragment newInstance(int status, String userId,
                                                   String yunjieId, String wechatId) {
        OrderManagerFragment fragment = new OrderManagerFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        args.putString(EXTRA_USER_ID_KEY, userId);
        args.putString(EXTRA_YUNJIE_ID_KEY, yunjieId);
        args.putString(EXTRA_WECHAT_ID_KEY, wechatId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used for the tabs of OrderManagerActivity: no user IDs are stored, so getAdapter keeps the
     * adapter's default local removal.
     */
    public static OrderManagerFragment newInstance(int status, int activeType) {
        OrderManagerFragment fragment = new OrderManagerFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        args.putInt("activeType", activeType);
        fragment.setArguments(args);
        return fragment;
    }

    private String userId;

    private String yunjieId;

    private String wechatId;

    private static final String EXTRA_USER_ID_KEY = "userId";

    private static final String EXTRA_YUNJIE_ID_KEY = "yunjieId";

    private static final String EXTRA_WECHAT_ID_KEY = "wechatId";

    /**
     * Codes 101 to 107 must stay distinct, because onActivityResult switches on them to know which
     * screen returned.
     */
    public static final int MODIFY_SHIPPING_REQUEST_CODE = 101;

    public static final int MODIFY_PRICE_REQUEST_CODE = 102;

    public static final int DELIVER_REQUEST_CODE = 103;

    public static final int ORDER_INFO_DETAIL_REQUEST_CODE = 104;

    public static final int ORDER_REFUSE_REQUEST_CODE = 105;

    public static final int ORDER_REFUND_DETAIL_REQUEST_CODE = 106;

    public static final int ORDER_MODIFY_CONSIGNEE_INFO_REQUEST_CODE = 107;

    /**
     * requestOrderList returns this id for every endpoint, so one id covers all three kinds of
     * list.
     */
    private final int ORDER_LIST_TASK_ID = 1001;

    /**
     * Set only in getAdapter and null before then, which is why each result branch checks it.
     */
    private SellerOrderAdapter orderAdapter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case MODIFY_SHIPPING_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // A missing position comes back as -1 and skips the update; otherwise it
                    // indexes the adapter's data list directly.
                    int position = data.getIntExtra("position", -1);
                    OrderInfo orderInfo = (OrderInfo) data
                            .getSerializableExtra("orderInfo");
                    if (position != -1 && orderAdapter != null
                            && orderAdapter.getCount() != 0) {
                        // Only the freight, income and order balances are copied onto the existing
                        // entry; every other field of the listed order is kept.
                        OrderInfo orderInfo2 = orderAdapter.getDataList().get(
                                position);
                        orderInfo2.setOrder_freight_balance(orderInfo
                                .getOrder_freight_balance());
                        orderInfo2.setOrder_income_balance(orderInfo
                                .getOrder_income_balance());
                        orderInfo2.setOrder_balance(orderInfo.getOrder_balance());
                        orderAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case ORDER_MODIFY_CONSIGNEE_INFO_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK && data != null) {

                    OrderInfo orderInfo = (OrderInfo) data
                            .getSerializableExtra("orderInfo");
                    // Returning here leaves the whole method, which is harmless because nothing
                    // follows the switch.
                    if (orderInfo == null) {
                        return;
                    }
                    if (orderAdapter != null && orderAdapter.getCount() != 0) {
                        int count = orderAdapter.getCount();
                        // Matches by order number, not by position, and swaps in the returned
                        // order at the same index. For example, list A, B, C with a returned B'
                        // becomes A, B', C. Only the first match is replaced.
                        for (int i = 0; i < count; i++) {
                            OrderInfo orderInfoTmp = orderAdapter.getItem(i);
                            if (orderInfoTmp != null
                                    && !Util.isEmpty(orderInfoTmp.getOrder_no())
                                    && orderInfoTmp.getOrder_no().equals(
                                    orderInfo.getOrder_no())) {
                                orderAdapter.getDataList().remove(i);
                                orderAdapter.getDataList().add(i, orderInfo);
                                orderAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
                break;
            // Results from the price screen are received but change nothing in the list.
            case MODIFY_PRICE_REQUEST_CODE:

                break;
            case DELIVER_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    int position = data.getIntExtra("position", -1);
                    OrderInfo orderInfo = (OrderInfo) data
                            .getSerializableExtra("orderInfo");
                    if (position != -1 && orderAdapter != null
                            && orderAdapter.getCount() != 0) {
                        // Only the delivery fields and the auto-finish time are copied. The
                        // adapter's switch method runs after the copy, so it works on the updated
                        // entry before the redraw.
                        OrderInfo orderInfo2 = orderAdapter.getItem(position);
                        if (orderInfo2 != null) {
                            orderInfo2.setOrder_delivery_status(orderInfo
                                    .getOrder_delivery_status());
                            orderInfo2.setOrder_delivery_no(orderInfo
                                    .getOrder_delivery_no());
                            orderInfo2.setDelivery_company_code(orderInfo
                                    .getDelivery_company_code());
                            orderInfo2.setDelivery_company_name(orderInfo
                                    .getDelivery_company_name());
                            orderInfo2.setOrder_auto_finish_time(orderInfo
                                    .getOrder_auto_finish_time());
                            // 将最新的发货时间更细到列表
                            orderInfo2.setOrder_delivery_time(orderInfo
                                    .getOrder_delivery_time());

                            orderAdapter
                                    .switchOrderRefundRejectedIfBeConfirmed(orderInfo2);
                            orderAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            case ORDER_INFO_DETAIL_REQUEST_CODE:
                // 刷新用户订单列表
                if (resultCode == Activity.RESULT_OK && data != null) {
                    int position = data.getIntExtra("position", -1);
                    OrderInfo orderInfo = (OrderInfo) data
                            .getSerializableExtra("orderInfo");
                    if (position != -1 && orderAdapter != null
                            && orderAdapter.getCount() != 0) {
                        // The returned order has three outcomes. A deleted order leaves the list.
                        // An order whose status is "2" leaves the list only on the unpaid tab. Any
                        // other order replaces the entry at position. For example, on the unpaid
                        // tab a returned order with status "2" at position 3 is removed, and later
                        // rows move up by one.
                        if (orderInfo.getIsDelete() != null
                                && orderInfo.getIsDelete()) {
                            // 已删除的订单则删除
                            orderAdapter.getDataList().remove(position);
                        } else if ("2".equals(orderInfo.getOrder_status())
                                && orderState == VKConstants.UNPAID_GUIDE_MENU
                                .getType()) {
                            // 状态为“2”的订单从“待付款”中删除
                            orderAdapter.getDataList().remove(position);
                        } else {
                            orderAdapter.getDataList().remove(position);
                            orderAdapter.getDataList().add(position, orderInfo);
                        }
                        orderAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case ORDER_REFUSE_REQUEST_CODE:
                // 替换列表中对应的订单
                if (resultCode == Activity.RESULT_OK && data != null) {
                    int position = data.getIntExtra("position", -1);
                    OrderInfo orderInfo = (OrderInfo) data
                            .getSerializableExtra("orderInfo");
                    if (position != -1 && orderAdapter != null
                            && orderAdapter.getCount() != 0) {
                        // The returned order replaces the whole entry, rather than having some
                        // fields copied as in the shipping and delivery cases.
                        orderAdapter.getDataList().remove(position);
                        orderAdapter.getDataList().add(position, orderInfo);
                        orderAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case ORDER_REFUND_DETAIL_REQUEST_CODE:
                // 退款单详情返回后刷新列表
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Only the result code and a non-null intent are checked, and the list is
                    // reloaded instead of patched.
                    refreshData();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void initUI() {
        // The IDs are set before super.initUI() runs. getAdapter and requestOrderList read them,
        // and they stay null for tab fragments built without IDs.
        if (getArguments() != null) {
            userId = getArguments().getString(EXTRA_USER_ID_KEY);
            yunjieId = getArguments().getString(EXTRA_YUNJIE_ID_KEY);
            wechatId = getArguments().getString(EXTRA_WECHAT_ID_KEY);
        }
        super.initUI();
    }

    @Override
    protected BaseOrderListAdapter getAdapter() {
        orderAdapter = new SellerOrderAdapter(this);
        // A list for a specific user, with any ID non-empty, passes false to setLocalRemove; tab
        // lists keep the adapter's default.
        if (!Util.isEmpty(userId) || !Util.isEmpty(yunjieId)
                || !Util.isEmpty(wechatId)) {
            orderAdapter.setLocalRemove(false);
        }
        return orderAdapter;
    }

    @Override
    protected int getEmptyViewIconResId() {
        return R.drawable.ic_empty_bg;
    }

    @Override
    protected String getEmptyViewTipTxt() {
        return "暂无订单!";
    }

    @Override
    protected String getEmptyViewBtnTxt() {
        return null;
    }

    @Override
    protected List<OrderInfo> getResponseOrderList(MSG msg) {
        // Returns null when the message or its payload is missing; the cast assumes every payload
        // is a ResponseObj.
        if (msg != null && msg.getObj() != null) {
            ResponseObj obj = (ResponseObj) msg.getObj();
            if (obj != null) {
                return obj.getDatalist();
            }
        }
        return null;
    }

    @Override
    protected int requestOrderList() {
        // The user tab searches that user's orders with the three IDs. The protection tab searches
        // refund lists with activeType and the IDs. Every other tab searches by activeType and by
        // orderState sent as text. The page travels as a string, so pageNum 3 is sent as "3".
        if (orderState == VKConstants.USER_GUIDE_MENU.getType()) {
            OrderRestUsage.searchUserOrderList(ORDER_LIST_TASK_ID,
                    getIdentification(), getActivity(), userId, yunjieId, wechatId, ""
                            + (pageNum));
        } else if (orderState == VKConstants.PROTECTIO_GUIDE_MENU.getType()) {
            OrderRestUsage.searchOrderRefundLists(ORDER_LIST_TASK_ID,
                    getIdentification(), getActivity(), activeType, "" + (pageNum), userId, yunjieId, wechatId
            );
        } else {
            OrderRestUsage.searchOrderList(ORDER_LIST_TASK_ID,
                    getIdentification(), getActivity(), activeType, "" + orderState, ""
                            + (pageNum)
            );
        }
        return ORDER_LIST_TASK_ID;
    }
}
