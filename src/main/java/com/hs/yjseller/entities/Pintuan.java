/*
 * Holds one product record as raw strings, two SKU lists and a PlatformPromotionInfo, and works
 * out numbers from them on demand. The numeric getters parse stock, the promotion times and the
 * buy limit. On failure they fall back silently, with no stack trace, to 0, or to 1 for the buy
 * limit. The SKU helpers skip entries whose isDel() is true: getSkuDel returns the rest in a new
 * list and getMinGoodsSkuSalePriceFloat returns their lowest sale price. plan_id and planId are
 * separate fields with separate accessors, and nothing keeps them equal.
 */
package com.hs.yjseller.entities;

import java.util.ArrayList;
import java.util.List;

public class Pintuan extends BaseEntities {

    private String index_image;
    private String wp_commission_ratio;//物盟分销代销商佣金比例
    private String plan_id;
    private String title;
    private String sale_price;
    private String stock;
    private String status;// 上下架 1=下架,2=上架,3=审核中(显示上架),4=驳回(显示下架)
    private String shelves; // 是否是预上架 1表示预上架 | 0表示上架
    private String product_type;// standard表示标准商品,combination组合商品
    private String is_hot;
    private String is_new;
    private String is_top;
    private String modify_num;//是否可编辑 0 能编辑 非0 不能编辑
    private String goods_info;
    private String put_shelves_date;
    private List<SkuName> sku_name_list;// SKU属性名
    private List<ProductSku> sku;// SKU列表
    private String   planId  ;//拼团计划id
    private String goodsType ;
    private String activityId ;
    private String groupLeastMember ;
    private String promotionStartTime;
    private String promotionEndTime;
    /**
     * Source of the buy limit in getBuy_limitInt. While it is null, that limit reads 1.
     */
    private PlatformPromotionInfo platformPromotionInfo;
    private String highSellPrice;
    private String pintuanCommission;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getIndex_image() {
        return index_image;
    }

    public void setIndex_image(String index_image) {
        this.index_image = index_image;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getShelves() {
        return shelves;
    }

    public void setShelves(String shelves) {
        this.shelves = shelves;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(String is_hot) {
        this.is_hot = is_hot;
    }

    public String getIs_new() {
        return is_new;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public String getIs_top() {
        return is_top;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    public String getModify_num() {
        return modify_num;
    }

    public void setModify_num(String modify_num) {
        this.modify_num = modify_num;
    }

    public String getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(String goods_info) {
        this.goods_info = goods_info;
    }

    public String getWp_commission_ratio() {
        return wp_commission_ratio;
    }

    public void setWp_commission_ratio(String wp_commission_ratio) {
        this.wp_commission_ratio = wp_commission_ratio;
    }

    public String getPut_shelves_date() {
        return put_shelves_date;
    }

    public void setPut_shelves_date(String put_shelves_date) {
        this.put_shelves_date = put_shelves_date;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public String getHighSellPrice() {
        return highSellPrice;
    }

    public void setHighSellPrice(String highSellPrice) {
        this.highSellPrice = highSellPrice;
    }
    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getGroupLeastMember() {
        return groupLeastMember;
    }

    public void setGroupLeastMember(String groupLeastMember) {
        this.groupLeastMember = groupLeastMember;
    }

    public String getPromotionStartTime() {
        return promotionStartTime;
    }

    public void setPromotionStartTime(String promotionStartTime) {
        this.promotionStartTime = promotionStartTime;
    }

    public String getPromotionEndTime() {
        return promotionEndTime;
    }

    public void setPromotionEndTime(String promotionEndTime) {
        this.promotionEndTime = promotionEndTime;
    }

    public PlatformPromotionInfo getPlatformPromotionInfo() {
        return platformPromotionInfo;
    }

    public void setPlatformPromotionInfo(PlatformPromotionInfo platformPromotionInfo) {
        this.platformPromotionInfo = platformPromotionInfo;
    }

    public List<ProductSku> getSku() {
        return sku;
    }

    public void setSku(List<ProductSku> sku) {
        this.sku = sku;
    }

    public List<SkuName> getSku_name_list() {
        return sku_name_list;
    }

    public void setSku_name_list(List<SkuName> sku_name_list) {
        this.sku_name_list = sku_name_list;
    }

    public String getPintuanCommission() {
        return pintuanCommission;
    }

    public void setPintuanCommission(String pintuanCommission) {
        this.pintuanCommission = pintuanCommission;
    }
    /**
     * Never returns null: a null or empty sku gives an empty list. The new list is separate from
     * sku, but its elements are the same ProductSku objects, so changing one element also changes
     * the entry in sku.
     */
    public List<ProductSku> getSkuDel() {
        List<ProductSku> newList = new ArrayList<ProductSku>();
        if (sku != null && sku.size() > 0) {
            for (ProductSku productSku : sku) {
                // A deleted SKU is dropped and the rest keep their original order.
                if (!productSku.isDel())
                    newList.add(productSku);
            }
        }
        return newList;
    }


    /**
     * Returns 0 when stock is null, not a whole number or beyond int range. The exception is
     * swallowed without any log.
     */
    public int getStockInt(){
        int result = 0;
        try {
            result = Integer.parseInt(stock);
        }catch (Exception e){
        }
        return result;
    }

    /**
     * Returns 0 when promotionEndTime is null or cannot be parsed as a long, as
     * getPromotionStartTimeLong does for the start time. Whatever unit the string carries is kept,
     * since nothing is converted here.
     */
    public long getPromotionEndTimeLong(){
        long result = 0;
        try {
            result = Long.parseLong(promotionEndTime);
        }catch (Exception e){
        }
        return result;
    }

    public long getPromotionStartTimeLong(){
        long result = 0;
        try {
            result = Long.parseLong(promotionStartTime);
        }catch (Exception e){
        }
        return result;
    }

    /**
     * Starts at 1, so a null platformPromotionInfo or an unparsable getBuyMaxNum() value yields 1
     * rather than 0; the null case throws NullPointerException, which is caught. Example:
     * getBuyMaxNum() returning "5" gives 5.
     */
    public int getBuy_limitInt(){
        int result = 1;
        try {
            result = Integer.parseInt(platformPromotionInfo.getBuyMaxNum());
        }catch (Exception e){
        }
        return result;
    }

    /**
     * Returns 0 when sku is null, empty or holds only deleted entries. Because 0 also marks that
     * no price has been taken yet, a zero sale price is replaced by the next non-deleted SKU's
     * price. Prices 4, 2, 6 give 2, while prices 0, 5, 3 give 3.
     */
    public float getMinGoodsSkuSalePriceFloat(){
        float result = 0;
        if(this.sku!=null && this.sku.size() != 0){
            for(ProductSku productSku: this.sku){
                if(!productSku.isDel()){
                    if(result==0){
                        result = productSku.getSalePriceFloat();
                    }else{
                        result = Math.min(result, productSku.getSalePriceFloat());
                    }
                }
            }
        }
        return result;
    }
}
