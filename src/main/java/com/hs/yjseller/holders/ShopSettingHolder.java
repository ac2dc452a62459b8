/*
 * Keeps one shared copy of the shop's settings, filled from a server response and read back
 * through getters. setResponseAndParse copies each known key of the response's data object into a
 * string field; a key the response lacks keeps whatever an earlier call or setter left there.
 * getEditObject and getNewShopEditObject copy ten of those fields into a ShopEditObject for
 * editing. The paired label, value and position helpers translate between picker positions and the
 * stored receipt-day and order-close values. Because the edit object is cached, call
 * getNewShopEditObject after a new parse when the copy must show the newer data.
 */
package com.hs.yjseller.holders;

import android.content.Context;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.entities.ShopEditObject;
import com.hs.yjseller.utils.Util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopSettingHolder {

	/**
	 * The single shared instance, created lazily by getHolder; every caller of getHolder reads and
	 * changes the same fields.
	 */
	private static ShopSettingHolder holder = null;
	/**
	 * The last JSON object given to setResponseAndParse or setResponse, kept as it is; the field
	 * getters do not read from it.
	 */
	private JSONObject response;

	private String logo;
	private String shop_id;
	private String confirm_receipt_day;
	private String shop_desc;
	private String wid;
	private String template_id;
	private String shop_auth_time;
	private String shop_auth;
	private String rights_days;
	private String file_space;
	private String wechat_id;
	private String order_closed_time;
	private String title;
	private String update_time;
	private String create_time;
	private String bulletin;
	private String open_guarantee;
	private String shop_sn;
	private String shop_status;
	/**
	 * Created lazily by getShop, so getShop never returns null; after setShop(null) the next
	 * getShop makes a new empty Shop.
	 */
	private Shop shop = null;
	/**
	 * Cached edit copy: built on the first getEditObject call and replaced by each
	 * getNewShopEditObject call.
	 */
	private ShopEditObject shopEditObject;
	private String location;
	private String night_anti_interference;
	//公告
	private String announcement;
	//公告状态(1打开，0关闭)。
	private String announcement_status;
	//二维码url
	private String dimensions_code_url;
	//店铺的三级域名
	private String domain;
	//是否有个性三级域名
	private String personalized_domain;
	//是否有使用默认的联系电话(1是默认电话，0用户自己设置的电话)
	private String is_default_phone;
	//店铺的联系电话
	private String contact_phone;
	
	/**
	 * Flag fields hold these strings: "1" for on and "0" for off, compared by string equality.
	 */
	public static final String GUARANTEE_OPEN = "1";
	public static final String GUARANTEE_CLOSE = "0";
	//店铺是否有打开防骚扰开关
	public static final String NIGHT_OPEN = "1";
	public static final String NIGHT_CLOSE = "0";
	//公告状态
	public static final String announcement_status_open = "1";
	public static final String announcement_status_close = "0";
	//是否有使用默认的联系电话
	public static final String is_default_phone_status_yes = "1";
	public static final String is_default_phone_status_no = "0";
	
	//店主所属店铺id
	private String master_shop_id;
	
	private String imageString;//图片字符串
	 
	/**
	 * Creates the instance on the first call, without locking; each later call returns that same
	 * object.
	 */
	public static ShopSettingHolder getHolder() {
		if (holder == null) {
			holder = new ShopSettingHolder();
		}
		return holder;
	}

	private ShopSettingHolder() {
	}
	
	/**
	 * Makes sure an edit object exists by creating an empty one when none is cached; unlike
	 * getEditObject, it copies no settings into it.
	 */
	private void releaseShopEditObject(){
		if(null == shopEditObject){
			shopEditObject = new ShopEditObject();
		}
	}

	public void setResponseAndParse(JSONObject response) {
		// Stored before parsing, so getResponse returns this object even when parsing fails
		// partway.
		this.response = response;
		try {
			// 筛选所需字段并记录
			JSONObject dataResponse = response.getJSONObject("data");
			// Each key is tested with has, so a missing key keeps its old value instead of being
			// cleared; if a JSONException is thrown midway, the fields set before it keep their
			// new values.
			if (dataResponse.has("logo")) {
				setLogo(dataResponse.getString("logo"));
			}
			if (dataResponse.has("shop_id")) {
				setShop_id(dataResponse.getString("shop_id"));
			}
			if (dataResponse.has("confirm_receipt_day")) {
				setConfirm_receipt_day(dataResponse
						.getString("confirm_receipt_day"));
			}
			if (dataResponse.has("wid")) {
				setWid(dataResponse.getString("wid"));
			}
			if (dataResponse.has("shop_auth")) {
				setShop_auth(dataResponse.getString("shop_auth"));
			}
			if (dataResponse.has("rights_days")) {
				setRights_days(dataResponse.getString("rights_days"));
			}
			if (dataResponse.has("template_id")) {
				setTemplate_id(dataResponse.getString("template_id"));
			}
			if (dataResponse.has("file_space")) {
				setFile_space(dataResponse.getString("file_space"));
			}
			if (dataResponse.has("shop_auth_time")) {
				setShop_auth_time(dataResponse.getString("shop_auth_time"));
			}
			if (dataResponse.has("shop_desc")) {
				setShop_desc(dataResponse.getString("shop_desc"));
			}
			if (dataResponse.has("wechat_id")) {
				setWechat_id(dataResponse.getString("wechat_id"));
			}
			if (dataResponse.has("order_closed_time")) {
				setOrder_closed_time(dataResponse.getString("order_closed_time"));
			}
			if (dataResponse.has("title")) {
				setTitle(dataResponse.getString("title"));
			}
			if (dataResponse.has("update_time")) {
				setUpdate_time(dataResponse.getString("update_time"));
			}
			if (dataResponse.has("dimensions_code_url")) {
				setDimensions_code_url(dataResponse.getString("dimensions_code_url"));
			}
			if (dataResponse.has("create_time")) {
				setCreate_time(dataResponse.getString("create_time"));
			}
			if (dataResponse.has("bulletin")) {
				setBulletin(dataResponse.getString("bulletin"));
			}
			if (dataResponse.has("open_guarantee")) {
				setOpen_guarantee(dataResponse.getString("open_guarantee"));
			}
			if (dataResponse.has("shop_sn")) {
				setShop_sn(dataResponse.getString("shop_sn"));
			}
			if (dataResponse.has("shop_status")) {
				setShop_status(dataResponse.getString("shop_status"));
			}
			if (dataResponse.has("location")) {
				setLocation(dataResponse.getString("location"));
			}
			if (dataResponse.has("night_anti_interference")) {
				setNight_anti_interference(dataResponse.getString("night_anti_interference"));
			}
			if (dataResponse.has("announcement")) {
				setAnnouncement(dataResponse.getString("announcement"));
			}
			if (dataResponse.has("announcement_status")) {
				setAnnouncement_status(dataResponse.getString("announcement_status"));
			}
			if (dataResponse.has("domain")) {
				setDomain(dataResponse.getString("domain"));
			}
			if (dataResponse.has("personalized_domain")) {
				setPersonalized_domain(dataResponse.getString("personalized_domain"));
			}
			if (dataResponse.has("is_default_phone")) {
				setIs_default_phone(dataResponse.getString("is_default_phone"));
			}
			if(dataResponse.has("contact_phone")) {
				setContact_phone(dataResponse.getString("contact_phone"));
			}
			if(dataResponse.has("master_shop_id")) {
				setMaster_shop_id(dataResponse.getString("master_shop_id"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds the edit copy only once; later calls return the same object even after
	 * setResponseAndParse loads new values, so changes made on it are seen by every caller.
	 */
	public ShopEditObject getEditObject() {
		if (null == shopEditObject) {
			shopEditObject = new ShopEditObject();
			// Only ten fields are copied (shop_id, title, wechat_id, logo, confirm_receipt_day,
			// order_closed_time, rights_days, night_anti_interference, announcement,
			// announcement_status); description, domain, phone and the rest stay unset on the
			// copy.
			shopEditObject.setShop_id(shop_id);
			shopEditObject.setTitle(title);
			shopEditObject.setWechat_id(wechat_id);
			shopEditObject.setLogo(logo);
			shopEditObject.setConfirm_receipt_day(confirm_receipt_day);
			shopEditObject.setOrder_closed_time(order_closed_time);
			shopEditObject.setRights_days(rights_days);
			shopEditObject.setNight_anti_interference(night_anti_interference);
			shopEditObject.setAnnouncement(announcement);
			shopEditObject.setAnnouncement_status(announcement_status);
		}
		return shopEditObject;
	}
	
	/**
	 * Builds a fresh copy from the current fields on every call and stores it as the cached one,
	 * so a following getEditObject returns this new object, not the earlier one.
	 */
	public ShopEditObject getNewShopEditObject() {
		shopEditObject = null;
		shopEditObject = new ShopEditObject();
		shopEditObject.setShop_id(shop_id);
		shopEditObject.setTitle(title);
		shopEditObject.setWechat_id(wechat_id);
		shopEditObject.setLogo(logo);
		shopEditObject.setConfirm_receipt_day(confirm_receipt_day);
		shopEditObject.setOrder_closed_time(order_closed_time);
		shopEditObject.setRights_days(rights_days);
		shopEditObject.setNight_anti_interference(night_anti_interference);
		shopEditObject.setAnnouncement(announcement);
		shopEditObject.setAnnouncement_status(announcement_status);
		return shopEditObject;
	}

	public void setResponse(JSONObject response) {
		this.response = response;
	}

	public JSONObject getResponse() {
		return response;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getLogo() {
		return logo;
	}

	public void setShop_id(String shop_id) {
		this.shop_id = shop_id;
	}

	public String getShop_id() {
		return shop_id;
	}

	public void setConfirm_receipt_day(String confirm_receipt_day) {
		this.confirm_receipt_day = confirm_receipt_day;
	}

	/**
	 * 0：3天 1：5天 2：7天 3：15天 4：30天
	 * 
	 * @return 确认收货时间（天数）的显示文字
	 */
	public String confirm_receipt_day(Context context, int position) {
		// Maps a picker position to a label from string resources; any position outside 0 to 4
		// gives the empty string. Positions line up with confirm_receipt_day_int, so position 2
		// here labels the value "7" there.
		String result = "";
		switch (position) {
		case 0:
			result = context.getString(R.string.shop_setting_holder_text_2);
			break;
		case 1:
			result = context.getString(R.string.shop_setting_holder_text_4);
			break;
		case 2:
			result = context.getString(R.string.shop_setting_holder_text);
			break;
		case 3:
			result = context.getString(R.string.shop_setting_holder_text_5);
			break;
		case 4:
			result = context.getString(R.string.shop_setting_holder_text_3);
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * Turns a picker position into the day count stored in confirm_receipt_day: 0 gives "3", 1
	 * gives "5", 2 gives "7", 3 gives "15" and 4 gives "30"; any other position gives "".
	 */
	public String confirm_receipt_day_int(int position) {
		String result = "";
		switch (position) {
		case 0:
			result = "3";
			break;
		case 1:
			result = "5";
			break;
		case 2:
			result = "7";
			break;
		case 3:
			result = "15";
			break;
		case 4:
			result = "30";
			break;
		default:
			break;
		}
		return result;
	}
	
	/**
	 * Inverse of confirm_receipt_day_int: looks up the stored day string and returns its position,
	 * e.g. "15" gives 3. An empty value or any other string, such as "10", leaves the result at
	 * -1, which matches no picker position.
	 */
	public int confirm_receipt_day_position() {
		int position=-1;
		if(!Util.isEmpty(confirm_receipt_day)){
			if(confirm_receipt_day.equals("3")){
				position=0;
			}else if(confirm_receipt_day.equals("5")){
				position=1;
			}else if(confirm_receipt_day.equals("7")){
				position=2;
			}else if(confirm_receipt_day.equals("15")){
				position=3;
			}else if(confirm_receipt_day.equals("30")){
				position=4;
			}
		}
		return position;
    }

	public String getConfirm_receipt_day() {
		return confirm_receipt_day;
	}

	public void setShop_desc(String shop_desc) {
		this.shop_desc = shop_desc;
	}

	public String getShop_desc() {
		return shop_desc;
	}

	public void setWid(String wid) {
		this.wid = wid;
	}

	public String getWid() {
		return wid;
	}

	public void setTemplate_id(String template_id) {
		this.template_id = template_id;
	}

	public String getTemplate_id() {
		return template_id;
	}

	public void setShop_auth_time(String shop_auth_time) {
		this.shop_auth_time = shop_auth_time;
	}

	/**
	 * 
	 * @return 授权时间
	 */
	public String getShop_auth_time() {
		return shop_auth_time;
	}

	public void setShop_auth(String shop_auth) {
		this.shop_auth = shop_auth;
	}

	/**
	 * 
	 * @return 是否授权
	 */
	public String getShop_auth() {
		return shop_auth;
	}

	// 授权开启
	public boolean isShopAuth(){
		// Only the exact string "1" counts as authorised; null, "0" or any other value gives
		// false. Putting the constant first means an unset shop_auth cannot throw a
		// NullPointerException.
		return "1".equals(shop_auth);
	}
	public void setRights_days(String rights_days) {
		this.rights_days = rights_days;
	}

	public String getRights_days() {
		return rights_days;
	}

	public void setFile_space(String file_space) {
		this.file_space = file_space;
	}

	public String getFile_space() {
		return file_space;
	}

	public void setWechat_id(String wechat_id) {
		this.wechat_id = wechat_id;
	}

	public String getWechat_id() {
		return wechat_id;
	}
	
	/**
	 * Returns the first element of the response's data array as a string, e.g. {"data":["a.jpg"]}
	 * gives "a.jpg". It returns "" when data is absent, the array is empty, or data is not an
	 * array (the JSONException is caught). The logo field is left unchanged.
	 */
	public String parseLogo(JSONObject data) {
		String params = "";
		try {
			if (data.has("data")) {
				JSONArray jsonArray = data.getJSONArray("data");
				if (jsonArray.length() > 0) {
					params = jsonArray.get(0).toString();
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return params;
	}

	public void setOrder_closed_time(String order_closed_time) {
		this.order_closed_time = order_closed_time;
	}


	/**
	 * 0:1小时, 1:1天, 2:3天, 3:一周, 4:一个月, 5:永不关闭
	 * @return 订单自动关闭时间的显示文字
	 */
	public String order_closed_time_day(Context context, int position) {
		// Labels for the order auto-close picker: positions 0 to 5 line up with
		// order_closed_time_int, and any other position gives "". Several labels reuse the same
		// resources as confirm_receipt_day.
		String result = "";
		switch (position) {
		case 0:
			result = context.getString(R.string.shop_setting_holder_text_7);
			break;
		case 1:
			result = context.getString(R.string.shop_setting_holder_text_6);
			break;
		case 2:
			result = context.getString(R.string.shop_setting_holder_text_2);
			break;
		case 3:
			result = context.getString(R.string.shop_setting_holder_text);
			break;
		case 4:
			result = context.getString(R.string.shop_setting_holder_text_3);
			break;
		case 5:
			result = context.getString(R.string.shop_setting_holder_text_8);
			break;

		default:
			break;
		}
		return result;
	}
	
	
	
	
	/**
	 * Turns a picker position into the minute count stored in order_closed_time: 60 is one hour,
	 * 1440 is 24 × 60 (one day), 4320 is three days, 10080 is seven days, 43200 is thirty days,
	 * and 0 is the never-close choice. A position out of range gives "".
	 */
	public String order_closed_time_int(int position) {
		String result = "";
		switch (position) {
		case 0:
			result = String.valueOf(60);
			break;
		case 1:
			result = String.valueOf(1440);
			break;
		case 2:
			result = String.valueOf(4320);
			break;
		case 3:
			result = String.valueOf(10080);
			break;
		case 4:
			result = String.valueOf(43200);
			break;
		case 5:
			result = String.valueOf(0);
			break;
		default:
			break;
		}
		return result;
	}
	
	public int order_closed_time_position() {
		int position;
		// Only the exact string "60" skips to position 0. Every other value, including an empty
		// one, goes through the chain: e.g. "4320" gives 2, "0" gives 5, and an unmatched value
		// such as "120" gives -1.
		if(Util.isEmpty(order_closed_time)||!order_closed_time.equals(String.valueOf(60))){
			if(!Util.isEmpty(order_closed_time)&&order_closed_time.equals(String.valueOf(1440))){
				position=1;
			}else if(!Util.isEmpty(order_closed_time)&&order_closed_time.equals(String.valueOf(4320))){
				position=2;
			}else if(!Util.isEmpty(order_closed_time)&&order_closed_time.equals(String.valueOf(10080))){
				position=3;
			}else if(!Util.isEmpty(order_closed_time)&&order_closed_time.equals(String.valueOf(43200))){
				position=4;
			}else if(!Util.isEmpty(order_closed_time)&&order_closed_time.equals(String.valueOf(0))){
				position=5;
			}else{
				position=-1;
			}
		}else{
			position=0;
		}
		return position;
    }
	
	

	/**
	 * 
	 * @return 订单自动关闭时间(按分钟)
	 */
	public String getOrder_closed_time() {
		return order_closed_time;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * 
	 * @return 店铺名称
	 */
	public String getTitle() {
		return title;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	/**
	 * 
	 * @return 店铺更新时间
	 */
	public String getUpdate_time() {
		return update_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	/**
	 * 
	 * @return 店铺创建时间
	 */
	public String getCreate_time() {
		return create_time;
	}

	public void setBulletin(String bulletin) {
		this.bulletin = bulletin;
	}

	/**
	 * 
	 * @return 店铺公告
	 */
	public String getBulletin() {
		return bulletin;
	}

	public void setOpen_guarantee(String open_guarantee) {
		this.open_guarantee = open_guarantee;
	}

	/**
	 * 1：开启保证金，0：未开启保证金
	 */
	public String getOpen_guarantee() {
		return open_guarantee;
	}

	public void setShop_sn(String shop_sn) {
		this.shop_sn = shop_sn;
	}

	/**
	 * 
	 * @return 店铺编号
	 */
	public String getShop_sn() {
		return shop_sn;
	}

	/**
	 * 
	 * @param shop_status
	 *            店铺状态
	 */
	public void setShop_status(String shop_status) {
		this.shop_status = shop_status;
	}

	/**
	 * 
	 * @return 店铺状态
	 */
	public String getShop_status() {
		return shop_status;
	}

	public Shop getShop() {
		// This Shop is separate from the holder's own parsed fields; setResponseAndParse never
		// fills it.
		if (shop == null) {
			shop = new Shop();
		}
		return shop;
	}

	public void setShop(Shop shop) {
		this.shop = shop;
	}

	/**
	 * 
	 * @return 图片字符串
	 */
	public String getImageString() {
		return imageString;
	}

	public void setImageString(String imageString) {
		this.imageString = imageString;
	}
	
	
	public String getDimensions_code_url() {
		return dimensions_code_url;
	}

	public void setDimensions_code_url(String dimensions_code_url) {
		this.dimensions_code_url = dimensions_code_url;
	}


	public String getLocation() {
		return location;
	}


	public void setLocation(String location) {
		this.location = location;
	}


	public String getNight_anti_interference() {
		return night_anti_interference;
	}
	
	public boolean isNightAntiInterferenceOpen(){
		// Reads the flag from the Shop returned by getShop, not from the night_anti_interference
		// field that setResponseAndParse fills, so the two can hold different values; only "1"
		// counts as open.
		return "1".equals(getShop().getNight_anti_interference());
	}
	
	public void setNight_anti_interference(String night_anti_interference) {
		this.night_anti_interference = night_anti_interference;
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
	

	public String getDomain() {
		return domain;
	}


	public void setDomain(String domain) {
		this.domain = domain;
	}


	public String getPersonalized_domain() {
		return personalized_domain;
	}


	public void setPersonalized_domain(String personalized_domain) {
		this.personalized_domain = personalized_domain;
	}


	public String getIs_default_phone() {
		return is_default_phone;
	}

	public void setIs_default_phone(String is_default_phone) {
		this.is_default_phone = is_default_phone;
	}


	public String getContact_phone() {
		return contact_phone;
	}

	public void setContact_phone(String contact_phone) {
		this.contact_phone = contact_phone;
	}


	public String getMaster_shop_id() {
		return master_shop_id;
	}


	public void setMaster_shop_id(String master_shop_id) {
		this.master_shop_id = master_shop_id;
	}

}
