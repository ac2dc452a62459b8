package com.hs.yjseller.utils;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reading links: query parameters, the host, and the picture size a picture link carries.
 */
public class AnalysisURLUtil {
    private static final Pattern SIZE_IN_NAME = Pattern.compile("(\\d+)[xX*](\\d+)");

    public static Map<String, String> getUrlParam(String url) {
        return getUrlParam(url, true);
    }

    /** The query parameters of url (names to values), decoded when decode is set. */
    public static Map<String, String> getUrlParam(String url, boolean decode) {
        Map<String, String> map = new HashMap<String, String>();
        if (Util.isEmpty(url) || url.indexOf('?') < 0) {
            return map;
        }
        String query = url.substring(url.indexOf('?') + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            if (decode) {
                try {
                    value = URLDecoder.decode(value, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            map.put(pair.substring(0, eq), value);
        }
        return map;
    }

    /** Height to width of the picture, from its w/h parameters or a WxH in its name; 0 when the link has no size. */
    public static float getBitmapStaio(String url) {
        if (Util.isEmpty(url)) {
            return 0;
        }
        Map<String, String> params = getUrlParam(url, true);
        try {
            if (params.containsKey("w") && params.containsKey("h") && Float.parseFloat(params.get("w")) > 0) {
                return Float.parseFloat(params.get("h")) / Float.parseFloat(params.get("w"));
            }
            String path = url.indexOf('?') >= 0 ? url.substring(0, url.indexOf('?')) : url;
            Matcher matcher = SIZE_IN_NAME.matcher(path.substring(path.lastIndexOf('/') + 1));
            if (matcher.find() && Float.parseFloat(matcher.group(1)) > 0) {
                return Float.parseFloat(matcher.group(2)) / Float.parseFloat(matcher.group(1));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /** url with its host replaced by domain (scheme, path and query kept). */
    public static String replaceDomain(String url, String domain) {
        if (Util.isEmpty(url)) {
            return url;
        }
        int start = url.indexOf("://");
        start = start < 0 ? 0 : start + 3;
        int end = start;
        while (end < url.length() && "/?#".indexOf(url.charAt(end)) < 0) {
            end++;
        }
        return url.substring(0, start) + domain + url.substring(end);
    }
}
