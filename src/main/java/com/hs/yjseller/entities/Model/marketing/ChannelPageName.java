/*
 * String constants that name pages, grouped in a class with no methods. Each is a public static
 * final String set to a literal, so the compiler copies the value into every class that uses it,
 * and a changed value takes effect only after those classes are rebuilt. Most constants hold their
 * own name, but several do not, and String.equals compares case-sensitively.
 */
package com.hs.yjseller.entities.Model.marketing;

public class ChannelPageName {
    /**
     * Constants are ordered by name, not by value, so when adding one, search the values too to
     * avoid reusing a string that is already taken.
     */
    public static final String Article = "Article";
    public static final String BrandHome = "BrandHome";
    public static final String BuyerCat = "BuyerCat";
    public static final String BuyerHome = "BuyerHome";
    public static final String Cart = "Cart";
    public static final String DailyBuy = "DailyBuy";
    public static final String DistributeCat = "DistributeCat";
    public static final String FixedFund = "FixedFund";
    public static final String FxFdAllCoupons = "FxFdAllCoupons";
    public static final String FxFdFilterCoupon = "FxFdFilterCoupon";
    public static final String FxFdGetCard = "FxFdGetCard";
    public static final String FxFdGiftBindCard = "FxFdGiftBindCard";
    public static final String FxFdInvestment = "FxFdInvestment";
    public static final String FxFdLogin = "FxFdLogin";
    public static final String FxFdMigrate = "FxFdMigrate";
    public static final String FxFdMyRewardBt = "FxFdMyRewardBt";
    public static final String FxFdProd = "FxFdProd";
    public static final String FxFdProdItem = "FxFdProdItem";
    public static final String FxFdProfile = "FxFdProfile";
    public static final String FxFdProfileBindCard = "FxFdProfileBindCard";
    public static final String FxFdRecharge = "FxFdRecharge";
    public static final String FxFdUnBind = "FxFdUnBind";
    public static final String GoodsDetail = "GoodsDetail";
    /**
     * GoodsDetailPage holds "GDetail" while GoodsDetail holds "GoodsDetail", so the two constants
     * are distinct strings.
     */
    public static final String GoodsDetailPage = "GDetail";
    public static final String GroupBuy = "GroupBuy";
    public static final String GroupLeaderGift = "GroupLeaderGift";
    public static final String HiBShop = "HiBShop";
    public static final String HiHome = "HiHome";
    public static final String HiPopVShop = "HiPopVShop";
    public static final String HiSearch = "HiSearch";
    public static final String ISBuyer = "ISBuyer";
    public static final String ISColRank = "ISColRank";
    public static final String ISDistribution = "ISDistribution";
    public static final String ISHot = "ISHot";
    public static final String ISLovest = "ISLovest";
    public static final String InShopSearch = "InShopSearch";
    public static final String InShopSort = "InShopSort";
    /**
     * Holds "Income", not "IncomeHome"; received values must be compared against the constant, not
     * against its name.
     */
    public static final String IncomeHome = "Income";
    public static final String LogisticsInfo = "LogisticsInfo";
    public static final String MDCoupons = "MDCoupons";
    public static final String NewEarn = "NewEarn";
    /**
     * NewbieArticle, ProArticle and SeniorArticle hold the short values "NewArt", "ProArt" and
     * "SenArt".
     */
    public static final String NewbieArticle = "NewArt";
    public static final String NewbieGroup = "NewbieGroup";
    public static final String OneBuy = "OneBuy";
    public static final String OneGroup = "OneGroup";
    public static final String OrderDetail = "OrderDetail";
    public static final String OrderSearch = "OrderSearch";
    public static final String OverseaBShop = "OverseaBShop";
    public static final String OverseaHome = "OverseaHome";
    public static final String OverseaPopVShop = "OverseaPopVShop";
    public static final String OverseaSearch = "OverseaSearch";
    public static final String OverseasGroup = "OverseasGroup";
    public static final String PaySuccess = "PaySuccess";
    /**
     * The only value in lowercase: "pintuan" does not equal "PinTuan" under String.equals, so a
     * value arriving as "PinTuan" will not match this constant.
     */
    public static final String PinTuan = "pintuan";
    public static final String PioneerFreeGroup = "PioneerFreeGroup";
    public static final String ProArticle = "ProArt";
    public static final String SeckillGroup = "SeckillGroup";
    public static final String SellSearch = "SellSearch";
    public static final String SellerHome = "SellerHome";
    /**
     * Holds "GroupLeader", which differs from both its own name and the GroupLeaderGift value.
     */
    public static final String SellerMeng = "GroupLeader";
    /**
     * SellerNoticeShop and SellerShop both hold "SellerShop", so a comparison cannot tell them
     * apart, and using both as case labels in one switch fails to compile because the labels are
     * equal.
     */
    public static final String SellerNoticeShop = "SellerShop";
    public static final String SellerShop = "SellerShop";
    /**
     * Holds "ShopSM", not "SellerShopManagement".
     */
    public static final String SellerShopManagement = "ShopSM";
    public static final String SeniorArticle = "SenArt";
    public static final String ShareEarn = "ShareEarn";
    public static final String StartPage = "StartPage";
    public static final String SuperGroup = "SuperGroup";
    public static final String TrialGroup = "TrialGroup";
    /**
     * WalletBalance holds "Balance" and WalletBanner holds "Wallet", so neither value matches its
     * constant name.
     */
    public static final String WalletBalance = "Balance";
    public static final String WalletBanner = "Wallet";
    public static final String WithdrawCash = "WithdrawCash";
}
