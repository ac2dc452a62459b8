/*
 * Request with a searchCode String and an int pageNum, which stays 0 unless setPageNum is called.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.BaseObject;

public class SearchGoodsRequest extends BaseObject {
    private String searchCode;
    private int pageNum;

    public void setSearchCode(String searchCode) {
        this.searchCode = searchCode;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
