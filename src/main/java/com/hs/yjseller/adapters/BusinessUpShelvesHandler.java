package com.hs.yjseller.adapters;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.market.receiver.GoodsReceiverUtil;
import com.hs.yjseller.utils.GoodsTipUtil;
import com.hs.yjseller.utils.StatisticsUtil;
import com.hs.yjseller.utils.ToastUtil;

/**
 * Handles the response to putting a business product on shelves. The response body is a
 * MarketProduct whose goods id and buy URL are copied onto the request product.
 */
class BusinessUpShelvesHandler extends GsonHttpResponseHandler{
    final BusinessShopGoodsShelvesListener parent;
    BusinessUpShelvesHandler(BusinessShopGoodsShelvesListener listener, Object request, Class cls){
        super(request, cls);
        parent = listener;
    }

    @Override
    public void onSuccess(Object request, Object data) {
        MarketProduct product = (MarketProduct)request;
        MarketProduct mProduct = (MarketProduct) data;
        // The returned goods_id becomes the product's wk_itemid, which the broadcast below then
        // carries.
        product.setWk_itemid(mProduct.getGoods_id());
        product.setBuy_url(mProduct.getBuy_url());
        // A copy already stored (put back by upShelves) is not counted into the warehouse again.
        if (!product.isStorageStatus()) {
            GoodsTipUtil.wareHoseAddGoodsCount();
        }
        // Both statuses become "1". The down-shelves handler resets only approve status to "0" and
        // leaves storage status as it is.
        product.setStorage_status("1");
        product.setApprove_status("1");
        product.setRequesting(false);
        // The row is redrawn only while it still shows this product: a row reused meanwhile keeps
        // its new product's state and listener.
        if (parent.goods == product) {
            parent.adapter.switchRequestState(product, parent.viewHolder);
            parent.adapter.switchShelvesState(product, parent.viewHolder, parent);
        }
        // Each success adds one to the shelf count.
        GoodsTipUtil.shelvesAddGoodsCount();
        GoodsReceiverUtil.sendDownUpShelvesReceiver(parent.adapter.context, product.getId(), product.getWk_itemid(), product.getStorage_status(), product.getApprove_status(), product.getBuy_url());
        StatisticsUtil.wpGoodsShelves(parent.adapter.context,product);
        ToastUtil.showCenterForBusiness(parent.adapter.context, "上架成功");
    }

    @Override
    public void onFailure(Object request, String status, String msg) {
        MarketProduct product = (MarketProduct)request;
        // On failure only the requesting flag is cleared; ids, URL and statuses stay unchanged.
        product.setRequesting(false);
        if (parent.goods == product) {
            parent.adapter.switchRequestState(product, parent.viewHolder);
        }
        ToastUtil.showCenterForServer(parent.adapter.context, new MSG(false, false, false, msg, status));
    }
}
