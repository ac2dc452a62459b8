package com.hs.yjseller.share_sdk.openApi.sina;

import java.util.Map;

/**
 * A Sina Weibo user of a friend list (Weibo open API user object: id, screen_name, avatar_large).
 */
public class User {
    private final String id;
    private final String screen_name;
    private final String avatar_large;

    public User(Map<?, ?> user) {
        this.id = String.valueOf(user.get("id"));
        this.screen_name = (String) user.get("screen_name");
        this.avatar_large = (String) user.get("avatar_large");
    }

    public String getId() {
        return id;
    }

    public String getScreen_name() {
        return screen_name;
    }

    public String getAvatar_large() {
        return avatar_large;
    }
}
