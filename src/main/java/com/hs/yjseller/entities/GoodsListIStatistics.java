/*
 * Gathers the values of one goods-list statistics event: category, sort id, title, aid, page
 * number and page size, gid, position index and a recommendation list id. Every value is a String
 * set through its own setter.
 */
package com.hs.yjseller.entities;

import java.util.Map;

public class GoodsListIStatistics extends BaseEntities {
    private String category_id;
    private String sortid;
    private String title;
    private String aid;
    private String pageno;
    private String gid;
    /**
     * index is text like the other fields, so a position of 0 must be passed as "0"; null means
     * unset.
     */
    private String index;
    private String recomListId;
    private String pagesize;
    /**
     * The class declares a getter but no setter for this map, so getStringMap returns null unless
     * the map is assigned by other means. The getter hands out the map itself, not a copy.
     */
    private Map<String,String> stringMap;

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setSortid(String sortid) {
        this.sortid = sortid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setPageno(String pageno) {
        this.pageno = pageno;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setRecomListId(String recomListId) {
        this.recomListId = recomListId;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }

    public Map<String,String> getStringMap() {
        return stringMap;
    }
}
