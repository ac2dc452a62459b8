package com.hs.yjseller.entities;

import java.util.List;

public class ResGoodsPromotionObject extends BaseEntities {
    private List<Promotion> promotion_list;

    public List<Promotion> getPromotion_list() {
        return promotion_list;
    }

    /**
     * One promotion of the sorted list: its tip row and its goods.
     */
    public static class Promotion extends BaseEntities {
        private PromotionTip tips;
        private List<MarketProduct> goods_list;

        public PromotionTip getTips() {
            return tips;
        }

        public List<MarketProduct> getGoods_list() {
            return goods_list;
        }
    }
}
