/*
 * Read-only shop summary used for display, holding the owner's nickname, avatar, certification,
 * partner count, shop type, score, commission and seller figures.
 */
package com.hs.yjseller.entities;

public class ShopDetail extends BaseEntities {
    private String nickname;
    private String avatar;
    private String auth_desc;
    private String shop_auth;
    /**
     * Kept as text like every field here, so callers parse it themselves if they need a number.
     */
    private String partner_num;
    private String personal_desc;
    private String aid;
    /**
     * shopType carries the type value and shopTypeName its display name; neither is derived from
     * the other.
     */
    private String shopType;
    private String shopTypeName;
    private String pictureUrl;
    private String name;
    /**
     * Text score, like the other figures here.
     */
    private String shopScore;
    /**
     * Text as given, with no parsing or units applied.
     */
    private String theHighestCommission;
    private String sellerCount;
    private String shop_desc;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAuth_desc() {
        return auth_desc;
    }

    public String getShop_auth() {
        return shop_auth;
    }

    public String getPartner_num() {
        return partner_num;
    }

    public String getPersonal_desc() {
        return personal_desc;
    }

    public String getAid() {
        return aid;
    }

    public String getShopType() {
        return shopType;
    }

    public String getShopTypeName() {
        return shopTypeName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getName() {
        return name;
    }

    public String getShopScore() {
        return shopScore;
    }

    public String getTheHighestCommission() {
        return theHighestCommission;
    }

    public String getSellerCount() {
        return sellerCount;
    }

    public String getShop_desc() {
        return shop_desc;
    }
}
