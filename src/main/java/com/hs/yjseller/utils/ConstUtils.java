package com.hs.yjseller.utils;

/** Keys of the share channels in a page's share data (the channel names of WebViewShareChannel). */
public class ConstUtils {
    public static final String WEIXIN_FRIEND = "weixin";
}
