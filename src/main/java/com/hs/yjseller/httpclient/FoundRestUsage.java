/*
 * Wraps the app's discovery and goods-search endpoints as static calls. Each method fills a
 * request entity with its arguments and some fixed values, such as page sizes. The entity is one
 * of Category, ShopListParam, MarketProduct, MarketProductParam, Shop or ShopCategory. The method
 * then passes the entity, a relative path and a GsonHttpResponseHandler to the inherited
 * executeRequest. Many search methods first report an IStatistics event chosen by the sort code,
 * then build the request. Several read shop_id and wid from the user held by GlobalHolder, and
 * leave those fields unset when no user is held. Many overloads forward to a fuller overload and
 * pass null for the arguments they lack.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.hs.yjseller.entities.Category;
import com.hs.yjseller.entities.GuideMenuInfo;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.MarketProductParam;
import com.hs.yjseller.entities.Model.marketing.ComponentInfo;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.entities.ShopCategory;
import com.hs.yjseller.entities.ShopListParam;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.search.PropertyTag;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.MultiExpandView.FilterArea;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static. The what and tag arguments of most methods go unchanged into the
 * GsonHttpResponseHandler they build, while some methods take a ready-made handler from the caller
 * instead.
 */
public class FoundRestUsage extends BaseV2RestUsage {

    /**
     * These paths are relative, and each request method pairs one of them with an entity object.
     */
    private static final String FOUND_CATEGORY_RELATIVE_URL = "/found/category";
    private static final String FOUND_SHOPLIST_RELATIVE_URL = "/found/shopList";
    private static final String FOUND_SEARCH_RELATIVE_URL = "/found/search";
    /**
     * Methods that build a MarketProductParam post to this v2 path, while those that build a
     * MarketProduct for searching post to FOUND_SEARCH_RELATIVE_URL.
     */
    private static final String V2_GOODS_SEARCH_RELATIVE_URL = "/v2/goods/search";
    private static final String FOUND_SHOPGOODSLIST_RELATIVE_URL = "/found/shopGoodsList";
    private static final String FOUND_WPSTORAGE_RELATIVE_URL = "/found/wpStorage";
    private static final String FOUND_SHOPDETAIL_RELATIVE_URL = "/found/shopDetail";
    private static final String FOUND_SUPPLIER_SHOP_RELATIVE_URL = "/found/supplierShopCategory";
    private static final String FOUND_DAILYRECOMMEND_RELATIVE_URL = "/found/dailyRecommend";
    private static final String FOUND_RECOMMEND_RELATIVE_URL = "/found/recommend";

    /**
     * 商品编码
     */
    public static final String LABEL_GOODS_COMPLEX = "0";
    /**
     * These codes travel as the label field; for example, searchGFProduct writes order_no through
     * setLabel. The values do not follow member order: COLLECT is "4" and COMMISSION is "3".
     */
    public static final String LABEL_GOODS_NEW = "1";
    public static final String LABEL_GOODS_SALES = "2";
    public static final String LABEL_GOODS_COLLECT = "4";
    public static final String LABEL_GOODS_COMMISSION = "3";
    public static final String LABEL_GOODS_PRICE = "5";
    public static final String LABEL_GOODS_CREDIT = "6";
    public static final String LABEL_GOODS_FAVORITE = "7";
    public static final String LABEL_GOODS_COMMENT = "8";
    public static final String LABEL_GOODS_POPULARITY = "9";
    /**
     * The two-digit codes "10" and "11" appear only in menu entries. No statistics branch in this
     * class tests for them.
     */
    public static final String LABEL_GOODS_SALES_PROXY = "10";
    public static final String LABEL_GOODS_COMMENT_TOTAL = "11";

    /**
     * 店铺商品编号
     */
    public static final String LABEL_SHOP_HOT = "hot";
    /**
     * searchShopList and searchGFShopList compare order_no against NEW and HOT to pick a
     * statistics event. Any other value is still sent, but reports nothing.
     */
    public static final String LABEL_SHOP_NEW = "new";

    /**
     * Listed in LABELS_SHOP, but no statistics branch matches it, so shop searches with "credit"
     * report no event.
     */
    public static final String LABEL_CREDIT_HOT = "credit";

    /**
     * Holds hot and credit but not LABEL_SHOP_NEW, even though the shop search methods still track
     * the new code.
     */
    public static final String[] LABELS_SHOP = new String[]{
            LABEL_SHOP_HOT,
            LABEL_CREDIT_HOT,
    };

    /**
     * Exactly the four goods codes that the search methods map to a keyword-search or
     * shop_business statistics event. The complex, price and later codes have no event.
     */
    public static final String[] LABELS_GOODS = new String[]{
            LABEL_GOODS_NEW,
            LABEL_GOODS_SALES,
            LABEL_GOODS_COLLECT,
            LABEL_GOODS_COMMISSION,
    };

    /**
     * Each menu entry pairs display text with a sort code. Entries built with setOrderTypeASC or
     * setOrderTypeDESC share a code and differ only in direction; for example, both price entries
     * carry "5" and both commission entries carry "3".
     */
    public static final GuideMenuInfo GOODS_COMPLEX_GUIDE_MENU = new GuideMenuInfo("综合排序", LABEL_GOODS_COMPLEX);
    public static final GuideMenuInfo GOODS_NEW_GUIDE_MENU = new GuideMenuInfo("新品排序", LABEL_GOODS_NEW);
    public static final GuideMenuInfo GOODS_COLLECT_GUIDE_MENU = new GuideMenuInfo("收藏排序", LABEL_GOODS_COLLECT);
    public static final GuideMenuInfo GOODS_PRICE_ASC_GUIDE_MENU = new GuideMenuInfo("价格从低到高", LABEL_GOODS_PRICE).setOrderTypeASC();
    public static final GuideMenuInfo GOODS_PRICE_DESC_GUIDE_MENU = new GuideMenuInfo("价格从高到低", LABEL_GOODS_PRICE).setOrderTypeDESC();
    public static final GuideMenuInfo GOODS_COMMISSION_ASC_GUIDE_MENU = new GuideMenuInfo("佣金从低到高", LABEL_GOODS_COMMISSION).setOrderTypeASC();
    public static final GuideMenuInfo GOODS_COMMISSION_DESC_GUIDE_MENU = new GuideMenuInfo("佣金从高到低", LABEL_GOODS_COMMISSION).setOrderTypeDESC();
    public static final GuideMenuInfo GOODS_SALES_GUIDE_MENU = new GuideMenuInfo("销量优先", LABEL_GOODS_SALES);
    /**
     * GOODS_CREDIT_GUIDE_MENU and GOODS_CREDIT_NEW_GUIDE_MENU both send "6" and differ only in
     * text. The menu arrays below use only the second.
     */
    public static final GuideMenuInfo GOODS_CREDIT_GUIDE_MENU = new GuideMenuInfo("信用排序", LABEL_GOODS_CREDIT);
    public static final GuideMenuInfo GOODS_POPULARITY_GUIDE_MENU = new GuideMenuInfo("人气", LABEL_GOODS_POPULARITY);
    public static final GuideMenuInfo GOODS_COMMENT_GUIDE_MENU = new GuideMenuInfo("好评率", LABEL_GOODS_COMMENT);
    public static final GuideMenuInfo GOODS_CREDIT_NEW_GUIDE_MENU = new GuideMenuInfo("信用", LABEL_GOODS_CREDIT);
    public static final GuideMenuInfo GOODS_SALES_PROXY_GUIDE_MENU = new GuideMenuInfo("代销销量", LABEL_GOODS_SALES_PROXY);
    public static final GuideMenuInfo GOODS_TOTAL_COMMENT_GUIDE_MENU = new GuideMenuInfo("累计返佣", LABEL_GOODS_COMMENT_TOTAL);

    /**
     * The complex entry with code "0" comes first in this array and in the two goods arrays that
     * follow. Each array keeps the element order exactly as listed.
     */
    public static final GuideMenuInfo[] LABELS_SHOP_FYC = new GuideMenuInfo[]{
            GOODS_COMPLEX_GUIDE_MENU,
            GOODS_POPULARITY_GUIDE_MENU,
            GOODS_CREDIT_NEW_GUIDE_MENU,
    };

    /**
     * Puts price and commission descending before ascending, whereas LABELS_GOODS_WP puts price
     * ascending first.
     */
    public static final GuideMenuInfo[] LABELS_GOODS_FYC = new GuideMenuInfo[]{
            GOODS_COMPLEX_GUIDE_MENU,
            GOODS_NEW_GUIDE_MENU,
            GOODS_POPULARITY_GUIDE_MENU,
            GOODS_PRICE_DESC_GUIDE_MENU,
            GOODS_PRICE_ASC_GUIDE_MENU,
            GOODS_COMMISSION_DESC_GUIDE_MENU,
            GOODS_COMMISSION_ASC_GUIDE_MENU,
            GOODS_COMMENT_GUIDE_MENU,
            GOODS_CREDIT_NEW_GUIDE_MENU,
    };

    public static final GuideMenuInfo[] LABELS_GOODS_WP = new GuideMenuInfo[]{
            GOODS_COMPLEX_GUIDE_MENU,
            GOODS_NEW_GUIDE_MENU,
            GOODS_COLLECT_GUIDE_MENU,
            GOODS_PRICE_ASC_GUIDE_MENU,
            GOODS_PRICE_DESC_GUIDE_MENU,
    };

    /**
     * The supplier entries reuse codes "1", "2" and "4" with their own text, so the request
     * carries the same label whichever menu set produced it.
     */
    public static final GuideMenuInfo SUPPLIER_GOODS_NEW_GUIDE_MENU = new GuideMenuInfo("最新排序", LABEL_GOODS_NEW);
    public static final GuideMenuInfo SUPPLIER_GOODS_SALES_GUIDE_MENU = new GuideMenuInfo("销量排序", LABEL_GOODS_SALES);
    public static final GuideMenuInfo SUPPLIER_GOODS_COLLECT_GUIDE_MENU = new GuideMenuInfo("收藏排序", LABEL_GOODS_COLLECT);

    public static final GuideMenuInfo[] LABELS_GOODS_SUPPLIER = new GuideMenuInfo[]{
            SUPPLIER_GOODS_NEW_GUIDE_MENU,
            SUPPLIER_GOODS_SALES_GUIDE_MENU,
            SUPPLIER_GOODS_COLLECT_GUIDE_MENU,
    };

    /**
     * Only getShopTopicGoodsInfo uses this path, and unlike the other paths it does not sit under
     * /found.
     */
    private static final String URL_SHOP_TOPIC_GOODS_INFO = "/shop/scheme";

    /**
     * The Category entity carries only the parent id. The reply is parsed as a generic
     * ResponseObj, not a typed category list.
     */
    public static void category(int what, String actionKey, Context context, String parentId) {
        Category category = new Category();
        category.setParent_id(parentId);
        executeRequest(context, FOUND_CATEGORY_RELATIVE_URL, category, new GsonHttpResponseHandler(what, actionKey, ResponseObj.class, false));
    }

    /**
     * Differs from searchGFShopList by writing order_no into the label field rather than the
     * order_no field. The page size is fixed at "10", which matches the 10 passed to the
     * statistics calls.
     */
    @Deprecated
    public static void searchShopList(int what, String tag, Context context, String name, String order_no, String page_num) {
        // Search statistics fire only for a non-empty name and only for the new or hot codes. For
        // example, order_no "credit" with name "tea" reports nothing, but the request is still
        // sent.
        if (!Util.isEmpty(name)) {
            if(LABEL_SHOP_NEW.equals(order_no)) {
                IStatistics.getInstance(context).page_search_shop_order_newest(name, parseInt(page_num), 10);
            } else if (LABEL_SHOP_HOT.equals(order_no)) {
                IStatistics.getInstance(context).page_search_shop_order_hots(name, parseInt(page_num), 10);
            }
        }
        ShopListParam param = new ShopListParam();
        param.setLabel(order_no);
        param.setPage_num(page_num);
        param.setPage_size("10");
        param.setName(name);
        executeRequest(context, FOUND_SHOPLIST_RELATIVE_URL, param, new GsonHttpResponseHandler(what, tag, ResponseObj.class, false));
    }

    /**
     * Builds the same request as the six-argument overload but adds source. The value -1 means no
     * source, and the field is then left untouched on the parameter.
     */
    public static void searchGFShopList(int what, String tag, Context context, String name, String order_no, String page_num, int source) {
        if (!Util.isEmpty(name)) {
            if(LABEL_SHOP_NEW.equals(order_no)) {
                IStatistics.getInstance(context).page_search_shop_order_newest(name, parseInt(page_num), 10);
            } else if (LABEL_SHOP_HOT.equals(order_no)) {
                IStatistics.getInstance(context).page_search_shop_order_hots(name, parseInt(page_num), 10);
            }
        }
        ShopListParam param = new ShopListParam();
        param.setOrder_no(order_no);
        param.setPage_num(page_num);
        param.setPage_size("10");
        param.setName(name);
        // -1 is the sentinel for an absent source; any other int, including 0, is sent.
        if(source != -1) {
            param.setSource(source);
        }
        executeRequest(context, FOUND_SHOPLIST_RELATIVE_URL, param, new GsonHttpResponseHandler(what, tag, ResponseObj.class, false));
    }

    /**
     * Same as the overload above with source never set. The statistics rules and the fixed page
     * size of 10 are duplicated here.
     */
    public static void searchGFShopList(int what, String tag, Context context, String name, String order_no, String page_num) {
        if (!Util.isEmpty(name)) {
            if(LABEL_SHOP_NEW.equals(order_no)) {
                IStatistics.getInstance(context).page_search_shop_order_newest(name, parseInt(page_num), 10);
            } else if (LABEL_SHOP_HOT.equals(order_no)) {
                IStatistics.getInstance(context).page_search_shop_order_hots(name, parseInt(page_num), 10);
            }
        }
        ShopListParam param = new ShopListParam();
        param.setOrder_no(order_no);
        param.setPage_num(page_num);
        param.setPage_size("10");
        param.setName(name);
        executeRequest(context, FOUND_SHOPLIST_RELATIVE_URL, param, new GsonHttpResponseHandler(what, tag, ResponseObj.class, false));
    }

    /**
     * Browsing entry without a search term. It reports a shop-list event rather than a search
     * event for the new or hot code, then forwards to the deprecated label-based overload with a
     * null name, so the code travels in the label field.
     */
    public static void searchShopList(int what, String tag, Context context, String order_no, String page_num) {
        if(LABEL_SHOP_NEW.equals(order_no)) {
            IStatistics.getInstance(context).page_shop_newest(parseInt(page_num), 10);
        } else if (LABEL_SHOP_HOT.equals(order_no)) {
            IStatistics.getInstance(context).page_shop_hots(parseInt(page_num), 10);
        }
        searchShopList(what, tag, context, null, order_no, page_num);
    }

    /**
     * Looks up a single product by id through the same /found/search path the list searches use.
     */
    @Deprecated
    public static void searchProsperProductDetail(int what, String tag, Context context, String id) {
        MarketProduct product = new MarketProduct();
        product.setId(id);
        executeRequest(context, FOUND_SEARCH_RELATIVE_URL, product, new GsonHttpResponseHandler(what, tag, ResponseObj.class, false));
    }

    /**
     * General /found/search query. order_no fills label and classify_id fills order_type, so the
     * caller's classify argument never reaches a classify field. No page size is set here.
     */
    public static void searchProsperProduct(int what, String tag, Context context, String category_id, String keyword, String shop_id, String order_no,
                                            String classify_id, String aid, String page_num, String page_key) {
        MarketProduct product = new MarketProduct();
        product.setShop_id(shop_id);
        product.setCategory_id(category_id);
        product.setLabel(order_no);
        product.setOrder_type(classify_id);
        product.setKeyword(keyword);
        product.setAid(aid);
        product.setPage_num(page_num);
        product.setPageKey(page_key);
        executeRequest(context, FOUND_SEARCH_RELATIVE_URL, product, new GsonHttpResponseHandler(what, tag, ResponseObj.class, false));
    }

    /**
     * Main v2 goods search. Statistics are reported first. With a category_id, page_subcategory is
     * reported twice, once for category_id and once for firstCategoryId. Without one, an event
     * chosen by order_no is reported against the keyword. The request built afterwards does not
     * depend on which branch ran.
     */
    public static void searchGFProduct(int what, String tag, Context context, String firstCategoryId, String category_id, String classify_id,
                                       String keyword, String shop_id, String order_no, String order_type, String aid, String page_num,
                                       String page_key, String scenarios, int source, String page_name) {
        // Example: category_id "12", firstCategoryId "3" and order_no "2" give two
        // page_subcategory events, for "12" and "3". With a null category_id and order_no "5"
        // (price), no event fires at all.
        if(category_id != null) {
            IStatistics.getInstance(context).page_subcategory(category_id, page_num, "10", parseInt(order_no));
            IStatistics.getInstance(context).page_subcategory(firstCategoryId, page_num, "10", parseInt(order_no));
        } else {
            if(LABEL_GOODS_NEW.equals(order_no)) {
                IStatistics.getInstance(context).page_search_goods_order_newest(keyword, parseInt(page_num), 10);
            } else if (LABEL_GOODS_SALES.equals(order_no)) {
                IStatistics.getInstance(context).page_search_goods_order_sales(keyword, parseInt(page_num), 10);
            } else if (LABEL_GOODS_COLLECT.equals(order_no)) {
                IStatistics.getInstance(context).page_search_goods_order_collection(keyword, parseInt(page_num), 10);
            } else if (LABEL_GOODS_COMMISSION.equals(order_no)) {
                IStatistics.getInstance(context).page_search_goods_order_commission(keyword, parseInt(page_num), 10);
            }
        }
        MarketProductParam param = new MarketProductParam();
        param.setShop_id(shop_id);
        param.setCategory_id(category_id);
        param.setClassify_id(classify_id);
        param.setLabel(order_no);
        param.setOrder_type(order_type);
        param.setKeyword(keyword);
        param.setAid(aid);
        param.setPage_num(page_num);
        param.setPageKey(page_key);
        param.setScenarios(scenarios);
        param.setPageName(page_name);
        // As in searchGFShopList, -1 leaves source unset, so callers without a source must pass -1
        // rather than 0.
        if(source != -1) {
            param.setSource(source);
        }
        executeRequest(context, V2_GOODS_SEARCH_RELATIVE_URL, param, new GsonHttpResponseHandler(what, tag, ResponseObj.class, false));
    }

    /**
     * Extends the v2 search with price bounds, area filters, an extra-service label, attribute
     * tags and an explicit page size. order_no still fills label, while the label argument goes to
     * extraService and searchFrom becomes pageName. Statistics follow the same rules as
     * searchGFProduct.
     */
    public static void searchGlobalProduct(int what, String tag, Context context, String firstCategoryId, String category_id,
                                              String classify_id, String keyword, String shop_id, String order_no, String order_type, String aid, String priceGt, String priceLt,
                                           String label, List<FilterArea> filterAreas, String page_num, String page_key, String scenarios, String searchFrom, List<PropertyTag> attr_info, String pagesize) {
        if(category_id != null) {
            IStatistics.getInstance(context).page_subcategory(category_id, page_num, "10", parseInt(order_no));
            IStatistics.getInstance(context).page_subcategory(firstCategoryId, page_num, "10", parseInt(order_no));
        } else {
            if(LABEL_GOODS_NEW.equals(order_no)) {
                IStatistics.getInstance(context).page_search_goods_order_newest(keyword, parseInt(page_num), 10);
            } else if (LABEL_GOODS_SALES.equals(order_no)) {
                IStatistics.getInstance(context).page_search_goods_order_sales(keyword, parseInt(page_num), 10);
            } else if (LABEL_GOODS_COLLECT.equals(order_no)) {
                IStatistics.getInstance(context).page_search_goods_order_collection(keyword, parseInt(page_num), 10);
            } else if (LABEL_GOODS_COMMISSION.equals(order_no)) {
                IStatistics.getInstance(context).page_search_goods_order_commission(keyword, parseInt(page_num), 10);
            }
        }
        MarketProductParam param = new MarketProductParam();
        param.setShop_id(shop_id);
        param.setCategory_id(category_id);
        param.setClassify_id(classify_id);
        param.setLabel(order_no);
        param.setOrder_type(order_type);
        param.setKeyword(keyword);
        param.setAid(aid);
        param.setPage_num(page_num);
        // The page size comes from the caller here, while the statistics calls above always pass
        // "10" and 10.
        param.setPage_size(pagesize);
        param.setPageKey(page_key);
        param.setScenarios(scenarios);
        param.setLowSellPricegt(priceGt);
        param.setLowSellPricelt(priceLt);
        param.setAreaList(filterAreas);
        param.setExtraService(label);
        param.setPageName(searchFrom);
        param.setAttr_info(attr_info);
        executeRequest(context, V2_GOODS_SEARCH_RELATIVE_URL, param, new GsonHttpResponseHandler(what, tag, ResponseObj.class, false));
    }

    /**
     * Passes null for page_size and checkType. Because the fifteenth argument, scenarios, is a
     * String where the other overload expects an int, Java resolves this call to the checkType
     * overload, not the source and page_name one.
     */
    public static void searchGFProduct(int what, String tag, Context context, String firstCategoryId, String category_id, String classify_id,
                                       String keyword, String shop_id, String order_no, String order_type, String aid, String page_num, String page_key, String scenarios) {
        searchGFProduct(what, tag, context, firstCategoryId, category_id, classify_id, keyword, shop_id, order_no,
                order_type, aid, page_num, null, page_key, scenarios, null);
    }

    /**
     * Variant with an explicit page size and a checkType list but no source or page name. Its
     * statistics block copies the one in the source overload, so any change to the event rules has
     * to be repeated in each copy.
     */
    public static void searchGFProduct(int what, String tag, Context context, String firstCategoryId, String category_id, String classify_id,
                                       String keyword, String shop_id, String order_no, String order_type, String aid, String page_num,
                                       String page_size, String page_key, String scenarios, ArrayList<String> checkType) {
        if(category_id != null) {
            IStatistics.getInstance(context).page_subcategory(category_id, page_num, "10", parseInt(order_no));
            IStatistics.getInstance(context).page_subcategory(firstCategoryId, page_num, "10", parseInt(order_no));
        } else {
            if(LABEL_GOODS_NEW.equals(order_no)) {
                IStatistics.getInstance(context).page_search_goods_order_newest(keyword, parseInt(page_num), 10);
            } else if (LABEL_GOODS_SALES.equals(order_no)) {
                IStatistics.getInstance(context).page_search_goods_order_sales(keyword, parseInt(page_num), 10);
            } else if (LABEL_GOODS_COLLECT.equals(order_no)) {
                IStatistics.getInstance(context).page_search_goods_order_collection(keyword, parseInt(page_num), 10);
            } else if (LABEL_GOODS_COMMISSION.equals(order_no)) {
                IStatistics.getInstance(context).page_search_goods_order_commission(keyword, parseInt(page_num), 10);
            }
        }
        MarketProductParam param = new MarketProductParam();
        param.setShop_id(shop_id);
        param.setCategory_id(category_id);
        param.setClassify_id(classify_id);
        param.setLabel(order_no);
        param.setOrder_type(order_type);
        param.setKeyword(keyword);
        param.setAid(aid);
        param.setPage_size(page_size);
        param.setPage_num(page_num);
        param.setPageKey(page_key);
        param.setScenarios(scenarios);
        param.setCheckType(checkType);

        executeRequest(context, V2_GOODS_SEARCH_RELATIVE_URL, param, new GsonHttpResponseHandler(what, tag, ResponseObj.class, false));
    }

    /**
     * The shop_id argument is written to classify_id and classify_id to order_type, while the
     * entity's shop_id field is not set.
     */
    public static void searchProsperProductInWpShop(int what, String tag, Context context, String keyword, String shop_id, String order_no, String classify_id,
                                                    String aid, String page_num, String page_key) {
        MarketProduct product = new MarketProduct();
        product.setLabel(order_no);
        product.setOrder_type(classify_id);
        product.setKeyword(keyword);
        product.setAid(aid);
        product.setClassify_id(shop_id);
        product.setPage_num(page_num);
        product.setPageKey(page_key);
        executeRequest(context, FOUND_SEARCH_RELATIVE_URL, product, new GsonHttpResponseHandler(what, tag, ResponseObj.class, false));
    }

    /**
     * Uses the same mapping: the shop_id argument fills classify_id. Apart from that, only aid and
     * the page number are set, with no label or keyword.
     */
    public static void searchProsperProduct(int what, String tag, Context context, String shop_id, String aid, String page_num) {
        MarketProduct product = new MarketProduct();
        product.setClassify_id(shop_id);
        product.setAid(aid);
        product.setPage_num(page_num);
        executeRequest(context, FOUND_SEARCH_RELATIVE_URL, product, new GsonHttpResponseHandler(what, tag, ResponseObj.class, false));
    }

    /**
     * The statistics differ from searchGFProduct: with a category, only firstCategoryId is
     * reported, once. The call then forwards to the eleven-argument overload with aid set to null.
     */
    public static void searchProsperProduct(int what, String tag, Context context, String firstCategoryId, String category_id, String keyword, String order_no, String classify_id, String page_num, String page_key ) {
        if(category_id != null) {
            IStatistics.getInstance(context).page_subcategory(firstCategoryId, page_num, "10", parseInt(order_no));
        } else{
            if(LABEL_GOODS_NEW.equals(order_no)) {
                IStatistics.getInstance(context).page_search_goods_order_newest(keyword, parseInt(page_num), 10);
            } else if (LABEL_GOODS_SALES.equals(order_no)) {
                IStatistics.getInstance(context).page_search_goods_order_sales(keyword, parseInt(page_num), 10);
            } else if (LABEL_GOODS_COLLECT.equals(order_no)) {
                IStatistics.getInstance(context).page_search_goods_order_collection(keyword, parseInt(page_num), 10);
            } else if (LABEL_GOODS_COMMISSION.equals(order_no)) {
                IStatistics.getInstance(context).page_search_goods_order_commission(keyword, parseInt(page_num), 10);
            }
        }
        // getUser() is read twice in the ternary, and shop_id is passed as null when no user is
        // held.
        searchProsperProduct(what, tag, context, category_id, keyword, GlobalHolder.getHolder().getUser() != null ? GlobalHolder.getHolder().getUser().shop_id : null,
                order_no, classify_id, null, page_num, page_key);
    }

    /**
     * Short form of the v2 search. It passes firstCategoryId, the target's classify_id and aid as
     * null, sends the caller's classify_id as order_type, and takes shop_id from the current user
     * when one is held.
     */
    public static void searchGFProduct(int what, String tag, Context context, String firstCategoryId, String category_id, String keyword, String order_no, String
            classify_id, String page_num, String page_key, String scenarios, int source, String page_name) {
        searchGFProduct(what, tag, context, null, category_id, null, keyword, GlobalHolder.getHolder()
                .getUser() != null ? GlobalHolder.getHolder().getUser().shop_id : null, order_no, classify_id, null, page_num, page_key, scenarios, source, page_name);
    }

    /**
     * Category browsing: code "0" reports page_category, and any other code reports
     * page_subcategory with the parsed code; both use firstCategoryId. The forwarded request
     * carries category_id and the user's shop_id, with keyword, classify_id and aid set to null.
     */
    public static void searchProsperProductV2(int what, String tag, Context context, String firstCategoryId, String category_id, String order_no
            , String page_num, String page_key) {
        if(LABEL_GOODS_COMPLEX.equals(order_no)) {
            IStatistics.getInstance(context).page_category(firstCategoryId, page_num, "10");
        } else {
            IStatistics.getInstance(context).page_subcategory(firstCategoryId, page_num, "10", parseInt(order_no));
        }
        searchProsperProduct(what, tag, context, category_id, null, GlobalHolder.getHolder()
                        .getUser() != null ? GlobalHolder.getHolder().getUser().shop_id : null, order_no, null, null,
                page_num, page_key);
    }

    /**
     * Reports a shop_business event keyed by category_id for the four codes in LABELS_GOODS, then
     * forwards to a searchProsperProduct overload. Other codes report nothing.
     */
    public static void searchShopGoodsList(int what, String tag, Context context, String category_id, String order_no, String page_num) {
        if(LABEL_GOODS_NEW.equals(order_no)) {
            IStatistics.getInstance(context).page_shop_business_newest(category_id, parseInt(page_num), 10);
        } else if (LABEL_GOODS_SALES.equals(order_no)) {
            IStatistics.getInstance(context).page_shop_business_sales(category_id, parseInt(page_num), 10);
        } else if (LABEL_GOODS_COLLECT.equals(order_no)) {
            IStatistics.getInstance(context).page_shop_business_collection(category_id, parseInt(page_num), 10);
        } else if (LABEL_GOODS_COMMISSION.equals(order_no)) {
            IStatistics.getInstance(context).page_shop_business_commission(category_id, parseInt(page_num), 10);
        }
        searchProsperProduct(what, tag, context, null, null, GlobalHolder.getHolder()
                        .getUser() != null ? GlobalHolder.getHolder().getUser().shop_id : null, order_no, null,
                category_id, page_num);
    }

    /**
     * Always asks for page "1" with size "4". It is the only method here that calls setTargetObj,
     * handing the scenarios value to the handler as well as sending it in the request.
     */
    public static void searchSupplierShopGoodsListTops4(int what, String tag, Context context, String aid, String order_no, String scenarios,
                                                        String page_key, String pageName) {
        MarketProductParam param = new MarketProductParam();
        param.setLabel(order_no);
        param.setAid(aid);
        param.setPage_size("4");
        param.setPage_num("1");
        param.setPageKey(page_key);
        param.setPageName(pageName);
        param.setScenarios(scenarios);
        executeRequest(context, V2_GOODS_SEARCH_RELATIVE_URL, param, new GsonHttpResponseHandler(what, tag, ResponseObj.class, false).setTargetObj(scenarios));
    }

    /**
     * shopId goes into aid, not shop_id. The label is fixed to the new code and the page size to
     * "10".
     */
    public static void searchSupplierShopNewGoodsList(int what, String tag, Context context, String shopId, String page_num, String page_key) {
        MarketProduct product = new MarketProduct();
        product.setAid(shopId);
        product.setLabel(LABEL_GOODS_NEW);
        product.setPage_size("10");
        product.setPage_num(page_num);
        product.setPageKey(page_key);
        executeRequest(context, FOUND_SEARCH_RELATIVE_URL, product, new GsonHttpResponseHandler(what, tag, ResponseObj.class, false));
    }

    /**
     * Takes its handler from the caller instead of building one from what and tag. shop_id is set
     * only when a user is held, the size is fixed at "3" and the label at the new code.
     */
    public static void shopGoodsListTop3(String aid, Context context, GsonHttpResponseHandler handler) {
        MarketProduct product = new MarketProduct();
        if(GlobalHolder.getHolder().getUser() != null) {
            product.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
        }
        product.setPage_size("3");
        product.setLabel(LABEL_GOODS_NEW);
        product.setAid(aid);
        executeRequest(context, FOUND_SHOPGOODSLIST_RELATIVE_URL, product, handler);
    }

    /**
     * Same as the overload above, except that the caller chooses the label instead of
     * LABEL_GOODS_NEW.
     */
    public static void shopGoodsListTop3(String aid, String label, Context context, GsonHttpResponseHandler handler) {
        MarketProduct product = new MarketProduct();
        if(GlobalHolder.getHolder().getUser() != null) {
            product.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
        }
        product.setPage_size("3");
        product.setLabel(label);
        product.setAid(aid);
        executeRequest(context, FOUND_SHOPGOODSLIST_RELATIVE_URL, product, handler);
    }

    /**
     * Sets no page size on the entity. shop_id comes from the argument, not from the held user.
     */
    public static void shopGoodsList(int what, String tag, Context context, String shop_id, String label, String page_num) {
        MarketProduct product = new MarketProduct();
        product.setShop_id(shop_id);
        product.setLabel(label);
        product.setPage_num(page_num);
        executeRequest(context, FOUND_SHOPGOODSLIST_RELATIVE_URL, product, new GsonHttpResponseHandler(what, tag, ResponseObj.class, false));
    }

    /**
     * Sends a goods id to /found/wpStorage, with allow_rebate written into the shelves field.
     * shop_id and wid are both taken from the held user, or both left unset when no user is held.
     */
    public static void wpStorage(String id, String allow_rebate, String aid, Context context, GsonHttpResponseHandler handler) {
        MarketProduct product = new MarketProduct();
        product.setGoods_id(id);
        product.setShelves(allow_rebate);
        product.setAid(aid);
        if(GlobalHolder.getHolder().getUser() != null) {
            product.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
            product.setWid(GlobalHolder.getHolder().getUser().wid);
        }
        executeRequest(context, FOUND_WPSTORAGE_RELATIVE_URL, product, handler);
    }

    /**
     * Same as the overload above plus the ad fields: type_str becomes vd_ad_type and source_str
     * becomes vd_ad_id.
     */
    public static void wpStorage(Context context, String goodsid, String allow_rebate, String aid, String type_str, String source_str, GsonHttpResponseHandler handler) {
        MarketProduct product = new MarketProduct();
        product.setGoods_id(goodsid);
        product.setShelves(allow_rebate);
        product.setAid(aid);
        product.setVd_ad_type(type_str);
        product.setVd_ad_id(source_str);
        if(GlobalHolder.getHolder().getUser() != null) {
            product.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
            product.setWid(GlobalHolder.getHolder().getUser().wid);
        }
        executeRequest(context, FOUND_WPSTORAGE_RELATIVE_URL, product, handler);
    }

    /**
     * Builds a handler that parses a MarketProduct using the three-argument constructor, without
     * the false flag the search calls pass.
     */
    public static void wpStorage(int what, String tag, Context context, String good_id, String allow_rebate, String aid) {
        MarketProduct product = new MarketProduct();
        product.setGoods_id(good_id);
        product.setShelves(allow_rebate);
        product.setAid(aid);
        if(GlobalHolder.getHolder().getUser() != null) {
            product.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
            product.setWid(GlobalHolder.getHolder().getUser().wid);
        }
        executeRequest(context, FOUND_WPSTORAGE_RELATIVE_URL, product, new GsonHttpResponseHandler(what, tag, MarketProduct.class));
    }

    /**
     * Sends shelves "0", which is the only difference from wpDirectShelves below; that one sends
     * "1" through the same overload.
     */
    public static void wpStorage(int what, String tag, Context context, String id, String aid) {
        wpStorage(what, tag, context, id, "0", aid);
    }

    public static void wpDirectShelves(int what, String tag, Context context, String id, String aid) {
        wpStorage(what, tag, context, id, "1", aid);
    }

    /**
     * Builds the same request as wpStorage with shelves fixed to "1" and adds the ad type and id
     * fields.
     */
    public static void wpDirectShelves(int what, String tag, Context context, String id, String aid, String type_str, String source_str) {
        MarketProduct product = new MarketProduct();
        product.setGoods_id(id);
        product.setShelves("1");
        product.setAid(aid);
        product.setVd_ad_type(type_str);
        product.setVd_ad_id(source_str);
        if(GlobalHolder.getHolder().getUser() != null) {
            product.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
            product.setWid(GlobalHolder.getHolder().getUser().wid);
        }
        executeRequest(context, FOUND_WPSTORAGE_RELATIVE_URL, product, new GsonHttpResponseHandler(what, tag, MarketProduct.class));
    }

    /**
     * Quiet variant: the handler is told not to show loading and not to call the super refresh.
     * source is written to topic, list to category_ids and shelves is fixed to "1".
     */
    public static void wpDirectShelvesNoProgressNoTip(int what, String tag, Context context, String id, String aid, String source, List<String> list, String type_str, String source_str) {
        MarketProduct product = new MarketProduct();
        product.setGoods_id(id);
        product.setShelves("1");
        product.setAid(aid);
        product.setTopic(source);
        product.setVd_ad_type(type_str);
        product.setVd_ad_id(source_str);
        product.setCategory_ids(list);
        if(GlobalHolder.getHolder().getUser() != null) {
            product.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
            product.setWid(GlobalHolder.getHolder().getUser().wid);
        }
        executeRequest(context, FOUND_WPSTORAGE_RELATIVE_URL, product, new GsonHttpResponseHandler(what, tag, MarketProduct.class).setShowLoading(false).setIsCallSuperRefreshUI(false));
    }

    /**
     * The aid identifies the shop, and the reply is parsed directly as a Shop rather than a
     * ResponseObj.
     */
    public static void shopDetail(int what, String tag, Context context, String aid) {
        Shop shop = new Shop();
        shop.setAid(aid);
        executeRequest(context, FOUND_SHOPDETAIL_RELATIVE_URL, shop, new GsonHttpResponseHandler(what, tag, Shop.class, false));
    }

    /**
     * topicId is carried in the Shop's aid field, and the reply is parsed as a ComponentInfo.
     */
    public static void getShopTopicGoodsInfo(int what, String tag, Context context, String topicId){
        Shop shop = new Shop();
        shop.setAid(topicId);
        executeRequest(context, URL_SHOP_TOPIC_GOODS_INFO, shop, new GsonHttpResponseHandler(what, tag, ComponentInfo.class, false));
    }

    /**
     * Builds the same request as shopDetail; only setIsCallSuperRefreshUI(false) on the handler
     * differs.
     */
    public static void shopDetailNoTip(int what, String tag, Context context, String aid) {
        Shop shop = new Shop();
        shop.setAid(aid);
        executeRequest(context, FOUND_SHOPDETAIL_RELATIVE_URL, shop, new GsonHttpResponseHandler(what, tag, Shop.class, false).setIsCallSuperRefreshUI(false));
    }

    /**
     * Passes date_condition and gtOrLt unchanged and adds the user's shop_id when one is held. No
     * page number or size is set.
     */
    public static void dailyRecommendGoodsList(int what, String tag, Context context, String date_condition, String gtOrLt) {
        MarketProduct product = new MarketProduct();
        product.setDate_condition(date_condition);
        product.setGt_or_lt(gtOrLt);
        if(GlobalHolder.getHolder().getUser() != null) {
            product.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
        }
        executeRequest(context, FOUND_DAILYRECOMMEND_RELATIVE_URL, product, new GsonHttpResponseHandler(what, tag, ResponseObj.class, false));
    }

    /**
     * Reports page_recommend with page size 10 before the request. The entity itself carries only
     * the page number and, when a user is held, shop_id.
     */
    public static void recommendGoodsList(int what, String tag, Context context, String page_num) {
        IStatistics.getInstance(context).page_recommend(parseInt(page_num), 10);
        MarketProduct product = new MarketProduct();
        if(GlobalHolder.getHolder().getUser() != null) {
            product.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
        }
        product.setPage_num(page_num);
        executeRequest(context, FOUND_RECOMMEND_RELATIVE_URL, product, new GsonHttpResponseHandler(what, tag, ResponseObj.class, false));
    }

    /**
     * The only method here that parses the reply with the Type from ShopCategoryListToken instead
     * of a Class, so the result is shaped by that token.
     */
    public static void getShopCategory(int what, String tag, Context context, String vd_aid){
        ShopCategory shopCategory = new ShopCategory();
        shopCategory.setVd_aid(vd_aid);
        executeRequest(context, FOUND_SUPPLIER_SHOP_RELATIVE_URL, shopCategory, new GsonHttpResponseHandler(what, tag, new ShopCategoryListToken().getType(), false));
    }

}
