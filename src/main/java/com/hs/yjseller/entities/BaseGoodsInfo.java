/*
 * Goods data bean shared by product and group-buy screens. It carries display fields (title,
 * images, prices), SKU data, activity timing, group-buy counts and rules, and a page-jump segue.
 * It inherits the common request fields and toJson from BaseEntities. Nearly every member is a
 * plain accessor. formatGoodsType is the one piece of logic: it turns the server's string
 * goodsType code into a Constants.GoodsType value that callers can branch on.
 */
package com.hs.yjseller.entities;

import com.hs.yjseller.common.Constants;
import com.hs.yjseller.module.fightgroup.entity.AddGroupInfo;
import com.hs.yjseller.module.fightgroup.entity.GoodsBottomInfo;
import com.hs.yjseller.module.fightgroup.entity.GoodsSkuInfo;
import com.hs.yjseller.module.fightgroup.entity.GoodsTagInfo;
import com.hs.yjseller.module.fightgroup.entity.NewerSuperGroupRule;
import com.hs.yjseller.module.fightgroup.entity.TagInfo;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

import java.util.List;

/**
 * 商品基本信息类
 *
 */
public class BaseGoodsInfo extends BaseEntities {
    private String summary;
    private String imageUrl;
    private String sharePic;
    private String title;
    private String goodsDesc;
    private String marketPrice;//市场价
    private List<String> goodsImages;
    private String defaultImg;
    private String salePrice;
    private String activityId;
    private String pintuanNum;
    private String goodsId;
    private String mdGoodsId;
    /**
     * A separate field from the inherited shop_id, so JSON carries them under different keys,
     * shopId and shop_id, and setting one does not change the other.
     */
    private String shopId;
    private String goodsType;
    private String scene;
    private String aid;
    private String goodsUrl;
    private String buyUrl;
    //拼团相关
    private int groupLeastMember;
    /**
     * Plain ints, so when the server omits either member count the value stays 0 rather than null.
     */
    private int groupJoinMember;
    private int buyLimit;//每人购买上限
    private PromotionAddCartTip festivalTag;

    private List<SkuName> skuNameList;
    private int freight;
    private AddGroupInfo userGroupInfo;//参团人信息
    /**
     * The initializer runs because Gson builds this class through its no-arg constructor. A
     * response without shopShelves therefore keeps 1 (in stock), and only an explicit 2 marks the
     * item out of stock.
     */
    private int shopShelves = 1;//有货 和 无货 1 有货 2 无货
    /***分销所需的相关信息**/
    private String cashBackText;//最高可赚xxx

    //超级拼团规则
    private NewerSuperGroupRule newerSuperGroupRule;

    //服务器返的SKU数据
    private String skuDefaultPrice;
    /**
     * These server SKU entries pair with skuDefaultPrice and with defaultStock, which is declared
     * after the SKU accessors. When no SKU is chosen, callers read those two values.
     */
    private List<GoodsSkuInfo> sku;
    private String deliveryAddress; //产地

    //卖点标签
    private GoodsTagInfo tagInfo;
    private GoodsBottomInfo bottomInfo;
    private String faqUrl;
    /**
     * Primitive longs, so an activity with no start or end time from the server reads as 0 and not
     * as null.
     */
    private long activityStartTime;
    private long activityEndTime;
    private TagInfo originCity;
    private String detailUrl;
    //自动成团和免费购
    private AutoJoinInfo autoJoinInfo;

    private GlobalPageSegue tuanSegue; //跳转页面所需要的参数

    //拼团独有的
    private GroupBuyRule groupBuyRule; //组织者列表和全部参团人列表

    public AddGroupInfo getUserGroupInfo() {
        return userGroupInfo;
    }

    public void setUserGroupInfo(AddGroupInfo userGroupInfo) {
        this.userGroupInfo = userGroupInfo;
    }

    public String getBuyUrl() {
        return buyUrl;
    }

    public void setBuyUrl(String buyUrl) {
        this.buyUrl = buyUrl;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public PromotionAddCartTip getFestivalTag() {
        return festivalTag;
    }

    public void setFestivalTag(PromotionAddCartTip festivalTag) {
        this.festivalTag = festivalTag;
    }

    public String getDefaultImg() {
        return defaultImg;
    }

    public void setDefaultImg(String defaultImg) {
        this.defaultImg = defaultImg;
    }

    public int getShopShelves() {
        return shopShelves;
    }

    public void setShopShelves(int shopShelves) {
        this.shopShelves = shopShelves;
    }

    public String getCashBackText() {
        return cashBackText;
    }

    public void setCashBackText(String cashBackText) {
        this.cashBackText = cashBackText;
    }

    public NewerSuperGroupRule getNewerSuperGroupRule() {
        return newerSuperGroupRule;
    }

    public void setNewerSuperGroupRule(NewerSuperGroupRule newerSuperGroupRule) {
        this.newerSuperGroupRule = newerSuperGroupRule;
    }

    public int getFreight() {
        return freight;
    }

    public void setFreight(int freight) {
        this.freight = freight;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getMdGoodsId() {
        return mdGoodsId;
    }

    public void setMdGoodsId(String mdGoodsId) {
        this.mdGoodsId = mdGoodsId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public int getGroupLeastMember() {
        return groupLeastMember;
    }

    public void setGroupLeastMember(int groupLeastMember) {
        this.groupLeastMember = groupLeastMember;
    }

    public int getGroupJoinMember() {
        return groupJoinMember;
    }

    public void setGroupJoinMember(int groupJoinMember) {
        this.groupJoinMember = groupJoinMember;
    }

    public String getPintuanNum() {
        return pintuanNum;
    }

    public void setPintuanNum(String pintuanNum) {
        this.pintuanNum = pintuanNum;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this object's images.
     */
    public List<String> getGoodsImages() {
        return goodsImages;
    }

    public void setGoodsImages(List<String> goodsImages) {
        this.goodsImages = goodsImages;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public long getActivityStartTime() {
        return activityStartTime;
    }

    public void setActivityStartTime(long activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public long getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(long activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public TagInfo getOriginCity() {
        return originCity;
    }

    public void setOriginCity(TagInfo originCity) {
        this.originCity = originCity;
    }

    public String getFaqUrl() {
        return faqUrl;
    }

    public void setFaqUrl(String faqUrl) {
        this.faqUrl = faqUrl;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public GoodsBottomInfo getBottomInfo() {
        return bottomInfo;
    }

    public void setBottomInfo(GoodsBottomInfo bottomInfo) {
        this.bottomInfo = bottomInfo;
    }

    public GoodsTagInfo getTagInfo() {
        return tagInfo;
    }

    public void setTagInfo(GoodsTagInfo tagInfo) {
        this.tagInfo = tagInfo;
    }

    public GroupBuyRule getGroupBuyRule() {
        return groupBuyRule;
    }

    public void setGroupBuyRule(GroupBuyRule groupBuyRule) {
        this.groupBuyRule = groupBuyRule;
    }

    public AutoJoinInfo getAutoJoinInfo() {
        return autoJoinInfo;
    }

    public void setAutoJoinInfo(AutoJoinInfo autoJoinInfo) {
        this.autoJoinInfo = autoJoinInfo;
    }


    public GlobalPageSegue getTuanSegue() {
        return tuanSegue;
    }

    public void setTuanSegue(GlobalPageSegue tuanSegue) {
        this.tuanSegue = tuanSegue;
    }

    public int getBuyLimit() {
        return buyLimit;
    }

    public void setBuyLimit(int buyLimit) {
        this.buyLimit = buyLimit;
    }

    public String getSkuDefaultPrice() {
        return skuDefaultPrice;
    }

    public void setSkuDefaultPrice(String skuDefaultPrice) {
        this.skuDefaultPrice = skuDefaultPrice;
    }

    /**
     * Reads defaultStock, an int that is 0 when the server omits it.
     */
    public int getDefaultStock() {
        return defaultStock;
    }

    public void setDefaultStock(int defaultStock) {
        this.defaultStock = defaultStock;
    }

    public List<GoodsSkuInfo> getSku() {
        return sku;
    }

    public void setSku(List<GoodsSkuInfo> sku) {
        this.sku = sku;
    }

    private int defaultStock;

    public List<SkuName> getSkuNameList() {
        return skuNameList;
    }

    public void setSkuNameList(List<SkuName> skuNameList) {
        this.skuNameList = skuNameList;
    }

    /**
     * 格式化商品类型
     */
    public Constants.GoodsType formatGoodsType() {
        // Never returns null: null or unlisted codes such as "7" map to TYPE_NORMAL. Codes "1",
        // "3" and "4" all map to TYPE_ZHUANCHANG, so their differences are lost here. Matching is
        // exact string equality, so "10" gives TYPE_SUPER_GROUP but " 10" gives TYPE_NORMAL. "999"
        // is the only code outside the 1 to 15 range that is handled.
        Constants.GoodsType goodsTypeKey;
        if ("1".equals(goodsType)) {
            goodsTypeKey = Constants.GoodsType.TYPE_ZHUANCHANG;
        } else if ("2".equals(goodsType)) {
            goodsTypeKey = Constants.GoodsType.TYPE_MIAOSHA;
        } else if ("3".equals(goodsType)) {
            goodsTypeKey = Constants.GoodsType.TYPE_ZHUANCHANG;
        } else if ("4".equals(goodsType)) {
            goodsTypeKey = Constants.GoodsType.TYPE_ZHUANCHANG;
        } else if ("5".equals(goodsType)) {
            goodsTypeKey = Constants.GoodsType.TYPE_YIYUANGOU;
        } else if ("6".equals(goodsType)) {
            goodsTypeKey = Constants.GoodsType.TYPE_TUANGOU;
        } else if ("8".equals(goodsType)) {
            goodsTypeKey = Constants.GoodsType.TYPE_ONE_GROUP; //一元拼
        } else if ("9".equals(goodsType)) {
            goodsTypeKey = Constants.GoodsType.TYPE_SECKILL_GROUP; //秒杀拼
        } else if ("10".equals(goodsType)) {
            goodsTypeKey = Constants.GoodsType.TYPE_SUPER_GROUP; //超级拼
        } else if ("11".equals(goodsType)) {
            goodsTypeKey = Constants.GoodsType.TYPE_FREE_GROUP; //抽奖免费拼
        } else if ("12".equals(goodsType)) {
            goodsTypeKey = Constants.GoodsType.TYPE_NEW_USER_GROUP; //新人拼
        } else if ("13".equals(goodsType)) {
            goodsTypeKey = Constants.GoodsType.TYPE_OVERSEAS_GROUP; //海外拼
        } else if ("14".equals(goodsType)) {
            goodsTypeKey = Constants.GoodsType.TYPE_MENG_GIFTS; //萌物礼包
        } else if ("15".equals(goodsType)) {
            goodsTypeKey = Constants.GoodsType.TYPE_TRIAL_GROUP; //试用拼
        } else if ("999".equals(goodsType)) {
            goodsTypeKey = Constants.GoodsType.TYPE_SUPER_NEW_GROUP; //超级新品拼
        } else {
            goodsTypeKey = Constants.GoodsType.TYPE_NORMAL;
        }
        return goodsTypeKey;
    }

    /**
     * summary, imageUrl and sharePic have getters only. Nothing in this class assigns them, so
     * they hold whatever the object was built with and are null otherwise.
     */
    public String getSummary() {
        return summary;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSharePic() {
        return sharePic;
    }
}
