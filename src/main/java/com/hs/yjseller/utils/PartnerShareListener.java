package com.hs.yjseller.utils;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.weibo.TencentWeibo;

import com.hs.yjseller.holders.OtherHolder;
import com.hs.yjseller.share_sdk.PlatformListFakeActivity;
import com.hs.yjseller.share_sdk.ShareMappingConstants;
import com.hs.yjseller.share_sdk.links.Link;
import com.hs.yjseller.share_sdk.shareInfo.BaseShareFields;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The partner invitation: the server's share texts when it sent them, else the texts for the current red-packet
 * activity (OtherHolder.getMoneyType picks the row), with the spread url and the holder's picture. Text-only
 * platforms get the one-line text followed by the url.
 */
public class PartnerShareListener implements PlatformListFakeActivity.IndirectListener {
	final Context context;

	PartnerShareListener(Context context) {
		this.context = context;
	}

	/** The invitation's fields for the platform of that name. */
	public static BaseShareFields fields(String name) {
		OtherHolder holder = OtherHolder.getHolder();
		int row = holder.getMoneyType();
		boolean fromServer = !Util.isEmpty(holder.getMainTitle());
		String url = ShareMappingConstants.appendShareUrl(holder.getUrl(), name);
		BaseShareFields fields = new BaseShareFields();
		if (SinaWeibo.NAME.equals(name) || TencentWeibo.NAME.equals(name) || ShortMessage.NAME.equals(name)
				|| Link.NAME.equals(name)) {
			fields.setText((fromServer ? holder.getMergeTitle() : (String) OtherHolder.mShareWithNoTitle[row][0]) + url);
		} else {
			fields.setTitle(fromServer ? holder.getMainTitle() : (String) OtherHolder.mShareWithTitle[row][0]);
			fields.setText(fromServer ? holder.getSubTitle() : (String) OtherHolder.mShareWithTitle[row][1]);
			fields.setUrl(url);
			if (QQ.NAME.equals(name)) {
				fields.setTitleUrl(url);
			}
			fields.setImageUrl(holder.getPicture());
		}
		return fields;
	}

	@Override
	public void onPlatformClick(Platform platform) {
		String name = platform.getName();
		BaseShareFields fields = fields(name);
		HashMap<String, BaseShareFields> map = new HashMap<String, BaseShareFields>();
		map.put(name, fields);
		List<Platform> platforms = new ArrayList<Platform>();
		platforms.add(platform);
		ShareUtil.singleShare(context, platforms, map);
	}
}
