// Buyer routes of the local backend stand-in (see BackendServer, Routes): favourites, pay, logistics, reviews, refunds, complaints.
package com.hs.yjseller.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.hs.yjseller.stub.BackendServer.string;
import static com.hs.yjseller.stub.Routes.intParam;
import static com.hs.yjseller.stub.Routes.page;
import static com.hs.yjseller.stub.Routes.where;

/** What a buyer does around an order: saved goods and followed shops, and after-sale. */
final class BuyRoutes {

    static void register(BackendServer s) {
        // ---- favourites: saved goods (collects, by /collect/goodsAdd) and followed shops (follows) ----
        s.v2("/collect/goodsList", (server, r) -> {
            JsonArray goods = new JsonArray();
            for (JsonElement collect : where(server.list("collects"), "wid", string(server.user(r), "wid"))) {
                JsonObject stored = server.find("goods", "goods_id", string(collect.getAsJsonObject(), "goods_id"));
                if (stored != null) {
                    JsonObject info = new JsonObject();
                    info.addProperty("goods_id", string(stored, "goods_id"));
                    info.addProperty("g_shop_id", string(stored, "shop_id"));
                    info.addProperty("title", string(stored, "title"));
                    info.addProperty("price", string(stored, "sale_price"));
                    info.addProperty("index_image", string(stored, "index_image"));
                    goods.add(info);
                }
            }
            int limit = Math.max(1, intParam(r, "limit", 20));
            JsonObject pageInfo = new JsonObject();
            pageInfo.addProperty("current_page", String.valueOf(intParam(r, "page", 1)));
            pageInfo.addProperty("limit", String.valueOf(limit));
            pageInfo.addProperty("total_num", String.valueOf(goods.size()));
            JsonObject result = new JsonObject();
            result.add("data", page(goods, intParam(r, "page", 1), limit));
            result.add("page_info", pageInfo);
            return result;
        });
        s.v2("/collect/appCollectShopList", (server, r) -> {
            JsonArray shops = new JsonArray();
            for (JsonElement follow : where(server.list("follows"), "wid", string(server.user(r), "wid"))) {
                JsonObject shop = server.find("shops", "shop_id", string(follow.getAsJsonObject(), "shop_id"));
                if (shop != null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("aid", string(shop, "shop_id"));
                    row.addProperty("shop_id", string(shop, "shop_id"));
                    row.addProperty("shop_name", string(shop, "title"));
                    row.addProperty("shop_logo", string(shop, "logo"));
                    row.add("goods_detail", new JsonArray());
                    shops.add(row);
                }
            }
            JsonObject result = new JsonObject();
            result.add("datalist", page(shops, intParam(r, "page_num", 1), Math.max(1, intParam(r, "page_size", 10))));
            result.addProperty("total_results", shops.size());
            return result;
        });
        s.v2("/collect/appCheckAndAttention", (server, r) -> followState(server, server.userOrNull(r), r.param("supplier_id")));
        s.v2("/collect/appCollectShopAdd", (server, r) -> {
            JsonObject user = server.user(r);
            String shopId = null;
            for (JsonElement item : r.params.getAsJsonArray("del_data")) {
                shopId = string(item.getAsJsonObject(), "supplier_id");
                if (server.find("shops", "shop_id", shopId) == null) {
                    throw new BackendServer.Fail("200100", "店铺不存在");
                }
                if (where(where(server.list("follows"), "wid", string(user, "wid")), "shop_id", shopId).size() == 0) {
                    JsonObject follow = new JsonObject();
                    follow.addProperty("wid", string(user, "wid"));
                    follow.addProperty("shop_id", shopId);
                    server.list("follows").add(follow);
                }
            }
            return followState(server, user, shopId);
        });
        s.v2("/collect/appCollectShopCancel", (server, r) -> {
            JsonObject user = server.user(r);
            String shopId = null;
            for (JsonElement item : r.params.getAsJsonArray("del_data")) {
                shopId = string(item.getAsJsonObject(), "supplier_id");
                for (JsonElement follow : where(where(server.list("follows"), "wid", string(user, "wid")), "shop_id", shopId)) {
                    server.list("follows").remove(follow);
                }
            }
            return followState(server, user, shopId);
        });
    }

    /** Whether the user follows the shop, and how many follow it. */
    private static JsonObject followState(BackendServer server, JsonObject user, String shopId) {
        JsonArray followers = where(server.list("follows"), "shop_id", shopId);
        JsonObject state = new JsonObject();
        state.addProperty("is_collect", user != null && where(followers, "wid", string(user, "wid")).size() > 0);
        state.addProperty("collectNum", String.valueOf(followers.size()));
        return state;
    }

    private BuyRoutes() {
    }
}
