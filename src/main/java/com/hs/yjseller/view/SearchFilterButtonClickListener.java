/*
 * Callback for the filter's confirm button. It passes the price range, amount and catruleid to
 * SearchFilterView.setRequestParam only when the device has an active, available network
 * connection.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class SearchFilterButtonClickListener implements PropertyView$ButtonClick {
    final SearchFilterView searchFilterView;

    SearchFilterButtonClickListener(SearchFilterView searchFilterView) {
        this.searchFilterView = searchFilterView;
    }

    @Override
    public void buttonRequest(String startPrice, String endPrice, String amount, String catruleid) {
        ConnectivityManager connectivityManager = (ConnectivityManager) searchFilterView.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network, or one that is not available, the click is ignored and no
        // parameters are set.
        if(activeNetInfo==null || !activeNetInfo.isAvailable()){
            return;
        }
        searchFilterView.setRequestParam(startPrice,endPrice,amount,catruleid);
    }
}
