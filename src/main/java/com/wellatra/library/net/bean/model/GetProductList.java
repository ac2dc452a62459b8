/*
 * Paging request with an int limit and an int page; both default to 0 when their setters are not
 * called.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.BaseObject;

public class GetProductList extends BaseObject {
    private int limit;
    private int page;

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
