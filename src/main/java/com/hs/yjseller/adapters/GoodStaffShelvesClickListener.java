/*
 * Turns one tap on a row's shelves toggle into one of three requests. On a reply it rewrites the
 * product's storage and approve statuses, then redraws both toggles through the adapter.
 * setHolder, setProduct and setWareHoseListener must all be called before a tap, because onClick
 * and its reply handlers read all three fields. The product's two requesting flags are shared with
 * the warehouse listener, so while either request runs, neither toggle starts another.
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
 * Shelves toggle of a GoodStaffAdapter row: a stored product goes on (approve 0) or off (approve 1) the shelves;
 * one not stored yet is stored with flag 1, which also shelves it. A reply for a product the row no longer shows
 * is dropped.
 */
final class GoodStaffShelvesClickListener implements View.OnClickListener {
    /**
     * These fields are rebound on each bind. The reply handlers read them when the reply arrives,
     * not when the tap happened, which is what lets a reply for a replaced product be spotted.
     */
    final GoodStaffAdapter adapter;
    GoodStaffViewHolder holder;
    MarketProduct product;
    GoodStaffWareHoseClickListener wareHoseListener;

    GoodStaffShelvesClickListener(GoodStaffAdapter adapter) {
        this.adapter = adapter;
    }

    void setHolder(GoodStaffViewHolder holder) {
        this.holder = holder;
    }

    void setProduct(MarketProduct product) {
        this.product = product;
    }

    void setWareHoseListener(GoodStaffWareHoseClickListener wareHoseListener) {
        this.wareHoseListener = wareHoseListener;
    }

    @Override
    public void onClick(View v) {
        // Either flag being set means a request for this product is already running, from this
        // toggle or the warehouse one. The tap is dropped, not queued.
        if (product.isWareHoseRequesting() || product.isShelvesRequesting()) {
            return;
        }
        // The flag is raised before the request is sent, so a second tap during it fails the check
        // above. The adapter then redraws the row's request state.
        product.setShelvesRequesting(true);
        adapter.switchShelvesRequestState(product, holder);
        // Example: storage "1" with approve "1" gives down true and a downShelves call. Storage
        // "1" with approve "0" gives upShelves. Any other storage value, null included, gives a
        // store request with flag 1.
        final boolean stored = "1".equals(product.getStorage_status());
        final boolean down = stored && "1".equals(product.getApprove_status());
        // Only the up and store replies are parsed as MarketProduct, since only they supply the
        // buy URL and goods id read below.
        GsonHttpResponseHandler<Object> handler = new GsonHttpResponseHandler<Object>(product, down ? Object.class : MarketProduct.class) {
            @Override
            public void onSuccess(Object tag, Object data) {
                // tag is the product captured at tap time, compared by identity with the
                // listener's current product.
                if (product != tag) {
                    return;
                }
                // When data is null, the buy URL and item id are left as they were. A newly stored
                // product takes its wk_itemid from the reply's goods_id, which later up and down
                // calls send.
                if (!down && data != null) {
                    product.setBuy_url(((MarketProduct) data).getBuy_url());
                    if (!stored) {
                        product.setWk_itemid(((MarketProduct) data).getGoods_id());
                    }
                }
                // Storage becomes "1" on every success, because the store request also stores the
                // product.
                product.setStorage_status("1");
                product.setApprove_status(down ? "0" : "1");
                // The flag is cleared before the redraw so the toggle shows again. Both toggles
                // are then redrawn with this listener and its partner, since a store also changes
                // the warehouse icon.
                product.setShelvesRequesting(false);
                adapter.switchShelvesRequestState(product, holder);
                adapter.switchWareHoseState(product, holder, wareHoseListener, GoodStaffShelvesClickListener.this);
                adapter.switchShelvesState(product, holder, GoodStaffShelvesClickListener.this, wareHoseListener);
                // GoodsTipUtil's shelved-goods count moves by one, in the direction of the change.
                if (down) {
                    GoodsTipUtil.shelvesSubGoodsCount();
                } else {
                    GoodsTipUtil.shelvesAddGoodsCount();
                }
                ToastUtil.show(adapter.context, down ? "下架成功" : "上架成功");
            }

            @Override
            public void onFailure(Object tag, String msg) {
                // A failure only resets the flag and shows the server message. The statuses stay,
                // so the toggle keeps its old look.
                if (product == tag) {
                    product.setShelvesRequesting(false);
                    adapter.switchShelvesRequestState(product, holder);
                    ToastUtil.show(adapter.context, msg);
                }
            }
        };
        // An item that is already stored is addressed by wk_itemid; one that is not yet stored is
        // addressed by its id and aid.
        if (down) {
            GoodsRestUsage.downShelves(product.getWk_itemid(), adapter.context, handler);
        } else if (stored) {
            GoodsRestUsage.upShelves(product.getWk_itemid(), adapter.context, handler);
        } else {
            FoundRestUsage.wpStorage(product.getId(), "1", product.getAid(), adapter.context, handler);
        }
    }
}
