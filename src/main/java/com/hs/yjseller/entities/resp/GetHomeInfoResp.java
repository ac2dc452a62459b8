/*
 * Carries the home page sections built from MarketingAdvertisement entries: three lists (special
 * events, recommendations, quick entries), several single slots, one AssemblyMarketing area, a
 * title and a refresh tip. Fields all start null and the accessors only store and return
 * references. Compared with GetBuyerHomeResp, recommendations and quick entries are lists here,
 * and quanqiugou and home_eleven_venue are extra sections.
 */
package com.hs.yjseller.entities.resp;

import com.hs.yjseller.entities.BaseEntities;
import com.hs.yjseller.entities.Model.FontString;
import com.hs.yjseller.entities.Model.marketing.AssemblyMarketing;
import com.hs.yjseller.entities.Model.marketing.MarketingAdvertisement;

import java.util.ArrayList;

/**
 * 首页信息返回数据封装类
 */
public class GetHomeInfoResp extends BaseEntities {
	
	/**
	 * Lists start as null rather than empty, so code iterating over any of them needs a null check
	 * first.
	 */
	private ArrayList<MarketingAdvertisement> home_zhuanchang = null;// 颜值专场
	private ArrayList<MarketingAdvertisement> tuijian = null;		// 推荐
	private MarketingAdvertisement quanqiugou = null;			//全球购
	private MarketingAdvertisement pinpaiguan = null;//品牌馆
	private MarketingAdvertisement yiyuangou = null; //一元购
	private MarketingAdvertisement miaosha = null; //秒杀
	/**
	 * The only AssemblyMarketing field; it is stored and returned as a single reference.
	 */
	private AssemblyMarketing home_eleven_venue = null; //自定义专区
	private MarketingAdvertisement self_url_value = null; //分享
	private String home_special_title = null;//专场标题
	/**
	 * Held as a list, so this class does not fix how many quick entries there are.
	 */
	private ArrayList<MarketingAdvertisement> sykuaijie = null; //三联快捷入口
	private FontString refresh_tips = null; //刷新提示
	private MarketingAdvertisement pintuan = null;//拼团
	
	public ArrayList<MarketingAdvertisement> getHome_zhuanchang() {
		return home_zhuanchang;
	}
	/**
	 * The list is kept as passed, so the caller still shares it; clearing it afterwards empties
	 * this section too.
	 */
	public void setHome_zhuanchang(
			ArrayList<MarketingAdvertisement> home_zhuanchang) {
		this.home_zhuanchang = home_zhuanchang;
	}
	public ArrayList<MarketingAdvertisement> getTuijian() {
		return tuijian;
	}
	public void setTuijian(ArrayList<MarketingAdvertisement> tuijian) {
		this.tuijian = tuijian;
	}
	public MarketingAdvertisement getQuanqiugou() {
		return quanqiugou;
	}
	public void setQuanqiugou(MarketingAdvertisement quanqiugou) {
		this.quanqiugou = quanqiugou;
	}
	public MarketingAdvertisement getPinpaiguan() {
		return pinpaiguan;
	}
	public void setPinpaiguan(MarketingAdvertisement pinpaiguan) {
		this.pinpaiguan = pinpaiguan;
	}
	public MarketingAdvertisement getYiyuangou() {
		return yiyuangou;
	}
	public void setYiyuangou(MarketingAdvertisement yiyuangou) {
		this.yiyuangou = yiyuangou;
	}
	public MarketingAdvertisement getMiaosha() {
		return miaosha;
	}
	public void setMiaosha(MarketingAdvertisement miaosha) {
		this.miaosha = miaosha;
	}
	public AssemblyMarketing getHome_eleven_venue() {
		return home_eleven_venue;
	}
	public void setHome_eleven_venue(AssemblyMarketing home_eleven_venue) {
		this.home_eleven_venue = home_eleven_venue;
	}
	public MarketingAdvertisement getSelf_url_value() {
		return self_url_value;
	}
	public void setSelf_url_value(MarketingAdvertisement self_url_value) {
		this.self_url_value = self_url_value;
	}
	public String getHome_special_title() {
		return home_special_title;
	}
	public void setHome_special_title(String home_special_title) {
		this.home_special_title = home_special_title;
	}
	public ArrayList<MarketingAdvertisement> getSykuaijie() {
		return sykuaijie;
	}
	public void setSykuaijie(ArrayList<MarketingAdvertisement> sykuaijie) {
		this.sykuaijie = sykuaijie;
	}
	public FontString getRefresh_tips() {
		return refresh_tips;
	}
	public void setRefresh_tips(FontString refresh_tips) {
		this.refresh_tips = refresh_tips;
	}
	public MarketingAdvertisement getPintuan() {
		return pintuan;
	}
	public void setPintuan(MarketingAdvertisement pintuan) {
		this.pintuan = pintuan;
	}
}
