/*
 * Looks up shared reference data: bank lists, courier lists, logistics detail, multi-image sets,
 * decoration templates and category trees. Each method is a static call that fills a small request
 * bean, builds a GsonHttpResponseHandler for the expected reply, and posts to a fixed relative URL
 * through the inherited executeRequest. List-shaped replies get their type from a token class's
 * getType(), while single-object replies pass a Class. The three template methods share one URL
 * and one reply class and differ only in the mito_type they send. No state is kept between calls.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.hs.yjseller.entities.BankInfo;
import com.hs.yjseller.entities.CategoryInfoNew;
import com.hs.yjseller.entities.ExpressInfo;
import com.hs.yjseller.entities.LogisticsExpress;
import com.hs.yjseller.entities.LogisticsInfo;
import com.hs.yjseller.entities.Model.CategoryInfo;
import com.hs.yjseller.entities.ShopDecorationTemplate;
import com.hs.yjseller.entities.ShopDecorationTemplateResponseObj;
import com.hs.yjseller.entities.SlideShow;
import com.hs.yjseller.utils.Util;

/**
 * 描述：公共信息查询<br/>
 */
public class InfoRestUsage extends BaseV2RestUsage {
    
    private static final String BANK_LIST_RELATIVE_URL = "/info/bankList";
    private static final String EXPRESS_LIST_RELATIVE_URL = "/express/expresslist";
    private static final String EXPRESS_INDEX_RELATIVE_URL = "/express/index";
    private static final String EXPRESS_MULTIIMAGES_RELATIVE_URL = "/info/multiimages";
    private static final String CATEGORY_LISTS_RELATIVE_URL = "/info/getAllCategory";
    //店铺装修
    private static final String DECORATE_LISTS_RELATIVE_URL = "/decorate/decorateLists";
    private static final String CATEGORY_LISTS_RELATIVE_NEW_URL = "/operation/category";
	/**
     * 获取银行列表信息
     * @param requestId 请求id
     * @param responseTag 响应id
     * @param context 上下文
     */
    public static void bankList(int requestId, String responseTag,
                                                Context context) {
        // An empty BankInfo is sent as the body. The reply type comes from BankInfoResponseToken,
        // a generic type rather than a plain class.
        BankInfo sellerInfo = new BankInfo();
        GsonHttpResponseHandler responseHandler = new GsonHttpResponseHandler(requestId,
                responseTag, new BankInfoResponseToken().getType(),false);
        executeRequest(context, BANK_LIST_RELATIVE_URL, sellerInfo, responseHandler);
    }
    
    /**
     * 获取物流列表信息
     * @param requestId
     * @param responseTag
     * @param context
     */
    public static void expressList(int requestId, String responseTag,
                                                Context context) {
        ExpressInfo expressInfo = new ExpressInfo();
        // This is the only method here that uses the three-argument Type constructor and then
        // calls setShowLoading(false) on the handler.
        GsonHttpResponseHandler responseHandler = new GsonHttpResponseHandler(requestId,
                responseTag, new ExpressInfoListToken().getType());
        responseHandler.setShowLoading(false);
        executeRequest(context, EXPRESS_LIST_RELATIVE_URL, expressInfo, responseHandler);
    }
    /**
     * 获取物流详情
     * @param requestId
     * @param responseTag
     * @param context
     * @param postid 物流编号
     * @param express 物流公司标识
     * @param orderNo 订单编号
     */
    public static void expressIndex(int requestId, String responseTag,
                                                Context context,String postid,String express,String orderNo) {
        LogisticsInfo expressInfo = new LogisticsInfo();
        expressInfo.setPostid(postid);
        expressInfo.setExpress(express);
        // order_no is set only when Util.isEmpty reports orderNo as non-empty; otherwise the
        // bean's field is left untouched. postid and express are always set.
        if(!Util.isEmpty(orderNo))
        	expressInfo.setOrder_no(orderNo);
        GsonHttpResponseHandler responseHandler = new GsonHttpResponseHandler(requestId,
                responseTag,LogisticsExpress.class,false);
        executeRequest(context, EXPRESS_INDEX_RELATIVE_URL, expressInfo, responseHandler);
    }
    /**
     * 首页多图地址
     * @param requestId
     * @param responseTag
     * @param context
     */
    public static void multiimages(int requestId, String responseTag,
                                                Context context) {
        SlideShow ss = new SlideShow();
        // The code is a fixed literal, so every call sends the same request body.
        ss.setCode("tuijian");
        GsonHttpResponseHandler responseHandler = new GsonHttpResponseHandler(requestId,
                responseTag,SlideShow.class,false);
        executeRequest(context, EXPRESS_MULTIIMAGES_RELATIVE_URL, ss, responseHandler);
    }
    
    public static void decorateLists(int requestId, String responseTag,
                                                Context context) {
        ShopDecorationTemplate template = new ShopDecorationTemplate();
        //Mito_type 传7
        template.setMito_type("7");
        // Uses the five-argument constructor with two false flags, as the other two template calls
        // do.
        GsonHttpResponseHandler responseHandler = new GsonHttpResponseHandler(requestId,
                responseTag,ShopDecorationTemplateResponseObj.class, false,false);
        executeRequest(context, DECORATE_LISTS_RELATIVE_URL, template, responseHandler);
    }

    public static void frontCoverMito(int requestId, String responseTag,
                                                Context context) {
        ShopDecorationTemplate template = new ShopDecorationTemplate();
        //目前 type 传6，获取封面
        template.setMito_type("6");
        GsonHttpResponseHandler responseHandler = new GsonHttpResponseHandler(requestId,
                responseTag,ShopDecorationTemplateResponseObj.class, false,false);
        executeRequest(context, DECORATE_LISTS_RELATIVE_URL, template, responseHandler);
    }
    
    public static void slideShowMito(int requestId, String responseTag,
                                                Context context) {
        ShopDecorationTemplate template = new ShopDecorationTemplate();
        //目前 Mito_type 传5，获取滚动栏的信息
        template.setMito_type("5");
        GsonHttpResponseHandler responseHandler = new GsonHttpResponseHandler(requestId,
                responseTag,ShopDecorationTemplateResponseObj.class, false,false);
        executeRequest(context, DECORATE_LISTS_RELATIVE_URL, template, responseHandler);
    }

    /**
     * 获取所有商品分类
     * @param requestId 请求id
     * @param responseTag 响应id
     * @param context 上下文
     * @param globalBuy 是否全球购
     * @param pn    种类标识
     */
    public static void getAllCategoryList(int requestId,
                                                          String responseTag, Context context, boolean globalBuy,String pn) {
        CategoryInfo categoryInfo = new CategoryInfo();
        // globalBuy and pn are set with no emptiness check, unlike the optional fields in
        // getCategoryList.
        categoryInfo.setGlobalBuy(globalBuy);
        categoryInfo.setPn(pn);
        GsonHttpResponseHandler responseHandler = new GsonHttpResponseHandler(requestId,
                responseTag, new CategoryArrayListToken().getType(),false);
        executeRequest(context, CATEGORY_LISTS_RELATIVE_URL, categoryInfo, responseHandler);
    }
    
    /**
     * 获取新的多级分类
     * @param requestId 请求id
     * @param responseTag 响应id
     * @param context 上下文
     * @param pId 分类id
     * @param timestamp 时间戳
     */
    public static void getCategoryList(int requestId,
                                                          String responseTag, Context context, String pId,String timestamp) {
    	CategoryInfoNew info = new CategoryInfoNew();
    	// Each filter is set only when Util.isEmpty reports it non-empty. Passing "" for both pId
    	// and timestamp sends a CategoryInfoNew with neither field set.
    	if(!Util.isEmpty(pId))
    		info.setCategoryId(pId);
    	if(!Util.isEmpty(timestamp))
    		info.setTimeStamp(timestamp);
        // The reply type comes from MaterialInfoArrayListToken, a different token class from the
        // CategoryArrayListToken used by getAllCategoryList.
        GsonHttpResponseHandler responseHandler = new GsonHttpResponseHandler(requestId,
                responseTag, new MaterialInfoArrayListToken().getType(),false);
        executeRequest(context, CATEGORY_LISTS_RELATIVE_NEW_URL, info, responseHandler);
    }
}
