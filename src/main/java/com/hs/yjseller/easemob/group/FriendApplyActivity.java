/*
 * Screen for sending a friend request with an editable greeting message. It is started either with
 * a contact and an optional group name, or for a result with a shop id. On submit it calls
 * addFriendWithShopId when a shop id is present, otherwise addFriend with the contact's IM uid. A
 * successful reply shows a toast, records the operation locally against a shop id, sets RESULT_OK
 * and finishes.
 */
package com.hs.yjseller.easemob.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.operation.LocalOperation;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.EasemobRestUsage;
import com.hs.yjseller.utils.LimitedTextWatcher;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.utils.ToastUtil;

import java.util.Locale;

public class FriendApplyActivity extends BaseActivity {
	private static final String SHOP_ID = "shopid";
	private static final String USER_INFO = "userinfo";
	private static final String GROUP_NAME = "groupname";
	private static final String NICK_NAME = "nickName";
	/**
	 * Two request codes let refreshUI tell which call answered; both replies are handled the same
	 * way.
	 */
	private final int ADD_FRIEND_WITH_SHOP_ID_TASK_ID = 1001;
	private final int ADD_FRIEND_TASK_ID = 1002;
	/**
	 * Limit handed to the LimitedTextWatcher together with the counter view tv_number.
	 */
	private final int MAX_TEXT_LENGTH = 40;
	private TextView titleTxtView = null;
	private EditText et_message = null;
	private TextView tv_number = null;
	private TextView tv_commit = null;
	private ContactsObjectV3 userinfo = null;
	private String groupName = null;
	private String ShopId = null;
	private String nickName = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.friend_apply);
		initParameters();
		initUI();
	}

	private void initParameters() {
		// The sender's nickname comes from the application's current shop.
		nickName = VkerApplication.getInstance().getShop().getNickname();
		// Extras are read without a null check, so the activity must be started with a bundle, as
		// both static startActivity methods provide.
		Bundle extras = getIntent().getExtras();
		ShopId = extras.getString(SHOP_ID);
		userinfo = (ContactsObjectV3) extras.getSerializable(USER_INFO);
		groupName = extras.getString(GROUP_NAME);
	}

	@Override
	public void initUI() {
		super.initUI();
		this.titleTxtView = (TextView) findViewById(R.id.titleTxtView);
		titleTxtView.setText("\u597d\u53cb\u7533\u8bf7");
		tv_number = (TextView) findViewById(R.id.tv_number);
		et_message = (EditText) findViewById(R.id.et_message);
		et_message.addTextChangedListener(new LimitedTextWatcher(this, tv_number, et_message, MAX_TEXT_LENGTH));
		et_message.setSelection(et_message.getText().toString().length());
		// The greeting is built in pieces: the group part is added only when a group name was
		// given, and the nickname part only when the nickname is non-empty, so with neither only
		// the opening words remain.
		String sendMessage = "\u6211\u662f";
		if (groupName != null) {
			sendMessage = "\u6211\u662f\u7fa4\u804a\"" + groupName + "\"\u7684";
		}
		if (!TextUtils.isEmpty(nickName)) {
			sendMessage += nickName + ", \u60f3\u8981\u52a0\u4f60\u4e3a\u597d\u53cb.";
		}
		// Formatting with "%1$s" yields the string itself; the cursor is then moved to its end.
		et_message.setText(String.format(Locale.getDefault(), "%1$s", sendMessage));
		et_message.setSelection(et_message.getText().toString().length());
		tv_commit = (TextView) findViewById(R.id.tv_commit);
		tv_commit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_commit:
			// A shop id takes priority over the contact; with neither present the click does
			// nothing and no progress dialog is shown.
			if (!TextUtils.isEmpty(ShopId)) {
				showProgressDialog();
				EasemobRestUsage.addFriendWithShopId(this, ADD_FRIEND_WITH_SHOP_ID_TASK_ID, getIdentification(), ShopId,
						et_message.getText().toString());
			} else if (userinfo != null) {
				showProgressDialog();
				EasemobRestUsage.addFriend(this, ADD_FRIEND_TASK_ID, getIdentification(), userinfo.getImucUid(),
						et_message.getText().toString());
			}
			break;
		}
	}

	@Override
	public void refreshUI(int requestCode, MSG msg) {
		super.refreshUI(requestCode, msg);
		// Dismissed before the switch, so it closes for every reply; on failure the screen stays
		// open for another try.
		dismissProgressDialog();
		switch (requestCode) {
		case ADD_FRIEND_WITH_SHOP_ID_TASK_ID:
		case ADD_FRIEND_TASK_ID:
			if (msg.getIsSuccess()) {
				ToastUtil.showOK(this, "\u5df2\u53d1\u9001");
				LocalOperation operation = new LocalOperation();
				// The operation is recorded against the contact's shop id when a contact was
				// given, otherwise against the shop id extra.
				operation.updateOperateInfo(userinfo != null ? userinfo.getShopId() : ShopId);
				this.setResult(RESULT_OK, null);
				this.finish();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Starts without a result; the contact and group name become the USER_INFO and GROUP_NAME
	 * extras read in initParameters.
	 */
	public static void startActivity(Context context, ContactsObjectV3 imcuser, String groupName) {
		Intent intent = new Intent(context, FriendApplyActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable(USER_INFO, imcuser);
		bundle.putString(GROUP_NAME, groupName);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * Started for a result, so the caller's onActivityResult receives RESULT_OK after a successful
	 * request.
	 */
	public static void startActivity(Activity activity, int requestCode, String shopId, String nickName) {
		Intent intent = new Intent(activity, FriendApplyActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString(SHOP_ID, shopId);
		bundle.putString(NICK_NAME, nickName);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent, requestCode);
	}

}
