/*
 * Receives the order contact lookup for a list position. A successful reply goes to the adapter to
 * show the contact tip dialog. Any failure falls back to the adapter's vendor phone contact for
 * that same position.
 */
package com.hs.yjseller.adapters;

import com.hs.yjseller.entities.ContactInfo;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;

//打开获取订单联系方式结果处理
class ContactInfoHandler extends GsonHttpResponseHandler<ContactInfo> {
    private final OrderAdapter adapter;
    private final int position;

    ContactInfoHandler(OrderAdapter adapter, Object tag, Class<ContactInfo> clazz, int position) {
        super(tag, clazz);
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSuccess(Object tag, ContactInfo info) {
        adapter.showContactTipDialog(info, position);
    }

    @Override
    public void onFailure(Object tag, String errorMsg) {
        adapter.contactVendorPhone(position);
    }
}
