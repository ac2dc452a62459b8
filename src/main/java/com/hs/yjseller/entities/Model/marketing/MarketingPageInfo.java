/*
 * Write-only paging request: a channel string with a page number and a page size, both 0 until
 * set.
 */
package com.hs.yjseller.entities.Model.marketing;

import com.hs.yjseller.entities.BaseEntities;

public class MarketingPageInfo extends BaseEntities {
    private String channel;
    private int page;
    private int pageSize;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
