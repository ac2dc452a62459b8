/*
 * Read-only chart item with a title and a subtitle, neither of which this class assigns.
 */
package com.hs.yjseller.entities.Model.reportChart;

import com.hs.yjseller.entities.BaseEntities;

public class ReportChartItemInfo extends BaseEntities {
    private String title;
    private String subtitle;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
