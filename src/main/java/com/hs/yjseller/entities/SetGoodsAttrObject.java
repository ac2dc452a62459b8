/*
 * Describes a change to one goods attribute: its name and a close_attribute string, applied to a
 * list of goods ids. The class only stores these values, and every field starts null.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class SetGoodsAttrObject extends BaseEntities {

    private String attribute_name;
    private String close_attribute;

    public String getAttribute_name() {
        return attribute_name;
    }

    public void setAttribute_name(String attribute_name) {
        this.attribute_name = attribute_name;
    }

    public String getClose_attribute() {
        return close_attribute;
    }

    public void setClose_attribute(String close_attribute) {
        this.close_attribute = close_attribute;
    }

    public List<String> getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(List<String> goods_id) {
        this.goods_id = goods_id;
    }

    /**
     * Holds the goods ids as strings. The setter stores the given list reference rather than a
     * copy.
     */
    private List<String> goods_id;

}
