/*
 * Holds the per-platform fields of one share. initData makes a fresh BaseShareFields for each
 * platform, lets the owner fill it through setSelf, and stores it under the platform name.
 */
package com.hs.yjseller.share_sdk.shareInfo;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;
import java.util.List;

/**
 * One BaseShareFields per platform, keyed by platform name and filled by the owner's setSelf.
 */
public class MutiShareFields {
    private final ICustomShareFields owner;
    private final HashMap<String, BaseShareFields> mutiMap = new HashMap<String, BaseShareFields>();

    public MutiShareFields(ICustomShareFields owner) {
        this.owner = owner;
    }

    public void initData(List<Platform> platforms) {
        // A null list leaves the map empty, and null entries in the list are skipped.
        if (platforms == null) {
            return;
        }
        for (Platform platform : platforms) {
            if (platform == null) {
                continue;
            }
            BaseShareFields fields = new BaseShareFields();
            owner.setSelf(platform.getName(), fields);
            // If two platforms share a name, the later one's fields replace the earlier.
            mutiMap.put(platform.getName(), fields);
        }
    }

    public HashMap<String, BaseShareFields> getMutiMap() {
        // Returns the map itself, not a copy.
        return mutiMap;
    }
}
