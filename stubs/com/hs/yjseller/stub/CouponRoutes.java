// Coupon (card pack) routes of the local backend stand-in (see BackendServer, Routes): the signed-in user's coupons,
// a coupon's detail and the goods it can be used on, all read from the state's "coupons".
package com.hs.yjseller.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.hs.yjseller.stub.BackendServer.Fail;
import static com.hs.yjseller.stub.BackendServer.string;
import static com.hs.yjseller.stub.Routes.intParam;
import static com.hs.yjseller.stub.Routes.page;
import static com.hs.yjseller.stub.Routes.product;
import static com.hs.yjseller.stub.Routes.where;

final class CouponRoutes {

    /** Coupon states: 1 usable, 2 used, 3 expired, 5 not yet activated. */
    static final String USABLE = "1";

    static void register(BackendServer s) {
        // the card pack: usable coupons first, then the used and expired ones (fail), each with its state
        s.v2("/coupon/getcoupons", (server, r) -> {
            JsonArray usable = new JsonArray();
            JsonArray failed = new JsonArray();
            for (JsonElement element : where(server.list("coupons"), "wid", string(server.user(r), "wid"))) {
                JsonObject coupon = element.getAsJsonObject().deepCopy();
                boolean fail = "2".equals(string(coupon, "status")) || "3".equals(string(coupon, "status"));
                coupon.addProperty("fail", fail);
                (fail ? failed : usable).add(coupon);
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
            info.addProperty("title", string(coupon, "couponTitle"));
            info.add("extInfo", extInfo);
            info.addProperty("status", Integer.parseInt(string(coupon, "status")));
            JsonObject rule = new JsonObject();
            rule.addProperty("title", "使用规则");
            rule.addProperty("descript", string(coupon, "useRule"));
            JsonObject detail = new JsonObject();
            detail.add("info", info);
            detail.add("rule", rule);
            if (USABLE.equals(string(coupon, "status"))) {
                JsonObject params = new JsonObject();
                params.addProperty("pid", string(coupon, "couponId"));
                params.addProperty("spid", string(coupon, "couponSn"));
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
        // the on-shelf goods of the coupon's shop
        s.soa("coupon_v4", "CouponGoodListInfoReq", (server, r) -> {
            JsonObject coupon = coupon(server, r, r.param("couponCode"));
            if (!string(coupon, "couponId").equals(r.param("couponId"))) {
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
            result.addProperty("couponId", Integer.parseInt(string(coupon, "couponId")));
            result.addProperty("pageCount", (goods.size() + size - 1) / size);
            return result;
        });
    }

    /** The signed-in user's coupon of that number, else Fail. */
    private static JsonObject coupon(BackendServer server, BackendServer.Request r, String couponSn) throws Fail {
        JsonObject coupon = server.find("coupons", "couponSn", couponSn);
        if (coupon == null || !string(coupon, "wid").equals(string(server.user(r), "wid"))) {
            throw new Fail("400102", "优惠券不存在");
        }
        return coupon;
    }

    private CouponRoutes() {
    }
}
