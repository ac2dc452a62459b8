/*
 * Supplies share targets and share contents. list builds the share grid entries in order: the two
 * WeChat entries only if WeChat is installed, the two Yixin entries only if Yixin is installed,
 * and a report entry only when isPub is false. getSharePosition maps a grid index to that entry's
 * fixed position code, clamping indexes that fall out of range. The two ShareEntity builders fill
 * the title, description and link, plus a file path and decoded bitmap when the image is in the
 * loader's disk cache.
 */
package com.hs.yjseller.utils;

import android.content.Context;

import android.graphics.BitmapFactory;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.ShareEntity;
import com.hs.yjseller.entities.ShareGridObject;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.holders.OtherHolder;
import com.hs.yjseller.thirdpat.IShare;
import com.hs.yjseller.thirdpat.weixin.WeixinObject;
import com.hs.yjseller.thirdpat.yinxin.YixinObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DataUtil {

	/**
	 * Rebuilds the list on each call with the same install checks. The list is never empty because
	 * QQ is always added, so get(0) is valid. Example with WeChat and Yixin missing and isPub
	 * true: the list is QQ 2, Sina 3, Tencent 4, QZone 5, SMS 9, clipboard 10. Index 0 and index
	 * -1 both return 2, and index 99 returns 10.
	 */
	public static int getSharePosition(Context context, int indexInView,
			boolean isPub){
		List<ShareGridObject> datas = list(context, isPub);
		if (indexInView < 0) {
			return datas.get(0).getPosition();
		}
		if (indexInView >= datas.size()) {
			return datas.get(datas.size() - 1).getPosition();
		}
		return datas.get(indexInView).getPosition();
	}
	
	public static List<ShareGridObject> list(Context context, boolean isPub) {
		List<ShareGridObject> list = new ArrayList<ShareGridObject>();
		if (WeixinObject.getInstance(context).isInstalled()) {
			// 微信
			ShareGridObject weChatSession = new ShareGridObject();
			weChatSession.setIcon(R.drawable.share_item_wc_session);
			weChatSession.setLabel(R.string.install_weichat_moments_share);
			// Position codes are fixed per target, not list indexes, so they stay the same when
			// entries before them are left out.
			weChatSession.setPosition(0);
			weChatSession.setId(IShare.WX);
			list.add(weChatSession);

			// 朋友圈
			ShareGridObject weChatTimeLine = new ShareGridObject();
			weChatTimeLine.setIcon(R.drawable.share_item_wc_timeline);
			weChatTimeLine.setLabel(R.string.install_weichat_fun_share);
			weChatTimeLine.setPosition(1);
			weChatTimeLine.setId(IShare.WX_LINE);
			list.add(weChatTimeLine);
		}

		// QQ
		ShareGridObject qq = new ShareGridObject();
		qq.setIcon(R.drawable.share_item_qq);
		qq.setLabel(R.string.str_qq);
		qq.setPosition(2);
		qq.setId(IShare.QQ);
		list.add(qq);

		// 新浪
		ShareGridObject webo = new ShareGridObject();
		webo.setIcon(R.drawable.share_item_sina);
		webo.setLabel(R.string.str_sina);
		webo.setPosition(3);
		webo.setId(IShare.SINA_WEIBO);
		list.add(webo);

		// 腾讯
		ShareGridObject txwb = new ShareGridObject();
		txwb.setIcon(R.drawable.share_item_tencent);
		txwb.setLabel(R.string.str_tencent);
		txwb.setPosition(4);
		txwb.setId(IShare.TENCENT_WEIBO);
		list.add(txwb);

		ShareGridObject qqkj = new ShareGridObject();
		qqkj.setIcon(R.drawable.share_item_qzone);
		qqkj.setLabel(R.string.qq_zone);
		qqkj.setPosition(5);
		qqkj.setId(IShare.QZONE);
		list.add(qqkj);

		if (YixinObject.getInstance(context).isInstalled()) {
			// 易信
			ShareGridObject yixinSe = new ShareGridObject();
			yixinSe.setIcon(R.drawable.icon_yx);
			yixinSe.setLabel(R.string.install_yixin_chat);
			yixinSe.setPosition(6);
			yixinSe.setId(IShare.YX);
			list.add(yixinSe);

			// 易信朋友圈
			ShareGridObject yixin = new ShareGridObject();
			yixin.setIcon(R.drawable.icon_yxfc);
			yixin.setLabel(R.string.install_yixin_moments);
			yixin.setPosition(7);
			yixin.setId(IShare.YX_LINE);
			list.add(yixin);
		}
		
		ShareGridObject sms = new ShareGridObject();
		sms.setIcon(R.drawable.share_item_sms);
		sms.setLabel(R.string.str_sms);
		// No entry is given position 8.
		sms.setPosition(9);
		sms.setId(IShare.SMS);
		list.add(sms);
		
		ShareGridObject clipboard = new ShareGridObject();
		clipboard.setIcon(R.drawable.share_item_clipboard);
		clipboard.setLabel(R.string.share_copy_clipboard);
		clipboard.setPosition(10);
		clipboard.setId(IShare.LINK);
		list.add(clipboard);
		
		if (!isPub) {
			// Added last, so when isPub is false an over-large index in getSharePosition maps to
			// this entry's position 11.
			ShareGridObject report = new ShareGridObject();
			report.setIcon(R.drawable.share_item_report);
			report.setLabel(R.string.str_millon_report);
			report.setPosition(11);
			list.add(report);
		}
		return list;
	}

	/** The partner invitation: the server's share texts when it sent them, else those of the current red-packet activity. */
	public static ShareEntity getPartnerShareObjectInfo() {
		OtherHolder holder = OtherHolder.getHolder();
		// The money type selects the row of mShareWithTitle, where column 0 is the title and
		// column 1 the subtitle.
		int row = holder.getMoneyType();
		// An empty main title alone switches both title and subtitle to the table, even when a
		// subtitle was sent.
		boolean fromServer = !Util.isEmpty(holder.getMainTitle());
		return shareEntity(fromServer ? holder.getMainTitle() : (String) OtherHolder.mShareWithTitle[row][0],
				fromServer ? holder.getSubTitle() : (String) OtherHolder.mShareWithTitle[row][1], holder.getUrl(), holder.getPicture());
	}

	/** The seller's own shop, as ShopShare words it for QQ. */
	public static ShareEntity getMyShopShareObjectInfo() {
		// The shop's location is used as the share link and its logo as the image.
		Shop shop = VkerApplication.getInstance().getShop();
		return shareEntity("我的萌店：" + shop.getTitle(), "客官快进来逛逛，好货多多，会有惊喜哟！", shop.getLocation(), shop.getLogo());
	}

	/** The image is shared from the image loader's disk cache when it has been loaded before. */
	private static ShareEntity shareEntity(String title, String desc, String url, String imageUrl) {
		ShareEntity shareEntity = new ShareEntity();
		shareEntity.setShare_title(title);
		shareEntity.setShare_desc(desc);
		shareEntity.setShare_url(url);
		// When no existing cached file is found, path and bitmap stay unset and the entity carries
		// only text and link.
		File image = ImageLoaderUtil.getImgFileFromDiskCache(imageUrl);
		if (image != null && image.exists()) {
			shareEntity.setShare_img_file_path(image.getPath());
			// The bitmap is decoded from the whole cached file with default options.
			shareEntity.setShare_img(BitmapFactory.decodeFile(image.getPath()));
		}
		return shareEntity;
	}
}
