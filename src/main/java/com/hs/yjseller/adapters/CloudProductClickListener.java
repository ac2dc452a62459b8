/*
 * Starts a shelf request for the cloud product its row shows, but only outside the adapter's batch
 * mode. setProduct and setViewHolder tie the listener to the row's current product and views. A
 * click marks the product as requesting and redraws the row. It then sends a take-off request when
 * shelves and status are both "1", and a put-on request otherwise. The response handlers keep this
 * listener and compare its product with the one they carry.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.httpclient.GoodsRestUsage;

import java.lang.reflect.Type;

class CloudProductClickListener implements View.OnClickListener {
    final CloudProductAdapter parent;
    CloudProductViewHolder viewHolder;
    MarketProduct product;

    CloudProductClickListener(CloudProductAdapter listener){
        parent = listener;
    }

    @Override
    public void onClick(View view) {
        if(!parent.isBatchMode){
            //switch request state
            product.setRequesting(true);
            parent.switchRequestState(product, viewHolder);

            if("1".equals(product.getShelves()) && "1".equals(product.getStatus())){
                Type typeOfT = new ProductIdListTypeToken(this).getType();
                GoodsRestUsage.downShelves(product.getWk_itemid(),
                        parent.context,
                        new CloudDownShelvesHandler(this,product,typeOfT));
            }else{
                GoodsRestUsage.upShelves(product.getWk_itemid(),
                        parent.context,
                        new CloudUpShelvesHandler(this,product,MarketProduct.class));
            }
        }
    }

    public void setProduct(MarketProduct product) {
        this.product = product;
    }

    public void setViewHolder(CloudProductViewHolder holder){
        this.viewHolder = holder;
    }
}
