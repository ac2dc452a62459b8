/*
 * Identifies one goods item for a segue: sell type, two ids, type, topic, an index and an IM flag.
 * It is built either empty or through three constructors that each end in the six-argument one.
 * The sku, quantity and biz fields have getters but no setter or constructor argument here.
 */
package com.wellatra.library.groups.uikit.model.motion.segue.component;

import com.wellatra.library.groups.uikit.base.BaseObject;

public class GoodsDetail extends BaseObject {
    private int sellType;
    private String wp_goods_id;
    private String goods_id;
    private String goodsType;
    private String topic;
    private String index;
    private String goodsNum;
    private String goodsSkuId;
    private String bizType;
    private String bizItemId;
    private String bizActivityId;
    /**
     * Kept as an int and read only through isFromIM.
     */
    private int fromIM;

    public int getSellType() {
        return sellType;
    }

    public void setSellType(int sellType) {
        this.sellType = sellType;
    }

    public String getWp_goods_id() {
        return wp_goods_id;
    }

    public void setWp_goods_id(String wp_goods_id) {
        this.wp_goods_id = wp_goods_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getGoodsSkuId() {
        return goodsSkuId;
    }

    public String getBizType() {
        return bizType;
    }

    public String getBizItemId() {
        return bizItemId;
    }

    public String getBizActivityId() {
        return bizActivityId;
    }

    public GoodsDetail() {
    }

    /**
     * Constructor order is goods_id then wp_goods_id, while the fields are declared the other way
     * round, so passing the two strings in field order would store each id in the other field.
     */
    public GoodsDetail(int sellType, String goods_id, String wp_goods_id) {
        // goodsType and topic stay null and fromIM is 0, so isFromIM returns false.
        this(sellType, goods_id, wp_goods_id, null, null, 0);
    }

    public GoodsDetail(int sellType, String goods_id, String wp_goods_id, String goodsType, String topic) {
        this(sellType, goods_id, wp_goods_id, goodsType, topic, 0);
    }

    public GoodsDetail(int sellType, String goods_id, String wp_goods_id, String goodsType, String topic, int fromIM) {
        this.sellType = sellType;
        this.wp_goods_id = wp_goods_id;
        this.goods_id = goods_id;
        this.goodsType = goodsType;
        this.topic = topic;
        this.fromIM = fromIM;
    }

    public boolean isFromIM() {
        // Only exactly 1 counts; 0, 2 or -1 all give false.
        return fromIM == 1;
    }
}
