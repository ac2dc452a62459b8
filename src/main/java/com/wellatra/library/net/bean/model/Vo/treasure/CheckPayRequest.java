/*
 * Write-only bean holding one payment_no: it can be set, but it has no getter to read it back.
 */
package com.wellatra.library.net.bean.model.Vo.treasure;

import com.wellatra.library.net.bean.model.base.BaseObject;

public class CheckPayRequest extends BaseObject {
    private String payment_no;

    public void setPayment_no(String payment_no) {
        this.payment_no = payment_no;
    }
}
