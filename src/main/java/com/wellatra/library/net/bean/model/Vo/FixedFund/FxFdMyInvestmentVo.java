/*
 * Read-only investment view: a PictureInfo summary plus lists of current and historical projects,
 * each entry of the nested Cell type.
 */
package com.wellatra.library.net.bean.model.Vo.FixedFund;

import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.net.bean.model.base.BaseObject;
import java.util.List;

public class FxFdMyInvestmentVo extends BaseObject {
    private PictureInfo assetSummary;
    private List<FxFdMyInvestmentVo.Cell> currentProjects;
    private List<FxFdMyInvestmentVo.Cell> historicalProjects;

    public PictureInfo getAssetSummary() {
        return assetSummary;
    }

    public List<FxFdMyInvestmentVo.Cell> getCurrentProjects() {
        return currentProjects;
    }

    public List<FxFdMyInvestmentVo.Cell> getHistoricalProjects() {
        return historicalProjects;
    }

    /**
     * A non-static inner class, so each Cell belongs to an enclosing FxFdMyInvestmentVo and is
     * created as outer.new Cell(); its only field is title.
     */
    public class Cell extends BaseObject {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
