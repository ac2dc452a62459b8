// Coupon (card pack) routes of the local backend stand-in (see BackendServer, Routes): the coupons the signed-in user
// has received (the state's "coupons" whose receivers hold the user), a coupon's detail and the goods it can be used on,
// a shop's coupons on its home and taking one there, the free-group coupons a user holds and the red-packet rain's prize.
package com.hs.yjseller.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.hs.yjseller.stub.BackendServer.Fail;
import static com.hs.yjseller.stub.BackendServer.string;
import static com.hs.yjseller.stub.Routes.intParam;
import static com.hs.yjseller.stub.Routes.page;
import static com.hs.yjseller.stub.Routes.product;
import static com.hs.yjseller.stub.Routes.where;

/**
 * Serves coupon endpoints from the server's "coupons" list: a user holds a coupon when its
 * "receivers" array contains the user's wid, and taking a shop coupon or winning one in the
 * red-packet rain appends that wid to the same array. A coupon's status is worked out again on
 * each call by comparing its endDate string with today's yyyy-MM-dd, so a coupon ending today is
 * still usable and is expired from the next day. The card pack lists usable coupons ahead of
 * expired ones before paging.
 */
final class CouponRoutes {

    /** Coupon states the app shows: 1 usable, 3 expired (its end date has passed). */
    static final int USABLE = 1;
    static final int EXPIRED = 3;

    static void register(BackendServer s) {
        // the card pack: usable coupons first, then the expired ones (fail)
        s.v2("/coupon/getcoupons", (server, r) -> {
            JsonPrimitive wid = new JsonPrimitive(string(server.user(r), "wid"));
            JsonArray usable = new JsonArray();
            JsonArray failed = new JsonArray();
            for (JsonElement element : server.list("coupons")) {
                JsonObject stored = element.getAsJsonObject();
                if (stored.getAsJsonArray("receivers").contains(wid)) {
                    JsonObject coupon = new JsonObject();
                    coupon.addProperty("couponSn", string(stored, "pid"));
                    coupon.addProperty("couponTitle", string(stored, "title"));
                    for (String field : new String[]{"amount", "every", "startDate", "endDate", "useRule"}) {
                        coupon.addProperty(field, string(stored, field));
                    }
                    coupon.addProperty("status", status(stored));
                    coupon.addProperty("fail", status(stored) == EXPIRED);
                    (status(stored) == EXPIRED ? failed : usable).add(coupon);
                }
            }
            usable.addAll(failed);
            JsonObject result = new JsonObject();
            result.add("datalist", page(usable, intParam(r, "page_num", 1), intParam(r, "page_size", 20)));
            return result;
        });
        s.soa("coupon_v4", "detail", (server, r) -> {
            JsonObject coupon = coupon(server, r, r.param("couponSn"));
            JsonArray extInfo = new JsonArray();
            extInfo.add("店铺优惠券");
            extInfo.add("￥" + string(coupon, "amount"));
            extInfo.add("满" + string(coupon, "every") + "元可用");
            extInfo.add("有效期");
            extInfo.add(string(coupon, "startDate") + "至" + string(coupon, "endDate"));
            JsonObject info = new JsonObject();
            info.addProperty("title", string(coupon, "title"));
            info.add("extInfo", extInfo);
            info.addProperty("status", status(coupon));
            JsonObject rule = new JsonObject();
            rule.addProperty("title", "使用规则");
            rule.addProperty("descript", string(coupon, "useRule"));
            JsonObject detail = new JsonObject();
            detail.add("info", info);
            detail.add("rule", rule);
            if (status(coupon) == USABLE) {
                JsonObject params = new JsonObject();
                params.addProperty("pid", string(coupon, "pid"));
                params.addProperty("spid", string(coupon, "pid"));
                JsonObject segue = new JsonObject();
                segue.addProperty("dest", "CouponGoodsList");
                segue.add("segue", params);
                JsonObject action = new JsonObject();
                action.addProperty("title", "立即使用");
                action.add("segue", segue);
                detail.add("action", action);
            }
            return detail;
        });
        // a shop home's coupons: the shop's coupons not expired, each with its amount, its threshold and whether the user has taken it
        s.soa("coupon_v4/merchant", "list", (server, r) -> {
            JsonObject user = server.userOrNull(r);
            JsonArray coupons = new JsonArray();
            for (JsonElement element : where(server.list("coupons"), "shop_id", r.param("merchantId"))) {
                JsonObject stored = element.getAsJsonObject();
                if (status(stored) == USABLE) {
                    boolean taken = user != null && stored.getAsJsonArray("receivers").contains(new JsonPrimitive(string(user, "wid")));
                    JsonArray extInfo = new JsonArray();
                    extInfo.add("满" + string(stored, "every") + "元可用");
                    JsonObject info = new JsonObject();
                    info.addProperty("pid", string(stored, "pid"));
                    info.addProperty("title", "¥" + string(stored, "amount"));
                    info.add("extInfo", extInfo);
                    JsonObject button = new JsonObject();
                    button.addProperty("subtitle", taken ? "已领取" : "领取");
                    JsonObject item = new JsonObject();
                    item.add("couponInfo", info);
                    item.add("couponBtn", button);
                    coupons.add(item);
                }
            }
            JsonObject result = new JsonObject();
            result.add("coupons", coupons);
            return result;
        });
        // a shop home's 领取: the user takes the shop's coupon (activityId) as ReceiveCoupon does, the answer's tips tell it
        s.soa("coupon_v4/merchant", "ReceiveShopCouponParam", (server, r) -> {
            String wid = string(server.user(r), "wid");
            JsonObject coupon = server.find("coupons", "pid", r.param("activityId"));
            if (coupon == null || !string(coupon, "shop_id").equals(r.param("merchantId"))) {
                throw new Fail("300001", "优惠券不存在");
            }
            JsonObject result = new JsonObject();
            if (coupon.getAsJsonArray("receivers").contains(new JsonPrimitive(wid))) {
                result.addProperty("tips", "您已领取过该优惠券");
            } else {
                coupon.getAsJsonArray("receivers").add(wid);
                result.addProperty("tips", "领取成功");
            }
            return result;
        });
        // the on-shelf goods of the coupon's shop
        s.soa("coupon_v4", "CouponGoodListInfoReq", (server, r) -> {
            JsonObject coupon = coupon(server, r, r.param("couponCode"));
            if (!string(coupon, "pid").equals(r.param("couponId"))) {
                throw new Fail("400102", "优惠券不存在");
            }
            JsonArray goods = new JsonArray();
            for (JsonElement element : where(server.list("goods"), "shop_id", string(coupon, "shop_id"))) {
                JsonObject item = element.getAsJsonObject();
                if ("1".equals(string(item, "shelves"))) {
                    goods.add(product(item));
                }
            }
            int size = Math.max(1, intParam(r, "pageSize", 20));
            JsonObject result = new JsonObject();
            result.add("goodsList", page(goods, intParam(r, "pageNo", 1), size));
            result.addProperty("couponId", Integer.parseInt(string(coupon, "pid")));
            result.addProperty("pageCount", (goods.size() + size - 1) / size);
            return result;
        });
        // a free-group goods' group button: the usable free-group coupons (freeGroupon) the user holds, none refused
        s.soa("coupon_v4", "HasFreeGrouponCoupon", (server, r) -> {
            JsonPrimitive wid = new JsonPrimitive(string(server.user(r), "wid"));
            int held = 0;
            for (JsonElement element : server.list("coupons")) {
                JsonObject stored = element.getAsJsonObject();
                held += stored.has("freeGroupon") && stored.getAsJsonArray("receivers").contains(wid) && status(stored) == USABLE ? 1 : 0;
            }
            if (held == 0) {
                throw new Fail("400103", "您还没有免费拼团券");
            }
            return held;
        });
        // the red-packet rain's result: a hit (hitNum) wins a signed-in user the first usable coupon not held yet
        s.soa("coupon_v4", "getCrainCoupon", (server, r) -> {
            JsonObject user = server.userOrNull(r);
            int hits = intParam(r, "hitNum", 0);
            JsonObject won = null;
            for (JsonElement element : server.list("coupons")) {
                JsonObject stored = element.getAsJsonObject();
                if (user != null && hits > 0 && status(stored) == USABLE && !stored.has("freeGroupon")
                        && !stored.getAsJsonArray("receivers").contains(new JsonPrimitive(string(user, "wid")))) {
                    won = stored;
                    break;
                }
            }
            JsonArray extInfo = new JsonArray();
            extInfo.add("抢到_" + hits + "_个红包");
            JsonObject action = new JsonObject();
            action.addProperty("title", "知道了");
            JsonObject result = new JsonObject();
            result.add("extInfo", extInfo);
            result.add("action", action);
            result.add("coupons", new JsonArray());
            if (won == null) {
                result.addProperty("title", "很遗憾");
                result.addProperty("subtitle", hits > 0 ? "红包已被抢完" : "没有抢到红包");
                return result;
            }
            won.getAsJsonArray("receivers").add(string(user, "wid"));
            JsonArray descript = new JsonArray();
            descript.add(string(won, "title"));
            JsonObject info = new JsonObject();
            info.addProperty("pid", string(won, "pid"));
            info.addProperty("title", new java.math.BigDecimal(string(won, "amount")).stripTrailingZeros().toPlainString() + "_元");
            info.add("extInfo", descript);
            JsonObject item = new JsonObject();
            item.add("couponInfo", info);
            result.getAsJsonArray("coupons").add(item);
            result.addProperty("title", "恭喜你抢到红包");
            return result;
        });
    }

    /** A coupon the signed-in user has received, by its number (pid), else Fail. */
    private static JsonObject coupon(BackendServer server, BackendServer.Request r, String couponSn) throws Fail {
        JsonObject coupon = server.find("coupons", "pid", couponSn);
        if (coupon == null || !coupon.getAsJsonArray("receivers").contains(new JsonPrimitive(string(server.user(r), "wid")))) {
            throw new Fail("400102", "优惠券不存在");
        }
        return coupon;
    }

    static int status(JsonObject coupon) {
        return string(coupon, "endDate").compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0 ? EXPIRED : USABLE;
    }

    private CouponRoutes() {
    }
}
