/*
 * Holds a shop's profile, settings and decoration as plain fields, along with helpers that turn
 * two order settings into list positions and display text and that work out how another shop
 * relates to this one. The receipt-confirmation and order-closing settings each map through a pair
 * of parallel tables: the *_position methods find the index of the stored value, the *_int methods
 * map an index back to a value, and the text methods map an index to a string resource.
 * getShopDecorationInfo parses the decoration_info JSON on each call. getShopRelation compares
 * shop ids against master_shop_id, and an overload lets a relation code override that result
 * except when the shop is itself.
 */
package com.hs.yjseller.entities;

import android.content.Context;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.Model.SaleRightsInfo;
import com.hs.yjseller.utils.Util;
import java.util.ArrayList;
import java.util.List;

public class Shop extends BaseEntities {
    /**
     * Text setting with its own getter and setter, held apart from the antiHarassment boolean.
     */
    private String night_anti_interference;
    private String master_shop_id;
    private String nickname;
    private String province;
    private String city;
    private String area;
    private String street_address;
    private String title;
    private String avatar;
    private String shop_key;
    private String personal_desc;
    private String alias_shop_id;
    private String location;
    private String shopDisplayAvatar;
    private String address;
    /**
     * Wildcard element type, so callers get elements as Object and must cast them.
     */
    private List<?> showIconForGoodsList;
    private String logo;
    private String name;
    /**
     * shopScore and score are two separate text fields, and neither getter falls back to the
     * other.
     */
    private String shopScore;
    private String score;
    private String shopTypeUrl;
    private String credit_rating;
    private String personalized_domain;
    private String shopFacadeFirstImgUrl;
    private String domain;
    /**
     * Kept apart from shop_signs: setShop_signs writes only the text field, while getShopSigns
     * returns only this list.
     */
    private List<String> shopSigns;
    private String shop_signs;
    /**
     * Raw JSON text with no getter; it is read only through getShopDecorationInfo and replaced
     * whole by setDecoration_info.
     */
    private String decoration_info;
    private String default_shop_signs;
    private String wechat_id;
    private String template_id;
    private String distribute_desc;
    private String announcement;
    private String announcement_status;
    /**
     * Boxed so an unset value stays null, which makes confirm_receipt_day_position return -1
     * instead of matching a table entry.
     */
    private Integer confirm_receipt_day;
    /**
     * Boxed for the same reason, but here null and 0 differ because 0 is the last CLOSED_MINUTES
     * entry: null gives position -1 and 0 gives position 5.
     */
    private Integer order_closed_time;
    private String rights_days;
    private String open_guarantee;
    private String contact_phone;
    private SaleRightsInfo sale_rights_info;
    private String code;
    private String training_service;
    private String backGroudImage;
    private String shopType;
    private String hotValue;
    private String businessLicenseUrl;
    private String creatTime;
    private String avgDeliverLevel;
    private String avgServiceLevel;
    private String avgDescribeLevel;
    private String aid;
    private String other_shop_id;
    private String supplier_id;
    private String shopDislpayname;
    private String shop_contribution;
    private String partner_num;
    private String sale_num;
    /**
     * A boolean flag held apart from the shop_auth text, and each has its own getter.
     */
    private boolean shopAuth;
    private String auth_desc;
    private String shop_auth;
    private boolean showDetailInNotice;
    private boolean antiHarassment;
    private String id;
    private String formatShopWeiKeCount;
    /**
     * Raw ArrayList, so the element type is not fixed and the setter accepts any list.
     */
    private ArrayList marketProductList;
    /**
     * The three commission ratios are floats that read 0 when never filled, and they have getters
     * only.
     */
    private float lv1CommissionRadio;
    private float lv2CommissionRadio;
    private float lv3CommissionRadio;
    private List<String> phoneList;
    private String goodsCount;
    private List<?> attr;
    private String phone;
    private String wid;
    /**
     * latitude and longitude are write-only text, with setters and no getters.
     */
    private String latitude;
    private String longitude;

    public String getNight_anti_interference() {
        return night_anti_interference;
    }

    public void setNight_anti_interference(String night_anti_interference) {
        this.night_anti_interference = night_anti_interference;
    }

    public String getMaster_shop_id() {
        return master_shop_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getStreet_address() {
        return street_address;
    }

    public void setStreet_address(String street_address) {
        this.street_address = street_address;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getShop_key() {
        return shop_key;
    }

    public void setShop_key(String shop_key) {
        this.shop_key = shop_key;
    }

    public String getPersonal_desc() {
        return personal_desc;
    }

    public void setPersonal_desc(String personal_desc) {
        this.personal_desc = personal_desc;
    }

    public void setAlias_shop_id(String alias_shop_id) {
        this.alias_shop_id = alias_shop_id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getShopDisplayAvatar() {
        return shopDisplayAvatar;
    }

    public String getAddress() {
        return address;
    }

    public List<?> getShowIconForGoodsList() {
        return showIconForGoodsList;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public String getShopScore() {
        return shopScore;
    }

    public String getScore() {
        return score;
    }

    public String getShopTypeUrl() {
        return shopTypeUrl;
    }

    public String getCredit_rating() {
        return credit_rating;
    }

    /**
     * Delegates to Util.isEmpty on master_shop_id, the same field getShopRelation uses to find
     * MASTER and PARTNER links.
     */
    public boolean isMasterShopIdEmpty() {
        return Util.isEmpty(master_shop_id);
    }

    public String getPersonalized_domain() {
        return personalized_domain;
    }

    public void setPersonalized_domain(String personalized_domain) {
        this.personalized_domain = personalized_domain;
    }

    public String getShopFacadeFirstImgUrl() {
        return shopFacadeFirstImgUrl;
    }

    public String getDomain() {
        return domain;
    }

    public List<String> getShopSigns() {
        return shopSigns;
    }

    public void setShop_signs(String shop_signs) {
        this.shop_signs = shop_signs;
    }

    /** The decoration the server keeps as decoration_info (JSON text, as the decoration screen saves it). */
    public ShopDecorationInfo getShopDecorationInfo() {
        // Parses the text fresh on each call with a new Gson, so changes to the returned object
        // stay out of this shop unless the caller writes them back as text through
        // setDecoration_info; malformed text makes Gson throw JsonSyntaxException.
        return Util.isEmpty(decoration_info) ? null : new com.google.gson.Gson().fromJson(decoration_info, ShopDecorationInfo.class);
    }

    public void setDecoration_info(String decoration_info) {
        this.decoration_info = decoration_info;
    }

    public String getDefault_shop_signs() {
        return default_shop_signs;
    }

    public String getWechat_id() {
        return wechat_id;
    }

    public void setWechat_id(String wechat_id) {
        this.wechat_id = wechat_id;
    }

    public String getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(String template_id) {
        this.template_id = template_id;
    }

    public String getDistribute_desc() {
        return distribute_desc;
    }

    public void setDistribute_desc(String distribute_desc) {
        this.distribute_desc = distribute_desc;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public String getAnnouncement_status() {
        return announcement_status;
    }

    public void setAnnouncement_status(String announcement_status) {
        this.announcement_status = announcement_status;
    }

    public Integer getConfirm_receipt_day() {
        return confirm_receipt_day;
    }

    public void setConfirm_receipt_day(Integer confirm_receipt_day) {
        this.confirm_receipt_day = confirm_receipt_day;
    }

    public Integer getOrder_closed_time() {
        return order_closed_time;
    }

    public void setOrder_closed_time(Integer order_closed_time) {
        this.order_closed_time = order_closed_time;
    }

    public String getRights_days() {
        return rights_days;
    }

    public String getOpen_guarantee() {
        return open_guarantee;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public SaleRightsInfo getSale_rights_info() {
        return sale_rights_info;
    }

    public void setSale_rights_info(SaleRightsInfo sale_rights_info) {
        this.sale_rights_info = sale_rights_info;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTraining_service(String training_service) {
        this.training_service = training_service;
    }

    public String getBackGroudImage() {
        return backGroudImage;
    }

    public String getShopType() {
        return shopType;
    }

    public String getHotValue() {
        return hotValue;
    }

    public String getBusinessLicenseUrl() {
        return businessLicenseUrl;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public String getAvgDeliverLevel() {
        return avgDeliverLevel;
    }

    public String getAvgServiceLevel() {
        return avgServiceLevel;
    }

    public String getAvgDescribeLevel() {
        return avgDescribeLevel;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setOther_shop_id(String other_shop_id) {
        this.other_shop_id = other_shop_id;
    }

    public void setSupplier_id(String supplier_id) {
        this.supplier_id = supplier_id;
    }

    public String getShopDislpayname() {
        return shopDislpayname;
    }

    public String getShop_contribution() {
        return shop_contribution;
    }

    public String getPartner_num() {
        return partner_num;
    }

    public String getSale_num() {
        return sale_num;
    }

    public boolean isShopAuth() {
        return shopAuth;
    }

    public String getAuth_desc() {
        return auth_desc;
    }

    public String getShop_auth() {
        return shop_auth;
    }

    public boolean isShowDetailInNotice() {
        return showDetailInNotice;
    }

    public boolean isAntiHarassment() {
        return antiHarassment;
    }

    public String getId() {
        return id;
    }

    public String getFormatShopWeiKeCount() {
        return formatShopWeiKeCount;
    }

    public ArrayList getMarketProductList() {
        return marketProductList;
    }

    public void setMarketProductList(ArrayList marketProductList) {
        this.marketProductList = marketProductList;
    }

    public float getLv1CommissionRadio() {
        return lv1CommissionRadio;
    }

    public float getLv2CommissionRadio() {
        return lv2CommissionRadio;
    }

    public float getLv3CommissionRadio() {
        return lv3CommissionRadio;
    }

    public List<String> getPhoneList() {
        return phoneList;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public List<?> getAttr() {
        return attr;
    }

    public String getPhone() {
        return phone;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Parallel to CONFIRM_DAY_TEXTS: index i pairs CONFIRM_DAYS[i] with its label, so both arrays
     * must keep the same length and order; for example, 7 sits at index 2.
     */
    private static final int[] CONFIRM_DAYS = {3, 5, 7, 15, 30};
    /**
     * Labels in CONFIRM_DAYS order; some resources also appear in CLOSED_TIME_TEXTS, so changing
     * one such string changes both lists.
     */
    private static final int[] CONFIRM_DAY_TEXTS = {R.string.shop_setting_holder_text_2, R.string.shop_setting_holder_text_4, R.string.shop_setting_holder_text, R.string.shop_setting_holder_text_5, R.string.shop_setting_holder_text_3};
    /**
     * Parallel to CLOSED_TIME_TEXTS with six entries each; 0 is a real entry at index 5 and does
     * not mean the setting is absent.
     */
    private static final int[] CLOSED_MINUTES = {60, 1440, 4320, 10080, 43200, 0};
    private static final int[] CLOSED_TIME_TEXTS = {R.string.shop_setting_holder_text_7, R.string.shop_setting_holder_text_6, R.string.shop_setting_holder_text_2, R.string.shop_setting_holder_text, R.string.shop_setting_holder_text_3, R.string.shop_setting_holder_text_8};

    /**
     * Linear search that returns the first index whose entry equals value after unboxing, or -1
     * when nothing matches. The null test sits in the loop condition, so a null never reaches the
     * comparison that unboxes it and the method returns -1 at once. For example, 4320 in
     * CLOSED_MINUTES returns 2.
     */
    private static int indexOf(int[] values, Integer value) {
        for (int i = 0; value != null && i < values.length; i++) {
            if (values[i] == value) return i;
        }
        return -1;
    }

    /**
     * Bounds-checked: any position outside 0..4, including the -1 that
     * confirm_receipt_day_position can return, gives an empty string instead of throwing.
     */
    public String confirm_receipt_day(Context context, int position) {
        return position >= 0 && position < CONFIRM_DAY_TEXTS.length ? context.getString(CONFIRM_DAY_TEXTS[position]) : "";
    }

    /**
     * Not bounds-checked: position must lie in 0..4 or the array access throws
     * ArrayIndexOutOfBoundsException; position 3 returns 15.
     */
    public int confirm_receipt_day_int(int position) {
        return CONFIRM_DAYS[position];
    }

    /**
     * Index of the stored day count in CONFIRM_DAYS, used to preselect a list entry;
     * confirm_receipt_day 15 gives 3, while null or an unlisted 10 gives -1.
     */
    public int confirm_receipt_day_position() {
        return indexOf(CONFIRM_DAYS, confirm_receipt_day);
    }

    /**
     * Same bounds check as confirm_receipt_day, but over 0..5 for the six closing-time labels.
     */
    public String order_closed_time_day(Context context, int position) {
        return position >= 0 && position < CLOSED_TIME_TEXTS.length ? context.getString(CLOSED_TIME_TEXTS[position]) : "";
    }

    /**
     * Same precondition as confirm_receipt_day_int, but over 0..5; position 5 returns 0.
     */
    public int order_closed_time_int(int position) {
        return CLOSED_MINUTES[position];
    }

    /**
     * order_closed_time 1440 gives 1, and null or an unlisted value gives -1.
     */
    public int order_closed_time_position() {
        return indexOf(CLOSED_MINUTES, order_closed_time);
    }

    /**
     * The checks run in order and the first match wins: a null other or an empty id on either side
     * gives NOTHING, equal ids give MYSLEF, other's id equal to this master_shop_id gives MASTER,
     * and this id equal to other's master_shop_id gives PARTNER. For example, if this shop is A
     * with master B and other is B, the result is MASTER; swap the two and the result is PARTNER.
     */
    public ShopRelations getShopRelation(Shop other) {
        if (other == null || Util.isEmpty(getShop_id()) || Util.isEmpty(other.getShop_id())) return ShopRelations.NOTHING;
        if (getShop_id().equals(other.getShop_id())) return ShopRelations.MYSLEF;
        if (other.getShop_id().equals(master_shop_id)) return ShopRelations.MASTER;
        if (getShop_id().equals(other.master_shop_id)) return ShopRelations.PARTNER;
        return ShopRelations.NOTHING;
    }

    /** relationType as the relation query answers it: 1 master, -1 partner, -4 friend (RefreshMessageObject.RELATION_TYPE_*). */
    public ShopRelations getShopRelation(int relationType, Shop other) {
        // The id-based relation is computed first so that MYSLEF wins over any relation code.
        ShopRelations relation = getShopRelation(other);
        if (relation == ShopRelations.MYSLEF) return relation;
        switch (relationType) {
            case 1: return ShopRelations.MASTER;
            case -1: return ShopRelations.PARTNER;
            case -4: return ShopRelations.FRIEND;
            // Any other code, such as 0, falls back to the id-based result, which can still be
            // MASTER, PARTNER or NOTHING.
            default: return relation;
        }
    }


    /**
     * Passes this shop's shopType field to the getShopTypeTxt(String) overload.
     */
    public String getShopTypeTxt() {
        return getShopTypeTxt(shopType);
    }

    /**
     * Returned by both getShopRelation overloads; FRIEND comes only from relation code -4 and
     * never from comparing ids.
     */
    public static enum ShopRelations {
        MYSLEF, MASTER, PARTNER, FRIEND, NOTHING;
    }
}
