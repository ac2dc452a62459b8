/*
 * Parameters for a sort configuration request: a scenario string and an exhibitList flag. Three
 * constructors set either none, the scenario alone, or both values.
 */
package com.hs.yjseller.entities;

public class SearchSortConfigParam extends BaseEntities {
    /**
     * Defaults to "1" in the no-argument and one-argument constructors. Only the two-argument
     * constructor or setExhibitList replaces it.
     */
    private String exhibitList = "1";
    // 场景
    private String scenarios;

    public SearchSortConfigParam() {
    }

    public SearchSortConfigParam(String scenarios) {
        this.scenarios = scenarios;
    }

    public SearchSortConfigParam(String scenarios, String exhibitList) {
        this.scenarios = scenarios;
        this.exhibitList = exhibitList;
    }

    public String getScenarios() {
        return scenarios;
    }

    public void setScenarios(String scenarios) {
        this.scenarios = scenarios;
    }

    public String getExhibitList() {
        return exhibitList;
    }

    public void setExhibitList(String exhibitList) {
        this.exhibitList = exhibitList;
    }
}
