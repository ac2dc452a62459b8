/*
 * Holds the parameters of a paged lookup keyed by wid and periodsId, with a numeric lookup type.
 */
package com.hs.yjseller.entities;

public class GetDBNumRequest extends BaseEntities {
    private String wid;
    private String periodsId;
    /**
     * The three int fields default to 0, so a request whose setters were never called carries 0
     * rather than an absent value.
     */
    private int getDBNumType;
    private int page;
    private int pageCount;

    public void setGetDBNumType(int getDBNumType) {
        this.getDBNumType = getDBNumType;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public void setPeriodsId(String periodsId) {
        this.periodsId = periodsId;
    }
}
