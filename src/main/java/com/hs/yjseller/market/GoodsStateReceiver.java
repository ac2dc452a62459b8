/*
 * Broadcast receiver that brings one of three screens in line with changes made to a goods item
 * elsewhere. The constructor chosen sets which screen it serves, and onReceive dispatches on
 * whichever owner reference is non-null, checking the product-operate screen first, then product
 * detail, then the business shop list. Each path reads a MarketProduct from the "marketProduct"
 * extra and matches it against the screen's data, by id or by wk_itemid. It then copies the
 * changed fields and asks the screen to redraw, or closes the screen on deletion.
 */
package com.hs.yjseller.market;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.HeaderViewListAdapter;

import com.hs.yjseller.adapters.BusinessShopGoodsAdapter;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.utils.Util;

public class GoodsStateReceiver extends BroadcastReceiver
{
	final BusinessShopActivity activity;
    final ProductDetailActivity productDetailActivity;
    ProductOperateActivity productOperateActivity;

	public GoodsStateReceiver(BusinessShopActivity activity)
	{
		super();
		this.activity = activity;
        this.productDetailActivity = null;
	}

    public GoodsStateReceiver(ProductDetailActivity activity)
    {
        this.activity = null;
        this.productDetailActivity = activity;
    }

    public GoodsStateReceiver(ProductOperateActivity activity)
    {
        // Delegates to the shop constructor with null, so activity and productDetailActivity are
        // both null and only productOperateActivity is set.
        this((BusinessShopActivity) null);
        this.productOperateActivity = activity;
    }

	@Override
	public void onReceive(Context context, Intent intent)
	{
        if (productOperateActivity != null) {
            onReceive(productOperateActivity, intent);
            return;
        }
        if (productDetailActivity != null) {
            onReceive(productDetailActivity, context, intent);
            return;
        }
		if (intent != null)
		{
			// A missing intent or extra is ignored without any change.
			MarketProduct marketProduct = (MarketProduct) intent.getSerializableExtra("marketProduct");
			if (marketProduct != null)
			{
				BusinessShopGoodsAdapter goodsAdapter = (BusinessShopGoodsAdapter) ((HeaderViewListAdapter) activity.pullToRefreshListView.getRefreshableView().getAdapter()).getWrappedAdapter();
				int count = goodsAdapter.getCount();
				MarketProduct result = null;
				// The list is searched linearly by id, and only the first matching row is updated.
				for (int i = 0; i < count; i++)
				{
					MarketProduct item = goodsAdapter.getItem(i);
					if (item != null && item.getId() != null && item.getId().equals(marketProduct.getId()))
					{
						result = item;
						break;
					}
				}
				if (result != null)
				{
					if ("com.hs.yjseller.market.del.goods".equals(intent.getAction()))
					{
						// A deletion unlinks the row and resets its status and approval to "0" in
						// place, keeping the row in the list.
						result.setWk_itemid(null);
						result.setStatus("0");
						result.setApprove_status("0");
						goodsAdapter.notifyDataSetChanged();
					} else if ("com.hs.yjseller.market.downupshelves.goods".equals(intent.getAction()))
					{
						result.setWk_itemid(marketProduct.getWk_itemid());
						result.setBuy_url(marketProduct.getBuy_url());
						// The broadcast's status feeds storage_status and its shelves value feeds
						// approve_status on the row.
						result.setStorage_status(marketProduct.getStatus());
						result.setApprove_status(marketProduct.getShelves());
						goodsAdapter.notifyDataSetChanged();
					}
				}
			}
		}
	}

    private void onReceive(ProductDetailActivity activity, Context context, Intent intent) {
        if(intent!=null){
            MarketProduct product=(MarketProduct)intent.getSerializableExtra("marketProduct");
            // The product detail screen updates only when the broadcast id is non-empty and equals
            // the id of its prosperProduct.
            if(product!=null&&!Util.isEmpty(product.getId())&&activity.prosperProduct!=null&&product.getId().equals(activity.prosperProduct.getId())){
                if("com.hs.yjseller.market.del.goods".equals(intent.getAction())){
                    activity.prosperProduct.setStorage_status("0");
                    activity.prosperProduct.setApprove_status("0");
                    // On deletion, the detail screen's storage and approval states are reset to
                    // "0" and the screen redraws its state.
                    activity.initViewStatue();
                }else if("com.hs.yjseller.market.downupshelves.goods".equals(intent.getAction())){
                    activity.prosperProduct.setWk_itemid(product.getWk_itemid());
                    activity.prosperProduct.setStorage_status(product.getStatus());
                    activity.prosperProduct.setApprove_status(product.getShelves());
                    activity.initViewStatue();
                }
            }
        }
    }

    /** Changes made to this goods elsewhere (category/recommend/top, shelves) refresh the screen; a deletion closes it. */
    private void onReceive(ProductOperateActivity activity, Intent intent) {
        MarketProduct product = intent == null ? null : (MarketProduct) intent.getSerializableExtra("marketProduct");
        MarketProduct detail = activity.marketProductDetail;
        // The operate screen matches by wk_itemid rather than id, and any mismatch or missing data
        // returns without change.
        if (product == null || detail == null || Util.isEmpty(product.getWk_itemid()) || !product.getWk_itemid().equals(detail.getWk_itemid())) {
            return;
        }
        // Only this path handles the category and recommend change action, copying the category
        // list, recommend flag and top flag.
        if ("com.hs.yjseller.market.categoryrecommend.change".equals(intent.getAction())) {
            detail.setCategory_list(product.getCategory_list());
            detail.setIs_recommend(product.getIs_recommend());
            detail.setIs_top(product.getIs_top());
            activity.initTxt();
        } else if ("com.hs.yjseller.market.del.goods".equals(intent.getAction())) {
            activity.finish();
        } else if ("com.hs.yjseller.market.downupshelves.goods".equals(intent.getAction())) {
            detail.setStatus(product.getStatus());
            detail.setShelves(product.getShelves());
            activity.initTxt();
        }
    }
}
