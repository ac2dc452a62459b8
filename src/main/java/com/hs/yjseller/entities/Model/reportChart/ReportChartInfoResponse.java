/*
 * Groups two values of the same type, shareProfit and consignmentEarn. Each stays null until its
 * own setter runs, and setting one does not touch the other.
 */
package com.hs.yjseller.entities.Model.reportChart;

import com.hs.yjseller.entities.BaseEntities;

public class ReportChartInfoResponse extends BaseEntities {
    private ReportChartEarnInfo shareProfit;
    private ReportChartEarnInfo consignmentEarn;

    public ReportChartEarnInfo getConsignmentEarn() {
        return consignmentEarn;
    }

    public void setConsignmentEarn(ReportChartEarnInfo consignmentEarn) {
        this.consignmentEarn = consignmentEarn;
    }

    public ReportChartEarnInfo getShareProfit() {
        return shareProfit;
    }

    public void setShareProfit(ReportChartEarnInfo shareProfit) {
        this.shareProfit = shareProfit;
    }
}
