/*
 * Holds month and total income strings, read from the "data" object of a JSON answer by one
 * constructor; the no-argument constructor leaves them null for callers that only set wid and pn.
 */
package com.hs.yjseller.entities;

import org.json.JSONObject;

public class FinanceIndexObject extends BaseEntities {
    private String monthIncomes;
    private String totalIncomes;
    private String wid;
    private String pn;

    public FinanceIndexObject() {
    }

    /** Reads the fields from the "data" object of a {code, message, data} answer. */
    public FinanceIndexObject(JSONObject response) {
        // optJSONObject yields null when "data" is missing or not an object, and the early return
        // then leaves both amounts null.
        JSONObject data = response.optJSONObject("data");
        if (data == null) return;
        // A null fallback keeps a missing key as null rather than an empty string; a numeric value
        // such as 1200 comes back as the text "1200".
        monthIncomes = data.optString("monthIncomes", null);
        totalIncomes = data.optString("totalIncomes", null);
    }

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
