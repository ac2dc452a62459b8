/*
 * Shows the profile page of one chat partner and tells the caller, on exit, whether the chat
 * history was cleared. The caller passes identity strings and, optionally, a RefreshMessageObject.
 * When that object is absent, initUI fetches it through SearchRefreshMsgObjTask, and refreshUI
 * stores the reply before initOrderView decides which rows are visible. Click handlers either open
 * other screens or start tasks, and each task reply arrives in refreshUI keyed by its task id. The
 * isClearChats flag set there is what back() returns to the caller in the result intent.
 */
package com.hs.yjseller.easemob;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.contacts.ContactsSelectActivity;
import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.easemob.group.PersonalInfoActivity;
import com.hs.yjseller.easemob.task.ClearChatHistoryTask;
import com.hs.yjseller.easemob.task.SearchRefreshMsgObjTask;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.entities.GetUserObject;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.home.message.ChatMessageSearchActivity;
import com.hs.yjseller.httpclient.EasemobRestUsage;
import com.hs.yjseller.ordermanager.BuyerShopOrderActivity;
import com.hs.yjseller.utils.DialogUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity
public class SingleChatBuyerDetailInfoActivity extends BaseActivity {

	public static final String EXTRA_IS_CLEAR_CHATS_KEY = "isClearChats";
	private static final String EXTRA_SHOP_ID_KEY = "shopId";
	private static final String EXTRA_REFRESH_MESSAGE_OBJECT_KEY = "refreshMessageObject";
	private static final String EXTRA_RELATION_KEY = "relation";
	@Extra
	protected RefreshMessageObject refreshMessageObject;
	@Extra
	String user_id, user_name, relation, user_header;
	@Extra
	String shopId;
	@ViewById
	TextView single_buyer_detail_name, single_buyer_detail_telnum;
	@ViewById
	SwitchButton single_buyer_detail_zdlt_switch, single_buyer_detail_ignore_switch;
	@ViewById
	LinearLayout orderLinLay;
	@ViewById
	LinearLayout createGroupChatLinLay;
	@ViewById
	CircleImageView single_buyer_detail_headimg;

	@Override
	public void initUI() {
		// Created first because initSwitchBtn, called a few lines down, reads the stored top and
		// mute flags through this object; creating it later would leave that call with a null
		// field.
		refreshMessageOperation = new RefreshMessageOperation();
		showTopLeftArrow();
		topLeft.setText("返回");
		topTitle.setText(getString(R.string.buyer_detail_title));
		single_buyer_detail_name.setText(user_name);
		ImageLoaderUtil.displayImage(this, user_header, single_buyer_detail_headimg,
				new Builder().displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(200, true, true, false)).cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.single_chat_buyer_detail_info_activity_icon).showImageForEmptyUri(R.drawable.single_chat_buyer_detail_info_activity_icon).build());
		initSwitchBtn();
		// The order row stays hidden until the partner type is known, either from the passed
		// object below or from the task reply in refreshUI.
		orderLinLay.setVisibility(View.GONE);
		if (refreshMessageObject == null) {
			requestRefreshMsgObj();
		} else {
			initOrderView();
		}
	}

	@Click
	public void single_buyer_detail_account_layout() {
		if (refreshMessageObject == null) {
			ToastUtil.showCenterForBusiness(this, "查询用户信息失败");
		} else {
			// Without a bizId the user info is requested from the IM service, and the reply in
			// refreshUI opens the order list; with a bizId the list opens at once.
			if (Util.isEmpty(refreshMessageObject.getBizId())) {
				requestIMUserInfo();
			} else {
				startOrderListActivity(refreshMessageObject);
			}
		}

	}

	@Click
	public void single_buyer_detail_zdlt_layout() {
		// Toggling the switch fires the listener attached in initSwitchBtn, so tapping anywhere on
		// the row acts like tapping the switch.
		single_buyer_detail_zdlt_switch.toggle();
	}

	@Click
	public void single_buyer_detail_czlt_layout() {
		ChatMessageSearchActivity.startActivity(this, user_id, null, relation);
	}

	@Click
	public void single_buyer_detail_qklt_layout() {
		String st8 = "确定清空你们的聊天记录?";
		// Only asks for confirmation here; the deletion itself runs in ClearChatHistoryTask,
		// started by requestClearChatHistory.
		DialogUtil.showCustom(this, "", st8, getString(R.string.cannel), getString(R.string.qd), new ClearChatConfirmListener(this));
	}

	@Click
	public void backClick() {
		back();
	}

	@Click
	public void single_buyer_detail_headimg() {
		//如果是店长或者vmder，跳转到他的个人信息
		if (refreshMessageObject != null && (refreshMessageObject.isVMDerType() || refreshMessageObject.isMasterType() || refreshMessageObject.isPartnerType())
				&& !Util.isEmpty(shopId)) {
			// Partner types also qualify, and with an empty shopId the tap does nothing even for
			// these types.
			PersonalInfoActivity.startActivity(SingleChatBuyerDetailInfoActivity.this,shopId,null);
		}

	}

	private void back() {
		// The flag is always sent back, so the caller learns, for example, that history was
		// cleared (true) even when the user leaves with the system back key.
		setResult(RESULT_OK, new Intent().putExtra(EXTRA_IS_CLEAR_CHATS_KEY, isClearChats));
		finish();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// 在监听到返回键被按下的情况下，执行自己定义的动作
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			back();
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	private void requestRefreshMsgObj() {
		showProgressDialog();
		// The progress dialog shown here is dismissed at the end of refreshUI, whatever the
		// outcome.
		execuTask(new SearchRefreshMsgObjTask(SEARCH_REFRESH_MSG_OBJ_TASK_ID, user_id));
	}

	final void requestClearChatHistory() {
		showProgressDialog();
		// The outcome sets isClearChats in refreshUI.
		execuTask(new ClearChatHistoryTask(CLEAR_CHAT_HISTORY_TASK_ID, user_id, null, relation));
	}

	@Override
	public void refreshUI(int taskId, MSG msg) {
		// The base handling runs first, then the per-task branch, and the dialog is dismissed
		// afterwards for every task id, including unknown ones.
		super.refreshUI(taskId, msg);
		switch (taskId) {
		case CLEAR_CHAT_HISTORY_TASK_ID:
			if (msg.getIsSuccess()) {
				isClearChats = true;
				ToastUtil.showCenterForBusiness(this, "记录已清空");
			} else {
				// A failed clear resets the flag: a successful clear followed by a failed one
				// makes back() report false.
				isClearChats = false;
			}
			break;
		case SEARCH_REFRESH_MSG_OBJ_TASK_ID:
			if (msg.getIsSuccess()) {
				// Replaces the possibly null object; a null payload on success still reaches
				// initOrderView, which then hides both rows.
				refreshMessageObject = (RefreshMessageObject) msg.getObj();
				initOrderView();
			} else {
				orderLinLay.setVisibility(View.GONE);
				createGroupChatLinLay.setVisibility(View.GONE);
			}
			break;
		case SINGLE_USER_INFO_TASK_ID:
			if (msg.getIsSuccess()) {
				GetUserObject obj = (GetUserObject) msg.getObj();
				if (null != obj) {
					// This minimal object holds only the user id, biz type and bizId, the fields
					// filled here for the order list.
					RefreshMessageObject newMessageObject = new RefreshMessageObject();
					newMessageObject.setUser_id(obj.getImucUid());
					newMessageObject.setBizTypeId(obj.getBizType());
					newMessageObject.setBizId(obj.getBizId());
					// The bizId is saved both in the database and in the held object, so the next
					// tap on the account row finds it non-empty and opens the order list without
					// another request.
					refreshMessageOperation.updateBizIdByUserId(user_id, obj.getBizId());
					if (refreshMessageObject != null) {
						refreshMessageObject.setBizId(newMessageObject.getBizId());
					}
					startOrderListActivity(newMessageObject);
				} else {
					ToastUtil.showCenter(this, "请求用户信息失败");
				}
			} else {
				ToastUtil.showCenter(this, "请求用户信息失败");
			}
			break;
		default:
			break;
		}
		dismissProgressDialog();
	}

	private void initOrderView() {
		if (refreshMessageObject != null) {
			// Only a temporary buyer shows the order row; every other type, including unrecognised
			// ones, hides it.
			if (refreshMessageObject.isTmpBuyerType()) {
				orderLinLay.setVisibility(View.VISIBLE);
			} else if (refreshMessageObject.isVMDerType() || refreshMessageObject.isBuyerType() || refreshMessageObject.isMasterType() || refreshMessageObject.isPartnerType()) {
				orderLinLay.setVisibility(View.GONE);
			} else {
				orderLinLay.setVisibility(View.GONE);
			}
			// Group creation is offered to every type except buyer and temporary buyer.
			if (refreshMessageObject.isBuyerType() || refreshMessageObject.isTmpBuyerType()) {
				createGroupChatLinLay.setVisibility(View.GONE);
			} else {
				createGroupChatLinLay.setVisibility(View.VISIBLE);
			}

		} else {
			orderLinLay.setVisibility(View.GONE);
			createGroupChatLinLay.setVisibility(View.GONE);
		}
	}

	RefreshMessageOperation refreshMessageOperation;
	/**
	 * These ids tell task replies apart in refreshUI, so each must be distinct.
	 */
	private final int SINGLE_USER_INFO_TASK_ID = 1001;
	private final int CLEAR_CHAT_HISTORY_TASK_ID = 1002;
	private final int SEARCH_REFRESH_MSG_OBJ_TASK_ID = 1003;

	/**
	 * Returned to the caller on exit; it stays false until a clear succeeds.
	 */
	private boolean isClearChats = false;

	private void initSwitchBtn() {
		// Each switch gets its stored state for this user id before its listener is attached, so
		// setting the initial state does not fire the listener.
		single_buyer_detail_zdlt_switch.setChecked(refreshMessageOperation.isTopByUserId(user_id));
		single_buyer_detail_zdlt_switch.setOnCheckedChangeListener(new TopChatSwitchListener(this));
		single_buyer_detail_ignore_switch.setChecked(refreshMessageOperation.isMsgNotDis(user_id));
		single_buyer_detail_ignore_switch.setOnCheckedChangeListener(new IgnoreSwitchListener(this));
	}

	private void startOrderListActivity(RefreshMessageObject refreshMessageObject) {
		BuyerShopOrderActivity.startActivityByUserId(this, refreshMessageObject);
	}

	

	private void requestIMUserInfo() {
		showProgressDialog();
		// The reply comes back to refreshUI under SINGLE_USER_INFO_TASK_ID.
		EasemobRestUsage.getSingleUserInfo(this, SINGLE_USER_INFO_TASK_ID, getIdentification(), user_id);
	}

	/**
	 * The keys must match those injectExtras_ reads, such as "user_id" and "shopId";
	 * refreshMessageObject may be null, in which case initUI fetches it.
	 */
	public static void startActivityForResult(Context context, int requestCode, String user_id, String user_header, String user_name, String relation, String shopId,
			RefreshMessageObject refreshMessageObject) {
		SingleChatBuyerDetailInfoActivity_.intent(context).extra("user_id", user_id).extra("user_header", user_header)
				.extra("user_name", user_name).extra(EXTRA_RELATION_KEY, relation).extra(EXTRA_SHOP_ID_KEY, shopId)
				.extra(EXTRA_REFRESH_MESSAGE_OBJECT_KEY, refreshMessageObject).startForResult(requestCode);
	}

	@Click
	public void createGroupClick() {
		// Does nothing until the partner object is loaded; the partner's bizId becomes the
		// contact's shop id.
		if (refreshMessageObject != null) {
			ContactsObjectV3 contactsObject = new ContactsObjectV3();
			contactsObject.setImucUid(refreshMessageObject.getUser_id());
			contactsObject.setAvatar(refreshMessageObject.getUser_head_img());
			contactsObject.setName(refreshMessageObject.getUser_nickname());
			contactsObject.setShopId(refreshMessageObject.getBizId());
			ContactsSelectActivity.startActivityFromSingleChat(this, contactsObject);
		}
	}

}
