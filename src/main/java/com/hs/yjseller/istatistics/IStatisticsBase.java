/*
 * Each page helper builds a map of event fields, and pageEvent adds the page name and event type.
 * getMdAppUrl then turns the map into a query after the version, the platform and, when signed in,
 * the user's wid; async fetches the result on a new thread. send serves both paths: a null body
 * means a plain request, any body a JSON POST.
 */
package com.hs.yjseller.istatistics;

import android.content.Context;

import com.google.gson.Gson;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.Model.SpreadAction;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.utils.Util;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Sending side of the analytics: page events go as a GET to the configured statistics script with
 * the event fields in the query; channel reports are POSTed as JSON to the push statistics URL.
 * Both run on a background thread and ignore the answer; nothing is sent while the URL is unset.
 */
public class IStatisticsBase {

    /**
     * Null becomes an empty string; every Java runtime must support UTF-8, so the raw-value
     * fallback is not reached in practice.
     */
    protected String urlEncode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    protected String getMdAppUrl(Context context, Map<String, String> eventMap) {
        String base = VkerApplication.getInstance().getConfig().getI_statistic_url();
        // Returns null when no statistics URL is configured, which async treats as nothing to
        // send.
        if (Util.isEmpty(base)) {
            return null;
        }
        // A base without '?' starts the query with '?'; one that already has a query continues it
        // with '&'.
        StringBuilder url = new StringBuilder(base).append(base.contains("?") ? "&" : "?");
        url.append("wmappversion=").append(urlEncode(Util.getVersionName(context)));
        url.append("&wmplatform=android");
        if (GlobalHolder.getHolder().hasSignIn()) {
            url.append("&wmwid=").append(urlEncode(GlobalHolder.getHolder().getUser().wid));
        }
        for (Map.Entry<String, String> entry : eventMap.entrySet()) {
            // Keys and values are appended as given, so callers encode free text such as keywords
            // and titles themselves; a null value becomes an empty field.
            url.append('&').append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        return url.toString();
    }

    protected void async(final String url) {
        if (Util.isEmpty(url)) {
            return;
        }
        // A new thread per event keeps network I/O off the caller's thread; nothing waits for or
        // reports the outcome.
        new Thread() {
            @Override
            public void run() {
                send(url, null);
            }
        }.start();
    }

    protected void async_post(Context context, SpreadAction action) {
        final String url = VkerApplication.getInstance().getConfig().getPush_statistic_url();
        if (Util.isEmpty(url)) {
            return;
        }
        // The body is serialized on the caller's thread, so the action is captured as it stands at
        // call time.
        final String body = new Gson().toJson(action);
        new Thread() {
            @Override
            public void run() {
                send(url, body);
            }
        }.start();
    }

    /**
     * A null body sends the default GET; any body switches the request to a POST with a JSON
     * content type.
     */
    private static void send(String url, String body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Ten-second connect and read limits bound how long each background thread can hang.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            // For a GET, this call is what opens the connection and sends the request; the code
            // itself is not used.
            connection.getResponseCode();
        } catch (Exception e) {
            // Any failure is only printed, and the event is lost without a retry.
            e.printStackTrace();
        } finally {
            // The connection is closed on success and failure alike.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void pageEvent(Context context, String pagename, String eventType, Map<String, String> eventMap) {
        // The passed map is changed in place by adding the page name and event type.
        eventMap.put("wmpagename", pagename);
        eventMap.put("wmeventtype", eventType);
        async(getMdAppUrl(context, eventMap));
    }

    /**
     * Starting map for paged views; callers add their own fields to it.
     */
    private Map<String, String> pageMap(int pageno, int pagesize) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("pageno", String.valueOf(pageno));
        map.put("pagesize", String.valueOf(pagesize));
        return map;
    }

    /**
     * Example: page 2, size 20, order 1 gives pageno=2, pagesize=20 and order=1, plus
     * wmpagename=shop and wmeventtype=view, in HashMap order.
     */
    protected void page_shop_base(Context context, int pageno, int pagesize, int order) {
        Map<String, String> map = pageMap(pageno, pagesize);
        map.put("order", String.valueOf(order));
        pageEvent(context, "shop", "view", map);
    }

    protected void page_recommend_base(Context context, int pageno, int pagesize) {
        pageEvent(context, "recommend", "view", pageMap(pageno, pagesize));
    }

    protected void page_search_goods_order_base(Context context, String keyword, int pageno, int pagesize, int order) {
        Map<String, String> map = pageMap(pageno, pagesize);
        // Only the keyword is encoded; the numbers need no encoding.
        map.put("keyword", urlEncode(keyword));
        map.put("order", String.valueOf(order));
        pageEvent(context, "productsearch", "view", map);
    }

    protected void page_search_shop_order_base(Context context, String keyword, int pageno, int pagesize, int order) {
        Map<String, String> map = pageMap(pageno, pagesize);
        map.put("keyword", urlEncode(keyword));
        map.put("order", String.valueOf(order));
        pageEvent(context, "storesearch", "view", map);
    }

    protected void page_category_base(Context context, String firstCid, String secondCid, String centerTitle) {
        Map<String, String> map = new HashMap<String, String>();
        // The two category ids go in unencoded; only the title is encoded.
        map.put("first_cid", firstCid);
        map.put("second_cid", secondCid);
        map.put("title", urlEncode(centerTitle));
        pageEvent(context, "category", "view", map);
    }

    protected void page_sub_category_base(Context context, String firstCid, String secondCid, String centerTitle, int category) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("first_cid", firstCid);
        map.put("second_cid", secondCid);
        map.put("title", urlEncode(centerTitle));
        map.put("category", String.valueOf(category));
        pageEvent(context, "subcategory", "view", map);
    }

    protected void page_goods_detail_base(Context context, String aid, String gid) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("aid", aid);
        map.put("gid", gid);
        pageEvent(context, "detail", "view", map);
    }

    protected void page_goods_preview_base(Context context, String openid, String headimg, String type, String nickname, String title) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("openid", openid);
        // The image, nickname and title are encoded; openid and type are sent as given.
        map.put("headimg", urlEncode(headimg));
        map.put("type", type);
        map.put("nickname", urlEncode(nickname));
        map.put("title", urlEncode(title));
        pageEvent(context, "preview", "view", map);
    }

    protected void page_shop_business_base(Context context, String openid, int type, int pageno, int pagesize) {
        Map<String, String> map = pageMap(pageno, pagesize);
        map.put("openid", openid);
        map.put("type", String.valueOf(type));
        pageEvent(context, "shopbusiness", "view", map);
    }

    /**
     * Same fields as the shop business event; only the page name differs.
     */
    protected void page_shop_manager_base(Context context, String openid, int type, int pageno, int pagesize) {
        Map<String, String> map = pageMap(pageno, pagesize);
        map.put("openid", openid);
        map.put("type", String.valueOf(type));
        pageEvent(context, "shopmanager", "view", map);
    }

    /**
     * A tap event rather than a view; none of the six ids is encoded, and nulls become empty
     * fields.
     */
    protected void goods_handle_base(Context context, String handle, String wid, String gid, String gKey, String aid, String wpGoodsId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("handle", handle);
        map.put("wid", wid);
        map.put("gid", gid);
        map.put("gkey", gKey);
        map.put("aid", aid);
        map.put("wp_goods_id", wpGoodsId);
        pageEvent(context, "goodshandle", "tap", map);
    }

    /**
     * Also a tap event; wid and handle are sent unencoded.
     */
    protected void shopShareBase(Context context, String wid, String handle) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("wid", wid);
        map.put("handle", handle);
        pageEvent(context, "shopshare", "tap", map);
    }
}
