// Shop search and master-shop routes of the backend stand-in: the master relation (a shop's master_shop_id), its approval and relief, the master's goods put on sale in a partner's shop; shops by name or phone, the requests to a master in state "partnerApplies", my partners' count, my invitation link (spread), and the partner invitations shared (state "partnerInviteShares").
package com.hs.yjseller.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
        // 解除关系 with my master (my shop's master_shop_id): checked, then the relation, its request and the contact's master mark dropped
        s.v2("/shop/checkRelieve", (server, r) -> {
            myMaster(server, r);
            return new JsonArray();
        });
        s.v2("/shop/relievePartner", (server, r) -> {
            JsonObject shop = myMaster(server, r);
            shop.remove("master_shop_id");
            for (JsonElement apply : Routes.where(server.list("partnerApplies"), "shop_id", string(shop, "shop_id"))) {
                if (r.param("master_shop_id").equals(string(apply.getAsJsonObject(), "master_shop_id"))) {
                    server.list("partnerApplies").remove(apply);
                }
            }
            JsonArray contacts = server.state.getAsJsonObject("contacts").getAsJsonArray(string(shop, "shop_id"));
            for (JsonElement contact : Routes.where(contacts == null ? new JsonArray() : contacts, "shopId", r.param("master_shop_id"))) {
                contact.getAsJsonObject().addProperty("master", false);
                contact.getAsJsonObject().addProperty("relation", 0);
                if (!contact.getAsJsonObject().has("friend") || !contact.getAsJsonObject().get("friend").getAsBoolean()) {
                    contacts.remove(contact);
                }
            }
            return new JsonArray();
        });
        // a 新的朋友 row of type 1 (a shop asking the caller to be its master, by attrApplyId) approved (status 2) or refused:
        // approved, the asking shop's master is the caller's shop and its request to it (partnerApplies) kept, with the goods it asked to take (client_config)
        s.v2("/shop/approvePartner", (server, r) -> {
            JsonObject user = server.user(r);
            JsonObject row = null;
            for (JsonElement request : Routes.where(Routes.where(server.list("friendRequests"), "wid", string(user, "wid")), "attrApplyId", r.param("apply_id"))) {
                row = request.getAsJsonObject();
            }
            JsonObject partner = row == null ? null : server.find("shops", "shop_id", string(row, "shopId"));
            if (partner == null || !"0".equals(string(row, "status"))) {
                throw new Fail("200001", "申请不存在");
            }
            boolean agree = "2".equals(r.param("status"));
            String master = string(partner, "master_shop_id");
            if (agree && master != null && !master.isEmpty() && !master.equals(string(user, "shop_id"))) {
                throw new Fail("200003", "该萌主已经成功拜师");
            }
            row.addProperty("status", agree ? "1" : "2");
            JsonObject apply = null;
            for (JsonElement element : Routes.where(server.list("partnerApplies"), "shop_id", string(partner, "shop_id"))) {
                apply = string(user, "shop_id").equals(string(element.getAsJsonObject(), "master_shop_id")) ? element.getAsJsonObject() : apply;
            }
            if (agree) {
                partner.addProperty("master_shop_id", string(user, "shop_id"));
                if (apply == null) {
                    apply = new JsonObject();
                    apply.addProperty("shop_id", string(partner, "shop_id"));
                    apply.addProperty("master_shop_id", string(user, "shop_id"));
                    server.list("partnerApplies").add(apply);
                }
                apply.addProperty("reply_message", r.param("reply_message"));
            } else if (apply != null) {
                server.list("partnerApplies").remove(apply);
            }
            JsonObject approved = new JsonObject();
            approved.addProperty("apply_id", r.param("apply_id"));
            approved.addProperty("statusV3", string(row, "status"));
            approved.addProperty("shop_id", string(partner, "shop_id"));
            String config = apply == null ? null : string(apply, "client_config");
            approved.add("clientConfig", config == null || !config.startsWith("{") ? new JsonObject() : JsonParser.parseString(config));
            return approved;
        });
        // a master's goods on shelf (all, or goods_ids) put on sale in a partner's shop (partner_shop_id, else the caller's), each once, as copies
        s.v2("/goods/syncMasterGoods", (server, r) -> {
            JsonObject user = server.user(r);
            String master = r.param("master_shop_id");
            String shopId = r.param("partner_shop_id") != null ? r.param("partner_shop_id") : string(user, "shop_id");
            JsonObject shop = server.find("shops", "shop_id", shopId);
            if (shop == null || master == null || !(master.equals(string(shop, "master_shop_id")) || master.equals(string(user, "shop_id")))) {
                throw new Fail("200001", "不是你的师傅");
            }
            JsonObject synced = new JsonObject();
            for (JsonElement element : Routes.where(Routes.where(server.list("goods"), "shop_id", master), "shelves", "1")) {
                JsonObject goods = element.getAsJsonObject();
                if ((r.params.has("goods_ids") && !r.params.get("goods_ids").toString().contains("\"" + string(goods, "goods_id") + "\""))
                        || !Routes.where(Routes.where(server.list("goods"), "shop_id", shopId), "master_goods_id", string(goods, "goods_id")).isEmpty()) {
                    continue;
                }
                JsonObject copy = goods.deepCopy();
                copy.addProperty("goods_id", server.nextId("goods"));
                copy.addProperty("shop_id", shopId);
                copy.addProperty("master_goods_id", string(goods, "goods_id"));
                copy.addProperty("master_shop_id", master);
                copy.remove("is_top");
                server.list("goods").add(copy);
                synced = Routes.product(copy);
                synced.addProperty("agent_status", "1");
            }
            return synced;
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

    /** The caller's shop when its master is the request's master_shop_id, else Fail. */
    private static JsonObject myMaster(BackendServer server, BackendServer.Request r) throws Fail {
        JsonObject shop = server.find("shops", "shop_id", string(server.user(r), "shop_id"));
        if (shop == null || r.param("master_shop_id") == null || !r.param("master_shop_id").equals(string(shop, "master_shop_id"))) {
            throw new Fail("200001", "你们之间没有师徒关系");
        }
        return shop;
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
