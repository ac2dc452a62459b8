/*
 * Holds two PayMethod lists, foldPayList and payList. Only payList can be replaced here, and its
 * setter keeps the caller's list by reference.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class PayMethodResponse extends BaseEntities {
    private List<PayMethod> foldPayList;
    private List<PayMethod> payList;

    public List<PayMethod> getFoldPayList() {
        return foldPayList;
    }

    public List<PayMethod> getPayList() {
        return payList;
    }

    public void setPayList(List<PayMethod> payList) {
        this.payList = payList;
    }
}
