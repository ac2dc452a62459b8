/*
 * Carries two lists, SkuLabelInfo entries in SKU and SkuValueInfo entries in SKUVal. Both start
 * null, and the getters return the stored list itself, so callers must check for null and any
 * change they make to a returned list shows here.
 */
package com.hs.yjseller.entities.Model.Goods;

import java.io.Serializable;
import java.util.ArrayList;

public class WpGoodsSkuInfo implements Serializable {
    private ArrayList<SkuLabelInfo> SKU = null;
    private ArrayList<SkuValueInfo> SKUVal = null;

    public ArrayList<SkuLabelInfo> getSKU() {
        return this.SKU;
    }

    public void setSKU(ArrayList<SkuLabelInfo> sKU) {
        this.SKU = sKU;
    }

    public ArrayList<SkuValueInfo> getSKUVal() {
        return this.SKUVal;
    }

    public void setSKUVal(ArrayList<SkuValueInfo> sKUVal) {
        this.SKUVal = sKUVal;
    }
}
