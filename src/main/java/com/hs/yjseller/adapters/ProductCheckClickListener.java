/*
 * Toggles the selection of the product at the bound position and refreshes its row and the send
 * button count. The adapter must call bind with the row's position and holder before the click.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.easemob.IMSupplierSelectGoodsActivity;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.utils.Util;

class ProductCheckClickListener implements View.OnClickListener {

    final IMSupplierGoodsAdapter adapter;// 外部类 Adapter

    ProductCheckClickListener(IMSupplierGoodsAdapter iMSupplierGoodsAdapter) {
        adapter = iMSupplierGoodsAdapter;
    }

    private int position;
    private SupplierGoodsViewHolder holder;

    /**
     * The position and holder are replaced on each bind, so a click acts on the row bound last.
     */
    public void bind(int positon, SupplierGoodsViewHolder holder) {
        this.position = positon;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        MarketProduct goods = adapter.dataList.get(position);
        // The selection map is keyed by wp goods id: a present key is removed and a missing one is
        // added. Goods with an empty id are never added, but their row status still switches.
        if (!Util.isEmpty(goods.getWp_goods_id())) {
            if (adapter.getSelectedArrayGoodsMap().containsKey(goods.getWp_goods_id())) {
                adapter.getSelectedArrayGoodsMap().remove(goods.getWp_goods_id());
            } else {
                adapter.getSelectedArrayGoodsMap().put(goods.getWp_goods_id(), goods);
            }
        }
        adapter.switchSelectedStatus(goods, holder);
        // Only in the supplier select screen is the send text updated with the map size; for
        // example two selected goods pass 2.
        if (adapter.context instanceof IMSupplierSelectGoodsActivity) {
            ((IMSupplierSelectGoodsActivity) adapter.context).changeSendTxt(adapter.getSelectedArrayGoodsMap().size());
        }
    }
}
