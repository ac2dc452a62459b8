/*
 * Opens the order detail screen for a tapped order row in CustomerDetailActivity. It takes the
 * order number from the adapter behind the pull-to-refresh list and starts the detail activity
 * with request code 601, so the result comes back to that activity.
 */
package com.hs.yjseller.customermanager;

import android.view.View;
import android.widget.AdapterView;

import com.hs.yjseller.adapters.CustomerDetailAdapter;
import com.hs.yjseller.entities.OrderListItemObject;
import com.hs.yjseller.ordermanager.OrderInfoDetailActivity;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenuListView;

class CustomerDetailItemClickListener implements AdapterView.OnItemClickListener {

    final CustomerDetailActivity activity;

    CustomerDetailItemClickListener(CustomerDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the first two rows are headers, orders start at position 2
        if(position>=2){
            SwipeMenuListView swipeMenuListView1 = activity.pullToRefreshListView.getRefreshableView();
            CustomerDetailAdapter customerDetailAdapter = (CustomerDetailAdapter)swipeMenuListView1.getBaseAdapter();
            // The index is shifted by the two header rows: position 2 reads data index 0, and
            // position 5 reads index 3.
            OrderInfoDetailActivity.startActivityForResult(activity, 601,customerDetailAdapter.getDataList().get(position-2).getOrder_no());
        }
    }
}
