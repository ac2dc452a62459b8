/*
 * Builds analytics events for the app and sends them through the inherited IStatisticsBase
 * helpers. Most public methods collect event fields into a string map, often Base64- or
 * URL-encoding entity data on the way. They then call the four-argument pageStatistic, which adds
 * the page name, element id and event type and passes the map to getMdAppUrl and then to async.
 * The page_* and goods_handle_* wrappers go straight to the base class's *_base methods with the
 * stored context and a fixed code. pushChannelInfo instead posts a SpreadAction object through
 * async_post. One shared instance is reached through getInstance.
 */
package com.hs.yjseller.istatistics;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import com.google.gson.Gson;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.CartShopGoods;
import com.hs.yjseller.entities.CartShopOrder;
import com.hs.yjseller.entities.Category;
import com.hs.yjseller.entities.GoodsListIStatistics;
import com.hs.yjseller.entities.Model.AppInfo;
import com.hs.yjseller.entities.Model.SpreadAction;
import com.hs.yjseller.entities.Model.marketing.MarketingAdvertisement;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.utils.ChannelUtil;
import com.hs.yjseller.utils.NetworkUtil;
import com.hs.yjseller.utils.Util;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IStatistics extends IStatisticsBase{
	/**
	 * Lazily created shared instance; it keeps whichever Context was passed on the first
	 * getInstance call.
	 */
	private static IStatistics instance;
	/**
	 * Context given to the base-class helpers by every wrapper except pushChannelInfo and the
	 * methods that take their own context parameter.
	 */
	private Context context;

	public final static String EVENTTYPE_VIEW = "view";// 页面浏览(Page view)
	public final static String EVENTTYPE_TAP = "tap";// 点击(Tap)

	public final static String PAGESHOW_CAT_1 = "cat_1";// 购物车_first
	public final static String PAGESHOW_CAT_2 = "cat_2";// 购物车_second
	public final static String PAGESHOW_PREVIEW = "preview";// 预览
	public final static String PAGESHOW_DETAIL = "detail";// 详情
	public final static String PAGESHOW_RECOMMEND = "recommend";// 推荐
	public final static String PAGESHOW_PRODUCTION_SEARCH = "productsearch";// 商品搜索页
	public static final String PAGESHOW_STORE_SEARCH = "storesearch";//产铺搜索页
	public final static String PAGESHOW_WPSHOP = "wpshop";// 自己网铺
	public final static String PAGESHOW_VDSHOP = "vdshop";// 自己网铺
	public final static String PAGESHOW_WANGPU = "wangpu";// 其它网铺
	public static final String GOODS_HANDLE_LINK = "apppaste";
	public static final String GOODS_HANDLE_QQ = "appqq";
	public static final String GOODS_HANDLE_QZONE = "appqzone";
	public static final String GOODS_HANDLE_QRCODE = "appewm";
	public static final String GOODS_HANDLE_RENREN = "apprrurl";
	public static final String GOODS_HANDLE_SINA_WEIBO = "appsnwb";
	public static final String GOODS_HANDLE_SMS = "appsim";
	public static final String GOODS_HANDLE_TENCENT_WEIBO = "apptcwb";

	public static final String GOODS_HANDLE_WX = "appwxfri";
	public static final String GOODS_HANDLE_WX_PYQ = "appwxcyc";

	/**
	 * Private, so instances only come from getInstance.
	 */
	private IStatistics(Context context) {
		this.context = context;
	}

	/**
	 * Creates the instance only when none exists, so a context passed on any later call is ignored
	 * and the first caller's context stays in use.
	 */
	public static IStatistics getInstance(Context context) {
		if (instance == null) {
			instance = new IStatistics(context);
		}
		return instance;
	}

	/**
	 * The shop-list wrappers differ only in the last integer: 0 here and 1 in page_shop_hots.
	 */
	public void page_shop_newest(int pageno, int pagesize) {
		page_shop_base(context, pageno, pagesize, 0);
	}

	public void page_shop_hots(int pageno, int pagesize) {
		page_shop_base(context, pageno, pagesize, 1);
	}

	public void  page_recommend(int pageno, int pagesize) {
		page_recommend_base(context, pageno, pagesize);
	}

	/**
	 * The five goods-search wrappers pass order codes 0 to 4 (normal, newest, sales, commission,
	 * collection) with the keyword and paging unchanged.
	 */
	public void page_search_goods_order_normal(String keyword, int pageno, int pageSize) {
		page_search_goods_order_base(context, keyword, pageno, pageSize, 0);
	}

	public void page_search_goods_order_newest(String keyword, int pageno, int pageSize) {
		page_search_goods_order_base(context, keyword, pageno, pageSize, 1);
	}

	public void page_search_goods_order_sales(String keyword, int pageno, int pageSize) {
		page_search_goods_order_base(context, keyword, pageno, pageSize, 2);
	}

	public void page_search_goods_order_commission(String keyword, int pageno, int pageSize) {
		page_search_goods_order_base(context, keyword, pageno, pageSize, 3);
	}

	public void page_search_goods_order_collection(String keyword, int pageno, int pageSize) {
		page_search_goods_order_base(context, keyword, pageno, pageSize, 4);
	}

	/**
	 * Shop-search wrappers pass 0 for newest and 1 for hots.
	 */
	public void page_search_shop_order_newest(String keyword, int pageno, int pageSize) {
		page_search_shop_order_base(context, keyword, pageno, pageSize, 0);
	}

	public void page_search_shop_order_hots(String keyword, int pageno, int pageSize) {
		page_search_shop_order_base(context, keyword, pageno, pageSize, 1);
	}

	public void  page_category(String first_cid, String second_cid, String centerTitle){
		page_category_base(context, first_cid, second_cid, centerTitle);
	}

	public void  page_subcategory(String first_cid, String second_cid, String centerTitle, int category) {
		page_sub_category_base(context, first_cid, second_cid, centerTitle, category);
	}

	public void page_goods_detail(String aid, String gid) {
		page_goods_detail_base(context, aid, gid);
	}

	/**
	 * This overload passes null in the fourth argument slot and headimg as the last.
	 */
	public void page_goods_preview_self(String openid, String nickname, String headimg) {
		page_goods_preview_base(context, openid, null, "self", nickname, headimg);
	}

	@Deprecated
	public void page_goods_preview_self(String openid, String nickname, String headimg, String title) {
		page_goods_preview_base(context, openid, headimg, "self", nickname, title);
	}

	public void page_goods_preview_wangpu(String openid, String nickname, String headimg, String title) {
		page_goods_preview_base(context, openid, headimg, PAGESHOW_WANGPU, nickname, title);
	}

	/**
	 * The business and manager wrappers share one code mapping: 1 newest, 2 sales, 3 commission, 4
	 * collection. They are declared in a different order from their codes, so match each method by
	 * its code, not its position.
	 */
	public void page_shop_business_newest(String openid, int pageno, int pagesize) {
		page_shop_business_base(context, openid, 1, pageno, pagesize);
	}

	public void page_shop_business_sales(String openid, int pageno, int pagesize) {
		page_shop_business_base(context, openid, 2, pageno, pagesize);
	}

	public void page_shop_business_collection(String openid, int pageno, int pagesize) {
		page_shop_business_base(context, openid, 4, pageno, pagesize);
	}

	public void page_shop_business_commission(String openid, int pageno, int pagesize) {
		page_shop_business_base(context, openid, 3, pageno, pagesize);
	}

	public void page_shop_manager_newest(String openid, int pageno, int pagesize) {
		page_shop_manager_base(context, openid, 1, pageno, pagesize);
	}

	public void page_shop_manager_sales(String openid, int pageno, int pagesize) {
		page_shop_manager_base(context, openid, 2, pageno, pagesize);
	}

	public void page_shop_manager_collection(String openid, int pageno, int pagesize) {
		page_shop_manager_base(context, openid, 4, pageno, pagesize);
	}

	public void page_shop_manager_commission(String openid, int pageno, int pagesize) {
		page_shop_manager_base(context, openid, 3, pageno, pagesize);
	}

	/**
	 * Every goods_handle wrapper sends the action name ("share", "shangjia" or "selfshare") as the
	 * second argument to goods_handle_base.
	 */
	public void goods_handle_share(String wid, String gid, String gKey, String aid, String wp_goods_id) {
		goods_handle_base(context, "share", wid, gid, gKey, aid, wp_goods_id);
	}

	public void goods_handle_putaway(String wid, String gid, String gKey, String aid) {
		goods_handle_base(context, "shangjia", null, wid, gid, gKey, aid);
	}

	/**
	 * Fills the second and third id slots with "normal" and an empty string, and the fourth with
	 * another empty string, passing wp_goods_id last.
	 */
	public void goodsSelfShare(String wid,String wp_goods_id){
		goods_handle_base(context,"selfshare",wid,"normal","","",wp_goods_id);
	}

	public void shopShare(String wid){
		shopShareBase(context,wid,"shopshare");
	}

	/**
	 * Returns the part after the first underscore, for example "12_345" gives "345" and "1_2_3"
	 * gives "2". A value with no underscore, or one Util.isEmpty treats as empty, is returned
	 * unchanged.
	 */
	private String getGoodsId(String wp_goods_id){
		if(!Util.isEmpty(wp_goods_id) && wp_goods_id.contains("_")){
			String[] ids = wp_goods_id.split("_");
			if(ids != null && ids.length >= 2){
				return ids[1];
			}
		}
		return wp_goods_id;
	}
	/**
	 * Central sender that every map-based method here ends in. A null map is replaced by a new
	 * one, and a caller's map is changed in place.
	 */
	public void pageStatistic(String pagename,String elementID,String eventType,Map<String,String> eventMap){
		if(eventMap == null){
			eventMap = new HashMap<String,String>();
		}
		// With no page name the event is filed under "wake", which is how wakeStatistic's events,
		// sent with a null page name, are labelled.
		if(Util.isEmpty(pagename)){
			eventMap.put("wmpagename","wake");
		}else {
			eventMap.put("wmpagename",pagename);
		}
		// These three keys are written last, so they overwrite any same-named entries the caller
		// put in the map.
		eventMap.put("wmelementid",elementID);
		eventMap.put("wmeventtype",eventType);
		async(getMdAppUrl(context,eventMap));
	}

	/**
	 * Null becomes an empty string before encoding, so the "param" key is always present. The text
	 * is Base64-encoded from its default-charset bytes without line breaks, so it travels as one
	 * token.
	 */
	public void wakeStatistic(String param){
		if(param == null){
			param ="";
		}
		Map<String,String> map = new HashMap<String,String>();
		map.put("param",new String(Base64.encode(param.getBytes(), Base64.NO_WRAP)));
		pageStatistic(null, null, null, map);
	}

	/**
	 * exp is read without a null check, so callers must pass a value. It is sent under the current
	 * page name from VkerApplication with element "api" and a null event type.
	 */
	public void expStatistic(String exp){
		Map<String,String> map = new HashMap<String,String>();
		map.put("exp",new String(Base64.encode(exp.getBytes(), Base64.NO_WRAP)));
		pageStatistic(VkerApplication.getInstance().getPageName(), "api", null, map);
	}

	public void pageStatistic(String pagename,String elementID,String eventType){
		pageStatistic(pagename,elementID,eventType,null);
	}

	/** A goods page event with the shop (or aid), whether it is a wp goods, the goods and its activity and topic. */
	public void pageStatistic(String pagename, String elementID, String eventType, String shopId, String isWp, String goodsId, String activityId, String topic) {
		// All five keys are put even when their values are null.
		Map<String, String> map = new HashMap<String, String>();
		map.put("shopId", shopId);
		map.put("isWp", isWp);
		map.put("goodsId", goodsId);
		map.put("activityId", activityId);
		map.put("topic", topic);
		pageStatistic(pagename, elementID, eventType, map);
	}

	/**
	 * eventMap is written to before pageStatistic's null check runs, so it must not be null here.
	 */
	public void shareStatistic(String channel,Map<String,String> eventMap){
		eventMap.put("channel",channel);
		pageStatistic(VkerApplication.getInstance().getPageName(),"share","tap",eventMap);
	}

	/**
	 * Reads the shop id from the application's current shop, which must already be set.
	 */
	public void pageStatisticWithShopId(String pagename,String elementID,String eventType){
		Map<String,String> eventMap = new HashMap<String, String>();
		eventMap.put("shopid",VkerApplication.getInstance().getShop().getShop_id());
		pageStatistic(pagename,elementID,eventType,eventMap);
	}

	public void pageStatisticWithWeb(String pagename,String elementID,String eventType,String url){
		Map<String,String> eventMap = new HashMap<String, String>();
		// The url is URL-encoded so it can sit inside the event request as a single value.
		eventMap.put("url",urlEncode(url));
		pageStatistic(pagename,elementID,eventType,eventMap);
	}

	/**
	 * Gson serializes the whole segue object. A null segue gives an empty string, so callers still
	 * send a "segue" key.
	 */
	private String getSegueJsonStr(GlobalPageSegue segue){
		if(segue!= null){
			Gson gson = new Gson();
			return gson.toJson(segue);
		}
		return "";
	}

	/**
	 * pid and recomListId are added only when non-empty. A negative index means "no position" and
	 * is left out.
	 */
	public void pageStatisticForSegue(String pagename, String elementID, String eventType, String pid, int index, GlobalPageSegue segue, String recomListId) {
		Map<String,String> eventMap = new HashMap<String, String>();
		if (!Util.isEmpty(pid)) {
			eventMap.put("pid", pid);
		}
		if(!Util.isEmpty(recomListId)){
			eventMap.put("recomListId", recomListId);
		}
		if (index >= 0) {
			eventMap.put("index", String.valueOf(index));
		}
		// JSON is Base64-encoded from its default-charset bytes without line breaks, which keeps
		// quotes and braces out of the request.
		eventMap.put("segue", new String(Base64.encode(getSegueJsonStr(segue).getBytes(),Base64.NO_WRAP)));
		pageStatistic(pagename, elementID, eventType, eventMap);
	}

	/**
	 * Same segue encoding as the overload above, added to the caller's map, or to a new one if the
	 * map is null.
	 */
	public void pageStatisticForSegue(String pagename, String elementID, String eventType, Map<String,String> map, GlobalPageSegue segue) {
		if(map == null){
			map = new HashMap<String,String>();
		}
		map.put("segue", new String(Base64.encode(getSegueJsonStr(segue).getBytes(),Base64.NO_WRAP)));

		pageStatistic(pagename, elementID, eventType, map);
	}

	/**
	 * adver and its value must be non-null; "id" and "materialID" both carry adver.getId().
	 */
	public void pageStatisticWithMarketing(String pagename,String elementID,String eventType,int index,MarketingAdvertisement adver){
		Map<String, String> eventMap = new HashMap<String, String>();
		eventMap.put("id", String.valueOf(adver.getId()));
		eventMap.put("title", urlEncode(adver.getName()));
		eventMap.put("index", String.valueOf(index));
		eventMap.put("linktype",String.valueOf(adver.getLink_type()));
		eventMap.put("materialID",String.valueOf(adver.getId()));
		eventMap.put("url",urlEncode(adver.getValue().getUrl()));
		// Link type 1 expects pro_id in the form aid_gid: "7_88" sends aid "7" and gid "88". Type
		// 2 takes aid from the value's id, and other types send only the common fields.
		if(adver.getLink_type() == 1){
			String[] pro_ids = adver.getValue().getPro_id().split("_");
			eventMap.put("aid", pro_ids[0]);
			eventMap.put("gid", pro_ids[1]);
		}else if(adver.getLink_type() == 2){
			eventMap.put("aid", String.valueOf(adver.getValue().getId()));
		}

		pageStatistic(pagename, elementID, eventType, eventMap);
	}


	/**
	 * Title and picture URL are URL-encoded; the other material fields are converted with
	 * String.valueOf.
	 */
	public void pageStatisticWithMarketing(String pagename,String elementID,String eventType,int index,MaterialInfo info){
		Map<String, String> eventMap = new HashMap<String, String>();
		eventMap.put("title", urlEncode(info.getTitle()));
		eventMap.put("subTitle",String.valueOf(info.getSubtitle()));
		if (index >= 0) {
			eventMap.put("index", String.valueOf(index));
		}
		eventMap.put("materialType",String.valueOf(info.getMaterialType()));
		eventMap.put("subMaterialType",String.valueOf(info.getSubMaterialType()));
		eventMap.put("showStyle",String.valueOf(info.getShowStyle()));
		eventMap.put("pictureUrl",urlEncode(info.getPictureUrl()));
		eventMap.put("descript",String.valueOf(info.getDescript()));
		// The url key is added only when every link from info's segue down to the web url is
		// present and the url is non-empty.
		if((info.getSegue() != null) && (info.getSegue().getSegue() != null) && (info.getSegue().getSegue().getWeb() != null) && !Util.isEmpty(info.getSegue().getSegue().getWeb().getUrl())){
			eventMap.put("url",urlEncode(info.getSegue().getSegue().getWeb().getUrl()));
		}
		pageStatistic(pagename, elementID, eventType, eventMap);
	}

	/**
	 * orderNo is always sent. shopID and aId are sent only when non-empty, and are spelled
	 * differently from the shopid/aid keys used elsewhere.
	 */
	public void pageStatisticPaySuccess(String order,String shopid,String aid){
		Map<String, String> eventMap = new HashMap<String, String>();
		eventMap.put("orderNo", order);
		if(!Util.isEmpty(shopid)){
			eventMap.put("shopID",shopid);
		}
		if(!Util.isEmpty(aid)){
			eventMap.put("aId",aid);
		}
		pageStatistic("paysuccess", "pv", EVENTTYPE_VIEW, eventMap);
	}

	/**
	 * Nothing is sent for a null or empty list. Each order becomes one map, and the whole list
	 * becomes one JSON array sent as "orderinfo" on the order-confirm page view.
	 */
	public void pageStatisticConfirmOrder(List<CartShopOrder> orders){

		if(orders == null||orders.size() == 0){
			return;
		}

		try {
			List<Map<String,Object>> list = new ArrayList<Map<String, Object>>();
			for(CartShopOrder order : orders){
				Map<String,Object> keyMap = new HashMap<String, Object>();
				// Missing shop or account ids are sent as "0", so every order entry has both keys.
				keyMap.put("shopid",Util.isEmpty(order.getShop_id()) ? "0" : order.getShop_id());
				keyMap.put("aid",Util.isEmpty(order.getAid()) ? "0" : order.getAid());
				if(!Util.isEmpty(order.getTopic())){
					keyMap.put("topic",order.getTopic());
				}
				// An order with no details still gets an empty goods array rather than no key.
				List<Map<String,Object>> goods = new ArrayList<Map<String, Object>>();
				if(order.getDetails() != null && order.getDetails().size() != 0){
					int size = order.getDetails().size();
					for(int i=0;i<size;i++){
						CartShopGoods cartShopGoods = order.getDetails().get(i);
						Map<String,Object> goodsMap = new HashMap<String, Object>();
						// getGoodsId strips any prefix up to the first underscore, so a goods id
						// "9_77" is sent as gid "77".
						goodsMap.put("gid",getGoodsId(cartShopGoods.getGoods_id()));
						goodsMap.put("goodsnum ",cartShopGoods.getSku_quantity());
						goodsMap.put("sellType",cartShopGoods.getSellType());
						goods.add(goodsMap);
					}

				}
				keyMap.put("goods",goods);
				list.add(keyMap);
			}
			// Gson turns the nested maps and lists into a JSON array. It is URL-encoded because it
			// goes into the request as one value.
			Gson gson = new Gson();
			String ordersJson = gson.toJson(list);
			if(ordersJson != null){
				Map<String, String> eventMap = new HashMap<String, String>();
				eventMap.put("orderinfo",urlEncode(ordersJson));
				pageStatistic("orderconfirm", "pv", EVENTTYPE_VIEW, eventMap);
			}
		}catch (Exception e){
			e.printStackTrace();
		}

	}


	/**
	 * A null baseSegueParams sends nothing. Every other field is added only when present.
	 */
	public void pageStatisticWithSegue(String pagename,String elementID,String eventType,BaseSegueParams baseSegueParams){
		if(baseSegueParams != null){
			Map<String,String> map = new HashMap<String, String>();
			if(!Util.isEmpty(baseSegueParams.getAid())){
				map.put("aid",baseSegueParams.getAid());
			}
			if(!Util.isEmpty(baseSegueParams.getShop_id())){
				map.put("shop_id",baseSegueParams.getShop_id());
			}
			if(baseSegueParams.getGoods() != null){
				// gid is first taken from the part after the underscore in wp_goods_id. A
				// non-empty goods_id put next overwrites it, so goods_id wins when both exist.
				if(!Util.isEmpty(baseSegueParams.getGoods().getWp_goods_id()) && baseSegueParams.getGoods().getWp_goods_id().contains("_")){
					map.put("gid",baseSegueParams.getGoods().getWp_goods_id().split("_")[1]);
				}if(!Util.isEmpty(baseSegueParams.getGoods().getGoods_id())){
					map.put("gid",baseSegueParams.getGoods().getGoods_id());
				}
				if(!Util.isEmpty(baseSegueParams.getGoods().getTopic())){
					map.put("topic",baseSegueParams.getGoods().getTopic());
				}if(!Util.isEmpty(baseSegueParams.getGoods().getGoodsType())){
					map.put("goodsType",baseSegueParams.getGoods().getGoodsType());
				}
				if(baseSegueParams.getGoods().getIndex() != null){
					map.put("index",baseSegueParams.getGoods().getIndex());
				}
				// sellType is always sent once goods exists, converted with String.valueOf.
				map.put("sellType",String.valueOf(baseSegueParams.getGoods().getSellType()));
			}
			// The plan id goes out under three keys (planId, plan_id and pid), so the same value
			// is visible under each name.
			if(!Util.isEmpty(baseSegueParams.getPid())){
				map.put("planId",baseSegueParams.getPid());
				map.put("plan_id",baseSegueParams.getPid());
				map.put("pid",baseSegueParams.getPid());
			}
			if(!Util.isEmpty(baseSegueParams.getSpid())){
				map.put("spid",baseSegueParams.getSpid());
			}
			if(baseSegueParams.getMc() != null){
				if(!Util.isEmpty(baseSegueParams.getMc().getPn())){
					map.put("pn",baseSegueParams.getMc().getPn());
				}
			}
			if(baseSegueParams.getOrder() != null){
				if(!Util.isEmpty(baseSegueParams.getOrder().getOrder_no())){
					map.put("order_no",baseSegueParams.getOrder().getOrder_no());
				}
			}
			// linkInfo is serialized with Gson and Base64-encoded like the segue elsewhere in this
			// class.
			if(baseSegueParams.getLinkInfo() != null){
				Gson gson = new Gson();
				map.put("linkInfo", new String(Base64.encode(gson.toJson(baseSegueParams.getLinkInfo()).getBytes(),Base64.NO_WRAP)));
			}

			pageStatistic(pagename,elementID,eventType,map);
		}
	}

	/**
	 * baseSegueParams is dereferenced directly and must be non-null. The planId argument goes
	 * under recomListId, while the params' own pid fills planId, plan_id and pid.
	 */
	public void  pageStatisticWithRecommand(String pageName,String elementID,String eventType,BaseSegueParams baseSegueParams,String planId){
		Map<String,String> map = new HashMap<String, String>();
		if(!Util.isEmpty(baseSegueParams.getAid())){
			map.put("aid",baseSegueParams.getAid());
		}
		if(!Util.isEmpty(baseSegueParams.getShop_id())){
			map.put("shop_id",baseSegueParams.getShop_id());
		}
		if(!Util.isEmpty(baseSegueParams.getSpid())){
			map.put("spid",baseSegueParams.getSpid());
		}
		if(baseSegueParams.getGoods() != null){
			if(!Util.isEmpty(baseSegueParams.getGoods().getWp_goods_id()) && baseSegueParams.getGoods().getWp_goods_id().contains("_")){
				map.put("gid",baseSegueParams.getGoods().getWp_goods_id().split("_")[1]);
			}if(!Util.isEmpty(baseSegueParams.getGoods().getGoods_id())){
				map.put("gid",baseSegueParams.getGoods().getGoods_id());
			}
			if(!Util.isEmpty(baseSegueParams.getGoods().getTopic())){
				map.put("topic",baseSegueParams.getGoods().getTopic());
			}
			// Unlike pageStatisticWithSegue, index here is checked with Util.isEmpty rather than
			// only against null.
			if(!Util.isEmpty(baseSegueParams.getGoods().getIndex())){
				map.put("index",baseSegueParams.getGoods().getIndex());
			}
			map.put("sellType",String.valueOf(baseSegueParams.getGoods().getSellType()));
		}
		if(!Util.isEmpty(baseSegueParams.getPid())){
			map.put("planId",baseSegueParams.getPid());
			map.put("plan_id",baseSegueParams.getPid());
			map.put("pid",baseSegueParams.getPid());
		}
		if(!Util.isEmpty(planId)){
			map.put("recomListId",planId);
		}
		// The category's first name is sent as the title only when both the category and its name
		// are non-null.
		if(baseSegueParams.getCat() != null && baseSegueParams.getCat().getFirstName() != null){
			map.put("title",baseSegueParams.getCat().getFirstName());
		}
		pageStatistic(pageName,elementID, eventType, map);
	}

	/**
	 * Empty arguments become empty strings so all three keys always appear. The page size is fixed
	 * at "10".
	 */
	public void pageStatisticWithShopList(String keyword,String sortid,String pageno){
		Map<String,String> map = new HashMap<String, String>();
		map.put("keyword",Util.isEmpty(keyword)? "" : keyword);
		map.put("sortid",Util.isEmpty(sortid)? "" : sortid);
		map.put("pageno",Util.isEmpty(pageno)? "" : pageno);
		map.put("pagesize","10");
		pageStatistic("storelist", "pv", EVENTTYPE_VIEW, map);
	}

	/**
	 * Tap on a sort tab of the store list; sortid defaults to an empty string.
	 */
	public void pageStatisticWithShopGuideTab(String sortid){
		Map<String,String> map = new HashMap<String, String>();
		map.put("sortid",Util.isEmpty(sortid)? "" : sortid);
		pageStatistic("storelist", "sort", EVENTTYPE_TAP, map);
	}

	/**
	 * Tap on a store in the list; aid and sortid default to empty strings.
	 */
	public void pageStatisticWithShopListTap(String aid,String sortid){
		Map<String,String> map = new HashMap<String, String>();
		map.put("aid",Util.isEmpty(aid)? "" : aid);
		map.put("sortid",Util.isEmpty(sortid)? "" : sortid);
		pageStatistic("storelist", "store", EVENTTYPE_TAP, map);
	}

	/**
	 * Page view of a coupon list. aid and shop_id are added only when non-empty.
	 */
	public void pageStatisticWhitShopIndexCouponList(String pagename,String aid,String shop_id) {
		Map<String, String> map = new HashMap<String, String>();
		if (!Util.isEmpty(aid)) {
			map.put("aid", aid);
		}
		if (!Util.isEmpty(shop_id)) {
			map.put("shop_id", shop_id);
		}

		pageStatistic(pagename, "pv", EVENTTYPE_VIEW, map);
	}

	/**
	 * Same fields as the coupon-list view plus couponid, sent as a tap on element "coupon".
	 */
	public void pageStatisticWhitShopIndexCouponReceive(String pagename,String aid,String shop_id,String coupon) {
		Map<String, String> map = new HashMap<String, String>();
		if (!Util.isEmpty(aid)) {
			map.put("aid", aid);
		}
		if (!Util.isEmpty(shop_id)) {
			map.put("shop_id", shop_id);
		}
		if (!Util.isEmpty(coupon)) {
			map.put("couponid", coupon);
		}
		pageStatistic(pagename, "coupon", EVENTTYPE_TAP, map);
	}


	/**
	 * Returns a new mutable map that callers extend. It stays empty when segueParams is null, and
	 * shop id goes under "shopid" here rather than "shop_id".
	 */
	public Map<String,String> putSegueToMap(BaseSegueParams segueParams){
		Map<String,String> map = new HashMap<String, String>();
		if(segueParams != null){
			if(!Util.isEmpty(segueParams.getAid())){
				map.put("aid",segueParams.getAid());
			}
			if(!Util.isEmpty(segueParams.getShop_id())){
				map.put("shopid",segueParams.getShop_id());
			}
			if(segueParams.getGoods() != null){
				// As in pageStatisticWithSegue, a non-empty goods_id overwrites the gid taken from
				// wp_goods_id.
				if(!Util.isEmpty(segueParams.getGoods().getWp_goods_id()) && segueParams.getGoods().getWp_goods_id().contains("_")){
					map.put("gid",segueParams.getGoods().getWp_goods_id().split("_")[1]);
				}
				if(!Util.isEmpty(segueParams.getGoods().getGoods_id())){
					map.put("gid",segueParams.getGoods().getGoods_id());
				}
				if(!Util.isEmpty(segueParams.getGoods().getTopic())){
					map.put("topic",segueParams.getGoods().getTopic());
				}

				map.put("sellType",String.valueOf(segueParams.getGoods().getSellType()));
			}
		}
		return map;
	}

	/**
	 * Adds url (empty when missing) to the segue fields and sends a tap on element "Patch" for the
	 * current page.
	 */
	public void pageStatisticWithHomeFloat(String url, BaseSegueParams baseSegueParams){
		Map<String,String> map = putSegueToMap(baseSegueParams);
		map.put("url",Util.isEmpty(url) ? "" : url);
		pageStatistic(VkerApplication.getInstance().getPageName(), "Patch", EVENTTYPE_TAP, map);

	}

	/**
	 * couponid is always present, as an empty string when missing.
	 */
	public void pageStatisticWithRecieveShopCoupon(String couponid, BaseSegueParams baseSegueParams){
		Map<String,String> map = putSegueToMap(baseSegueParams);
		map.put("couponid",Util.isEmpty(couponid) ? "" : couponid);
		pageStatistic(VkerApplication.getInstance().getPageName(), "coupon", EVENTTYPE_TAP, map);
	}

	/**
	 * aid and gid are added only when non-empty, and a negative index is left out.
	 */
	public void pageStatisticWithSupplier(String pagename, String elementID, String eventType, String aid,String gid,int index) {
		Map<String,String> eventMap = new HashMap<String, String>();
		if (!Util.isEmpty(aid)) {
			eventMap.put("aid", aid);
		}
		if (!Util.isEmpty(gid)) {
			eventMap.put("gid", gid);
		}
		if (index >= 0) {
			eventMap.put("index", String.valueOf(index));
		}

		pageStatistic(pagename, elementID, eventType, eventMap);
	}

	/**
	 * category must be non-null; its name goes under "title" and its id under "categoryid".
	 */
	public void pageStatisticWithCategory(String pagename, String elementID, String eventType, Category category) {
		Map<String,String> map = new HashMap<String, String>();
		if(!Util.isEmpty(category.getCat_name())){
			map.put("title",category.getCat_name());
		}
		if(!Util.isEmpty(category.getCat_id())){
			map.put("categoryid",category.getCat_id());
		}

		pageStatistic(pagename, elementID, eventType, map);

	}

	/**
	 * Joins the ids with commas: ["3","7"] builds "3,7," and the substring drops the trailing
	 * comma to send "3,7". A null or empty list sends no categoryid key.
	 */
	public void pageStatisticWithCategory(String pagename, String elementID, String eventType, List<String> categoryList) {
		Map<String,String> map = new HashMap<String, String>();

		if(categoryList != null  && categoryList.size() >0 ){
			String cateStr = "";
			for(String str : categoryList){
				cateStr += (str +",");
			}
			map.put("categoryid",cateStr.substring(0,cateStr.length()-1));
		}
		pageStatistic(pagename, elementID, eventType, map);
	}

	public void pageStatisticWithInDianBanner(String pagename,String elementID,String eventType,String title,int index){
		Map<String,String> map = new HashMap<String, String>();
		if(!Util.isEmpty(title)){
			map.put("title",title);
		}
		if(!Util.isEmpty(Integer.valueOf(index))){
			map.put("index",String.valueOf(index));
		}
		pageStatistic(pagename, elementID, eventType, map);
	}

	/**
	 * Delegates with a null state, so no state key is sent.
	 */
	public void pageStatisticWithInDianProduct(String pagename,String elementID,String eventType,String aid,String gid,String shop_id){
		pageStatisticWithInDianProductDetail(pagename,elementID,eventType,aid,gid,shop_id,null);

	}

	public void pageStatisticWithInDianProductDetail(String pagename,String elementID,String eventType,String aid,String gid,String shop_id,String state){
		Map<String,String> map = new HashMap<String, String>();
		if(!Util.isEmpty(aid)){
			map.put("aid",aid);
		}
		if(!Util.isEmpty(gid)){
			map.put("gid",gid);
		}
		if(!Util.isEmpty(shop_id)){
			map.put("shopid",shop_id);
		}
		if(!Util.isEmpty(state)){
			map.put("state",state);
		}
		pageStatistic(pagename, elementID, eventType, map);
	}

	/**
	 * GoodsListIStatistics turns the fields into the string map. gid passes through getGoodsId and
	 * page size is fixed at "10".
	 */
	public void pageStatisticWithGoodsList(String pagename, String elementID, String eventType,String categoryId,String keyword,String sortid,String title,String aid, String gid,String recomListId, String index,String pageno){
		GoodsListIStatistics params = new GoodsListIStatistics();
		params.setCategory_id(categoryId);
		params.setKeyword(keyword);
		params.setSortid(sortid);
		params.setTitle(title);
		params.setAid(aid);
		params.setPageno((pageno));
		params.setGid(getGoodsId(gid));
		params.setIndex(index);
		params.setRecomListId(recomListId);
		params.setPagesize(String.valueOf(10));

		pageStatistic(pagename,elementID,eventType,params.getStringMap());
	}

	/**
	 * Sort-tab tap on the "goodlist" page; sortid defaults to an empty string.
	 */
	public void pageStatisticWithGoodsListGuideTab(String sortid){
		Map<String,String> map = new HashMap<String, String>();
		map.put("sortid",Util.isEmpty(sortid)? "" : sortid);
		pageStatistic("goodlist", "sort", EVENTTYPE_TAP, map);
	}

	/**
	 * keyword is added only when non-null, so an empty keyword is still sent.
	 */
	public void pageStatisticWithSearch(String keyword,String elementID){

		Map<String, String> eventMap = new HashMap<String, String>();
		if(keyword != null){
			eventMap.put("keyword",keyword);
		}
		pageStatistic(VkerApplication.getInstance().getPageName(), elementID, EVENTTYPE_TAP, eventMap);
	}

	/**
	 * Maps a tab id to an element id, so "12" becomes "price". An id not listed leaves the element
	 * id empty but still sends the tap, while a null id sends nothing.
	 */
	public void searchTabItemChangStatistic(String titleId){
		String elementId = "";
		if(titleId != null){
			if(titleId.equals("19")){
				elementId = "moods";
			}else if(titleId.equals("2")){
				elementId = "sales";
			}else if(titleId.equals("12")){
				elementId = "price";
			}else if(titleId.equals("1")){
				elementId = "grouponly";
			}else if(titleId.equals("21")){
				elementId = "latestgood";
			}

			pageStatistic(VkerApplication.getInstance().getPageName(), elementId, EVENTTYPE_TAP);
		}
	}

	/**
	 * The title is Base64-encoded without line breaks; a null title sends no title key.
	 */
	public void pageStatisticSearchFilterOkTap(String title){
		Map<String, String> eventMap = new HashMap<String, String>();
		if(title != null){
			eventMap.put("title",new String(Base64.encode(title.getBytes(), Base64.NO_WRAP)));
		}
		pageStatistic(VkerApplication.getInstance().getPageName(), "determine", EVENTTYPE_TAP, eventMap);
	}

	/**
	 * Same payload as the filter-confirm tap, sent on element "reset".
	 */
	public void pageStatisticSearchFilterResetTap(String title){
		Map<String, String> eventMap = new HashMap<String, String>();
		if(title !=null){
			eventMap.put("title",new String(Base64.encode(title.getBytes(), Base64.NO_WRAP)));
		}
		pageStatistic(VkerApplication.getInstance().getPageName(), "reset", EVENTTYPE_TAP, eventMap);

	}

	/**
	 * The event key is the element id itself. A null segue is replaced by a new GlobalPageSegue,
	 * so the JSON of a default object is sent instead of nothing.
	 */
	public void pageStatisticWithGlobalPageSegue(String pagename,String elementID,String eventType,GlobalPageSegue segue){
		GlobalPageSegue temp_segue = null;
		if(segue != null){
			temp_segue = segue;
		}else {
			temp_segue = new GlobalPageSegue();
		}

		Map<String, String> eventMap = new HashMap<String, String>();
		eventMap.put(elementID,new String(Base64.encode(new Gson().toJson(temp_segue).getBytes(), Base64.NO_WRAP)));

		pageStatistic(pagename, elementID, eventType, eventMap);

	}


	/**
	 * aid, gid and shop_id are added only when non-empty.
	 */
	public void pageStatisticWithShelvesAndShare(String pagename,String elementID,String eventType, String aid, String gid, String shop_id){
		Map<String,String> map = new HashMap<String, String>();
		if(!Util.isEmpty(aid)){
			map.put("aid",aid);
		}
		if(!Util.isEmpty(gid)){
			map.put("gid",gid);
		}
		if(!Util.isEmpty(shop_id)){
			map.put("shop_id",shop_id);
		}
		pageStatistic(pagename, elementID, eventType, map);
	}

	/**
	 * Wraps the single action in a one-element list and uses the list overload.
	 */
	public void pushChannelInfo(final Context context,final String tele,final String vid,final String action){
		ArrayList<String> actionList = new ArrayList<String>();
		actionList.add(action);
		pushChannelInfo(context,tele,vid,actionList);
	}


	/**
	 * Uses the context argument rather than the stored one. Null vid and tele become empty
	 * strings, and the IMEI is stored in the idfa field. The whole SpreadAction goes to async_post
	 * rather than through pageStatistic.
	 */
	public void pushChannelInfo(final Context context,final String tele,final String vid,final ArrayList<String> action){

		String channel = ChannelUtil.getChannel(context);
		AppInfo appInfo = new AppInfo();
		// Both version fields are filled from the same version name.
		appInfo.setBuildVersion(Util.getVersionName(context));
		appInfo.setAppVersion(Util.getVersionName(context));
		appInfo.setDeviceInfo(Build.MODEL);
		appInfo.setDeviceType("Android");
		appInfo.setDeviceVersion(Build.VERSION.RELEASE);

		SpreadAction action1 = new SpreadAction();
		action1.setVid(vid == null ? "" : vid);
		action1.setAction(action);
		action1.setSpreadChannel(channel);
		action1.setTele(tele == null ? "" : tele);
		action1.setIp(NetworkUtil.getIp(context));
		action1.setAppinfo(appInfo);
		action1.setMac(Util.getPhoneMacAddr(context));
		action1.setIdfa(Util.getIMEI(context));
		async_post(context,action1);
	}

	/**
	 * topic is always put, even if null; state only when non-empty.
	 */
	public void pageStatisticGBGDetail(String pagename, String elementID, String eventType,String topic,String state) {
		Map<String,String> map = new HashMap<String, String>();
		map.put("topic",topic);
		if (!Util.isEmpty(state)) {
			map.put("state", state);
		}
		pageStatistic(pagename, elementID, eventType, map);
	}

	/**
	 * gid is always sent, as an empty string when missing, while aid and shopid are optional.
	 */
	public void pageStatisticSaveGoods(String aid,String shopId,String gid){
		Map<String,String> map = new HashMap<String, String>();
		map.put("gid", Util.isEmpty(gid) ? "" :gid);
		if(!Util.isEmpty(aid)){
			map.put("aid",aid);
		}
		if (!Util.isEmpty(shopId)){
			map.put("shopid", shopId);
		}
		pageStatistic(VkerApplication.getInstance().getPageName(), "gooddetail", EVENTTYPE_TAP, map);
	}

 	/**
 	 * url and title default to empty strings so both keys always appear on the tap.
 	 */
 	public void pageStatisticStart(String url,String title,String elementId){
 		Map<String, String> map = new HashMap<String, String>();
		map.put("url",Util.isEmpty(url) ? "" : url);
		map.put("title",Util.isEmpty(title) ? "" : title);
		pageStatistic(VkerApplication.getInstance().getPageName(), elementId, EVENTTYPE_TAP, map);
	}

	public void pageStatisticCoupon(String elementId, String couponId){
		Map<String, String> map = new HashMap<String, String>();
		map.put("couponId",Util.isEmpty(couponId) ? "" : couponId);
		pageStatistic(VkerApplication.getInstance().getPageName(), elementId, EVENTTYPE_TAP, map);
	}

	/**
	 * The page name is fixed as "discount" and the pagename argument is used as the element id.
	 * index is put even when null.
	 */
	public void pageStatisticPromotionTabChange(String pagename,String activityTitle,String classifyTitle,String index){
		Map<String, String> map = new HashMap<String, String>();
		map.put("index",index);
		if(!Util.isEmpty(activityTitle)){
			map.put("activityTitle",activityTitle);
		}
		if(!Util.isEmpty(classifyTitle)){
			map.put("classifyTitle",classifyTitle);
		}
		pageStatistic("discount", pagename, EVENTTYPE_TAP, map);
	}

	/**
	 * Same "discount" page and element swap as the tab-change event. Each field is added only when
	 * non-empty.
	 */
	public void pageStatisticPromotionProduct(String pagename, String activityTitle,String classifyTitle,String aid,String gid){
		Map<String, String> map = new HashMap<String, String>();
		if(!Util.isEmpty(activityTitle)){
			map.put("activityTitle",activityTitle);
		}
		if(!Util.isEmpty(classifyTitle)){
			map.put("classifyTitle",classifyTitle);
		}
		if(!Util.isEmpty(aid)){
			map.put("aid",aid);
		}
		if(!Util.isEmpty(gid)){
			map.put("gid",gid);
		}
		pageStatistic("discount", pagename, EVENTTYPE_TAP, map);

	}

	/**
	 * Every field is put as given, nulls included; only recTitle is URL-encoded.
	 */
	public void goodsRecommend(Context context, String pagename, String elementID, String pageType, String eventType, String shopId, String skuId, String isWp,
							   String goodsId, String activityId, String topic, String goodsType, String position, String type, String recGoodsId, String recTitle, String recPrice) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("pagetype", pageType);
		map.put("shopId", shopId);
		map.put("skuId", skuId);
		map.put("isWp", isWp);
		map.put("goodsId", goodsId);
		map.put("activityId", activityId);
		map.put("topic", topic);
		map.put("goodsType", goodsType);
		map.put("position", position);
		map.put("type", type);
		map.put("recGoodsId", recGoodsId);
		map.put("recTitle", urlEncode(recTitle));
		map.put("recPrice", recPrice);
		pageStatistic(pagename, elementID, eventType, map);
	}

	/**
	 * Tap on the "discover" page. The title is URL-encoded and the link type is turned into a
	 * string.
	 */
	public void discover_banner_statics(Context context, String elementID, String materialId, String title, int linkType, String productId, String shopId) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("materialID", materialId);
		map.put("title", urlEncode(title));
		map.put("linktype", String.valueOf(linkType));
		map.put("productId", productId);
		map.put("shopId", shopId);
		pageStatistic("discover", elementID, EVENTTYPE_TAP, map);
	}
}
