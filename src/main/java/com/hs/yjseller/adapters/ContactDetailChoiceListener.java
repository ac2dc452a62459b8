/*
 * Acts on a choice in the contact-seller dialog by matching the chosen item's text. The
 * online-consult item opens a shop consult screen for the order's wp_aid, and the cancel item only
 * closes the dialog. Any other item is a call: one contact phone is dialled directly, and several
 * go to the adapter's multi-phone dialog. A null or empty contact list falls back to the order's
 * own contact for the stored position.
 */
package com.hs.yjseller.adapters;

import android.content.DialogInterface;

import com.hs.yjseller.entities.ContactInfo;
import com.hs.yjseller.entities.ContactInfoDetail;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.market.ConsultTransitActivity;

import java.util.List;

/**
 * 处理联系卖家处拨打电话
 */
class ContactDetailChoiceListener implements DialogInterface.OnClickListener {
    private final OrderAdapter adapter;
    private final List items;
    private final OrderInfo orderInfo;
    private final ContactInfo contactInfo;
    private final int position;

    ContactDetailChoiceListener(OrderAdapter adapter, List items, OrderInfo orderInfo, ContactInfo contactInfo, int position) {
        this.adapter = adapter;
        this.items = items;
        this.orderInfo = orderInfo;
        this.contactInfo = contactInfo;
        this.position = position;
    }

    public void onClick(DialogInterface dialog, int item) {

        String value = (String) items.get(item);
        if ("在线咨询".equals(value)) {
            ConsultTransitActivity.startActivityShopConsult(adapter.context, orderInfo.getWp_aid());
        } else if ("取消".equals(value)) {
            // cancel
        } else {
            // 打开拨打电话界面
            if (contactInfo.getContact() != null && contactInfo.getContact().size() == 1) {
                adapter.callPhone(contactInfo.getContact().get(0).getPhone());
            } else if (contactInfo.getContact() != null && contactInfo.getContact().size() > 1) {
                adapter.showMutilPhoneDialog(contactInfo);
            } else {
                adapter.callOrderWpContact(position);
            }
        }
        dialog.dismiss();
    }
}
