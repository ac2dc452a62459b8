/*
 * Lets the user pick a conversation or contact to receive a message object or contact card passed
 * in through intent extras. On start it binds to EaseService and fills a list from
 * SearchContactsTask, showing an empty layout when nothing comes back. Picks returned from the
 * search screen or the contact forward screen all go through sendForwardMsg. In personal card and
 * IM share modes the chosen chat is opened with the payload attached. In normal mode a confirm
 * dialog leads to sendFordwards, which builds a forward message for the payload's type and sends
 * it through the bound service.
 */
package com.hs.yjseller.home.message;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.ColorDrawable;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.MessageSearchMoreBaseAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.contacts.ContactsForwardActivity;
import com.hs.yjseller.easemob.EaseService;
import com.hs.yjseller.easemob.SingleChatActivity;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.entities.SearchMessageObject;
import com.hs.yjseller.home.message.task.SearchContactsTask;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity
public class ContactsSearchActivity extends BaseActivity implements EaseService.SendHandler {
	/**
	 * Key under which the search screen's result intent carries the picked SearchMessageObject;
	 * onActivityResult reads it for SEARCH_REQUEST_CODE.
	 */
	public static final String EXTRA_RESULT_CONTACTS_KEY = "resultContacts";
	/**
	 * These extra keys match the names the intent builder and ContactsSearchActivity_ use, so the
	 * static start helpers and the injected fields agree.
	 */
	private static final String EXTRA_SEND_TYPE_KEY = "sendType";
	private static final String EXTRA_PERSONAL_CONTACT_OBJ_KEY = "personalContactObj";
	private static final String EXTRA_EASE_MESSAGE_OBJECT_KEY = "easeMessageObject";
	/**
	 * sendType values: NORMAL, the field default, asks for confirmation and sends from this
	 * screen; the other two open a chat with the payload instead.
	 */
	private static final int SEND_TYPE_IM_SHARE = 1;
	private static final int SEND_TYPE_PERSONAL_CARD = 2;
	private static final int SEND_TYPE_NORMAL = 0;
	/**
	 * The value 101 also appears as a result code in the contact forward branch of
	 * onActivityResult; the two do not collide because requestCode is switched on first.
	 */
	public static final int SEARCH_REQUEST_CODE = 101;
	/**
	 * Task id given to SearchContactsTask and matched in refreshUI to pick up that task's result.
	 */
	private final int SEARCH_CONTACT_TASK_ID = 1001;
	/**
	 * Injected from the intent by ContactsSearchActivity_ before initUI runs; if both this and
	 * easeMessageObject are null, the screen closes at once.
	 */
	@Extra
	protected ContactsObjectV3 personalContactObj;
	@Extra
	protected EaseMessageObject easeMessageObject;
	@ViewById
	TextView titleTxtView;
	@ViewById
	RelativeLayout searchRelay;
	@ViewById
	PullToRefreshListView listView;
	@ViewById
	RelativeLayout empty_layout;
	@ViewById
	ImageView empty_img;
	@ViewById
	TextView empty_txt;

	MessageSearchMoreBaseAdapter messageSearchMoreAdapter;
	/**
	 * Request code for ContactsForwardActivity; its results come back with result codes 101
	 * (contact) or 102 (group) rather than RESULT_OK.
	 */
	private final int CONTACTS_FORWARD_REQUEST_CODE = 102;
	/**
	 * Stays SEND_TYPE_NORMAL unless the intent carries a sendType extra, because injection only
	 * overwrites keys that are present.
	 */
	@Extra
	protected int sendType = SEND_TYPE_NORMAL;

	/**
	 * Opens the picker in normal mode, so choosing a target asks for confirmation and sends from
	 * here. The em message field is set to null on the caller's own object before it goes into the
	 * intent as a serializable extra, so the caller sees that change too.
	 */
	public static void startActivityForwards(Activity activity, EaseMessageObject easeMessageObject) {
		if (easeMessageObject != null) {
			easeMessageObject.setEmMessage(null);
		}
		ContactsSearchActivity_.intent(activity).extra(EXTRA_EASE_MESSAGE_OBJECT_KEY, easeMessageObject).start();
		activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
	}

	/**
	 * Opens the picker in IM share mode, so a chosen target opens the chat screen with
	 * easeMessageObject attached instead of sending directly. The em message field is cleared the
	 * same way.
	 */
	public static void startActivityIMShare(Activity activity, EaseMessageObject easeMessageObject) {
		if (easeMessageObject != null) {
			easeMessageObject.setEmMessage(null);
		}
		ContactsSearchActivity_.intent(activity).extra(EXTRA_SEND_TYPE_KEY, SEND_TYPE_IM_SHARE).extra(EXTRA_EASE_MESSAGE_OBJECT_KEY, easeMessageObject).start();
		activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
	}

	/**
	 * Opens the picker in personal card mode with the contact as personalContactObj;
	 * sendForwardMsg sends this mode to the chat screen, so sendFordwards is never reached from
	 * it.
	 */
	public static void startActivityPersonalCard(Activity activity, ContactsObjectV3 contactsObj) {
		ContactsSearchActivity_.intent(activity).extra(EXTRA_SEND_TYPE_KEY, SEND_TYPE_PERSONAL_CARD).extra(EXTRA_PERSONAL_CONTACT_OBJ_KEY, contactsObj).start();
		activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
	}

	/**
	 * The send-result handler is registered only while the screen is in the foreground; onPause
	 * removes it, pairing each register with an unregister.
	 */
	@Override protected void onResume() {
		super.onResume();
		EaseService.registerIMHandler(this);
	}

	@Override protected void onPause() {
		super.onPause();
		EaseService.unRegisterIMHandler(this);
	}

	/**
	 * Releases the service binding made in initUI; unBindImService does nothing when no binding
	 * exists, for example when initUI returned early.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unBindImService();
	}

	/**
	 * Called from ContactsSearchActivity_.onViewChanged once the views are bound and the extras
	 * injected. When there is nothing to send it returns early, without binding the service or
	 * loading the list.
	 */
	@Override
	public void initUI() {
		if (personalContactObj == null && easeMessageObject == null) {
			showToastMsgAndFinish("要发送的数据为空");
			return;
		}
		bindIMService();
		titleTxtView.setText("发送到");
		initSearchResultsListView();
		requestSearchContacts();
	}

	/**
	 * On task failure a null list is handed to the adapter, and the empty layout then follows the
	 * adapter's resulting count.
	 */
	@Override public void refreshUI(int id, MSG msg) {
		super.refreshUI(id, msg);
		switch (id) {
		case SEARCH_CONTACT_TASK_ID:
			List<SearchMessageObject> resultsList = null;
			if (msg.getIsSuccess()) {
				resultsList = (List<SearchMessageObject>)msg.getObj();
			}
			messageSearchMoreAdapter.refresh(null, resultsList);
			switchEmptyView();
			break;
		}
	}

	/**
	 * Starts the contacts search under the shared task id; the result arrives asynchronously in
	 * refreshUI.
	 */
	private void requestSearchContacts() {
		execuTask(new SearchContactsTask(SEARCH_CONTACT_TASK_ID, true, null));
	}

	/**
	 * Drops any earlier binding first, so repeated calls keep a single connection. easeService is
	 * filled only when onServiceConnected runs later, so sendFordwards depends on the connection
	 * having completed.
	 */
	private void bindIMService() {
		unBindImService();
		serviceConnection = new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder iBinder) {
				EaseService.SenderBinder myBinder = (EaseService.SenderBinder)iBinder;
				easeService = myBinder.getService();
			}

			@Override
			public void onServiceDisconnected(ComponentName componentName) {
			}
		};
		bindService(new Intent(this, EaseService.class), serviceConnection, Context.BIND_AUTO_CREATE);
	}

	private void unBindImService(){
		if (serviceConnection != null) {
			unbindService(serviceConnection);
			serviceConnection = null;
		}
	}
	private ServiceConnection serviceConnection;
	EaseService easeService;
	/**
	 * Pull-to-refresh is disabled, so the list is filled only by the single search task started in
	 * initUI.
	 */
	private void initSearchResultsListView() {
		messageSearchMoreAdapter = new SearchMessageAdapter(this,this);
		listView.getRefreshableView().setAdapter(messageSearchMoreAdapter);
		listView.getRefreshableView().setDivider(new ColorDrawable(this.getResources().getColor(R.color._e9e9e9)));
		listView.getRefreshableView().setDividerHeight(2);
		listView.getRefreshableView().setCacheColorHint(0);
		listView.setMode(PullToRefreshBase.Mode.DISABLED);
		listView.setVisibility(View.VISIBLE);
	}

	/**
	 * Single entry point for a chosen target. Share and card modes hand off to the chat screen
	 * with the payload, and normal mode asks for confirmation first.
	 */
	final void sendForwardMsg(SearchMessageObject searchMessageObject) {
		if (sendType == SEND_TYPE_PERSONAL_CARD || sendType == SEND_TYPE_IM_SHARE) {
			startSingleChatActivity(searchMessageObject.getRefreshMessageObj());
		} else {
			showSendTipDialog(searchMessageObject);
		}
	}

	/**
	 * Group targets always open the group chat. Each successful hand-off closes this screen.
	 */
	private void startSingleChatActivity(RefreshMessageObject refreshMessageObject) {
		if (refreshMessageObject.isGroupType()) {
			SingleChatActivity.goGroupChat(this, refreshMessageObject.getUser_id(), null, refreshMessageObject, personalContactObj, easeMessageObject);
		} else {
			// A single chat is refused when the target has a non-empty line queue id (this
			// includes "-1_APP"), or has biz type "4" with no supplier id. Example: lineQueueId
			// empty, bizTypeId "4" and supplierImucId empty gives the failure toast and the screen
			// stays open; with a supplier id set, the chat opens.
			if (!Util.isEmpty(refreshMessageObject.getLineQueueId()) || "-1_APP".equals(refreshMessageObject.getLineQueueId()) || ("4".equals(refreshMessageObject.getBizTypeId())) && Util.isEmpty(refreshMessageObject.getSupplierImucId())) {
				ToastUtil.showCenterForBusiness(this,"发送失败,客服已退出服务");
				return;
			}
			SingleChatActivity.goChat(this, refreshMessageObject.getImucIdOrCusServiceImucId(), refreshMessageObject.getSupplierImucId(), refreshMessageObject.getBizId(), refreshMessageObject.getBizTypeId(), refreshMessageObject.getRelation(),refreshMessageObject.getUser_nickname(),refreshMessageObject.getUser_head_img(),null, refreshMessageObject.getLineQueueId(), refreshMessageObject, personalContactObj, easeMessageObject);
		}
		back();
	}

	@Override public void onSuccess(EaseMessageObject easeMessageObject) {

	}

	@Override public void onFailure(EaseMessageObject easeMessageObject) {

	}

	/**
	 * Hides the search bar while the result screen is up; onActivityResult shows it again for any
	 * result code.
	 */
	@Click void searchRelay() {
		searchRelay.setVisibility(View.GONE);
		ContactsSearchResultActivity.startActivityForResult(ContactsSearchActivity.this,SEARCH_REQUEST_CODE);
	}

	@Override public void backClick(View v) {
		back();
	}

	/**
	 * Shared exit used by the back button, by key handling and after sends, so each path gets the
	 * same closing animation.
	 */
	private void back() {
		finish();
		overridePendingTransition(R.anim.zoomout, R.anim.push_down_out_p);
	}

	/**
	 * Consumes the back key on ACTION_DOWN so the custom exit animation plays; returning true
	 * keeps the default back handling from also running.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			back();
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	@Click
	public void newChatClick(){
		ContactsForwardActivity.startActivityForResult(this,CONTACTS_FORWARD_REQUEST_CODE);
	}
	/**
	 * Shows the empty layout exactly when the adapter has no rows.
	 */
	private void switchEmptyView() {
		if (messageSearchMoreAdapter.getCount() == 0) {
			empty_layout.setVisibility(View.VISIBLE);
		} else {
			empty_layout.setVisibility(View.GONE);
		}
	}

	/**
	 * When the target has no original nickname, the prompt becomes just "发送给?". Cancel only
	 * dismisses the dialog.
	 */
	private void showSendTipDialog(final SearchMessageObject messageObject) {
		D.showCustomHorizontal(this, "", "发送给" + (Util.isEmpty(messageObject.getOriginUserNickName()) ? "" : messageObject.getOriginUserNickName()) + "?", getString(R.string.btn_send), getString(R.string.btn_cancel), new D.CustomListener() {
			@Override
			public void confirm(View view) {
				sendFordwards(messageObject);
			}

			@Override
			public void cancel(View view) {
			}
		});
	}

	/**
	 * Builds and sends the forward for the payload's type; it needs easeMessageObject set, which
	 * normal mode provides, and easeService bound. An empty target id shows a failure toast and
	 * still closes the screen. The checks inside each type branch return early and leave the
	 * screen open.
	 */
	final void sendFordwards(final SearchMessageObject messageObject) {
		String tipString = null;
		if (Util.isEmpty(messageObject.getImucIdOrCusServiceImucId())) {
			ToastUtil.showCenterForBusiness(this,"发送失败");
		} else {
			// Text is the only type allowed for a target in a line queue or under transfer: a
			// non-empty line queue id routes to the line-up send, a transfer id to the transfer
			// send, and anything else to a plain text send.
			if (easeMessageObject.isTxtType()) {
				if ("-1_APP".equals(messageObject.getLineQueueId()) ||
					("4".equals(messageObject.getBizTypeId())) && Util.isEmpty(messageObject.getSupplierImucId())) {
					ToastUtil.showCenterForBusiness(this,"发送失败,客服已退出服务");
					return ;
				}
				EaseMessageObject txtForwardEaseMessageObject = easeService.getTxtForwardEaseMessageObject(messageObject.getImucIdOrCusServiceImucId(), easeMessageObject.getTxt(), RefreshMessageObject.getSendRelation(messageObject.getRelation()),messageObject.getRefreshMessageObj());
				if (txtForwardEaseMessageObject == null) {
					ToastUtil.showCenterForBusiness(this,"发送失败");
					return;
				}
				txtForwardEaseMessageObject.setSupplierImucId(messageObject.getSupplierImucId());
				txtForwardEaseMessageObject.setRefreshMessageObject(messageObject.getRefreshMessageObj());
				if (!Util.isEmpty(messageObject.getLineQueueId())) {
					easeService.sendTextLineUpService(txtForwardEaseMessageObject, messageObject.getLineQueueId());
				} else if (!Util.isEmpty(messageObject.getCustomerTransferId())) {
					easeService.sendTextTransferService(txtForwardEaseMessageObject, messageObject.getCustomerTransferId());
				} else {
					easeService.sendTextService(txtForwardEaseMessageObject);
				}
				tipString = "已发送";
			} else if (easeMessageObject.isGoodsLinkType()) {
				if (!Util.isEmpty(messageObject.getLineQueueId()) || "-1_APP".equals(messageObject.getLineQueueId()) ||
					("4".equals(messageObject.getBizTypeId()) && Util.isEmpty(messageObject.getSupplierImucId()))) {
					ToastUtil.showCenterForBusiness(this,"发送失败,客服已退出服务");
					return ;
				}
				if (!Util.isEmpty(messageObject.getCustomerTransferId())) {
					ToastUtil.showCenterForBusiness(this,"发送失败,客服正在转接...");
					return;
				}
				EaseMessageObject goodsLinkForwardEaseMessageObject = easeService.getGoodsForwardEaseMessageObject(messageObject.getImucIdOrCusServiceImucId(), easeMessageObject.getLink_title(), easeMessageObject.getContent(), easeMessageObject.getLink_url(), easeMessageObject.getLink_icon(), easeMessageObject.getProduct_type(), easeMessageObject.getGid(), easeMessageObject.getSeller_url(), RefreshMessageObject.getSendRelation(messageObject.getRelation()), messageObject.getRefreshMessageObj());
				if (goodsLinkForwardEaseMessageObject == null) {
					ToastUtil.showCenterForBusiness(this,"发送失败");
					return;
				}
				goodsLinkForwardEaseMessageObject.setSupplierImucId(messageObject.getSupplierImucId());
				goodsLinkForwardEaseMessageObject.setRefreshMessageObject(messageObject.getRefreshMessageObj());
				easeService.sendTextService(goodsLinkForwardEaseMessageObject);
				tipString = "已发送";
			} else if (easeMessageObject.isImageType()) {
				if (!Util.isEmpty(messageObject.getLineQueueId()) || "-1_APP".equals(messageObject.getLineQueueId()) ||
					"4".equals(messageObject.getBizTypeId()) && Util.isEmpty(messageObject.getSupplierImucId())) {
					ToastUtil.showCenterForBusiness(this,"发送失败,客服已退出服务");
					return ;
				}
				if (!Util.isEmpty(messageObject.getCustomerTransferId())) {
					ToastUtil.showCenterForBusiness(this,"发送失败,客服正在转接...");
					return;
				}
				EaseMessageObject ImageForwardEaseMessageObject = easeService.getImageForwardEaseMessageObject(messageObject.getImucIdOrCusServiceImucId(), easeMessageObject.getImage_uri(), easeMessageObject.getImage_url(), easeMessageObject.getImage_thumb_url(), RefreshMessageObject.getSendRelation(messageObject.getRelation()), false, messageObject.getRefreshMessageObj());
				if (ImageForwardEaseMessageObject == null) {
					ToastUtil.showCenterForBusiness(this,"发送失败");
					return;
				}
				ImageForwardEaseMessageObject.setSupplierImucId(messageObject.getSupplierImucId());
				ImageForwardEaseMessageObject.setRefreshMessageObject(messageObject.getRefreshMessageObj());
				// An image that has a remote url goes through sendImageService; otherwise
				// sendImage is used.
				if (!Util.isEmpty(ImageForwardEaseMessageObject.getImage_url())) {
					easeService.sendImageService(ImageForwardEaseMessageObject);
				} else {
					easeService.sendImage(ImageForwardEaseMessageObject);
				}
				tipString = "已发送";
			} else if (easeMessageObject.isIMShareType()) {
				if (!Util.isEmpty(messageObject.getLineQueueId()) || "-1_APP".equals(messageObject.getLineQueueId()) ||
					("4".equals(messageObject.getBizTypeId()) && Util.isEmpty(messageObject.getSupplierImucId()))) {
					ToastUtil.showCenterForBusiness(this,"发送失败,客服已退出服务");
					return ;
				}
				if (!Util.isEmpty(messageObject.getCustomerTransferId())) {
					ToastUtil.showCenterForBusiness(this,"发送失败,客服正在转接...");
					return;
				}
				tipString = "已分享";
				EaseMessageObject imShareForwardEaseMessageObject = easeService.getIMShareForwardEaseMessageObject(messageObject.getRefreshMessageObj(), easeMessageObject);
				if (imShareForwardEaseMessageObject == null) {
					ToastUtil.showCenterForBusiness(this,"发送失败");
					return;
				}
				imShareForwardEaseMessageObject.setSupplierImucId(messageObject.getSupplierImucId());
				imShareForwardEaseMessageObject.setRefreshMessageObject(messageObject.getRefreshMessageObj());
				// The IM share goes out through sendImage when it has no image url and through
				// sendTextService when it has one.
				if (Util.isEmpty(imShareForwardEaseMessageObject.getImage_url())) {
					easeService.sendImage(imShareForwardEaseMessageObject);
				} else {
					easeService.sendTextService(imShareForwardEaseMessageObject);
				}
			} else {
				tipString = "已发送";
			}
			ToastUtil.showOK(this,tipString);
		}
		back();
	}

	/**
	 * Both result branches turn the returned pick into a SearchMessageObject and route it through
	 * sendForwardMsg, so the sendType rules apply the same way.
	 */
	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode){
		case SEARCH_REQUEST_CODE:
			searchRelay.setVisibility(View.VISIBLE);
			if (resultCode == RESULT_OK && data != null) {
				SearchMessageObject searchObject = (SearchMessageObject)data.getSerializableExtra(EXTRA_RESULT_CONTACTS_KEY);
				if (searchObject != null) {
					sendForwardMsg(searchObject);
				}
			}
			break;
		case CONTACTS_FORWARD_REQUEST_CODE:
			// The contact forward screen is checked by result code, 101 for a contact under
			// "contactsObj" and 102 for a group under "chatGroup", not by RESULT_OK. The chat type
			// and relation strings set below are passed on as they are.
			if(data!=null) {
				if(resultCode==101){
					ContactsObjectV3 contactsObjectV3 = (ContactsObjectV3) data.getSerializableExtra("contactsObj");
					if(contactsObjectV3!=null){
						SearchMessageObject searchObject = new SearchMessageObject();
						searchObject.setUser_id(contactsObjectV3.getImucUid());
						searchObject.setUser_nickname(contactsObjectV3.getName());
						searchObject.setUser_head_img(contactsObjectV3.getAvatar());
						searchObject.setBizId(contactsObjectV3.getShopId());
						searchObject.setChatType("6");
						sendForwardMsg(searchObject);
					}
				}else if(resultCode==102){
					ChatGroup chatGroup=(ChatGroup) data.getSerializableExtra("chatGroup");
					if(chatGroup!=null){
						SearchMessageObject searchObject = new SearchMessageObject();
						searchObject.setUser_id(chatGroup.getEasemobId());
						searchObject.setUser_nickname(chatGroup.getGroupName());
						searchObject.setUser_head_img(chatGroup.getIcon());
						searchObject.setChatType("8");
						searchObject.setRelation("100");
						sendForwardMsg(searchObject);
					}
				}
			}
			break;
		}
	}

}
