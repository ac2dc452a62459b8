/*
 * Shows the shop's settings rows, filled from the Shop cached in VkerApplication, and routes each
 * row tap to an editor screen, a choice dialog or a web page. The auto-confirm and auto-close
 * dialogs send a new Shop through ShopRestUsage.edit and store the picked index in a temp field.
 * When refreshUI later reports success under the matching request id, that index is applied to the
 * cached Shop and its row. The logo path runs from a pick dialog through request codes 5001 or
 * 5002 into cropping, and then 5003 starts a LogoUploadTimer.
 */
package com.hs.yjseller.shopmamager.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.EarnResultResponse;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.httpclient.CustomResponseHandler;
import com.hs.yjseller.httpclient.ShopRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.market.PreviewActivity;
import com.hs.yjseller.module.earn.beginnerprofit.BeginnerCompleteActivity;
import com.hs.yjseller.shopmamager.ShopDecorationV1_2Activity;
import com.hs.yjseller.utils.CountDownTimerUtil;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.ImageUtils;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.ShareUtil;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.ShopLevelView;
import com.hs.yjseller.webview.BaseWebViewActivity;
import com.hs.yjseller.webview.WebViewWithNativeActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick switch on the view id handles every row and button that initView registers with this
 * listener.
 */
public class ShopManagerSettingActivity extends BaseActivity implements View.OnClickListener {
	private TextView shopmanager_main_decorate;
	private TextView twoDimenCodeTxtView;
	private TextView shopmanager_main_share;

	private RelativeLayout layout_rights, shopsetting_headimg, shopsetting_name, shopsetting_wxid, shopsetting_dpgg, shopsetting_gxym, shopsetting_mjlxdh, shopsetting_mjlxdz, shopsetting_zdqrsh, shopsetting_zdgb, shopsetting_level, shopsetting_wq,shopsetting_decoration;

	private CircleImageView shopsetting_headdimgstatus;
	private TextView nameStatus, wxidStatus, dpggStatus, gxymStatus, mjlxdhStatus, zdqrshStatus, zdgbStatus, wqtsStatus, wqStatus, shopsetting_mjlxdz_txt;
	private ShopLevelView shopsetting_level_label;
	private TextView tv_no_rights_return, tv_rights_open;
	/**
	 * Request ids passed to ShopRestUsage.edit, which refreshUI matches against its what argument
	 * to tell the responses apart.
	 */
	private final int REQ_ID_EDIT_LOGO = 1001;
	private final int REQ_ID_ORDER_CONFIRM = 1002;
	private final int REQ_ID_ORDER_AUTO_CLOSE = 1003;
	// 其他修改动作结果
	private final int UPDATA_NAME_CODE = 2001;
	/**
	 * Together with UPDATA_NAME_CODE, these are request codes for the editor screens;
	 * onActivityResult treats all four alike and reads an EarnResultResponse stored under
	 * UPDATA_INFO.
	 */
	private final int UPDATA_WXID_CODE = 2002;
	private final int UPDATA_DPGG_CODE = 2003;
	private final int UPDATA_GXYM_CODE = 2004;
	/**
	 * Logo URL that refreshUI copies into the cached Shop after a successful REQ_ID_EDIT_LOGO; it
	 * stays null until assigned.
	 */
	String shopLogo = null;
	/**
	 * Extra key that the editor screens use to return an EarnResultResponse, read in
	 * onActivityResult.
	 */
	public static String UPDATA_INFO = "updata_info";

	/**
	 * Created on the first cropped image; on later crops the existing timer is cancelled and
	 * started again, so one countdown runs at a time.
	 */
	CountDownTimerUtil countDownTimerUtil;

	/**
	 * Receives the index chosen in the three-option avatar dialog opened from onClick.
	 */
	private DialogInterface.OnClickListener headimgListener = new ImagePickDialogListener(this);

	CustomResponseHandler uploadLogoJsonHttpResponseHandler = new LogoUploadResponseHandler(this);

	/**
	 * Plain launch with no extras and no request code.
	 */
	public static void startActivity(Context context) {
		Intent intent = new Intent(context, ShopManagerSettingActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ym_act_shop_setting);
		initView();
		topLeft.setCompoundDrawables(TOP_LEFT_COMPOUND, null, null, null);
		topLeft.setCompoundDrawablePadding(5);
		IStatistics.getInstance(this).pageStatistic("shopSetting", "pv", "view");
		topTitle.setText(getString(R.string.ym_str_2010));
		showTopLeftArrow();
		// Reads the credit rating straight from the cached Shop with no null check, so a shop must
		// already be cached when this screen opens.
		shopsetting_level_label.drawLevel(VkerApplication.getInstance().getShop().getCredit_rating(), true);

	}

	/**
	 * topLeft and topTitle are inherited fields, so they must be assigned here before onCreate
	 * sets their drawable and text.
	 */
	void initView() {
		topLeft = (TextView) findViewById(R.id.topLeft);
		topLeft.setOnClickListener(this);
		topTitle = (TextView) findViewById(R.id.topTitle);

		shopsetting_headdimgstatus = (CircleImageView) findViewById(R.id.shopsetting_headdimgstatus);
		nameStatus = (TextView) findViewById(R.id.shopmanager_name_status);
		wxidStatus = (TextView) findViewById(R.id.shopmanager_wxid_status);
		dpggStatus = (TextView) findViewById(R.id.shopmanager_dpgg_status);
		gxymStatus = (TextView) findViewById(R.id.shopmanager_gxym_status);
		mjlxdhStatus = (TextView) findViewById(R.id.shopmanager_mjlxdh_status);
		shopsetting_mjlxdz_txt = (TextView) findViewById(R.id.shopsetting_mjlxdz_txt);
		zdqrshStatus = (TextView) findViewById(R.id.shopmanager_zdqrsh_status);
		zdgbStatus = (TextView) findViewById(R.id.shopmanager_zdgb_status);
		wqtsStatus = (TextView) findViewById(R.id.shopmanager_wqts_status);
		wqStatus = (TextView) findViewById(R.id.shopmanager_wq_status);
		shopsetting_level_label = (ShopLevelView) findViewById(R.id.shopsetting_level_label);

		tv_no_rights_return = (TextView) findViewById(R.id.tv_no_rights_return);
		tv_rights_open = (TextView) findViewById(R.id.tv_rights_open);

		shopsetting_decoration = (RelativeLayout) findViewById(R.id.shopsetting_decoration);
		shopsetting_decoration.setOnClickListener(this);

		shopmanager_main_decorate = (TextView) findViewById(R.id.shopmanager_main_decorate);
		shopmanager_main_decorate.setOnClickListener(this);
		twoDimenCodeTxtView = (TextView) findViewById(R.id.shopmanager_main_qrcode);
		twoDimenCodeTxtView.setOnClickListener(this);
		shopmanager_main_share = (TextView) findViewById(R.id.shopmanager_main_share);
		shopmanager_main_share.setOnClickListener(this);

		layout_rights = (RelativeLayout) findViewById(R.id.layout_rights);
		layout_rights.setOnClickListener(this);
		shopsetting_headimg = (RelativeLayout) findViewById(R.id.shopsetting_headimg);
		shopsetting_headimg.setOnClickListener(this);
		shopsetting_name = (RelativeLayout) findViewById(R.id.shopsetting_name);
		shopsetting_name.setOnClickListener(this);
		shopsetting_wxid = (RelativeLayout) findViewById(R.id.shopsetting_wxid);
		shopsetting_wxid.setOnClickListener(this);
		shopsetting_dpgg = (RelativeLayout) findViewById(R.id.shopsetting_dpgg);
		shopsetting_dpgg.setOnClickListener(this);
		shopsetting_gxym = (RelativeLayout) findViewById(R.id.shopsetting_gxym);
		shopsetting_gxym.setOnClickListener(this);
		shopsetting_mjlxdh = (RelativeLayout) findViewById(R.id.shopsetting_mjlxdh);
		shopsetting_mjlxdh.setOnClickListener(this);
		shopsetting_mjlxdz = (RelativeLayout) findViewById(R.id.shopsetting_mjlxdz);
		shopsetting_mjlxdz.setOnClickListener(this);
		shopsetting_zdqrsh = (RelativeLayout) findViewById(R.id.shopsetting_zdqrsh);
		shopsetting_zdqrsh.setOnClickListener(this);
		shopsetting_zdgb = (RelativeLayout) findViewById(R.id.shopsetting_zdgb);
		shopsetting_zdgb.setOnClickListener(this);

		shopsetting_wq = (RelativeLayout) findViewById(R.id.shopsetting_wq);
		shopsetting_wq.setOnClickListener(this);

		shopsetting_level = (RelativeLayout) findViewById(R.id.shopsetting_level);
		shopsetting_level.setOnClickListener(this);
	}

	/**
	 * A row's text is replaced only when its field is non-empty, so an empty field keeps whatever
	 * the row showed before. The domain row and the address row differ: the domain row falls back
	 * to the plain domain, and the address row shows 未设置.
	 */
	private void refreshDataStatus() {
		Shop shop = VkerApplication.getInstance().getShop();
		if (shop != null) {
			if (!Util.isEmpty(shop.getLogo())) {
				ImageLoader.getInstance().displayImage(shop.getLogo(), shopsetting_headdimgstatus);
			}

			if (!Util.isEmpty(shop.getTitle())) {
				nameStatus.setText(shop.getTitle());
			}
			if (!Util.isEmpty(shop.getWechat_id())) {
				wxidStatus.setText(shop.getWechat_id());
			}

			if (!Util.isEmpty(shop.getConfirm_receipt_day())) {
				// The label is looked up from the position that the Shop derives from its stored
				// day value, the same index the choice dialog preselects.
				zdqrshStatus.setText(shop.confirm_receipt_day(this, shop.confirm_receipt_day_position()));
			}
			if (!Util.isEmpty(shop.getOrder_closed_time())) {
				zdgbStatus.setText(shop.order_closed_time_day(this, shop.order_closed_time_position()));
			}
			if (!Util.isEmpty(shop.getRights_days())) {
				wqtsStatus.setText(shop.getRights_days());
			}
			if (!Util.isEmpty(shop.getOpen_guarantee())) {
				// Only the string "1" selects the first label; any other non-empty value selects
				// the second.
				if (shop.getOpen_guarantee().equals("1")) {
					wqStatus.setText(getString(R.string.ym_str_1051));
				} else {
					wqStatus.setText(getString(R.string.ym_str_1031));
				}
			}

			// Example: personalized domain "abc" with config suffix S shows "abcS"; with no
			// personalized domain the raw domain is shown, even if it is empty.
			if (!Util.isEmpty(shop.getPersonalized_domain())) {
				gxymStatus.setText(shop.getPersonalized_domain() + VkerApplication.getInstance().getConfig().getSuffix_string());
			} else {
				gxymStatus.setText(shop.getDomain());
			}

			if (!Util.isEmpty(shop.getAnnouncement_status())) {
				if (shop.getAnnouncement_status().equals("1")) {
					dpggStatus.setText(getString(R.string.ym_str_1051));
				} else {
					dpggStatus.setText(getString(R.string.ym_str_1031));
				}
			}
			if (!TextUtils.isEmpty(shop.getContact_phone())) {
				mjlxdhStatus.setText(Util.formatOurMobile(shop.getContact_phone()));
			}

			if (!TextUtils.isEmpty(shop.getProvince())) {
				String province = shop.getProvince();
				String city = shop.getCity();
				String area = shop.getArea();
				// For these four province values, the area follows the province instead of the
				// city; for example, province 上海 with area X shows "上海 X".
				if (province.equals("北京") || province.equals("天津") || province.equals("上海") || province.equals("重庆")) {
					shopsetting_mjlxdz_txt.setText(province + " " + area);
				} else {
					shopsetting_mjlxdz_txt.setText(province + " " + city);
				}
			} else {
				shopsetting_mjlxdz_txt.setText("未设置");
			}

		}

	}

	/**
	 * Shows the default rights days followed by a unit string, plus an on/off label; nothing
	 * changes when the shop or its sale rights info is null.
	 */
	private void refreshRights() {
		Shop shop = VkerApplication.getInstance().getShop();
		if (shop != null && shop.getSale_rights_info() != null) {
			tv_no_rights_return.setText(String.valueOf(shop.getSale_rights_info().getDefault_rights_days()) + getResources().getString(R.string.ym_str_1021));
			if (shop.getSale_rights_info().isRights_status()) {
				tv_rights_open.setText(getResources().getText(R.string.shop_manager_setting_activity_text));
			} else {
				tv_rights_open.setText(getResources().getText(R.string.ym_str_1031));
			}
		}
	}

	/**
	 * Index picked in the auto-confirm dialog, kept until refreshUI applies it; a second pick made
	 * before the response arrives overwrites it.
	 */
	int temp_confirm_days_position;

	/**
	 * Sends a new Shop holding only the converted day value; the cached Shop is left unchanged
	 * until refreshUI reports success.
	 */
	private DialogInterface.OnClickListener confirm_days_onClickListener = new DialogInterface.OnClickListener() {

		public void onClick(DialogInterface dialog, int which) {
			Shop shop = new Shop();
			int confirm_receipt_day_int = shop.confirm_receipt_day_int(which);
			temp_confirm_days_position = which;
			shop.setConfirm_receipt_day(confirm_receipt_day_int);
			ShopRestUsage.edit(REQ_ID_ORDER_CONFIRM, getIdentification(), ShopManagerSettingActivity.this, shop);
			dialog.dismiss();
		}
	};

	/**
	 * Index picked in the auto-close dialog, applied by refreshUI in the same way as
	 * temp_confirm_days_position.
	 */
	int temp_auto_close_position;

	/**
	 * Follows the same pattern as the confirm listener, converting the index with
	 * order_closed_time_int.
	 */
	private DialogInterface.OnClickListener auto_close_onClickListener = new DialogInterface.OnClickListener() {

		public void onClick(DialogInterface dialog, int which) {
			Shop shop = new Shop();
			temp_auto_close_position = which;
			shop.setOrder_closed_time(shop.order_closed_time_int(which));
			ShopRestUsage.edit(REQ_ID_ORDER_AUTO_CLOSE, getIdentification(), ShopManagerSettingActivity.this, shop);
			dialog.dismiss();
		}
	};

	@Override
	public void onClick(View v) {
		super.onClick(v);
		Shop shop = null;
		switch (v.getId()) {
		case R.id.topLeft:
			iFinish();
			break;
		case R.id.shopsetting_decoration:
			ShopDecorationV1_2Activity.startActivity(this);
			break;
		// The preview gets a fresh Shop copying only the title, location and logo from the cached
		// one.
		case R.id.shopmanager_main_decorate:
			shop = VkerApplication.getInstance().getShop();
			if (shop != null) {
				Shop shop2 = new Shop();
				shop2.setTitle(shop.getTitle());
				shop2.setLocation(shop.getLocation());
				shop2.setLogo(shop.getLogo());
				PreviewActivity.startActivityOnlyUrl(this, shop2.getTitle(), shop2.getLocation(), shop2);
			}
			break;
		case R.id.shopmanager_main_share:
			ShareUtil.shareShop(this);
			break;
		case R.id.shopmanager_main_qrcode:
			ShopManagerQRCodeActivity.startQRCode(this, VkerApplication.getInstance().getShop().getTitle(), VkerApplication.getInstance().getShop().getLocation(), VkerApplication.getInstance().getShop().getLogo());
			break;
		// The page title is taken from the rights row text, so it reflects the last refreshRights
		// call.
		case R.id.layout_rights:
			shop = VkerApplication.getInstance().getShop();
			if (shop != null && shop.getSale_rights_info() != null) {
				Intent intent = new Intent(this, WebViewWithNativeActivity.class);
				intent.putExtra("title", tv_no_rights_return.getText());
				intent.putExtra("url", shop.getSale_rights_info().getExplain_url());
				intent.putExtra("saleRightsInfo", shop.getSale_rights_info());
				intent.putExtra("btn", 0);
				startActivity(intent);
			}
			break;
		case R.id.shopsetting_headimg:
			// Three options; headimgListener receives the tapped index.
			String headimg_select_arr[] = { getString(R.string.ym_str_2025), getString(R.string.ym_str_3019), getString(R.string.ym_str_3060) };
			D.show(this, getString(R.string.ym_str_3062), headimg_select_arr, headimgListener);
			break;
		case R.id.shopsetting_name:
			ShopSettingNameActivity.startForResult(this, UPDATA_NAME_CODE);
			break;
		case R.id.shopsetting_wxid:
			Intent intent = new Intent(this, ShopSettingWxidActivity.class);
			startActivityForResult(intent, UPDATA_WXID_CODE);
			break;
		case R.id.shopsetting_dpgg:
			ShopSettingDpggActivity.startForResult(this, UPDATA_DPGG_CODE);
			break;
		case R.id.shopsetting_gxym:
			ShopSettingGxymActivity.startForResult(this, UPDATA_GXYM_CODE);
			break;
		// Started without a request code, so onActivityResult receives nothing from these screens.
		case R.id.shopsetting_mjlxdh:
			Intent intent1 = new Intent(this, ShopSettingPhoneOneActivity.class);
			startActivity(intent1);
			break;
		case R.id.shopsetting_mjlxdz:
			startActivity(new Intent(this, ShopSettingSzdActivity.class));
			break;
		case R.id.shopsetting_zdqrsh:
			// Five options; the dialog preselects the position derived from the cached value, and
			// the listener maps the tapped index back to a day count.
			String confirm_days_arr[] = new String[] { getString(R.string.ym_str_3037), getString(R.string.ym_str_3046), getString(R.string.ym_str_1050), getString(R.string.ym_str_1022), getString(R.string.ym_str_3059) };
			D.showSingleChoose(this, getString(R.string.ym_str_1052), confirm_days_arr, VkerApplication.getInstance().getShop().confirm_receipt_day_position(), confirm_days_onClickListener);
			break;
		case R.id.shopsetting_zdgb:
			// Six options, preselected and mapped back in the same way through the
			// order_closed_time helpers.
			String auto_close_arr[] = new String[] { getString(R.string.ym_str_3066), getString(R.string.ym_str_3061), getString(R.string.ym_str_3037), getString(R.string.ym_str_1050), getString(R.string.ym_str_3059), getString(R.string.ym_str_3070) };
			D.showSingleChoose(this, getString(R.string.ym_str_1053), auto_close_arr, VkerApplication.getInstance().getShop().order_closed_time_position(), auto_close_onClickListener);
			break;
		case R.id.shopsetting_wq:
			Intent intent2 = new Intent(this, ShopSettingWqActivity.class);
			startActivity(intent2);
			break;
		case R.id.shopsetting_level:
			// Example: shop id 42 produces hbase_url followed by /seller/shoplevel?vid=42.
			Intent intent_level = new Intent(this, BaseWebViewActivity.class);
			// 添加用户vid
			intent_level.putExtra("url", VkerApplication.getInstance().getConfig().getHbase_url() + "/seller/shoplevel?vid=" + VkerApplication.getInstance().getShop().getShop_id());
			startActivity(intent_level);
			break;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including each return from the editor screens started here.
		shopDetail();
	}

	private void initFirstCheck() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK are ignored for every request code.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case UPDATA_NAME_CODE:
			case UPDATA_WXID_CODE:
			case UPDATA_DPGG_CODE:
			case UPDATA_GXYM_CODE:
				// A null intent skips the task check without error.
				if (data != null) {
					checkTaskCompleted((EarnResultResponse) data.getSerializableExtra(UPDATA_INFO));
				}
				break;
			// Reads the URI kept in ImageUtils.imageUriFromCamera, not the result intent.
			case 5001:
				if (ImageUtils.imageUriFromCamera != null) {
					ImageUtils.cropImage(this, ImageUtils.imageUriFromCamera);
				}
				break;
			// Uses the data URI carried by the result intent.
			case 5002:
				if (data != null && data.getData() != null) {
					ImageUtils.cropImage(this, data.getData());
				}
				break;
			// Takes the path of the cropped output; an empty path skips the upload.
			case 5003:
				if (ImageUtils.cropImageUri != null) {
					String path = ImageUtils.cropImageUri.getPath().toString();
					L.d(path);
					if (!Util.isEmpty(path)) {
						// The progress dialog cannot be cancelled, so it stays until it is
						// dismissed elsewhere.
						showProgressDialogNoCancelable();
						File file = new File(path);
						if (countDownTimerUtil == null) {
							// The timer runs for 10000 ms and ticks every 1000 ms.
							countDownTimerUtil = new LogoUploadTimer(this, 10000, 1000, file, path);
						} else {
							countDownTimerUtil.cancel();
						}
						countDownTimerUtil.start();
					}
				}
				break;
			}
		}
	}

	/**
	 * Opens the beginner completion screen only for a non-null result whose task is marked
	 * completed.
	 */
	private void checkTaskCompleted(EarnResultResponse result) {
		if (result != null && result.isTaskCompleted()) {
			BeginnerCompleteActivity.startActivity(this, result);
		}
	}

	/**
	 * Returns the first element of the "data" array as a string. Example: {"data":["u"]} gives
	 * "u". A missing key, an empty array or a non-array value (a caught JSONException) gives "".
	 */
	final String parseLogo(JSONObject response) {
		try {
			if (response.has("data")) {
				JSONArray arr = response.getJSONArray("data");
				if (arr.length() > 0) {
					Object logo = arr.get(0);
					return logo.toString();
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Fetches the cached Shop before the switch, and every case except 32769 dereferences it.
	 */
	@Override
	public void refreshUI(int what, MSG msg) {
		super.refreshUI(what, msg);
		Shop shop = VkerApplication.getInstance().getShop();
		switch (what) {
		// On success, stores shopLogo, repaints all rows, and runs the task check when the message
		// carries an object.
		case REQ_ID_EDIT_LOGO:
			if (msg.getIsSuccess()) {
				shop.setLogo(shopLogo);
				refreshDataStatus();
				if (!msg.isNull()) {
					EarnResultResponse r = (EarnResultResponse) msg.getObj();
					checkTaskCompleted(r);
				}
			}
			break;
		// Converts the saved index with the same mapping the listener used, so the cache matches
		// what was sent.
		case REQ_ID_ORDER_CONFIRM:
			if (msg.getIsSuccess()) {
				int newConfirm_days = shop.confirm_receipt_day_int(temp_confirm_days_position);
				shop.setConfirm_receipt_day(newConfirm_days);
				zdqrshStatus.setText(shop.confirm_receipt_day(this, temp_confirm_days_position));
			}
			break;
		case REQ_ID_ORDER_AUTO_CLOSE:
			if (msg.getIsSuccess()) {
				int newOrder_closed_time = shop.order_closed_time_int(temp_auto_close_position);
				// The cached value and the row text both follow the index saved by the dialog
				// listener.
				shop.setOrder_closed_time(newOrder_closed_time);
				zdgbStatus.setText(shop.order_closed_time_day(this, temp_auto_close_position));
			}
			break;
		// Repaints both the info rows and the rights rows.
		case 32769:
			refreshDataStatus();
			refreshRights();
			break;

		}
	}

}
