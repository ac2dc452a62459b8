/*
 * Describes one display element that can nest further elements of its own type, so one instance
 * can be the root of a tree. materialList, recommendList and newUserBanner hold children, and
 * floatPic and bottomPic hold single nested instances. The other fields hold layout values,
 * colours, goods, shop and supplier details and action items. It extends PictureInfo and adds no
 * logic: every method stores or returns a field as it is.
 */
package com.hs.yjseller.entities.Model.marketing;

import com.hs.yjseller.entities.AttentionInfo;
import com.hs.yjseller.entities.IntroInfo;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.ShopDetail;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.net.bean.model.ActionItem;

import java.util.List;

public class MaterialInfo extends PictureInfo {
    /**
     * img and url have getters but no setters in this class, so code working with this type can
     * read them but cannot assign them through it.
     */
    private String img;
    private String url;

    private String fontColor;// 字体颜色
    /**
     * Both type codes start at 0; this class attaches no meaning to any value, so any int can be
     * stored.
     */
    private int materialType = 0;// 素材类型
    private int subMaterialType = 0;// 素材子类型
    /**
     * A float, so it can hold a fractional count such as 2.5. It starts at 0 and is not checked
     * against padding or against the size of any list.
     */
    private float column = 0;// 组件的显示列数
    private int padding = 0;// 组件的间距
    private int showStyle = 0;// 组件展示风格
    /**
     * These lists start null, not empty, so callers must test for null before they iterate.
     */
    private List<MaterialInfo> materialList = null;// 模块列表
    private List<MarketProduct> goodsList = null;// 商品列表
    /**
     * shopInfo and supplierInfo share the ShopDetail type but are independent fields; setting one
     * leaves the other as it was.
     */
    private ShopDetail shopInfo = null;// 商城信息
    private ShopDetail supplierInfo = null;// 供应商信息
    private AttentionInfo attentionInfo = null;// 关注信息
    private IntroInfo intro = null;// 介绍
    private List<ActionItem> actionItems = null;
    private List<MaterialInfo> recommendList = null;
    private String bgColor;
    private List<MaterialInfo> newUserBanner = null;
    /**
     * Like bottomPic below, a single nested MaterialInfo that has a getter but no setter here, so
     * it stays null unless filled by something other than this class's methods.
     */
    private MaterialInfo floatPic = null;
    private MaterialInfo bottomPic = null;
    private String iconUrl;
    private String channelId;

    public MaterialInfo getFloatPic() {
        return floatPic;
    }

    public MaterialInfo getBottomPic() {
        return bottomPic;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this object. The same holds for every list getter here.
     */
    public List<MaterialInfo> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<MaterialInfo> recommendList) {
        this.recommendList = recommendList;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public int getMaterialType() {
        return materialType;
    }

    public void setMaterialType(int materialType) {
        this.materialType = materialType;
    }

    public int getSubMaterialType() {
        return subMaterialType;
    }

    public void setSubMaterialType(int subMaterialType) {
        this.subMaterialType = subMaterialType;
    }

    public float getColumn() {
        return column;
    }

    public void setColumn(float column) {
        this.column = column;
    }

    public int getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public int getShowStyle() {
        return showStyle;
    }

    public void setShowStyle(int showStyle) {
        this.showStyle = showStyle;
    }

    public List<MaterialInfo> getMaterialList() {
        return materialList;
    }

    public void setMaterialList(List<MaterialInfo> materialList) {
        this.materialList = materialList;
    }

    public List<MarketProduct> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<MarketProduct> goodsList) {
        this.goodsList = goodsList;
    }

    public ShopDetail getSupplierInfo() {
        return supplierInfo;
    }

    public void setSupplierInfo(ShopDetail supplierInfo) {
        this.supplierInfo = supplierInfo;
    }

    public AttentionInfo getAttentionInfo() {
        return attentionInfo;
    }

    public void setAttentionInfo(AttentionInfo attentionInfo) {
        this.attentionInfo = attentionInfo;
    }

    public ShopDetail getShopInfo() {
        return shopInfo;
    }

    public void setShopInfo(ShopDetail shopInfo) {
        this.shopInfo = shopInfo;
    }

    public List<ActionItem> getActionItems() {
        return actionItems;
    }

    public void setActionItems(List<ActionItem> actionItems) {
        this.actionItems = actionItems;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }

    public IntroInfo getIntro() {
        return intro;
    }

    public void setIntro(IntroInfo intro) {
        this.intro = intro;
    }

    public List<MaterialInfo> getNewUserBanner() {
        return newUserBanner;
    }

    public void setNewUserBanner(List<MaterialInfo> newUserBanner) {
        this.newUserBanner = newUserBanner;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
