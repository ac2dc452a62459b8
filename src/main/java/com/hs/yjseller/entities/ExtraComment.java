/*
 * Holds a list of goods comments, each in a nested type carrying ids, a grade, content, time,
 * voucher strings and a goods detail.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class ExtraComment extends BaseEntities {
    /**
     * The getter returns this list itself, or null if it was never populated.
     */
    private List<ExtraComment.GoodsDetailExtraComment> data_lists;

    public List<ExtraComment.GoodsDetailExtraComment> getData_lists() {
        return data_lists;
    }

    /**
     * One comment entry, read-only through getters; appraise_voucher is a list of strings, and
     * goods_detail reuses OrderDetail for the commented goods.
     */
    public static class GoodsDetailExtraComment extends BaseEntities {
        private String goods_id;
        private String sku_id;
        private List<String> appraise_voucher;
        private String grade_type;
        private String appraise_content;
        private String appraise_time;
        private OrderDetail goods_detail;

        public String getGoods_id() {
            return goods_id;
        }

        public String getSku_id() {
            return sku_id;
        }

        public List<String> getAppraise_voucher() {
            return appraise_voucher;
        }

        public String getGrade_type() {
            return grade_type;
        }

        public String getAppraise_content() {
            return appraise_content;
        }

        public String getAppraise_time() {
            return appraise_time;
        }

        public OrderDetail getGoods_detail() {
            return goods_detail;
        }
    }
}
