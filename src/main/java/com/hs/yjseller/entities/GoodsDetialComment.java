/*
 * Holds a shown goods comment as read-only values: autoNick_name and head_img, the appraise
 * content, voucher list and time, a sku name, reply content, text, an added appraise with its own
 * voucher list, and createTime. No method here assigns any field.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class GoodsDetialComment extends BaseEntities {
    private String autoNick_name;
    private String head_img;
    private String appraise_content;
    /**
     * Both voucher getters return the stored list itself, or null when nothing was filled, so
     * callers must null-check and should not expect a copy.
     */
    private List<String> appraise_voucher;
    private String appraise_time;
    private String sku_name;
    private String reply_content;
    private String text;
    private String add_appraise_content;
    private List<String> add_appraise_voucher;
    private String createTime;

    public String getAutoNick_name() {
        return autoNick_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getAppraise_content() {
        return appraise_content;
    }

    public List<String> getAppraise_voucher() {
        return appraise_voucher;
    }

    public String getAppraise_time() {
        return appraise_time;
    }

    public String getSku_name() {
        return sku_name;
    }

    public String getReply_content() {
        return reply_content;
    }

    public String getText() {
        return text;
    }

    public String getAdd_appraise_content() {
        return add_appraise_content;
    }

    public List<String> getAdd_appraise_voucher() {
        return add_appraise_voucher;
    }

    public String getCreateTime() {
        return createTime;
    }
}
