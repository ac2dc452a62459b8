/*
 * Shows a QR code card for either a chat group or a shop, builds the QR bitmap from a URL, and
 * lets the user save or share the card. Callers start it through one of the two startActivity
 * overloads. Each puts the URL plus either a ChatGroup or a Shop into the intent. Once the views
 * are bound, AfterViews sets the title and header from whichever of the two is non-null, checking
 * the group first. The QR image is drawn only after the image view has been laid out, because
 * encoding needs its measured size. Saving and sharing use a snapshot of layout_qrcode, so the
 * header and the code are captured together.
 */
package com.hs.yjseller.easemob;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.share_sdk.qrcode.IQRCodeWriter;
import com.hs.yjseller.share_sdk.sendToFriend.SendToFriend;
import com.hs.yjseller.utils.ChatGroupUtil;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.ImageUtils;
import com.hs.yjseller.utils.IosAlertDialog;
import com.hs.yjseller.utils.ShareUtil;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.GroupIconView;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity
public class GroupQRCodeActivity extends BaseActivity {

	/**
	 * Filled from the intent extras before the views are bound. Each startActivity helper sets
	 * only one of mChatGroup and mShop.
	 */
	@Extra
	ChatGroup mChatGroup;

	@Extra
	String qrcodeUrl;
	@Extra
	Shop mShop;

	/**
	 * These keys must match the names the extra injection reads back ("chatGroup", "qrcodeUrl",
	 * "shop"). A mismatch leaves the field null.
	 */
	private static final String EXTRA_CHATGROUP = "chatGroup";
	private static final String EXTRA_URL = "qrcodeUrl";
	private static final String EXTRA_SHOP = "shop";

	@ViewById
	RelativeLayout layout_inner;

	@ViewById
	GroupIconView groupIconView;

	@ViewById
	TextView groupNameTxtView;

	@ViewById
	TextView textView;

	@ViewById
	RelativeLayout layout_qrcode;
	@ViewById
	ImageView qrcode_image;

	@ViewById
	TextView shopNickNameTxtView;

	public static void startActivity(Context context, String qrcodeUrl, ChatGroup chatGroup) {
		GroupQRCodeActivity_.intent(context).extra(EXTRA_URL, qrcodeUrl).extra(EXTRA_CHATGROUP, chatGroup).start();
	}

	public static void startActivity(Context context, String qrcodeUrl, Shop shop) {
		GroupQRCodeActivity_.intent(context).extra(EXTRA_URL, qrcodeUrl).extra(EXTRA_SHOP, shop).start();
	}

	@AfterViews
	void AfterViews() {
		// ShareSDK is initialised before anything else because the share handlers look up
		// platforms through it.
		VkerApplication.getApplication().initShareSDK(this);
		initTtitleBar();
		initData();
		preDrawQRCode();
		initLongClick();
	}

	private void initTtitleBar() {
		showTopLeftArrow();
		if (mChatGroup != null) {
			topTitle.setText("群二维码名片");
		} else if (mShop != null) {
			topTitle.setText("我的二维码");
		}
	}

	private void initData() {
		if (mChatGroup != null) {
			initGruopInfo();
		} else if (mShop != null) {
			initShopInfo();
		}
	}

	private void initGruopInfo() {
		// Falls back to the bundled icon when the group has no icon images, so an empty array is
		// treated the same as null.
		if (mChatGroup.getIconImgs() != null && mChatGroup.getIconImgs().length > 0) {
			groupIconView.setData(mChatGroup.getIconImgs());
		} else {
			// default group icon
			groupIconView.setData(new int[] { R.drawable.group_qrcode_activity_icon });
		}
		groupNameTxtView.setText(ChatGroupUtil.getGroupName(mChatGroup));
	}

	private void initShopInfo() {
		String[] avatarUrl = new String[] { mShop.getAvatar() };
		groupIconView.setData(avatarUrl);
		// An empty nickname hides the name line rather than showing a blank row. The shop key line
		// is made visible only when a key exists.
		if (TextUtils.isEmpty(mShop.getNickname())) {
			groupNameTxtView.setVisibility(View.GONE);
		} else {
			groupNameTxtView.setText(mShop.getNickname());
		}
		if (!TextUtils.isEmpty(mShop.getShop_key())) {
			shopNickNameTxtView.setVisibility(View.VISIBLE);
			shopNickNameTxtView.setText("示例商城号：" + mShop.getShop_key());
		}
		// Replaces the layout's hint text, and only in the shop case.
		textView.setText("打开示例商城扫一扫或长按\n识别二维码，加我为好友");
	}

	private void preDrawQRCode() {
		// Before layout, the width and height would be zero. The listener stays registered, so
		// each global layout pass re-encodes the code at the current size.
		qrcode_image.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				setQrcodeImage(qrcode_image.getWidth(), qrcode_image.getHeight());
			}
		});
	}

	final void setQrcodeImage(int width, int height) {
		// Uses the shorter side so the code is square and fits inside the view. For example, a 600
		// by 400 view gives a 400 by 400 bitmap.
		int length = width < height ? width : height;
		Bitmap bitmap = encode(length, length);
		// A null bitmap, from an empty URL or a failed encode, leaves the image view unchanged.
		if (bitmap != null)
			qrcode_image.setImageBitmap(bitmap);
	}

	/**
	 * Returns null after showing an error when the URL is empty, and also returns null if the
	 * writer throws. Otherwise it returns a width by height ARGB bitmap: each set matrix cell
	 * becomes an opaque black pixel and each clear cell an opaque white one.
	 */
	public Bitmap encode(int width, int height) {
		Bitmap mBitmap = null;
		if (Util.isEmpty(qrcodeUrl)) {
			D.showError(this, "无效的链接！！");
			return mBitmap;
		}
		IQRCodeWriter writer = new IQRCodeWriter();
		try {
			BitMatrix matrix = writer.encode(qrcodeUrl, BarcodeFormat.QR_CODE, width, height);
			// Packs alpha, red, green and blue bytes into 0xFF000000 (opaque black) and 0xFFFFFFFF
			// (opaque white).
			int black = (0xff << 24) | (0x00 << 16) | (0x00 << 8) | (0x00);
			int white = (0xff << 24) | (0xff << 16) | (0xff << 8) | (0xff);
			mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			// Visits every pixel, so the loop relies on the matrix being at least width by height.
			// A 400 square means 160,000 setPixel calls.
			for (int x = 0; x < width; x++) {
				for (int y = 0; y < height; y++) {
					mBitmap.setPixel(x, y, matrix.get(x, y) ? black : white);
				}
			}
		} catch (WriterException e) {
			e.printStackTrace();
		}
		return mBitmap;
	}

	private void initLongClick() {
		layout_qrcode.setLongClickable(true);
		// A long press anywhere on the card opens the action sheet. Returning false leaves the
		// event unconsumed.
		layout_qrcode.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				popDialog();
				return false;
			}
		});
	}

	final void popDialog() {
		IosAlertDialog iosAlertDialog = new IosAlertDialog(this);
		// Three entries are shown at text size 16 in a grey colour. The listener acts on index 2,
		// the save entry, and calls the same routine as the save button.
		iosAlertDialog.setBtnGruops(new String[] { "识别图中的二维码", "发送给好友", "保存图片" }, 16, R.color.text_999999);
		iosAlertDialog.setListener(new IosAlertDialog.IosAlertDialogClickListener() {
			@Override
			public void onIosAlertDialogClickListener(int btnIndex) {
				switch (btnIndex) {
				case 2:
					saveBitmapToAlbum();
					break;
				}
			}
		});
		iosAlertDialog.show();
	}

	/**
	 * Shows a progress dialog and hands the card view to ImageUtils for saving. The dialog is
	 * dismissed in the callback, so it stays up until the save reports back.
	 */
	@Click
	void saveBitmapToAlbum() {
		showProgressDialog();
		ImageUtils.saveBitmapToCameraByViewThread(this, layout_qrcode, new ImageUtils.saveBitmapToCamera() {
			@Override
			public void onSaveBitmapToCameraCallback(String file) {
				dismissProgressDialog();
			}
		});
	}

	/**
	 * Snapshots the card through its drawing cache and shares it directly to WeChat friends. The
	 * cache is switched on only for the capture and switched off afterwards.
	 */
	@Click
	void shopmanager_qrcode_weixin() {
		layout_qrcode.setDrawingCacheEnabled(true);
		Bitmap bitmap = layout_qrcode.getDrawingCache();
		if (!(bitmap == null || bitmap.isRecycled())) {
			ArrayList<Platform> plist = new ArrayList<Platform>();
			Platform platform = ShareSDK.getPlatform(this, Wechat.NAME);
			plist.add(platform);
			ShareUtil.directShare(this, plist, bitmap);
			if (!bitmap.isRecycled())
				bitmap.recycle();
		}
		layout_qrcode.setDrawingCacheEnabled(false);
	}

	/**
	 * Same capture and share steps as the WeChat button, but it targets WeChat Moments.
	 */
	@Click
	void shopmanager_qrcode_weixinpyq() {
		layout_qrcode.setDrawingCacheEnabled(true);
		Bitmap bitmap = layout_qrcode.getDrawingCache();
		if (!(bitmap == null || bitmap.isRecycled())) {
			ArrayList<Platform> plist = new ArrayList<Platform>();
			Platform platform = ShareSDK.getPlatform(this, WechatMoments.NAME);
			plist.add(platform);
			ShareUtil.directShare(this, plist, bitmap);
			if (!bitmap.isRecycled())
				bitmap.recycle();
		}
		layout_qrcode.setDrawingCacheEnabled(false);
	}

	/**
	 * Shares the card through the platform registered under SendToFriend.NAME, using the common
	 * capture path.
	 */
	@Click
	public void qrCodeSendFriendClick() {
		shareQrCode(SendToFriend.NAME);
	}

	/**
	 * Works like the two WeChat handlers but takes the platform name as a parameter. If the
	 * snapshot is null or already recycled, nothing is shared and nothing is reported.
	 */
	private void shareQrCode(String name) {
		layout_qrcode.setDrawingCacheEnabled(true);
		Bitmap bitmap = layout_qrcode.getDrawingCache();
		if (!(bitmap == null || bitmap.isRecycled())) {
			ArrayList<Platform> plist = new ArrayList<Platform>();
			Platform p = ShareSDK.getPlatform(this, name);
			plist.add(p);
			ShareUtil.directShare(this, plist, bitmap);
			if (!bitmap.isRecycled())
				bitmap.recycle();
		}
		layout_qrcode.setDrawingCacheEnabled(false);
	}

	@Click
	void close() {
		finish();
	}

}
