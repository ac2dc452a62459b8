package com.hs.yjseller.entities;

public class FinanceIndexObject extends BaseEntities {
    private String monthIncomes;
    private String totalIncomes;
    private String wid;
    private String pn;

    public String getMonthIncomes() {
        return monthIncomes;
    }

    public String getTotalIncomes() {
        return totalIncomes;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }
}
