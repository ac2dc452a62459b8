/*
 * Turns the map from a friend-list call into User objects plus paging cursors. A missing or
 * non-list "users" entry leaves the list empty.
 */
package com.hs.yjseller.share_sdk.openApi.sina;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One page of a Sina Weibo friend list, from the result map of SinaWeibo.listFriend
 * (users, next_cursor, previous_cursor).
 */
public class UserList {
    private final ArrayList<User> users = new ArrayList<User>();
    private final int next_cursor;
    private final int previous_cursor;

    public UserList(Map<String, Object> res) {
        if (res.get("users") instanceof List) {
            for (Object user : (List<?>) res.get("users")) {
                // Each element is cast to a map without a check, so a non-map element throws
                // ClassCastException.
                users.add(new User((Map<?, ?>) user));
            }
        }
        // Any Number is accepted and truncated by intValue; a cursor that is absent or not numeric
        // becomes 0.
        next_cursor = res.get("next_cursor") instanceof Number ? ((Number) res.get("next_cursor")).intValue() : 0;
        previous_cursor = res.get("previous_cursor") instanceof Number ? ((Number) res.get("previous_cursor")).intValue() : 0;
    }

    public ArrayList<User> getUsers() {
        return users;
    }

    public int getNext_cursor() {
        return next_cursor;
    }

    public int getPrevious_cursor() {
        return previous_cursor;
    }
}
