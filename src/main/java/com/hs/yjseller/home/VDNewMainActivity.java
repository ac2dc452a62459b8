package com.hs.yjseller.home;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.ArrayMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.nineoldandroids.animation.ValueAnimator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.application.VkerApplication_;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.contacts.ContactsSyncService;
import com.hs.yjseller.database.DBHelper;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.database.operation.ContactsOperation;
import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.easemob.EaseService;
import com.hs.yjseller.easemob.EaseService.SendHandler;
import com.hs.yjseller.easemob.Easemob;
import com.hs.yjseller.easemob.NewMsgCallback;
import com.hs.yjseller.entities.CMDGroupMessageObj;
import com.hs.yjseller.entities.CusServiceResponse;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.entities.GetTotalMessageObject;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.marketing.MarketingPageInfo;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.entities.ShopCartNumResponse;
import com.hs.yjseller.entities.resp.GetHomePopResp;
import com.hs.yjseller.entities.resp.MarketingGetPageInfoResp;
import com.hs.yjseller.holders.EasemobHolder;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.home.popmanager.PopActivityManager;
import com.hs.yjseller.home.popmanager.dialog.FestivalDialog;
import com.hs.yjseller.home.popmanager.dialog.SpeedyRegisterDialog;
import com.hs.yjseller.home.task.HandleGroupListTask;
import com.hs.yjseller.home.task.HandleSessionTask;
import com.hs.yjseller.home.task.UnReadMsgCountTask;
import com.hs.yjseller.httpclient.CartRestUsage;
import com.hs.yjseller.httpclient.CommonRequestResponseHandler;
import com.hs.yjseller.httpclient.EasemobRestUsage;
import com.hs.yjseller.httpclient.IJsonHttpResponseHandler;
import com.hs.yjseller.httpclient.MarketingRestUsage;
import com.hs.yjseller.httpclient.MessageRestUsage;
import com.hs.yjseller.httpclient.ShopRestUsage;
import com.hs.yjseller.market.ConsignmentFragment;
import com.hs.yjseller.module.earn.beginnerprofit.BeginnerProfitCourseActivity;
import com.hs.yjseller.share_sdk.qrcode.Utils.ResultUtils;
import com.hs.yjseller.subscription.SubscriptionSyncService;
import com.hs.yjseller.thirdsdk.ThirdSDKManager;
import com.hs.yjseller.utils.GsonUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.MessageReceiverUtil;
import com.hs.yjseller.utils.NotificationUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.IMdNewTabview;
import com.hs.yjseller.view.IMdNewTabview$OnTabChangeListener;
import com.hs.yjseller.shopmamager.shopcar.ShopCarFragment;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.net.bean.model.Dialog.CommandDialogBean;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VDNewMainActivity extends BaseActivity
		implements ContactsSyncService.SyncHandler, SendHandler, NewMsgCallback {
	public static final int REQUEST_BOTTOM_DATA_TASK_ID = 2002;

	private class ContactsServiceConnection implements ServiceConnection {
		@Override
		public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
			// Every (re)connection starts a new contacts query.
			contactsSyncService = ((ContactsSyncService.LocalBinder) iBinder).getService();
			contactsSyncService.startQueryContactsThread();
		}

		@Override
		public void onServiceDisconnected(ComponentName componentName) {
			// Losing the service marks the address list as not uploaded.
			VkerApplication.getInstance().contactsInfo.setUploadAddressList(false);
			contactsSyncService = null;
		}
	}

	public CommandDialogBean mCommandDialogBean;

	/**
	 * Tab names whose fragments are dropped on tab change while signed out.
	 */
	private final String[] logOutReleaseTabContainFragments = { "My" };

	final HashMap<String, Fragment> mFragmentClassMap = new HashMap<String, Fragment>();

	FragmentManager mFragmentManager = null;

	String currentTabContain = "";

	public IMdNewTabview main_tabview = null;

	private FrameLayout main_container = null;

	boolean isAniming = false;
	/**
	 * 未读消息总数
	 */
	private final int UNREAD_SUM_COUNT_TASK_ID = 1001;
	private final int REQ_ID_ADDR_EDIT = 1002;
	private final int REQ_ID_GET_STARTED = 1003;

	private final int REQ_ID_DOUBLE_ELEVEN = 1004;
	/**
	 * 名字验证
	 */
	private final int REQ_ID_NAME_AUTH = 1006;

	/**
	 * 联系客服的状态同步
	 */
	private final int GET_CUS_SERVICE_STATUS_TASK_ID = 1005;

	private final int HANDLE_SESSION_TASK_ID = 2000;
	private final int HANDLE_GROUP_LIST_TASK_ID = 2001;
	/**
	 * 首页活动
	 */
	private final int REQ_ID_HOME_POP = 1004;

	private final int REQ_ID_HOME_POP_LOGIN = 2005;
	/**
	 * 购物车数量任务ID
	 */
	private final int REQ_ID_SHOP_CART_COUNT = 2006;

	private final int REQUEST_LEFT_BOTTOM_FLOAT_ID = 3001;

	boolean isUserClick = false;

	private boolean isCallRequestLastMessage = false;

	RefreshMessageOperation refreshMessageOperation = null;

    public ContactsSyncService contactsSyncService;
    private ContactsOperation contactsOperation = new ContactsOperation();
	private ServiceConnection serviceConnection = new ContactsServiceConnection();
	private boolean isContactsServiceBound = false;

	/**
	 * Count requests from this handler run without a loading indicator.
	 */
	private IJsonHttpResponseHandler refreshResp = new MessageCountResponseHandler(this, false);

	private IMdNewTabview$OnTabChangeListener mOnTabChangeListener = new IMdNewTabview$OnTabChangeListener() {
		public void onTabClick(String tabContain, String lastTabContain, Object extra) {
			showTab(tabContain, extra);
		}

	};
	private EMCallBack easeLoginCallBack = new EaseLoginCallBack();
	private ScaleGestureDetector detector;

	/**
	 * Static with a private constructor, so it holds no reference to the activity. Only the
	 * success path changes state.
	 */
	private static class EaseLoginCallBack implements EMCallBack {

		private EaseLoginCallBack() {

		}

		@Override
		public void onSuccess() {
			L.d("环信登录  ,onSuccess 注册监听");

			// manually load all local conversations
			EMChatManager.getInstance().loadAllConversations();

			Easemob.getInstance().setIsIMNeedLogin(false);

			L.d("环信  onSuccess .registered.be 环信登录成功");

		}

		@Override
		public void onProgress(int progress, String status) {
			L.d("环信登录  ,onProgress    =" + progress);
		}

		@Override
		public void onError(int code, String message) {
			L.d("环信登录  ,onError   -->(错误码)" + code + "=" + message);
		}
	}


	private void checkGuideView() {
        PopActivityManager.getInstance().registerPopActivity(0, null, null );
    }


	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		// detector is created in onCreate under this same debug check, so it is only touched when
		// it exists.
		if (VkerApplication.getInstance().getConfig().isDebugMode()) {
			detector.onTouchEvent(ev);
		}
		return super.dispatchTouchEvent(ev);
	}
	@Override
    protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		if (L.isDebug) {
			DBHelper.copyDataBaseToSDCard();
		}
		MessageReceiverUtil.sendUnReadCumCountReceiver(this, 0);
		if(GlobalHolder.getHolder().hasSignIn()){
		}

		isUserClick = false;
		checkGuideView();
		NewMsgCallback.callbacks.add(this);
		EaseService.registerIMHandler(this);

		initSubscriptionSyncService();
		initAlarmService();
		initView();

		// Clears the stored icon before asking for a new one, so a response without an icon leaves
		// it empty rather than stale.
		if(!Util.isEmpty(GlobalSimpleDB.getHomeLBIconUrl(this))){
			GlobalSimpleDB.store(this, "homeLeftBottomIconUrl", "");
		}

		MarketingRestUsage.requestHomeLeftBottomFloat(  REQUEST_LEFT_BOTTOM_FLOAT_ID , getIdentification(), this);

		MarketingRestUsage.getHomePop(REQ_ID_HOME_POP, getIdentification(), this);

		if(VkerApplication.getInstance().getConfig().isDebugMode()) {
			detector = new ScaleGestureDetector(this, new ScaleGestureListener(this));
		}
        ThirdSDKManager.getInstance().init(this);
	}

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ThirdSDKManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
	protected void onStart() {
		super.onStart();
		// The listener is set in initView and again on each start, and cleared in onDestroy.
		main_tabview.setOnTabChangeListener(mOnTabChangeListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		CartRestUsage.getShopCartCount(REQ_ID_SHOP_CART_COUNT, getIdentification(), this);

		String uri = application.getUriStr();
		// The stored URI is cleared before it is processed, so it is handled once even if
		// processing starts another resume.
		if(!Util.isEmpty(uri)){
			application.setUriStr("");
			ResultUtils.processResult(this ,uri);
		}
		PopActivityManager.getInstance().next(currentTabContain);

        NotificationUtil.cancelAll(this);

		// Sign-in is checked on every resume. A signed-out user gets the contacts service unbound.
		if(GlobalHolder.getHolder().hasSignIn()){

			easeMobOnResume();
			ContactsSyncService.registerSyncHandler(this);
			initContactSyncService();
			requestLastMessage();
		}else{
			unbindContactSyncService();
		}
        receiveGuideTaskView();

        if(!Util.isEmpty(currentTabContain)){
			Fragment fragment = mFragmentClassMap.get(currentTabContain);
			if(fragment != null && fragment instanceof EarnFragment) {
				((EarnFragment) fragment).requestPageRefresh();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		ContactsSyncService.unRegisterSyncHandler(this);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		main_tabview.setOnTabChangeListener(null);
		// The static index outlives the activity, so it is reset here.
		ConsignmentFragment.MENU_FOUND_INDEX = -1;
		if (ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().clearMemoryCache();
			ImageLoader.getInstance().clearDiskCache();
		}
		VkerApplication_.getInstance().clear();
		unbindContactSyncService();
		// Pairs with the registrations made in onCreate, so no dead activity keeps receiving
		// messages.
		NewMsgCallback.callbacks.remove(this);
		EaseService.unRegisterIMHandler(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back never finishes this activity. It moves the task to the background, and while a tips
		// task is set the key is consumed with no effect.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (VkerApplication.getInstance().getShowTipsTask() == null) {
				moveTaskToBack(true);
			}
			return true;
        }

		return super.onKeyDown(keyCode, event);
	}

	private void initView() {

		main_container = (FrameLayout) this.findViewById(R.id.main_container_id);
		main_tabview = (IMdNewTabview) this.findViewById(R.id.main_tabview);
		main_tabview.setOnTabChangeListener(mOnTabChangeListener);
		mFragmentManager = this.getSupportFragmentManager();
		this.initUI();
	}

	private void initAlarmService() {
		if(GlobalHolder.getHolder().hasSignIn()) {
			refreshActiveAlarmService();
		}
	}

	private void initSubscriptionSyncService(){
		startService(new Intent(VDNewMainActivity.this, SubscriptionSyncService.class));
	}

	private void initContactSyncService(){
        if(contactsSyncService == null) {
            bindService(new Intent(this, ContactsSyncService.class), serviceConnection, Context.BIND_AUTO_CREATE);
            isContactsServiceBound = true;
        }
    }
    private void unbindContactSyncService(){
        if(isContactsServiceBound){
            unbindService(serviceConnection);
            isContactsServiceBound = false;
            contactsSyncService=null;
        }
    }

	@Override
	public void initUI() {
		uploadLocation();
		getStarted();
		refreshMessageOperation = new RefreshMessageOperation();

		ImageLoaderUtil.init(VDNewMainActivity.this);

		Util.saveVersionTag(VDNewMainActivity.this);
	}

	private void getStarted() {
		MarketingPageInfo request = new MarketingPageInfo();
		request.setChannel("StartPage");
		MarketingRestUsage.getPageInfo(REQ_ID_GET_STARTED, getIdentification(),
                this, request);
	}

	@Override
	public void refreshUI(int taskId, MSG msg) {
		super.refreshUI(taskId, msg);

		switch (taskId) {
		case REQ_ID_ADDR_EDIT:
			if (msg.getIsSuccess()) {
				GlobalSimpleDB.store(VDNewMainActivity.this,
                        "is_location_send_over", true);
			}
			break;
		case REQ_ID_GET_STARTED:
			if (msg.getIsSuccess()) {
				MarketingGetPageInfoResp response = (MarketingGetPageInfoResp) msg
						.getObj();
				// Only the first material is used. Without a picture URL the stored value becomes
				// an empty string, so an earlier advertisement is not reused.
				MaterialInfo materialInfo = null;
				if (response != null && response.getMaterialList() != null
						&& response.getMaterialList().size() > 0) {
					materialInfo = response.getMaterialList().get(0);
				}
				if (materialInfo == null
						|| Util.isEmpty(materialInfo.getPictureUrl())) {
					GlobalSimpleDB.store(VDNewMainActivity.this,
                            "LaunchAdvertisement", "");
				} else {
					GlobalSimpleDB.store(VDNewMainActivity.this,
                            "LaunchAdvertisement", materialInfo.toString());
				}
			}
			break;
		case UNREAD_SUM_COUNT_TASK_ID:
			// Only requestUnReadSumCount sets this flag. The NoRequestLast variant stops the count
			// task from being followed by a last-message fetch.
			if (isCallRequestLastMessage) {
				requestLastMessage();
			}
			break;
		case GET_CUS_SERVICE_STATUS_TASK_ID:
			if(msg.getIsSuccess()){
				CusServiceResponse serviceResponse = (CusServiceResponse) msg.getObj();
				if(serviceResponse != null){
					EasemobHolder.getInstance().setCusServiceResponse(serviceResponse);

					requestHandleCusServiceSession();

					// Login is retried only when both credentials are now present. easeMobOnResume
					// asks for the service status again when either is empty, so calling it
					// unconditionally could loop between the request and this response.
					if(!Util.isEmpty(EasemobHolder.getInstance().getImucUid()) && !Util.isEmpty(EasemobHolder.getInstance().getPasswd())){

                            easeMobOnResume();

					}
				}
			}
			break;
		case REQ_ID_HOME_POP://您的主页活动（双十一）
            boolean show = false;
		    if(msg.getIsSuccess()){
				GetHomePopResp response = (GetHomePopResp)msg.getObj();
				if(response != null && response.getMain() != null ){
                    show = true;
                    PopActivityManager.getInstance().registerPopActivity(2, FestivalDialog.class, response);
                }
			}

            // Slot 2 is registered on every response, with null class and data when there is
            // nothing to show. The same happens for slot 1 below and slot 0 in checkGuideView.
            if(!show){
                PopActivityManager.getInstance().registerPopActivity(2, null, null );
            }
			break;
		case REQ_ID_SHOP_CART_COUNT:
			if(msg.getIsSuccess()){
				ShopCartNumResponse numResponse = (ShopCartNumResponse) msg.getObj();
				if(numResponse != null){
					try {
						// valid_num arrives as text. For example "3" broadcasts 3. A non-numeric
						// or null value throws, is caught, and no count is sent.
						int count = Integer.parseInt(numResponse.getValid_num());
						MessageReceiverUtil.sendShopCartCountReceiver(VDNewMainActivity.this, count);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			break;
			case REQUEST_LEFT_BOTTOM_FLOAT_ID:
			if(msg.getIsSuccess()){
				MaterialInfo info = (MaterialInfo) msg.getObj();
				if(info!=null && info.getIconUrl()!=null){
					if(!Util.isEmpty(info.getIconUrl())){
						GlobalSimpleDB.store(VDNewMainActivity.this, "homeLeftBottomIconUrl", info.getIconUrl());
					}
				}
			}
			// The login pop request is chained here, so it is sent only after the float response
			// arrives, whether that response succeeded or failed.
			MarketingRestUsage.getHomePopLOGIN(REQ_ID_HOME_POP_LOGIN, getIdentification(), this);

			break;

			case REQ_ID_HOME_POP_LOGIN://首页活动
				boolean show2 = false;
				if(msg.getIsSuccess()){
					CommandDialogBean dialogBean = (CommandDialogBean)msg.getObj();
					if(dialogBean!=null && dialogBean.getActions()!=null){
						faultTolerance(dialogBean);
						if(isShowSpeedyRegisterDialog(dialogBean)){
							show2 =  true;
							mCommandDialogBean = dialogBean ;
							PopActivityManager.getInstance().registerPopActivity(1, SpeedyRegisterDialog.class, mCommandDialogBean);
						}
					}
				}

				if(!show2){
					PopActivityManager.getInstance().registerPopActivity(1, null, null );
				}
				break;
		default:
			break;
		}
	}

	/**
	 * Moves a "login" picture to the second slot. When the list has at least two entries and the
	 * first one's first ext value is "login", the first two are put in swapped order: [A("login"),
	 * B, C] becomes [B, A]. Entries past the second are dropped in that case. Lists shorter than
	 * two are left alone.
	 */
	private void faultTolerance(CommandDialogBean data ){
		if(data!=null) {

			ArrayList<PictureInfo> pictureInfos = data.getInfos();

			if(pictureInfos!=null){
				PictureInfo pictureInfo1 = null ;
				PictureInfo pictureInfo2 = null ;
				if(pictureInfos.size()>=2) {
					pictureInfo1 = pictureInfos.get(0);
					pictureInfo2 = pictureInfos.get(1);
				}

				if(pictureInfo1!=null && pictureInfo2!=null ) {

					List<String> extInfos = pictureInfo1.getExtInfo();

					if(extInfos!=null) {

						boolean isInvaild = extInfos == null || extInfos.size() == 0 || extInfos.get(0) == null;

			            if(!isInvaild && "login".equals(extInfos.get(0))) {
							pictureInfos.clear();
							pictureInfos.add(pictureInfo2);
							pictureInfos.add(pictureInfo1);
			            }
					}
				}
			}
		}
    }

    /**
     * Decides on the second picture only, which is why faultTolerance runs first. A second entry
     * tagged "login" shows the dialog only to signed-out users. Any other tag, or a missing, empty
     * or null first ext value, always shows it. A null bean, null list or fewer than two entries
     * never shows it.
     */
    private boolean isShowSpeedyRegisterDialog(CommandDialogBean data){
        boolean isLogin = GlobalHolder.getHolder().hasSignIn();
        boolean result = false ;
        if (data != null) {
            ArrayList<PictureInfo> pictureInfos = data.getInfos();

            if (pictureInfos != null) {
                PictureInfo pictureInfo = null ;
                if(pictureInfos.size()>=2){
                    pictureInfo =  pictureInfos.get(1);
                }

                if (pictureInfo != null) {

                    List<String> extInfos = pictureInfo.getExtInfo();

                    boolean isDialogInvaild = extInfos == null || extInfos.size() == 0 || extInfos.get(0) == null;

                    if (!isDialogInvaild) {
                        if ("login".equals(extInfos.get(0))) {
                            if(!isLogin) {
                                result = true ;
                            }
                        } else {
                            result = true;
                        }
                    } else {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

	private void requestLastMessage(){
		if(GlobalHolder.getHolder().hasSignIn()) {
			Fragment fragment;
			if (mFragmentClassMap != null) {
				fragment = mFragmentClassMap.get("Message");
			} else {
				fragment = null;
			}
			// The total is fetched over REST only while no "Message" fragment is held in the map.
			if (fragment == null) {
				GetTotalMessageObject totalMessageObject = new GetTotalMessageObject();
				totalMessageObject.setShop_id(user.shop_id);
				MessageRestUsage.totalMessage(VDNewMainActivity.this, totalMessageObject, refreshResp);
			}
		}
	}

	public void tabChange(String tabName) {
		if (!Util.isEmpty(tabName)) {
			// Reselecting the SellerHome tab while it is current refreshes its page instead of
			// just switching.
			if ("SellerHome".equals(currentTabContain) && "SellerHome".equals(tabName)) {
				Fragment fragment = mFragmentClassMap.get(tabName);
				if (fragment != null && fragment instanceof EarnFragment) {
					((EarnFragment) fragment).requestPageRefresh();
				}
			}
			destroyNeedLoginFragment();
			main_tabview.activeTabChange(tabName);
		}
	}

	/**
	 * Hides the current tab page and shows the page of tabContain, creating it on first use.
	 */
	final void showTab(String tabContain, Object extra) {
		FragmentTransaction ft = mFragmentManager.beginTransaction();
		Fragment last = mFragmentClassMap.get(currentTabContain);
		if (last != null) {
			ft.hide(last);
		}
		Fragment fragment = mFragmentClassMap.get(tabContain);
		if (fragment == null) {
			fragment = createTabFragment(tabContain, extra);
			mFragmentClassMap.put(tabContain, fragment);
			ft.add(R.id.main_container_id, fragment);
		} else {
			ft.show(fragment);
		}
		ft.commitAllowingStateLoss();
		currentTabContain = tabContain;
		main_tabview.dismissBubble(tabContain);
		PopActivityManager.getInstance().next(currentTabContain);
	}

	private Fragment createTabFragment(String tabContain, Object extra) {
		if ("Message".equals(tabContain)) {
			return new MessageFragment();
		} else if ("My".equals(tabContain)) {
			return new MyFragment();
		} else if ("SellerHome".equals(tabContain)) {
			return new EarnFragment();
		} else if ("Cart".equals(tabContain)) {
			return new ShopCarFragment();
		} else if ("CategoryBrandHome".equals(tabContain) || "Optimization".equals(tabContain)) {
			return TabHostFragment.newInstance(tabContain);
		} else if ("Html".equals(tabContain)) {
			return HtmlFragment.newInstance((String) extra);
		}
		return new BuyerFragment();
	}

	private void destroyNeedLoginFragment() {
        if (mFragmentClassMap == null || mFragmentClassMap.size() <= 0)
            return;

		if(GlobalHolder.getHolder().hasSignIn()){
			return;
		}

		// Only signed-out users lose fragments. Each one listed in
		// logOutReleaseTabContainFragments is removed from the map and from the fragment manager,
		// so the tab is rebuilt on next use.
		ArrayMap<String, Fragment> needDestroyTabMap = new ArrayMap<>();
		String[] needDestroyList = logOutReleaseTabContainFragments;

		for (String str : needDestroyList) {
			Fragment fragment = mFragmentClassMap.get(str);
			if (fragment != null) {
				mFragmentClassMap.remove(str);
				needDestroyTabMap.put(str, fragment);
			}
		}

		if (needDestroyTabMap.size() == 0)
			return;

		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction ft = fragmentManager.beginTransaction();

		for (Fragment fragment : needDestroyTabMap.values()) {
			ft.remove(fragment);
		}
		// Allows committing after state has been saved. executePendingTransactions then applies
		// the removal at once, before activeTabChange switches tabs.
		ft.commitAllowingStateLoss();
		fragmentManager.executePendingTransactions();
	}

	public void goTabWithPriority(int position){
		main_tabview.goWithPriority(position);
	}

    /**
	 * 指向首页
     */
	public void goToFirstTabPage(){
		main_tabview.goHomePage();
	}

    @SuppressWarnings("unused")
	private void adjustFragment(int location, int locationWithTab) {

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) main_container
				.getLayoutParams();

		if (location == 2) {
			params.addRule(RelativeLayout.ABOVE, 0);
		} else if (location != 2) {
			params.addRule(RelativeLayout.ABOVE, R.id.main_tabview);
		}

		main_container.setLayoutParams(params);

	}

	private void uploadLocation(){

		// Sent only after a location is stored and before a successful send. The sent flag is set
		// only on success in refreshUI, so a failure retries on the next initUI.
		if(GlobalSimpleDB.getBooleanFalse(this, "is_location_over") &&
				!GlobalSimpleDB.getBooleanFalse(this, "is_location_send_over")){
			Shop shop_new = VkerApplication.getInstance().getShop();
			if(shop_new != null){
				Shop shop = new Shop();
				shop.setLatitude(GlobalSimpleDB.getString(VDNewMainActivity.this,
                        "latitude"));
				shop.setLongitude(GlobalSimpleDB.getString(VDNewMainActivity.this,
						"longitude"));
				ShopRestUsage.edit(REQ_ID_ADDR_EDIT, getIdentification(), this, shop);
				L.d("【开始 发送 地址】");
			}
		}
	}

	private void requestGetCusServiceStatus(){
		if(GlobalHolder.getHolder().hasSignIn()){
			EasemobRestUsage.getCusServiceStatus(VDNewMainActivity.this
				, GET_CUS_SERVICE_STATUS_TASK_ID, getIdentification());
		}
	}

	private void requestHandleCusServiceSession(){
		HandleSessionTask task = new HandleSessionTask(HANDLE_SESSION_TASK_ID);
		execuTask(task);
	}

	final void requestGroupListOnLine(){
		boolean isReLogin = GlobalSimpleDB.getBooleanFalse(this, "isReLogin");
		if(isReLogin)
		{
			// One-shot flag, cleared before the group list task runs so it is handled once per
			// re-login.
			GlobalSimpleDB.store(this, "isReLogin", false);

			HandleGroupListTask task = new HandleGroupListTask(HANDLE_GROUP_LIST_TASK_ID);
			execuTask(task);
		}
	}

	/**未读消息总数返回
	 */
	class MessageCountResponseHandler extends CommonRequestResponseHandler {

		public MessageCountResponseHandler(Activity mActivity,
                                           boolean isLoading) {
			super(mActivity, isLoading);
		}

		@Override
		protected void handleSuccessReturn(JSONObject response) {
			// The reply tells each account's new posts once: they are counted on the stored rows as the Message tab's request does.
			RefreshResponseHandler.store(response);
			// An unparsable body produces no broadcast.
			RefreshMessageObject obj = GsonUtil.parseMessage(response.toString(),
					RefreshMessageObject.class);
			if (obj == null) {
				return;
			}
			// the badge sums the stored rows, the reply's with the chats' (the server's count leaves the chats out)
			requestUnReadSumCountNoRequestLast();

		}

		@Override
		protected void handleFailReturn(JSONObject errorResponse) {

		}
	}

	final void requestUnReadSumCount() {
		Intent subscribe = new Intent("com.hs.yjseller.SUBSCRIPTION");
		sendBroadcast(subscribe);
		isCallRequestLastMessage = true;
		UnReadMsgCountTask task = new UnReadMsgCountTask(UNREAD_SUM_COUNT_TASK_ID);
		execuTask(task);
	}

	final void requestUnReadSumCountNoRequestLast() {
		isCallRequestLastMessage = false;
		UnReadMsgCountTask task = new UnReadMsgCountTask(UNREAD_SUM_COUNT_TASK_ID);
		execuTask(task);
	}

	private void easeMobOnResume(){
		L.v("环信 easeMobOnResume=============> " + Easemob.getInstance().isIMNeedLogin());
		String IMusername = EasemobHolder.getInstance().getImucUid();
		String IMPassword = EasemobHolder.getInstance().getPasswd();

		// Missing credentials trigger a status request, whose response
		// (GET_CUS_SERVICE_STATUS_TASK_ID) stores them and calls back in here.
		if(Util.isEmpty(IMusername) || Util.isEmpty(IMPassword)){
			requestGetCusServiceStatus();
		}else{
			// The flag is cleared by EaseLoginCallBack.onSuccess, so after a successful login
			// repeated resumes do not log in again. An error leaves it set and the next resume
			// retries.
			if (Easemob.getInstance().isIMNeedLogin()) {
				Easemob.getInstance().login(IMusername, IMPassword, easeLoginCallBack);
			}
		}
	}

	private boolean isHiddenBottomTab(){
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) main_tabview.getLayoutParams();
		// A negative bottom margin counts as hidden. For example -120 after a 120 px tab slides
		// down.
		return params.bottomMargin < 0 ;
	}

	public void hiddenBottomTabAnim(){
		// isAniming blocks a second animation while one is running. Both this method and
		// showBottomTabAnim set it.
		if(!isAniming && !isHiddenBottomTab()) {
			isAniming = true;

			ValueAnimator animator = ValueAnimator.ofInt(0, -main_tabview.getMeasuredHeight());

			animator.setDuration(300);
			animator.addUpdateListener(new HideTabAnimListener(this));
			animator.addListener(new HideTabAnimStateListener(this));
			animator.start();
		}
	}

	public void showBottomTabAnim(){
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) main_tabview.getLayoutParams();

		// A margin of 0 means the tab is already fully shown.
		if(!isAniming && params.bottomMargin != 0) {

			isAniming = true;

			ValueAnimator animator = ValueAnimator.ofInt(-main_tabview.getMeasuredHeight(), 0);

			animator.setDuration(300);
			animator.addUpdateListener(new ShowTabAnimListener(this));
			animator.addListener(new ShowTabAnimStateListener(this));
			animator.start();
		}
	}

	@Override
	public void onContactsSuccess() {

	}

	@Override
	public void onContactsFailure() {

	}

	@Override
	public void onNewPartnerNumb(int numb) {
		VkerApplication.getInstance().contactsInfo.setNewPartnerNum(numb);
	}

	@Override
	public void onApplyPartnerStatistics(int numb) {

	}

	@Override
	public void newMsg(RefreshMessageObject refreshMessageObject, EaseMessageObject easeMessageObject, boolean isGroup) {

	}

	@Override
	public void cmdMsg(RefreshMessageObject refreshMessageObject, EaseMessageObject easeMessageObject, boolean isGroup) {

	}

	@Override
	public void cmdFaceToFaceMsg(CMDGroupMessageObj msg) {

	}

	@Override
	public void cmdNewFriendMsg(CMDGroupMessageObj msg) {
		if (msg != null) {
			if ("friend".equals(msg.getAction())) {
				// Fragments are looked up and called on the UI thread. Only a current MyFragment
				// is refreshed, and only for "friend" actions.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if(!Util.isEmpty(currentTabContain)){
							Fragment fragment = mFragmentClassMap.get(currentTabContain);
							if(fragment != null){
								if(fragment instanceof MyFragment){
									((MyFragment) fragment).requestApplyPartnerStatistics();
								}
							}
						}
					}
				});
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(!Util.isEmpty(currentTabContain)){
			if(mFragmentClassMap.get(currentTabContain)!=null) {
				mFragmentClassMap.get(currentTabContain).onActivityResult(requestCode, resultCode, data);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}




	@Override
	protected void onStartGuideTaskViewClick() {
		if(VkerApplication.getInstance().getShowTipsTask() == null)
			return;
		// Acts only on the first step of tasks 1, 2, 3 and 6. The index is advanced before the
		// course screen opens, so a second click does nothing.
		if(VkerApplication.getInstance().getShowTipsTask().getCurrentIndex() == 0){
			switch (VkerApplication.getInstance().getShowTipsTask().getTaskId()){
				case 1:
					VkerApplication.getInstance().getShowTipsTask().autoAddCurrentIndex();
					BeginnerProfitCourseActivity.startActivity(this);
					break;
				case 2:
					VkerApplication.getInstance().getShowTipsTask().autoAddCurrentIndex();
					BeginnerProfitCourseActivity.startActivity(this);
					break;
				case 3:
					VkerApplication.getInstance().getShowTipsTask().autoAddCurrentIndex();
					BeginnerProfitCourseActivity.startActivity(this);
					break;
				case 6:
					VkerApplication.getInstance().getShowTipsTask().autoAddCurrentIndex();
					BeginnerProfitCourseActivity.startActivity(this);
					break;
			}

		}
	}




	@Override
	public void onSuccess(EaseMessageObject easeMessageObject) {
		easeMobOnResume();
	}

	@Override
	public void onFailure(EaseMessageObject easeMessageObject) {
		easeMobOnResume();
	}
}
