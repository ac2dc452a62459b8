/*
 * Opens ProductOperateActivity for the tapped product in the goods list, using the fragment's host
 * activity.
 */
package com.hs.yjseller.shopmamager.shopcar;

import android.view.View;
import android.widget.AdapterView;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.market.ProductOperateActivity;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenuListView;

class GoodLibItemClickListener implements AdapterView.OnItemClickListener {

    final GoodLibFragment fragment;

    GoodLibItemClickListener(GoodLibFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The pull-to-refresh list counts header views in its positions, so subtracting them maps
        // the click to an index in fragment.list; for example, one header and position 3 gives
        // item 2. A null entry opens nothing.
        position = position - fragment.list_view.getRefreshableView().getHeaderViewsCount();
        MarketProduct product = fragment.list.get(position);
        if (product != null) {
            ProductOperateActivity.startActivity(fragment.getActivity(), product);
        }
    }
}
