/*
 * Write-only request carrying one wid string.
 */
package com.hs.yjseller.entities.Model.reportChart;

import com.hs.yjseller.entities.BaseEntities;

public class ReportChartIndexObject extends BaseEntities {
    private String wid;

    public void setWid(String wid) {
        this.wid = wid;
    }
}
