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
            // as long as the asking page takes: the pay password's SMS page (PayPasswordSettingActivity) has 4 boxes
            int digits = "setPaymentPassword".equals(r.param("mode")) ? 4 : 6;
            System.out.println("backend stand-in: SMS code for " + mobile + " is " + server.newSmsCode(mobile, digits));
            return "验证码已发送";
        });
        s.v2("/v3/account/login", (server, r) -> {
            String mobile = r.param("mobile");
            String code = server.smsCode(mobile);
            if (code == null || !code.equals(r.param("code"))) {
                throw new Fail("300005", "验证码错误"); // the code the phone-binding page (BindPhoneFragment) shows
            }
            server.state.getAsJsonObject("smsCodes").remove(mobile);
            JsonObject user = server.find("users", "mobile", mobile);
            if (user != null) {
                bindThird(user, r);
                return login(server, user, 0);
            }
            user = newUser(server, mobile);
            bindThird(user, r);
            return login(server, user, 1);
        });
        s.v2("/account/logout", (server, r) -> {
            server.user(r).remove("token");
            return "ok";
        });
        s.v2("/v2/account/checkMobile", (server, r) -> {
            JsonObject user = server.find("users", "mobile", r.param("mobile"));
            if (user == null && "1".equals(r.param("is_send_code"))) {
                server.newSmsCode(r.param("mobile"));
            }
            JsonObject account = new JsonObject();
            account.addProperty("mode", user == null ? "register" : string(user, "password") == null ? "create_password" : "login");
            return account;
        });
        s.v2("/v2/account/checkCode", (server, r) -> {
            String code = server.smsCode(r.param("mobile"));
            if (code == null || !code.equals(r.param("code"))) {
                throw new Fail(BackendServer.CODE_WRONG_SMS_CODE, "验证码错误");
            }
            JsonObject account = new JsonObject();
            account.addProperty("mode", r.param("mode"));
            return account;
        });
        s.v2("/v2/account/register", (server, r) -> {
            String mobile = r.param("mobile");
            String code = server.smsCode(mobile);
            if (code == null || !code.equals(r.param("code"))) {
                throw new Fail(BackendServer.CODE_WRONG_SMS_CODE, "验证码错误");
            }
            if (server.find("users", "mobile", mobile) != null) {
                throw new Fail("101005", "该手机号已注册");
            }
            String password = r.param("password");
            if (password == null || password.length() < 6) {
                throw new Fail("101006", "密码不能少于6位");
            }
            server.state.getAsJsonObject("smsCodes").remove(mobile);
            JsonObject user = newUser(server, mobile);
            user.addProperty("password", password);
            bindThird(user, r);
            return login(server, user, 1);
        });
        s.v2("/account/checkThirdLogin", (server, r) -> {
            JsonObject third = new JsonObject();
            third.addProperty("type", r.param("type"));
            third.addProperty("uuid", r.param("uuid"));
            third.addProperty("unionid", r.param("unionid"));
            third.addProperty("mode", "bind");
            for (JsonElement user : server.list("users")) {
                for (JsonElement bound : user.getAsJsonObject().getAsJsonArray("third")) {
                    if (String.valueOf(r.param("type")).equals(string(bound.getAsJsonObject(), "type"))
                            && String.valueOf(r.param("uuid")).equals(string(bound.getAsJsonObject(), "uuid"))) {
                        JsonObject login = login(server, user.getAsJsonObject(), 0);
                        for (String field : login.keySet()) {
                            third.add(field, login.get(field));
                        }
                        third.addProperty("mode", "login_success");
                    }
                }
            }
            return third;
        });

        // ---- shop / finance ----
        s.v2("/shop/detail", (server, r) -> {
            JsonObject user = server.user(r);
            // another's shop (alias_shop_id: its shop page, a chat's shop), else shop_id, else the caller's
            String shopId = r.param("alias_shop_id") != null ? r.param("alias_shop_id") : r.param("shop_id") != null ? r.param("shop_id") : string(user, "shop_id");
            JsonObject shop = server.find("shops", "shop_id", shopId);
            if (shop == null) {
                throw new Fail("200100", "店铺不存在");
            }
            JsonObject detail = PartnerRoutes.figures(server, shop.deepCopy());
            detail.addProperty("shopDislpayname", string(shop, "title"));
            detail.addProperty("location", server.url() + "/shop/index?aid=" + shopId);
            detail.addProperty("domain", server.url().replaceFirst("^http://", "") + "/shop/index?aid=" + shopId);
            return detail;
        });
        s.v2("/found/shopDetail", (server, r) -> {
            JsonObject shop = server.find("shops", "shop_id", r.param("aid"));
            if (shop == null) {
                throw new Fail("200100", "店铺不存在");
            }
            JsonObject detail = shop.deepCopy();
            detail.addProperty("aid", string(shop, "shop_id"));
            // the 旺铺 page's counts: its goods on shelf and how many sell them
            detail.addProperty("goodsCount", String.valueOf(TradeRoutes.shopGoods(server, string(shop, "shop_id"), null).size()));
            detail.addProperty("hotValue", TradeRoutes.sellers(server, string(shop, "shop_id")));
            detail.addProperty("address", string(shop, "province") + string(shop, "city") + string(shop, "area"));
            detail.addProperty("location", server.url() + "/shop/index?aid=" + string(shop, "shop_id"));
            // 拨打电话: the shop's phones, the one to dial when it has one
            JsonArray phones = ChatRoutes.phones(shop);
            detail.add("phoneList", phones);
            if (phones.size() > 0) {
                detail.add("phone", phones.get(0));
            }
            return detail;
        });
        // a shop's certification (its intro tab's badge): shown (authShow 1) with the company's details when the shop has them
        s.v2("/mengdianApp/v1/getSupplierShopConfirmData", (server, r) -> {
            JsonObject shop = server.find("shops", "shop_id", r.param("aid"));
            if (shop == null) {
                throw new Fail("200100", "店铺不存在");
            }
            JsonObject auth = shop.has("company") ? shop.getAsJsonObject("company").deepCopy() : new JsonObject();
            auth.addProperty("authShow", shop.has("company") ? 1 : 0);
            return auth;
        });
        // a shop's own page (its location): its name and its goods on shelf, each with its picture and price
        s.page("/shop/index", (server, r) -> {
            JsonObject shop = server.find("shops", "shop_id", r.param("aid"));
            if (shop == null) {
                throw new Fail("200100", "店铺不存在");
            }
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h3>" + string(shop, "name") + "</h3>");
            for (JsonElement item : where(where(server.list("goods"), "shop_id", string(shop, "shop_id")), "shelves", "1")) {
                JsonObject goods = item.getAsJsonObject();
                html.append("<p><img src=\"").append(string(goods, "index_image")).append("\" width=\"80\"> ")
                        .append(string(goods, "title")).append(" ¥").append(string(goods, "sale_price")).append("</p>");
            }
            return html.append("</body></html>").toString();
        });
        // a shop home's share: per channel, the shop's name, description and page
        s.v2("/shop/share", (server, r) -> {
            JsonObject shop = server.find("shops", "shop_id", r.param("aid"));
            if (shop == null) {
                throw new Fail("200100", "店铺不存在");
            }
            JsonObject channels = new JsonObject();
            String[] keys = {"weixin", "timeline", "qq", "qzone"};
            for (int i = 0; i < keys.length; i++) {
                JsonObject share = new JsonObject();
                share.addProperty("index", i);
                share.addProperty("title", string(shop, "name"));
                share.addProperty("desc", string(shop, "personal_desc"));
                share.addProperty("link", server.url() + "/shop/index?aid=" + string(shop, "shop_id") + "&channel=" + keys[i]);
                share.addProperty("imgUrl", string(shop, "logo"));
                channels.add(keys[i], share);
            }
            JsonObject reply = new JsonObject();
            reply.add("webViewShare", channels);
            return reply;
        });
        // a shop home's explanations of its figures: the texts of the ids descId names (1 partners, 2 contribution, 3 sales), each under its field
        s.v2("/shop/distDesc", (server, r) -> {
            JsonObject descs = new JsonObject();
            for (String id : String.valueOf(r.param("descId")).split(",")) {
                JsonObject desc = server.find("shopDistDescs", "desc_id", id.trim());
                if (desc == null) {
                    throw new Fail("200001", "参数错误");
                }
                descs.addProperty(string(desc, "field"), string(desc, "text"));
            }
            return descs;
        });
        // a shop home's topic: the shop's goods on shelf in a group-buy activity (groupons), each at the group's price with its activity
        s.v2("/shop/scheme", (server, r) -> {
            JsonArray goods = new JsonArray();
            for (JsonElement item : server.list("groupons")) {
                JsonObject group = item.getAsJsonObject();
                JsonObject stored = server.find("goods", "goods_id", string(group, "goods_id"));
                if (stored != null && string(stored, "shop_id").equals(r.param("aid")) && "1".equals(string(stored, "shelves"))) {
                    JsonObject product = product(stored);
                    product.addProperty("wp_goods_id", string(stored, "goods_id"));
                    product.addProperty("activityId", string(group, "activityId"));
                    product.addProperty("sale_price", string(group, "sale_price"));
                    goods.add(product);
                }
            }
            JsonObject topic = new JsonObject();
            topic.add("goodsList", goods);
            return topic;
        });
        s.v2("/found/supplierShopCategory", (server, r) -> where(server.list("shopCategories"), "shop_id", r.param("vd_aid")));
        s.v2("/account/bankcard", (server, r) -> {
            JsonObject card = null;
            for (JsonElement element : where(server.list("bankCards"), "wid", string(server.user(r), "wid"))) {
                card = element.getAsJsonObject().deepCopy();
                JsonObject finance = new JsonObject();
                finance.addProperty("wom_bank", string(card, "bank_name"));
                finance.addProperty("wom_bank_name", string(card, "bank_name"));
                finance.addProperty("wom_account_name", string(card, "account_name"));
                String number = string(card, "account_num");
                finance.addProperty("wom_account_num", "**** " + number.substring(number.length() - 4));
                card.add("finance", finance);
            }
            return card;
        });

        s.v2("/app/feedback", (server, r) -> {
            if (!server.state.has("feedbacks")) {
                server.state.add("feedbacks", new JsonArray());
            }
            JsonObject feedback = new JsonObject();
            JsonObject user = server.userOrNull(r);
            if (user != null) {
                feedback.addProperty("wid", string(user, "wid"));
            }
            feedback.addProperty("contact", r.param("contact"));
            feedback.addProperty("content", r.param("content"));
            server.list("feedbacks").add(feedback);
            return "反馈已提交";
        });

        s.v2("/info/articleList", (server, r) -> server.state.get("articles"));
        // the seller's handbook (使用帮助 loads hbase_url + /seller/handbook): the articles' titles and summaries
        s.page("/seller/handbook", (server, r) -> {
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h3>使用帮助</h3>");
            for (JsonElement item : server.list("articles")) {
                html.append("<p>").append(string(item.getAsJsonObject(), "title")).append("：").append(string(item.getAsJsonObject(), "content")).append("</p>");
            }
            return html.append("</body></html>").toString();
        });

        HomeRoutes.register(s);
        TradeRoutes.register(s);
        CouponRoutes.register(s);
        CustomerRoutes.register(s);
        SellerOrderRoutes.register(s);
        AccountRoutes.register(s);
        BuyRoutes.register(s);
        SellerRoutes.register(s);
        ChatRoutes.register(s);
        WalletRoutes.register(s);
        MengHeadRoutes.register(s);
        PartnerRoutes.register(s);
        ContactsRoutes.register(s);
        GroupRoutes.register(s);
        MarketingRoutes.register(s);
        TreasureRoutes.register(s);
        FightGroupRoutes.register(s);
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

    private static JsonObject newUser(BackendServer server, String mobile) {
        JsonObject user = new JsonObject();
        user.addProperty("wid", String.valueOf(10001 + server.list("users").size()));
        user.addProperty("mobile", mobile);
        user.addProperty("shop_id", "");
        user.addProperty("balance", "0.00");
        user.add("third", new JsonArray());
        server.list("users").add(user);
        return user;
    }

    /** Binds the WeChat/QQ/Weibo account a login or register carries (third_type, third_uuid) to the user. */
    private static void bindThird(JsonObject user, BackendServer.Request r) {
        if (r.param("third_type") != null && r.param("third_uuid") != null) {
            JsonObject third = new JsonObject();
            third.addProperty("type", r.param("third_type"));
            third.addProperty("uuid", r.param("third_uuid"));
            user.getAsJsonArray("third").add(third);
        }
    }

    static int intParam(BackendServer.Request r, String name, int otherwise) {
        String value = r.param(name);
        return value == null || !value.matches("-?\\d+") ? otherwise : Integer.parseInt(value);
    }

    /** Page pageNum (from 1) of size items of a list. */
    static JsonArray page(JsonArray all, int pageNum, int size) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, (pageNum - 1) * size); i < Math.min(all.size(), Math.max(1, pageNum) * size); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    /** The items of a list whose field equals value (the same objects, so changes reach the state). */
    static JsonArray where(JsonArray list, String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement element : list) {
            if (value != null && value.equals(string(element.getAsJsonObject(), field))) {
                found.add(element);
            }
        }
        return found;
    }

    /** A stored goods in the app's MarketProduct shape. */
    static JsonObject product(JsonObject goods) {
        JsonObject product = goods.deepCopy();
        product.remove("skus");
        product.addProperty("price", string(goods, "sale_price"));
        product.addProperty("skuDefalutPrice", string(goods, "sale_price"));
        product.addProperty("pic_url", string(goods, "index_image"));
        product.addProperty("aid", string(goods, "shop_id"));
        JsonArray skus = new JsonArray();
        for (JsonElement element : goods.getAsJsonArray("skus")) {
            JsonObject sku = new JsonObject();
            sku.addProperty("id", string(element.getAsJsonObject(), "sku_id"));
            sku.addProperty("goods_id", string(goods, "goods_id"));
            sku.addProperty("sku_name", string(element.getAsJsonObject(), "sku_name"));
            sku.addProperty("sale_price", string(element.getAsJsonObject(), "price"));
            sku.addProperty("sku_num", string(element.getAsJsonObject(), "stock"));
            skus.add(sku);
        }
        product.add("sku", skus);
        JsonObject params = new JsonObject();
        params.addProperty("shop_id", string(goods, "shop_id"));
        params.addProperty("goods_id", string(goods, "goods_id"));
        JsonObject segue = new JsonObject();
        segue.addProperty("dest", "GoodsDetail");
        segue.add("segue", params);
        product.add("segue", segue);
        return product;
    }

    /** Starts a session: a new token for the user, returned as the app's WeikeLogin with the alert (red packet notice) waiting for the user, handed once. */
    static JsonObject login(BackendServer server, JsonObject user, int registered) {
        String token = server.newToken();
        user.addProperty("token", token);
        JsonObject login = new JsonObject();
        login.addProperty("mobile", string(user, "mobile"));
        login.addProperty("token", token);
        login.addProperty("wid", string(user, "wid"));
        login.addProperty("shop_id", string(user, "shop_id"));
        login.addProperty("is_register_and_login", registered);
        JsonObject alert = server.find("loginAlerts", "wid", string(user, "wid"));
        if (alert != null) {
            server.list("loginAlerts").remove(alert);
            login.add("alert_type", alert.get("alert_type"));
            login.add("alert_message", alert.get("alert_message"));
            login.add("gift", alert.get("gift"));
        }
        return login;
    }

    private Routes() {
    }
}
