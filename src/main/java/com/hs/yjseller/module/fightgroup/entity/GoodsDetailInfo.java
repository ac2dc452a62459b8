/*
 * Top-level detail model that groups a Goods, a ShopInfo, a GoodsPromotionInfo and an ElseMsg,
 * which carries a ShareInfo. goods, shopInfo and promotionInfo have getters and setters.
 */
package com.hs.yjseller.module.fightgroup.entity;

import com.hs.yjseller.entities.ShareInfo;
import com.hs.yjseller.webview.Model.BaseModel.BaseObject;

public class GoodsDetailInfo extends BaseObject {
    private Goods goods;
    private ShopInfo shopInfo;
    private GoodsPromotionInfo promotionInfo;
    private ElseMsg else_msg;

    public Goods getGoods() {
        return goods;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    public ShopInfo getShopInfo() {
        return shopInfo;
    }

    public void setShopInfo(ShopInfo shopInfo) {
        this.shopInfo = shopInfo;
    }

    public GoodsPromotionInfo getPromotionInfo() {
        return promotionInfo;
    }

    public void setPromotionInfo(GoodsPromotionInfo promotionInfo) {
        this.promotionInfo = promotionInfo;
    }

    /**
     * else_msg has a getter but no setter in this class, and ElseMsg.share likewise has only a
     * getter.
     */
    public ElseMsg getElse_msg() {
        return else_msg;
    }

    public static class ElseMsg extends BaseObject {
        private ShareInfo share;

        public ShareInfo getShare() {
            return share;
        }
    }
}
