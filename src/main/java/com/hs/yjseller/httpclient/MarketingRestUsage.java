/*
 * Groups the marketing and home-page requests; each static helper sends an entity to a fixed
 * relative path through the inherited executeRequest and parses the reply with a
 * GsonHttpResponseHandler built from the caller's message code and tag. Helpers with no inputs
 * send an empty BaseEntities. Several helpers post to the same path, the page-info path above all,
 * and differ only in the channel they set and the response class or type they request. Where a
 * token object is used, its getType() is passed instead of a Class literal. The helpers keep no
 * state between calls, and requestGroupStatus reads the current user's wid from GlobalHolder.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.hs.yjseller.entities.BaseEntities;
import com.hs.yjseller.entities.GBGoodsListPageResp;
import com.hs.yjseller.entities.GBGoodsListResp;
import com.hs.yjseller.entities.HomeBottomNav;
import com.hs.yjseller.entities.Model.GetAdInfo;
import com.hs.yjseller.entities.Model.GetStartAd;
import com.hs.yjseller.entities.Model.marketing.AccountList;
import com.hs.yjseller.entities.Model.marketing.GoodsRemind;
import com.hs.yjseller.entities.Model.marketing.MarketingPageInfo;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.entities.resp.AccountListResp;
import com.hs.yjseller.entities.resp.AidShopAuthDetailResp;
import com.hs.yjseller.entities.resp.BuyerGetPageInfoResp;
import com.hs.yjseller.entities.resp.GetBuyerHomeResp;
import com.hs.yjseller.entities.resp.HomeDefaultSearchKeyWordResp;
import com.hs.yjseller.entities.resp.MarketingGetPageInfoResp;
import com.hs.yjseller.entities.resp.RecommendBubbleResp;
import com.hs.yjseller.entities.resp.SupplierInfoResp;
import com.hs.yjseller.entities.resp.SupplierStatusResp;
import com.hs.yjseller.holders.GlobalHolder;
import com.wellatra.library.net.bean.model.Dialog.CommandDialogBean;
import com.wellatra.library.net.bean.model.MultiActionItem;

public class MarketingRestUsage extends BaseV2RestUsage {
	private static final String URL_MDAPP_HOME_DEFAULT_SEARCH_KEYWORD = "/mengdianApp/getHomeDefaultSearchKeyWorld";// 获取app首页动态搜索关键字
	private static final String URL_MDAPP_GET_HOMEINFO = "/mengdianApp/v3/getHomeInfo";// 获取app首页信息
	private static final String URL_MDAPP_BOTTOM_NAV= "/mengdianApp/gwh/getBottomNav";// 获取app导航条
	private static final String URL_MDAPP_GET_STARTED = "/mengdianApp/v1/getStartAd";// 获取app启动页广告
	/**
	 * Shared by requestGroupbanner, requestSellerShop, requestWalletBanner, getPageInfo,
	 * getBuyerInfo and getBuyerPageInfo, which differ in the channel or page info they send and in
	 * the response class each one parses.
	 */
	private static final String URL_MDAPP_PAGEINFO="/mengdianApp/getPageInfo";
	private static final String URL_MDAPP_HOME_POP_LOGIN="/mengdianApp/getAppHomePop";// 获取app首页公告
    /**
     * Read by getHomeBottomNav, while getBottomNav uses URL_MDAPP_BOTTOM_NAV, so the two helpers
     * hit different paths and parse different types.
     */
    private static final String URL_MDAPP_GUIDE_LIST="/mengdianApp/getMdTabbar";// 获取app导航button
	/**
	 * Used by getAdInfo, getBrandAdInfo and getMdRecomAdInfo, which differ in who builds the
	 * GetAdInfo entity and in the token type used to parse the reply.
	 */
	private static final String URL_MDAPP_GET_AD_INFO = "/mengdianApp/v1/getAdInfo";
	private static final String URL_MDAPP_HOME_RIGHT_BOTTOM_FLOAT = "/mengdianApp/getAppRightBottomFloat";//下滑动态样式路由数据
	private static final String URL_MDAPP_HOME_LEFT_BOTTOM_FLOAT = "/mengdianApp/getAppLeftBottomFloat";

	private static final String URL_MDAPP_ACCOUNT_LIST = "/mengdianApp/gwh/accountList";

	private static final String URL_MDAPP_STATUS = "/mengdianApp/gwh/status";

	private static final String URL_MDAPP_SUPPLIER_CONFIRM_URL = "/mengdianApp/v1/getSupplierShopConfirmData";

	private static final String URL_MDAPP_SUPPLIER_INFO = "/mengdianApp/gwh/supplierInfo";

	private static final String URL_MDAPP_GROUP = "/mengdianApp/getPintuanProductList";
	private static final String URL_MDAPP_USER_GOODS_REMIND = "/mengdianApp/v1/userGoodsRemind";

	private static final String URL_MDAPP_RED_PACKAGE_STATUS = "/mengdianApp/v2/getRedPackageStatus";//新手红包数据

	private static final String URL_MDAPP_HOME_POP = "/mengdianApp/v4/getHomePopup";//首页动态弹窗

	private static final String NOTICE_RELATIVE_URL = "/mengdianApp/declaration";

	private static final String URL_MDAPP_RECOMMEND_BUBBLE = "/mengdianApp/getHomeRecommendBubble";//首页推荐气泡数据路由

	/**
	 * 公告
	 * @param MessageWhat
	 * @param customerTag
	 * @param context
	 * @param channel
	 */

	public static void requestNoticeData(int MessageWhat, String customerTag, Context context, String channel){
		// The caller's channel is the only field set, and the reply is parsed as a single
		// MultiActionItem.
		MarketingPageInfo marketingPageInfo = new MarketingPageInfo();
		marketingPageInfo.setChannel(channel);// "sy_announcement"
		executeRequest(context,NOTICE_RELATIVE_URL,marketingPageInfo,new GsonHttpResponseHandler(MessageWhat , customerTag ,MultiActionItem.class,false));
	}

	/**
	 * 拼团bnner
	 * @param MessageWhat
	 * @param customerTag
	 * @param context
	 * @param channel
	 */

	public static void requestGroupbanner(int MessageWhat, String customerTag, Context context, String channel){
		MarketingPageInfo marketingPageInfo = new MarketingPageInfo();
		marketingPageInfo.setChannel(channel);// pintuan_head
		// Same path and entity type as requestSellerShop and requestWalletBanner; only the channel
		// value and the expected GBGoodsListPageResp type differ.
		executeRequest(context,URL_MDAPP_PAGEINFO,marketingPageInfo,new GsonHttpResponseHandler(MessageWhat , customerTag ,GBGoodsListPageResp.class,false));
	}

	/**
	 * 拼团商品列表
	 * @param MessageWhat
	 * @param customerTag
	 * @param context
	 * @param channel see GoodsRequestChannel
	 */
	public static void requestGroupGoodsList(int MessageWhat, String customerTag, Context context, String channel,int limit,int offset){
		MarketingPageInfo marketingPageInfo = new MarketingPageInfo();
		marketingPageInfo.setChannel(channel);// pintuan_head
		// limit becomes pageSize and offset becomes page, both unchanged. For example, limit 20
		// and offset 2 send pageSize 20 and page 2, so the caller must pass the page value itself.
		marketingPageInfo.setPageSize(limit);
		marketingPageInfo.setPage(offset);
		executeRequest(context,URL_MDAPP_GROUP,marketingPageInfo,new GsonHttpResponseHandler(MessageWhat , customerTag ,GBGoodsListResp.class,false));
	}
	/**
	 * 商品想要
	 * @param MessageWhat
	 * @param customerTag
	 * @param context
	 * @param aid_goodsId aid_goodsId
	 * @param sellType
	 */
	public static void requestGroupStatus(int MessageWhat, String customerTag, Context context, String aid_goodsId,String sellType,int status,String topic,String activityId){
		GoodsRemind goodsRemind = new GoodsRemind();
		// The wid comes from the current user in GlobalHolder; if getUser() returns null, this
		// line throws NullPointerException and no request is sent.
		goodsRemind.setWid(GlobalHolder.getHolder().getUser().wid);
		goodsRemind.setAid_goodsId(aid_goodsId);
		goodsRemind.setSellType(sellType);
		goodsRemind.setStatus(status);// 0取消想要，1想要
        goodsRemind.setTopic(topic);
        goodsRemind.setActivityId(activityId);
		// The reply is parsed into GoodsRemind, the same class used as the request entity.
		executeRequest(context,URL_MDAPP_USER_GOODS_REMIND,goodsRemind,new GsonHttpResponseHandler(MessageWhat , customerTag ,GoodsRemind.class,false));
	}

	/**
	 * 获取卖家秀活动banner
	 */
	public static void requestSellerShop(int MessageWhat, String customerTag, Context context,String channel){
		MarketingPageInfo marketingPageInfo = new MarketingPageInfo();
		marketingPageInfo.setChannel(channel);// sellershow_head
		// requestSellerShop and requestWalletBanner are identical apart from the channel the
		// caller passes, and both expect MaterialInfo.
		executeRequest(context,URL_MDAPP_PAGEINFO,marketingPageInfo,new GsonHttpResponseHandler(MessageWhat , customerTag ,MaterialInfo.class,false));
	}

	/**
	 * 获取我的钱包顶部banner
	 * @param MessageWhat
	 * @param customerTag
	 * @param context
	 */

	public static void requestWalletBanner(int MessageWhat, String customerTag, Context context,String channel){
		MarketingPageInfo marketingPageInfo = new MarketingPageInfo();
		marketingPageInfo.setChannel(channel);// my_payment_head
		executeRequest(context,URL_MDAPP_PAGEINFO,marketingPageInfo,new GsonHttpResponseHandler(MessageWhat , customerTag ,MaterialInfo.class,false));
	}

	public static void requestHomeDefaultSearchKeyWord(int MessageWhat, String customerTag, Context context) {
		BaseEntities baseEntities = new BaseEntities();
		// The entity is empty, so the request carries only what a bare BaseEntities holds.
		executeRequest(context,URL_MDAPP_HOME_DEFAULT_SEARCH_KEYWORD,baseEntities,new GsonHttpResponseHandler(MessageWhat , customerTag ,HomeDefaultSearchKeyWordResp.class,false));
	}

	

	/**
	 * |
	 * 获取app首页信息
	 * |
	 * @param MessageWhat
	 * @param customerTag
	 * @param context
	 */

	public static void getHomeInfo(int MessageWhat, String customerTag, Context context){
		BaseEntities baseEntities = new BaseEntities();
		// Passes what the token's getType() returns instead of a Class literal, as the other
		// token-based helpers below also do.
		executeRequest(context,URL_MDAPP_GET_HOMEINFO,baseEntities,new GsonHttpResponseHandler(MessageWhat , customerTag ,new HomeInfoRespToken().getType(),false));
	}

	/**
	 * |
	 * 获取app导航条信息
	 * |
	 * @param MessageWhat
	 * @param customerTag
	 * @param context
	 */

	public static void getHomeBottomNav(int MessageWhat ,String customerTag ,Context context){

		BaseEntities baseEntities = new BaseEntities();
		// Posts to the guide-list path, not URL_MDAPP_BOTTOM_NAV, and parses a single
		// HomeBottomNav.
		executeRequest(context,URL_MDAPP_GUIDE_LIST,baseEntities,new GsonHttpResponseHandler(MessageWhat , customerTag ,HomeBottomNav.class,false));
	}

	/**
	 * |
	 * 获取app启动页广告
	 * |
	 * @param MessageWhat
	 * @param customerTag
	 * @param context
	 */

	public static void getStarted(int MessageWhat, String customerTag, Context context, GetStartAd getStartAd){
		// The caller builds and fills the GetStartAd entity, and it is sent as given.
		executeRequest(context,URL_MDAPP_GET_STARTED, getStartAd, new GsonHttpResponseHandler(MessageWhat , customerTag ,new LaunchAdvertisementToken().getType(),false));
	}

	public static void getAdInfo(int MessageWhat, String customerTag, Context context, GetAdInfo getAdInfo){
		// getAdInfo and getBrandAdInfo send the caller's GetAdInfo to the same path and differ
		// only in the token type used to read the reply.
		executeRequest(context,URL_MDAPP_GET_AD_INFO, getAdInfo, new GsonHttpResponseHandler(MessageWhat , customerTag ,new MarketingAdvertisementArrayListToken().getType(),false));
	}

	//获取品牌馆广告
	public static void getBrandAdInfo(int MessageWhat, String customerTag, Context context, GetAdInfo getAdInfo){
		executeRequest(context,URL_MDAPP_GET_AD_INFO, getAdInfo, new GsonHttpResponseHandler(MessageWhat , customerTag ,new CategoryBrandArrayListToken().getType(),false));
	}

	//获取推荐广告图集
	public static void getMdRecomAdInfo(int MessageWhat, String customerTag, Context context) {
		GetAdInfo getAdInfo = new GetAdInfo();
		// Builds its own GetAdInfo with a fixed code, so callers cannot choose the code sent.
		getAdInfo.setCode("mddptuijian");
		executeRequest(context, URL_MDAPP_GET_AD_INFO, getAdInfo, new GsonHttpResponseHandler(MessageWhat, customerTag, new MarketingAdvertisementSecondArrayToken().getType(), false));
	}
	
	
	//获取认证代理详情
	public static void getSupplierConfirm(int MessageWhat , String customerTag , Context context,String aid){
		Shop shop = new Shop();
		shop.setAid(aid);
		// The aid is wrapped in a Shop entity with no other field set; getBottomNav, getStatus and
		// supplierInfo send the same shape to their own paths.
		executeRequest(context,URL_MDAPP_SUPPLIER_CONFIRM_URL, shop, new GsonHttpResponseHandler(MessageWhat , customerTag ,AidShopAuthDetailResp.class,false));
	}

	//获取新手红包数据
	public static void getRedPackageStatus(int MessageWhat , String customerTag , Context context){
		// Takes no inputs: an empty BaseEntities goes to the red-package path, and the reply is
		// read through a token type.
		executeRequest(context,URL_MDAPP_RED_PACKAGE_STATUS, new BaseEntities(), new GsonHttpResponseHandler(MessageWhat , customerTag ,new RedPackageStatusRespToken().getType(),false));
	}

	//获取首页动态弹窗
	public static void getHomePop(int MessageWhat , String customerTag , Context context){
		executeRequest(context,URL_MDAPP_HOME_POP, new BaseEntities(), new GsonHttpResponseHandler(MessageWhat , customerTag ,new HomePopRespToken().getType(),false));
	}

	public static void getHomePopLOGIN(int MessageWhat , String customerTag , Context context){
		// Differs from getHomePop in its path and in reading the reply through
		// CommandDialogBeanToken rather than HomePopRespToken.
		executeRequest(context,URL_MDAPP_HOME_POP_LOGIN, new BaseEntities(), new GsonHttpResponseHandler(MessageWhat , customerTag ,new CommandDialogBeanToken().getType(),false));

	}

	//获取navbutton信息
	public static void getBottomNav(int MessageWhat, String customerTag, Context context, String aid){
		Shop shop = new Shop();
		shop.setAid(aid);
		// Sends the Shop-wrapped aid and reads the reply through a token type, unlike
		// getHomeBottomNav, which sends an empty entity and reads a single HomeBottomNav.
		executeRequest(context,URL_MDAPP_BOTTOM_NAV, shop, new GsonHttpResponseHandler(MessageWhat , customerTag ,new ChildrenAdvertisementArrayListToken().getType(),false));
	}
	
	//获取代理认证状态
	public static void getStatus(int MessageWhat , String customerTag , Context context,String aid){
		Shop shop = new Shop();
		shop.setAid(aid);
		executeRequest(context,URL_MDAPP_STATUS, shop, new GsonHttpResponseHandler(MessageWhat , customerTag ,SupplierStatusResp.class,false));
	}
	
	//获取代理详情
	public static void supplierInfo(int MessageWhat , String customerTag , Context context,String aid){
		Shop shop = new Shop();
		shop.setAid(aid);
		executeRequest(context,URL_MDAPP_SUPPLIER_INFO, shop, new GsonHttpResponseHandler(MessageWhat , customerTag ,SupplierInfoResp.class,false));
	}
	
	//首页代理认证状态下的各个栏目
	public static void accountList(int MessageWhat , String customerTag , Context context,AccountList accountList){
		// The caller builds the AccountList entity, and it is sent unchanged.
		executeRequest(context,URL_MDAPP_ACCOUNT_LIST, accountList, new GsonHttpResponseHandler(MessageWhat , customerTag ,AccountListResp.class,false));
	}

	
	//获取页面广告信息
	public static void getPageInfo(int MessageWhat , String customerTag , Context context,MarketingPageInfo pageInfo){
		executeRequest(context,URL_MDAPP_PAGEINFO, pageInfo, new GsonHttpResponseHandler(MessageWhat , customerTag ,MarketingGetPageInfoResp.class,false));
	}
	
	//获取买手广告信息 
	public static void getBuyerInfo(int MessageWhat ,String customerTag , Context context,MarketingPageInfo pageInfo){
		// getBuyerInfo and getBuyerPageInfo post the caller's page info to the same path and
		// differ only in the response class, GetBuyerHomeResp versus BuyerGetPageInfoResp.
		executeRequest(context,URL_MDAPP_PAGEINFO, pageInfo, new GsonHttpResponseHandler(MessageWhat , customerTag ,GetBuyerHomeResp.class,false));
	}
	
	//获取买手广告信息 
	public static void getBuyerPageInfo(int MessageWhat ,String customerTag , Context context,MarketingPageInfo pageInfo){
		executeRequest(context,URL_MDAPP_PAGEINFO, pageInfo, new GsonHttpResponseHandler(MessageWhat , customerTag ,BuyerGetPageInfoResp.class,false));
	}

	/**
	 * 获取首页推荐气泡数据
	 * @param MessageWhat
	 * @param customerTag
	 * @param context
	 */
	public static void getHomeRecommendBubble(int MessageWhat ,String customerTag , Context context){
		// Sends a new MarketingPageInfo with no channel or paging set, unlike the page-info
		// helpers above.
		executeRequest(context,URL_MDAPP_RECOMMEND_BUBBLE, new MarketingPageInfo(), new GsonHttpResponseHandler(MessageWhat , customerTag ,RecommendBubbleResp.class,false));
	}

	/**
	 * 获取首页右下角动态浮层样式广告数据
	 * @param MessageWhat
	 * @param customerTag
	 * @param context
	 */
	public static void requestHomeRightBottomFloat(int MessageWhat, String customerTag, Context context) {
		BaseEntities baseEntities = new BaseEntities();
		// The right-float reply is read as a CommandDialogBean, while the left-float helper below
		// reads MaterialInfo from a separate path.
		executeRequest(context,URL_MDAPP_HOME_RIGHT_BOTTOM_FLOAT,baseEntities,new GsonHttpResponseHandler(MessageWhat , customerTag ,CommandDialogBean.class,false));
	}

	/*
	获取首页左下角浮层广告图数据
	 */
	public static void requestHomeLeftBottomFloat(int MessageWhat, String customerTag, Context context) {
		BaseEntities baseEntities = new BaseEntities();
		executeRequest(context,URL_MDAPP_HOME_LEFT_BOTTOM_FLOAT,baseEntities,new GsonHttpResponseHandler(MessageWhat , customerTag ,MaterialInfo.class,false));
	}
}
