package com.hs.yjseller.user;

import android.content.Context;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.LogoutObject;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.IJsonHttpResponseHandler;
import com.hs.yjseller.httpclient.UserRestUsage;

/**
 * The signed-in account of the account screens: signing out tells the server the session ends
 * and drops the local user, shop and login.
 */
public class UserManager {

	private static UserManager instance;
	private final Context context;

	private UserManager(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized UserManager getInstance(Context context) {
		if (instance == null) {
			instance = new UserManager(context);
		}
		return instance;
	}

	public void logout() {
		if (GlobalHolder.getHolder().getUser() != null) {
			LogoutObject logoutObject = new LogoutObject();
			logoutObject.setWid(GlobalHolder.getHolder().getUser().wid);
			logoutObject.set_wid_(GlobalHolder.getHolder().getUser().wid);
			logoutObject.set_token_(GlobalHolder.getHolder().getUser().token);
			UserRestUsage.logout(context, logoutObject, new IJsonHttpResponseHandler(false));
		}
		GlobalHolder.getHolder().SingOut();
		VkerApplication.getInstance().setShop(null);
		VkerApplication.getInstance().setLogin(null);
	}

	/**
	 * The mobile belongs to another account: the account signed in here lets go of it by signing
	 * out, so the number can be registered or signed in with. No reply is awaited (handler may be null).
	 */
	public void unBindMobile(IJsonHttpResponseHandler handler) {
		logout();
	}
}
