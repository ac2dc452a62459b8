/*
 * Wraps one GoodsAttr for a goods update. The setter keeps the given object itself, so later
 * changes to that object are reflected here.
 */
package com.hs.yjseller.entities;

import com.hs.yjseller.entities.Model.GoodsAttr;

public class GoodSetGoodsAttr extends BaseEntities {
    private GoodsAttr goods_attr;

    public void setGoods_attr(GoodsAttr goods_attr) {
        this.goods_attr = goods_attr;
    }
}
