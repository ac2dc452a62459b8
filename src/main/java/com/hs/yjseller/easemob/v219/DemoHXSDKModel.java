/*
 * Extends the preference-backed model with an in-memory contact map and two comma-separated
 * preference lists of chats whose notifications are off.
 */
package com.hs.yjseller.easemob.v219;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Adds the contact store and the chats whose notifications are turned off. */
public class DemoHXSDKModel extends HXSDKModel {
    /**
     * The map is kept only in memory: closeDB drops it, and the next getContactList starts a new
     * empty map.
     */
    private Map<String, User> contacts;

    DemoHXSDKModel(Context context) {
        super(context);
    }

    public List<String> getDisabledGroups() {
        return list("disabled_groups");
    }

    public List<String> getDisabledIds() {
        return list("disabled_ids");
    }

    private List<String> list(String key) {
        String value = prefs.getString(key, "");
        // A missing or empty preference gives an empty list; for example, "a,b" gives [a, b]. The
        // split is copied into a new ArrayList so callers can add to it.
        return TextUtils.isEmpty(value) ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(value.split(",")));
    }

    synchronized Map<String, User> getContactList() {
        if (contacts == null) {
            contacts = new HashMap<String, User>();
        }
        return contacts;
    }

    synchronized void saveContactList(Map<String, User> contactList) {
        // The caller's map itself is kept. A null here is replaced by an empty map on the next
        // read.
        contacts = contactList;
    }

    @Override
    public synchronized void closeDB() {
        contacts = null;
    }
}
