/*
 * Gathers the shop requests: shop details for the current user, another shop or a friend, shop
 * edits, shop search, the cart goods count, and share, address, commission and partner data. Two
 * methods take a caller-built object and handler and use post. The rest build an entity, sometimes
 * fill it from the user in GlobalHolder, and send it through executeRequest with a
 * GsonHttpResponseHandler keyed by requestCode and tag. searchSync uses executeRequestSync
 * instead. The template and decoration edits both funnel into edit(int, String, Context, Shop), so
 * they share the v2 edit path and the EarnResultResponse result.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.hs.yjseller.entities.BaseEntities;
import com.hs.yjseller.entities.CartShop;
import com.hs.yjseller.entities.EarnResultResponse;
import com.hs.yjseller.entities.Model.ClientConfig;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.entities.ShopCartNumResponse;
import com.hs.yjseller.entities.ShopDecorationInfo;
import com.hs.yjseller.entities.ShopDetailObject;
import com.hs.yjseller.entities.ShopEditObject;
import com.hs.yjseller.entities.ShopPersonalDesc;
import com.hs.yjseller.entities.ShopSearch;
import com.hs.yjseller.entities.resp.ApplyPartner;
import com.hs.yjseller.entities.resp.ShopSearchResp;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.module.fightgroup.entity.GDetailShareResponse;
import com.wellatra.library.net.bean.model.MultiActionItem;

public class ShopRestUsage extends BaseV2RestUsage {
    private static final String SHOP_DETAIL_RELATIVE_URL ="/shop/detail";
    private static final String V2_SHOP_EDIT_RELATIVE_URL = "/v2/shop/edit";
    private static final String SHOP_MITO_RELATIVE_URL ="/shop/mito";
    private static final String SHOP_SEARCH_RELATIVE_URL="/shop/search";
    private static final String SHOP_DIST_DESC_RELATIVE_URL="/shop/distDesc";
    private static final String CART_GOOGS_NUM_URL = "/cart/getVaildGoodsNum";
    /**
     * This is the only path constant in the class declared public.
     */
    public  static final String SHOP_SHARE_INFO_REALTIVE_URL ="/shop/share";
    private static final String SHOP_APPLY_ALL_ADDRESS_RELATIVE_URL = "/shop/getAddressAll";
    private static final String SHOP_SMALL_DETAIL_RELATIVE_URL = "/shop/smallDetail";
    private static final String SHOP_ORDER_COMMISSION_USERINFO = "/shop/getOrderCommissionUserInfo";
    private static final String SHOP_APPLY_PARTNER_RELATIVE_URL = "/shop/applyPartner";

    /**
     * The caller owns both the body and the handler, unlike detail(int, String, Context), which
     * builds its body itself.
     */
    public static void detail(Context context,ShopDetailObject shopDetailObject,CustomResponseHandler handler){
        post(context, SHOP_DETAIL_RELATIVE_URL, shopDetailObject, handler);
    }

    public static void edit(Context context,ShopEditObject shopEditObject,CustomResponseHandler handler){
        post(context, V2_SHOP_EDIT_RELATIVE_URL, shopEditObject, handler);
    }

    /**
     * 获取店铺详情信息
     * @param requestCode
     * @param tag
     * @param context
     */
    public static void detail(int requestCode, String tag, Context context){
        Shop shop=new Shop();
        // The wid is set only when a user is held. With no user, a Shop without a wid is still
        // sent.
        if(GlobalHolder.getHolder().getUser()!=null)
            shop.setWid(GlobalHolder.getHolder().getUser().wid);
        // This handler passes a second false flag. detailOtherShop, smallDetail and
        // detailForFriend do the same, and all four parse a Shop.
        executeRequest(context, SHOP_DETAIL_RELATIVE_URL, shop,
                new GsonHttpResponseHandler(requestCode, tag, Shop.class,false,false));
    }

    public static void getShopCarNum(Context context, int requestCode, String tag){
        CartShop cartShop=new CartShop();
        // Unlike detail, this dereferences the user without a null check, so a held user is
        // required.
        cartShop.setWid(GlobalHolder.getHolder().getUser().wid);
        executeRequest(context, CART_GOOGS_NUM_URL, cartShop,
                new GsonHttpResponseHandler(requestCode, tag, ShopCartNumResponse.class,false));
    }

    public static void getShareInfo(int requestCode, String tag, Context context,String aid){
        Shop shop=new Shop();
        // Only aid is set, and the reply is parsed as GDetailShareResponse.
        shop.setAid(aid);
        executeRequest(context, SHOP_SHARE_INFO_REALTIVE_URL, shop,
                new GsonHttpResponseHandler(requestCode, tag, GDetailShareResponse.class,false));
    }

    /**
     * 获取其他分销商的店铺信息
     * @param requestCode
     * @param tag
     * @param context
     * @param alias_shop_id
     */
    public static void detailOtherShop(int requestCode, String tag, Context context,String alias_shop_id){
        Shop shop=new Shop();
        // Uses the same detail path as the current-shop variant, but identifies the shop by
        // alias_shop_id instead of wid.
        shop.setAlias_shop_id(alias_shop_id);
        executeRequest(context, SHOP_DETAIL_RELATIVE_URL, shop,
                new GsonHttpResponseHandler(requestCode, tag, Shop.class,false,false));
    }

    /**
     * 获取店铺主推进货商列表
     * @param requestCode
     * @param tag
     * @param context
     */
    public static void mito(int requestCode, String tag, Context context){
        // Sends an empty Shop and parses the reply with a Type from StringListSeventhToken rather
        // than a Class.
        executeRequest(context, SHOP_MITO_RELATIVE_URL, new Shop(),
                new GsonHttpResponseHandler(requestCode, tag, new StringListSeventhToken().getType(),false));
    }

    public static void edit(int requestCode, String tag, Context context,Shop shop){
        // Shared sink for the Shop-based edits below: whatever fields the given Shop carries are
        // sent to the v2 edit path.
        executeRequest(context, V2_SHOP_EDIT_RELATIVE_URL, shop,
                new GsonHttpResponseHandler(requestCode, tag,EarnResultResponse.class,false));
    }

    public static void edit(int requestCode, String tag, Context context,String template_id){
        Shop shop = new Shop();
        shop.setTemplate_id(template_id);
        // shop_id is attached only when a user is held. Otherwise the body carries template_id
        // alone.
        if(GlobalHolder.getHolder().getUser()!=null)
            shop.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
        edit(requestCode,tag,context,shop);
    }

    public static void saveShopDecoration(int requestCode, String tag, Context context , ShopDecorationInfo shopDecorationInfo){
        String decorationInfoStr ;
        try {
            Gson gson = new Gson();
            // The decoration is stored as JSON text inside a single string field of Shop, not as a
            // nested object.
            decorationInfoStr  = gson.toJson(shopDecorationInfo);
        } catch (Exception e) {
            // If Gson throws, decoration_info becomes null and the edit is still sent.
            decorationInfoStr = null;
        }
        Shop shop = new Shop();
        shop.setDecoration_info(decorationInfoStr);
        edit(requestCode, tag, context, shop);
    }

    public static void distDescAll(int requestCode, String tag, Context context) {
        ShopPersonalDesc shopPersonalDesc=new ShopPersonalDesc();
        // Sends three ids, joined by commas, in a single field.
        shopPersonalDesc.setDescId("1,2,3");
        executeRequest(context, SHOP_DIST_DESC_RELATIVE_URL, shopPersonalDesc,
                new GsonHttpResponseHandler(requestCode, tag, ShopPersonalDesc.class, false));
    }

    public static void editLocation(int requestCode, String tag, Context context,String province,String city,String area,String street_address) {
        // Uses a ShopEditObject instead of a Shop, yet sends to the same v2 edit path and parses
        // EarnResultResponse, just like edit.
        ShopEditObject shopEditObject=new ShopEditObject();
        shopEditObject.setProvince(province);
        shopEditObject.setCity(city);
        shopEditObject.setArea(area);
        shopEditObject.setStreet_address(street_address);
        executeRequest(context, V2_SHOP_EDIT_RELATIVE_URL, shopEditObject, new GsonHttpResponseHandler(requestCode, tag, EarnResultResponse.class, false));
    }
    /**
     * The page number and page size travel as strings, passed through exactly as given.
     */
    public static void search(int requestCode, String tag, Context context, String page_num, String page_size, String keyword) {
        ShopSearch shopSearch=new ShopSearch();
        shopSearch.setPage_num(page_num);
        shopSearch.setPage_size(page_size);
        shopSearch.setKeyword(keyword);
        executeRequest(context, SHOP_SEARCH_RELATIVE_URL, shopSearch, new GsonHttpResponseHandler(requestCode, tag, ShopSearchResp.class, false));
    }

    public static void searchSync(Context context, String page_num, String page_size , String keyword , GsonHttpResponseHandler handler){
        ShopSearch shopSearch=new ShopSearch();
        shopSearch.setPage_num(page_num);
        shopSearch.setPage_size(page_size);
        shopSearch.setKeyword(keyword);
        // Builds the same body as search, but sends it with executeRequestSync and a handler from
        // the caller, so the parse type is the caller's choice.
        executeRequestSync(context, SHOP_SEARCH_RELATIVE_URL, shopSearch, handler);
    }

    public static void applyPartner(int requestCode, String tag, Context context,String master_shop_id,String shop_id,ClientConfig clientConfig,String remark) {
        ApplyPartner applyVestResp = new ApplyPartner();
        applyVestResp.setMaster_shop_id(master_shop_id);
        applyVestResp.setShop_id(shop_id);
        applyVestResp.setApply_message(remark);
        // clientConfig is serialized to a JSON string with Gson and stored in client_config, and
        // remark is sent as apply_message.
        applyVestResp.setClient_config(new Gson().toJson(clientConfig));
        executeRequest(context, SHOP_APPLY_PARTNER_RELATIVE_URL, applyVestResp, new GsonHttpResponseHandler(requestCode, tag, String.class, false));
    }
    public static void getAddressAll(int requestCode, String tag, Context context) {
        BaseEntities baseEntities = new BaseEntities();
        // Parses the reply with the Type from AddressInfoToken. The overload below lets the caller
        // supply the handler instead.
        executeRequest(context, SHOP_APPLY_ALL_ADDRESS_RELATIVE_URL, baseEntities, new GsonHttpResponseHandler(requestCode, tag, new AddressInfoToken().getType(), false));
    }

    /**
     * Sends the same empty-body request as the overload above, but parsing and routing are left to
     * the given handler.
     */
    public static void getAddressAll(Context context, GsonHttpResponseHandler handler) {
        BaseEntities baseEntities = new BaseEntities();
        executeRequest(context, SHOP_APPLY_ALL_ADDRESS_RELATIVE_URL, baseEntities, handler);
    }

    public static void getOrderCommissionUserInfo(Context context, int requestCode, String tag){
        BaseEntities baseEntities = new BaseEntities();
        // The commission user info is parsed as a MultiActionItem.
        executeRequest(context, SHOP_ORDER_COMMISSION_USERINFO, baseEntities,
                new GsonHttpResponseHandler(requestCode, tag, MultiActionItem.class,false));
    }

    public static void smallDetail(int requestCode, String tag, Context context,String other_shop_id) {
        Shop shop=new Shop();
        // Identifies the shop by other_shop_id and parses the reply as a Shop.
        shop.setOther_shop_id(other_shop_id);
        executeRequest(context, SHOP_SMALL_DETAIL_RELATIVE_URL, shop,
                new GsonHttpResponseHandler(requestCode, tag, Shop.class,false,false));
    }

    /**
     * 公开方法
     * @param requestCode
     * @param tag
     * @param context
     * @param shop
     */
    public static void detailForFriend(int requestCode, String tag, Context context,@NonNull Shop shop){
        // Calls an executeRequest overload that also takes ReuqestMethod.POST and a trailing
        // false. The shop is marked NonNull and is sent unchanged.
        executeRequest(context, SHOP_DETAIL_RELATIVE_URL, shop,
                new GsonHttpResponseHandler(requestCode, tag, Shop.class,false,false), ReuqestMethod.POST,false);
    }
}
