/*
 * Base for account screens such as login and phone binding. It marks the screen as part of the
 * account system while resumed. It drives an SMS-code countdown on a TextView through iSeconds,
 * mTextView and a handler. saveLogin stores a successful login and reports it. Subclasses call
 * countDown, canCount and resetSeconds around code requests. onDestroy clears isStart and any
 * pending handler messages.
 */
package com.hs.yjseller.user;

import android.os.Handler;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.GlobalDBController;
import com.hs.yjseller.entities.Model.account.BaseWeikeLogin;
import com.hs.yjseller.entities.Model.account.WeikeLogin;
import com.hs.yjseller.utils.Util;

public class AccountBaseActivity extends BaseActivity {

	String topLeftString, chongshemima, StringWoyaoshoukuan, quxiao, StringWeike, denglu, StringTianjiashangpin,
			StringXiugaijiage, topTitleString, StringDiscover, StringDingdanguanli, StringCenter, StringWancheng,
			StringDianpuguanli, V_Dian, shangyibu, wangjimima, StringHome, StringKehuguanli, StringMessage,
			StringDianputongji;

	TextView mTextView = null;
	/**
	 * -1 means no countdown has run yet. canCount treats both -1 and 0 as idle.
	 */
	int iSeconds = -1;
	boolean isStart = true;
	
	Handler mHandler = new CountdownHandler(this);
	@Override
	protected void onResume() {
		// 用户体系页面
		isAccountSystem = true;
		super.onResume();
	}
	
	 @Override
	protected void onPause() {
		isAccountSystem = false;
		super.onPause();
	}

	protected final boolean canCount(){
		return iSeconds <= 0;
	}

	/**
	 * Setting this to 0 makes canCount true again, so a new countdown may start.
	 */
	protected final void resetSeconds(){
		iSeconds = 0;
	}

	/**
	 * A new worker thread starts only when idle. A call while iSeconds is positive is ignored, and
	 * the TextView is not replaced.
	 */
	protected final void countDown(TextView textView) {
		if(canCount()){
			mTextView = textView;
			new Thread(new CountdownRunnable(this)).start();
		}
	}

	final void setText(){
		if(null != mTextView){
			// The label is count_down_a, then the remaining seconds, then count_down_c, then
			// count_down_b.
			mTextView.setText(resources.getString(R.string.count_down_a) + String.valueOf(iSeconds) + resources.getString(R.string.count_down_c) + resources.getString(R.string.count_down_b));
		}
	}
	
	/**
	 * 保存登陆信息
	 * @param baseWeikeLogin 后台返回的登录信息
	 * */
	protected void saveLogin(BaseWeikeLogin baseWeikeLogin){
		// A null login is ignored. Otherwise the user record is stored, cookies are cleared, and
		// the sign-in is reported before the alarm refresh and the application update.
		if (baseWeikeLogin != null) {
			GlobalDBController.storeUser(Util.getDeviceUniqueID(this), baseWeikeLogin.getMobile(),
					baseWeikeLogin.getToken(), baseWeikeLogin.getWid(),
					baseWeikeLogin.getShop_id()); // 存储账号信息
			clearCookie();
			if (baseWeikeLogin instanceof WeikeLogin) {
				// is_register_and_login == 1 is reported as "register". Any other value is
				// reported as "login".
				if(((WeikeLogin) baseWeikeLogin).getIs_register_and_login() == 1) {
					pushChannelInfo("register");
					MobclickAgent.onEvent(this,"register");
				} else {
					pushChannelInfo("login");
					MobclickAgent.onEvent(this,"login");
				}

			}

			MobclickAgent.onProfileSignIn(baseWeikeLogin.getWid());
			refreshActiveAlarmService();
			// Only a WeikeLogin is handed to the application. Other BaseWeikeLogin types are
			// stored and reported but not set there.
			if (baseWeikeLogin instanceof WeikeLogin) {
				VkerApplication.getInstance().setLogin((WeikeLogin) baseWeikeLogin);
			}
		}
	}

	protected String getValidBtTxt(){
		return getString(R.string.get_valid_txt);
	}

    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isStart = false;
        // Removes every pending callback and message, so countdown updates do not reach the
        // handler after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }
	
}
