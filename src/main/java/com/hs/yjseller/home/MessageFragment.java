/*
 * Runs the home message list: a pull-to-refresh swipe-menu list of conversation rows under a
 * search and banner header, with a top bar holding a contacts button and a drop-down add menu.
 * Rows come from a local NewListMessageTask whose result reaches refreshUI; depending on a flag,
 * that result either chains a remote total-message request or ends the pull refresh. New-message
 * callbacks, registered in initUI and removed in onDestroy, reload the list. Setup order matters:
 * onCreateView caches rootView, onActivityCreated runs initUI once, and onResume then starts the
 * first refresh or reloads.
 */
package com.hs.yjseller.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.MainMessageAdapter;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.chatting.CashMessageActivityV2;
import com.hs.yjseller.chatting.ColonelMessageActivity;
import com.hs.yjseller.chatting.GoodsMessageActivityV2;
import com.hs.yjseller.chatting.NewMessageActivity;
import com.hs.yjseller.chatting.OrderMessageActivityV2;
import com.hs.yjseller.chatting.VCMessageActivity;
import com.hs.yjseller.contacts.ContactsActivity_3_0;
import com.hs.yjseller.contacts.ContactsAddActivity;
import com.hs.yjseller.contacts.ContactsSyncService.SyncHandler;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.easemob.NewMsgCallback;
import com.hs.yjseller.easemob.SingleChatActivity;
import com.hs.yjseller.easemob.task.UpdateUnReadCountTask;
import com.hs.yjseller.entities.CMDGroupMessageObj;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.entities.GetTotalMessageObject;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.entities.PartnerV3;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.entities.ResponsePartnerObject;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.holders.RefreshMessageHolder;
import com.hs.yjseller.home.message.MessageSearchActivity;
import com.hs.yjseller.home.receiver.UnReadMsgCountReceiver;
import com.hs.yjseller.home.task.DelUserInfoTask;
import com.hs.yjseller.home.task.NewListMessageTask;
import com.hs.yjseller.home.task.UpdateUserInfosTask;
import com.hs.yjseller.httpclient.ContactsRestUsage;
import com.hs.yjseller.httpclient.IJsonHttpResponseHandler;
import com.hs.yjseller.httpclient.MarketingRestUsage;
import com.hs.yjseller.httpclient.MessageRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.market.ConsultTransitActivity;
import com.hs.yjseller.share_sdk.qrcode.CaptureActivity.ResultCallBack;
import com.hs.yjseller.share_sdk.qrcode.Utils.ResultUtils;
import com.hs.yjseller.subscription.SubscriptionActivity;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.FastBlur;
import com.hs.yjseller.utils.ImageHelper;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.NetworkUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.BadgeView;
import com.hs.yjseller.view.DataEmptyView;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenuListView.OnSwipeMenuListener;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.UIComponent.Banner.BannerView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息主页面
 */
public class MessageFragment extends AbsHomeFragment implements OnClickListener, OnItemClickListener, SyncHandler, NewMsgCallback, ResultCallBack, OnSwipeMenuListener {
	/**
	 * Request codes given to tasks and REST calls. refreshUI has cases only for the local list,
	 * partner list and banner codes; a result with any other code only reaches
	 * dismissProgressDialog.
	 */
	private final int REFRESH_LOCAL_MESSAGE_LIST_TASK_ID = 1001;
	private final int CLEAR_UNREAD_COUNT_TASK_ID = 1002;
	private final int UPDATE_USER_INFOS_TASK_TASK_ID = 1003;
	private final int DEL_USER_INFOS_TASK_TASK_ID = 1005;// 删除
	private final int DELETE_MESSAGE_TASK_ID = 1006;//清除消息
	private final int REQUEST_PARTNER_LIST_TASK_ID = 1007;//请求新的伙伴
	private final int REQ_BANNER_PAGE_INFO = 1008;
	/**
	 * Titles of the three drop-down entries that addMoreViewChild adds.
	 */
	private final String INITI_GROUP_CHAT = "发起群聊";
	private final String ADD_FRIEND = "添加好友";
	private final String SWEEP = "扫一扫";
	/**
	 * Argument key read in initUI; only getInstanceByActivity sets it, to true.
	 */
	private static final String EXTRA_IS_MESSAGE_ACTIVITY_KEY = "isMessageActivity";
	RefreshMessageOperation refreshMessageOperation;
	PullToRefreshSwipeMenuListView listView;
	MainMessageAdapter adapter;
	RefreshMessageHolder holder;
	protected MoreDropDownView moreDropDownView;
	protected TextView common_toplayout_right;
	private TextView common_toplayout_left;
	private TextView top_title;
	private View rootView;
	private LinearLayout rootLinLay;
	private View serachLayout;
	/**
	 * True only when the arguments set it. It then strips the root padding and gives the left
	 * button an icon and a BackClickListener.
	 */
	private boolean isMessageActivity = false;
	private BadgeView newFriendsBadgeView;
	private UnReadMsgCountReceiver newFriendsUnReadMsgReceiver;
	/**
	 * Stays false until the first onResume, which shows the refresh indicator instead of loading
	 * directly.
	 */
	private boolean isInited = false;
	private BannerView bannerView;
	private DataEmptyView emptyView = null;

	public MessageFragment() {

	}

	/**
	 * The no-argument constructor leaves isMessageActivity false; this factory sets the argument
	 * so initUI picks the activity layout.
	 */
	public static MessageFragment getInstanceByActivity() {
		MessageFragment fragment = new MessageFragment();
		Bundle args = new Bundle();
		args.putBoolean(EXTRA_IS_MESSAGE_ACTIVITY_KEY, true);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page statistics are sent only while visible; showing a hidden fragment again is counted
		// in onHiddenChanged.
		if (!isHidden()) {
			VkerApplication.getInstance().setPageName("message");
			IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "pv", "view");
		}
		// Relies on listView already existing from initUI in onActivityCreated. Later resumes
		// reload local rows (which also chains the remote request) and refresh user infos.
		if (isInited) {
			requestLocalMessageList();
			requestUserInfoList();
		} else {
			listView.setTopRefreshing();
			isInited = true;
		}
		// The menu is rebuilt on every resume; clearMenu runs first so the entries do not pile up.
		addMoreViewChild();
		requestBannerData();
	}

	private void addMoreViewChild() {
		if (moreDropDownView != null) {
			moreDropDownView.clearMenu();
			moreDropDownView.addMenu(R.drawable.icon_add_friend, ADD_FRIEND);
			moreDropDownView.addMenu(R.drawable.icon_create_group_blue_v3, INITI_GROUP_CHAT);
			moreDropDownView.addMenu(R.drawable.icon_more_sweep_green, SWEEP);
			moreDropDownView.setMenuTxtColor(R.color.text_blue);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		VkerApplication.getInstance().setPageName("message");
		// rootView and its child views outlive view recreation because onCreateView reuses them,
		// so initUI runs only for the first view creation of this instance.
		if (listView == null) {
			initUI();
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		// Becoming visible again reloads rows and the banner but, unlike onResume, does not
		// refresh user infos.
		if (!hidden) {
			VkerApplication.getInstance().setPageName("message");
			IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "pv", "view");
			requestLocalMessageList();
			requestBannerData();
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Undoes the registrations from initBadgeView and initUI so the receiver and the static
		// callback list no longer reach this destroyed fragment.
		if (newFriendsUnReadMsgReceiver != null)
			UnReadMsgCountReceiver.unRegisterNewMsgReceiver(getActivity(), newFriendsUnReadMsgReceiver);
		NewMsgCallback.callbacks.remove(this);
		if (adapter != null)
			adapter.release();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The view is inflated once and cached. A View can have only one parent, so on later calls
		// it is detached from its old container before being returned, or adding it again would
		// throw.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.frg_message_v3, null);
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void initUI() {
		// Registers in the shared static callback list; onDestroy removes it again.
		NewMsgCallback.callbacks.add(this);
		IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "pv", "view");
		// Binds the view fields that every following step uses.
		initLayout();
		refreshMessageOperation = new RefreshMessageOperation();
		holder = RefreshMessageHolder.getHolder();
		top_title.setText("消息");
		common_toplayout_left.setPadding(10, 10, 10, 10);
		// The current field value, false by default, is the fallback when the key is absent.
		if (getArguments() != null) {
			isMessageActivity = getArguments().getBoolean(EXTRA_IS_MESSAGE_ACTIVITY_KEY, isMessageActivity);
		}

		// Both branches set up the right button the same way. Only the activity mode also clears
		// the padding and wires the left button; initMoreView hides that button otherwise.
		if (isMessageActivity) {
			rootLinLay.setPadding(0, 0, 0, 0);

			common_toplayout_left.setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(R.drawable.icon_contact_lxr), null, null, null);
			common_toplayout_left.setOnClickListener(new BackClickListener(this));

			common_toplayout_right.setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(R.drawable.icon_add_friends), null, null, null);
			common_toplayout_right.setOnClickListener(this);

		} else {
			common_toplayout_right.setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(R.drawable.icon_add_friends), null, null, null);
			common_toplayout_right.setOnClickListener(this);
		}
		initBadgeView();
		initMoreView();
		initListView();
	}

	private void initLayout() {
		rootLinLay = (LinearLayout) rootView.findViewById(R.id.rootLinLay);
		common_toplayout_right = (TextView) rootView.findViewById(R.id.common_toplayout_right);
		moreDropDownView = (MoreDropDownView) rootView.findViewById(R.id.moreDropDownView);
		top_title = (TextView) rootView.findViewById(R.id.top_title);
		common_toplayout_left = (TextView) rootView.findViewById(R.id.common_toplayout_left);
		listView = (PullToRefreshSwipeMenuListView) rootView.findViewById(R.id.listView);
	}


	/**
	 * Built before initListView hands it to setEmptyView; it shows while the adapter has no rows.
	 */
	private void initEmptyView(){
		emptyView = new DataEmptyView(getActivity());
		emptyView.setIconAndTxt(R.drawable.empty_1,"还没有消息哦~");
		emptyView.setEmptyTxtColor(getActivity().getResources().getColor(R.color.text_tertiary));
		emptyView.setDrawablePadding(getActivity().getResources().getDimensionPixelSize(R.dimen.common_space_v2_14dp));
		emptyView.setEmptyBtnVisible(View.GONE);
		emptyView.setMarginTop(getActivity().getResources().getDimensionPixelSize(R.dimen.common_space_v2_20dp));
	}

	/**
	 * Handles every async result for this fragment by its request code, then always dismisses the
	 * progress dialog.
	 */
	@Override
	public void refreshUI(int resultCode, MSG msg) {
		super.refreshUI(resultCode, msg);
		switch (resultCode) {
			// On success the adapter list is replaced wholesale. Success or not, the flag then
			// decides: either the remote total-message request follows and this branch leaves the
			// refresh indicator running, or the pull refresh is ended here.
			case REFRESH_LOCAL_MESSAGE_LIST_TASK_ID:
				if (msg.getIsSuccess()) {
					List<RefreshMessageObject> dataList = (List<RefreshMessageObject>) msg.getObj();
					adapter.getDataList().clear();
					adapter.getDataList().addAll(dataList);
					adapter.notifyDataSetChanged();
				}
				if (isCallRequestLastMessage) {
					requestLastMessage();
				} else {
					listView.onRefreshComplete();
				}
				break;
			// Only the first partner item is read. A non-empty apply time is stored in
			// GlobalSimpleDB under the last-apply-partner key; empty or missing data stores
			// nothing.
			case REQUEST_PARTNER_LIST_TASK_ID:
				if (msg.getIsSuccess()) {
					ResponsePartnerObject responsePartnerObject = (ResponsePartnerObject) msg.getObj();
					if (responsePartnerObject != null && responsePartnerObject.getItems() != null
							&& responsePartnerObject.getItems().size() > 0 ) {
						PartnerV3 partner = responsePartnerObject.getItems().get(0);
						if (!Util.isEmpty(partner.getApplyTime())) {
							GlobalSimpleDB.store(getActivity(), GlobalSimpleDB.getLastApplyPartnerDateTimeKey(),partner.getApplyTime());
						}
					}
				}
				break;
			// The banner list comes from the result's material list; failure leaves the banner as
			// it was.
			case REQ_BANNER_PAGE_INFO:
				if (msg.getIsSuccess()) {
					MaterialInfo materialInfo = (MaterialInfo) msg.getObj();
					refreshNewUserBanner(materialInfo.getMaterialList());
				}
				break;
		}
		dismissProgressDialog();
	}

	/**
	 * Both branches build the same 7dp badge anchored to the right top button. The receiver bound
	 * to the badge is kept so onDestroy can unregister it.
	 */
	private void initBadgeView() {
		if (isMessageActivity) {
			int dp2px = DensityUtil.dp2px(getActivity(), 7.0f);
			newFriendsBadgeView = new BadgeView(getActivity(), common_toplayout_right, dp2px, dp2px);

		} else {
			int dp2px = DensityUtil.dp2px(getActivity(), 7.0f);
			newFriendsBadgeView = new BadgeView(getActivity(), common_toplayout_right, dp2px, dp2px);
		}
		newFriendsBadgeView.setBadgePosition(2);
		// A 1px text size makes any count text effectively unreadable, so the background drawable
		// is the visible mark.
		newFriendsBadgeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 1f);
		newFriendsBadgeView.setBadgeMargin(DensityUtil.dp2px(getActivity(), 0f), DensityUtil.dp2px(getActivity(), 2.0f));
		newFriendsBadgeView.setBackgroundResource(R.drawable.icon_chat_unread_msg);
		newFriendsBadgeView.setGravity(Gravity.CENTER);
		newFriendsUnReadMsgReceiver = UnReadMsgCountReceiver.registerUnReadMsgCountReceiver(getActivity(), "com.wellatra.vker.TABHOST_NEW_FRIEND_MESSAGE_COUNT_UPDATE", newFriendsBadgeView, true);
	}

	/**
	 * Must run before initListView adds the header and before refreshNewUserBanner uses
	 * bannerView. A click on the header goes to the search branch of onClick.
	 */
	private void initTopView() {
		serachLayout = getActivity().getLayoutInflater().inflate(R.layout.view_message_top_search_v3, null);
		bannerView=(BannerView)serachLayout.findViewById(R.id.banner_view);
		serachLayout.setOnClickListener(this);
	}

	private void initMoreView() {
		if (!isMessageActivity) {
			common_toplayout_left.setVisibility(View.GONE);
		}
		moreDropDownView.setVisibility(View.VISIBLE);
		moreDropDownView.disabledBubbleTip();
		moreDropDownView.setIcon(R.drawable.icon_add_white);
		moreDropDownView.setOnItemClickListener(new MenuItemClickListener(this));
	}

	/**
	 * The header and empty view are built first because addHeaderView and setEmptyView need them,
	 * and the header is added before setAdapter. A single SwipeMenuItemClickListener serves both
	 * the swipe menu items and the adapter's slider callback.
	 */
	private void initListView() {
		initTopView();
		initEmptyView();
		adapter = new MainMessageAdapter(getActivity());
		listView.getRefreshableView().setMenuCreator(new SwipeMenuCreator(this, getActivity()));
		listView.getRefreshableView().setSelector(new ColorDrawable(0));
		listView.getRefreshableView().setDivider(new ColorDrawable(0));
		listView.getRefreshableView().setCacheColorHint(0);
		listView.getRefreshableView().addHeaderView(serachLayout);
		// Refresh is only by pulling down from the top.
		listView.setMode(Mode.PULL_FROM_START);
		listView.getRefreshableView().setOnSwipeMenuListener(this);
		listView.setEmptyView(emptyView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(new RefreshListener(this));
		SwipeMenuItemClickListener deleteListener = new SwipeMenuItemClickListener(this);
		listView.getRefreshableView().setOnMenuItemClickListener(deleteListener);
		adapter.setMsgSliderCallback(deleteListener);
	}

	private void requestUserInfoList() {
		execuTask(new UpdateUserInfosTask(UPDATE_USER_INFOS_TASK_TASK_ID));
	}

	final void requestDelUserInfo(RefreshMessageObject data) {
		execuTask(new DelUserInfoTask(DEL_USER_INFOS_TASK_TASK_ID, data));
	}

	/**
	 * Read when the local list result reaches refreshUI, not when the request is made, so the
	 * latest call decides how any pending result is handled.
	 */
	private boolean isCallRequestLastMessage = false;

	/**
	 * Reloads rows and then asks the server for totals; the NoRequestLast variant below reloads
	 * rows only.
	 */
	final void requestLocalMessageList() {
		isCallRequestLastMessage = true;
		execuTask(new NewListMessageTask(REFRESH_LOCAL_MESSAGE_LIST_TASK_ID));
	}

	final void requestLocalMessageListNoRequestLast() {
		isCallRequestLastMessage = false;
		execuTask(new NewListMessageTask(REFRESH_LOCAL_MESSAGE_LIST_TASK_ID));
	}

	/**
	 * Does nothing when the user is not signed in. The response goes to
	 * refresh_iJsonHttpResponseHandler.
	 */
	private void requestLastMessage() {
		if (GlobalHolder.getHolder().hasSignIn()) {
			GetTotalMessageObject totalMessage = new GetTotalMessageObject();
			totalMessage.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
			MessageRestUsage.totalMessage(getActivity(),totalMessage, refresh_iJsonHttpResponseHandler);
		}
	}
	/**
	 * A type "7" row (the one that opens ContactsAddActivity) fetches the newest partner so its
	 * apply time is stored; any other row is deleted on the server by message type, but only when
	 * that type is non-empty. A null row or a signed-out user sends nothing.
	 */
	final void requestDelMessage(RefreshMessageObject messageMessageObject){
		if(messageMessageObject != null && GlobalHolder.getHolder().hasSignIn()){
			if("7".equals(messageMessageObject.getType())){
				requestReadNewFriendsMsg();
			}else{
				if(!Util.isEmpty(messageMessageObject.getMessageType())){
					MessageRestUsage.delMessageByType(DELETE_MESSAGE_TASK_ID, getActivity(), getIdentification(),messageMessageObject.getMessageType());
				}
			}
		}
	}
	private void requestReadNewFriendsMsg() {
		// The result comes back to refreshUI under REQUEST_PARTNER_LIST_TASK_ID.
		ContactsRestUsage.getNewPartner(getActivity(), REQUEST_PARTNER_LIST_TASK_ID, getIdentification(), 1, 1, false);
	}
	/**
	 * The result comes back to refreshUI under REQ_BANNER_PAGE_INFO and feeds
	 * refreshNewUserBanner.
	 */
	final void requestBannerData() {
		MarketingRestUsage.requestSellerShop(REQ_BANNER_PAGE_INFO,getIdentification(), getActivity(), "Message");
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NetworkUtil.isNetWorking(getActivity());
		// List positions count header views, so they are subtracted to get the adapter index; with
		// one header, tapping the first conversation gives position 1 and index 0.
		position = position - listView.getRefreshableView().getHeaderViewsCount();
		RefreshMessageObject data = adapter.getItem(position);
		// Routes by the row's type string. Types 1 and 5 open VCMessageActivity with the type as
		// an extra, and 106 and 108 open NewMessageActivity the same way. A type with no branch
		// opens nothing but still has its unread count cleared below.
		if ("1".equals(data.getType())) {
			startVCMessageActivity(data.getType());
		} else if ("5".equals(data.getType())) {
			startVCMessageActivity(data.getType());
		} else if ("2".equals(data.getType())) {
			OrderMessageActivityV2.startActivity(getActivity(), OrderMessageActivityV2.class, null);
		} else if ("3".equals(data.getType())) {
			GoodsMessageActivityV2.startActivity(getActivity(), GoodsMessageActivityV2.class, null);
		} else if ("4".equals(data.getType())) {
			CashMessageActivityV2.startActivity(getActivity(), CashMessageActivityV2.class, null);
		} else if ("7".equals(data.getType())) {
			startContactsActivity(data);
		} else if ("6".equals(data.getType()) || data.isGroupType() || data.isOfficialCusService()) {
			startSingleChatActivity(data);
		} else if ("107".equals(data.getType())) {
			startSubscriptionActivity(data);
		} else if ("106".equals(data.getType()) || "108".equals(data.getType())) {
			startMessageActivity(data.getType());
		} else if ("125".equals(data.getType())) {
			ColonelMessageActivity.startActivity(getActivity(), ColonelMessageActivity.class, null);
		}
		// Zeroes the visible count at once; the task below clears the stored unread count for the
		// row.
		if (data.getCountNum() != 0) {
			data.setCount("0");
			adapter.notifyDataSetChanged();
		}
		clearUnReadCountByUserId(data);

	}

	/**
	 * The new-friends row is removed from the list right after its server request is sent. The
	 * flag passed on is whether the shop has a master shop id.
	 */
	private void startContactsActivity(RefreshMessageObject data) {
		requestDelMessage(data);
		adapter.getDataList().remove(data);
		adapter.notifyDataSetChanged();
		ContactsAddActivity.startActivity(getActivity(), VkerApplication.getInstance().getShop().getMaster_shop_id() != null);
	}

	/**
	 * Official customer service takes precedence, then a bizTypeId of "4" opens a shop consult;
	 * only the remaining rows go to group or single chat.
	 */
	private void startSingleChatActivity(RefreshMessageObject data) {
		if(data.isOfficialCusService()){
			IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(),"mengdianservice","tap");
			ConsultTransitActivity.startActivityMDCusConsult(getActivity(),false);
		}else if("4".equals(data.getBizTypeId())){
			IStatistics.getInstance(getActivity()).pageStatisticWithSupplier(VkerApplication.getInstance().getPageName(),"customerservice_record","tap",data.getBizId(),null,0);//店铺客服
			ConsultTransitActivity.startActivityShopConsult(getActivity(),data.getBizId(),false);
		}else{
			if (data.isGroupType()) {
				SingleChatActivity.goGroupChat(getActivity(), data.getUser_id(), null, data, null, null);
			}else {
				SingleChatActivity.goChat(getActivity(), data.getImucIdOrCusServiceImucId(), data.getSupplierImucId(), data.getBizId(),data.getBizTypeId(), data.getRelation(), data.getUser_nickname(),
						data.getUser_head_img(),null,null,data,null,null);
			}
		}
	}

	/**
	 * The row's user_id is the aid used both for the statistic and as the launch parameter.
	 */
	private void startSubscriptionActivity(RefreshMessageObject data) {
		BaseSegueParams baseSegueParams=new BaseSegueParams();
		baseSegueParams.setAid(data.getUser_id());
		IStatistics.getInstance(getActivity()).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(),"enter_gwh","tap",baseSegueParams);
		BaseActivity.startActivity(getActivity(), SubscriptionActivity.class, baseSegueParams);
	}

	/**
	 * Uses the same "msgType" extra key as startVCMessageActivity.
	 */
	private void startMessageActivity(String type) {
		Intent intent = new Intent(getActivity(), NewMessageActivity.class);
		intent.putExtra("msgType", type);
		startActivity(intent);
	}

	private void startVCMessageActivity(String type) {
		Intent intent = new Intent(getActivity(), VCMessageActivity.class);
		intent.putExtra("msgType", type);
		startActivity(intent);
	}

	private void clearUnReadCountByUserId(RefreshMessageObject data) {
		execuTask(new UpdateUnReadCountTask(CLEAR_UNREAD_COUNT_TASK_ID, data));
	}

	/**
	 * For the header, a blurred capture of the list area is saved and its path passed to the
	 * search screen. With listView.getY() 200, header height 300, list height 1500 and width 1080,
	 * src is (0,500,1080,1500) and dst is (0,200,1080,1800).
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == serachLayout.getId()) {// 搜索
			if (getActivity() instanceof VDNewMainActivity) {
				((VDNewMainActivity) getActivity()).main_tabview.getHeight();
			}
			int actionBarHeight = (int) listView.getY() + serachLayout.getHeight();
			int clipLeft = 0;
			int clipTop = actionBarHeight;
			int clipHeight = listView.getHeight();
			int clipWidth = listView.getWidth();
			int blurTop = clipHeight + serachLayout.getHeight();

			Rect src = new Rect(clipLeft, clipTop, clipWidth, clipHeight);
			Rect dst = new Rect(0, (int) listView.getY(), clipWidth, blurTop);

			Bitmap bitmap = FastBlur.takeCurrBlurByFrame(getActivity(), src, dst);
			String imgPath = ImageHelper.save(bitmap, "blur_image");
			MessageSearchActivity.startActivity(getActivity(), imgPath);
			getActivity().overridePendingTransition(R.anim.alpha_enter, R.anim.web_alpha_exit);
		} else if (v.getId() == common_toplayout_left.getId() || v.getId() == common_toplayout_right.getId()) {
			IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "contacts", "tap");
			ContactsActivity_3_0.startActivity(getActivity());
		}
	}

	/**
	 * Returns quietly if the row, adapter or adapter list is null; otherwise hands the row to
	 * SortMessageRunnable on the UI thread.
	 */
	private void sortMessage(RefreshMessageObject data) {
		if (data == null) {
			return;
		}
		if (adapter == null) {
			return;
		}
		if (adapter.getDataList() == null) {
			return;
		}
		getActivity().runOnUiThread(new SortMessageRunnable(this,data));
	}

	@Override
	public void newMsg(RefreshMessageObject data, EaseMessageObject easeMessage, boolean isNewMsg) {
		L.v("Message Fragment 新消息 ================>"+data);
		requestLocalMessageList();
	}


	@Override
	public void cmdFaceToFaceMsg(CMDGroupMessageObj data) {
	}

	@Override
	public void cmdNewFriendMsg(CMDGroupMessageObj data) {
	}

	@Override
	public void cmdMsg(RefreshMessageObject data, EaseMessageObject easeMessage, boolean isNewMsg) {
		requestLocalMessageList();
	}

	@Override
	public void onContactsSuccess() {
	}

	@Override
	public void onContactsFailure() {
	}

	@Override
	public void onNewPartnerNumb(int numb) {
	}

	@Override
	public void onApplyPartnerStatistics(int numb) {
		requestLocalMessageList();
	}

	@Override
	public boolean result(String msg) {
		return ResultUtils.processResult(getActivity(), msg);
	}

	@Override
	public boolean isEnableSwipeMenu(int position) {
		position = position - listView.getRefreshableView().getHeaderViewsCount();
		return !(adapter.getDataList() != null && adapter.getDataList().size() > 0 && adapter.getDataList().get(position).getType().equals("11"));
	}

	/**
	 * The banner height is the first item's ratio times the screen width; for example, 0.25 × 1080
	 * gives 270px. That item's nested materials fill the banner when there are any, otherwise the
	 * item alone does. A null, empty or null-first list hides the banner.
	 */
	private void refreshNewUserBanner(List<MaterialInfo> materialInfoList) {
		if (materialInfoList != null && materialInfoList.size() > 0 && materialInfoList.get(0) != null) {
			bannerView.setVisibility(View.VISIBLE);
			MaterialInfo materialInfo = materialInfoList.get(0);
			int viewHeight = (int) (materialInfo.getRatio() * Util.getScreenWidth(getActivity()));
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, viewHeight);
			bannerView.setLayoutParams(lp);
			if(materialInfoList.get(0).getMaterialList() != null&&materialInfoList.get(0).getMaterialList().size()>0) {
				bannerView.setDefaultAdapter(materialInfoList.get(0).getMaterialList().toArray(new MaterialInfo[0]));

			}
			else {
				List<MaterialInfo> dataList=new ArrayList<>();
				dataList.add(materialInfoList.get(0));
				bannerView.setDefaultAdapter(dataList.toArray(new MaterialInfo[0]));
			}
			bannerView.setOnViewItemClickListener(new BannerItemClickListener(this));
		} else {
			bannerView.setVisibility(View.GONE);
		}
	}


	/**
	 * Bound to this fragment with a false flag; requestLastMessage passes it as the total-message
	 * response handler.
	 */
	private IJsonHttpResponseHandler refresh_iJsonHttpResponseHandler = new RefreshResponseHandler(this,false);

}
