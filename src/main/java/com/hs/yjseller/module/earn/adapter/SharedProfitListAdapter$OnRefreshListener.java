/*
 * A single callback asking whoever implements it to refresh the page.
 */
package com.hs.yjseller.module.earn.adapter;

public interface SharedProfitListAdapter$OnRefreshListener {
    public void refreshPage();
}
