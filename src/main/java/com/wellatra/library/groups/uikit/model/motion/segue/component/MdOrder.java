/*
 * Order reference with an order number and a refund number; only the order number can be set here.
 */
package com.wellatra.library.groups.uikit.model.motion.segue.component;

import com.wellatra.library.groups.uikit.base.BaseObject;

public class MdOrder extends BaseObject {
    private String order_no;
    private String refundNo;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getRefundNo() {
        return refundNo;
    }
}
