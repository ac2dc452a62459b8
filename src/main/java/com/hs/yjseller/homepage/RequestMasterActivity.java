/*
 * Lets the signed-in shop send an application to the master shop whose id it was started with.
 * Without that id or a current shop it shows a toast, sets RESULT_CANCELED and closes before any
 * view is set up. The message box is prefilled from a string resource with the shop's nickname and
 * capped at 30 characters with a live counter. A checkbox-like TextView keeps its checked state as
 * a Boolean tag. Commit sends one applyPartner request carrying both shop ids, the message and the
 * checkbox as 1 or 0, and on success the screen closes with result code 4096.
 */
package com.hs.yjseller.homepage;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.ClientConfig;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.httpclient.ShopRestUsage;
import com.hs.yjseller.utils.LimitedTextWatcher;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;

import java.util.Locale;

/**
 * 申请店长界面
 */
public class RequestMasterActivity extends BaseActivity {
	private static final String EXTRA_KEY_MASTER_SHOP_ID = "masterShopId";
	private final int REQ_ID_SHOP_APPLY_PARTNER = 1001;

	/**
	 * Limit handed to LimitedTextWatcher together with the tv_number counter.
	 */
	private final int MAX_TEXT_LENGTH = 30;

	private Shop mShop = null;
	private String masterShopId = null;

	private EditText et_message = null;
	private TextView tv_number = null;

	private TextView tv_commit = null;
	private TextView tv_checkbox = null;

	/**
	 * 启动申请店长Activity
	 * @param context
	 * @param masterShopId
	 */
	public static void startActivity(Context context, String masterShopId) {
		Intent intent = new Intent(context, RequestMasterActivity.class);
		intent.putExtra(EXTRA_KEY_MASTER_SHOP_ID, masterShopId);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_request_partner);
		mShop = VkerApplication.getInstance().getShop();
		masterShopId = getIntent().getStringExtra(EXTRA_KEY_MASTER_SHOP_ID);

		if (Util.isEmpty(masterShopId) || mShop == null) {
			ToastUtil.show(this, "信息不能为空");
			setResult(RESULT_CANCELED);
			finish();
		} else {
			initTitlebar();
			initView();
		}

	}

	/**
	 * 初始化顶部标题栏
	 */
	private void initTitlebar() {
		TextView mTitleTxtView = (TextView) findViewById(R.id.topbar_title_name_text_view);
		mTitleTxtView.setText(R.string.apply_master);
	}

	/**
	 * 初始化各个控件
	 */
	private void initView() {
		initEditText();
		initCommit();
		initCheckbox();
	}

	/**
	 * 初始化留言编辑框
	 */
	private void initEditText() {
		tv_number = (TextView) findViewById(R.id.tv_number);
		et_message = (EditText) findViewById(R.id.et_message);
		et_message.addTextChangedListener(new LimitedTextWatcher(this, tv_number, et_message, MAX_TEXT_LENGTH));

		String nickName = mShop.getNickname();
		// A missing nickname is formatted as an empty string rather than "null"; the cursor is
		// then moved to the end of the prefilled text.
		et_message.setText(String.format(Locale.getDefault(), getResources().getString(R.string.request_master_message_hint),
				Util.isEmpty(nickName) ? "" : nickName));
		et_message.setSelection(et_message.getText().toString().length());
	}

	/**
	 * 初始化提交
	 */
	private void initCommit() {
		tv_commit = (TextView) findViewById(R.id.tv_commit);
		tv_commit.setOnClickListener(this);
	}

	/**
	 * 初始化是否搬运店长全部商品的单选
	 */
	private void initCheckbox() {
		tv_checkbox = (TextView) findViewById(R.id.tv_checkbox);
		// The tag must be set here before any click, because applyPartner and checkboxChange unbox
		// it as a Boolean.
		tv_checkbox.setTag(false);
		tv_checkbox.setOnClickListener(this);
	}

	/**
	 * 申请合伙
	 */
	private void applyPartner() {
		ClientConfig config = new ClientConfig();
		config.setIs_move_master_all_goods((Boolean)tv_checkbox.getTag() ? 1 : 0);
		ShopRestUsage.applyPartner(REQ_ID_SHOP_APPLY_PARTNER, getIdentification(), this, masterShopId, mShop.getShop_id(), config, et_message.getText().toString());
	}

	/**
	 * 刷新UI
	 *
	 * @param taskID
	 * @param msg
	 */
	@Override
	public void refreshUI(int taskID, MSG msg) {
		super.refreshUI(taskID, msg);
		switch (taskID) {
			case REQ_ID_SHOP_APPLY_PARTNER:
				// A failed request leaves the screen open with the message intact, so the user can
				// submit again.
				if (msg.getIsSuccess()) {
					ToastUtil.show(this, "请求成功!");
					setResult(4096);
					finish();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onClick(View v) {
		// Only commit and the checkbox are handled; super.onClick is not called here.
		switch (v.getId()) {
			case R.id.tv_commit:
				applyPartner();
				break;
			case R.id.tv_checkbox:
				checkboxChange();
				break;
		}
	}

	/**
	 * 获取drawable资源
	 *
	 * @param resId
	 * @return
	 */
	private Drawable getDrawableByResId(int resId) {
		Drawable drawable = null;
		// Before Lollipop only the one-argument getDrawable exists; from Lollipop on, the
		// theme-aware overload is used with no theme.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
			drawable = getResources().getDrawable(resId);
		else
			drawable = getResources().getDrawable(resId, null);
		// setCompoundDrawables draws nothing unless bounds are set, so the drawable is sized to
		// its minimum width and height.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		return drawable;
	}

	/**
	 * 单选按钮改变
	 */
	private void checkboxChange() {
		// Flips the tag and swaps the left drawable to match, so the icon and the submitted value
		// stay in step after each click.
		if ((Boolean) tv_checkbox.getTag()) {
			tv_checkbox.setCompoundDrawables(getDrawableByResId(R.drawable.checkbox_option_uncheck), null,
					null, null);
			tv_checkbox.setTag(false);
		} else {
			tv_checkbox.setCompoundDrawables(getDrawableByResId(R.drawable.checkbox_option_checked), null,
					null, null);
			tv_checkbox.setTag(true);
		}
	}

}
