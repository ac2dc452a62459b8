/*
 * Turns a tap on a row's warehouse toggle into either a delete request or a store request. On
 * success it resets or fills the product's storage fields, then redraws both toggles through the
 * adapter. setHolder, setProduct and setShelvesListener must be called before a tap. The product's
 * two requesting flags are shared with the shelves listener, so neither toggle starts a request
 * while the other's runs.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.httpclient.FoundRestUsage;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.utils.GoodsTipUtil;
import com.hs.yjseller.utils.ToastUtil;

/**
 * Warehouse toggle of a GoodStaffAdapter row: a stored product is deleted by wk_itemid, another is stored with
 * flag 0. One request per product at a time; a reply for a product the row no longer shows is dropped.
 */
final class GoodStaffWareHoseClickListener implements View.OnClickListener {
    /**
     * These fields are read when the reply arrives, so a rebind between the tap and the reply
     * changes which holder and product the handler sees.
     */
    final GoodStaffAdapter adapter;
    GoodStaffViewHolder holder;
    MarketProduct product;
    GoodStaffShelvesClickListener shelvesListener;

    GoodStaffWareHoseClickListener(GoodStaffAdapter adapter) {
        this.adapter = adapter;
    }

    void setHolder(GoodStaffViewHolder holder) {
        this.holder = holder;
    }

    void setProduct(MarketProduct product) {
        this.product = product;
    }

    void setShelvesListener(GoodStaffShelvesClickListener shelvesListener) {
        this.shelvesListener = shelvesListener;
    }

    @Override
    public void onClick(View v) {
        // Either running request blocks the tap; it is dropped, not queued.
        if (product.isWareHoseRequesting() || product.isShelvesRequesting()) {
            return;
        }
        product.setWareHoseRequesting(true);
        adapter.switchWareHoseRequestState(product, holder);
        // Captured at tap time, so the reply is applied against the state that chose the request,
        // even if the statuses change in the meantime.
        final boolean stored = "1".equals(product.getStorage_status());
        GsonHttpResponseHandler<MarketProduct> handler = new GsonHttpResponseHandler<MarketProduct>(product, MarketProduct.class) {
            @Override
            public void onSuccess(Object tag, MarketProduct data) {
                // tag is the product captured at tap time, compared by identity with the current
                // product.
                if (product != tag) {
                    return;
                }
                // Removing a product from the warehouse also takes it off the shelves: approve
                // becomes "0", and the id and buy URL are cleared. A later shelves tap therefore
                // takes the store path again.
                if (stored) {
                    product.setWk_itemid(null);
                    product.setBuy_url(null);
                    product.setStorage_status("0");
                    product.setApprove_status("0");
                    GoodsTipUtil.wareHoseSubGoodsCount();
                } else {
                    // The reply's goods_id becomes wk_itemid, the key that later delete, up and
                    // down calls send. The approve status is left unchanged.
                    product.setWk_itemid(data.getGoods_id());
                    product.setBuy_url(data.getBuy_url());
                    product.setStorage_status("1");
                    GoodsTipUtil.wareHoseAddGoodsCount();
                }
                // The flag is cleared before the redraw, so the icon replaces the progress
                // display.
                product.setWareHoseRequesting(false);
                adapter.switchWareHoseRequestState(product, holder);
                adapter.switchWareHoseState(product, holder, GoodStaffWareHoseClickListener.this, shelvesListener);
                adapter.switchShelvesState(product, holder, shelvesListener, GoodStaffWareHoseClickListener.this);
                ToastUtil.show(adapter.context, stored ? "取消入库成功" : "入库成功");
            }

            @Override
            public void onFailure(Object tag, String msg) {
                // A failure resets only the flag and shows the server message; the stored state is
                // left as it was.
                if (product == tag) {
                    product.setWareHoseRequesting(false);
                    adapter.switchWareHoseRequestState(product, holder);
                    ToastUtil.show(adapter.context, msg);
                }
            }
        };
        // The stored state decides the request: a delete by wk_itemid, or a store by id and aid
        // with flag 0.
        if (stored) {
            GoodsRestUsage.delete(product.getWk_itemid(), adapter.context, handler);
        } else {
            FoundRestUsage.wpStorage(product.getId(), "0", product.getAid(), adapter.context, handler);
        }
    }
}
