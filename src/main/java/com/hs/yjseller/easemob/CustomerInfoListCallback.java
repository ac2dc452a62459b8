/*
 * When the profile request succeeds, builds two CustomerService entries and hands them to the
 * handler as the pair for a new conversation row. One entry is the customer, with the nickname and
 * image from the profile; the other is the current user, with only its imuc id.
 */
package com.hs.yjseller.easemob;

import com.hs.yjseller.entities.Customer;
import com.hs.yjseller.entities.CustomerService;
import com.hs.yjseller.entities.GetUserObject;
import com.hs.yjseller.holders.EasemobHolder;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;

/**
 * The profile of a customer served by this service account: adds the conversation with that customer; the shared flag tells the caller one was added.
 */
class CustomerInfoListCallback extends GsonHttpResponseHandler {
    final EaseMessageHandler handler;
    final Customer customer;
    /**
     * A one-element array shared with the caller; this callback sets element 0 to true on success
     * and never resets it.
     */
    final boolean[] result;

    CustomerInfoListCallback(EaseMessageHandler handler, Object targetObj, Class<?> gsonClazz, Customer customer, boolean[] result) {
        super(targetObj, gsonClazz);
        this.handler = handler;
        this.customer = customer;
        this.result = result;
    }

    @Override
    public void onSuccess(Object targetObj, Object obj) {
        GetUserObject user = (GetUserObject) obj;
        // A null profile adds nothing and leaves the flag unset.
        if (user == null) {
            return;
        }
        CustomerService customerSide = new CustomerService();
        customerSide.setImucId(customer.getCustomerImucId());
        // Without attrs, the customer entry carries only its imuc id, with no name or image.
        if (user.getAttrs() != null) {
            customerSide.setNickName(user.getAttrs().getNickName());
            customerSide.setImgUrl(user.getAttrs().getImgUrl());
        }
        CustomerService self = new CustomerService();
        self.setImucId(EasemobHolder.getInstance().getImucUid());
        // The customer is passed first and this account second, which is the order
        // addCusServiceRefresh takes.
        handler.addCusServiceRefresh(customerSide, self);
        result[0] = true;
    }
}
