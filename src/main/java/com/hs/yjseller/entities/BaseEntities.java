/*
 * Common base for request and response beans. It holds shared request parameters (wid, token,
 * sign, paging and search fields) and client metadata, and subclasses add their own fields.
 * setNecessary copies the session identity from a UserInfo. toJson serializes the runtime object
 * with Gson, so subclass fields are included, and toString returns that same JSON.
 * getJsonStringList and getShopTypeTxt are helpers that turn raw server strings into a list and a
 * display label.
 */
package com.hs.yjseller.entities;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.hs.yjseller.database.model.UserInfo;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BaseEntities implements Serializable {

	private String channelId;
	private String BaseAppType;
	private String BaseAppVersion;
	private String SystemVersion;

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	private String pageName;

	public String getPageName() {
		return pageName;
	}

	public void setPageName(String pageName) {
		this.pageName = pageName;
	}

	/**
	 * 设置公共参数
	 */
	public void setNecessary(UserInfo userInfo) {
		// Reads wid and token straight from userInfo, so a null userInfo throws
		// NullPointerException. Gson omits null fields by default, so _wid_ and _token_ appear in
		// toJson output only after this method or their setters have run.
		set_wid_(userInfo.wid);
		set_token_(userInfo.token);
	}

	private String shop_id; // 店铺id

	public String getShop_id() {
		return shop_id;
	}

	public void setShop_id(String shop_id) {
		this.shop_id = shop_id;
	}

	public String getBaseAppType() {
		return BaseAppType;
	}

	public void setBaseAppType(String baseAppType) {
		BaseAppType = baseAppType;
	}

	public String getBaseAppVersion() {
		return BaseAppVersion;
	}

	public void setBaseAppVersion(String baseAppVersion) {
		BaseAppVersion = baseAppVersion;
	}

	public String getSystemVersion() {
		return SystemVersion;
	}

	public void setSystemVersion(String systemVersion) {
		SystemVersion = systemVersion;
	}

	/**
	 * Marked transient, so Java serialization and Gson both skip _id and _value. They exist only
	 * in memory and are set through the two-int constructor or the setters.
	 */
	private transient int _id;
	private transient int _value;
	private String _sign_;
	private String _token_;
	private String _wid_;

	private String page_size;
	private String page_num;
	private String select_filed;

	private String keyword;
	private String pageKey;// 分页的标志key
	private String appIdentifier;

	public BaseEntities() {
	}

	public BaseEntities(int i, int i2) {
		this._id = i;
		this._value = i2;
	}

	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	public int get_value() {
		return _value;
	}

	public void set_value(int _value) {
		this._value = _value;
	}

	public String get_sign_() {
		return _sign_;
	}

	public void set_sign_(String _sign_) {
		this._sign_ = _sign_;
	}

	public String getSelect_filed() {
		return select_filed;
	}

	public void setSelect_filed(String select_filed) {
		this.select_filed = select_filed;
	}

	public String get_token_() {
		return _token_;
	}

	public void set_token_(String _token_) {
		this._token_ = _token_;
	}

	public String get_wid_() {
		return _wid_;
	}

	public void set_wid_(String _wid_) {
		this._wid_ = _wid_;
	}

	public String getPage_size() {
		return page_size;
	}

	public void setPage_size(String page_size) {
		this.page_size = page_size;
	}

	public String getPage_num() {
		return page_num;
	}

	public void setPage_num(String page_num) {
		this.page_num = page_num;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getPageKey() {
		return pageKey;
	}

	public void setPageKey(String pageKey) {
		this.pageKey = pageKey;
	}

	public String getAppIdentifier() {
		return appIdentifier;
	}

	public void setAppIdentifier(String appIdentifier) {
		this.appIdentifier = appIdentifier;
	}

	/**
	 * 将Json数组解析成字符串列表
	 */
	public List<String> getJsonStringList(String jsonData) {
		// Never returns null. Input that Util.isEmpty reports as empty gives a fresh list without
		// parsing. A JsonSyntaxException, for example "{}" where an array is expected, is logged,
		// and a null parse result is replaced, so both give an empty list too. Input ["a","b"]
		// yields a list holding a and b, parsed with the Type that StringListTypeToken supplies.
		List<String> infos = null;
		if (Util.isEmpty(jsonData)) {
			//防止空指针！
			infos = new ArrayList<String>();
		} else {
			Gson gson = new Gson();
			try {
				StringListTypeToken tt = new StringListTypeToken(this);
				infos = gson.fromJson(jsonData, tt.getType());
			} catch (JsonSyntaxException e) {
				L.v(e.getMessage());
			}
			if (infos == null) {
				infos = new ArrayList<String>();
			}
		}
		return infos;
	}

	/**
	 * 根据店铺类型获取店铺类型文案
	 */
	protected String getShopTypeTxt(String shopType) {
		// Matching is exact string equality, so null, unlisted codes such as "4", and padded forms
		// such as "09" all fall through to the empty string. "9", for example, gives the
		// global-purchase flagship label.
		String typeTxt = "";
		if ("1".equals(shopType)) {
			typeTxt = "旗舰店";
		} else if ("2".equals(shopType)) {
			typeTxt = "专卖店";
		} else if ("3".equals(shopType)) {
			typeTxt = "专营店";
		} else if ("8".equals(shopType)) {
			typeTxt = "全球购";
		} else if ("9".equals(shopType)) {
			typeTxt = "全球购旗舰店";
		} else if ("10".equals(shopType)) {
			typeTxt = "全球购专卖店";
		} else if ("11".equals(shopType)) {
			typeTxt = "全球购专营店";
		}
		return typeTxt;
	}

	public String toJson() {
		// disableHtmlEscaping keeps characters such as <, > and & literal instead of Gson's
		// default unicode escapes. Null fields are left out because serializeNulls is not enabled.
		return new GsonBuilder().disableHtmlEscaping().create().toJson(this);
	}

	@Override
	public String toString() {
		return toJson();
	}
}
