// Stand-in for Mob ShareSDK 2.x (not served on Maven Central): only the members this app calls.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A share/sign-in platform; nothing is sent anywhere. The account comes from system properties
 * "sharesdk.<NAME>.<key>" (userId, friends, and any other key such as unionid); authorize() fails without
 * sharesdk.<NAME>.userId. Outcomes go to the PlatformActionListener.
 */
public abstract class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_GETTING_FRIEND_LIST = 2;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public Platform(Context context) {
    }

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return db.getUserId() != null;
    }

    public void removeAccount(boolean removeCookie) {
        db.values.clear();
    }

    /** Chooses the platform's client app or its web page for sign-in; both are the local setting here. */
    public void SSOSetting(boolean disabled) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void authorize() {
        if (signIn(ACTION_AUTHORIZING) && listener != null) {
            listener.onComplete(this, ACTION_AUTHORIZING, new HashMap<String, Object>());
        }
    }

    /** Signs in if needed, then reports the account's values (account null: the signed-in user). */
    public void showUser(String account) {
        if (signIn(ACTION_USER_INFOR) && listener != null) {
            listener.onComplete(this, ACTION_USER_INFOR, new HashMap<String, Object>(db.values));
        }
    }

    /**
     * Reports a page of the account's friends, from its "friends" value ("id:name,id:name"): count of them from
     * cursor on, with next_cursor 0 on the last page.
     */
    public void listFriend(int count, int cursor, String account) {
        if (signIn(ACTION_GETTING_FRIEND_LIST) && listener != null) {
            String friends = db.get("friends");
            String[] all = friends == null || friends.isEmpty() ? new String[0] : friends.split(",");
            ArrayList<Object> users = new ArrayList<Object>();
            for (int i = cursor; i < Math.min(all.length, cursor + count); i++) {
                HashMap<String, Object> user = new HashMap<String, Object>();
                user.put("id", all[i].split(":", 2)[0]);
                user.put("screen_name", all[i].split(":", 2)[1]);
                users.add(user);
            }
            HashMap<String, Object> res = new HashMap<String, Object>();
            res.put("users", users);
            res.put("next_cursor", cursor + count < all.length ? cursor + count : 0);
            res.put("previous_cursor", cursor);
            res.put("total_number", all.length);
            listener.onComplete(this, ACTION_GETTING_FRIEND_LIST, res);
        }
    }

    public void share(ShareParams params) {
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, params.toMap());
        }
    }

    private boolean signIn(int action) {
        if (!isAuthValid()) {
            String prefix = "sharesdk." + getName() + ".";
            for (String key : System.getProperties().stringPropertyNames()) {
                if (key.startsWith(prefix)) {
                    db.values.put(key.substring(prefix.length()), System.getProperty(key));
                }
            }
        }
        if (isAuthValid()) {
            return true;
        }
        if (listener != null) {
            listener.onError(this, action, new IllegalStateException("no " + getName()
                    + " account: system property sharesdk." + getName() + ".userId is not set"));
        }
        return false;
    }

    public static class ShareParams {
        private final HashMap<String, Object> params;

        public ShareParams(HashMap<String, Object> params) {
            this.params = params;
        }

        public String getText() {
            return (String) params.get("text");
        }

        public String getUrl() {
            return (String) params.get("url");
        }

        public String getImageUrl() {
            return (String) params.get("imageUrl");
        }

        public HashMap<String, Object> toMap() {
            return params;
        }
    }
}
