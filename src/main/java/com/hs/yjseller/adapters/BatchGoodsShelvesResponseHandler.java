/*
 * Handles the server reply to putting one product on the shelves. Both callbacks clear the
 * product's requesting flag; success also marks it listed and copies the buy link from the reply.
 * The row widgets are refreshed through the owner's adapter only when the owner still holds that
 * same product object. Success also bumps the shelves count, sets the activity result to OK and
 * shows a toast.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.utils.GoodsTipUtil;
import com.hs.yjseller.utils.ToastUtil;

 class BatchGoodsShelvesResponseHandler extends GsonHttpResponseHandler {
      /**
       * Listener of the row that started the request; its product, viewHolder and adapter are read
       * when the reply arrives, not when it was sent.
       */
      final ShelvesToggleListener owner;
 
      BatchGoodsShelvesResponseHandler(ShelvesToggleListener owner, Object request,
               Class clazz) {
           super(request, clazz);
           this.owner = owner;
      }
 
      @Override
      public void onSuccess(Object request, Object arg1) {
          MarketProduct product = (MarketProduct) request;
           product.setRequesting(false);
           product.setStatus("1");
           product.setShelves("1");
           // arg1 is the parsed reply, cast to MarketProduct; only its buy link is kept.
           product.setBuy_url(((MarketProduct) arg1).getBuy_url());
           // The row is redrawn only while it still shows this product: a row reused meanwhile keeps
           // its new product's state and listener.
           if (this.owner.product == product) {
               this.owner.adapter.switchRequestState(product, this.owner.viewHolder);
               this.owner.adapter.switchShelvesState(product, this.owner.viewHolder, this.owner);
           }
           GoodsTipUtil.shelvesAddGoodsCount();
           this.owner.adapter.context.setResult(Activity.RESULT_OK);
           ToastUtil.show(this.owner.adapter.context, "上架成功");
      }
 
      @Override
      public void onFailure(Object obj, String str) {
          MarketProduct product = (MarketProduct) obj;
           product.setRequesting(false);
           if (this.owner.product == product) {
               this.owner.adapter.switchRequestState(product, this.owner.viewHolder);
           }
           ToastUtil.show(this.owner.adapter.context, "上架失败,请重试");
      }
 }
