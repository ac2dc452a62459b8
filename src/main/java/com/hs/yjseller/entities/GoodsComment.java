package com.hs.yjseller.entities;

import java.util.List;

public class GoodsComment extends BaseEntities {
    private String appraise_voucher;
    private List<?> localPathList;
    private boolean content;
    private boolean grade;
    private int gradeInt;
    private String goods_id;
    private boolean sku_id;

    public void setAppraise_voucher(String appraise_voucher) {
        this.appraise_voucher = appraise_voucher;
    }

    public List<?> getLocalPathList() {
        return localPathList;
    }

    public void setLocalPathList(List<?> localPathList) {
        this.localPathList = localPathList;
    }

    public boolean getContent() {
        return content;
    }

    public void setContent(boolean content) {
        this.content = content;
    }

    public boolean getGrade() {
        return grade;
    }

    public void setGrade(boolean grade) {
        this.grade = grade;
    }

    public int getGradeInt() {
        return gradeInt;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setSku_id(boolean sku_id) {
        this.sku_id = sku_id;
    }
}
