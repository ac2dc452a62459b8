/*
 * Keeps the latest spread-homepage, activity and bonus-notice responses in one shared instance and
 * derives share texts, links, money labels and the share picture from them. setActivityResp is
 * where changes cascade: for bonus type 1 it rewrites row 0 of both static share-text tables, and
 * for any non-null response it recomputes the picture through resetPicture. resetPicture reads
 * both getMoneyType and resp, so the share image from resp is only picked up if resp was set
 * first. When the matching response is absent, getters fall back to an empty string, null, 0, -1
 * or a string resource.
 */
package com.hs.yjseller.holders;

import android.content.Context;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.entities.resp.BonusNoticeResp;
import com.hs.yjseller.entities.resp.PopGetActivityResp;
import com.hs.yjseller.entities.resp.SpreadHomepageResp;
import com.hs.yjseller.utils.FileUtil;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.MathUtil;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.utils.Util;

import java.util.Calendar;
import java.util.Locale;

public class OtherHolder {

	private static OtherHolder holder;
	private final String CHANNEL_INFO = "&channelInfo=";
	// 分享文案：主标题、副标题
	public static Object mShareWithTitle[][] = new Object[][] {
			{ "成为我的合伙人，送%2.2f元现金红包！", "诚邀您成为我的合伙人，开店零门槛，货源有保障~" }, { "成为我的合伙人，送神秘现金红包！", "诚邀您成为我的合伙人，开店零门槛，货源有保障~" },
			{ "成为我的合伙人，一起赚丰厚佣金！", "我在招募合伙人，开店零门槛，货源有保障~" }, { "汪涵喊你抢亿元现金红包！", "已有%d人领取，最高可领1000元，快快来领吧！" } };
	// 分享文案：无标题
	public static Object mShareWithNoTitle[][] = new Object[][] {
			{ "成为我的合伙人，开店零门槛，货源有保障，还送%2.2f元现金红包哦~" }, { "成为我的合伙人，开店零门槛，货源有保障，还送神秘现金红包哦~" },
			{ "我在招募合伙人，开店零门槛，货源有保障，快来加入，一起赚丰厚佣金吧~" },
			{ "汪涵喊你抢亿元现金红包！" + "最高可领1000元，快快来领吧！" } };
	// 红包金额文案模板
	private static final String SHARE_WITH_TITLE_FORMAT = (String) mShareWithTitle[0][0];
	/**
	 * Both templates are read once at class load, before any rewrite, so each setActivityResp call
	 * formats from the original %2.2f template even after row 0 holds a formatted amount.
	 */
	private static final String SHARE_WITH_NO_TITLE_FORMAT = (String) mShareWithNoTitle[0][0];

	private SpreadHomepageResp resp = null;
	private PopGetActivityResp activityResp = null;
	private BonusNoticeResp bnResp = null;
	private String mPicPath = null;

	public SpreadHomepageResp getResp() {
		return resp;
	}

	/**
	 * Expects getShare() to be non-null whenever resp is set; with no response, all four share
	 * getters return an empty string.
	 */
	public String getMainTitle() {
		return resp != null ? resp.getShare().getMainTitle() : "";
	}

	public String getSubTitle() {
		return resp != null ? resp.getShare().getSubTitle() : "";
	}

	public String getMergeTitle() {
		return resp != null ? resp.getShare().getMergeTitle() : "";
	}

	public String getShareImg() {
		return resp != null ? resp.getShare().getImg() : "";
	}

	public void setResp(SpreadHomepageResp resp) {
		this.resp = resp;
	}

	public PopGetActivityResp getActivityResp() {
		return activityResp;
	}

	public void setActivityResp(PopGetActivityResp activityResp) {
		this.activityResp = activityResp;
		if(activityResp != null){
			// Only bonus type 1 rewrites row 0, using the device locale: if with2DEC returns 5,
			// %2.2f yields 5.00 in the text. Other types leave row 0 as it stood.
			if (activityResp.getNewAccountBonusType() == 1) {
				// 动态设置红包字符串
				mShareWithTitle[0][0] = String.format(Locale.getDefault(), SHARE_WITH_TITLE_FORMAT,
						MathUtil.with2DEC(activityResp.getNewAccountBonusMoney1()));
				mShareWithNoTitle[0][0] = String.format(Locale.getDefault(), SHARE_WITH_NO_TITLE_FORMAT,
						MathUtil.with2DEC(activityResp.getNewAccountBonusMoney1()));
			}
			// The picture is recomputed for every non-null activity response; a null response is
			// stored and leaves the picture unchanged.
			resetPicture();
		}
	}

	public BonusNoticeResp getBnResp() {
		return bnResp;
	}

	public void setBnResp(BonusNoticeResp bnResp) {
		this.bnResp = bnResp;
	}

	private OtherHolder() {

	}

	public static OtherHolder getHolder() {
		if (holder == null) {
			holder = new OtherHolder();
		}
		return holder;
	}

	/**
	 * A non-empty spread URL from the server wins; otherwise the hbase URL from the application
	 * config is returned.
	 */
	public String getUrl() {
		String hbase_url = VkerApplication.getInstance().getConfig().getHbase_url();
		if (resp != null && !Util.isEmpty(resp.getSpread_url())) {
			return resp.getSpread_url();
		}
		return hbase_url;
	}

	public boolean isPop() {
		String spread_type = "";
		if (resp != null && !Util.isEmpty(resp.getSpread_type())) {
			spread_type = resp.getSpread_type();
		}
		return !Util.isEmpty(spread_type) && spread_type.equals("pop");
	}

	public boolean isRequestOver() {
		return resp != null;
	}

	public int getActiveTpye() {
		return activityResp != null ? activityResp.get_activeTpye_() : 0;
	}

	public String getH5Url(){
		return resp != null ? resp.getQrcode() : null;
	}

	public boolean hasActive(){
		return !TextUtils.isEmpty(getH5Url());
	}

	/**
	 * -1 marks a missing activity response, which keeps it apart from a real count of 0.
	 */
	public int getNumber() {
		return activityResp != null ? activityResp.getSendRedNumber() : -1;
	}

	public String getActiveRule() {
		return activityResp != null ? activityResp.getActiveRule() : null;
	}

	/**
	 * Returns 0 for a running activity with bonus type 1, 1 for a running activity of any other
	 * type, and 2 when none is running. Running means the end time is non-empty, budget left is
	 * non-zero, and now, in epoch seconds, lies strictly between start and end; for example, start
	 * 100, end 200 and now 200 gives 2.
	 */
	public int getMoneyType() {
		if (activityResp != null) {
			long now = Calendar.getInstance().getTimeInMillis() / 1000;
			L.e("start = " + activityResp.getActiveStartTime() + ", now = " + now + ", end = " + activityResp.getActiveEndTime() + ", left = " + activityResp.getActiveBudgetLeft());
			if (!Util.isEmpty(activityResp.getActiveEndTime()) && (activityResp.getActiveBudgetLeft() != 0)
					&& (now > activityResp.getActiveStartTime()) && (now < activityResp.getActiveEndTime())) {
				// 活动未结束
				return (activityResp.getNewAccountBonusType() == 1 ? 0 : 1);
			}
		}
		return 2;// 没有活动
	}

	public String getMoney(Context context) {
		return (activityResp != null && activityResp.getNewAccountBonusMoney1() > 0) ? MathUtil
				.with2DEC(activityResp.getNewAccountBonusMoney1()) + "元红包" : context.getResources()
				.getString(R.string.default_red);
	}

	/**
	 * If the float from with2DEC equals the int amount, the int form is printed, so 5 shows as
	 * 5元红包 rather than 5.0元红包; otherwise the float is printed. An amount of 0 or less, or no
	 * response, gives the default_red string.
	 */
	public String getInvitorMoney(Context context) {
		String res = "";
		if (activityResp != null && activityResp.getComplimentaryMoney1() > 0) {
			int red = activityResp.getComplimentaryMoney1();
			float money = MathUtil.with2DEC(activityResp.getComplimentaryMoney1());
			res = (red == money) ? red + "元红包" : money + "元红包";
		} else {
			res = context.getResources().getString(R.string.default_red);
		}
		return res;
	}

	public String getBonusTitle() {
		return (bnResp != null && !Util.isEmpty(bnResp.getTitle())) ? bnResp.getTitle() : "";
	}

	public String getBonusContent() {
		return (bnResp != null && !Util.isEmpty(bnResp.getContent())) ? bnResp.getContent() : "";
	}

	public void setPicture(String filePath) {
		mPicPath = filePath;
		if (mPicPath != null && mPicPath.indexOf(FileUtil.SDCard) == 0) {
			mPicPath = "file://" + mPicPath;
		}
		L.e("filePath = " + mPicPath);
	}

	public String getPicture() {
		return mPicPath;
	}

	/**
	 * With no running activity (type 2), the shop avatar is used, or a default avatar when it is
	 * empty; with no shop, the picture is left unchanged. Otherwise the share image from resp is
	 * used, with a red-packet image as the fallback when resp or its image is missing.
	 */
	public void resetPicture() {
		if (getMoneyType() == 2) {
			Shop shop = VkerApplication.getInstance().getShop();
			if (shop != null) {
				if (Util.isEmpty(shop.getAvatar())) {
					setPicture("http://static.example/app-resource/default_avatar.png");
				} else {
					setPicture(shop.getAvatar());
				}
			}
		} else {
			if (resp != null) {
				String mainTitle = resp.getShare().getImg();
				if (!TextUtils.isEmpty(mainTitle)) {
					setPicture(mainTitle);
				} else {
					setPicture("http://static.example/app-resource/red_package.png");
				}
			} else {
				setPicture("http://static.example/app-resource/red_package.png");
			}
		}
	}
}
