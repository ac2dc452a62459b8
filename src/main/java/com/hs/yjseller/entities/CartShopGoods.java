/*
 * Describes one goods line in a cart shop: product and SKU ids, quantity, business ids, images,
 * tags, prices and tax figures. Three getters turn string amounts into numbers: getSkuQuantityInt
 * parses sku_quantity, getUnitPriceFloat parses unit_price and getConsolidatedTaxBalanceFloat
 * parses consolidated_tax_balance. Each of them falls back to a stored numeric field when parsing
 * fails. isInDeliveryRange reads is_in_delivery_range as a boolean that defaults to true. Only
 * sku_quantity, cart_item_id and is_in_delivery_range have setters.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class CartShopGoods extends BaseEntities {
    private boolean seaGoods;
    private String goods_id;
    private String sku_id;
    private String sku_quantity;
    private String goods_biz_type;
    private String goods_biz_item_id;
    private String goods_biz_activity_id;
    private String sellType;
    private String cart_item_id;
    private String trial_group_icon;
    /**
     * buyMaxNumberInt and stockInt are returned as stored, with no parsing or bounds check.
     */
    private int buyMaxNumberInt;
    private int stockInt;
    private String goods_index_image;
    private boolean globalBuysGoodsType;
    private String overseasTagName;
    private String overseasTagUrl;
    private String goods_title;
    private List<String> tagImgUrlList;
    private String sku_name;
    private String unit_price;
    /**
     * hasParcelTax, hasConsolidatedTax and hasTax are independent flags. realTax and
     * realConsolidatedTax are stored ints and are not derived from the balance strings.
     */
    private boolean hasParcelTax;
    private int realTax;
    /**
     * displayTaxBalance is a display string kept apart from taxBalanceFloat, and
     * getTaxBalanceFloat returns the stored float without parsing any string.
     */
    private String displayTaxBalance;
    private boolean hasConsolidatedTax;
    private int realConsolidatedTax;
    private String consolidated_tax_balance;
    /**
     * skuQuantityInt, unitPriceFloat and consolidatedTaxBalanceFloat are returned only when the
     * matching string fails to parse, and none of them has a setter.
     */
    private int skuQuantityInt;
    private float commissionFloat;
    /**
     * unitPriceFloat is declared int, so the fallback price from getUnitPriceFloat never has a
     * fractional part.
     */
    private int unitPriceFloat;
    private boolean hasTax;
    private float taxBalanceFloat;
    private float consolidatedTaxBalanceFloat;
    private String activityId;
    private String goodsType;
    private String topic;
    private String scene;
    private String is_in_delivery_range;

    public boolean isSeaGoods() {
        return seaGoods;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getSku_id() {
        return sku_id;
    }

    public String getSku_quantity() {
        return sku_quantity;
    }

    public void setSku_quantity(String sku_quantity) {
        this.sku_quantity = sku_quantity;
    }

    public String getGoods_biz_type() {
        return goods_biz_type;
    }

    public String getGoods_biz_item_id() {
        return goods_biz_item_id;
    }

    public String getGoods_biz_activity_id() {
        return goods_biz_activity_id;
    }

    public String getSellType() {
        return sellType;
    }

    public String getCart_item_id() {
        return cart_item_id;
    }

    public void setCart_item_id(String cart_item_id) {
        this.cart_item_id = cart_item_id;
    }

    public boolean isInDeliveryRange() {
        // Only the exact string "0" means out of range. Null, "", "1" and "false" all give true.
        return !"0".equals(is_in_delivery_range);
    }

    public String getTrial_group_icon() {
        return trial_group_icon;
    }

    public int getBuyMaxNumberInt() {
        return buyMaxNumberInt;
    }

    public int getStockInt() {
        return stockInt;
    }

    public String getGoods_index_image() {
        return goods_index_image;
    }

    public boolean isGlobalBuysGoodsType() {
        return globalBuysGoodsType;
    }

    public String getOverseasTagName() {
        return overseasTagName;
    }

    public String getOverseasTagUrl() {
        return overseasTagUrl;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public List<String> getTagImgUrlList() {
        return tagImgUrlList;
    }

    public String getSku_name() {
        return sku_name;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public boolean isHasParcelTax() {
        return hasParcelTax;
    }

    public int getRealTax() {
        return realTax;
    }

    public String getDisplayTaxBalance() {
        return displayTaxBalance;
    }

    public boolean isHasConsolidatedTax() {
        return hasConsolidatedTax;
    }

    public int getRealConsolidatedTax() {
        return realConsolidatedTax;
    }

    public String getConsolidated_tax_balance() {
        return consolidated_tax_balance;
    }

    public int getSkuQuantityInt() {
        try {
            // "3" gives 3. Null, "", "3.0" and "99999999999" all make Integer.parseInt throw, and
            // the catch of Exception then returns skuQuantityInt, so this getter never throws.
            return Integer.parseInt(sku_quantity);
        } catch (Exception e) {
            return skuQuantityInt;
        }
    }

    public float getCommissionFloat() {
        return commissionFloat;
    }

    public float getUnitPriceFloat() {
        try {
            // "12.5" gives 12.5f. Float.parseFloat throws NullPointerException for null and
            // NumberFormatException for text like "abc", and both are caught, returning
            // unitPriceFloat widened to float.
            return Float.parseFloat(unit_price);
        } catch (Exception e) {
            return unitPriceFloat;
        }
    }

    public boolean isHasTax() {
        return hasTax;
    }

    public float getTaxBalanceFloat() {
        return taxBalanceFloat;
    }

    public float getConsolidatedTaxBalanceFloat() {
        try {
            // This uses the same parse-or-fallback rule as getUnitPriceFloat: "0.8" gives 0.8f,
            // while null or bad text returns consolidatedTaxBalanceFloat.
            return Float.parseFloat(consolidated_tax_balance);
        } catch (Exception e) {
            return consolidatedTaxBalanceFloat;
        }
    }

    public String getActivityId() {
        return activityId;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getTopic() {
        return topic;
    }

    public String getScene() {
        return scene;
    }

    public void setIs_in_delivery_range(String is_in_delivery_range) {
        this.is_in_delivery_range = is_in_delivery_range;
    }
}
