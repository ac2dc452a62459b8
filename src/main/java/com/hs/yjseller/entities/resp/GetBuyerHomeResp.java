/*
 * Carries the sections of a buyer home page: a list of special-event materials, single
 * MaterialInfo entries for several promotion slots, a title string and a refresh tip. Each setter
 * stores the given reference and each getter returns it, with no copying or checks.
 */
package com.hs.yjseller.entities.resp;

import com.hs.yjseller.entities.BaseEntities;
import com.hs.yjseller.entities.Model.FontString;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;

import java.util.ArrayList;

/**
 * 买家首页返回数据封装类
 */
public class GetBuyerHomeResp extends BaseEntities {
	
	/**
	 * This list is the only multi-item section here; it starts null, so callers must tell an
	 * absent list from an empty one.
	 */
	private ArrayList<MaterialInfo> home_zhuanchang = null;// 颜值专场
	private MaterialInfo pinpaiguan = null;		// 品牌馆
	private MaterialInfo yiyuangou = null;			//一元购
	private MaterialInfo miaosha = null;//秒杀
	private MaterialInfo tuijian = null; //推荐
	/**
	 * Held as one MaterialInfo, whereas GetHomeInfoResp keeps its sykuaijie as a list of
	 * MarketingAdvertisement, so one cannot be passed for the other directly.
	 */
	private MaterialInfo sykuaijie = null; //三联快捷入口
	private MaterialInfo pintuan = null;//拼团
	private MaterialInfo self_url_value = null; //分享
	private String home_special_title = null;//专场标题
	private FontString refresh_tips = null; //刷新提示
	
	/**
	 * Returns the stored list itself, so adding to it changes this response's contents.
	 */
	public ArrayList<MaterialInfo> getHome_zhuanchang() {
		return home_zhuanchang;
	}
	public void setHome_zhuanchang(ArrayList<MaterialInfo> home_zhuanchang) {
		this.home_zhuanchang = home_zhuanchang;
	}
	public MaterialInfo getPinpaiguan() {
		return pinpaiguan;
	}
	public void setPinpaiguan(MaterialInfo pinpaiguan) {
		this.pinpaiguan = pinpaiguan;
	}
	public MaterialInfo getYiyuangou() {
		return yiyuangou;
	}
	public void setYiyuangou(MaterialInfo yiyuangou) {
		this.yiyuangou = yiyuangou;
	}
	public MaterialInfo getMiaosha() {
		return miaosha;
	}
	public void setMiaosha(MaterialInfo miaosha) {
		this.miaosha = miaosha;
	}
	public MaterialInfo getTuijian() {
		return tuijian;
	}
	public void setTuijian(MaterialInfo tuijian) {
		this.tuijian = tuijian;
	}
	public MaterialInfo getSykuaijie() {
		return sykuaijie;
	}
	public void setSykuaijie(MaterialInfo sykuaijie) {
		this.sykuaijie = sykuaijie;
	}
	public MaterialInfo getPintuan() {
		return pintuan;
	}
	public void setPintuan(MaterialInfo pintuan) {
		this.pintuan = pintuan;
	}
	public MaterialInfo getSelf_url_value() {
		return self_url_value;
	}
	public void setSelf_url_value(MaterialInfo self_url_value) {
		this.self_url_value = self_url_value;
	}
	public String getHome_special_title() {
		return home_special_title;
	}
	public void setHome_special_title(String home_special_title) {
		this.home_special_title = home_special_title;
		
	}
	public FontString getRefresh_tips() {
		return refresh_tips;
	}
	public void setRefresh_tips(FontString refresh_tips) {
		this.refresh_tips = refresh_tips;
	}
}
