/*
 * Lets the user edit a personal description of at most 50 characters and save it to the server.
 * onCreate sets the title and wires the commit button before the input box, which is prefilled
 * from the application's cached shop. Text changes switch the commit button's background. doSave
 * sends the edit request, and a successful response copies the box's text into the cached shop and
 * shows a dialog handled by SelfIntroduceFinishListener.
 */
package com.hs.yjseller.icenter.settings;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.httpclient.ShopRestUsage;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.LimitedTextWatcher;
import com.hs.yjseller.utils.Util;

/**
 *  编辑自我简介的界面
 *
 */
public class SelfIntroduceActivity extends BaseActivity implements LimitedTextWatcher.OnLimitedTextChanged {
	/** 请求ID:编辑自我简介 **/
	private final int REQ_ID_EDIT_SELF_INTRODUCE = 1001;
	/** 输入个数限制 **/
	private final int MAX_TEXT_LENGTH = 50;

	/** 简介输入框 **/
	EditText et_message = null;
	/** 提示数字的控件 **/
	private TextView tv_number = null;
	/** 提交按钮 **/
	private TextView tv_commit = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.center_shop_self_intro);
		initTitlebar();
		initView();
	}

	private void initTitlebar() {
		TextView tvTitle = (TextView) findViewById(R.id.common_toplayout_title);
		tvTitle.setText(R.string.center_from_self_introduce);
	}

	private void initView() {
		// initCommit runs first so tv_commit is already assigned if the watcher, which holds this
		// activity as its callback, reports the prefilled text.
		initCommit();
		initEditText();
	}

	private void initEditText() {
		tv_number = (TextView) findViewById(R.id.center_shop_self_intro_edit_number);
		et_message = (EditText) findViewById(R.id.center_shop_self_intro_edit_message);
		LimitedTextWatcher limitedTextWatcher = new LimitedTextWatcher(this, tv_number, et_message, MAX_TEXT_LENGTH);
		// The watcher is attached before the text is filled in, so the prefilled description also
		// passes through it.
		et_message.addTextChangedListener(limitedTextWatcher);
		Shop shop = VkerApplication.getInstance().getShop();
		if (null != shop && !Util.isEmpty(shop.getPersonal_desc())) {
			et_message.append(shop.getPersonal_desc());

		} else {
			// With no shop or an empty description, the box is cleared explicitly.
			et_message.setText("");
		}
		// Places the cursor after the last character of whatever text was loaded.
		et_message.setSelection(et_message.getText().toString().length());
	}

	/**
	 * 输入框文字变化的回调
	 */
	@Override
	public void onTextChanged(String curText) {
		// Non-empty text gets the normal selector background, and empty text leaves the button
		// showing its pressed drawable.
		if (!Util.isEmpty(curText)) {
			tv_commit.setBackgroundResource(R.drawable.btn_default_selector);
		} else {
			tv_commit.setBackgroundResource(R.drawable.btn_default_press);
		}
	}

	private void initCommit() {
		tv_commit = (TextView) findViewById(R.id.center_shop_self_intro_commit);
		tv_commit.setOnClickListener(new SelfIntroduceCommitListener(this));
	}

	final void doSave(String intro) {
		Shop shop = VkerApplication.getInstance().getShop();
		// Without a cached shop nothing is sent and no progress dialog appears.
		if (null != shop) {
			showProgressDialog();
			// The request carries only the shop id and the new description.
			Shop request = new Shop();
			request.setShop_id(VkerApplication.getInstance().getShop().getShop_id());
			request.setPersonal_desc(intro);
			ShopRestUsage.edit(REQ_ID_EDIT_SELF_INTRODUCE, this.getIdentification(), this, request);
		}
	}

	@Override
	public void refreshUI(int reqID, MSG msg) {
		super.refreshUI(reqID, msg);
		// The dialog is dismissed for every response, whichever request it belongs to.
		dismissProgressDialog();
		if (reqID == REQ_ID_EDIT_SELF_INTRODUCE && msg.getIsSuccess()) {
			// The cache takes the box's current text, not the intro argument that was sent
			// earlier.
			VkerApplication.getInstance().getShop().setPersonal_desc(et_message.getText().toString());
			D.show(this, getString(R.string.center_tip), getString(R.string.center_you_have_modify_success),
					onClickListener);
		}
	}

	private DialogInterface.OnClickListener onClickListener = new SelfIntroduceFinishListener(this);

}
