/*
 * Keeps the IM user name and password under "username" and "pwd" in a private preferences file
 * named "hx_sdk"; both read as null until set.
 */
package com.hs.yjseller.easemob.v219;

import android.content.Context;
import android.content.SharedPreferences;

/** The IM account kept in the app's preferences. */
public class HXSDKModel {
    final Context context;
    final SharedPreferences prefs;

    HXSDKModel(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("hx_sdk", Context.MODE_PRIVATE);
    }

    public String getHXId() {
        return prefs.getString("username", null);
    }

    public void setHXId(String hxId) {
        prefs.edit().putString("username", hxId).commit();
    }

    public String getPwd() {
        return prefs.getString("pwd", null);
    }

    public void setPwd(String pwd) {
        // commit writes synchronously, so a call on the main thread waits for the disk; putString
        // with a null value removes the key.
        prefs.edit().putString("pwd", pwd).commit();
    }

    public void closeDB() {
    }
}
