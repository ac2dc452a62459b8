package com.hs.yjseller.easemob;

import android.content.Context;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

/**
 * The app's entry to the IM service: sign-in state of the IM account, login and logout. A login
 * is needed first and again after the account signed in on another device (setConflict).
 */
public class Easemob {
    private static final Easemob instance = new Easemob();

    private volatile boolean logined;
    private volatile boolean isIMNeedLogin = true;

    public static Easemob getInstance() {
        return instance;
    }

    /** The in-process chat service needs no set-up; a new process starts signed out. */
    public void init(Context context, boolean debugMode) {
        logined = false;
        isIMNeedLogin = true;
    }

    public void login(String username, String password, final EMCallBack callBack) {
        EMChatManager.getInstance().login(username, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                logined = true;
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onError(int code, String message) {
                logined = false;
                if (callBack != null) {
                    callBack.onError(code, message);
                }
            }

            @Override
            public void onProgress(int progress, String status) {
                if (callBack != null) {
                    callBack.onProgress(progress, status);
                }
            }
        });
    }

    public void logout() {
        logined = false;
        isIMNeedLogin = true;
        EMChatManager.getInstance().logout(null);
    }

    public boolean isLogined() {
        return logined;
    }

    public boolean isConnected() {
        return logined;
    }

    public boolean isIMNeedLogin() {
        return isIMNeedLogin;
    }

    public void setIsIMNeedLogin(boolean isIMNeedLogin) {
        this.isIMNeedLogin = isIMNeedLogin;
    }

    /** The account signed in elsewhere: this device is signed out and must log in again. */
    public void setConflict() {
        logined = false;
        isIMNeedLogin = true;
    }
}
