/*
 * Turns share content into ShareSDK platform lists and per-platform share parameters. It then
 * opens the OnekeyShare chooser when more than one platform is in play, or shares straight to each
 * platform through singleShare. Platform order comes from each WebViewShare's index, with ties
 * kept in ShareNameArray row order. All state is static and shared: isShow blocks further direct
 * shares while a chooser is open, onShareListener waits for the result, and onResult clears both.
 * hasMulti and hasGreenQrcode decide which picture and QR code platforms appear, and sortPlatforms
 * holds the last ordered list.
 */
package com.hs.yjseller.utils;

import android.content.Context;
import android.text.SpannableString;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.ApplyFriend;
import com.hs.yjseller.entities.BaseGoodsInfo;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.earn.sharedprofit.SharedProfitDialog;
import com.hs.yjseller.share_sdk.OnekeyShare;
import com.hs.yjseller.share_sdk.PlatformListFakeActivity;
import com.hs.yjseller.share_sdk.ShareMappingConstants;
import com.hs.yjseller.share_sdk.multiImage.MultiPicture;
import com.hs.yjseller.share_sdk.qrcode.GreenQRCode;
import com.hs.yjseller.share_sdk.qrcode.QRCode;
import com.hs.yjseller.share_sdk.shareInfo.BaseShareFields;
import com.hs.yjseller.share_sdk.shareInfo.CollectionStepTwoShare;
import com.hs.yjseller.share_sdk.shareInfo.InviteFriendShare;
import com.hs.yjseller.share_sdk.shareInfo.ShareInfoFactory;
import com.hs.yjseller.umeng.UMEvent;
import com.hs.yjseller.webview.Controller.WebViewNativeHelperController;
import com.hs.yjseller.webview.Model.BaseModel.WebBtnIndex;
import com.wellatra.library.groups.uikit.model.motion.share.WebShare;
import com.wellatra.library.groups.uikit.model.motion.share.WebViewShare;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分享工具：直接分享到指定平台（directShare），或弹出平台选择界面（indirectShare）
 */

public class ShareUtil {
	public static final int SHARE_RESULT_NORMAL_FINISH = 0;
	public static final int SHARE_RESULT_CANCEL = 1;

	/**
	 * Set when directShare or directSharedProfitShare opens a chooser; while it is true both
	 * return at once, and only onResult resets it.
	 */
	private static boolean isShow = false;
	/**
	 * When true, getDefaultPlatforms keeps the multi-picture platform and drops the green QR code
	 * one, and checkHidePlatForm keeps multi-picture among its candidates.
	 */
	private static boolean hasMulti = false;

	/**
	 * Read by getDefaultPlatforms only when hasMulti is false; it then drops multi-picture and QR
	 * code and clears this flag.
	 */
	private static boolean hasGreenQrcode = false;

	/**
	 * directShare stores a listener only if none is pending, the indirectShare variants that take
	 * one overwrite it, and onResult calls and clears it.
	 */
	public static ShareUtil$OnShareListener onShareListener = null;
	/**
	 * Last ordered list from getSortPlatformList. getDefaultPlatforms removes entries from this
	 * same list when it is non-empty, so those removals stay.
	 */
	private static List<Platform> sortPlatforms = null;

	/**
	 * Clears the listener and isShow even when no listener was set, so a later directShare can
	 * open a chooser again.
	 */
	public static void onResult(boolean isFinish) {
		if (onShareListener != null) {
			onShareListener.onResult(isFinish ? SHARE_RESULT_NORMAL_FINISH
					: SHARE_RESULT_CANCEL);
		}
		onShareListener = null;
		isShow = false;
	}

	public static void setSortedPlatforms(List<Platform> p) {
		sortPlatforms = p;
	}

	public static void haveMultiPicture(boolean haveMulti) {
		hasMulti = haveMulti;
	}

	/**
	 * @description 调用该方法后默认平台中不显示多图和二维码
	 */
	public static void haveGreenQrCode(boolean haveGreenQrcode) {
		hasGreenQrcode = haveGreenQrcode;
	}
	
	/**
	 * Switch tested by the three-argument directShare through WebBtnIndex.isBtnShow with 4; that
	 * method sets it back to 0 after opening the shared-profit page.
	 */
	private static int shareBtn = 0;
	public static void setShareBtn(int switchCode) {
		shareBtn = switchCode;
	}
	
	/**
	 * Each call clears whichever one-shot flag it acted on. Example: with hasMulti true the list
	 * loses only the green QR code platform; with both flags false it loses multi-picture and
	 * green QR code. List.remove matches by equals and ignores platforms that are absent.
	 */
	public static Platform[] getDefaultPlatforms() {
		List<Platform> platformList = null;
		if (sortPlatforms == null || sortPlatforms.size() == 0) {
			platformList = getDefaultPlatformList();
		} else {
			platformList = sortPlatforms;
		}
		if (hasMulti) {
			hasMulti = false;
			platformList.remove(ShareSDK.getPlatform(GreenQRCode.NAME));
		} else if (hasGreenQrcode) {
			hasGreenQrcode = false;
			platformList.remove(ShareSDK.getPlatform(MultiPicture.NAME));
			platformList.remove(ShareSDK.getPlatform(QRCode.NAME));
		} else {
			platformList.remove(ShareSDK.getPlatform(MultiPicture.NAME));
			platformList.remove(ShareSDK.getPlatform(GreenQRCode.NAME));
		}
		Platform[] platforms = platformList
				.toArray(new Platform[0]);// 默认分享方式
		return platforms;
	}

	/**
	 * Initialises ShareSDK first, then returns a new list holding the platform named in column 2
	 * of each ShareNameArray row, in row order, so callers may remove from it freely.
	 */
	private static List<Platform> getDefaultPlatformList() {
		VkerApplication.getInstance().initShareSDK(
				VkerApplication.getInstance().getApplicationContext());
		List<Platform> platformList = new ArrayList<Platform>();
		for (int i = 0; i < ShareMappingConstants.ShareNameArray.length; i++) {
			Platform platform = ShareSDK
					.getPlatform(ShareMappingConstants.ShareNameArray[i][2]);
			platformList.add(platform);
		}
		return platformList;
	}

	public static void directShareByLibrary(Context context, String json) {
		// Nothing happens for a null context or empty JSON, or when the controller yields no share
		// map from it.
		if (context == null || Util.isEmpty(json)) {
			return;
		}
		WebViewNativeHelperController.INSTANCE.setShareMap(json);
		if (WebViewNativeHelperController.INSTANCE.getShareMap() != null) {
			directShare(context, WebViewNativeHelperController.INSTANCE
					.getShareMap());
		}
	}

	/**
	 * 直接分享各平台，share 为各平台的分享内容
	 */
	public static void directShare(Context context,
			HashMap<String, WebViewShare> share) {
		// Passing a non-null ordered list makes the five-argument directShare hide every platform
		// not in it when the chooser opens.
		VkerApplication.getInstance().initShareSDK(
				VkerApplication.getInstance().getApplicationContext());
		List<Platform> platformList = getSortPlatformList(share);
		setSortedPlatforms(platformList);
		directShare(context, sortPlatforms, share, null);
	}

	public static void directShare(Context context, List<Platform> platform,
			Object object) {
		// Clears any earlier order before a path is chosen.
		setSortedPlatforms(null);
		 // With the switch on, a WebShare with a title opens the shared-profit chooser with a tip,
		 // one without a title reorders by the map alone without using the platform argument, and
		 // no WebShare gives a plain directShare. With the switch off, a map opens the
		 // shared-profit page instead. In the title-based and switch-off branches, an object that
		 // is not a HashMap is not shared.
		 if(WebBtnIndex.isBtnShow(shareBtn, 4)) {
			WebShare webShare = WebViewNativeHelperController.INSTANCE
					.getWebShare();
			if (webShare != null) {
				if (webShare.getInfo() != null
						&& !Util.isEmpty(webShare.getInfo().getTitle())) {
					if (object instanceof HashMap<?, ?>) {
						HashMap<String, WebViewShare> shareMap = (HashMap<String, WebViewShare>) object;
						directSharedProfitShare(
								context,
								shareMap,
								SharedProfitDialog.getShareTip(webShare
										.getInfo().getTitle()));
					}
				} else {
					if (object instanceof HashMap<?, ?>) {
						HashMap<String, WebViewShare> shareMap = (HashMap<String, WebViewShare>) object;
						ShareUtil.directShare(context, shareMap);
					}
				}
			} else {
				directShare(context, platform, object, null);
			}
		 }else{
			if(object instanceof HashMap<?, ?>) {
				SharedProfitDialog.startActivityFromH5(context, true, true);
				shareBtn = 0;
			}
		 }
	}

	public static void directShare(Context context, List<Platform> platform,
			Object object, ShareUtil$OnShareListener onShareListener) {
		directShare(context, false, platform, object, onShareListener);
	}

	/**
	 * Hides every available platform that was not requested. Example: nine candidates and two
	 * requested names leave seven, and each is passed to addHiddenPlatform. If the request holds
	 * at least as many platforms as there are candidates, nothing is hidden.
	 */
	private static void checkHidePlatForm(OnekeyShare oks,
			List<Platform> platform) {
		List<Platform> targetPlatforms = getDefaultPlatformList();
		if(!hasMulti){   //除去多张图片平台
			targetPlatforms.remove(ShareSDK.getPlatform(MultiPicture.NAME));
		}
		if (targetPlatforms != null
				&& targetPlatforms.size() > platform.size()) {// 如果可以分享的平台数量大于指定平台的数量，就隐藏其他的
			for (int i = 0; i < platform.size(); i++) {
				String targetName = platform.get(i).getName();
				// Removes only the first match for each requested name.
				for (int j = 0; j < targetPlatforms.size(); j++) {
					if (targetName.equals(targetPlatforms.get(j).getName())) {// 找到可以分享的平台中一样的平台，直接删除
						targetPlatforms.remove(j);
						break;
					}
				}
			}
			for (Platform pt : targetPlatforms) {
				oks.addHiddenPlatform(pt.getName());
			}
		}
	}

	/**
	 * Shared by the other direct paths. A null platform list means all default platforms, shown
	 * without hiding any.
	 */
	public static void directShare(Context context, boolean directSharedProfit,
			List<Platform> platform, Object object,
			ShareUtil$OnShareListener onShareListener) {
		if (isShow) {
			return;
		}
		boolean isHidePlatForm = true;
		if (platform == null) {// 如果指定了平台，就隐藏除了指定平台之外其他的
			isHidePlatForm = false;
			platform = getDefaultPlatformList();
		}
		// A listener that is already waiting is kept, and the new one is dropped.
		if (ShareUtil.onShareListener == null) {
			ShareUtil.onShareListener = onShareListener;
		}
		HashMap<String, BaseShareFields> shareParamsMap = ShareInfoFactory
				.create(context, platform, object);
		// In shared-profit mode, the field named c is set to true on each platform through
		// InvokeUtil before sharing.
		if (directSharedProfit && platform != null && platform.size() != 0) {
			for (Platform item : platform) {
				InvokeUtil.setFieldValue(item, "c", true);
			}
		}
		// Two or more platforms open the chooser and set isShow. One platform, or none, goes to
		// singleShare, which returns on an empty list and leaves isShow untouched.
		if (platform.size() > 1) {
			OnekeyShare oks = new OnekeyShare(context);
			if(isHidePlatForm){
				checkHidePlatForm(oks,platform);
			}
			oks.setShareParams(shareParamsMap);
			oks.show(context);
			isShow = true;
		} else {
			singleShare(context, platform, shareParamsMap);
		}
	}

	public static void indirectShare(final Context context,
			PlatformListFakeActivity.IndirectListener indirectListener) {
		indirectShare(context, indirectListener, null);
	}

	public static void indirectShare(final Context context, final PlatformListFakeActivity.IndirectListener indirectListener, final  ShareUtil$OnShareListener onShareListener) {
		indirectShare(context, null, indirectListener, onShareListener);
	}

	/**
	 * Unlike directShare, this neither checks nor sets isShow, and it replaces any pending
	 * listener. The green QR code platform is always hidden here.
	 */
	public static void indirectShare(final Context context,final String[] noPlatformName, final PlatformListFakeActivity.IndirectListener indirectListener, final  ShareUtil$OnShareListener onShareListener) {
		ShareUtil.onShareListener = onShareListener;
		OnekeyShare oks = new OnekeyShare(context);
		if(noPlatformName != null && noPlatformName.length > 0){
			for(String name : noPlatformName){
				oks.addHiddenPlatform(name);
			}
		}
		oks.addHiddenPlatform(GreenQRCode.NAME);
		oks.setIndirectListener(indirectListener);
		oks.show(context);
	}

	/**
	 * product must be non-null. When it carries a WebViewShare, the chooser gets ordered
	 * parameters and noPlatformName is ignored, so the green QR code platform is not hidden in
	 * that branch.
	 */
	public static void indirectShare(final Context context, final  String[] noPlatformName,final MarketProduct product, final PlatformListFakeActivity.IndirectListener shareDirectListener, final  ShareUtil$OnShareListener onShareListener) {
		ShareUtil.onShareListener = onShareListener;
		OnekeyShare oks = new OnekeyShare(context);
		if(product.getWebViewShare() != null){
			MultiPicture.setMarketProduct(product);
			VkerApplication.getInstance().initShareSDK(
					VkerApplication.getInstance().getApplicationContext());
			List<Platform> platformList = getSortPlatformList(product.getWebViewShare());
			setSortedPlatforms(platformList);
			if (sortPlatforms != null && product.getWebViewShare() != null) {
				HashMap<String, BaseShareFields> shareParamsMap = ShareInfoFactory
						.create(context, sortPlatforms,
								product.getWebViewShare());
				oks.setShareParams(shareParamsMap);
			}
		}else{
			if(noPlatformName != null && noPlatformName.length > 0){
				for(String name : noPlatformName){
					oks.addHiddenPlatform(name);
				}
			}
			oks.addHiddenPlatform(GreenQRCode.NAME);
		}
		oks.setIndirectListener(shareDirectListener);
		oks.show(context);
	}

	/**
	 * A non-null map turns hasMulti on, so the next getDefaultPlatforms or checkHidePlatForm keeps
	 * the multi-picture platform. The IndirectShareListener is set whether or not map is null, and
	 * onShareListener is left as it is.
	 */
	public static void indirectShare(final Context context,
			final BaseGoodsInfo info, HashMap<String, WebViewShare> map) {
		OnekeyShare oks = new OnekeyShare(context);
		if (map != null) {
			haveMultiPicture(true);
			MultiPicture.setBaseGoodsInfo(info);

			VkerApplication.getInstance().initShareSDK(
					VkerApplication.getInstance().getApplicationContext());
			List<Platform> platformList = getSortPlatformList(map);
			setSortedPlatforms(platformList);

			if (sortPlatforms != null) {
				if (map != null) {
					HashMap<String, BaseShareFields> shareParamsMap = ShareInfoFactory
							.create(context, sortPlatforms, map);
					oks.setShareParams(shareParamsMap);
				}
			}
		}
		PlatformListFakeActivity.IndirectListener listener = new IndirectShareListener(context, info, map);
		oks.setIndirectListener(listener);
		oks.show(context);
	}

	/**
	 * Shares to each platform at once, without the chooser. Every platform name must have an entry
	 * in shareParamsMap. The full map goes to setShareParams, but share receives only this one
	 * platform's parameters.
	 */
	public static void singleShare(Context context,
			List<Platform> shareTypes,
			HashMap<String, BaseShareFields> shareParamsMap) {
		if (shareTypes == null || shareTypes.isEmpty()) {
			return;
		}
		for (Platform e : shareTypes) {
			String name = e.getName();
			BaseShareFields shareFields = shareParamsMap.get(name);
			OnekeyShare oks = new OnekeyShare(context);
			HashMap<Platform, HashMap<String, Object>> platformShareParamsMap = new HashMap<Platform, HashMap<String, Object>>();
			platformShareParamsMap.put(e, shareFields.getShareParamsMap());
			oks.setShareParams(shareParamsMap).share(platformShareParamsMap);
			
			// Statistics use the platform's channel key and the parameters as strings; nothing is
			// sent when the parameter map is null.
			String channel = ShareMappingConstants.getKeyByPlatform(e);
			
			Map<String, String> map = new HashMap<String, String>();
			HashMap<String, Object> params = platformShareParamsMap.get(e);
			if(params != null){
				for (Map.Entry<String, Object> entry : params.entrySet()) {
					map.put(entry.getKey(),
							String.valueOf(entry.getValue()));
				}
				IStatistics.getInstance(context).shareStatistic(channel, map);
			}
			
			HashMap<Platform, HashMap<String, Object>> platFormMap = platformShareParamsMap;
			HashMap<String, Object> paramMap = platFormMap.get(e);
			// Records the share as an app action under the channel: title, desc from text, link
			// from url and imgUrl from imageUrl.
			HashMap<String, Object> map1 = new HashMap<String, Object>();
			HashMap<String, Object> map2 = new HashMap<String, Object>();
			map2.put("title", paramMap.get("title"));
			map2.put("desc", paramMap.get("text"));
			map2.put("link", paramMap.get("url"));
			map2.put("imgUrl", paramMap.get("imageUrl"));
			map1.put(channel, map2);
			VkerApplication.getInstance().setAppActionParams("share", map1);
		}

	}

	/**
	 * Only MarketProduct objects are shared; a null name array does nothing.
	 */
	public static void shareObjectByPlatform(Context context,
			String[] platformName, Object object) {
		if (platformName != null) {
			List<Platform> platform = platformList(platformName);
			if (object instanceof MarketProduct) {
				MarketProduct marketProduct = (MarketProduct) object;
				shareGoods(context, platform, marketProduct);
			}
		}
	}

	public static void sharePartner(Context context, String[] platformName) {
		indirectShare(context, platformName, new PartnerShareListener(context),
				new DefaultShareListener());
	}

	public static void shareShop(Context context) {
		indirectShare(context, new ShopShareListener(context));
	}

	/**
	 * channel is a platform name here, since shareGoods passes getName(), and it is turned into a
	 * statistics channel. Goods not the user's own are reported only when both ad type and ad id
	 * are present; own goods are reported as self shares; the UMEvent is sent in every case.
	 */
	static void statistic(Context context, String channel, MarketProduct product) {
		String platformChannel = ShareMappingConstants
				.getPlatformByChannel(channel);
		if (!product.isSelfGoods() && !Util.isEmpty(product.getVd_ad_type())
				&& !Util.isEmpty(product.getVd_ad_id())) {
			IStatistics.getInstance(context).goods_handle_share(
					platformChannel, product.getVd_ad_type(),
					product.getVd_ad_id(), product.getWp_goods_id(),
					product.getWk_itemid());
		}
		if (product.isSelfGoods()) {
			IStatistics.getInstance(context).goodsSelfShare(platformChannel,
					product.getWk_itemid());
		}

		UMEvent.goods_share(context, channel);
	}

	public static void shareGoods(Context context, List<Platform> platform,
			MarketProduct product) {
		// Statistics are recorded for each platform as soon as the share is started, whatever its
		// outcome; with no platforms the chooser opens instead.
		if (platform != null && platform.size() > 0) {
			directShare(context, platform, product);
			String platformChannel;
			for (int i = 0; i < platform.size(); i++) {
				platformChannel = platform.get(i).getName();
				statistic(context, platformChannel, product);
			}
			return;
		}

		indirectShare(context, new GoodsStatisticListener(context, product));
	}

	public static void shareGoods(Context context, List<Platform> platform,
			String[] placePlatformName, MarketProduct product,
			final ShareUtil$OnShareListener onShareListener) {
		// Takes the four-argument path, so the shareBtn switch is not consulted; the product's
		// WebViewShare is preferred over the product itself.
		if (platform != null && platform.size() > 0) {// 指定平台分享
			setSortedPlatforms(null);
			if (product.getWebViewShare() != null) {
				directShare(context, platform, product.getWebViewShare(),
						onShareListener);
			} else {
				directShare(context, platform, product, onShareListener);
			}
			String platformChannel;
			for (int i = 0; i < platform.size(); i++) {
				platformChannel = platform.get(i).getName();
				statistic(context, platformChannel, product);
			}
			return;
		}
		indirectShare(context, placePlatformName, product,
				new GoodsShareListener(context, product), onShareListener);
	}

	public static void shareCollection(Context context, List<Platform> platform) {
		// platform must be non-null; one event is logged per platform before sharing.
		for (Platform pt : platform) {
			UMEvent.share_collection(context, pt.getName());
		}
		directShare(context, platform, CollectionStepTwoShare.NAME);
	}

	public static void shareInviteFriends(Context context, List<Platform> platform) {
		directShare(context, platform, InviteFriendShare.NAME);
	}

	public static void shareApplyFriend(Context context,List<Platform> platform,ApplyFriend object){
	        directShare(context,platform,object);
	}

	/**
	 * 根据平台名称，得到平台
	 */
	public static List<Platform> platformList(String[] platformName) {
		// The result follows the order of platformName, not the default order, and a repeated name
		// yields a repeated platform. The green QR code platform is never returned, and a null
		// array gives an empty list.
		List<Platform> list = new ArrayList<Platform>();
		if (platformName != null) {
			List<Platform> defaultPlatformList = getDefaultPlatformList();
			if (defaultPlatformList != null && defaultPlatformList.size() > 0) {
				defaultPlatformList.remove(ShareSDK
						.getPlatform(GreenQRCode.NAME));
				for (String pl : platformName) {
					for (Platform platform : defaultPlatformList) {
						if (platform != null && pl.equals(platform.getName())) {
							list.add(platform);
						}
					}
				}
			}
		}
		return list;
	}
	
	public static List<Platform> list(boolean fairyCodeneedShow) {
		// All default platforms except green QR code; with the flag true, the QR code platform is
		// skipped too.
		List<Platform> list = new ArrayList<Platform>();
			List<Platform> defaultPlatformList = getDefaultPlatformList();
			if (defaultPlatformList != null && defaultPlatformList.size() > 0) {
				defaultPlatformList.remove(ShareSDK
						.getPlatform(GreenQRCode.NAME));
				for (Platform platform : defaultPlatformList) {
					if (fairyCodeneedShow && QRCode.NAME.equals(platform.getName())) {
						continue;
					}
					list.add(platform);
				}
			}
		return list;
	}

	public static List<Platform> platformList(String[] platformName, boolean isVkerFairyCode){
		// Like platformList(String[]), but the QR code platform is also left out and null names
		// are skipped.
		List<Platform> list = new ArrayList<Platform>();
		if (platformName != null) {
			List<Platform> defaultPlatformList = getDefaultPlatformList();
			defaultPlatformList.remove(ShareSDK.getPlatform(QRCode.NAME));
			if (defaultPlatformList != null && defaultPlatformList.size() > 0) {
				defaultPlatformList.remove(ShareSDK
						.getPlatform(GreenQRCode.NAME));
				for (String pl : platformName) {
					for (Platform platform : defaultPlatformList) {
						if (platform != null && pl != null && pl.equals(platform.getName())
								&& (!isVkerFairyCode || !(GreenQRCode.NAME).equals(platform.getName()))) {
							list.add(platform);
						}
					}
				}
			}
		}
		return list;
	}
	
	public static List<Platform> platformListAndCode(String[] platformName, boolean isVkerFairyCode) {
		// Keeps both QR code platforms unless isVkerFairyCode is true, which drops only the green
		// one.
		List<Platform> list = new ArrayList<Platform>();
		if (platformName != null) {
			List<Platform> defaultPlatformList = getDefaultPlatformList();
			if (defaultPlatformList != null && defaultPlatformList.size() > 0) {
				for (String pl : platformName) {
					for (Platform platform : defaultPlatformList) {
						if (platform != null && pl != null && pl.equals(platform.getName())
								&& (!isVkerFairyCode || !(GreenQRCode.NAME).equals(platform.getName()))) {
							list.add(platform);
						}
					}
				}
			}
		}
		return list;
	}

	/**
	 * 直接分享各平台到分享赚赚，share 为各平台的分享内容
	 */
	public static void directSharedProfitShare(Context context,
			HashMap<String, WebViewShare> share, SpannableString spannableString) {
		// Keys are matched against column 0 of ShareNameArray and turned into the column 2
		// platform, and unknown keys are skipped. Order follows the HashMap iteration, not the
		// share index that getSortPlatformList uses.
		VkerApplication.getInstance().initShareSDK(
				VkerApplication.getInstance().getApplicationContext());
		List<Platform> sharePlatforms = new ArrayList<Platform>();
		for (Map.Entry<String, WebViewShare> entry : share.entrySet()) {
			String key = entry.getKey().toString();
			if (key != null) {
				for (int i = 0; i < ShareMappingConstants.ShareNameArray.length; i++) {
					if (key.equals(ShareMappingConstants.ShareNameArray[i][0])) {
						sharePlatforms.add(ShareSDK
								.getPlatform(ShareMappingConstants.ShareNameArray[i][2]));
						break;
					}
				}
			}
		}
		directSharedProfitShare(context, sharePlatforms, share,
				spannableString);
	}

	public static void directSharedProfitShare(Context context,
			List<Platform> platform, Object object, SpannableString spannableString) {
		directSharedProfitShare(context, platform, object, null,
				spannableString);
	}

	public static void directSharedProfitShare(Context context,
			List<Platform> platform, Object object,
			ShareUtil$OnShareListener onShareListener, SpannableString spannableString) {
		// Same flow as the five-argument directShare without the field change. A non-null tip
		// switches the chooser into profit mode, while the single-platform path does not use it.
		if (isShow) {
			return;
		}
		boolean isHidePlatForm = true;
		if (platform == null) {// 如果指定了平台，就隐藏除了指定平台之外其他的
			isHidePlatForm = false;
			platform = getDefaultPlatformList();
		}
		if (ShareUtil.onShareListener == null) {
			ShareUtil.onShareListener = onShareListener;
		}
		HashMap<String, BaseShareFields> shareParamsMap = ShareInfoFactory
				.create(context, platform, object);
		if (platform.size() > 1) {
			OnekeyShare oks = new OnekeyShare(context);
			if(isHidePlatForm){
				checkHidePlatForm(oks,platform);
			}
			if (spannableString != null) {
				oks.setShareProfitMode(true);
				oks.setShareTip(spannableString);
			}
			oks.setShareParams(shareParamsMap);
			oks.show(context);
			isShow = true;
		} else {
			singleShare(context, platform, shareParamsMap);
		}
	}

	public static void shareSharedProfitObjectByPlatform(Context context,
			String[] platformName, Object object) {
		// Shares straight to each named platform through singleShare, with no isShow check and no
		// chooser.
		if (platformName != null && object != null) {
			List<Platform> platform = platformList(platformName);
			HashMap<String, BaseShareFields> shareParamsMap = ShareInfoFactory
					.create(context, platform, object);
			singleShare(context, platform, shareParamsMap);
		}
	}

	/**
	 * 获取排序的平台列表
	 */
	public static List<Platform> getSortPlatformList(
			HashMap<String, WebViewShare> snsMap) {
		// Buckets platforms by each share's getIndex, which must lie between 0 and ShareNameArray
		// length minus one. Example: rows a, b, c with indexes 2, 0, 2 give bucket 0 holding b and
		// bucket 2 holding a then c, so the result is b, a, c. Keys without content or without a
		// ShareSDK platform are skipped.
		@SuppressWarnings("unchecked")
		ShareUtil$LinkedSortPlatform[] lspArr = new ShareUtil$LinkedSortPlatform[ShareMappingConstants.ShareNameArray.length];
		// 将分享渠道排序
		ShareUtil$ShareSort[] ssArr = getSortedArray(snsMap);
		// 以链表方式将同序号渠道连接起来
		for (ShareUtil$ShareSort e : ssArr) {
			WebViewShare shareVo = e.share;
			String key = e.key;
			if (Util.isEmpty(key) || shareVo == null) {
				continue;
			}
			int order = shareVo.getIndex();
			Platform platform = ShareSDK.getPlatform(ShareMappingConstants
					.getPlatformByKey(key));

			if (platform == null) {// 该渠道不可用
				continue;
			}

			ShareUtil$LinkedSortPlatform lsp = new ShareUtil$LinkedSortPlatform(platform);
			// The head's last pointer finds the tail, so each append takes constant time; only the
			// head's last is kept up to date.
			if (lspArr[order] == null) {
				lspArr[order] = lsp;
			} else {
				lspArr[order].last.next = lsp;
				lspArr[order].last = lsp;
			}
		}

		return getSortedPlatformList(lspArr);
	}

	/**
	 * 排序分享渠道
	 */
	private static ShareUtil$ShareSort[] getSortedArray(
			HashMap<String, WebViewShare> snsMap) {
		// No sorting happens here: there is one entry per ShareNameArray row in row order, with
		// null content where snsMap has no such key. snsMap must be non-null.
		ShareUtil$ShareSort[] ssArr = new ShareUtil$ShareSort[ShareMappingConstants.ShareNameArray.length];
		for (int i = 0; i < ShareMappingConstants.ShareNameArray.length; i++) {
			String key = ShareMappingConstants.ShareNameArray[i][0];
			WebViewShare share = snsMap.get(key);
			ShareUtil$ShareSort ss = new ShareUtil$ShareSort(key, share);
			ssArr[i] = ss;
		}

		return ssArr;
	}

	/**
	 * 连接渠道
	 */
	private static List<Platform> getSortedPlatformList(
			ShareUtil$LinkedSortPlatform[] lspArr) {
		// Walks the buckets from index 0 upward and each chain from head to tail, skipping empty
		// buckets.
		List<Platform> list = new ArrayList<Platform>();
		for (int i = 0; i < lspArr.length; i++) {
			ShareUtil$LinkedSortPlatform lsp = lspArr[i];
			while (lsp != null) {
				list.add(lsp.platform);
				lsp = lsp.next;
			}
		}

		return list;
	}
	
	/**
	 * Marks the link with the channel of an IShare flag (WX 0 ... QR_CODE 11); other flags leave it as is.
	 */
	public static String appendShareUrl(String url, int shareFlag) {
		String[] keys = {"weixin", "timeline", "weibo", "qzone", "qq", "qweibo", null, null, null, "message", "copy", "qrcode"};
		// Flags 6 to 8 and any flag outside 0 to 11 give a null key. Example: flag 4 picks qq,
		// which getPlatformByKey turns into a platform name before the URL is marked.
		String key = shareFlag >= 0 && shareFlag < keys.length ? keys[shareFlag] : null;
		return ShareMappingConstants.appendShareUrl(url, ShareMappingConstants.getPlatformByKey(key));
	}
}
