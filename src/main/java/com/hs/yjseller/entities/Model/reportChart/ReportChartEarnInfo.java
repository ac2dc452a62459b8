/*
 * Pairs a list of ReportChartItemInfo entries with one ActionItem. Both start null and are stored
 * and returned by reference, with no checks.
 */
package com.hs.yjseller.entities.Model.reportChart;

import com.hs.yjseller.entities.BaseEntities;
import com.wellatra.library.net.bean.model.ActionItem;

import java.util.List;

public class ReportChartEarnInfo extends BaseEntities {
    private List<ReportChartItemInfo> infoList;
    private ActionItem actionItem;

    public ActionItem getActionItem() {
        return actionItem;
    }

    public void setActionItem(ActionItem actionItem) {
        this.actionItem = actionItem;
    }

    public List<ReportChartItemInfo> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<ReportChartItemInfo> infoList) {
        this.infoList = infoList;
    }
}
