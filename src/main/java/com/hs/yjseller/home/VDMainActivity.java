/*
 * Hosts the main screen: a bottom tab bar over a container whose fragments are created once and
 * switched by hiding and showing them. initUI checks the shop id, adds the home fragment, fetches
 * chat credentials and logs in with them, and requests the shop detail to save the shop role. Each
 * resume registers the push callback, reconnects chat when needed and asks for the unread message
 * count. That count comes back through refreshUI and may trigger a last-message request. The
 * activity also handles update check replies, slides the tab bar out and back by animating its
 * bottom margin, and turns the back key into restoring the bar or moving the task to the
 * background.
 */
package com.hs.yjseller.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.easemob.EMCallBack;
import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication_;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.easemob.Easemob;
import com.hs.yjseller.entities.CheckVersionObject;
import com.hs.yjseller.entities.GetTotalMessageObject;
import com.hs.yjseller.entities.GetUserExObject;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.ShopDetailObject;
import com.hs.yjseller.entities.ShopEditObject;
import com.hs.yjseller.holders.EasemobHolder;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.holders.ShopSettingHolder;
import com.hs.yjseller.home.task.UnReadMsgCountTask;
import com.hs.yjseller.httpclient.AppRestUsage;
import com.hs.yjseller.httpclient.BaseRestUsage;
import com.hs.yjseller.httpclient.EasemobRestUsage;
import com.hs.yjseller.httpclient.IJsonHttpResponseHandler;
import com.hs.yjseller.httpclient.MessageRestUsage;
import com.hs.yjseller.httpclient.ShopRestUsage;
import com.hs.yjseller.market.ConsignmentFragment;
import com.hs.yjseller.market.ConsignmentFragment_;
import com.hs.yjseller.task.TaskManager;
import com.hs.yjseller.umeng.UMEvent;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.NotificationUtil;
import com.hs.yjseller.utils.SelectAddGoodsDialog;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.ITabView;
import com.hs.yjseller.xgpush.IXGPushMessageReceiver;
import com.hs.yjseller.xgpush.XgPushCallback;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;

import org.apache.http.Header;
import org.json.JSONObject;

@Deprecated
public class VDMainActivity extends BaseActivity {

    /**
     * Its layout params are cast to RelativeLayout.LayoutParams, whose bottomMargin both bar
     * animations drive.
     */
    ITabView iTabView;

	SelectAddGoodsDialog selectAddGoodsDialog;

	RefreshMessageOperation refreshMessageOperation;

	/**
	 * Tags the unread-count task so refreshUI can tell its result from other tasks.
	 */
	private final int UNREAD_SUM_COUNT_TASK_ID= 1001;

	FrameLayout container;

	private android.support.v4.app.FragmentManager fragmentManager;

	/**
	 * The fragment fields are created once in initTabView and reused; setFragment finds them in
	 * the manager by comparing these instances.
	 */
	private Fragment homepageFragment;

	private Fragment messageFragment;
	
	private Fragment centerFragment;

	private Fragment discoverFragment;
	
	private Fragment contactsFragment;
	
    /**
     * True while a bar animation runs; both animation methods return early while it is set, so a
     * second call cannot start a competing animator.
     */
    boolean isAniming = false;
	
	/**
	 * Set by the latest unread-count request: true makes refreshUI follow with requestLastMessage,
	 * false skips it.
	 */
	private boolean isCallRequestLastMessage = false;

    /**
     * Sends the app id, channel and version name. updateJsonHttpResponseHandler calls showDialog
     * on start and hideDialog on finish, and picks the update path from the returned code.
     */
    protected void checkVersionBase(){
		L.d("检测版本更新 start");
    	String channel = UMEvent.getChannelString(this);
    	L.d("渠道标识："+channel);
    	CheckVersionObject checkVersionObject = new CheckVersionObject();
    	checkVersionObject.setAppId(Util.getSystemType());
    	checkVersionObject.setChannel(channel);
    	checkVersionObject.set_version_(Util.getVersionName(this));
        AppRestUsage.checkVersion(VDMainActivity.this, checkVersionObject, updateJsonHttpResponseHandler);
    }
    private com.loopj.android.http.JsonHttpResponseHandler updateJsonHttpResponseHandler = new com.loopj.android.http.JsonHttpResponseHandler() {

        @Override
        public void onSuccess(int id, Header[] headers, JSONObject response) {
            // A code other than the normal or the forced one, or any exception while parsing, ends
            // the handler with no action.
            try {
                String code = BaseRestUsage.parseUpdate(response);
                if (code.equals(BaseRestUsage.UPDATE_CODE_NORMAL)) { // 有升级
                    update_normal(response);
                } else if (code.equals(BaseRestUsage.UPDATE_CODE_MUST)) { // 必须升级
                    update_must(response);
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void onFailure(int id, Header[] headers, Throwable error, JSONObject response) {

        }

        @Override
        public void onFinish() {
            hideDialog();
        }

        @Override
        public void onStart() {
            showDialog();
        }
    };


    /**
     * Stores the download URL first because update_must_onClickListener acts only when
     * download_url is not empty.
     */
    final void update_must(JSONObject response) {
        String msg = BaseRestUsage.parseUpdate_message(response);
        String desc = BaseRestUsage.parseUpdate_desc(response);
        download_url = BaseRestUsage.parseUpdate_Url(response);
        D.show(this, msg, desc, getString(R.string.vdmain_activity_text), getString(R.string.vdmain_activity_text_3), update_must_onClickListener);
    }

    /**
     * Shared by both update paths; stays empty until an update reply has been parsed.
     */
    String download_url = "";

    final void update_normal(JSONObject response) {
        String msg = BaseRestUsage.parseUpdate_message(response);
        String desc = BaseRestUsage.parseUpdate_desc(response);
        download_url = BaseRestUsage.parseUpdate_Url(response);
        L.d("msg:"+msg+"\n desc:"+desc+"\n url:"+download_url);
        D.show(this, msg, desc, getString(R.string.vdmain_activity_text_2), getString(R.string.vdmain_activity_text_4), update_normal_onClickListener);
    }

    
    /**
     * The position from the tab bar goes straight to setFragment, which counts tabs from 1.
     */
    private ITabView.OnTabChangeListener onTabChangeListener = new ITabView.OnTabChangeListener() {
        @Override
        public void onChange(int to) {
            setFragment(to);
        }
    };
    
    /**
     * All five fragments exist before the first transaction, so every later setFragment call
     * compares against the same instances. Home goes in with replace() under OBJECT_HOME_PAGE_TAG,
     * which also clears anything left in the container. The other fragments are added only when
     * setFragment first picks them.
     */
    private void initTabView() {
        fragmentManager = getSupportFragmentManager();

        homepageFragment = new HomepageFragment_();
        messageFragment = new MessageFragment_();
        discoverFragment = new ConsignmentFragment_();
        centerFragment = new CenterFragment_();
        contactsFragment = new ContactsFragment_();

        android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, homepageFragment, "OBJECT_HOME_PAGE_TAG").commit();

        iTabView.setOnTabChangeListener(onTabChangeListener);
    }
    
    /**
     * Hidden means a negative bottomMargin, so a bar caught mid-slide in either direction also
     * counts as hidden.
     */
    private boolean isHiddenBottomTab(){
    	RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) iTabView.getLayoutParams();
    	return layoutParams.bottomMargin<0;
    }
    
    public void hiddenBottomTabAnim() {
		if (isAniming || isHiddenBottomTab()) {
			return;
		}
		isAniming = true;
		// Example: for a bar measured at 150 px, bottomMargin runs from 0 to -150 in 300 ms, and
		// each frame reapplies the params, sliding the bar below the bottom edge.
		com.nineoldandroids.animation.ValueAnimator translationY = com.nineoldandroids.animation.ValueAnimator.ofInt(0, - iTabView.getMeasuredHeight());
		translationY.setDuration(300);
		translationY.addListener(new AnimatorListenerAdapter() {
		    
			@Override
			public void onAnimationEnd(Animator animation) {
				 // Cleared only when the animator ends, which is what lets the next show or hide
				 // start.
				 isAniming = false;
			}
		});
		translationY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				int height = (Integer) animation.getAnimatedValue();
				RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) iTabView.getLayoutParams();
		        layoutParams.bottomMargin=height;
		        iTabView.setLayoutParams(layoutParams);
			}
		});
		translationY.start();
    }
    public void showBottomTabAnim() {
		// Only a margin of exactly 0 counts as shown; any other value, even one partly slid back,
		// restarts the slide from minus the full height to 0.
		if (isAniming || ((RelativeLayout.LayoutParams) iTabView.getLayoutParams()).bottomMargin == 0) {
			return;
		}
		isAniming = true;
		com.nineoldandroids.animation.ValueAnimator translationY = com.nineoldandroids.animation.ValueAnimator.ofInt(- iTabView.getMeasuredHeight(), 0);
		translationY.setDuration(300);
		translationY.addListener(new AnimatorListenerAdapter() {
		    
			@Override
			public void onAnimationEnd(Animator animation) {
				 isAniming = false;
			}
		});
		translationY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				int height = (Integer) animation.getAnimatedValue();
				RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) iTabView.getLayoutParams();
		        layoutParams.bottomMargin=height;
		        iTabView.setLayoutParams(layoutParams);
			}
		});
		translationY.start();
    }

	/**
	 * On a successful reply the returned uid and password are saved first, with a failed save
	 * ignored, and the login then uses them anyway. emLoginCallBack requests the unread count once
	 * the login succeeds.
	 */
	private IJsonHttpResponseHandler getUserExiJsonHttpResponseHandler = new IJsonHttpResponseHandler(
			false) {

		@Override
		public void onSuccess(int id, Header[] headers, JSONObject response) {
			super.onSuccess(id, headers, response);
			try {
				if (BaseRestUsage.isSuccess(response)) {
					GetUserExObject getUserExObject = new GetUserExObject(response);
					try {
						EasemobHolder.getInstance().saveEasemob(getUserExObject.getUid(), getUserExObject.getPasswd());
					} catch (Exception e) {

					}
					Easemob.getInstance().login(getUserExObject.getUid(), getUserExObject.getPasswd(), emLoginCallBack);
				}
			} catch (Exception e) {

			}
		}

	};

	/**
	 * Requests chat credentials for the current user's shop_id; the reply goes to
	 * getUserExiJsonHttpResponseHandler, which performs the login.
	 */
	private void login_easemob(){
		GetUserExObject getUserExObject = new GetUserExObject();
		getUserExObject.setImType("1");
		getUserExObject.setBizType("1");
		getUserExObject.setBizId(GlobalHolder.getHolder().getUser().shop_id);
		EasemobRestUsage.get_user_ex(VDMainActivity.this, getUserExObject, getUserExiJsonHttpResponseHandler);
	}

	/**
	 * Parses the message summary and passes it to refreshMessageOperation.saveLastMessage; a
	 * failed request or a parse error changes nothing.
	 */
	private IJsonHttpResponseHandler refresh_iJsonHttpResponseHandler = new IJsonHttpResponseHandler(false) {
		@Override
		public void onSuccess(int id, Header[] headers, JSONObject response) {
			super.onSuccess(id, headers, response);
			try {
				GetTotalMessageObject getChatMessageUserObject = new GetTotalMessageObject(response);
				refreshMessageOperation.saveLastMessage(getChatMessageUserObject);
			} catch (Exception e) {
			}
		}

		@Override
		public void onFailure(int id, Header[] headers, String responseBody, Throwable error) {

		}
	};

	/**
	 * Requests the message summary for the current shop_id; refreshUI calls it only when
	 * isCallRequestLastMessage is true.
	 */
	private void requestLastMessage(){
		GetTotalMessageObject getChatMessageUserObject = new GetTotalMessageObject();
		getChatMessageUserObject.setShop_id(user.shop_id);
		MessageRestUsage.totalMessage(this, getChatMessageUserObject, refresh_iJsonHttpResponseHandler);
	}
	
    @Override
    public void initUI() {
    	// The location upload runs before the shop_id check, so it is sent even for an account
    	// whose activity finishes just below.
    	upload_location();
    	// Without a shop_id the activity shows a toast and finishes before any tab, dialog or chat
    	// setup, so the fields set below stay null.
    	if(Util.isEmpty(user.shop_id)){
    		ToastUtil.show(this, "账号异常，请重新登录。");
    		finish();
    		return;
    	}
    	refreshMessageOperation = new RefreshMessageOperation();
    	selectAddGoodsDialog = new SelectAddGoodsDialog(this);
		ImageLoaderUtil.init(this);
    	initTabView();
    	login_easemob();
		Util.saveVersionTag(this);
		// The shop detail request goes out only when wid, token and shop_id are all non-empty; its
		// reply saves the shop role.
		if(!(Util.isEmpty(user.wid) || Util.isEmpty(user.token) || Util.isEmpty(user.shop_id))){
			ShopDetailObject shopDetailObject = new ShopDetailObject();
			shopDetailObject.setWid(user.wid);
			shopDetailObject.set_wid_(user.wid);
			shopDetailObject.set_token_(user.token);
			ShopRestUsage.detail(this, shopDetailObject, iJsonHttpResponseHandler);
		}
    }
    
    /**
     * Only a successful reply sets is_location_send_over, which makes upload_location skip on
     * later calls; a failure leaves the flag so the next initUI tries again.
     */
    private IJsonHttpResponseHandler location_iJsonHttpResponseHandler = new IJsonHttpResponseHandler(
            false) {

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            try {
                if (BaseRestUsage.isSuccess(response)) {
                    L.d("【发送 地址成功】");
                    GlobalSimpleDB.putBoolean(VDMainActivity.this, "is_location_send_over", true);
                }else{
                	L.d("【发送 地址失败】");
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
        }

        @Override
        public void onFinish() {
        }

    };
    
    /**
     * Reply to the shop detail request from initUI; a successful response is passed to
     * Util.saveShopRole.
     */
    private IJsonHttpResponseHandler iJsonHttpResponseHandler = new IJsonHttpResponseHandler(false) {

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            try {
                if (BaseRestUsage.isSuccess(response)) {
                	Util.saveShopRole(VDMainActivity.this, response);
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
        }

        @Override
        public void onFinish() {
        }

    };
    
    
    
    /**
     * Positions start at 1: 1 is home, 2 message, 4 contacts and 5 center. Every fragment already
     * in the manager is passed to hide() first, including the selected one. The selected fragment
     * then goes to show() if it is already there, otherwise to add() with the container and its tag.
     */
    final void setFragment(int position) {
    	
        android.support.v4.app.FragmentTransaction transaction = fragmentManager
                .beginTransaction();
        fragmentManager.getFragments();
        
        // contains() compares the instances made in initTabView, so a fragment never added is
        // skipped rather than hidden.
        if (fragmentManager.getFragments().contains(homepageFragment)) {
            transaction.hide(homepageFragment);
        }

        if (fragmentManager.getFragments().contains(messageFragment)) {
            transaction.hide(messageFragment);
        }
        if (fragmentManager.getFragments().contains(discoverFragment)) {
            transaction.hide(discoverFragment);

        }
        if (fragmentManager.getFragments().contains(centerFragment)) {
            transaction.hide(centerFragment);

        }
        if(fragmentManager.getFragments().contains(contactsFragment)){
        	transaction.hide(contactsFragment);
        }

        switch (position) {
            case 1:
                if(fragmentManager.getFragments().contains(homepageFragment)) {
                    transaction.show(homepageFragment);
                } else {
                    transaction.add(R.id.container, homepageFragment, "OBJECT_HOME_PAGE_TAG");
                }
                break;
            case 2:
                if(fragmentManager.getFragments().contains(messageFragment)) {
                    transaction.show(messageFragment);
                } else {
                    transaction.add(R.id.container, messageFragment, "OBJECT_MESSAGE_TAG");
                }

                break;

            case 3:
                
                break;
            case 4:
            	if(fragmentManager.getFragments().contains(contactsFragment)){
            		transaction.show(contactsFragment);
            	}else{
            		transaction.add(R.id.container, contactsFragment, "OBJECT_DISCOVER_TAG");
            	}
            	break;
            	
            case 5:
                if(fragmentManager.getFragments().contains(centerFragment)) {
                    transaction.show(centerFragment);
                } else {
                    transaction.add(R.id.container, centerFragment, "OBJECT_CENTER_TAG");
                }
                break;

        }

        // A single commit applies the hides and the show or add together.
        transaction.commit();
    }

	/**
	 * Only the unread-count task is handled; whether requestLastMessage follows depends on the
	 * flag left by the latest request.
	 */
	@Override
	public void refreshUI(int taskId, MSG msg) {
		switch (taskId) {
			case UNREAD_SUM_COUNT_TASK_ID:
				if (isCallRequestLastMessage) {
					requestLastMessage();
				}
				break;
		}
	}

	/**
	 * Does nothing while the message fragment is added and visible. Both request methods share one
	 * task id and differ only in the flag, so when two are pending the flag from the later call
	 * decides for both results.
	 */
	final void requestUnReadSumCount(){
		if(messageFragment == null 
				|| !messageFragment.isAdded() 
				|| messageFragment.isHidden()){
			isCallRequestLastMessage = true;
			 execuTask(new UnReadMsgCountTask(UNREAD_SUM_COUNT_TASK_ID));
		}
	}
	
	final void requestUnReadSumCountNoRequestLast(){
		if(messageFragment == null 
				|| !messageFragment.isAdded() 
				|| messageFragment.isHidden()){
			isCallRequestLastMessage = false;
			execuTask(new UnReadMsgCountTask(UNREAD_SUM_COUNT_TASK_ID));
		}
	}

	/**
	 * When the push connection is ready, logs in to chat again with the stored uid and password
	 * and refreshes the unread count without the last-message request.
	 */
	private XgPushCallback xgPushCallback = new XgPushCallback() {
		//完成网络连接的建立
		@Override
		public void onConnectFinish(Context context) {
			Easemob.getInstance().login(EasemobHolder.getInstance().getImucUid(), EasemobHolder.getInstance().getPasswd(), emLoginCallBack);
			VDMainActivity.this.requestUnReadSumCountNoRequestLast();
		}
	}; 
    
    @Override
	protected void onPause() {
		super.onPause();
		// Removed here and added back in onResume, so the push callback reaches this activity only
		// between resume and pause.
		IXGPushMessageReceiver.callbacks.remove(xgPushCallback);
	}

    /**
     * Clears process-wide state: resets ConsignmentFragment.MENU_FOUND_INDEX to -1, and clears the
     * image loader's memory and disk caches when it is initialised. It also calls clear on the
     * application and destroy on TaskManager.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(selectAddGoodsDialog != null) {
            selectAddGoodsDialog.dismissAddGoodsDialog();
        }
        ConsignmentFragment.MENU_FOUND_INDEX =  -1;
        if(ImageLoader.getInstance().isInited()) {
        	ImageLoader.getInstance().clearMemoryCache();
            ImageLoader.getInstance().clearDiskCache();
        }
        VkerApplication_.getInstance().clear();
		TaskManager.getInstance().destroy();
        L.v("VDMainActivity==================>  onDestroy");
    }
    
    /**
     * Not connected with both uid and password stored: log in with them. Both missing: fetch new
     * credentials through login_easemob, even while connected. Any other case, such as connected
     * with credentials or only one of the two stored, does nothing.
     */
    public void easemob_onresume(){
		if (!Easemob.getInstance().isConnected() && !TextUtils.isEmpty(EasemobHolder.getInstance().getImucUid()) && !TextUtils.isEmpty(EasemobHolder.getInstance().getPasswd())) {
			Easemob.getInstance().login(EasemobHolder.getInstance().getImucUid(), EasemobHolder.getInstance().getPasswd(), emLoginCallBack);
		} else {
			if (TextUtils.isEmpty(EasemobHolder.getInstance().getImucUid())&& TextUtils.isEmpty(EasemobHolder.getInstance().getPasswd())) {
				login_easemob();
			} 
		}
	}

	/**
	 * Shared by every chat login path in this class. On success it asks for the unread count with
	 * the last-message follow-up; progress and errors are ignored.
	 */
	EMCallBack emLoginCallBack = new EMCallBack() {
		@Override
		public void onSuccess() {
			requestUnReadSumCount();
		}

		@Override
		public void onProgress(int progress, String status) {

		}

		@Override
		public void onError(int code, String message) {

		}
	};
    
	/**
	 * Runs on every resume: push callback registration, the chat check, the unread-count request
	 * and cancelling notifications through NotificationUtil.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		IXGPushMessageReceiver.callbacks.add(xgPushCallback);
		easemob_onresume();
		requestUnReadSumCount();
		NotificationUtil.cancelAll(this);
	}

	private DialogInterface.OnClickListener update_must_onClickListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// A forced update opens the store page for any button pressed, but only when a
			// download URL was parsed; the intent itself always targets the fixed market URI.
			if (!TextUtils.isEmpty(download_url)) {
				// 强制升级时打开应用市场
				try {
					String mAddress = "market://details?id=com.hs.yjseller";
					Intent marketIntent = new Intent("android.intent.action.VIEW");
					marketIntent.setData(Uri.parse(mAddress));
					startActivity(marketIntent);
				}catch (Exception e){
					ToastUtil.show(VDMainActivity.this, "记。");
				}
			}
		}
	};
	private DialogInterface.OnClickListener update_normal_onClickListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// An optional update opens the store page only for BUTTON_POSITIVE; download_url is
			// not checked here.
			if (which == DialogInterface.BUTTON_POSITIVE) {
				try {
					String mAddress = "market://details?id=com.hs.yjseller";
					Intent marketIntent = new Intent("android.intent.action.VIEW");
					marketIntent.setData(Uri.parse(mAddress));
					startActivity(marketIntent);
				}catch (Exception e){
					ToastUtil.show(VDMainActivity.this, "记。");
				}
			}

		}
	};

	/***
	 * update location
	 */
	private void upload_location(){
		L.d("【发送 地址】");
		L.d("is_location_over:"+GlobalSimpleDB.getBooleanFalse(this, "is_location_over"));
		L.d("is_location_send_over:" + GlobalSimpleDB.getBooleanFalse(this, "is_location_send_over"));
		L.d("latitude:" + GlobalSimpleDB.getString(this, "latitude"));
		L.d("longitude:" + GlobalSimpleDB.getString(this, "longitude"));
		// Sends only when is_location_over is set and is_location_send_over is not, that is, when
		// a location is recorded but hasn't yet been sent successfully.
		if (!GlobalSimpleDB.getBooleanFalse(this, "is_location_over") || GlobalSimpleDB.getBooleanFalse(this, "is_location_send_over"))
			return;
		// Latitude and longitude go onto a new edit object from ShopSettingHolder as the stored
		// strings, without parsing.
		ShopEditObject shopEditObject = ShopSettingHolder.getHolder().getNewShopEditObject();
		String latitude = GlobalSimpleDB.getString(this, "latitude");
		String longitude = GlobalSimpleDB.getString(this, "longitude");
		L.d("latitude -> "+latitude);
		L.d("longitude -> "+longitude);
		shopEditObject.setLatitude(latitude);
		shopEditObject.setLongitude(longitude);

		ShopRestUsage.edit(this, shopEditObject, location_iJsonHttpResponseHandler);
		L.d("【开始 发送 地址】");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back never finishes the activity. With the bar hidden, the consignment tab is told to
		// restore its bottom view by the bar height and the bar slides back; otherwise
		// moveTaskToBack keeps the activity alive in the background.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (isHiddenBottomTab()) {
				if (discoverFragment != null && discoverFragment instanceof ConsignmentFragment) {
					((ConsignmentFragment) discoverFragment).showUpBottomView(iTabView.getMeasuredHeight());
				}
				showBottomTabAnim();
			} else {
				moveTaskToBack(true);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
