/*
 * Read-side record of one ordered goods line: titles, images, SKU, prices, quantity, ids, refund
 * info and tags. A few getters compute their result from the raw strings on each call: they parse
 * the quantity and sell type and multiply the price by the quantity. When parsing fails, they fall
 * back to stored fields or to zero. Only refund_info has a setter.
 */
package com.hs.yjseller.entities;

import com.hs.yjseller.utils.MathUtil;
import java.math.BigDecimal;
import java.util.List;

public class OrderDetail extends BaseEntities {
    private boolean showOverseasTag;
    private RefundInfo refund_info;
    private String income_total;
    private String unit_price;
    private String goods_type;
    private String goods_title;
    private String goods_index_image;
    private String sku_name;
    private String sku_quantity;
    private String formatUnitPrice;
    private String wp_goods_id;
    private String wp_sku_id;
    private String goods_id;
    private String sku_id;
    private String overseasTagName;
    private String overseasTagUrl;
    private String refundBalanceFloat;
    private float refundFreight;
    private float subTotalFloat;
    private boolean goodsIdEmpty;
    private float goodsCouponBalanceFloat;
    private List<String> tagImgUrlList;
    private OrderOtherInfo other_info;
    private String trial_group_icon;
    private int skuQuantityInt;
    private String wp_aid_goods_id;
    private String goods_biz_activity_id;
    private String goodsType;
    private String sellType;
    private String scene;

    public boolean isShowOverseasTag() {
        return showOverseasTag;
    }

    public RefundInfo getRefund_info() {
        return refund_info;
    }

    public void setRefund_info(RefundInfo refund_info) {
        this.refund_info = refund_info;
    }

    public String getIncome_total() {
        return income_total;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public String getGoods_index_image() {
        return goods_index_image;
    }

    public String getSku_name() {
        return sku_name;
    }

    public String getSku_quantity() {
        return sku_quantity;
    }

    public String getFormatUnitPrice() {
        // A null unit_price returns the stored formatUnitPrice; any other value is passed to
        // MathUtil.with2DECStr, so the result follows unit_price once it is set.
        return unit_price == null ? formatUnitPrice : MathUtil.with2DECStr(unit_price);
    }

    public String getWp_goods_id() {
        return wp_goods_id;
    }

    public String getWp_sku_id() {
        return wp_sku_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getSku_id() {
        return sku_id;
    }

    public String getOverseasTagName() {
        return overseasTagName;
    }

    public String getOverseasTagUrl() {
        return overseasTagUrl;
    }

    /** The line's refundable amount: its unit price times its quantity. */
    public String getRefundBalanceFloat() {
        // Both parts come from strings: unit_price "12.50" with sku_quantity "3" gives 37.50, and
        // BigDecimal keeps the scale, so the text is "37.50". A null or non-numeric unit_price
        // throws, and the stored refundBalanceFloat string is returned instead. An unparsable
        // quantity does not throw here, because getSkuQuantityInt falls back to skuQuantityInt,
        // which is 0 unless assigned; for that price the result is "0.00".
        try {
            return new BigDecimal(unit_price).multiply(new BigDecimal(getSkuQuantityInt())).toString();
        } catch (Exception e) {
            return refundBalanceFloat;
        }
    }

    public float getRefundFreight() {
        return refundFreight;
    }

    public float getSubTotalFloat() {
        return subTotalFloat;
    }

    public boolean isGoodsIdEmpty() {
        return goodsIdEmpty;
    }

    public float getGoodsCouponBalanceFloat() {
        return goodsCouponBalanceFloat;
    }

    public List<String> getTagImgUrlList() {
        return tagImgUrlList;
    }

    public OrderOtherInfo getOther_info() {
        return other_info;
    }

    public String getTrial_group_icon() {
        return trial_group_icon;
    }

    public int getSkuQuantityInt() {
        // Parses sku_quantity on each call; null or non-integer text such as "2.0" falls back to
        // skuQuantityInt.
        try {
            return Integer.parseInt(sku_quantity);
        } catch (Exception e) {
            return skuQuantityInt;
        }
    }

    public String getWp_aid_goods_id() {
        return wp_aid_goods_id;
    }

    public String getGoods_biz_activity_id() {
        return goods_biz_activity_id;
    }

    public String getGoodsType() {
        return goodsType;
    }

    /**
     * Unlike the other parsing getters, this one returns a fixed 0 when parsing fails, so a
     * missing sellType and a literal "0" look the same to callers.
     */
    public int getSellTypeInt() {
        try {
            return Integer.parseInt(sellType);
        } catch (Exception e) {
            return 0;
        }
    }

    public String getScene() {
        return scene;
    }
}
