/*
 * Returns the tapped order to the screen that started the current activity and closes it. The
 * adapter must set the position before the click.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.utils.Util;

/**
 * 订单选择列表适配器的点击事件监听器
 */
class OrderSelectClickListener implements View.OnClickListener {

    /**
     * Defaults to 0 until setPosition is called.
     */
    private int position;
    final IMSendOrderAdapter adapter;  // 外部类 Adapter

    OrderSelectClickListener(IMSendOrderAdapter iMSendOrderAdapter) {
        adapter = iMSendOrderAdapter;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        OrderInfo orderInfo = adapter.dataList.get(position);

        Intent intent = new Intent();
        intent.putExtra("orderInfo", orderInfo);
        // 如果有请求类型的识别
        if (!Util.isEmpty(adapter.orderSendType)) {
            intent.putExtra("orderSendType", adapter.orderSendType);
        }
        // adapter.context must be the Activity that was started for a result; finish() returns the
        // intent to its caller.
        adapter.context.setResult(Activity.RESULT_OK, intent);
        adapter.context.finish();
    }
}
