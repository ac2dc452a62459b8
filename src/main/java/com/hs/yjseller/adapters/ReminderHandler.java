/*
 * Handles the reply to an order reminder request. Both outcomes clear the order's requesting flag.
 * Success shows a reminder-sent toast, and failure shows the server's error message and code.
 */
package com.hs.yjseller.adapters;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.utils.ToastUtil;

//发起提醒订单结果处理
class ReminderHandler extends GsonHttpResponseHandler<String> {
    private final OrderAdapter adapter;
    private final OrderInfo orderInfo;

    ReminderHandler(OrderAdapter adapter, Object tag, Class<String> clazz, OrderInfo orderInfo) {
        super(tag, clazz);
        this.adapter = adapter;

        this.orderInfo = orderInfo;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        // Unlike the other order handlers here, the reply's tag is not compared with the order
        // before the flag is cleared.
        this.orderInfo.setRequesting(false);
        ToastUtil.showCenterForBusiness(adapter.context, "提醒成功");
    }

    @Override
    public void onFailure(Object tag, String errorCode, String errorMsg) {
        this.orderInfo.setRequesting(false);
        ToastUtil.showCenterForServer(adapter.context, new MSG(false, false, false, errorMsg, errorCode));
    }
}
