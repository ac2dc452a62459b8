/*
 * Static wrappers for the goods, shelf, search and recommendation HTTP endpoints. Each method
 * fills a request entity, usually a MarketProduct or a dedicated param class, and passes it to the
 * inherited executeRequest. With it go a relative path constant and a GsonHttpResponseHandler
 * built from requestCode and tag; some overloads use a handler the caller supplies instead. Many
 * methods read the logged-in user from GlobalHolder to set shop_id and wid, and leave those unset
 * when no user is held. Convenience overloads build a MarketProduct and route it through shared
 * senders such as edit, queryWeiCustomerProduct(…, MarketProduct) and shopGoodsCount, which add
 * shop and field settings before sending.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.hs.yjseller.entities.ActivityForAppDoubleone;
import com.hs.yjseller.entities.AttrInfos;
import com.hs.yjseller.entities.BaseEntities;
import com.hs.yjseller.entities.BaseGoodsInfo;
import com.hs.yjseller.entities.Category;
import com.hs.yjseller.entities.CreateMoveHouseObject;
import com.hs.yjseller.entities.GetGoodsByCategoryId;
import com.hs.yjseller.entities.GetSyncMasterGoodsObject;
import com.hs.yjseller.entities.GoodSetGoodsAttr;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.MarketProductParam;
import com.hs.yjseller.entities.Model.ShopCart.TogetherOrder;
import com.hs.yjseller.entities.Model.ShopCart.UpdateTogetherOrderTips;
import com.hs.yjseller.entities.OrderInfoParam;
import com.hs.yjseller.entities.ResGoodsPromotionObject;
import com.hs.yjseller.entities.ResponseCreateMoveHouseObject;
import com.hs.yjseller.entities.ResponseMoveHouseScheduleObject;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.entities.ResponseTaobaoItemObject;
import com.hs.yjseller.entities.ResponseTaobaoObject;
import com.hs.yjseller.entities.SearchFilterPropertyRequest;
import com.hs.yjseller.entities.SearchSortConfigParam;
import com.hs.yjseller.entities.SetGoodsAttrObject;
import com.hs.yjseller.entities.SortPromoteParam;
import com.hs.yjseller.entities.SyncMasterGoodsParam;
import com.hs.yjseller.entities.TaobaoItemListObject;
import com.hs.yjseller.entities.resp.TogetherOrderResp;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.fightgroup.entity.ChechUserGroupRequest;
import com.hs.yjseller.module.fightgroup.entity.CheckUserGroupResponse;
import com.hs.yjseller.module.fightgroup.entity.GDetailShareResponse;
import com.hs.yjseller.module.fightgroup.entity.GetGoodsStatusRequest;
import com.hs.yjseller.module.fightgroup.entity.GoodsDetailInfo;
import com.hs.yjseller.module.search.PropertyTag;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.MultiExpandView.FilterArea;
import com.hs.yjseller.view.MultiExpandView.FilterShipmentArea;
import com.hs.yjseller.view.MultiExpandView.UICombineSort;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.net.bean.model.SearchRecommendRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every member is static and the class holds no per-instance state. Across calls, the only shared
 * state read here is GlobalHolder's current user, so results can depend on who is logged in when a
 * method runs.
 */
public class GoodsRestUsage extends BaseV2RestUsage {

    private static final String BATCH_SET_GOODS_ATTR_URL = "/goods/batchSetGoodsAttr";
    private static final String CHECK_USER_URL = "/order/checkUserGroup";
    private static final String GET_MOVEHOUSE_TASK_SCHEDULE_URL = "/goods/getTaskSchedule";
    private static final String GOODS_ADD_RELATIVE_URL = "/goods/add";
    private static final String GOODS_CATEGORYPAGE_RELATIVE_URL = "/category/categoryPage";
    private static final String GOODS_DELETE_RELATIVE_URL = "/goods/delete";
    private static final String GOODS_DETAIL_ALL_RELATIVE_URL = "/goods/detailall";
    private static final String GOODS_DETAIL_RELATIVE_URL = "/goods/detail";
    private static final String GOODS_DETAIL_WP_RELATIVE_URL = "/goods/detailWp";
    private static final String GOODS_DOWNSHELVES_RELATIVE_URL = "/goods/downShelves";
    private static final String GOODS_EDIT_RELATIVE_URL = "/goods/edit";
    private static final String GOODS_LIST_CREATE_MOVEHOUSE_TASK_URL = "/goods/createTask";
    private static final String GOODS_LIST_MOVEHOUSE_URL = "/goods/showGoodsList";
    private static final String GOODS_MORE_PROMOTION_PRODUCTS = "/goods/getSortedPromotion";
    private static final String GOODS_MOVEHOUSE_LOGIN_URL = "/goods/taobaoConfig";
    private static final String GOODS_MOVEHOUSE_SHOPID_URL = "/goods/getTaobaoShopid";
    private static final String GOODS_PUSHCATEGORY_RELATIVE_URL = "/goods/pushCategory";
    private static final String GOODS_PUSHTOP_RELATIVE_URL = "/goods/pushTop";
    private static final String GOODS_SHOP_GOODSCOUNT_RELATIVE_URL = "/goods/shopGoodsCount";
    private static final String GOODS_UPSHELVES_RELATIVE_URL = "/goods/upShelves";
    private static final String GOODS_WEICATEGORYGOODS_RELATIVE_URL = "/goods/weiCategoryGoods";
    private static final String GOODS_WEICUSTOMER_RELATIVE_URL = "/goods/weiCustomer";
    /**
     * Comma-separated list of product column names, sent as select_filed by the weiCustomer
     * listing queries. getSelfGoods sends "*" in its place.
     */
    private static final String QUERT_WEICUSTOMER_SELECT_FILED = "id,wk_itemid,vd_ad_type,vd_ad_id,wp_commission_ratio,sale_price,postage_amount,title,index_image,product_type,is_wp_popularize,sales_num,postage_id,commission,user_sell_num,user_collection_num,status,shelves,shop_shelves,stock,create_time,update_time";
    /**
     * Column list for each SKU, sent as select_sku_filed together with the product list above.
     */
    private static final String QUERT_WEICUSTOMER_SELECT_SKU_FILED = "id,wk_itemid,goods_id,sku_num,sku_name,market_price,sale_price";
    private static final String RECOMMEND_GOODS_RELATIVE_URL = "/goods/recommendGoods";
    private static final String RECOMMEND_GOODS_SORTCONFIG_RELATIVE_URL = "/goods/sortConfig";
    private static final String RECOMMEND_GOODS_TOGETHER_ORDER_RELATIVE_URL = "/goods/togetherOrder";
    private static final String RECOMMEND_GOODS_UPDATE_TOGETHER_ORDER_TIPS = "/goods/updateTogetherOrderTips";
    private static final String SEARCH_SORT_CONFIG_URL = "/goods/searchSortConfig";
    private static final String SHIPMENT_AREA_URL = "/goods/shipmentArea";
    private static final String SUPPLIER_RECOMMEND_GOODS_RELATIVE_URL = "/goods/supplierGoodsRecommend";
    private static final String SYNC_MASTER_GOODS_URL = "/goods/syncMasterGoods";
    public static final String UP_SHELVES_GLOBAL_BUY_TIP_CODE = "200004";

    /**
     * Changes the caller's product in place: shop_id is overwritten with the current user's shop
     * when a user is held. Otherwise it keeps whatever the caller set. The reply is parsed into a
     * MarketProduct.
     */
    public static void add(int requestCode, final String tag,final Context context, final MarketProduct product) {
        if(GlobalHolder.getHolder().getUser()!=null){
            product.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
        }
        executeRequest(context, GOODS_ADD_RELATIVE_URL, product,new GsonHttpResponseHandler<MarketProduct>(requestCode, tag, MarketProduct.class,false));
    }

    /**
     * Shared sender for the single-field edits below (category, recommend, top). Like add, it
     * writes the current user's shop_id into the product before posting, so those helpers need not
     * set it.
     */
    public static void edit(int requestCode, final String tag,final Context context, final MarketProduct product) {
        if(GlobalHolder.getHolder().getUser()!=null){
            product.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
        }
        executeRequest(context, GOODS_EDIT_RELATIVE_URL, product, new GsonHttpResponseHandler<MarketProduct>(requestCode, tag, MarketProduct.class,false));
    }

    /**
     * Builds a product carrying only goods_id and the category list. It then goes through edit,
     * which adds shop_id.
     */
    public static void editGoodsCategory(final int requestCode, final String tag,final Context context,String goodsID,List<String> category) {
        MarketProduct product = new MarketProduct();
        product.setGoods_id(goodsID);
        product.setCategory(category);
        edit(requestCode, tag, context, product);
    }

    /**
     * Same pattern as editGoodsCategory. isRecommend is sent as given, with no check on its value.
     */
    public static void editGoodsRecommend(final int requestCode, final String tag,final Context context,String goodsID,String isRecommend) {
        MarketProduct product = new MarketProduct();
        product.setGoods_id(goodsID);
        product.setIs_recommend(isRecommend);
        edit(requestCode, tag, context, product);
    }

    /**
     * Sends goods_id and is_login with no shop or user stamping. This handler uses the
     * three-argument constructor, unlike the detailWp and detailAll calls, which pass extra
     * boolean flags.
     */
    public static void detail(int requestCode, final String tag,final Context context, final String goodsId,String is_login) {
        final MarketProduct product = new MarketProduct();
        product.setGoods_id(goodsId);
        product.setIs_login(is_login);
        executeRequest(context, GOODS_DETAIL_RELATIVE_URL, product, new GsonHttpResponseHandler<MarketProduct>(requestCode, tag, MarketProduct.class));
    }

    /**
     * Fixes is_login at "1". For example, detail(c, t, ctx, "g1") sends goods_id "g1" and is_login
     * "1".
     */
    public static void detail(int requestCode, final String tag,final Context context,String goodsID) {
        detail(requestCode,tag,context,goodsID,"1");
    }

    /**
     * Short variant that sends only goods_id and aid. It is also the only detailWp overload that
     * calls setIsCallSuperRefreshUI(false) on its handler.
     */
    public static void detailWp(int requestCode, final String tag,final Context context, final String aid, final String goodsId) {
        final MarketProduct product = new MarketProduct();
        product.setGoods_id(goodsId);
        product.setAid(aid);
        executeRequest(context, GOODS_DETAIL_WP_RELATIVE_URL, product, new GsonHttpResponseHandler<MarketProduct>(requestCode, tag, MarketProduct.class, false,false).setIsCallSuperRefreshUI(false));
    }

    /**
     *
     * @param requestCode
     * @param tag
     * @param context
     * @param goodsId
     * @param aid
     * @param topic
     */
    public static void detailWp(int requestCode, final String tag,final Context context,String goodsId,String aid,String topic,String scenarios,String relationId,String scene) {
        // Long detailWp variant. Beyond goods_id and aid it sends topic, scenarios, relation_id
        // and scene, plus is_return_del_goods fixed at "1". The handler keeps its default refresh
        // setting.
        MarketProduct product = new MarketProduct();
        product.setGoods_id(goodsId);
        product.setAid(aid);
        product.setTopic(topic);
        product.setIs_return_del_goods("1");
        product.setScenarios(scenarios);
        /**wp_goods_id组装为aid_goodsId**/
        product.setWp_goods_id(aid+"_"+goodsId);
        product.setRelation_id(relationId);
        product.setScene(scene);
        executeRequest(context, GOODS_DETAIL_WP_RELATIVE_URL, product, new GsonHttpResponseHandler<MarketProduct>(requestCode, tag, MarketProduct.class, false,false));
    }

    /**
     * 分销商品详情接口
     * @param requestCode
     * @param tag
     * @param context
     * @param goodsId
     * @param otherShopId
     * @param scenarios
     * @param relationId
     * @param scene
     */
    public static void detailAll(int requestCode, final String tag,final Context context,String goodsId,String otherShopId,String scenarios,String relationId,String scene) {
        // Same fields as the long detailWp, but it identifies the seller with other_shop_id
        // instead of aid and sends no wp_goods_id. It posts to the detailall path.
        MarketProduct product = new MarketProduct();
        product.setGoods_id(goodsId);
        product.setOther_shop_id(otherShopId);
        product.setIs_return_del_goods("1");
        product.setScenarios(scenarios);
        product.setRelation_id(relationId);
        product.setScene(scene);
        executeRequest(context, GOODS_DETAIL_ALL_RELATIVE_URL, product, new GsonHttpResponseHandler<MarketProduct>(requestCode, tag, MarketProduct.class, false,false));
    }

    /**
     * Always sends type "1". shop_id and wid come from the current user only when one is held. The
     * reply is parsed as a List<String>, using the Type from StringListToken because a generic
     * list has no class literal.
     */
    public static void delete(int requestCode, final String tag,final Context context,String goodsId){
        MarketProduct product=new MarketProduct();
        product.setGoods_id(goodsId);
        product.setType("1");
        if(GlobalHolder.getHolder().getUser()!=null){
            product.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
            product.setWid(GlobalHolder.getHolder().getUser().wid);
        }
        executeRequest(context, GOODS_DELETE_RELATIVE_URL, product, new GsonHttpResponseHandler<List<String>>(requestCode, tag, new StringListToken().getType(),false));
    }

    /**
     * Same request as the overload above, but the caller's handler decides how the reply is parsed
     * and delivered.
     */
    public static void delete(String goodsId ,Context context, GsonHttpResponseHandler responseHandler) {
        MarketProduct product = new MarketProduct();
        product.setGoods_id(goodsId);
        product.setType("1");
        if(GlobalHolder.getHolder().getUser()!=null){
            product.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
            product.setWid(GlobalHolder.getHolder().getUser().wid);
        }
        executeRequest(context, GOODS_DELETE_RELATIVE_URL, product, responseHandler);
    }

    /**
     * Changes the caller's product in place, adding the user's shop_id and wid, then posts to
     * downShelves. The reply is parsed as a List<String>.
     */
    public static void downShelves(int requestCode, final String tag,final Context context,MarketProduct product) {
        if(GlobalHolder.getHolder().getUser()!=null){
            product.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
            product.setWid(GlobalHolder.getHolder().getUser().wid);
        }
        executeRequest(context, GOODS_DOWNSHELVES_RELATIVE_URL, product, new GsonHttpResponseHandler<List<String>>(requestCode, tag, new StringListSecondToken().getType()));
    }

    /**
     * Builds a product from goodsId alone. Each downShelves overload uses its own token class, but
     * all of them target List<String>.
     */
    public static void downShelves(int requestCode, final String tag,final Context context,String goodsId) {
        MarketProduct product = new MarketProduct();
        product.setGoods_id(goodsId);
        if(GlobalHolder.getHolder().getUser()!=null){
            product.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
            product.setWid(GlobalHolder.getHolder().getUser().wid);
        }
        executeRequest(context, GOODS_DOWNSHELVES_RELATIVE_URL,product, new GsonHttpResponseHandler<List<String>>(requestCode, tag, new StringListThirdToken().getType()));
    }

    /**
     * Same request as downShelves(goodsId); the only difference is that the handler is set with
     * setShowLoading(false).
     */
    public static void downShelvesNoProgress(int requestCode, final String tag,final Context context,String goodsId) {
        MarketProduct product = new MarketProduct();
        product.setGoods_id(goodsId);
        if(GlobalHolder.getHolder().getUser()!=null){
            product.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
            product.setWid(GlobalHolder.getHolder().getUser().wid);
        }
        executeRequest(context, GOODS_DOWNSHELVES_RELATIVE_URL,product, new GsonHttpResponseHandler<List<String>>(requestCode, tag, new StringListFourthToken().getType()).setShowLoading(false));
    }

    /**
     * Caller-supplied handler variant of downShelves by id, with the same user stamping.
     */
    public static void downShelves(String goodsId, Context context, GsonHttpResponseHandler responseHandler) {
        MarketProduct product = new MarketProduct();
        product.setGoods_id(goodsId);
        if(GlobalHolder.getHolder().getUser()!=null){
            product.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
            product.setWid(GlobalHolder.getHolder().getUser().wid);
        }
        executeRequest(context, GOODS_DOWNSHELVES_RELATIVE_URL, product, responseHandler);
    }

    /**
     * Changes the caller's product in place with shop_id and wid when a user is held. The reply is
     * parsed as a MarketProduct.
     */
    public static void upShelves(int requestCode, final String tag,final Context context,MarketProduct product) {
        if(GlobalHolder.getHolder().getUser() != null){
            product.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
            product.setWid(GlobalHolder.getHolder().getUser().wid);
        }
        executeRequest(context, GOODS_UPSHELVES_RELATIVE_URL, product, new GsonHttpResponseHandler<MarketProduct>(requestCode, tag, MarketProduct.class));
    }

    /**
     * Adds vd_ad_type and vd_ad_id next to goods_id before user stamping. Both are sent as given,
     * even when null.
     */
    public static void upShelves(int requestCode, final String tag,final Context context,String goodsId,String vd_ad_type,String vd_ad_id) {
        MarketProduct product = new MarketProduct();
        product.setGoods_id(goodsId);
        product.setVd_ad_type(vd_ad_type);
        product.setVd_ad_id(vd_ad_id);
        if(GlobalHolder.getHolder().getUser()!=null){
            product.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
            product.setWid(GlobalHolder.getHolder().getUser().wid);
        }
        executeRequest(context, GOODS_UPSHELVES_RELATIVE_URL, product, new GsonHttpResponseHandler<MarketProduct>(requestCode, tag, MarketProduct.class));
    }

    /**
     * The plainest upShelves form: goods_id plus user stamping, with the reply parsed as a
     * MarketProduct.
     */
    public static void upShelves(int requestCode, final String tag,final Context context,String goodsId) {
        MarketProduct product=new MarketProduct();
        product.setGoods_id(goodsId);
        if(GlobalHolder.getHolder().getUser()!=null){
            product.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
            product.setWid(GlobalHolder.getHolder().getUser().wid);
        }
        executeRequest(context, GOODS_UPSHELVES_RELATIVE_URL, product, new GsonHttpResponseHandler<MarketProduct>(requestCode, tag, MarketProduct.class));
    }

    /**
     * Sends goods_id and category_ids only. Unlike the other upShelves overloads it sets no
     * shop_id or wid, and its handler has setShowLoading(false).
     */
    public static void upShelvesCategory(int requestCode, final String tag,final Context context,String goodsId,List<String> category) {
        MarketProduct product=new MarketProduct();
        product.setGoods_id(goodsId);
        product.setCategory_ids(category);
        executeRequest(context, GOODS_UPSHELVES_RELATIVE_URL, product, new GsonHttpResponseHandler<MarketProduct>(requestCode, tag, MarketProduct.class).setShowLoading(false));
    }

    /**
     * Caller-supplied handler variant of upShelves by id.
     */
    public static void upShelves(String goodsId, Context context, GsonHttpResponseHandler responseHandler) {
        MarketProduct product = new MarketProduct();
        product.setGoods_id(goodsId);
        if(GlobalHolder.getHolder().getUser()!=null){
            product.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
            product.setWid(GlobalHolder.getHolder().getUser().wid);
        }
        executeRequest(context, GOODS_UPSHELVES_RELATIVE_URL, product, responseHandler);
    }


    /**
     * 更多优惠商品排序
     * @param requestCode
     * @param tag
     * @param promotionIds
     * @param context
     */
    public static void morePromotion(int requestCode, final String tag,List<String> promotionIds,Context context){
        // Wraps the caller's promotion id list in a SortPromoteParam with label fixed at "7". The
        // reply is parsed as a ResGoodsPromotionObject.
        SortPromoteParam param = new SortPromoteParam();
        param.setPromotion_ids(promotionIds);
        param.setLabel("7");
        executeRequest(context,GOODS_MORE_PROMOTION_PRODUCTS,param,new GsonHttpResponseHandler<ResGoodsPromotionObject>(requestCode,tag,ResGoodsPromotionObject.class,false));
    }

    /**
     * Caller-supplied handler variant of the vd_ad upShelves. Note the changed order of arguments:
     * context comes first and the handler last.
     */
    public static void upShelves(Context context, String goodsId, String vd_ad_type, String vd_ad_id, GsonHttpResponseHandler responseHandler) {
        MarketProduct product = new MarketProduct();
        product.setGoods_id(goodsId);
        product.setVd_ad_type(vd_ad_type);
        product.setVd_ad_id(vd_ad_id);
        if(GlobalHolder.getHolder().getUser()!=null){
            product.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
            product.setWid(GlobalHolder.getHolder().getUser().wid);
        }
        executeRequest(context, GOODS_UPSHELVES_RELATIVE_URL, product, responseHandler);
    }

    /**
     * Shared sender for most weiCustomer listing helpers. It changes the passed product in place:
     * it adds shop_id when a user is held, then overwrites select_filed and select_sku_filed with
     * the two constants, so any field lists set by the caller are replaced. The reply is parsed as
     * a ResponseObj.
     */
    public static void queryWeiCustomerProduct(int requestCode, final String tag,final Context context, MarketProduct product){
        if(GlobalHolder.getHolder().getUser()!=null){
            product.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
        }
        product.setSelect_filed(QUERT_WEICUSTOMER_SELECT_FILED);
        product.setSelect_sku_filed(QUERT_WEICUSTOMER_SELECT_SKU_FILED);
        executeRequest(context, GOODS_WEICUSTOMER_RELATIVE_URL, product, new GsonHttpResponseHandler<ResponseObj>(requestCode, tag, ResponseObj.class, false));
    }

    /**
     * 查询商品上下架
     * @param requestCode
     * @param tag
     * @param context
     * @param shopId
     * @param pageNum
     */
    public static void queryWeiCustomerShelvesProductByShopId(int requestCode, final String tag,final Context context,String shopId,int pageNum){
        // Lists another shop's goods through other_shop_id and does not go through the shared
        // sender, so no current-user shop_id is added. The int page becomes a string: pageNum 2
        // gives "2". Shelves is fixed at "1" and is_return_top_recommend_icon at "0".
        MarketProduct product=new MarketProduct();
        product.setSelect_filed(QUERT_WEICUSTOMER_SELECT_FILED);
        product.setSelect_sku_filed(QUERT_WEICUSTOMER_SELECT_SKU_FILED);
        product.setShelves("1");
        product.setOther_shop_id(shopId);
        product.setPage_num(pageNum+"");
        product.setIs_return_top_recommend_icon("0");
        executeRequest(context, GOODS_WEICUSTOMER_RELATIVE_URL, product, new GsonHttpResponseHandler<ResponseObj>(requestCode, tag, ResponseObj.class, false));
    }

    /**
     * 查询分类列表
     * @param requestCode
     * @param tag
     * @param context
     * @param shopId
     */
    public static void queryWeiCustomerCategoryListByShopId(int requestCode, final String tag,final Context context,String shopId,int categoryLimit,int categoryIndex){
        // Uses a MarketProductParam and the categoryPage path. The int limit and index become
        // strings: limit 10 and index 0 give "10" and "0".
        MarketProductParam product=new MarketProductParam();
        product.setMd_shop_id(shopId);
        product.setCategory_limit(categoryLimit+"");
        product.setCategory_index(categoryIndex+"");
        executeRequest(context, GOODS_CATEGORYPAGE_RELATIVE_URL, product, new GsonHttpResponseHandler<ResponseObj>(requestCode, tag, ResponseObj.class, false));
    }


    /**
     * 查询未分类商品
     * @param requestCode
     * @param tag
     * @param context
     * @param shopId
     * @param pageSize
     * @param pageNum
     */
    public static void queryWeiCustomerUnCategoryProductByShopId(int requestCode, final String tag,final Context context,String shopId,String pageSize,int pageNum){
        // Same other-shop shelf query as above plus is_not_in_current_categorys "1". pageSize is
        // passed through as a string.
        MarketProductParam product=new MarketProductParam();
        product.setSelect_filed(QUERT_WEICUSTOMER_SELECT_FILED);
        product.setSelect_sku_filed(QUERT_WEICUSTOMER_SELECT_SKU_FILED);
        product.setShelves("1");
        product.setOther_shop_id(shopId);
        product.setPage_size(pageSize);
        product.setPage_num(pageNum+"");
        product.setIs_not_in_current_categorys("1");
        product.setIs_return_top_recommend_icon("0");
        executeRequest(context, GOODS_WEICUSTOMER_RELATIVE_URL, product, new GsonHttpResponseHandler<ResponseObj>(requestCode, tag, ResponseObj.class, false));
    }

    /**
     * 查询分类商品列表
     * @param requestCode
     * @param tag
     * @param context
     * @param shopId
     * @param pageNum
     * @param categoryId
     */
    public static void queryWeiCustomerCategoryProductByShopId(int requestCode, final String tag,final Context context,String shopId,String categoryId,String pageSize,int pageNum){
        // Narrows the other-shop shelf query to one category by sending categoryId as categorys.
        MarketProductParam product=new MarketProductParam();
        product.setSelect_filed(QUERT_WEICUSTOMER_SELECT_FILED);
        product.setSelect_sku_filed(QUERT_WEICUSTOMER_SELECT_SKU_FILED);
        product.setShelves("1");
        product.setOther_shop_id(shopId);
        product.setCategorys(categoryId);
        product.setPage_size(pageSize);
        product.setPage_num(pageNum+"");
        product.setIs_return_top_recommend_icon("0");
        executeRequest(context, GOODS_WEICUSTOMER_RELATIVE_URL, product, new GsonHttpResponseHandler<ResponseObj>(requestCode, tag, ResponseObj.class, false));
    }

    /**
     * 查询推荐商品列表
     * @param requestCode
     * @param tag
     * @param context
     * @param shopId
     * @param pageNum
     */
    public static void queryWeiCustomerRecommendProductByShopId(int requestCode, final String tag,final Context context,String shopId,int pageNum){
        // Same as the shelves-by-shop query, plus is_recommend "1".
        MarketProduct product=new MarketProduct();
        product.setIs_recommend("1");
        product.setSelect_filed(QUERT_WEICUSTOMER_SELECT_FILED);
        product.setSelect_sku_filed(QUERT_WEICUSTOMER_SELECT_SKU_FILED);
        product.setShelves("1");
        product.setOther_shop_id(shopId);
        product.setPage_num(pageNum+"");
        product.setIs_return_top_recommend_icon("0");
        executeRequest(context, GOODS_WEICUSTOMER_RELATIVE_URL, product, new GsonHttpResponseHandler<ResponseObj>(requestCode, tag, ResponseObj.class, false));
    }

    /**
     * Sets is_hot "1" and shelves "1" and passes pageNo as given. It delegates to the shared
     * sender, which adds the current user's shop_id and the column lists.
     */
    public static void queryWeiCustomerHotProduct(int requestCode, final String tag,final Context context, String pageNo) {
        MarketProduct product=new MarketProduct();
        product.setIs_hot("1");
        product.setShelves("1");
        product.setPage_num(pageNo);
        queryWeiCustomerProduct(requestCode, tag, context, product);
    }

    /**
     * Values sent as order_field. Four of them (id, sales_num, user_collection_num, commission)
     * also choose a statistics event in queryWeiCustomerProduct and weiCategoryGoodsNoCategoryId.
     * "sort" and "sale_price" choose no event.
     */
    public static final String CLOUD_GOODS_ORDER_FIELD_CUSTOMER="sort";
    public static final String CLOUD_GOODS_ORDER_FIELD_ID="id";
    public static final String CLOUD_GOODS_ORDER_FIELD_SALES_NUM="sales_num";
    public static final String CLOUD_GOODS_ORDER_FIELD_SALE_PRICE="sale_price";
    public static final String CLOUD_GOODS_ORDER_FIELD_COMMISSION="commission";
    public static final String CLOUD_GOODS_ORDER_FIELD_USER_COLLECTION_NUM="user_collection_num";
    /**
     * Holds four order fields. It leaves out CLOUD_GOODS_ORDER_FIELD_CUSTOMER and
     * CLOUD_GOODS_ORDER_FIELD_COMMISSION.
     */
    public static final String[] CLOUD_GOODS_ORDER_FIELD={CLOUD_GOODS_ORDER_FIELD_ID,CLOUD_GOODS_ORDER_FIELD_SALES_NUM,CLOUD_GOODS_ORDER_FIELD_SALE_PRICE,CLOUD_GOODS_ORDER_FIELD_USER_COLLECTION_NUM};
    /**
     * Four display labels, the same count as CLOUD_GOODS_ORDER_FIELD. Keep both arrays the same
     * size and order when editing either one.
     */
    public static final String CLOUD_GOODS_ORDER_FIELD_TXT[]={"最新排序","销量排序","售价排序","收藏排序"};

    /**
     * Shortcut that fixes isSelves to true and passes customer on as the order field.
     */
    public static void queryWeiCustomerShelvesProduct(int requestCode, final String tag,final Context context, String customer, String pageNo) {
        queryWeiCustomerProduct(requestCode, tag, context, true, customer, pageNo);
    }

    /**
     * Logs a page view to IStatistics for recognised order fields, with page size 10, and then
     * sends the query. shopID stays "" when no user is held.
     */
    public static void queryWeiCustomerProduct(int requestCode, final String tag,final Context context,boolean isSelves,String order_field,String pageNo) {
        String shopID = "";
        if(GlobalHolder.getHolder().getUser()!=null){
            shopID = GlobalHolder.getHolder().getUser().shop_id;
        }
        // For example, order_field "sales_num" and pageNo "3" call page_shop_manager_sales(shopID,
        // parseInt("3"), 10). For "sale_price" or "sort" nothing is logged, but the query is still
        // sent.
        if(CLOUD_GOODS_ORDER_FIELD_ID.equals(order_field)){
            IStatistics.getInstance(context).page_shop_manager_newest(shopID,parseInt(pageNo),10);

        }else if(CLOUD_GOODS_ORDER_FIELD_SALES_NUM.equals(order_field)){
            IStatistics.getInstance(context).page_shop_manager_sales(shopID, parseInt(pageNo), 10);

        }else if(CLOUD_GOODS_ORDER_FIELD_USER_COLLECTION_NUM.equals(order_field)){
            IStatistics.getInstance(context).page_shop_manager_collection(shopID,parseInt(pageNo),10);

        }else if(CLOUD_GOODS_ORDER_FIELD_COMMISSION.equals(order_field)){
            IStatistics.getInstance(context).page_shop_manager_commission(shopID,parseInt(pageNo),10);
        }
        // shelves becomes "1" when isSelves is true and "0" when false. The shared sender then
        // adds shop_id and the column lists.
        MarketProduct product=new MarketProduct();
        product.setShelves(isSelves?"1":"0");
        product.setPage_num(pageNo);
        product.setOrder_field(order_field);
        queryWeiCustomerProduct(requestCode, tag, context, product);
    }

    /**
     * Title search with no shelves filter, sent through the shared sender.
     */
    public static void queryWeiCustomerProduct(int requestCode, final String tag,final Context context,String title,String pageNo) {
        MarketProduct product=new MarketProduct();
        product.setTitle(title);
        product.setPage_num(pageNo);
        queryWeiCustomerProduct(requestCode, tag, context, product);
    }

    /**
     * Title search limited to shelves "1".
     */
    public static void queryWeiCustomerShelvesProductKeyWord(int requestCode, final String tag,final Context context,String title,String pageNo) {
        MarketProduct product=new MarketProduct();
        product.setTitle(title);
        product.setShelves("1");
        product.setPage_num(pageNo);
        queryWeiCustomerProduct(requestCode, tag, context, product);
    }

    /**
     * Shared sender for the count helpers. Null arguments go straight to the setters, so each
     * helper below fills only the filter it needs. The reply is parsed as a MarketProduct.
     */
    public static void shopGoodsCount(int requestCode, final String tag,final Context context, String shelves, String is_exist, String is_special) {
        MarketProduct product=new MarketProduct();
        if(GlobalHolder.getHolder().getUser()!=null){
            product.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
        }
        product.setShelves(shelves);
        product.setIs_exist(is_exist);
        product.setIs_special(is_special);
        executeRequest(context, GOODS_SHOP_GOODSCOUNT_RELATIVE_URL, product, new GsonHttpResponseHandler<MarketProduct>(requestCode, tag, MarketProduct.class, false,false));
    }

    /**
     * Counts with only is_exist "1".
     */
    public static void shopGoodsWareHoseCount(int requestCode, final String tag,final Context context) {
        shopGoodsCount(requestCode, tag, context, null, "1", null);
    }

    /**
     * Counts with only shelves "1".
     */
    public static void shopGoodsShelvesCount(int requestCode, final String tag,final Context context) {
        shopGoodsCount(requestCode, tag, context, "1", null, null);
    }

    /**
     * Counts with every filter null.
     */
    public static void shopGoodsCount(int requestCode, final String tag,final Context context) {
        shopGoodsCount(requestCode, tag, context, null, null, null);
    }

    /**
     * Sets the three filters to null explicitly and adds other_shop_id. The current user's shop_id
     * is still added when a user is held.
     */
    public static void shopGoodsCount(int requestCode, final String tag,final Context context,String otherShopId) {
        MarketProduct product=new MarketProduct();
        if(GlobalHolder.getHolder().getUser()!=null){
            product.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
        }
        product.setShelves(null);
        product.setIs_exist(null);
        product.setIs_special(null);
        product.setOther_shop_id(otherShopId);
        executeRequest(context, GOODS_SHOP_GOODSCOUNT_RELATIVE_URL, product, new GsonHttpResponseHandler<MarketProduct>(requestCode, tag, MarketProduct.class, false,false));


    }

    /**
     * Sends goods_id and the user's shop_id to pushTop. Parsing is left to the caller's handler.
     */
    public static void pushTop(String goodsId,Context context, GsonHttpResponseHandler responseHandler) {
        MarketProduct product = new MarketProduct();
        product.setGoods_id(goodsId);
        if(GlobalHolder.getHolder().getUser()!=null){
            product.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
        }
        executeRequest(context, GOODS_PUSHTOP_RELATIVE_URL, product, responseHandler);
    }

    /**
     * Context comes first here, unlike the other edit helpers. It goes through edit, which adds
     * shop_id.
     */
    public static void editGoodsTop(Context context, int requestCode,final String tag, String goodId, String top) {
        MarketProduct product=new MarketProduct();
        product.setGoods_id(goodId);
        product.setIs_top(top);
        edit(requestCode, tag, context, product);
    }

    /**
     * Hands the image list to UploadRestUsage.uploadMultiImg with the user's shop_id, or null when
     * no user is held. The reply is parsed as a List<String>.
     */
    public static void uploadProductImg(final int requestCode, final String tag,final Context context, List<String> imgs) {
        UploadRestUsage.uploadMultiImg(context, GlobalHolder.getHolder().getUser()!=null ? GlobalHolder.getHolder().getUser().shop_id:null,imgs, new GsonHttpResponseHandler<List<String>>(requestCode, tag, new StringListFifthToken().getType(),false,false));
    }

    /**
     * Same upload, but it also attaches object to the handler through setTargetObj.
     */
    public static void uploadProductImg(final int requestCode, final String tag,final Context context, List<String> imgs, Object object) {
        UploadRestUsage.uploadMultiImg(context,GlobalHolder.getHolder().getUser()!=null ? GlobalHolder.getHolder().getUser().shop_id:null, imgs, new GsonHttpResponseHandler<List<String>>(requestCode, tag, new StringListSixthToken().getType(),false,false).setTargetObj(object));
    }

    /**
     * Sets is_category "1" and a stringified page and calls executeRequest directly. It bypasses
     * the shared sender, so no shop_id or column lists are added.
     */
    public static void weiCategoryGoods(final Context context,int requestCode, final String tag,int pageNo) {
        MarketProduct product=new MarketProduct();
        product.setIs_category("1");
        product.setPage_num(pageNo+"");
        executeRequest(context, GOODS_WEICUSTOMER_RELATIVE_URL, product, new GsonHttpResponseHandler<ResponseObj>(requestCode, tag, ResponseObj.class, false));
    }

    /**
     * The insert and delete id lists travel together in one request. The reply is parsed as a
     * Category.
     */
    public static void goodsPushCategory(Context context, int requestCode,String tag,String category_id,List<String> pro_id_in,List<String> pro_id_out,String name) {
        MarketProduct product=new MarketProduct();
        product.setCategory_id(category_id);
        product.setName(name);
        product.setGoods_id_insert(pro_id_in);
        product.setGoods_id_delete(pro_id_out);
        executeRequest(context, GOODS_PUSHCATEGORY_RELATIVE_URL, product, new GsonHttpResponseHandler<Category>(requestCode, tag, Category.class, false));
    }

    /**
     * Posts a fresh MarketProduct, with no setter called, to the taobaoConfig path and parses a
     * ResponseTaobaoObject.
     */
    public static void getLoginUrlByTaobao(Context context, int requestCode,String tag,String cookie) {
        MarketProduct product=new MarketProduct();
        executeRequest(context, GOODS_MOVEHOUSE_LOGIN_URL, product, new GsonHttpResponseHandler<ResponseTaobaoObject>(requestCode, tag, ResponseTaobaoObject.class, false));
    }

    /**
     * Puts the cookie into a TaobaoItemListObject. The reply is parsed as a plain String.
     */
    public static void getShopIdUrlByTaobao(Context context,int requestCode, String tag,String cookie) {
        TaobaoItemListObject product=new TaobaoItemListObject();
        product.setCookie(cookie);
        executeRequest(context, GOODS_MOVEHOUSE_SHOPID_URL, product, new GsonHttpResponseHandler<String>(requestCode, tag, String.class, false));
    }

    /**
     * The handler gets both the ResponseTaobaoItemObject class and a Type from
     * TaobaoItemListToken, as well as two false flags.
     */
    public static void getNeedMoveGoodsListFromTaobao_2_0(Context context,int requestCode, String tag,String taobao_shop_id,String pageIndex) {
        TaobaoItemListObject product=new TaobaoItemListObject();
        product.setTaobao_shop_id(taobao_shop_id);
        product.setPage(pageIndex);
        executeRequest(context, GOODS_LIST_MOVEHOUSE_URL, product, new GsonHttpResponseHandler<ResponseTaobaoItemObject>(requestCode, tag, ResponseTaobaoItemObject.class,new TaobaoItemListToken().getType(), false,false));
    }

    /**
     * Same showGoodsList path as above, but it uses a MarketProduct carrying field_list and page,
     * and parses a ResponseObj.
     */
    public static void getNeedMoveGoodsList(Context context, int requestCode, String tag, String itemlist, String pageIndex) {
        MarketProduct marketGoodsObj = new MarketProduct();
        marketGoodsObj.setField_list(itemlist);
        marketGoodsObj.setPage(pageIndex);
        executeRequest(context, GOODS_LIST_MOVEHOUSE_URL, marketGoodsObj, new GsonHttpResponseHandler<ResponseObj>(requestCode, tag, ResponseObj.class, false));
    }

    /**
     * goods_id is set only when itemlist is non-null; a null list leaves it untouched. isAvailable
     * is sent as shelves.
     */
    public static void createMoveHouseTaskList(Context context, int requestCode,String tag,String taobao_shop_id,ArrayList<String> itemlist,String isAvailable) {
        CreateMoveHouseObject product=new CreateMoveHouseObject();
        if(itemlist!=null){
            product.setGoods_id(itemlist);
        }
        product.setShelves(isAvailable);
        product.setTaobao_shop_id(taobao_shop_id);
        executeRequest(context, GOODS_LIST_CREATE_MOVEHOUSE_TASK_URL, product, new GsonHttpResponseHandler<ResponseCreateMoveHouseObject>(requestCode, tag, ResponseCreateMoveHouseObject.class, false));
    }

    /**
     * Posts a MarketProduct with no setter called to getTaskSchedule. The reply is parsed as a
     * ResponseMoveHouseScheduleObject.
     */
    public static void getMoveHouseTaskSchedule(Context context, int requestCode,String tag) {
        MarketProduct product=new MarketProduct();
        executeRequest(context, GET_MOVEHOUSE_TASK_SCHEDULE_URL, product, new GsonHttpResponseHandler<ResponseMoveHouseScheduleObject>(requestCode, tag, ResponseMoveHouseScheduleObject.class, false));
    }

    /**
     * Sends the same path, body type and handler type as getMoveHouseTaskSchedule.
     */
    public static void getMoveHouseGoodsShelves(Context context, int requestCode,String tag) {
        MarketProduct product=new MarketProduct();
        executeRequest(context, GET_MOVEHOUSE_TASK_SCHEDULE_URL, product, new GsonHttpResponseHandler<ResponseMoveHouseScheduleObject>(requestCode, tag, ResponseMoveHouseScheduleObject.class, false));
    }

    /**
     * Shelves "1" plus order_field through the shared sender. Unlike queryWeiCustomerProduct with
     * an order field, it logs no statistics.
     */
    public static void queryOwnProduct(int requestCode, final String tag,final Context context, String order_field, String pageNo) {
        MarketProduct product=new MarketProduct();
        product.setPage_num(pageNo);
        product.setShelves("1");
        product.setOrder_field(order_field);
        queryWeiCustomerProduct(requestCode, tag, context, product);
    }

    /**
     * Takes shop_id from the argument instead of GlobalHolder. It sends no is_special.
     */
    public static void shopGoodsCountById(int requestCode, final String shopId,final String tag,final Context context, String shelves, String is_exist) {
        MarketProduct product=new MarketProduct();
        product.setShop_id(shopId);
        product.setShelves(shelves);
        product.setIs_exist(is_exist);
        executeRequest(context, GOODS_SHOP_GOODSCOUNT_RELATIVE_URL, product, new GsonHttpResponseHandler<MarketProduct>(requestCode, tag, MarketProduct.class, false,false));
    }

    /**
     * The master shop is the current user's shop and the partner is the argument. The NoTip and
     * upShelvesMasterGoods methods below instead put their argument into master_shop_id.
     */
    public static void syncUpShelvesMasterGoodsFormContacts(int requestCode, String tag, Context context, String partnerShopId) {
        GetSyncMasterGoodsObject product = new GetSyncMasterGoodsObject();
        product.setMaster_shop_id(GlobalHolder.getHolder().getUser().shop_id);
        product.setPartner_shop_id(partnerShopId);
        product.setShelves("1");
        executeRequest(context, SYNC_MASTER_GOODS_URL, product, new GsonHttpResponseHandler<MarketProduct>(requestCode, tag, MarketProduct.class, false).setIsCallSuperRefreshUI(false));
    }

    //批量一键同步 无提示框 和返回刷新
    public static void syncUpShelvesMasterGoodsNoTip(int requestCode, String tag, Context context, String partnerShopId,boolean isContinueSync){
        // Puts partnerShopId into master_shop_id, with shelves "1".
        SyncMasterGoodsParam product = new SyncMasterGoodsParam();
        product.setMaster_shop_id(partnerShopId);
        product.setShelves("1");
        //is_continue_sync=1表示继续同步分销商
        if(isContinueSync) product.setIs_continue_sync("1"); else product.setIs_continue_sync(null);
        executeRequest(context, SYNC_MASTER_GOODS_URL, product, new GsonHttpResponseHandler<MarketProduct>(requestCode, tag, MarketProduct.class, false).setIsCallSuperRefreshUI(false));
    }

    /**
     * Arrays.asList gives a fixed-size one-element list holding goodId. Parsing is left to the
     * caller's handler.
     */
    public static void upShelvesMasterGoods(Context context,String partnerShopId ,String goodId,GsonHttpResponseHandler responseHandler) {
        SyncMasterGoodsParam product=new SyncMasterGoodsParam();
        product.setMaster_shop_id(partnerShopId);
        product.setShelves("1");
        product.setGoods_ids(Arrays.asList(goodId));
        executeRequest(context, SYNC_MASTER_GOODS_URL, product, responseHandler);
    }

    /**
     * Same sync using a MarketProduct. It is the only call here that also passes the request
     * product to the handler constructor.
     */
    public static void upShelvesMasterGoods(int requestCode, String tag, Context context, String partnerShopId, String goodId) {
        MarketProduct product=new MarketProduct();
        product.setMaster_shop_id(partnerShopId);
        product.setShelves("1");
        product.setGoods_ids(Arrays.asList(goodId));
        executeRequest(context, SYNC_MASTER_GOODS_URL, product, new GsonHttpResponseHandler<MarketProduct>(requestCode, tag, product, MarketProduct.class, false));
    }

    public static void upShelvesMasterGoodsCategoryNoTip(int requestCode, String tag, Context context, String masterShopId,String goodId,
                                                         List<String> categorys,String scenarios) {
        // Single-goods sync that also sends category_ids and scenarios. Its handler has
        // setIsCallSuperRefreshUI(false).
        MarketProductParam product=new MarketProductParam();
        product.setMaster_shop_id(masterShopId);
        product.setShelves("1");
        product.setGoods_ids(Arrays.asList(goodId));
        product.setCategory_ids(categorys);
        product.setScenarios(scenarios);
        executeRequest(context, SYNC_MASTER_GOODS_URL, product, new GsonHttpResponseHandler<MarketProduct>(requestCode, tag, MarketProduct.class, false).setIsCallSuperRefreshUI(false));
    }

    /**
     * Sends shop_id from the argument, product_type "1" and "*" for both column lists. The page
     * values are passed through as strings.
     */
    public static void getSelfGoods(int requestCode, String tag, Context context, String shop_id, String wp_commission_ratio, String page_num, String page_size) {
        MarketProduct product=new MarketProduct();
        product.setShop_id(shop_id);
        product.setProduct_type("1");
        product.setWp_commission_ratio(wp_commission_ratio);
        product.setSelect_filed("*");
        product.setSelect_sku_filed("*");
        product.setPage_num(page_num);
        product.setPage_size(page_size);
        executeRequest(context, GOODS_WEICUSTOMER_RELATIVE_URL, product, new GsonHttpResponseHandler<ResponseObj>(requestCode, tag, ResponseObj.class, false));

    }

    /**
     * 设置商品的佣金
     * @param requestCode
     * @param tag
     * @param context
     * @param attr
     */
    public static void setGoodsCommission(final int requestCode, final String tag,final Context context,GoodSetGoodsAttr attr){
        // Forwards the caller's GoodSetGoodsAttr unchanged. setGoodsArraySort uses the same path
        // and handler, so which attribute changes depends only on attr.
        executeRequest(context,BATCH_SET_GOODS_ATTR_URL,attr,new GsonHttpResponseHandler<String>(requestCode,tag,String.class,false));
    }

    /**
     * 商品排序
     * @param requestCode
     * @param tag
     * @param context
     * @param attr
     */
    public static void setGoodsArraySort(final int requestCode, final String tag,final Context context,GoodSetGoodsAttr attr){
        // Same request shape as setGoodsCommission, with the attribute chosen by the caller's
        // attr.
        executeRequest(context,BATCH_SET_GOODS_ATTR_URL,attr,new GsonHttpResponseHandler<String>(requestCode,tag,String.class,false));
    }

    public static void weiCategoryGoodsNoCategoryId(final Context context,int requestCode, final String tag,int pageNo,String is_recommend,String is_top,String orderField,String categorys,String orderType,String shelves,String wp_commission_ratio,String product_type,String source) {
        // Uses a GetGoodsByCategoryId body and sends it directly, so no user stamping or column
        // lists are added.
        GetGoodsByCategoryId product=new GetGoodsByCategoryId();
        String shopID = "";
        if(GlobalHolder.getHolder().getUser() != null){
            shopID = GlobalHolder.getHolder().getUser().shop_id;
        }
        // Same event mapping as queryWeiCustomerProduct, but pageNo is already an int. For
        // example, orderField "commission" and pageNo 2 log page_shop_manager_commission(shopID,
        // 2, 10).
        if(CLOUD_GOODS_ORDER_FIELD_ID.equals(orderField)){
            IStatistics.getInstance(context).page_shop_manager_newest(shopID, pageNo, 10);

        }else if(CLOUD_GOODS_ORDER_FIELD_SALES_NUM.equals(orderField)){
            IStatistics.getInstance(context).page_shop_manager_sales(shopID, pageNo, 10);

        }else if(CLOUD_GOODS_ORDER_FIELD_USER_COLLECTION_NUM.equals(orderField)){
            IStatistics.getInstance(context).page_shop_manager_collection(shopID, pageNo, 10);

        }else if(CLOUD_GOODS_ORDER_FIELD_COMMISSION.equals(orderField)){
            IStatistics.getInstance(context).page_shop_manager_commission(shopID, pageNo, 10);
        }
        // Every filter string is passed through as given, nulls included. Only pageNo is converted
        // to a string.
        product.setShelves(shelves);
        product.setPage_num(pageNo+"");
        //1:表示是推荐的, 0或者不填，表示不是推荐的
        product.setIs_recommend(is_recommend);
        //是否置顶 1置顶 0非置顶
        product.setIs_top(is_top);
        product.setOrder_field(orderField);
        product.setOrder_type(orderType);
        product.setCategorys(categorys);
        product.setWp_commission_ratio(wp_commission_ratio);
        product.setProduct_type(product_type);
        product.setSource(source);
        executeRequest(context, GOODS_WEICUSTOMER_RELATIVE_URL, product, new GsonHttpResponseHandler<ResponseObj>(requestCode, tag, ResponseObj.class, false));
    }

    public static void goodsPushTop(Context context, int requestCode,String tag,List<String> goodsIds,String attributeName,String closeAttribute) {
        // Sends the id list plus attribute and close flags in a SetGoodsAttrObject. This uses the
        // same pushTop path as pushTop, but with a Category reply type.
        SetGoodsAttrObject product=new SetGoodsAttrObject();
        product.setGoods_id(goodsIds);
        //is_recommend: 1，置顶 is_new: 1，新品置顶 is_hot: 1，热销置顶
        product.setAttribute_name(attributeName);
        //close_attribute:0，置顶 1，不置顶
        product.setClose_attribute(closeAttribute);
        executeRequest(context, GOODS_PUSHTOP_RELATIVE_URL, product, new GsonHttpResponseHandler<Category>(requestCode, tag, Category.class, false));

    }

    /**
     * Other-shop form of weiCategoryGoods, with is_category "1" and the page as a string.
     */
    public static void weiCategoryGoodsByShopId(Context context, int requestCode,String tag,int pageNo,String otherShopId) {
        MarketProduct product=new MarketProduct();
        product.setOther_shop_id(otherShopId);
        product.setIs_category("1");
        product.setPage_num(pageNo+"");
        executeRequest(context, GOODS_WEICUSTOMER_RELATIVE_URL, product, new GsonHttpResponseHandler<ResponseObj>(requestCode, tag, ResponseObj.class, false));
    }

    /**
     * 分销商店铺详情页商品列表接口
     * @param context
     * @param requestCode
     * @param tag
     * @param pageNo
     */
    public static void weiCategoryGoods(Context context, int requestCode, String tag, int pageNo,String is_recommend,String is_top,String categorys,String is_not_in_current_categorys) {
        // Category listing built in a GetGoodsByCategoryId with the recommend, top, category and
        // not-in-category filters. No shop id is set.
        GetGoodsByCategoryId product=new GetGoodsByCategoryId();
        product.setIs_category("1");
        product.setPage_num(pageNo+"");
        //1:表示是推荐的, 0或者不填，表示不是推荐的
        product.setIs_recommend(is_recommend);
        //是否置顶 1置顶 0非置顶
        product.setIs_top(is_top);
        product.setCategorys(categorys);
        product.setIs_not_in_current_categorys(is_not_in_current_categorys);
        executeRequest(context, GOODS_WEICUSTOMER_RELATIVE_URL, product, new GsonHttpResponseHandler<ResponseObj>(requestCode, tag, ResponseObj.class, false));
    }

    /**
     * 获取搜索排序配置信息
     * @param context
     * @param requestCode
     * @param tag
     * @param scenarios
     * @param exhibitList
     */
    public static void searchSortConfig(Context context, int requestCode, String tag, String scenarios, String exhibitList) {
        // Sends scenarios and exhibitList. The reply is parsed as a UICombineSort.
        SearchSortConfigParam product=new SearchSortConfigParam();
        product.setScenarios(scenarios);
        product.setExhibitList(exhibitList);
        executeRequest(context,SEARCH_SORT_CONFIG_URL,product,new GsonHttpResponseHandler<UICombineSort>(requestCode,tag,UICombineSort.class,false));
    }

    public static void getGoodSort(Context context, int requestCode, String tag) {
        // Uses a raw GsonHttpResponseHandler whose Type comes from GoodSortArrayListToken. The
        // body is a new BaseEntities.
        executeRequest(context,RECOMMEND_GOODS_SORTCONFIG_RELATIVE_URL,new BaseEntities(),new GsonHttpResponseHandler(requestCode,tag,new GoodSortArrayListToken().getType(),false));
    }

    public static void getTogetherOrder(Context context, int requestCode, String tag, TogetherOrder togetherOrder) {
        // The caller builds the TogetherOrder body. The reply is parsed as a TogetherOrderResp.
        executeRequest(context,RECOMMEND_GOODS_TOGETHER_ORDER_RELATIVE_URL,togetherOrder,new GsonHttpResponseHandler<TogetherOrderResp>(requestCode,tag,TogetherOrderResp.class,false));
    }


    public static void updateTogetherOrderTips(Context context, int requestCode, String tag, UpdateTogetherOrderTips upDateTips) {
        // Parses the same TogetherOrderResp type as getTogetherOrder, from the tips path.
        executeRequest(context,RECOMMEND_GOODS_UPDATE_TOGETHER_ORDER_TIPS,upDateTips,new GsonHttpResponseHandler<TogetherOrderResp>(requestCode,tag,TogetherOrderResp.class,false));
    }

    /**
     *
     * @param context
     * @param requestCode
     * @param tag
     * @param channelId  标识接口在那个地方哪个场景使用:MainTab=首页推荐，channelId=订单支付成功
     */
    public static void supplierGoodsRecommend(Context context, int requestCode, String tag,String channelId) {
        // Shares its path with the three recommend methods below. They differ in the body class,
        // the channelId and the token used for the ArrayList<MarketProduct> Type.
        BaseEntities baseEntities = new BaseEntities();
        baseEntities.setChannelId(channelId);
        executeRequest(context,SUPPLIER_RECOMMEND_GOODS_RELATIVE_URL,baseEntities,new GsonHttpResponseHandler<ArrayList<MarketProduct>>(requestCode,tag,new MarketProductArrayToken().getType(),false));
    }

    /**
     *获取分销商品支付成功的商品推荐数据
     * @param context
     * @param requestCode
     * @param tag
     * @param aid
     * @param otherShopId
     * @param orderNo
     * @param goodsId
     * @param //channelId  标识接口在那个地方哪个场景使用:PaySuccess=订单支付成功
     */
    public static void orderPaySuccessGoodsRecommend(Context context, int requestCode, String tag,String aid, String otherShopId,String orderNo,String goodsId) {
        // Clears non-positive numeric aid values: "0" and "-1" become null, "12" is kept. A
        // non-numeric value such as "abc" throws NumberFormatException, which is caught and
        // ignored, so aid keeps its original value.
        try {
            if(!Util.isEmpty(aid) && Integer.parseInt(aid) <= 0){
                aid = null;
            }
        }catch (Exception e){

        }
        // channelId is fixed at "PaySuccess", and otherShopId is sent as sale_shop_id.
        OrderInfoParam orderInfoParam = new OrderInfoParam();
        orderInfoParam.setGoods_id(goodsId);
        orderInfoParam.setSale_shop_id(otherShopId);
        orderInfoParam.setOrder_no(orderNo);
        orderInfoParam.setAid(aid);
        orderInfoParam.setChannelId("PaySuccess");
        executeRequest(context,SUPPLIER_RECOMMEND_GOODS_RELATIVE_URL,orderInfoParam,
                new GsonHttpResponseHandler<ArrayList<MarketProduct>>(requestCode,tag,new MarketProductListToken().getType(),false));
    }

    /**
     *订单详情和物流详情页推荐使用
     * @param context
     * @param requestCode
     * @param tag
     * @param aid
     * @param orderNo
     * @param channelId  标识接口在那个地方哪个场景使用:MainTab=首页推荐，orderDetail=订单详情页，logisticDetail=物流详情页
     */
    public static void orderDetailLogisticGoodsRecommend(Context context, int requestCode, String tag,String aid,String orderNo,String channelId) {
        // Same aid handling as orderPaySuccessGoodsRecommend: "0" becomes null and unparsable
        // values pass through unchanged.
        try {
            if(!Util.isEmpty(aid) && Integer.parseInt(aid) <= 0){
                aid = null;
            }
        }catch (Exception e){

        }
        // Unlike the pay-success call, channelId comes from the caller and no goods or shop id is
        // sent.
        OrderInfoParam orderInfoParam = new OrderInfoParam();
        orderInfoParam.setAid(aid);
        orderInfoParam.setOrder_no(orderNo);
        orderInfoParam.setChannelId(channelId);
        executeRequest(context,SUPPLIER_RECOMMEND_GOODS_RELATIVE_URL,orderInfoParam,
                new GsonHttpResponseHandler<ArrayList<MarketProduct>>(requestCode,tag,new MarketProductListSecondToken().getType(),false));
    }
    /**
     * Longitude, latitude and city name go through as strings. The reply is parsed as a
     * FilterShipmentArea.
     */
    public static void shipmentAreaGPS(Context context, int requestCode, String tag, String longitude, String latitude, String cityName) {
        MarketProductParam param=new MarketProductParam();
        param.setLatitude(latitude);
        param.setLongitude(longitude);
        param.setCityName(cityName);
        executeRequest(context, SHIPMENT_AREA_URL, param, new GsonHttpResponseHandler<FilterShipmentArea>(requestCode, tag, FilterShipmentArea.class, false));
    }

    /**
     *
     * @param context
     * @param requestCode
     * @param tag
     * @param shopId  当前商家ID
     * @param aid  aid分销商ID
     * @param goodsId  商品ID
     * @param scenarios  标识接口在那个地方哪个场景使用:MainTab=首页推荐
     * @param scene
     * @param //channelId 标识接口在那个地方哪个场景使用:GoodsDetail=商品详情页
     */
    public static void getGoodsRecommend(Context context, int requestCode, String tag, String shopId, String aid, String goodsId,String scenarios,String scene) {
        // Uses a MarketProduct with channelId fixed at "GoodsDetail" and shopId, aid and goodsId
        // taken from the arguments.
        MarketProduct product = new MarketProduct();
        product.setGoods_id(goodsId);
        product.setShop_id(shopId);
        product.setAid(aid);
        product.setChannelId("GoodsDetail");
        product.setScenarios(scenarios);
        product.setScene(scene);
        executeRequest(context,SUPPLIER_RECOMMEND_GOODS_RELATIVE_URL,product,new GsonHttpResponseHandler<ArrayList<MarketProduct>>(requestCode, tag, new MarketProductArrayListToken().getType(),false));
    }

    /**
     * 检测用户能否参加拼团
     * @param context
     * @param requestCode
     * @param tag
     * @param user_id
     * @param biz_item_id
     * @param wid
     */
    public static void checkUserGroup(Context context, int requestCode, String tag, String user_id, String biz_item_id, String wid) {
        // Fills the request's public fields directly. This is the only handler in the class built
        // with true as its explicit flag.
        ChechUserGroupRequest request = new ChechUserGroupRequest();
        request.user_id = user_id;
        request.biz_item_id = biz_item_id;
        request.wid = wid;

        executeRequest(context, CHECK_USER_URL, request, new GsonHttpResponseHandler<CheckUserGroupResponse>(requestCode, tag, CheckUserGroupResponse.class, true));
    }

    //红包活动
    private static final String URL_COUPON_ACTIVITY_FOR_APP_DOUBLEONE = "/coupon/getactivityforappdoubleone";
    /**
     * Posts a new BaseEntities body. The reply is parsed as an ActivityForAppDoubleone.
     */
    public static void activityForAppDoubleone(int requestCode, String tag, Context context){
        executeRequest(context, URL_COUPON_ACTIVITY_FOR_APP_DOUBLEONE, new BaseEntities(), new GsonHttpResponseHandler<ActivityForAppDoubleone>(requestCode, tag, ActivityForAppDoubleone.class,false));
    }

    //获取分销商品详情底部的分享红包图片
    private static final String URL_COUPON_RED_PACKET = "/coupon/goodsDetailActivity";

    /**
     * Posts a new BaseEntities body and parses a PictureInfo.
     */
    public static void getRedPacketInfo(int requestCode, String tag, Context context) {
        executeRequest(context, URL_COUPON_RED_PACKET, new BaseEntities(), new GsonHttpResponseHandler<PictureInfo>(requestCode, tag, PictureInfo.class,false));
    }

    //商品详情分享礼数据的获取
    private static final String GOODS_DETAIL_SHARE_URL = "/goods/goodsDetailShare";

    /**
     * The caller builds the MarketProduct. The reply is parsed as a GDetailShareResponse.
     */
    public static void getGoodsDetailShareData(Context context, int requestCode, String tag, MarketProduct product) {
        executeRequest(context, GOODS_DETAIL_SHARE_URL, product, new GsonHttpResponseHandler<GDetailShareResponse>(requestCode, tag, GDetailShareResponse.class,false));
    }



    //上铺推荐，通过标题进行获取
    private static final String SEARCH_RECOMMEND_URL = "/goods/searchSupplierRecommend";
    /**
     * Raw handler whose Type comes from MarketProductResponseToken, with
     * setIsCallSuperRefreshUI(false).
     */
    public static void getSearchRecommend(Context context, int requestCode, String tag, SearchRecommendRequest request){
        executeRequest(context, SEARCH_RECOMMEND_URL, request, new GsonHttpResponseHandler(requestCode, tag, new MarketProductResponseToken().getType(),false).setIsCallSuperRefreshUI(false));
    }


    /**
     * Unlike the other paths here it starts with /mengdianApp/v1.
     */
    private static final String GOODS_DETAIL_TOPIC_CHECK_URL = "/mengdianApp/v1/getGoodsStatus";
    public static void getGoodsStatus(Context context, int requestCode, String tag, String shopId, String goodsId, String sellType, String topic, String activityId, String goodsType, String scene){
        // Copies every argument into the request's public fields unchanged.
        GetGoodsStatusRequest request = new GetGoodsStatusRequest();
        request.shopId = shopId;
        request.goodsId = goodsId;
        request.sellType = sellType;
        request.topic = topic;
        request.activityId = activityId;
        request.goodsType = goodsType;
        request.scene = scene;
        executeRequest(context, GOODS_DETAIL_TOPIC_CHECK_URL, request, new GsonHttpResponseHandler<MarketProduct>(requestCode, tag, MarketProduct.class,false));
    }

    /**
     * Shared by getGoodsSieve and searchFilterProperty. Both parse an AttrInfos reply.
     */
    private static final String GOODS_SIEVE_URL = "/v2/goods/sieve";
    public static void getGoodsSieve(Context context, int requestCode, String tag, String keyword, String scenarios, List<PropertyTag> propertyTags, String lowSellPriceGt, String lowSellPriceLt, String extraService, List<FilterArea> areaList, String category_id){
        // Price bounds are passed as strings, so any numeric format is left to the server. The
        // property tags and area list are passed by reference.
        SearchFilterPropertyRequest request = new SearchFilterPropertyRequest();
        request.setKeyword(keyword);
        request.setScenarios(scenarios);
        request.setAttr_info(propertyTags);
        request.setLowSellPricegt(lowSellPriceGt);
        request.setLowSellPricelt(lowSellPriceLt);
        request.setExtraService(extraService);
        request.setAreaList(areaList);
        request.setCategory_id(category_id);
        executeRequest(context, GOODS_SIEVE_URL, request, new GsonHttpResponseHandler<AttrInfos>(requestCode, tag, AttrInfos.class,false));
    }


    public static void searchFilterProperty(Context context, int requestCode, String tag, SearchFilterPropertyRequest request, Object o){
        // Takes a request the caller has already built and attaches o to the handler through
        // setTargetObj.
        executeRequest(context, GOODS_SIEVE_URL, request, new GsonHttpResponseHandler<AttrInfos>(requestCode, tag, AttrInfos.class,false).setTargetObj(o));
    }

    private static final String GOODS_DETAIL_INFO_URL = "/goods/detailInfo";
    public static void getGoodsDetailInfo(int requestCode, String tag, Context context,String aid,String shopId,String goodsId,String activityId,String scene) {
        // BaseGoodsInfo uses camelCase setters, unlike MarketProduct. The handler parses a
        // GoodsDetailInfo with two false flags.
        BaseGoodsInfo product = new BaseGoodsInfo();
        product.setAid(aid);
        product.setShopId(shopId);
        product.setGoodsId(goodsId);
        product.setActivityId(activityId);
        product.setScene(scene);
        executeRequest(context, GOODS_DETAIL_INFO_URL, product, new GsonHttpResponseHandler<GoodsDetailInfo>(requestCode, tag, GoodsDetailInfo.class,false,false));
    }
}
