// Route table of the local backend stand-in (see BackendServer): path -> handler over state + request.
package com.hs.yjseller.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.hs.yjseller.stub.BackendServer.Fail;
import static com.hs.yjseller.stub.BackendServer.string;

/**
 * The routes the stand-in answers. Add a route with server.v2(path, handler),
 * server.soa(service, bean, handler) or server.im(tourlPath, handler).
 */
final class Routes {

    static void register(BackendServer s) {
        // ---- start chain ----
        s.v2("/mengdianApp/getMdTabbar", (server, r) -> server.state.get("homeBottomNav"));
        s.v2("/app/checkVersion", Routes::checkVersion);
        s.v2("/mengdianApp/v1/getStartAd", (server, r) -> server.state.get("launchAd"));
        s.v2("/PegasusService/checkPegasusConfig", (server, r) -> {
            JsonArray sources = new JsonArray();
            for (JsonElement source : server.list("pegasusSources")) {
                if (source.getAsJsonObject().get("sourceType").getAsString().equals(r.param("sourceType"))) {
                    sources.add(source);
                }
            }
            return sources;
        });

        // ---- account ----
        s.v2("/v2/account/login", (server, r) -> {
            JsonObject user = server.find("users", "mobile", r.param("mobile"));
            if (user == null) {
                throw new Fail(BackendServer.CODE_NO_ACCOUNT, "账号不存在");
            }
            if (!r.param("password").equals(string(user, "password"))) {
                throw new Fail(BackendServer.CODE_WRONG_PASSWORD, "密码验证失败");
            }
            return login(server, user, 0);
        });
        s.v2("/v2/account/sendCode", (server, r) -> {
            String mobile = r.param("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                throw new Fail("101004", "手机号格式错误");
            }
            System.out.println("backend stand-in: SMS code for " + mobile + " is " + server.newSmsCode(mobile));
            return "验证码已发送";
        });
        s.v2("/v3/account/login", (server, r) -> {
            String mobile = r.param("mobile");
            String code = server.smsCode(mobile);
            if (code == null || !code.equals(r.param("code"))) {
                throw new Fail(BackendServer.CODE_WRONG_SMS_CODE, "验证码错误");
            }
            server.state.getAsJsonObject("smsCodes").remove(mobile);
            JsonObject user = server.find("users", "mobile", mobile);
            if (user != null) {
                return login(server, user, 0);
            }
            user = new JsonObject();
            user.addProperty("wid", String.valueOf(10001 + server.list("users").size()));
            user.addProperty("mobile", mobile);
            user.addProperty("shop_id", "");
            server.list("users").add(user);
            return login(server, user, 1);
        });
        s.v2("/account/logout", (server, r) -> {
            server.user(r).remove("token");
            return "ok";
        });

        // ---- shop / finance ----
        s.v2("/shop/detail", (server, r) -> {
            JsonObject user = server.user(r);
            String shopId = r.param("shop_id") != null ? r.param("shop_id") : string(user, "shop_id");
            JsonObject shop = server.find("shops", "shop_id", shopId);
            if (shop == null) {
                throw new Fail("200100", "店铺不存在");
            }
            return shop;
        });
        s.v2("/account/bankcard", (server, r) -> {
            String wid = string(server.user(r), "wid");
            JsonArray cards = new JsonArray();
            for (JsonElement card : server.list("bankCards")) {
                if (wid.equals(string(card.getAsJsonObject(), "wid"))) {
                    cards.add(card);
                }
            }
            return cards;
        });
    }

    /**
     * Code 0 with the version when the app is current; 200004 (prompt) below the latest version,
     * 200003 (forced) below the minimum, each with the version in data.
     */
    private static Object checkVersion(BackendServer server, BackendServer.Request r) throws Fail {
        JsonObject seed = server.state.getAsJsonObject("appVersion");
        JsonObject version = new JsonObject();
        version.addProperty("uuid", string(seed, "uuid"));
        version.addProperty("message", string(seed, "message"));
        version.addProperty("update_desc", string(seed, "update_desc"));
        version.addProperty("download_url", server.url() + string(seed, "download_path"));
        String current = r.param("_version_");
        if (compare(current, string(seed, "minVersion")) < 0) {
            throw new Fail("200003", string(seed, "message"), version);
        }
        if (compare(current, string(seed, "version")) < 0) {
            throw new Fail("200004", string(seed, "message"), version);
        }
        return version;
    }

    private static int compare(String a, String b) {
        String[] x = (a == null ? "0" : a).split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    /** Starts a session: a new token for the user, returned as the app's WeikeLogin. */
    private static JsonObject login(BackendServer server, JsonObject user, int registered) {
        String token = server.newToken();
        user.addProperty("token", token);
        JsonObject login = new JsonObject();
        login.addProperty("mobile", string(user, "mobile"));
        login.addProperty("token", token);
        login.addProperty("wid", string(user, "wid"));
        login.addProperty("shop_id", string(user, "shop_id"));
        login.addProperty("is_register_and_login", registered);
        return login;
    }

    private Routes() {
    }
}
