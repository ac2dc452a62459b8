/*
 * Write-only parameter holding one logistics complaint number as a string.
 */
package com.hs.yjseller.entities;

public class ComplaintLogisticsDetail extends BaseEntities {
    private String logistics_complaint_no;

    public void setLogistics_complaint_no(String logistics_complaint_no) {
        this.logistics_complaint_no = logistics_complaint_no;
    }
}
