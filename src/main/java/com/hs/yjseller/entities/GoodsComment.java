/*
 * Holds a goods comment being written: its content, a grade, local image paths, an appraise
 * voucher, and the goods and sku ids. The grade is kept both as text and as an int derived from
 * it.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class GoodsComment extends BaseEntities {
    private String appraise_voucher;
    private List<String> localPathList;
    private String content;
    private String grade;
    private int gradeInt;
    private String goods_id;
    private String sku_id;

    public void setAppraise_voucher(String appraise_voucher) {
        this.appraise_voucher = appraise_voucher;
    }

    /**
     * Returns the stored list itself, so callers who add paths change this object's list.
     */
    public List<String> getLocalPathList() {
        return localPathList;
    }

    public void setLocalPathList(List<String> localPathList) {
        this.localPathList = localPathList;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
        // Only all-digit text yields a number: "5" gives 5, while null, "", "-3" or "4.5" give 0.
        // A digit string beyond int range, such as "3000000000", passes the regex and makes
        // parseInt throw.
        this.gradeInt = grade == null || !grade.matches("\\d+") ? 0 : Integer.parseInt(grade);
    }

    public int getGradeInt() {
        // Re-parses grade on each call and falls back to the cached gradeInt only when parsing
        // fails. So "-3" returns -3 here even though setGrade cached 0, while "4.5" or null return
        // the cached 0.
        try {
            return Integer.parseInt(grade);
        } catch (Exception e) {
            return gradeInt;
        }
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }
}
