// Shop search and master-shop routes of the backend stand-in (J53, J51): shops by name or phone, the requests to a master in state "partnerApplies", my partners' count, my invitation link (spread), and the partner invitations shared (state "partnerInviteShares").
package com.hs.yjseller.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import static com.hs.yjseller.stub.BackendServer.Fail;
import static com.hs.yjseller.stub.BackendServer.string;

final class PartnerRoutes {

    static void register(BackendServer s) {
        s.v2("/shop/search", (server, r) -> {
            String keyword = r.param("keyword");
            JsonArray found = new JsonArray();
            for (JsonElement element : server.list("shops")) {
                JsonObject shop = element.getAsJsonObject();
                if (keyword == null || keyword.isEmpty() || string(shop, "nickname").contains(keyword) || string(shop, "title").contains(keyword)
                        || keyword.equals(string(shop, "contact_phone"))) {
                    found.add(figures(server, shop.deepCopy()));
                }
            }
            JsonObject result = new JsonObject();
            result.add("data", Routes.page(found, Routes.intParam(r, "page_num", 1), Math.max(1, Routes.intParam(r, "page_size", 10))));
            return result;
        });
        s.v2("/shop/applyPartner", (server, r) -> {
            String shopId = string(server.user(r), "shop_id");
            String master = r.param("master_shop_id");
            if (server.find("shops", "shop_id", master) == null || master.equals(shopId)) {
                throw new Fail("200001", "不能申请该店长");
            }
            for (JsonElement element : Routes.where(server.list("partnerApplies"), "shop_id", shopId)) {
                if (master.equals(string(element.getAsJsonObject(), "master_shop_id"))) {
                    throw new Fail("200002", "已申请过该店长");
                }
            }
            JsonObject apply = new JsonObject();
            apply.addProperty("shop_id", shopId);
            apply.addProperty("master_shop_id", master);
            apply.addProperty("apply_message", r.param("apply_message"));
            apply.addProperty("client_config", r.param("client_config"));
            server.list("partnerApplies").add(apply);
            return "申请已发送";
        });
        s.v2("/popularize/getmasternumber", (server, r) -> {
            JsonArray partners = Routes.where(server.list("partnerApplies"), "master_shop_id", string(server.user(r), "shop_id"));
            int second = 0;
            for (JsonElement partner : partners) {
                second += Routes.where(server.list("partnerApplies"), "master_shop_id", string(partner.getAsJsonObject(), "shop_id")).size();
            }
            JsonObject number = new JsonObject();
            number.addProperty("masterOneNumber", String.valueOf(partners.size()));
            number.addProperty("masterTwoNumber", String.valueOf(second));
            return number;
        });
        s.v2("/spread/homepage", (server, r) -> {
            JsonObject share = new JsonObject();
            for (String text : new String[]{"mainTitle", "subTitle", "mergeTitle", "img"}) {
                share.addProperty(text, "");
            }
            JsonObject spread = new JsonObject();
            spread.addProperty("spread_url", server.url() + "/vd/spread?shop_id=" + string(server.user(r), "shop_id"));
            spread.add("share", share);
            return spread;
        });
        s.v2("/novicetask/andiscipleshare", (server, r) -> {
            JsonObject share = new JsonObject();
            share.addProperty("shop_id", string(server.user(r), "shop_id"));
            share.addProperty("share_url", r.param("share_url"));
            server.list("partnerInviteShares").add(share);
            return new JsonObject();
        });
    }

    /** The shop with its month's sales (pieces of its orders paid in the last 30 days) and its partners. */
    static JsonObject figures(BackendServer server, JsonObject shop) {
        int sold = 0;
        for (JsonElement order : Routes.where(Routes.where(server.list("orders"), "sell_shop_id", string(shop, "shop_id")), "order_pay_status", "1")) {
            for (JsonElement line : LocalDate.parse(string(order.getAsJsonObject(), "order_create_time").substring(0, 10)).isAfter(LocalDate.now().minusDays(30))
                    ? order.getAsJsonObject().getAsJsonArray("order_details") : new JsonArray()) {
                sold += Integer.parseInt(string(line.getAsJsonObject(), "sku_quantity"));
            }
        }
        shop.addProperty("sale_num", String.valueOf(sold));
        shop.addProperty("partner_num", String.valueOf(Routes.where(server.list("partnerApplies"), "master_shop_id", string(shop, "shop_id")).size()));
        return shop;
    }
}
