/*
 * Request with one orderId, built on FxFdBaseObject rather than on the BaseObject that most
 * sibling classes extend.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.FxFdBaseObject;

public class GetAgreements extends FxFdBaseObject {
    private String orderId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
