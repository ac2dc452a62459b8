/*
 * Groups marketing advertisements into two lists, url_list and country_url_list, alongside two URL
 * strings and an int status that starts at 0. It extends the BaseObject from the webview package,
 * not the uikit BaseObject that ActivityMeterials extends, so the two classes have different
 * direct parents.
 */
package com.hs.yjseller.entities.Model.marketing;

import com.hs.yjseller.webview.Model.BaseModel.BaseObject;

import java.util.ArrayList;

public class AssemblyMarketing extends BaseObject {
    private String red_package_url = null;
    private String rule_url = null;
    /**
     * Both lists start null, and the getters return the stored list itself. A null list and an
     * empty list are therefore different states that callers must handle separately.
     */
    private ArrayList<MarketingAdvertisement> url_list = null;
    private ArrayList<MarketingAdvertisement> country_url_list = null;
    private int status = 0;

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRed_package_url() {
        return this.red_package_url;
    }

    public void setRed_package_url(String red_package_url) {
        this.red_package_url = red_package_url;
    }

    public String getRule_url() {
        return this.rule_url;
    }

    public void setRule_url(String rule_url) {
        this.rule_url = rule_url;
    }

    public ArrayList<MarketingAdvertisement> getUrl_list() {
        return this.url_list;
    }

    public void setUrl_list(ArrayList<MarketingAdvertisement> url_list) {
        this.url_list = url_list;
    }

    public ArrayList<MarketingAdvertisement> getCountry_url_list() {
        return this.country_url_list;
    }

    public void setCountry_url_list(ArrayList<MarketingAdvertisement> country_url_list) {
        this.country_url_list = country_url_list;
    }
}
