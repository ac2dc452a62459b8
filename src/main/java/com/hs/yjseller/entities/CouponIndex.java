/*
 * Position marker for a coupon: a pid, a nullable type, and an index with a sub-index, all
 * readable and writable.
 */
package com.hs.yjseller.entities;

public class CouponIndex extends BaseEntities {
    private String pid;
    /**
     * A boxed Integer, so the type can be null, while index and subIndex default to 0.
     */
    private Integer type;
    private int index;
    private int subIndex;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getSubIndex() {
        return subIndex;
    }

    public void setSubIndex(int subIndex) {
        this.subIndex = subIndex;
    }
}
