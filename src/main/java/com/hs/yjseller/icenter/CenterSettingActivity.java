/*
 * Profile settings screen for the shop: it shows the avatar, nickname, shop key and self
 * introduction of the shop cached in VkerApplication, and opens editor screens for them. onResume
 * calls refreshData, so values changed elsewhere are shown on return. A new avatar passes through
 * a chain of steps: a choice dialog, image results in onActivityResult that lead to a crop, a
 * timed upload, then in refreshUI a shop edit carrying the uploaded address, and finally an update
 * of the cached shop and the views. mAvatar carries the uploaded address between the last two
 * replies.
 */
package com.hs.yjseller.icenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.httpclient.IJsonHttpResponseHandler;
import com.hs.yjseller.httpclient.ShopRestUsage;
import com.hs.yjseller.icenter.address.AddressManagerActivity;
import com.hs.yjseller.icenter.settings.NicknameActivity;
import com.hs.yjseller.icenter.settings.SelfIntroduceActivity;
import com.hs.yjseller.icenter.settings.ShopKeyActivity;
import com.hs.yjseller.utils.CountDownTimerUtil;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.ImageUtils;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.Util;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CenterSettingActivity extends BaseActivity {
	private TextView backTxtView;
	private TextView titleTxtView;
	private RelativeLayout iconSettingReLay;
	private RelativeLayout nicknameSettingReLay;
	private RelativeLayout shopkeySettingReLay;
	private RelativeLayout introduceSettingReLay;
	/**
	 * Created on the first cropped image and reused after that; see onActivityResult.
	 */
	CountDownTimerUtil countDownTimerUtil;

	private TextView center_setting_name_result;
	private TextView center_setting_shop_key_result;
	private CircleImageView circleImageView;
	private TextView addressSettingTxtView;

	/**
	 * Request ids that come back to refreshUI as actionId: 1002 is the upload reply and 1001 is
	 * the shop edit that follows it.
	 */
	private final int REQ_ID_SHOP_EDIT_AVATAR = 1001;
	private final int REQ_ID_UPLOAD_IMAGE = 1002;
	/**
	 * Avatar address from the upload reply, kept until the edit reply so that the cached shop can
	 * be updated with the same value.
	 */
	private String mAvatar = null;

	/**
	 * Runs after findViewById, which must already have assigned backTxtView and titleTxtView.
	 */
	private void afterView() {
		backTxtView.setCompoundDrawables(TOP_LEFT_COMPOUND, null, null, null);
		backTxtView.setCompoundDrawablePadding(5);
		titleTxtView.setText("个人信息");
	}

	private void common_toplayout_left() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_center_setting);
		findViewById();
		afterView();
	}

	private TextView tv_self_intro;

	/**
	 * This shares its name with Activity.findViewById but takes no argument, so the calls inside
	 * resolve to the framework method. Every clickable view set up here routes to this activity's
	 * onClick.
	 */
	private void findViewById() {
		center_setting_name_result = (TextView) findViewById(R.id.center_setting_name_result);
		center_setting_shop_key_result = (TextView) findViewById(R.id.center_setting_shop_key_result);
		tv_self_intro = (TextView) findViewById(R.id.tv_self_intro);
		circleImageView = (CircleImageView) findViewById(R.id.center_setting_icon);
		titleTxtView = (TextView) findViewById(R.id.common_toplayout_mid);
		backTxtView = (TextView) findViewById(R.id.common_toplayout_left);
		iconSettingReLay = (RelativeLayout) findViewById(R.id.relativeLayout_center_icon);
		nicknameSettingReLay = (RelativeLayout) findViewById(R.id.relativeLayout_center_NickName);
		shopkeySettingReLay = (RelativeLayout) findViewById(R.id.relativeLayout_center_shop_key);
		introduceSettingReLay = (RelativeLayout) findViewById(R.id.relativeLayout_center_intro);
		addressSettingTxtView = (TextView) findViewById(R.id.center_setting_address);
		backTxtView.setOnClickListener(this);
		iconSettingReLay.setOnClickListener(this);
		nicknameSettingReLay.setOnClickListener(this);
		shopkeySettingReLay.setOnClickListener(this);
		introduceSettingReLay.setOnClickListener(this);
		addressSettingTxtView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The base class sees the click before the id switch runs; ids not listed below fall
		// through unhandled.
		super.onClick(v);
		switch (v.getId()) {
			case R.id.common_toplayout_left:
				common_toplayout_left();
				break;
			case R.id.relativeLayout_center_icon:
				headimgSetting();
				break;
			case R.id.relativeLayout_center_NickName:
				nicknameSetting();
				break;
			case R.id.relativeLayout_center_shop_key:
				shopKeySetting();
				break;
			case R.id.relativeLayout_center_intro:
				introSetting();
				break;
			case R.id.center_setting_address:
				gotiReceiveAddr();
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshing on every resume, not only in onCreate, means values changed while another
		// screen was on top are shown on return.
		refreshData();
	}

	private void refreshData() {
		Shop shop = VkerApplication.getInstance().getShop();
		// With no cached shop, every view keeps its previous content.
		if (shop != null) {
			// An empty avatar leaves whatever image the view already shows.
			if (!Util.isEmpty(shop.getAvatar())) {
				ImageLoaderUtil.display(this, shop.getAvatar(), circleImageView);
			}
			center_setting_name_result.setText(shop.getNickname());
			String shop_key = "";
			// An empty key shows the reset string as a prompt. A key that is set is shown with its
			// compound drawables cleared, which matches shopKeySetting: that method opens the
			// editor only while the key is empty.
			if (Util.isEmpty(shop.getShop_key())) {
				shop_key += getResources().getString(R.string.reset);
			} else {
				shop_key += shop.getShop_key();
				center_setting_shop_key_result.setCompoundDrawables(null, null, null, null);// 左上右下
			}
			center_setting_shop_key_result.setText(shop_key);
			tv_self_intro.setText(shop.getPersonal_desc());
		}
	}

	private void headimgSetting() {
		String[] listitem = { getString(R.string.image_from_camera), getString(R.string.image_from_photo),
				getString(R.string.cancel) };
		// headimgListener is the DialogInterface listener that receives the choice from this
		// three-item dialog.
		D.show(this, getString(R.string.modify_account_image), listitem, headimgListener);
	}

	private DialogInterface.OnClickListener headimgListener = new AvatarChoiceListener(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled; any other result code leads to no action.
		switch (resultCode) {
			case RESULT_OK:
				switch (requestCode) {
					// Cases 5001 and 5002 each start a crop, from the static
					// ImageUtils.imageUriFromCamera and from the returned intent's data
					// respectively. Case 5003 then reads the cropped file path from
					// ImageUtils.cropImageUri.
					case 5001:
						if (ImageUtils.imageUriFromCamera != null) {
							ImageUtils.cropImage(this, ImageUtils.imageUriFromCamera);
						}
						break;
					case 5002:
						if (data != null) {
							Uri fileUri = data.getData();
							if (fileUri != null) {
								ImageUtils.cropImage(this, data.getData());
							}
						}
						break;
					case 5003:
						if (ImageUtils.cropImageUri != null) {
							String value = ImageUtils.cropImageUri.getPath().toString();
							L.d(value);
							if (!Util.isEmpty(value)) {
								// This dialog cannot be cancelled by the user and is dismissed in
								// refreshUI when the REQ_ID_UPLOAD_IMAGE reply arrives.
								showProgressDialogNoCancelable();
								File file = new File(value);
								// The timer runs for 10000 ms, ticking every 1000 ms, and gets the
								// file and path only when it is built. On later crops the existing
								// timer is cancelled and started again rather than built anew.
								if (countDownTimerUtil == null) {
									countDownTimerUtil = new AvatarUploadTimer(this, 10000L, 1000L, file, value);
								} else {
									countDownTimerUtil.cancel();
								}
								countDownTimerUtil.start();

							}
						}
						break;
					default:
						break;
				}
				break;
		}
	}

	private String parseLogo(JSONObject result) {
		try {
			if (result.has("data")) {
				JSONArray dataArray = result.getJSONArray("data");
				if (dataArray.length() > 0) {
					return dataArray.get(0).toString();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "";
	}

	@Override
	public void refreshUI(int actionId, MSG msg) {
		super.refreshUI(actionId, msg);
		switch (actionId) {
			// First step of the avatar chain. The first address in the returned list becomes
			// mAvatar and is sent in a Shop that holds only the avatar. An empty or null list is
			// treated as a failure.
			case REQ_ID_UPLOAD_IMAGE:
				dismissProgressDialog();
				if (msg.getIsSuccess()) {
					List<String> objs = (List<String>) msg.getObj();
					if (objs != null && objs.size() > 0) {
						mAvatar = objs.get(0).toString();
						Shop shop = new Shop();
						shop.setAvatar(mAvatar);
						ShopRestUsage.edit(REQ_ID_SHOP_EDIT_AVATAR, getIdentification(), this, shop);
					} else {
						D.showError(this, "修改失败，请重试");
					}
				} else {
					D.showError(this, "修改失败，请重试");
				}
				break;
			// Second step: the cached shop takes mAvatar and refreshData redraws the views. No
			// progress dialog covers this request.
			case REQ_ID_SHOP_EDIT_AVATAR:
				if (msg.getIsSuccess()) {
					if (VkerApplication.getInstance().getShop() != null) {
						VkerApplication.getInstance().getShop().setAvatar(mAvatar);
						refreshData();
					}
				} else {
					D.showError(this, "修改失败，请重试");
				}
				break;
		}
	}

	private void nicknameSetting() {
		Intent intent = new Intent(this, NicknameActivity.class);
		startActivity(intent);
	}

	/**
	 * Opens the editor only while the key is empty; once a key is set, tapping this row does
	 * nothing.
	 */
	private void shopKeySetting() {
		Shop shop = VkerApplication.getInstance().getShop();
		if (shop != null) {
			if (Util.isEmpty(shop.getShop_key())) {
				Intent intent = new Intent(this, ShopKeyActivity.class);
				startActivity(intent);
			}
		}

	}

	private void introSetting() {
		Intent intent = new Intent(this, SelfIntroduceActivity.class);
		startActivity(intent);
	}

	private IJsonHttpResponseHandler logoutJsonHttpResponseHandler = new LogoutResponseHandler(this);

	private void gotiReceiveAddr() {
		AddressManagerActivity.startActivity(this);
	}
}
