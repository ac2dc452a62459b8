/*
 * Holds one product record as the app's screens and requests see it: a wide set of mostly string
 * fields with getters and setters, plus helpers that turn those strings into numbers, flags, enum
 * values and display text. Numeric strings such as prices, stock, ratios and ids are parsed only
 * when asked for, and nearly every parser falls back to 0 or another fixed default when the text
 * is missing or malformed, so callers never see a parse exception. Status checks compare stored
 * codes against fixed literals such as "1" or "0", and several build on each other:
 * isCanDistributor uses isSelfGoods, isSoldOut and getWpCommissionRatio, and getGoodsStatus uses
 * isWanpuShelf, getStockInt and isDel. A product can carry a nested MarketProduct in pintuan, and
 * isMineGoods and getObject read the current shop from VkerApplication.
 */
package com.hs.yjseller.entities;

import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.common.Constants.GoodsStatus;
import com.hs.yjseller.common.Constants.GoodsType;
import com.hs.yjseller.entities.Model.marketing.SelfTag;
import com.hs.yjseller.entities.Shop.ShopRelations;
import com.hs.yjseller.module.fightgroup.entity.GoodsBottomInfo;
import com.hs.yjseller.module.fightgroup.entity.NewerSuperGroupRule;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.MathUtil;
import com.hs.yjseller.utils.Util;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.groups.uikit.model.motion.share.WebViewShare;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fields marked transient (the three request flags and categorieList) are left out of Java
 * serialization, so a copy restored that way starts with those flags false and categorieList null.
 */
public class MarketProduct extends BaseEntities implements Serializable {
    private String url;
    private String date_condition;
    private String gt_or_lt;
    /**
     * aid is read three ways: isAidEmpty parses it as a number, isWpGoods only checks that it is
     * non-empty, and isMineGoods compares it as text with the current shop id for product type
     * "4".
     */
    private String aid;
    private String wid;
    private String id;
    private String gid;
    private String goods_id;
    private String wk_itemid;
    private String title;
    /**
     * Text code that getGoodsTypeFromServer maps to a GoodsType; the static getTopicByGoodsType
     * takes such a code as an argument instead of reading this field.
     */
    private String goodsType;
    private String activityId;


    /**
     * The helpers getWpGoodsId, getAidLongByWpGoodsId and getGoodsIdLongByWpGoodsId split this
     * value at "_" and read its parts, so it is expected in an "x_y" form.
     */
    private String wp_goods_id;
    private String cashBackText;
    private AutoJoinInfo autoJoinInfo;
    private String order_field;
    private String order_type;
    private String type;


    private String shareName;
    private String sellType;
    private String spreadType;
    private String goodOpinionRate;
    private String shopScore;
    private String collectedCount;
    /**
     * product_type codes "1" to "4" are tested by isSelfGoods, isWpDistributionGoods,
     * isFriendsCollGoods and isMasterDistributionGoods, and through them decide the branches of
     * isMineGoods, isCanDistributor, getGoodsStatus and getGoodsSalePrice.
     */
    private String product_type;
    /**
     * Only the value "3" is ever tested, by isMasterOwnGoods; getGoodsStatus uses that check as
     * one of its branches.
     */
    private String wp_goods_source;

    private String createTime;

    private String name;


    /**
     * shop_shelves is read by isWanpuShelf (value "1") and isManufactShelves (value "2"); any
     * other value, null included, makes both false.
     */
    private String shop_shelves;

    private String is_recommend;

    private String category_id;
    private List<String> category;

    private String is_hot;
    private String status;
    private String storage_status;
    private String shelves;
    private String approve_status;
    private String select_sku_filed;
    /**
     * Parsed by getNumIIdLong; a positive result is what makes isMoveHouseGoods true.
     */
    private String num_iid;
    private String other_shop_id;

    /**
     * This and the two flags below are transient per-object booleans with their own getters and
     * setters; each starts false and is not written by Java serialization.
     */
    private transient boolean isRequesting = false;

    private transient boolean isWareHoseRequesting = false;

    private transient boolean isShelvesRequesting = false;

    private String create_time;
    private String update_time;
    /**
     * sale_price is text read three ways: getSalePriceFloat parses it (0 on failure, with a stack
     * trace), getGoodsSalePrice prefers the highest SKU price for self goods, and
     * getFormatSalePrice passes the raw text to MathUtil.getFormatMoney.
     */
    private String sale_price;
    private String commission;



    private String agent_status;

    private String master_shelves;


    private String sales;
    private String collect;
    private String postage_amount;


    /**
     * stock is text and the readers treat odd values differently: isSoldOut is true only for
     * exactly "0", isStockZero also for an empty value, and getStockInt turns anything unparsable
     * into 0, which getGoodsStatus then handles like a zero stock.
     */
    private String stock;

    private String guanshui_url;

    private String buy_url;

    private String market_price;
    private String free_postage;
    private String addresses;

    private List<String> goods_id_insert;
    private List<String> goods_id_delete;



    private String is_special;
    private String total_count;
    private String top_count;
    private String recommend_count;
    private String is_return_top_recommend_icon;
    private String classify_id;



    private String is_lose;

    /**
     * master_shop_id is parsed by isMasterShopIdEmpty, compared as text with the current shop id
     * in isMineGoods, and checked only for emptiness in getGoodsStatus.
     */
    private String master_shop_id;
    private String master_goods_id;
    /**
     * priceTag and returnMoneyTag share the PriceTag type but are separate fields with separate
     * accessors.
     */
    private PriceTag priceTag;
    private PriceTag returnMoneyTag;
    private String coupon_price;
    private String buttonUiType;
    private String skuDefalutPrice;
    private GoodsBottomInfo statusDesc;//商品描述信息

    private BaseSegueParams baseSegue;

    /**
     * webViewShare and share_info further down are both maps from string keys to WebViewShare and
     * are stored independently; setting one leaves the other unchanged.
     */
    private HashMap<String, WebViewShare> webViewShare;

    public HashMap<String, WebViewShare> getWebViewShare() {
        return webViewShare;
    }

    public void setWebViewShare(HashMap<String, WebViewShare> webViewShare) {
        this.webViewShare = webViewShare;
    }


    public String getPromotionTagName() {
        return promotionTagName;
    }

    public void setPromotionTagName(String promotionTagName) {
        this.promotionTagName = promotionTagName;
    }

    private String promotionTagName;      //促销活动标签名

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCashBackText() {
        return cashBackText;
    }

    public void setCashBackText(String cashBackText) {
        this.cashBackText = cashBackText;
    }


    /**
     * newPersonPrice is text, while joinCount and maxJoinCount are ints that stay 0 until set.
     */
    private String newPersonPrice;
    private int joinCount;
    private int maxJoinCount;
    private String topic;
    private GlobalPageSegue segue;
    private GlobalPageSegue tuansegue;
    private String tuanUrl;

    public NewerSuperGroupRule getNewerSuperGroupRule() {
        return newerSuperGroupRule;
    }

    public void setNewerSuperGroupRule(NewerSuperGroupRule newerSuperGroupRule) {
        this.newerSuperGroupRule = newerSuperGroupRule;
    }

    private NewerSuperGroupRule newerSuperGroupRule;


    /**
     * getAttent/setAttent and getIsAttent/setIsAttent further down read and write the same
     * isAttent field, so either pair gives the same value.
     */
    public int getAttent() {
        return isAttent;
    }

    public void setAttent(int attent) {
        isAttent = attent;
    }

    private int isAttent;

    public int getNeedRemind() {
        return needRemind;
    }

    public void setNeedRemind(int needRemind) {
        this.needRemind = needRemind;
    }

    public String getNewPersonPrice() {
        return newPersonPrice;
    }

    public void setNewPersonPrice(String newPersonPrice) {
        this.newPersonPrice = newPersonPrice;
    }

    private int needRemind;

    /**
     * Starts at -1 instead of the int default 0, so -1 remains after any constructor until
     * setSellPercentage is called.
     */
    private int sellPercentage = -1;

    public int getSellPercentage() {
        return sellPercentage;
    }

    public void setSellPercentage(int sellPercentage) {
        this.sellPercentage = sellPercentage;
    }

    private String saleStatusInfo;
    private String saleStatus;

    public String getSaleStatusInfo() {
        return saleStatusInfo;
    }

    public void setSaleStatusInfo(String saleStatusInfo) {
        this.saleStatusInfo = saleStatusInfo;
    }

    public PriceTag getReturnMoneyTag() {
        return returnMoneyTag;
    }

    public void setReturnMoneyTag(PriceTag returnMoneyTag) {
        this.returnMoneyTag = returnMoneyTag;
    }

    public PriceTag getPriceTag() {
        return priceTag;
    }

    public void setPriceTag(PriceTag priceTag) {
        this.priceTag = priceTag;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public String getButtonUiType() {
        return buttonUiType;
    }

    public void setButtonUiType(String buttonUiType) {
        this.buttonUiType = buttonUiType;
    }


    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public String getSkuDefalutPrice() {
        return skuDefalutPrice;
    }

    public void setSkuDefalutPrice(String skuDefalutPrice) {
        this.skuDefalutPrice = skuDefalutPrice;
    }

    private String scene;


    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public GoodsBottomInfo getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(GoodsBottomInfo statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(String saleStatus) {
        this.saleStatus = saleStatus;
    }

    public BaseSegueParams getBaseSegue() {
        return baseSegue;
    }

    public void setBaseSegue(BaseSegueParams baseSegue) {
        this.baseSegue = baseSegue;
    }


    public AutoJoinInfo getAutoJoinInfo() {
        return autoJoinInfo;
    }

    public void setAutoJoinInfo(AutoJoinInfo autoJoinInfo) {
        this.autoJoinInfo = autoJoinInfo;
    }

    public GlobalPageSegue getTuansegue() {
        return tuansegue;
    }

    public void setTuansegue(GlobalPageSegue tuansegue) {
        this.tuansegue = tuansegue;
    }

    public String getTuanUrl() {
        return tuanUrl;
    }

    public void setTuanUrl(String tuanUrl) {
        this.tuanUrl = tuanUrl;
    }

    public int getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(int joinCount) {
        this.joinCount = joinCount;
    }

    public int getMaxJoinCount() {
        return maxJoinCount;
    }

    public void setMaxJoinCount(int maxJoinCount) {
        this.maxJoinCount = maxJoinCount;
    }

    public void setSegue(GlobalPageSegue segue) {
        this.segue = segue;
    }

    public GlobalPageSegue getSegue() {
        return segue;
    }


    public String getPintuanNum() {
        return pintuanNum;
    }

    public void setPintuanNum(String pintuanNum) {
        this.pintuanNum = pintuanNum;
    }

    public String getGroupJoinMember() {
        return groupJoinMember;
    }

    public void setGroupJoinMember(String groupJoinMember) {
        this.groupJoinMember = groupJoinMember;
    }

    private String pintuanNum;
    private String groupJoinMember;

    public int getIsAttent() {
        return isAttent;
    }

    public void setIsAttent(int isAttent) {
        this.isAttent = isAttent;
    }

    private String label;
    private String goods_info;

    public String getOriginStock() {
        return originStock;
    }

    public void setOriginStock(String originStock) {
        this.originStock = originStock;
    }

    private String originStock;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    private String index;

    public String getSquareNationalFlagUrl() {
        return squareNationalFlagUrl;
    }

    public void setSquareNationalFlagUrl(String squareNationalFlagUrl) {
        this.squareNationalFlagUrl = squareNationalFlagUrl;
    }

    private String squareNationalFlagUrl;


    public String getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
    }

    private String relation_id;

    public int getGrouponStatus() {
        return grouponStatus;
    }

    public void setGrouponStatus(int grouponStatus) {
        this.grouponStatus = grouponStatus;
    }

    private int grouponStatus;


    public String getIs_bonus() {
        return is_bonus;
    }

    public void setIs_bonus(String is_bonus) {
        this.is_bonus = is_bonus;
    }

    private String is_bonus;

    public String getIs_new() {
        return is_new;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    private String is_new;

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getIs_top() {
        return is_top;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    private String is_top;
    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTask_status() {
        return task_status;
    }

    public void setTask_status(String task_status) {
        this.task_status = task_status;
    }

    public String getTask_type() {
        return task_type;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public String getLeft_task_count() {
        return left_task_count;
    }

    public void setLeft_task_count(String left_task_count) {
        this.left_task_count = left_task_count;
    }

    private String task_status;
    private String task_type;
    private String left_task_count;

    public HashMap<String, WebViewShare> getShare_info() {
        return share_info;
    }

    public void setShare_info(HashMap<String, WebViewShare> share_info) {
        this.share_info = share_info;
    }


    private HashMap<String, WebViewShare> share_info;

    private GroupBuyRule groupBuyRule;//拼团的规则说明

    public String getSellType() {
        return sellType;
    }

    public void setSellType(String sellType) {
        this.sellType = sellType;
    }

    public String getSpreadType() {
        return spreadType;
    }

    public void setSpreadType(String spreadType) {
        this.spreadType = spreadType;
    }

    public String getGoodOpinionRate() {
        return goodOpinionRate;
    }

    public void setGoodOpinionRate(String goodOpinionRate) {
        this.goodOpinionRate = goodOpinionRate;
    }

    public String getShopScore() {
        return shopScore;
    }

    public void setShopScore(String shopScore) {
        this.shopScore = shopScore;
    }



    public SelfTag getStatusTag() {
        return statusTag;
    }

    public void setStatusTag(SelfTag statusTag) {
        this.statusTag = statusTag;
    }



    private SelfTag statusTag = null;

    public String getModify_num() {
        return modify_num;
    }

    public void setModify_num(String modify_num) {
        this.modify_num = modify_num;
    }

    private String modify_num;

    public String getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(String goods_info) {
        this.goods_info = goods_info;
    }

    public String getPut_shelves_date() {
        return put_shelves_date;
    }

    public void setPut_shelves_date(String put_shelves_date) {
        this.put_shelves_date = put_shelves_date;
    }

    private String put_shelves_date;

    public String getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    private String plan_id;

    public String getHighSellPrice() {
        return highSellPrice;
    }

    public void setHighSellPrice(String highSellPrice) {
        this.highSellPrice = highSellPrice;
    }

    private String highSellPrice;

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    private String planId;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public PlatformPromotionInfo getPlatformPromotionInfo() {
        return platformPromotionInfo;
    }

    public void setPlatformPromotionInfo(PlatformPromotionInfo platformPromotionInfo) {
        this.platformPromotionInfo = platformPromotionInfo;
    }

    private PlatformPromotionInfo platformPromotionInfo;

    public String getPintuanCommission() {
        return pintuanCommission;
    }

    public void setPintuanCommission(String pintuanCommission) {
        this.pintuanCommission = pintuanCommission;
    }

    private String pintuanCommission;


    public GroupBuyRule getGroupBuyRule() {
        return groupBuyRule;
    }

    public void setGroupBuyRule(GroupBuyRule groupBuyRule) {
        this.groupBuyRule = groupBuyRule;
    }

    /**
     * getMultiplePack/setMultiplePack and getIsMultiplePack/setIsMultiplePack all act on
     * isMultiplePack, a Boolean that stays null until set; getIsSourceAndMultiplePack turns it
     * into a plain true or false.
     */
    public Boolean getMultiplePack() {
        return isMultiplePack;
    }

    public void setMultiplePack(Boolean multiplePack) {
        isMultiplePack = multiplePack;
    }

    public boolean isSelf() {
        return isSelf;
    }

    /**
     * setSelf and setIsSelf both assign the primitive isSelf, which defaults to false; it is
     * separate from isSelfGoods, which looks at product_type instead.
     */
    public void setSelf(boolean self) {
        isSelf = self;
    }

    public void setIsSelf(boolean isSelf) {
        this.isSelf = isSelf;
    }

    private boolean isSelf;

    public String getGroupLeastMember() {
        return groupLeastMember;
    }

    public void setGroupLeastMember(String groupLeastMember) {
        this.groupLeastMember = groupLeastMember;
    }

    private String groupLeastMember;//成团数量

    public List<ShopAttr> getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(List<ShopAttr> deliverTime) {
        this.deliverTime = deliverTime;
    }

    private List<ShopAttr> deliverTime;

    public String getApp_edit_forbidden() {
        return app_edit_forbidden;
    }

    public void setApp_edit_forbidden(String app_edit_forbidden) {
        this.app_edit_forbidden = app_edit_forbidden;
    }

    public String getScenarios() {
        return scenarios;
    }

    public void setScenarios(String scenarios) {
        this.scenarios = scenarios;
    }

    public String getGuanshui_url() {
        return guanshui_url;
    }

    public void setGuanshui_url(String guanshui_url) {
        this.guanshui_url = guanshui_url;
    }

    public List<String> getGoods_biz_detail() {
        return goods_biz_detail;
    }

    public void setGoods_biz_detail(List<String> goods_biz_detail) {
        this.goods_biz_detail = goods_biz_detail;
    }

    private String app_edit_forbidden;
    private String scenarios;//通用及定制货源
    private List<String> goods_biz_detail;

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    /**
     * unit_price is protected rather than private, so subclasses and classes in this package can
     * read it directly as well as through getUnit_price.
     */
    protected String unit_price;//单位
    //排单外拓信息
    private String goods_type;//分类
    private String goods_title;//商品标题
    private String goods_index_image;//图片

    public String getGoods_index_image() {
        return goods_index_image;
    }

    public void setGoods_index_image(String goods_index_image) {
        this.goods_index_image = goods_index_image;
    }

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    private String sku_name;

    public String getWp_sku_id() {
        return wp_sku_id;
    }

    public void setWp_sku_id(String wp_sku_id) {
        this.wp_sku_id = wp_sku_id;
    }

    private String wp_sku_id;//商品的skuid


    public String getCollectedCount() {
        return collectedCount;
    }

    public void setCollectedCount(String collectedCount) {
        this.collectedCount = collectedCount;
    }

    /**
     * 是否是分销货源
     * @return
     */
    public boolean isSellTypeDistribution(){
        // Exact text match only: null, "01" or any other code gives false; isSellTypeDirect below
        // matches "2" the same way.
        return "1".equals(sellType);
    }

    public boolean isSellTypeDirect(){
        return "2".equals(sellType);
    }

    public boolean isSpreadTypeDistribution(){
        // "3" satisfies both this check and isSpreadTypeDirect, so a spreadType of "3" makes both
        // return true, while "1" matches only here and "2" only there.
        return "1".equals(spreadType)|| "3".equals(spreadType);
    }

    public boolean isSpreadTypeDirect(){
        return "2".equals(spreadType)|| "3".equals(spreadType);
    }

    public List<ShopAttr> getAttr() {
        return attr;
    }

    public void setAttr(List<ShopAttr> attr) {
        this.attr = attr;
    }

    private List<ShopAttr> attr;

    public String getIs_return_del_goods() {
        return is_return_del_goods;
    }

    public void setIs_return_del_goods(String is_return_del_goods) {
        this.is_return_del_goods = is_return_del_goods;
    }

    private String is_return_del_goods;

    /**
     * Sets just the two ids; every other field keeps its Java default (null, 0 or false), except
     * sellPercentage, which starts at -1.
     */
    public MarketProduct(String goods_id, String wk_itemid) {
        this.goods_id = goods_id;
        this.wk_itemid = wk_itemid;
    }

    private List<ShareImagesJsonObject> shareImagesJson;

    public List<ShareImagesJsonObject> getShareImagesJson() {
        return shareImagesJson;
    }

    public void setShareImagesJson(List<ShareImagesJsonObject> shareImagesJson) {
        this.shareImagesJson = shareImagesJson;
    }

    public String getShareName() {
        return shareName;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }

    private              String                    recomListId;

    public String getRecomListId() {
        return recomListId;
    }

    public void setRecomListId(String recomListId) {
        this.recomListId = recomListId;
    }

    /**
     * Leaves every field at its declared default, with sellPercentage at -1.
     */
    public MarketProduct() {

    }



    /**
     * Only categorieList is filled; that field is transient, so it does not survive Java
     * serialization.
     */
    public MarketProduct(List<Category> categorieList) {
        this.categorieList = categorieList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getWk_itemid() {
        return wk_itemid;
    }

    public void setWk_itemid(String wk_itemid) {
        this.wk_itemid = wk_itemid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String verifyTime;

    public String getVerifyTime() {
        return verifyTime;
    }

    public void setVerifyTime(String verifyTime) {
        this.verifyTime = verifyTime;
    }

    private String context;

    public String getHighMarketPrice() {
        return highMarketPrice;
    }

    public void setHighMarketPrice(String highMarketPrice) {
        this.highMarketPrice = highMarketPrice;
    }

    private String highMarketPrice;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    private String postage_id;

    public String getPostage_id() {
        return postage_id;
    }

    public void setPostage_id(String postage_id) {
        this.postage_id = postage_id;
    }

    private List<String> images;

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    private List<String> desc_images;

    public List<String> getDesc_images() {
        return desc_images;
    }

    public void setDesc_images(List<String> desc_images) {
        this.desc_images = desc_images;
    }

    //海外购标签名
    private String overseasTagName;
    private String overseasTagUrl;

    public String getOverseasTagName() {
        return overseasTagName;
    }

    public void setOverseasTagName(String overseasTagName) {
        this.overseasTagName = overseasTagName;
    }

    public String getOverseasTagUrl() {
        return overseasTagUrl;
    }

    public void setOverseasTagUrl(String overseasTagUrl) {
        this.overseasTagUrl = overseasTagUrl;
    }

    /**
     * Whether sku is null or merely empty matters to getGoodsSalePrice: a null list falls back to
     * sale_price, an empty one gives 0.
     */
    private List<ProductSku> sku;

    public List<ProductSku> getSku() {
        return sku;
    }

    public void setSku(List<ProductSku> sku) {
        this.sku = sku;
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

    public String getSelect_sku_filed() {
        return select_sku_filed;
    }

    public void setSelect_sku_filed(String select_sku_filed) {
        this.select_sku_filed = select_sku_filed;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public List<String> getCategory_ids() {
        return category_ids;
    }

    public void setCategory_ids(List<String> category_ids) {
        this.category_ids = category_ids;
    }

    public String getUser_sell_num() {
        return user_sell_num;
    }

    public void setUser_sell_num(String user_sell_num) {
        this.user_sell_num = user_sell_num;
    }

    public String getUser_collection_num() {
        return user_collection_num;
    }

    public void setUser_collection_num(String user_collection_num) {
        this.user_collection_num = user_collection_num;
    }

    public String getSales_num() {
        return sales_num;
    }

    public void setSales_num(String sales_num) {
        this.sales_num = sales_num;
    }

    public String getIndex_image() {
        return index_image;
    }

    public void setIndex_image(String index_image) {
        this.index_image = index_image;
    }

    private List<String> category_ids;
    private String user_sell_num;
    private String user_collection_num;
    private String sales_num;
    private String index_image;

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getPromotionDetailId() {
        return promotionDetailId;
    }

    public void setPromotionDetailId(String promotionDetailId) {
        this.promotionDetailId = promotionDetailId;
    }

    private String promotionDetailId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrder_field() {
        return order_field;
    }

    public void setOrder_field(String order_field) {
        this.order_field = order_field;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public boolean isRequesting() {
        return isRequesting;
    }

    public void setRequesting(boolean requesting) {
        isRequesting = requesting;
    }

    public String getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(String is_hot) {
        this.is_hot = is_hot;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    /**
     * categorieList is separate from category (strings), category_ids (strings) and category_list
     * (Category objects); each has its own accessors and none is derived from another.
     */
    private transient List<Category> categorieList;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getShop_shelves() {
        return shop_shelves;
    }

    public void setShop_shelves(String shop_shelves) {
        this.shop_shelves = shop_shelves;
    }

    public String getWp_goods_id() {
        return wp_goods_id;
    }

    public void setWp_goods_id(String wp_goods_id) {
        this.wp_goods_id = wp_goods_id;
    }

    public String getOuter_id() {
        return outer_id;
    }

    public void setOuter_id(String outer_id) {
        this.outer_id = outer_id;
    }

    public String getWeike_commission() {
        return weike_commission;
    }

    public void setWeike_commission(String weike_commission) {
        this.weike_commission = weike_commission;
    }

    private String outer_id;
    private String weike_commission;

    public String getStorage_status() {
        return storage_status;
    }

    public void setStorage_status(String storage_status) {
        this.storage_status = storage_status;
    }

    public String getApprove_status() {
        return approve_status;
    }




    public void setApprove_status(String approve_status) {
        this.approve_status = approve_status;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }


    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public List<Category> getCategorieList() {
        return categorieList;
    }

    public void setCategorieList(List<Category> categorieList) {
        this.categorieList = categorieList;
    }




    private String pic_url;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getWid() {
        return wid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDate_condition() {
        return date_condition;
    }

    public void setDate_condition(String date_condition) {
        this.date_condition = date_condition;
    }



    public String getGt_or_lt() {
        return gt_or_lt;
    }

    public void setGt_or_lt(String gt_or_lt) {
        this.gt_or_lt = gt_or_lt;
    }



    /**
     * 店铺审核状态 0:未审核; 1:开启; 2:审核未通过
     *
     * @return
     */
    public String getApprove_shop_status() {
        return approve_shop_status;
    }

    public void setApprove_shop_status(String approve_shop_status) {
        this.approve_shop_status = approve_shop_status;
    }

    private String approve_shop_status;

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public boolean isWareHoseRequesting() {
        return isWareHoseRequesting;
    }

    public void setWareHoseRequesting(boolean wareHoseRequesting) {
        isWareHoseRequesting = wareHoseRequesting;
    }

    public boolean isShelvesRequesting() {
        return isShelvesRequesting;
    }

    public void setShelvesRequesting(boolean shelvesRequesting) {
        isShelvesRequesting = shelvesRequesting;
    }

    public String getIs_exist() {
        return is_exist;
    }

    public void setIs_exist(String is_exist) {
        this.is_exist = is_exist;
    }

    private String is_exist;


    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    private String count;

    public String getBuy_url() {
        return buy_url;
    }

    public void setBuy_url(String buy_url) {
        this.buy_url = buy_url;
    }

    public String getIs_wp_popularize() {
        return is_wp_popularize;
    }

    public void setIs_wp_popularize(String is_wp_popularize) {
        this.is_wp_popularize = is_wp_popularize;
    }

    public String getIs_login() {
        return is_login;
    }

    public void setIs_login(String is_login) {
        this.is_login = is_login;
    }

    private String is_login;//是否需要登录 1-不需要 2-需要

    public String getSelected_sku_id() {
        return selected_sku_id;
    }

    public void setSelected_sku_id(String selected_sku_id) {
        this.selected_sku_id = selected_sku_id;
    }

    private String selected_sku_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPostage_amount() {
        return postage_amount;
    }

    public void setPostage_amount(String postage_amount) {
        this.postage_amount = postage_amount;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    private String sku_id;

    public String getSaveStatus() {
        return saveStatus;
    }

    public void setSaveStatus(String saveStatus) {
        this.saveStatus = saveStatus;
    }

    private String saveStatus;

    public List<Category> getCategory_list() {
        return category_list;
    }

    public void setCategory_list(List<Category> category_list) {
        this.category_list = category_list;
    }

    private List<Category> category_list;

    public String getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public List<String> getGoods_id_insert() {
        return goods_id_insert;
    }

    public void setGoods_id_insert(List<String> goods_id_insert) {
        this.goods_id_insert = goods_id_insert;
    }

    public List<String> getGoods_id_delete() {
        return goods_id_delete;
    }

    public void setGoods_id_delete(List<String> goods_id_delete) {
        this.goods_id_delete = goods_id_delete;
    }

    public List<String> getCategory() {
        return category;
    }

    public void setCategory(List<String> category) {
        this.category = category;
    }

    public String getIs_category() {
        return is_category;
    }

    public void setIs_category(String is_category) {
        this.is_category = is_category;
    }

    private String is_category;

    /**
     * Parsed by getWpCommissionRatio, where a missing or malformed value reads as 0 and so blocks
     * distribution of self goods in isCanDistributor.
     */
    private String wp_commission_ratio;




    public String getVd_ad_type() {
        return vd_ad_type;
    }

    public void setVd_ad_type(String vd_ad_type) {
        this.vd_ad_type = vd_ad_type;
    }

    public String getVd_ad_id() {
        return vd_ad_id;
    }

    public void setVd_ad_id(String vd_ad_id) {
        this.vd_ad_id = vd_ad_id;
    }

    private String vd_ad_type;
    private String vd_ad_id;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * source "1" is the only value tested, by isGlobalBuysGoodsType and inline by
     * getIsSourceAndMultiplePack, getIsSourceAndIncludeTariff and getPackageSizeInt.
     */
    private String source;


    public String getField_list() {
        return field_list;
    }

    public void setField_list(String field_list) {
        this.field_list = field_list;
    }

    private String field_list;

    public void setPage(String page) {
        this.page = page;
    }

    private String page;

    public String getWp_commission_ratio() {
        return wp_commission_ratio;
    }

    public void setWp_commission_ratio(String wp_commission_ratio) {
        this.wp_commission_ratio = wp_commission_ratio;
    }

    public String getNum_iid() {
        return num_iid;
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    public String getOther_shop_id() {
        return other_shop_id;
    }

    public void setOther_shop_id(String other_shop_id) {
        this.other_shop_id = other_shop_id;
    }

    public String getMaster_shop_id() {
        return master_shop_id;
    }

    public void setMaster_shop_id(String master_shop_id) {
        this.master_shop_id = master_shop_id;
    }

    public String getMaster_goods_id() {
        return master_goods_id;
    }

    public void setMaster_goods_id(String master_goods_id) {
        this.master_goods_id = master_goods_id;
    }

    public List<String> getGoods_ids() {
        return goods_ids;
    }

    public void setGoods_ids(List<String> goods_ids) {
        this.goods_ids = goods_ids;
    }

    private List<String> goods_ids;//选中的排单商品

    public String getAgent_status() {
        return agent_status;
    }

    public void setAgent_status(String agent_status) {
        this.agent_status = agent_status;
    }

    public String getMaster_shelves() {
        return master_shelves;
    }

    public void setMaster_shelves(String master_shelves) {
        this.master_shelves = master_shelves;
    }

    public String getWp_goods_source() {
        return wp_goods_source;
    }

    public void setWp_goods_source(String wp_goods_source) {
        this.wp_goods_source = wp_goods_source;
    }

    public CartSelectedSku getSelect_sku() {
        return select_sku;
    }

    public void setSelect_sku(CartSelectedSku select_sku) {
        this.select_sku = select_sku;
    }

    /**
     * getCartSelectedSku uses this selection to pick the matching entry out of sku.
     */
    private CartSelectedSku select_sku;

    private String is_wp_popularize;//是否开启选品推广 0-否 1-是

    public List<GoodsTagImage> getTagImageList() {
        return tagImageList;
    }

    public void setTagImageList(List<GoodsTagImage> tagImageList) {
        this.tagImageList = tagImageList;
    }

    private List<GoodsTagImage> tagImageList;

    public SelfTag getSelfTag() {
        return selfTag;
    }

    public void setSelfTag(SelfTag selfTag) {
        this.selfTag = selfTag;
    }

    private SelfTag selfTag;

    public String getIs_del() {
        return is_del;
    }

    public void setIs_del(String is_del) {
        this.is_del = is_del;
    }

    private String is_del;
    public Boolean getWp_is_del() {
        return wp_is_del;
    }

    public void setCategoryName(String categoryName){
        this.categoryName = categoryName;
    }
    private String categoryName;
    public String getCategoryName(){
        return this.categoryName;
    }
    public void setCategoryId(String categoryId){
        this.categoryId = categoryId;
    }
    private String categoryId;
    public String getCategoryId(){
        return this.categoryId;
    }

    public String getPromotionPriceBackground() {
        return promotionPriceBackground;
    }

    public void setPromotionPriceBackground(String promotionPriceBackground) {
        this.promotionPriceBackground = promotionPriceBackground;
    }



    private String promotionPriceBackground;//促销价格区背景

    public void setWp_is_del(Boolean wp_is_del) {
        this.wp_is_del = wp_is_del;
    }

    /**
     * wp_is_del is a Boolean, so null (unset) is distinct from false; isDel treats only true as
     * deleted.
     */
    private Boolean wp_is_del;



    public List<DetailTags> getDetailTags() {
        return detailTags;
    }

    public void setDetailTags(List<DetailTags> detailTags) {
        this.detailTags = detailTags;
    }

    private List<DetailTags> detailTags;
    private Integer materialType;//1,新增二维码商品 2,新增短视频

    public Integer getMaterialType() {
        return materialType;
    }

    /**
     * Unlike the other setters, this one returns the product itself, so calls can be chained, e.g.
     * new MarketProduct().setMaterialType(1).getMaterialType().
     */
    public MarketProduct setMaterialType(Integer materialType) {
        this.materialType = materialType;
        return this;
    }

    public List<String> getTagImgUrlList(){
        // Always returns a new list, empty when there are no tag images, so callers can iterate
        // without a null check; entries follow tagImageList order and images whose icon url
        // Util.isEmpty rejects are skipped.
        List<String> list = new ArrayList<>();
        if(tagImageList==null || tagImageList.size()==0){
            return list;
        }
        for(GoodsTagImage tagImage : tagImageList){
            if(!Util.isEmpty(tagImage.getIcon_url())){
                list.add(tagImage.getIcon_url());
            }
        }
        return list;
    }

    public boolean isAidEmpty(){
        // Starts as empty and turns non-empty only when aid parses as a number above 0: "15" gives
        // false, while "0", "-3", "abc" or null give true. Parsing is done as float, so "2.5" also
        // counts as non-empty.
        boolean isEmpty = true;
        // Null and empty strings are screened before parsing; any other parse failure lands in the
        // empty catch and leaves the result true.
        if(!"".equals(aid) && aid!=null){
            try {
                float aidFloat = Float.parseFloat(aid);
                if(aidFloat>0){
                    isEmpty = false;
                }
            }catch (Exception e){
            }
        }
        return isEmpty;
    }


    public boolean isMasterShopIdEmpty(){
        // Same rule as isAidEmpty but parsed with Long.parseLong, so a decimal such as "7.0" fails
        // and counts as empty, while "7" counts as present.
        boolean isEmpty = true;
        if(!"".equals(master_shop_id) && master_shop_id!=null){
            try {
                long masterShopIdLong = Long.parseLong(master_shop_id);
                if(masterShopIdLong>0){
                    isEmpty = false;
                }
            }catch (Exception e){
            }
        }
        return isEmpty;
    }


    /**
     * "1435085_140043901"--> "140043901"
     * @return
     */
    public String getWpGoodsId(){
        // Only a value that splits into exactly two pieces yields the second piece; "12_34_56",
        // "1234" or an empty value all give null.
        if(!Util.isEmpty(wp_goods_id)) {
            String[] strArrays = wp_goods_id.split("_");
            if(strArrays!=null && strArrays.length==2){
                return strArrays[1];
            }
        }
        return null;
    }


    /**
     * 取价格-销售价格区间
     * @return
     */
    public String getGoodsSalePrice(){
        // price starts at 0, so the result is never below 0 and any input that fails to parse
        // simply leaves it at 0.
        float price = 0;
        // For self goods with a SKU list the highest parsable SKU sale price wins: SKUs priced
        // "12.5", "30" and "x" give 30. An empty but non-null list gives 0; only a null list falls
        // back to sale_price.
        if(isSelfGoods()){
            if(sku!=null){
                // Inside this loop the name sku refers to the current ProductSku, not the list
                // field of the same name.
                for(ProductSku sku : sku){
                    try {
                        float priceFloat = Float.parseFloat(sku.getSale_price());
                        price = Math.max(price,priceFloat);
                        }catch (Exception e){
                    }
                }
            }else{
                try {
                    price = Float.parseFloat(sale_price);
                }catch (Exception e){
                }
            }
        }else{
            // Products that are not self goods always use sale_price and ignore their SKUs.
            try {
                price = Float.parseFloat(sale_price);
            }catch (Exception e){
            }
        }

        // price + "" turns the float into text such as "30.0" before MathUtil.with2DEC rounds it;
        // the trailing + "" turns whatever with2DEC returns back into a String.
        String result = MathUtil.with2DEC(price+"")+"";
        return result;
    }

    /**
     * Unlike most parsers here, a failure, null sale_price included, prints a stack trace before 0
     * is returned.
     */
    public float getSalePriceFloat(){
        float price = 0f;
        try {
            price = Float.parseFloat(sale_price);
        }catch (Exception e){
            e.printStackTrace();
        }
        return price;
    }

    public String getFormatGoodsSalePrice(){
        // Formats the rounded text from getGoodsSalePrice, so self goods show their highest SKU
        // price rather than sale_price.
        return MathUtil.getFormatMoney(getGoodsSalePrice()+"");
    }

    /**
     * Passes the raw sale_price text, so no SKU logic and no 0 fallback is applied before
     * MathUtil.getFormatMoney.
     */
    public String getFormatSalePrice(){
        return MathUtil.getFormatMoney(sale_price);
    }

    public String getFormatHighMarketPrice(){
        return MathUtil.getFormatMoney(highMarketPrice);
    }

    public String getGoodsCommission(){
        // An empty commission becomes "0" before rounding, so with2DEC always receives text;
        // getFormatGoodsCommission below passes the raw field with no such fallback.
        String commission = this.commission;
        if(Util.isEmpty(commission)){
            commission = "0";
        }
        return MathUtil.with2DEC(commission)+"";
    }

    public String getFormatGoodsCommission(){
        return MathUtil.getFormatMoney(commission);
    }

    public String getGoodsSalesNum(){
        // sales wins when non-empty, otherwise sales_num is used, and when both are empty the
        // result is "0": sales "" with sales_num "42" gives "42".
        String salesNum = null;
        if(Util.isEmpty(sales)){
            salesNum = sales_num;
        }else{
            salesNum = sales;
        }

        if(Util.isEmpty(salesNum)){
            salesNum = "0";
        }
        return salesNum;
    }

    public String getFormatGoodsSalesNum(){
        // The counter starts at 0, so an unparsable count such as "1.2k" is shown as "0".
        int salesNum = 0;
        try{
            salesNum = Integer.parseInt(getGoodsSalesNum());
        }catch (Exception e){
        }

        String result = ""+salesNum;
        // Only counts of 10000 or more go through MathUtil.getFormatMoney; smaller counts are
        // printed as plain integers, so "9999" stays "9999".
        if(salesNum!=0 && salesNum>=10000){
            result = MathUtil.getFormatMoney(""+salesNum);
        }
        return result;
    }


    public String getGoodsCollection(){
        // Same pattern as getGoodsSalesNum, with user_collection_num preferred over collect and
        // "0" as the last resort.
        String r = null;
        if(Util.isEmpty(user_collection_num)){
            r = collect;
        }else{
            r = user_collection_num;
        }

        if(Util.isEmpty(r)){
            r = "0";
        }
        return r;
    }

    public String getFormatGoodsCollection(){
        int gcNum = 0;
        try{
            gcNum = Integer.parseInt(getGoodsCollection());
        }catch (Exception e){
        }

        String result = ""+gcNum;
        // Uses the same 10000 cut-off as getFormatGoodsSalesNum.
        if(gcNum!=0 && gcNum>=10000){
            result = MathUtil.getFormatMoney(""+gcNum);
        }
        return result;
    }

    public boolean isMineGoods(ShopRelations shopRelations){
        // Compares ids against the shop currently held by VkerApplication, so that shop has to be
        // loaded. Only product types "1" and "4" can give true; types "2", "3" and unset types
        // always give false.
        boolean result = false;
        if(isSelfGoods()){
            // For self goods, MYSLEF matches this product's getShop_id() with the current shop id,
            // PARTNER matches master_shop_id with it instead, and any other relation gives false.
            if(shopRelations == ShopRelations.MYSLEF && !Util.isEmpty(getShop_id()) && getShop_id().equals(VkerApplication.getInstance().getShop().getShop_id())){
                result = true;
            }else if(shopRelations == ShopRelations.PARTNER && !Util.isEmpty(this.master_shop_id) && this.master_shop_id.equals(VkerApplication.getInstance().getShop().getShop_id()) ){
                result = true;
            }
        }else if(isMasterDistributionGoods()){
            // Master distribution goods (type "4") compare aid, not getShop_id(), with the current
            // shop id, and ignore the relation argument.
            if(!Util.isEmpty(this.aid) && this.aid.equals(VkerApplication.getInstance().getShop().getShop_id())){
                result = true;
            }
        }
        return result;
    }

    //1-自有商品 2-万普分销货源 3-好友集合货源 4-本店货源
    public boolean isSelfGoods() {
        boolean result = false;
        // The empty check runs first; the comparison itself is exact text, so " 1" or "01" are not
        // self goods. The three checks below follow the same shape for "2", "3" and "4".
        if(!Util.isEmpty(product_type)) {
            result = "1".equals(product_type);
        }
        return result;
    }

    public boolean isWpDistributionGoods(){
        boolean result = false;
        if(!Util.isEmpty(product_type)) {
            result = "2".equals(product_type);
        }
        return result;
    }

    public boolean isFriendsCollGoods(){
        boolean result = false;
        if(!Util.isEmpty(product_type)) {
            result = "3".equals(product_type);
        }
        return result;
    }

    public boolean isMasterDistributionGoods(){
        boolean result = false;
        if(!Util.isEmpty(product_type)) {
            result = "4".equals(product_type);
        }
        return result;
    }



    /**
     * "1"自有货源生成商品
     * "2"经销商提货
     * "3"好友寄卖提货
     * @return
     */
    public boolean isMasterOwnGoods(){
        boolean result = false;
        if(!Util.isEmpty(wp_goods_source)) {
            // Only wp_goods_source "3" counts; it is compared as text and null gives false.
            result = "3".equals(wp_goods_source);
        }
        return result;
    }

    /**
     * 是否是推荐商品
     * @return
     */
    public boolean isRecommend(){
        // True for anything except exactly "0", including null and an empty string, so an unset
        // is_recommend counts as recommended.
        return !"0".equals(is_recommend);
    }

    /**
     * 是否是置顶商品
     * @return
     */
    public boolean isTop(){
        // Same rule as isRecommend: only "0" gives false, so a null is_top returns true.
        return !"0".equals(is_top);
    }

    /**
     * 审核状态
     * @return
     */
    public boolean isApproveStatus(){
        // The opposite default to isRecommend: only "1" gives true, so a null approve_status means
        // not approved.
        return "1".equals(approve_status);
    }

    /**
     * setApproveStatus and setNoApproveStatus further down write "1" and "0", the two values
     * isApproveStatus distinguishes.
     */
    public void setApproveStatus() {
        this.approve_status = "1";
    }

    /**
     * 商品上下架状态
     * @return
     */
    public boolean isShelvesStatus(){
        // Only "1" counts as shelved; setShelvesStatus and setNoShelvesStatus write "1" and "0".
        return "1".equals(shelves);
    }

    public void setShelvesStatus() {
        this.shelves = "1";
    }

    public void setNoShelvesStatus() {
        this.shelves = "0";
    }

    public boolean isMasterShelves(){
        // Uses the same "1" rule; getGoodsStatus consults it only for self goods that have a
        // master_shop_id and whose own shop_shelves is not "1".
        return "1".equals(master_shelves);
    }

    public void setNoApproveStatus() {
        this.approve_status = "0";
    }

    /**
     * 是否代理（加入本店）
     * @return
     */
    public boolean isStorageStatus(){
        // Only "1" counts; setStorageStatus and setNoStorageStatus below write "1" and "0".
        return "1".equals(storage_status);
    }

    /**
     * 审核通过
     * @return
     */
    public boolean isStatus(){
        // Only "1" counts, so null or any other code returns false.
        return "1".equals(status);
    }



    /**
     * This no-argument overload sits beside setStatus(String) and always stores "1", so isStatus()
     * returns true afterwards.
     */
    public void setStatus() {
        this.status = "1";
    }

    public void setStorageStatus() {
        this.storage_status = "1";
    }

    public void setNoStorageStatus() {
        this.storage_status = "0";
    }



    /**
     * 是否是代理状态
     * @return
     */
    public boolean isAgentStatus(){
        // Only "1" counts; setAgentStatus and setNoAgentStatus below write "1" and "0".
        return "1".equals(agent_status);
    }

    public void setAgentStatus() {
        this.agent_status = "1";
    }

    public void setNoAgentStatus() {
        this.agent_status = "0";
    }

    /**
     * 商品是否是已经售罄状态
     * @return
     */
    public boolean isSoldOut(){
        // Exact text match on "0": a null, empty or "0.0" stock is not sold out here, while
        // isStockZero treats an empty stock as zero.
        return "0".equals(stock);
    }

    /**
     * 货源管理下的已发布状态
      * @return
     */
    public boolean isWanpuShelf(){
        boolean result = false;
        // With shop_shelves "1" this is true and isManufactShelves is false, with "2" the reverse;
        // any other value makes both false, so the two are never true together.
        if(!Util.isEmpty(shop_shelves)){
            result = "1".equals(shop_shelves);
        }
        return result;
    }

    /**
     * 工厂货源-非批发-上下架
     * 不需要选品推广的
     * @return
     */
    public boolean isManufactShelves(){
        boolean result = false;
        if(!Util.isEmpty(shop_shelves)){
            result = "2".equals(shop_shelves);
        }
        return result;
    }

    /**
     * 是否需要选品推广审核
     * @return
     */
    public boolean isManufactStopPro(){
        // Only exactly "0" returns true; a null is_wp_popularize returns false, so
        // isCanDistributor does not deny a product for an unset value.
        return "0".equals(is_wp_popularize);
    }

    public long getNumIIdLong(){
        // 0 is returned for null or unparsable num_iid, which isMoveHouseGoods then reads as
        // false.
        long numIIdLong = 0;
        try{
            numIIdLong = Long.parseLong(num_iid);
        }catch (Exception e){
        }
        return numIIdLong;
    }

    //已排单
    public boolean isMoveHouseGoods(){
        boolean result = false;
        // True only when num_iid parses to a positive long: "305" gives true, while "0", "-1" and
        // null give false.
        long numIIdLong = getNumIIdLong();
        if(numIIdLong>0){
            result = true;
        }
        return result;
    }

    public boolean isAppEditForbidden(){
        // Returns true exactly when app_edit_forbidden is "0"; null or "1" both give false.
        return "0".equals(app_edit_forbidden);
    }

    public float getWpCommissionRatio() {
        float ratio = 0;
        // Null and empty return early; any other unparsable text also ends at 0, which
        // isCanDistributor reads as a zero ratio.
        if(wp_commission_ratio==null || "".equals(wp_commission_ratio)){
            return ratio;
        }
        try {
            ratio = Float.parseFloat(wp_commission_ratio);
        }catch (Exception e){
        }
        return ratio;
    }

    /**
     * 是否可以进行分销操作
     * @return
     */
    public boolean isCanDistributor(){
        // Starts as allowed, and only two branches can deny it; product type "3" and unset types
        // never reach a denying branch. Self goods are denied when sold out or when
        // getWpCommissionRatio is 0: stock "8" with wp_commission_ratio "0" is denied, stock "8"
        // with "0.1" is allowed.
        boolean result = true;
        //1.是自有商品 && (售罄 或者 分销比例为0)
        if(isSelfGoods() && (isSoldOut() || getWpCommissionRatio()==0)){
            result = false;
        }
        //2.是分销货源 && (售罄 || 工厂货源-非批发-下架 || 工厂货源-非批发-选品推广)
        else if(isWpDistributionGoods() || isMasterDistributionGoods()){
            // For types "2" and "4", any one of a stock of exactly "0", shop_shelves "2" or
            // is_wp_popularize "0" denies it; stock "8", shop_shelves "1" and is_wp_popularize "1"
            // leave it allowed.
            if(isSoldOut() || isManufactShelves() || isManufactStopPro() ){
                result = false;
            }
        }
        return result;
    }


    /**
     * 从sku集合里面取出选中的sku
     * @return
     */
    public ProductSku getCartSelectedSku(){
        ProductSku cartSelectedSku = null;
        // Needs a SKU list, a selection and a non-empty selected id, otherwise null. The selected
        // id is matched against each SKU's getWk_itemid(), and the first match is returned.
        if(sku!=null && select_sku!=null && !Util.isEmpty(select_sku.getGood_sku_id())){
            for(ProductSku productSku : sku){
                if(select_sku.getGood_sku_id().equals(productSku.getWk_itemid())){
                    cartSelectedSku = productSku;
                    break;
                }
            }
        }
        return cartSelectedSku;
    }



    public float getHighMarketPriceFloat(){
        // Prints a stack trace and returns 0 when highMarketPrice is null or not a number;
        // getDiscountInt reads 0 as no reference price.
        float highMarketPriceFloat = 0;
        try {
            highMarketPriceFloat = Float.parseFloat(highMarketPrice);
        }catch (Exception e){
            e.printStackTrace();
        }
        return highMarketPriceFloat;
    }

    public float getMarketPriceFloat(){
        // Same fallback as getHighMarketPriceFloat, applied to market_price.
        float marketPriceFloat = 0;
        try {
            marketPriceFloat = Float.parseFloat(market_price);
        }catch (Exception e){
            e.printStackTrace();
        }
        return marketPriceFloat;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getFree_postage() {
        return free_postage;
    }

    public void setFree_postage(String free_postage) {
        this.free_postage = free_postage;
    }

    public String getAddresses() {
        return addresses;
    }

    public void setAddresses(String addresses) {
        this.addresses = addresses;
    }

    public List<SkuName> getSku_name_list() {
        return sku_name_list;
    }

    public void setSku_name_list(List<SkuName> sku_name_list) {
        this.sku_name_list = sku_name_list;
    }

    private List<SkuName> sku_name_list;

    public String getBuy_limit() {
        return buy_limit;
    }

    public void setBuy_limit(String buy_limit) {
        this.buy_limit = buy_limit;
    }

    private String buy_limit;//	限购数量 0:不限购

    public String getIs_special() {
        return is_special;
    }

    public void setIs_special(String is_special) {
        this.is_special = is_special;
    }

    public String getTotal_count() {
        return total_count;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

    public String getTop_count() {
        return top_count;
    }

    public void setTop_count(String top_count) {
        this.top_count = top_count;
    }

    public String getRecommend_count() {
        return recommend_count;
    }

    public void setRecommend_count(String recommend_count) {
        this.recommend_count = recommend_count;
    }

    public String getIs_return_top_recommend_icon() {
        return is_return_top_recommend_icon;
    }

    public void setIs_return_top_recommend_icon(String is_return_top_recommend_icon) {
        this.is_return_top_recommend_icon = is_return_top_recommend_icon;
    }

    /**
     * Prints a stack trace and returns 0 when commission is null or unparsable.
     */
    public float getCommissionFloat(){
        float commissionFloat = 0f;
        try {
            commissionFloat = Float.parseFloat(commission);
        }catch (Exception e){
            e.printStackTrace();
        }
        return commissionFloat;
    }
    /**
     *境外关税率
     */
    private String tariffRate;


    private String sellerCount;


    /**
     * 境外关税率
     */
    public float getTariffRateFloat(){
        // tariffRate is parsed the same way; a missing rate prints a stack trace and reads as 0.
        float r = 0f;
        try {
            r = Float.parseFloat(tariffRate);
        }catch (Exception e){
            e.printStackTrace();
        }
        return r;
    }

    /**
     * 取货源类型属性
     * @return
     */
    public boolean isGlobalBuysGoodsType(){
        boolean result = false;
        // Only source "1" counts; null and every other code give false.
        if("1".equals(source)){
            result = true;
        }
        return result;
    }

    public String getClassify_id() {
        return classify_id;
    }

    public void setClassify_id(String classify_id) {
        this.classify_id = classify_id;
    }

    public String getSellerCount() {
        return sellerCount;
    }

    public void setSellerCount(String sellerCount) {
        this.sellerCount = sellerCount;
    }

    public String getSku_html_code() {
        return sku_html_code;
    }

    public void setSku_html_code(String sku_html_code) {
        this.sku_html_code = sku_html_code;
    }

    private String sku_html_code;

    public String getIs_lose() {
        return is_lose;
    }

    public void setIs_lose(String is_lose) {
        this.is_lose = is_lose;
    }


    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getPromotionEndTime() {
        return promotionEndTime;
    }

    public void setPromotionEndTime(String promotionEndTime) {
        this.promotionEndTime = promotionEndTime;
    }

    public String getPromotionStartTime() {
        return promotionStartTime;
    }

    public void setPromotionStartTime(String promotionStartTime) {
        this.promotionStartTime = promotionStartTime;
    }

    private String promotionEndTime;//促销结束时间
    private String promotionStartTime;//促销开始时间


    /**
     * promotionEndTime must be a whole number in text form; null or anything else gives 0.
     * getPromotionStartTimeLong below follows the same rule.
     */
    public long getPromotionEndTimeLong(){
        long promotionEndTimeLong = 0;
        try {
            promotionEndTimeLong = Long.parseLong(promotionEndTime);
        }catch (Exception e){
        }
        return promotionEndTimeLong;
    }

    public long getPromotionStartTimeLong(){
        long promotionStartTimeLong = 0;
        try {
            promotionStartTimeLong = Long.parseLong(promotionStartTime);
        }catch (Exception e){
        }
        return promotionStartTimeLong;
    }


    /**
     * Missing or malformed buy_limit gives 0, the same result as a stored "0".
     */
    public int getBuy_limitInt(){
        int intBuyLimit = 0;
        try {
            intBuyLimit = Integer.parseInt(buy_limit);
        }catch (Exception e){
        }
        return intBuyLimit;
    }

    public int getBuy_limitIntPintuan(){
        int intBuyLimitPintuan = 0;
        try {
            // Reads buyMaxNum from the nested pintuan product's platformPromotionInfo; if pintuan
            // or that info is null, the exception is caught and 0 is returned.
            intBuyLimitPintuan = Integer.parseInt(getPintuan().platformPromotionInfo.getBuyMaxNum());
        }catch (Exception e){
        }
        return intBuyLimitPintuan;
    }

    public List<OriginCity> getOriginCity() {
        return originCity;
    }

    public void setOriginCity(List<OriginCity> originCity) {
        this.originCity = originCity;
    }

    public List<OriginCity> getShipmentsCity() {
        return shipmentsCity;
    }

    public void setShipmentsCity(List<OriginCity> shipmentsCity) {
        this.shipmentsCity = shipmentsCity;
    }

    //产地清单信息
    private List<OriginCity> originCity;
    //发货城市清单信息
    private List<OriginCity> shipmentsCity;



    public GoodsType getGoodsTypeFromServer(){
        // Starts at TYPE_NORMAL, so codes that are not listed, such as "7" or null, map to normal.
        // Codes "1", "3" and "4" all map to TYPE_ZHUANCHANG, and "999" maps to
        // TYPE_SUPER_NEW_GROUP.
        GoodsType goodsType = GoodsType.TYPE_NORMAL;
        if("1".equals(this.goodsType)){//货源专场
            goodsType = GoodsType.TYPE_ZHUANCHANG ;
        }else if("2".equals(this.goodsType)){//秒杀
            goodsType = GoodsType.TYPE_MIAOSHA ;
        }else if("3".equals(this.goodsType)){//货源专场
            goodsType = GoodsType.TYPE_ZHUANCHANG ;
        }else if("4".equals(this.goodsType)){//货源专场
            goodsType = GoodsType.TYPE_ZHUANCHANG ;
        }else if("5".equals(this.goodsType)){//一元购
            goodsType = GoodsType.TYPE_YIYUANGOU ;
        }else if("6".equals(this.goodsType)){//拼团
            goodsType = GoodsType.TYPE_TUANGOU ;
        }else if("8".equals(this.goodsType)){//一人团
            goodsType = GoodsType.TYPE_ONE_GROUP ;
        }else if("9".equals(this.goodsType)){//秒杀团
            goodsType = GoodsType.TYPE_SECKILL_GROUP;
        }else if("10".equals(this.goodsType)){//超级团
            goodsType = GoodsType.TYPE_SUPER_GROUP;
        }else if("11".equals(this.goodsType)){//免单团
            goodsType = GoodsType.TYPE_FREE_GROUP;
        }else if("12".equals(this.goodsType)){//新人团
            goodsType = GoodsType.TYPE_NEW_USER_GROUP;
        }else if("13".equals(this.goodsType)){//海外团
            goodsType = GoodsType.TYPE_OVERSEAS_GROUP;
        }else if("14".equals(this.goodsType)){//团长有礼
            goodsType = GoodsType.TYPE_MENG_GIFTS;
        }else if("15".equals(this.goodsType)){//试团
            goodsType = GoodsType.TYPE_TRIAL_GROUP;
        }else if("999".equals(this.goodsType)){//零元拼团
            goodsType = GoodsType.TYPE_SUPER_NEW_GROUP;
        }
        return goodsType;
    }

    /**
     * 分享类型字段bizType2的标识如下：
     * 1：一人团
     * 2：秒杀团
     * 3：超级团
     * 4：海外团
     * 0：其他
     * @param goodsType
     * @return
     */
    public String getBizType2(GoodsType goodsType){
        // Only four GoodsType values get their own code; every other value, TYPE_TUANGOU included,
        // yields "0". equals is called on the constant, so a null argument also gives "0".
        String bizType2 = "0";
        if(GoodsType.TYPE_ONE_GROUP.equals(goodsType)){
            bizType2 = "1";
        }else if(GoodsType.TYPE_SECKILL_GROUP.equals(goodsType)){
            bizType2 = "2";
        }else if(GoodsType.TYPE_SUPER_GROUP.equals(goodsType)){
            bizType2 = "3";
        }else if(GoodsType.TYPE_OVERSEAS_GROUP.equals(goodsType)){
            bizType2 = "4";
        }
        return bizType2;
    }

    public int getStockInt(){
        // Unparsable or missing stock gives 0, which getGoodsStatus handles like an empty stock.
        int stockInt = 0;
        try {
            stockInt = Integer.parseInt(stock);
        }catch (Exception e){
        }
        return stockInt;
    }

    /**
     * 取有效集合的sku
     * @return
     */
    public List<ProductSku> getSkuDel(){
        // Always a fresh list; SKUs whose isDel() is true are left out and the order of the rest
        // is kept.
        List<ProductSku> skuDel = new ArrayList<ProductSku>();
        if(sku!=null && sku.size()>0){
            for(ProductSku item : sku){
                if(!item.isDel()){
                    skuDel.add(item);
                }
            }
        }
        return skuDel;
    }

    /**
     * 取有效sku中的最低销售价
     * @return
     */
    public float getMinGoodsSkuSalePriceFloat(){
        // This local sale_price hides the field of the same name. It holds the running minimum
        // over SKUs that are not deleted, with 0 meaning nothing found yet: prices 20, 15 and a
        // deleted 10 give 15, and no usable SKU gives 0.
        float sale_price =0;
        if(sku!=null && sku.size()!=0){
            for(ProductSku item : sku){
                if(!item.isDel()){
                    sale_price = sale_price==0? item.getSalePriceFloat() : Math.min(sale_price,item.getSalePriceFloat());
                }
            }
        }
        return sale_price;
    }


    public int getSellTypeInt(){
        // The local sellType hides the field; unparsable or null codes give 0.
        int sellType = 0;
        try {
            sellType = Integer.parseInt(this.sellType);
        }catch (Exception e){
        }
        return sellType;
    }

    /**
     * 取最低sku价格
     * @return
     */
    public String getFormatMinGoodsSkuSalePrice(){
        // The float goes through + "" (15.0 becomes "15.0") before MathUtil.getFormatMoney formats
        // it.
        return MathUtil.getFormatMoney(getMinGoodsSkuSalePriceFloat()+"");
    }

    /**
     * 取折扣
     * @return
     */
    public float getDiscountInt(){
        float result = 0f;
        // When both reference prices read as 0 (unset or unparsable) the discount is 0 and no
        // division is done.
        if(getHighMarketPriceFloat()==0 && getMarketPriceFloat()==0) {
            return result;
        }

        try {
           // Discount on a ten-point scale: the lowest valid SKU price over the larger of
           // highMarketPrice and market_price, times 10, rounded by MathUtil.with1DEC. SKU minimum
           // 45, highMarketPrice 90 and market_price 100 give 45 / 100 × 10 = 4.5.
           result = MathUtil.with1DEC(getMinGoodsSkuSalePriceFloat()/Math.max(getHighMarketPriceFloat(),getMarketPriceFloat())*10);
            // A result of 10 or more, meaning the SKU price is not below the reference price, is
            // reported as 0, the same as no discount.
            if(result>=10) {
                result = 0 ;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getHtml_desc() {
        return html_desc;
    }

    public void setHtml_desc(String html_desc) {
        this.html_desc = html_desc;
    }

    private String html_desc;

    public String getContextString(){
        // These three helpers return "" instead of an empty or null value, so their text can be
        // used directly.
        return Util.isEmpty(context)? "": this.context;
    }

    public String getHtml_descString(){
        return Util.isEmpty(html_desc)? "": this.html_desc;
    }

    public String getSku_html_codeString(){
        return Util.isEmpty(sku_html_code)? "": this.sku_html_code;
    }

    public boolean isStockZero(){
        boolean result = false;
        // Empty or "0" counts as zero; a value such as "abc" is not zero here even though
        // getStockInt would give 0.
        if(Util.isEmpty(stock) || "0".equals(stock)){
            result = true;
        }
        return result;
    }

    /**
     * 取海外标签两行显示
     * @return
     */
    public String getOverseasTagNameTwoLines(){
        // An empty tag name gives a single space rather than "".
        String result = " ";
        if(!Util.isEmpty(overseasTagName)){
            result = overseasTagName;
            if(overseasTagName.length()>=3) {
                // Names of three or more characters get a line break at length / 2 with integer
                // division: "ABCDE" becomes "AB\nCDE" and "ABCD" becomes "AB\nCD"; shorter names
                // stay on one line.
                result = new StringBuffer(overseasTagName).insert(overseasTagName.length()/2,"\n").toString();
            }
        }
        return result;
    }


    /**
     * 是否已经删除了
     * 像总部商品 更新商品 记录入口 等货源
     * 店铺商品 是否已经删除了
     * @return
     */
    public boolean isDel(){
        boolean result = false;
        // Either flag alone marks the product deleted: wp_is_del true, or is_del "2". wp_is_del
        // false with is_del "2" still returns true, and both unset return false.
        if(wp_is_del!=null || !Util.isEmpty(is_del)){
            if(wp_is_del!=null && wp_is_del){
                result = true;
            }else if("2".equals(is_del)){
                result = true;
            }
        }

        return result;
    }



    public String getContext_url() {
        return context_url;
    }

    public void setContext_url(String context_url) {
        this.context_url = context_url;
    }

    private String context_url;

    public String getSku_url() {
        return sku_url;
    }

    public void setSku_url(String sku_url) {
        this.sku_url = sku_url;
    }

    private String sku_url;

    private Boolean promotionDoubleElevenStatus;

    public Boolean getPromotionDoubleElevenStatus() {
        return promotionDoubleElevenStatus;
    }

    public void setPromotionDoubleElevenStatus(Boolean promotionDoubleElevenStatus) {
        this.promotionDoubleElevenStatus = promotionDoubleElevenStatus;
    }


    private String packageSize;//箱规

    public String getPackageSize() {
        return packageSize;
    }

    public void setPackageSize(String packageSize) {
        this.packageSize = packageSize;
    }

    private Boolean isMultiplePack;//整箱购买商品标签
    private Boolean includeTariff;//含税标签

    public Boolean getIsMultiplePack() {
        return isMultiplePack;
    }

    public void setIsMultiplePack(Boolean multiplePack) {
        isMultiplePack = multiplePack;
    }

    public Boolean getIncludeTariff() {
        return includeTariff;
    }

    public void setIncludeTariff(Boolean includeTariff) {
        this.includeTariff = includeTariff;
    }

    public String getTariffRate() {
        return tariffRate;
    }

    public void setTariffRate(String tariffRate) {
        this.tariffRate = tariffRate;
    }

    /**
     * A nested MarketProduct; getPintuanActivityID and getBuy_limitIntPintuan read from it and
     * handle its absence.
     */
    private MarketProduct pintuan;

    public MarketProduct getPintuan() {
        return pintuan;
    }

    public void setPintuan(MarketProduct pintuan) {
        this.pintuan = pintuan;
    }

    /**
     * 					1-境外商品检查箱规大宗购买标签是否展示
     *          0-不展示
     *          1-展示
     * @return
     */
    public Boolean getIsSourceAndMultiplePack(){
        boolean isMp = false;
        // Needs source "1" and isMultiplePack set to true; any other combination returns false.
        if(!Util.isEmpty(source) && "1".equals(source) && !Util.isEmpty(isMultiplePack) && isMultiplePack) {
            isMp = true;
        }
        return isMp;
    }

    /**
     * source 是否是境外商品
     *           1-境外商品检查含税标签是否展示
     *          0-不展示
     *          1-展示
     * @return
     */
    public Boolean getIsSourceAndIncludeTariff(){
        boolean isMp = false;
        // Same rule as getIsSourceAndMultiplePack, applied to includeTariff.
        if(!Util.isEmpty(source) && "1".equals(source) && !Util.isEmpty(includeTariff) && includeTariff) {
            isMp = true;
        }
        return isMp;
    }

    public int getPackageSizeInt(){
        // Defaults to 1 and parses packageSize only for source "1"; results below 1 are raised to
        // 1. Source "1" with "12" gives 12, with "0" or "x" gives 1, and source "2" with "12"
        // gives 1.
        int packageSize = 1;
        try {
            if(!Util.isEmpty(source) && "1".equals(source)){
                packageSize = Integer.parseInt(this.packageSize);
            }
        }catch (Exception e){
        }
        return packageSize>=1? packageSize:1;
    }

    /**
     * 商品标题最多显示40个字符
     * @return
     */
    public String getTitleLimit40(){
        String result = title;
        // Length is counted in Java chars: a 41-character title becomes its first 40 characters
        // plus six dots, and null or shorter titles come back unchanged.
        if(!Util.isEmpty(title) && title.length()>40){
            result = title.substring(0,40) + "......";
        }
        return result;
    }



    private PromotionAddCartTip promotionAddCartTip;

    public PromotionAddCartTip getPromotionAddCartTip() {
        return promotionAddCartTip;
    }

    public void setPromotionAddCartTip(PromotionAddCartTip promotionAddCartTip) {
        this.promotionAddCartTip = promotionAddCartTip;
    }

    private DoubleEleven doubleEleven;

    public DoubleEleven getDoubleEleven() {
        return doubleEleven;
    }

    public void setDoubleEleven(DoubleEleven doubleEleven) {
        this.doubleEleven = doubleEleven;
    }

    //保底数据 预售商品和普通商品默认为false
    public Boolean getPromotionDoubleElevenStatusFalse(){
        // A promotionDoubleElevenStatus that Util.isEmpty reports as empty becomes false;
        // otherwise the stored value is returned.
        return Util.isEmpty(promotionDoubleElevenStatus) ? false : promotionDoubleElevenStatus;
    }
    /***
     * 获取优惠价格提示图片地址
     * @return
     */
    public String getActivePriceTipImgUrl(){
        // Returns the icon_opacity_url of the first tag image with isTypeLessThanTen() true and a
        // non-empty url, or null when none qualifies or the list is empty.
        if(tagImageList != null && tagImageList.size() > 0){
            for(GoodsTagImage tagImage : tagImageList){
                if(tagImage.isTypeLessThanTen() && !Util.isEmpty(tagImage.getIcon_opacity_url())){
                    return tagImage.getIcon_opacity_url();
                }
            }
        }
        return null;
    }

    /**
     * 促销价格背景颜色
     * @return
     */
    public int getGoodsPromotionPriceBackground(){
        // Starts from a fixed ARGB default; Color.parseColor throws for null or badly formed text
        // and the catch keeps that default, so only a parsable value such as "#336699" replaces
        // it.
        int color = 0xffee006a;
        try {
            color = Color.parseColor(promotionPriceBackground);
        }catch (Exception e){
        }
        return color;
    }

    /**
     * 拼团活动ID
     * @return
     */
    public String getPintuanActivityID(){
        // Returns null when no nested pintuan product is set.
        if(pintuan != null){
            return pintuan.getActivityId();
        }
        return null;
    }

    /**
     * getQrCodeUrl and getRc_code_url return the same rc_code_url field.
     */
    public String getQrCodeUrl() {
        return rc_code_url;
    }
    public String getRc_code_url() {
        return rc_code_url;
    }

    public void setRc_code_url(String rc_code_url) {
        this.rc_code_url = rc_code_url;
    }

    private String rc_code_url;

    /**
     * 根据wp_goods_id取aid
     * @return
     */
    public long getAidLongByWpGoodsId(){
        long aid = 0;
        try {
            // Takes the text before the first underscore: "12_345" gives 12. A null wp_goods_id or
            // a non-numeric prefix prints a stack trace and gives 0.
            aid = Long.parseLong(wp_goods_id.split("_")[0]);
        }catch (Exception e){
            e.printStackTrace();
        }
        return aid;
    }

    public long getGoodsIdLongByWpGoodsId(){
        long goodsId = 0;
        try {
            // Takes the piece after the first underscore: "12_345" gives 345. With no underscore,
            // index 1 is out of range, which is caught and gives 0; unlike getWpGoodsId,
            // "12_345_6" still yields 345 here.
            goodsId = Long.parseLong(wp_goods_id.split("_")[1]);
        }catch (Exception e){
            e.printStackTrace();
        }
        return goodsId;
    }

    /**
     * 通过aid类判断是否是外拓货源
     * @return
     */
    public boolean isWpGoods(){
        // Any non-empty aid counts, so aid "0" returns true here although isAidEmpty treats it as
        // empty.
        return !Util.isEmpty(aid);
    }

    public List<ShopAttr> getAttrDel(){
        // Keeps only attributes whose getStateBoolean() is true, in their original order, and
        // always returns a new list.
        List<ShopAttr> attrDel = new ArrayList<ShopAttr>();
        if(attr!=null && attr.size()>0){
            for(ShopAttr item : attr){
                if(item.getStateBoolean()){
                    attrDel.add(item);
                }
            }
        }
        return attrDel;
    }



    public String getAutoSellerCount() {
        // Uses user_sell_num or "0"; it does not consult sales or sales_num the way
        // getGoodsSalesNum does.
        return Util.isEmpty(user_sell_num) ? "0" : user_sell_num;
    }

    public float getPostageAmountFloat() {
        // Unparsable or missing postage_amount gives 0 without logging.
        float postage = 0;
        try{
            postage = Float.parseFloat(postage_amount);
        }catch (Exception e){
        }
        return postage;
    }

    public List<ShopAttr> getDeliverTimeDel(){
        // The same getStateBoolean() filter as getAttrDel, applied to deliverTime.
        List<ShopAttr> deliverTimeDel = new ArrayList<ShopAttr>();
        if(deliverTime!=null && deliverTime.size()>0){
            for(ShopAttr item : deliverTime){
                if(item.getStateBoolean()){
                    deliverTimeDel.add(item);
                }
            }
        }
        return deliverTimeDel;
    }

    /**
     * 取标签图片有效的地址
     * @return
     */
    public List<String> getDetailTagsUrls(){
        List<String> result = new ArrayList<String>();
        // Keeps the urls of tags whose getState() is true and whose url is non-empty, in order.
        if(detailTags!=null && detailTags.size()>0){
            for(DetailTags item : detailTags){
                if(item.getState() && !Util.isEmpty(item.getUrl())){
                    result.add(item.getUrl());
                }
            }
        }
        return result;
    }

    public GoodsStatus getGoodsStatus(boolean isWarehouse){
        // Stock is parsed once; unparsable text counts as 0, so it reads as sold out in every
        // branch that tests stock.
        int stockInt = getStockInt();
        GoodsStatus goodsStatus = GoodsStatus.STATUS_DEFAULT;
        // The warehouse view ignores product_type: shop_shelves other than "1" gives
        // STATUS_UNSHELVES, otherwise a zero stock gives STATUS_SLOD_OUT, otherwise
        // STATUS_DEFAULT.
        if(isWarehouse){
            if(!isWanpuShelf()) goodsStatus = GoodsStatus.STATUS_UNSHELVES;//未上架
            else if(stockInt==0) goodsStatus = GoodsStatus.STATUS_SLOD_OUT;//已售完
        }else{
            // Outside the warehouse, type "2", wp_goods_source "3" and the final fallback all
            // check shelving before stock, while self goods check stock first, then deletion, then
            // shelving.
            if(isWpDistributionGoods()){
                if(!isWanpuShelf()) goodsStatus = GoodsStatus.STATUS_UNSHELVES;//未上架
                else if(stockInt==0) goodsStatus = GoodsStatus.STATUS_SLOD_OUT;//已售完
            }else if(isSelfGoods()){
                // For self goods a zero stock wins even over deletion. With a master_shop_id and
                // shop_shelves not "1", only master_shelves decides: stock "5", not deleted,
                // master_shop_id "88", shop_shelves "0" and master_shelves "1" give
                // STATUS_DEFAULT, while master_shelves "0" gives STATUS_UNSHELVES.
                if(stockInt==0) goodsStatus = GoodsStatus.STATUS_SLOD_OUT;//已售完
                else if(isDel()) goodsStatus = GoodsStatus.STATUS_DELETE;//已删除
                else{
                    //有代理商 检查代理商的上下架状态
                    if(!Util.isEmpty(master_shop_id) && !isWanpuShelf()){
                        if(!isMasterShelves()) goodsStatus = GoodsStatus.STATUS_UNSHELVES;//未上架
                    }
                    else if(!isWanpuShelf()) goodsStatus = GoodsStatus.STATUS_UNSHELVES;//未上架
                }
            }else if(isMasterOwnGoods()){
                // Products with wp_goods_source "3" follow the same shelving-then-stock order as
                // the fallback below.
                if(!isWanpuShelf()) goodsStatus = GoodsStatus.STATUS_UNSHELVES;//未上架
                else if(stockInt==0) goodsStatus = GoodsStatus.STATUS_SLOD_OUT;//已售完
            }else if(!isWanpuShelf()) goodsStatus = GoodsStatus.STATUS_UNSHELVES;//未上架
            else if(stockInt==0) goodsStatus = GoodsStatus.STATUS_SLOD_OUT;//已售完
        }
        return goodsStatus;
    }

    /**
     * Static and independent of any instance. Codes "1" to "5", "7", "999" and unknown codes all
     * give "", so "999" has a GoodsType in getGoodsTypeFromServer but no topic here.
     */
    public static String getTopicByGoodsType(String goodsType){

        String topic = "";

        if("1".equals(goodsType)){//货源专场
            topic = "" ;
        }else if("2".equals(goodsType)){//秒杀
            topic = "" ;
        }else if("3".equals(goodsType)){//货源专场
            topic = "" ;
        }else if("4".equals(goodsType)){//货源专场
            topic = "" ;
        }else if("5".equals(goodsType)){//一元购
            topic = "" ;
        }else if("6".equals(goodsType)){//拼团
            topic = "pintuan" ;
        }else if("8".equals(goodsType)){//一人团
            topic = "OneGroup" ;
        }else if("9".equals(goodsType)){//秒杀团
            topic = "SeckillGroup";
        }else if("10".equals(goodsType)){//超级团
            topic = "SuperGroup";
        }else if("11".equals(goodsType)){//免单团
            topic = "PioneerFreeGroup";
        }else if("12".equals(goodsType)){//新人团
            topic = "NewbieGroup";
        }else if("13".equals(goodsType)){//海外团
            topic = "OverseasGroup";
        }else if("14".equals(goodsType)){//团长有礼
            topic = "GroupLeaderGift";
        }else if("15".equals(goodsType)){//试团
            topic = "TrialGroup";
        }
        return topic;
    }

    /**
     * The product's share info, worded as MarketProductShare does for WeChat: its title, the shop's title before it,
     * the buy url, and the picture from the image loader's disk cache when it has been loaded before.
     */
    public ShareEntity getObject() {
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setShare_title(getTitle());
        // Reads the current shop's title from VkerApplication; the description is that title in 【】
        // followed by the product title, e.g. 【My Shop】Green Tea.
        shareEntity.setShare_desc("【" + VkerApplication.getInstance().getShop().getTitle() + "】" + getTitle());
        shareEntity.setShare_url(getBuy_url());
        // Uses pic_url when non-empty, otherwise index_image. If the cached file exists, both its
        // path and a bitmap decoded from it on the calling thread are set; otherwise the share
        // entity has no image.
        File image = ImageLoaderUtil.getImgFileFromDiskCache(Util.isEmpty(getPic_url()) ? getIndex_image() : getPic_url());
        if (image != null && image.exists()) {
            shareEntity.setShare_img_file_path(image.getPath());
            shareEntity.setShare_img(BitmapFactory.decodeFile(image.getPath()));
        }
        return shareEntity;
    }
}
