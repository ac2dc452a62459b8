/*
 * Holds app-wide constants: protocol prefixes and domain suffixes, cache timings, storage paths
 * built from the application and FileUtil, and prebuilt GuideMenuInfo, SearchType and
 * WheelMenuInfo instances grouped into arrays. All fields are set once, in declaration order, when
 * the class is first loaded. Several initializers call the application instance and DensityUtil,
 * so the first touch of any constant needs that instance ready. The two volatile counters at the
 * end are the only mutable state, and every caller shares them.
 */
package com.hs.yjseller.utils;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.application.VkerApplication_;
import com.hs.yjseller.entities.GuideMenuInfo;
import com.hs.yjseller.entities.SearchSortConfigParam;
import com.hs.yjseller.entities.SearchType;
import com.hs.yjseller.entities.WheelMenuInfo;
import com.hs.yjseller.view.search.SearchTabConfig;

public final class VKConstants {

    /**
     * Each prefix carries its full separator, so a host or path can be appended directly; the file
     * prefix has three slashes.
     */
    public static final String HTTPS_PROTOCOL_PREFIX = "https://";
    public static final String HTTP_PROTOCOL_PREFIX = "http://";
    public static final String FILE_PROTOCOL_PREFIX = "file:///";

    /**
     *  默认服务器地址
     */
    public static final String DEFAULT_DEV_DOMAIN_SUFFIX = ".dev.vd.cn";
    /**
     * The dev and pl suffixes start with a dot while DEFAULT_DOMAIN_SUFFIX does not, so the two
     * forms join to a host differently.
     */
    public static final String DEFAULT_PL_DOMAIN_SUFFIX = ".pl.vd.cn";
    public static final String DEFAULT_DOMAIN_SUFFIX = "vd.cn";

    /**
     * 最大缓存数据时长
     */
    public static final long CACHE_EXPIRED_SECONDS = 60 * 1000;
    /**
     * 最大缓存图片时长
     */
    public static final long IMG_CACHE_EXPIRED_SECONDS = CACHE_EXPIRED_SECONDS * 60 * 24 * 2;
    /**
     * 更新IM店铺时间间隔
     */
    public static final long UPDATE_IM_USER_EXPIRED_SECONDS = CACHE_EXPIRED_SECONDS * 60 * 24 * 3;
    /**
     * 验证码过期时长
     */
    public static final int VER_CODE_SECONDS = 60;

    /**
     * This runs during class initialization through the application singleton. An exception here
     * fails the whole static initializer with ExceptionInInitializerError, and any later access to
     * a constant of this class then throws NoClassDefFoundError.
     */
    public static final String PACKAGE_NAME = VkerApplication_.getInstance().getPackageName();
    /**
     * The relative folder is appended to FileUtil.getDataPath() with no separator added.
     * CACHE_IMG, CACHE_IMG_THUMB and CACHE_ERROR all extend this string, so changing it moves each
     * of them.
     */
    public static final String CACHE_ROOT = FileUtil.getDataPath()
            + "wellatra/yjseller/";
    public static final String CACHE_IMG = CACHE_ROOT + "images/";
    /**
     * Unlike CACHE_ROOT, these two paths sit under FileUtil.SDCard and add their own leading
     * slash.
     */
    public static final String VKER_CACHE_IMG = FileUtil.SDCard + "/vker/images/";
    public static final String SYSTEM_CAMERA_IMG = FileUtil.SDCard + "/DCIM/Camera";


    public static final String STATISTICS_SOURCE_DETAIL  = "1";

    public static final int PAGE_SIZE = 10;

    /**
     * 默认无封面
     */
    public static final int NO_COVER_TEMPLATE_ID = -1;

    /**
     * The thumbnail folder name starts with a dot and is nested inside CACHE_IMG.
     */
    public static final String CACHE_IMG_THUMB = CACHE_IMG + ".thumb/";
    public static final String CACHE_ERROR = CACHE_ROOT + "error/";

    public static final String VD_AD_TYPE_PREFIX = "banner";
    public static final String VD_GOODS_SHELVES_PREFIX = "normal";

    public static final String BANK_ACTION = "com.hs.yjseller.icenter.bank";

    /**
     * These two entries take a boolean as the second argument, unlike the index-based entries
     * below; SHOP_MANAGE_GUIDE_MENUS lists the true entry first.
     */
    public static final GuideMenuInfo UP_SHELVES_GUIDE_MENU = new GuideMenuInfo("销售中",
            true);
    public static final GuideMenuInfo DOWN_SHELVES_GUIDE_MENU = new GuideMenuInfo("未上架",
            false);

    /**
     * 店铺管理 商品Guide menu
     */
    public static final GuideMenuInfo[] SHOP_MANAGE_GUIDE_MENUS = {UP_SHELVES_GUIDE_MENU,DOWN_SHELVES_GUIDE_MENU};

    /**
     * The int arguments 0 to 3 equal each entry's position in SHOP_DECORATION_GUIDE_MENUS, so
     * index and array position agree.
     */
    public static final GuideMenuInfo FRONT_COVER_GUIDE_MENU = new GuideMenuInfo("封面", 0);
    public static final GuideMenuInfo SHOP_SIGNS_GUIDE_MENU = new GuideMenuInfo("店招", 1);
    public static final GuideMenuInfo LIST_GUIDE_MENU = new GuideMenuInfo("列表", 2);
    public static final GuideMenuInfo NAVIGATION_GUIDE_MENU = new GuideMenuInfo("导航", 3);

    public static final GuideMenuInfo[] SHOP_DECORATION_GUIDE_MENUS = {FRONT_COVER_GUIDE_MENU,
            SHOP_SIGNS_GUIDE_MENU, LIST_GUIDE_MENU, NAVIGATION_GUIDE_MENU};

    /**
     * Each field keeps the value that setSearchSortConfigParam returns. The two shop-index types
     * differ in type id (0 and 1), icon, hint and the string given to SearchSortConfigParam.
     */
    public static final SearchType SHOP_INDEX_DISTRI_SEARCH_TYPE = new SearchType(
            "代销", R.drawable.vkconstants_icon_4, 0, "搜代销商品").setSearchSortConfigParam(
            new SearchSortConfigParam("SuppilerDistributeGoodsSearchPage"));

    public static final SearchType SHOP_INDEX_BUY_SEARCH_TYPE = new SearchType(
            "购买", R.drawable.vkconstants_icon_5, 1, "搜你想买的").setSearchSortConfigParam(
            new SearchSortConfigParam("SuppilerDirectSellingGoodsSearchPage"));

    /**
     * The array order is buy then distribute, the reverse of their type ids 1 and 0, so a position
     * in this array is not the type id.
     */
    public static final SearchType[] SHOP_INDEX_SEARCH_TYPE = {SHOP_INDEX_BUY_SEARCH_TYPE,
            SHOP_INDEX_DISTRI_SEARCH_TYPE};

    /**
     * Copies the name, icon and type id from the shop-index type above, changes only the hint, and
     * sets no SearchSortConfigParam. It must stay below its source, because Java rejects a forward
     * reference by simple name in a static initializer.
     */
    public static final SearchType IM_SHOP_INDEX_DISTRI_SEARCH_TYPE = new SearchType(
             SHOP_INDEX_DISTRI_SEARCH_TYPE.getTypeName(),
            SHOP_INDEX_DISTRI_SEARCH_TYPE.getIconResId(),
            SHOP_INDEX_DISTRI_SEARCH_TYPE.getType(),  "请输入商品名称...");

    public static final SearchType IM_SHOP_INDEX_BUY_SEARCH_TYPE = new SearchType(
             SHOP_INDEX_BUY_SEARCH_TYPE.getTypeName(),
            SHOP_INDEX_BUY_SEARCH_TYPE.getIconResId(),SHOP_INDEX_BUY_SEARCH_TYPE.getType()
            ,  "请输入商品名称...");

    /**
     * Here the order is distribute then buy, the opposite of SHOP_INDEX_SEARCH_TYPE, so positions
     * 0 and 1 hold type ids 0 and 1.
     */
    public static final SearchType[] IM_SHOP_INDEX_SEARCH_TYPE = {IM_SHOP_INDEX_DISTRI_SEARCH_TYPE,
            IM_SHOP_INDEX_BUY_SEARCH_TYPE
    };

    /**
     * Uses type ids 101 and 102, unlike the 0 and 1 of the GYJ, FYC and EARN sets below, which
     * reuse the same labels and icons.
     */
    public static final SearchType GOODSSEARCHTYPE = new SearchType(
            "商品", R.drawable.vkconstants_icon, 101, "搜索你想要的商品").setSearchSortConfigParam(new SearchSortConfigParam("PurchaseGoodsGoodsSearchPage"));

    /**
     * The shop type also gets a SearchTabConfig whose first and third Rect values are 60dp
     * converted to pixels with the application context, and whose other values are zero. The
     * conversion runs once at class load, so the pixel value stays fixed from then on.
     */
    public static final SearchType SHOPSEARCHTYPE = new SearchType(
            "店铺", R.drawable.vkconstants_icon_2, 102, "搜索店铺").setSearchSortConfigParam(new SearchSortConfigParam("PurchaseGoodsShopSearchPage","0"))
            .setSearchTabConfig(new SearchTabConfig(true,new SearchTabConfig.Rect(DensityUtil.dp2px(VkerApplication.getInstance(),60f),0,DensityUtil.dp2px(VkerApplication.getInstance(),60f),0)));

    public static final SearchType[] SEARCHTYPES = {GOODSSEARCHTYPE,
            SHOPSEARCHTYPE};

    /**
     * Same labels and icons as GOODSSEARCHTYPE and SHOPSEARCHTYPE, but with type ids 0 and 1 and
     * their own SearchSortConfigParam strings; the shop entry repeats the 60dp tab padding.
     */
    public static final SearchType GYJ_GOODS_SEARCH_TYPE = new SearchType(
            "商品", R.drawable.vkconstants_icon, 0, "搜索你想要的商品").setSearchSortConfigParam(new SearchSortConfigParam("HighCommisionGoodsSearchPage"));

    public static final SearchType GYJ_SHOP_SEARCH_TYPE = new SearchType(
            "店铺", R.drawable.vkconstants_icon_2, 1, "搜索店铺").setSearchSortConfigParam(new SearchSortConfigParam("HighCommisionShopSearchPage","0"))
            .setSearchTabConfig(new SearchTabConfig(true,new SearchTabConfig.Rect(DensityUtil.dp2px(VkerApplication.getInstance(),60f),0,DensityUtil.dp2px(VkerApplication.getInstance(),60f),0)));;

    public static final SearchType[] GYJ_SEARCH_TYPES = {GYJ_GOODS_SEARCH_TYPE,
            GYJ_SHOP_SEARCH_TYPE};

    /**
     * GYJ_INIT_PAGE_TYPE matches GYJ_GOODS_SEARCH_TYPE in every argument and differs only in the
     * string given to SearchSortConfigParam; FYC_INIT_PAGE_TYPE below does the same for
     * FYC_GOODS_SEARCH_TYPE.
     */
    public static final SearchType GYJ_INIT_PAGE_TYPE = new SearchType(
            "商品", R.drawable.vkconstants_icon, 0, "搜索你想要的商品").setSearchSortConfigParam(new SearchSortConfigParam("HighCommisionGoodsPage"));

    public static final SearchType FYC_INIT_PAGE_TYPE = new SearchType(
            "商品", R.drawable.vkconstants_icon, 0, "搜索你想要的商品").setSearchSortConfigParam(new SearchSortConfigParam("WindfallGoodsPage"));

    public static final SearchType FYC_GOODS_SEARCH_TYPE = new SearchType(
            "商品", R.drawable.vkconstants_icon, 0, "搜索你想要的商品").setSearchSortConfigParam(new SearchSortConfigParam("WindfallGoodsSearchPage"));

    /**
     * Unlike the GYJ shop entry, this one sets no SearchTabConfig. The shop entries in the GYJ,
     * FYC and EARN sets pass "0" as a second SearchSortConfigParam argument, while the goods
     * entries pass none.
     */
    public static final SearchType FYC_SHOP_SEARCH_TYPE = new SearchType(
            "店铺", R.drawable.vkconstants_icon_2, 1, "搜索店铺").setSearchSortConfigParam(new SearchSortConfigParam("WindfallShopPage","0"));

    public static final SearchType[] FYC_SEARCH_TYPES = {FYC_GOODS_SEARCH_TYPE,
            FYC_SHOP_SEARCH_TYPE};

    public static final SearchType EARN_GOODS_SEARCH_TYPE = new SearchType(
            "商品", R.drawable.vkconstants_icon, 0, "找您想卖的商品").setSearchSortConfigParam(new SearchSortConfigParam("SellGoodsSearchPage"));

    public static final SearchType EARN_SHOP_SEARCH_TYPE = new SearchType(
            "店铺", R.drawable.vkconstants_icon_2, 1, "搜索店铺").setSearchSortConfigParam(new SearchSortConfigParam("SellShopPage","0"));

    public static final SearchType[] EARN_SEARCH_TYPES = {EARN_GOODS_SEARCH_TYPE,
            EARN_SHOP_SEARCH_TYPE};

    /**
     * The order search types carry ids 2 and 3 and set no SearchSortConfigParam or
     * SearchTabConfig.
     */
    public static final SearchType NAME_SEARCHTYPE = new SearchType(
            "姓名", R.drawable.vkconstants_icon_7, 2, "按照姓名搜索");
    public static final SearchType PHONE_SEARCHTYPE = new SearchType(
            "电话", R.drawable.vkconstants_icon_6, 3, "按照电话搜索");

    public static final SearchType[] ORDER_SEARCHTYPES = {NAME_SEARCHTYPE,
            PHONE_SEARCHTYPE};

    /**
     * Ids 4 and 5 continue after the order types; both entries use the same icon and hint and
     * differ only in label.
     */
    public static final SearchType GOODS_SELF_SEARCHTYPE = new SearchType(
            "自营商品", R.drawable.vkconstants_icon_3, 4, "搜索你想要的商品");
    public static final SearchType SELECT_GOODS_SEARCHTYPE = new SearchType(
            "选择自营商品", R.drawable.vkconstants_icon_3, 5, "搜索你想要的商品");

    /**
     * 个人页面 订单引导栏目数据
     */
    public static final GuideMenuInfo USER_GUIDE_MENU = new GuideMenuInfo("全部订单", -2);
    /**
     * Both personal-order entries use negative indexes, -2 and -1, which keeps them apart from the
     * seller tabs 0 to 3. PROTECTIO_GUIDE_MENU is one object shared by ORDER_USER_GUIDE_MENUS and
     * ORDER_MANAGE_GUIDE_MENUS, so any change made to it shows in both.
     */
    public static final GuideMenuInfo PROTECTIO_GUIDE_MENU = new GuideMenuInfo("退款单", -1);

    /**
     * 卖家订单 引导栏目数据
     */
    public static final GuideMenuInfo PENDING_GUIDE_MENU = new GuideMenuInfo("待处理", 0);
    public static final GuideMenuInfo UNPAID_GUIDE_MENU = new GuideMenuInfo("未付款", 1);
    public static final GuideMenuInfo COMPLETED_GUIDE_MENU = new GuideMenuInfo("已完成", 2);
    /**
     * In ORDER_MANAGE_GUIDE_MENUS the refund entry sits at position 2 with index -1, so from
     * position 3 on the index is one less than the position (the completed entry is at position 3
     * with index 2).
     */
    public static final GuideMenuInfo CLOSED_GUIDE_MENU = new GuideMenuInfo("已关闭", 3);
    /**
     * 订单管理Guide menu
     */
    public static final GuideMenuInfo[] ORDER_MANAGE_GUIDE_MENUS = {PENDING_GUIDE_MENU,
            UNPAID_GUIDE_MENU, PROTECTIO_GUIDE_MENU,COMPLETED_GUIDE_MENU,CLOSED_GUIDE_MENU};
    /**
     * 个人订单Guide menu
     */
    public static final GuideMenuInfo[] ORDER_USER_GUIDE_MENUS = {USER_GUIDE_MENU,
            PROTECTIO_GUIDE_MENU};

    /**
     * 买家订单列表Guide menu
     */
    public static final GuideMenuInfo ALL_ORDER_GUIDE_MENU = new GuideMenuInfo("全部", null, 0).setElementid("all");
    /**
     * Buyer-order entries pass a status string (null for the "all" entry) plus an index, then
     * chain setElementid, so each field keeps the value setElementid returns.
     */
    public static final GuideMenuInfo PENDING_PAYMENT_GUIDE_MENU = new GuideMenuInfo("待付款",
            "pending_pay", 1).setElementid("topay");
    public static final GuideMenuInfo TO_BE_SHIPPED_GUIDE_MENU = new GuideMenuInfo("待发货",
            "pending_delivery", 2).setElementid("todeliver");
    public static final GuideMenuInfo INBOUND_GUIDE_MENU = new GuideMenuInfo("待收货",
            "pending_receipt", 3).setElementid("toreceive");
    public static final GuideMenuInfo TO_BE_EVALUATED_GUIDE_MENU = new GuideMenuInfo("待评价",
            "pending_evaluate", 4).setElementid("tocomment");
    public static final GuideMenuInfo REFUND_GUIDE_MENU = new GuideMenuInfo("退款",
            "refund", 5);
    /**
     * The array holds five entries whose indexes, 0 to 4, equal their positions.
     */
    public static final GuideMenuInfo[] BUYER_ORDER_LIST_GUIDE_MENUS = {ALL_ORDER_GUIDE_MENU,
            PENDING_PAYMENT_GUIDE_MENU, TO_BE_SHIPPED_GUIDE_MENU, INBOUND_GUIDE_MENU,
            TO_BE_EVALUATED_GUIDE_MENU};

    /**
     * The two-argument WheelMenuInfo pairs a code string with a label; the refund type codes "0"
     * and "1" match their positions in DEFAULT_REFUND_TYPE.
     */
    public static final WheelMenuInfo REFUND_ONLY = new WheelMenuInfo("0", "仅退款");
    public static final WheelMenuInfo RETURN_REFUND = new WheelMenuInfo("1", "退货退款");
    public static final WheelMenuInfo[] DEFAULT_REFUND_TYPE = {REFUND_ONLY, RETURN_REFUND};
    /**
     * Reason entries pass only a label and carry no code. Labels that appear in both the
     * before-shipment and after-shipment lists are separate objects.
     */
    public static final WheelMenuInfo BEFORE_SHIPMENT_REFUND_REASON_1 = new WheelMenuInfo("协商一致退款");
    public static final WheelMenuInfo BEFORE_SHIPMENT_REFUND_REASON_2 = new WheelMenuInfo("未按约定时间发货");
    public static final WheelMenuInfo BEFORE_SHIPMENT_REFUND_REASON_3 = new WheelMenuInfo("拍错/多拍/不想要");
    public static final WheelMenuInfo BEFORE_SHIPMENT_REFUND_REASON_4 = new WheelMenuInfo("缺货");
    public static final WheelMenuInfo BEFORE_SHIPMENT_REFUND_REASON_5 = new WheelMenuInfo("其他");
    public static final WheelMenuInfo[] BEFORE_SHIPMENT_REFUND_REASON =
            {BEFORE_SHIPMENT_REFUND_REASON_1, BEFORE_SHIPMENT_REFUND_REASON_2,
                    BEFORE_SHIPMENT_REFUND_REASON_3,BEFORE_SHIPMENT_REFUND_REASON_4,
                    BEFORE_SHIPMENT_REFUND_REASON_5};
    /**
     * The after-shipment list has eleven entries, in the order of their numeric suffixes 1 to 11.
     */
    public static final WheelMenuInfo AFTER_SHIPMENT_REFUND_REASON_1 = new WheelMenuInfo("退运费");
    public static final WheelMenuInfo AFTER_SHIPMENT_REFUND_REASON_2 = new WheelMenuInfo("收到商品破损");
    public static final WheelMenuInfo AFTER_SHIPMENT_REFUND_REASON_3 = new WheelMenuInfo("商品发错/漏发");
    public static final WheelMenuInfo AFTER_SHIPMENT_REFUND_REASON_4 = new WheelMenuInfo("商品需要维修");
    public static final WheelMenuInfo AFTER_SHIPMENT_REFUND_REASON_5 = new WheelMenuInfo("收到商品不符");
    public static final WheelMenuInfo AFTER_SHIPMENT_REFUND_REASON_6 = new WheelMenuInfo ("商品质量问题");
    public static final WheelMenuInfo AFTER_SHIPMENT_REFUND_REASON_7 = new WheelMenuInfo("未收到货");
    public static final WheelMenuInfo AFTER_SHIPMENT_REFUND_REASON_8 = new WheelMenuInfo("未按约定时间发货");
    public static final WheelMenuInfo AFTER_SHIPMENT_REFUND_REASON_9 = new WheelMenuInfo("假冒商品");
    public static final WheelMenuInfo AFTER_SHIPMENT_REFUND_REASON_10 = new WheelMenuInfo("7天无理由退货");
    public static final WheelMenuInfo AFTER_SHIPMENT_REFUND_REASON_11 = new WheelMenuInfo("其他");
    public static final WheelMenuInfo[] AFTER_SHIPMENT_REFUND_REASON =
            {AFTER_SHIPMENT_REFUND_REASON_1, AFTER_SHIPMENT_REFUND_REASON_2,
                    AFTER_SHIPMENT_REFUND_REASON_3,AFTER_SHIPMENT_REFUND_REASON_4,
                    AFTER_SHIPMENT_REFUND_REASON_5,AFTER_SHIPMENT_REFUND_REASON_6,
                    AFTER_SHIPMENT_REFUND_REASON_7,AFTER_SHIPMENT_REFUND_REASON_8,
                    AFTER_SHIPMENT_REFUND_REASON_9,AFTER_SHIPMENT_REFUND_REASON_10,
                    AFTER_SHIPMENT_REFUND_REASON_11};

    /**
     * Cancel reasons use codes "1" to "5", one more than the array position: position 0 carries
     * "1" and position 4 carries "5".
     */
    public static final WheelMenuInfo CANCEL_ORDER_REASON_1 = new WheelMenuInfo("1", "我不想买了");
    public static final WheelMenuInfo CANCEL_ORDER_REASON_2 = new WheelMenuInfo("2", "信息填写错误，重新拍");
    public static final WheelMenuInfo CANCEL_ORDER_REASON_3 = new WheelMenuInfo("3", "卖家缺货");
    public static final WheelMenuInfo CANCEL_ORDER_REASON_4 = new WheelMenuInfo("4", "同城见面交易");
    public static final WheelMenuInfo CANCEL_ORDER_REASON_5 = new WheelMenuInfo("5", "其他原因");
    public static final WheelMenuInfo[] CANCEL_ORDER_REASONS =
            {CANCEL_ORDER_REASON_1, CANCEL_ORDER_REASON_2,
                    CANCEL_ORDER_REASON_3,CANCEL_ORDER_REASON_4,
                    CANCEL_ORDER_REASON_5};

    /**
     * volatile makes each write visible to every thread at once, but an update such as ++ is still
     * a read followed by a write, not one atomic step. Both counters start at 0 on class load and
     * are shared by every caller.
     */
    public static volatile int WARE_HOSE_GOODS_COUNT = 0;
    public static volatile int SHELVES_GOODS_COUNT = 0;

}
