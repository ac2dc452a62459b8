/*
 * Holds a list of SubscriberInfo entries and two integer counters, total_page and count_size. It
 * extends BaseObject and only stores and returns these values.
 */
package com.hs.yjseller.entities.resp;

import com.hs.yjseller.entities.Model.marketing.SubscriberInfo;
import com.wellatra.library.net.bean.model.base.BaseObject;

import java.util.ArrayList;

public class AccountListResp extends BaseObject{
    /**
     * Starts null, not empty, so callers must null-check before they iterate.
     */
    private ArrayList<SubscriberInfo> account_list = null;
    /**
     * Both counters default to 0, which cannot be told apart from a reported zero.
     */
    private int total_page = 0;
    private int count_size = 0;

    public ArrayList<SubscriberInfo> getAccount_list() {
        return account_list;
    }

    public void setAccount_list(ArrayList<SubscriberInfo> account_list) {
        this.account_list = account_list;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public int getCount_size() {
        return count_size;
    }

    public void setCount_size(int count_size) {
        this.count_size = count_size;
    }
}
