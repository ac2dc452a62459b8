/*
 * Runs a complete pull-to-refresh order list on its own, keeping its own replace-or-append flag,
 * empty view and requests. initUI reads the arguments, attaches an OrderAdapter and a refresh
 * listener, then starts a header refresh. A header pull reloads from page 1, and a footer pull
 * fetches the next page. Replies for ORDER_LIST_TASK_ID reach refreshUI, which clears or appends,
 * advances pageNum on success, ends the refresh and toggles between the list and the empty view.
 * onActivityResult patches entries much as OrderManagerFragment does, unwrapping the list's
 * adapter each time it needs it.
 */
package com.hs.yjseller.ordermanager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.OrderAdapter;
import com.hs.yjseller.base.BaseFragment;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.httpclient.OrderRestUsage;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.VKConstants;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@Deprecated
@EFragment
public class OrderManagerFragment2 extends BaseFragment {

    /**
     * Tab version: only the status is stored, so the three IDs read as null in initUI.
     */
    public static OrderManagerFragment2_ newInstance(int status) {
        OrderManagerFragment2_ fragment = new OrderManagerFragment2_();
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * User version: the IDs select that user's orders when status is the user tab, and any
     * non-empty one turns off local removal.
     */
    public static OrderManagerFragment2_ newInstance(int status, String userId, String yunjieId,
                                                     String wechatId) {
        OrderManagerFragment2_ fragment = new OrderManagerFragment2_();
        Bundle args = new Bundle();
        args.putInt("status", status);
        args.putString(EXTRA_USER_ID_KEY, userId);
        args.putString(EXTRA_YUNJIE_ID_KEY, yunjieId);
        args.putString(EXTRA_WECHAT_ID_KEY, wechatId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Read from the "status" argument in initUI. It picks the endpoint and the unpaid-tab rule,
     * and it is 0 when arguments exist without that key.
     */
    private int orderState;

    private String userId;

    private String yunjieId;

    private String wechatId;

    private static final String EXTRA_USER_ID_KEY = "userId";

    private static final String EXTRA_YUNJIE_ID_KEY = "yunjieId";

    private static final String EXTRA_WECHAT_ID_KEY = "wechatId";

    /**
     * Same values as in OrderManagerFragment. There is no case for 107 here, so a consignee-edit
     * result falls to default and changes nothing.
     */
    public static final int MODIFY_SHIPPING_REQUEST_CODE = 101;

    public static final int MODIFY_PRICE_REQUEST_CODE = 102;

    public static final int DELIVER_REQUEST_CODE = 103;

    public static final int ORDER_INFO_DETAIL_REQUEST_CODE = 104;

    public static final int ORDER_REFUSE_REQUEST_CODE = 105;

    public static final int ORDER_REFUND_DETAIL_REQUEST_CODE = 106;

    /**
     * refreshUI acts only on replies with this id.
     */
    private final int ORDER_LIST_TASK_ID = 1001;

    /**
     * AndroidAnnotations binds both views by their field names as view ids, and initUI expects
     * them to be set.
     */
    @ViewById
    PullToRefreshListView orderListView;

    @ViewById
    View emptyRelay;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case acts only on RESULT_OK with an intent, and a missing position extra reads as
        // -1 and skips the update.
        switch (requestCode) {
            case MODIFY_SHIPPING_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    int position = data.getIntExtra("position", -1);
                    OrderInfo orderInfo = (OrderInfo) data
                            .getSerializableExtra("orderInfo");
                    if (position != -1) {
                        // The ListView holds the OrderAdapter wrapped in a HeaderViewListAdapter,
                        // which ListView does when header or footer views are present; unwrapping
                        // reaches the OrderAdapter.
                        OrderAdapter orderAdapter = (OrderAdapter) ((HeaderViewListAdapter) orderListView
                                .getRefreshableView().getAdapter())
                                .getWrappedAdapter();
                        if (orderAdapter.getCount() != 0) {
                            // Only the three balances are copied onto the listed order; its other
                            // fields stay as loaded.
                            OrderInfo orderInfo2 = orderAdapter
                                    .getDataList().get(position);
                            orderInfo2.setOrder_freight_balance(orderInfo
                                    .getOrder_freight_balance());
                            orderInfo2.setOrder_income_balance(orderInfo
                                    .getOrder_income_balance());
                            orderInfo2.setOrder_balance(orderInfo.getOrder_balance());
                            orderAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            // The price screen's result is received, but the list is not changed.
            case MODIFY_PRICE_REQUEST_CODE:

                break;
            case DELIVER_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    int position = data.getIntExtra("position", -1);
                    OrderInfo orderInfo = (OrderInfo) data
                            .getSerializableExtra("orderInfo");
                    if (position != -1) {
                        OrderAdapter orderAdapter = (OrderAdapter) ((HeaderViewListAdapter) orderListView
                                .getRefreshableView().getAdapter())
                                .getWrappedAdapter();
                        if (orderAdapter.getCount() != 0) {
                            // Copies the delivery fields and the auto-finish time, then lets the
                            // adapter's switch method work on the updated entry before the redraw.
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

                                orderAdapter.switchOrderRefundRejectedIfBeConfirmed(orderInfo2);
                                orderAdapter.notifyDataSetChanged();
                            }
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
                    if (position != -1) {
                        OrderAdapter orderAdapter = (OrderAdapter) ((HeaderViewListAdapter) orderListView
                                .getRefreshableView().getAdapter())
                                .getWrappedAdapter();
                        if (orderAdapter.getCount() != 0) {
                            // Deleted orders leave the list. Status "2" orders leave it only on
                            // the unpaid tab. Any other returned order replaces the entry at
                            // position. For example, removing row 3 moves every later row up by
                            // one.
                            if (orderInfo.getIsDelete() != null
                                    && orderInfo.getIsDelete()) {
                                // 已删除的订单则删除
                                orderAdapter.getDataList().remove(position);
                            } else if ("2".equals(orderInfo
                                    .getOrder_status())
                                    && orderState == VKConstants.UNPAID_GUIDE_MENU
                                    .getType()) {
                                // 状态为“2”的订单从“待付款”中删除
                                orderAdapter.getDataList().remove(position);
                            } else {
                                orderAdapter.getDataList().remove(position);
                                orderAdapter.getDataList().add(position,
                                        orderInfo);
                            }
                            orderAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            case ORDER_REFUSE_REQUEST_CODE:
                // 替换列表中对应的订单
                if (resultCode == Activity.RESULT_OK && data != null) {
                    int position = data.getIntExtra("position", -1);
                    OrderInfo orderInfo = (OrderInfo) data
                            .getSerializableExtra("orderInfo");
                    if (position != -1) {
                        OrderAdapter orderAdapter = (OrderAdapter) ((HeaderViewListAdapter) orderListView
                                .getRefreshableView().getAdapter())
                                .getWrappedAdapter();
                        if (orderAdapter.getCount() != 0) {
                            // Replaces the whole entry with the returned order at the same index.
                            orderAdapter.getDataList().remove(position);
                            orderAdapter.getDataList().add(position,
                                    orderInfo);
                            orderAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            case ORDER_REFUND_DETAIL_REQUEST_CODE:
                // 退款单详情返回后更新列表
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Unlike OrderManagerFragment, which reloads, this case patches the entry.
                    // Deleted orders leave the list, and anything else replaces the entry at
                    // position; there is no unpaid-tab rule.
                    int position = data.getIntExtra("position", -1);
                    OrderInfo orderInfo = (OrderInfo) data
                            .getSerializableExtra("orderInfo");
                    if (position != -1) {
                        OrderAdapter orderAdapter = (OrderAdapter) ((HeaderViewListAdapter) orderListView
                                .getRefreshableView().getAdapter())
                                .getWrappedAdapter();
                        if (orderAdapter.getCount() != 0) {
                            if (orderInfo.getIsDelete() != null
                                    && orderInfo.getIsDelete()) {
                                // 已删除的订单则删除
                                orderAdapter.getDataList().remove(position);
                            } else {
                                orderAdapter.getDataList().remove(position);
                                orderAdapter.getDataList().add(position,
                                        orderInfo);
                            }
                            orderAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void initUI() {
        if (getArguments() != null) {
            orderState = getArguments().getInt("status");
            userId = getArguments().getString(EXTRA_USER_ID_KEY);
            yunjieId = getArguments().getString(EXTRA_YUNJIE_ID_KEY);
            wechatId = getArguments().getString(EXTRA_WECHAT_ID_KEY);
        }
        // The adapter is local, so later code reaches it again by unwrapping the ListView's
        // adapter. Any non-empty ID passes false to setLocalRemove.
        OrderAdapter orderAdapter = new OrderAdapter(this);
        if (!Util.isEmpty(userId) || !Util.isEmpty(yunjieId)
                || !Util.isEmpty(wechatId)) {
            orderAdapter.setLocalRemove(false);
        }
        initEmptyView();
        // 0x00000000 is fully transparent ARGB, so the selector, cache color hint and divider draw
        // nothing.
        orderListView.getRefreshableView().setSelector(new ColorDrawable(0x00000000));
        orderListView.getRefreshableView().setCacheColorHint(0x00000000);
        orderListView.getRefreshableView().setDivider(new ColorDrawable(0x00000000));
        // BOTH enables the header and footer pulls that the listener below tells apart.
        orderListView.setMode(PullToRefreshBase.Mode.BOTH);
        orderListView.getRefreshableView().setAdapter(orderAdapter);

        orderListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // The last-updated label shows the current date and time in abbreviated form.
                String label = DateUtils.formatDateTime(getActivity(),
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                refreshView.getLoadingLayoutProxy()
                        .setLastUpdatedLabel(label);
                // A header pull sets page 1 and marks the next reply to replace the list. A footer
                // pull keeps pageNum, which refreshUI already advanced, so the next page is
                // appended.
                if (refreshView.isHeaderShown()) {
                    isPullDownToRefresh = true;
                    pageNum = 1;
                    requestOrderList();
                } else if (refreshView.isFooterShown()) {
                    isPullDownToRefresh = false;
                    requestOrderList();
                }

            }
        });
        // initUI sends no request itself; the first load depends on this call starting a header
        // refresh.
        orderListView.setTopRefreshing();
    }

    @Override
    public void refreshUI(int id, MSG msg) {
        super.refreshUI(id, msg);
        switch (id) {
            case ORDER_LIST_TASK_ID:
                // The list is touched only on success with a non-null data list. An empty data
                // list still counts and ends up showing the empty view.
                if (msg.getIsSuccess()) {
                    ResponseObj obj = (ResponseObj) msg.getObj();
                    if (obj != null && obj.getDatalist() != null) {
                        OrderAdapter orderAdapter = (OrderAdapter) ((HeaderViewListAdapter) orderListView
                                .getRefreshableView().getAdapter())
                                .getWrappedAdapter();
                        // For example, a header reply of 10 orders replaces the list with those
                        // 10, and the following footer reply of 10 more leaves 20.
                        if (isPullDownToRefresh) {
                            orderAdapter.getDataList().clear();
                        }
                        orderAdapter.getDataList().addAll(
                                obj.getDatalist());
                        orderAdapter.notifyDataSetChanged();
                    }
                }
                // Advances after every successful list response, so the next footer pull asks for
                // the following page. For example, after page 1 loads, pageNum is 2.
                if (msg.getIsSuccess()) {
                    pageNum++;
                }
                // Runs whether or not the request succeeded, so the spinner stops once any list
                // reply arrives.
                orderListView.onRefreshComplete();
                switchEmptyView();
                break;
        }
    }

    /**
     * Decides from the adapter's count after each list reply: zero shows the empty view and hides
     * the list, and any other count does the reverse.
     */
    private void switchEmptyView(){
        OrderAdapter orderAdapter = (OrderAdapter) ((HeaderViewListAdapter) orderListView
                .getRefreshableView().getAdapter())
                .getWrappedAdapter();
        if (orderAdapter.getCount() == 0) {
            emptyRelay.setVisibility(View.VISIBLE);
            orderListView.setVisibility(View.GONE);
        } else {
            emptyRelay.setVisibility(View.GONE);
            orderListView.setVisibility(View.VISIBLE);
        }
    }

    private void initEmptyView() {
        // Starts hidden until the first reply is counted. The order icon is set above the tip
        // text, and the action button is hidden.
        emptyRelay.setVisibility(View.GONE);
        TextView tv_empty_tip = (TextView) emptyRelay
                .findViewById(R.id.tv_empty_tip);
        tv_empty_tip.setCompoundDrawablesWithIntrinsicBounds(
                null,
                getResources().getDrawable(
                        R.drawable.ic_empty_order_bg),
                null, null);
        tv_empty_tip.setText("掌柜，您没有此类订单!");
        emptyRelay.findViewById(R.id.tv_empty_do_action).setVisibility(View.GONE);
    }

    /**
     * Starts true so the first reply, from the header refresh, replaces the list rather than
     * appending to it.
     */
    boolean isPullDownToRefresh = true;

    /**
     * Picks among the same three endpoints as OrderManagerFragment by orderState, but always sends
     * 0 as the active type. pageNum is sent as text, for example 2 as "2".
     */
    final void requestOrderList() {
        if (orderState == VKConstants.USER_GUIDE_MENU.getType()) {
            OrderRestUsage.searchUserOrderList(ORDER_LIST_TASK_ID,
                    getIdentification(), getActivity(), userId, yunjieId, wechatId, (pageNum) + "");
        } else if (orderState == VKConstants.PROTECTIO_GUIDE_MENU
                .getType()) {
            OrderRestUsage.searchOrderRefundLists(ORDER_LIST_TASK_ID,
                    getIdentification(), getActivity(), 0,
                    (pageNum) + "", userId, yunjieId, wechatId
            );
        } else {
            OrderRestUsage.searchOrderList(ORDER_LIST_TASK_ID,
                    getIdentification(), getActivity(), 0,
                    orderState + "", (pageNum) + ""
            );
        }
    }
}
