// Seller routes of the local backend stand-in (see BackendServer, Routes): shop hub figures, decoration, collections, goods tools.
package com.hs.yjseller.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.hs.yjseller.stub.BackendServer.string;
import static com.hs.yjseller.stub.Routes.where;

/** The seller's shop hub, decoration, collection links, categories, goods import, market, cloud goods, search and commission. */
final class SellerRoutes {

    static void register(BackendServer s) {
        // ---- shop hub (MdFragment) ----
        s.v2("/v3/frontpage/index", (server, r) -> {
            JsonObject user = server.user(r);
            double income = 0;
            int sales = 0;
            for (JsonElement order : where(where(server.list("orders"), "sell_shop_id", string(user, "shop_id")), "order_pay_status", "1")) {
                income += Double.parseDouble(string(order.getAsJsonObject(), "order_pay_balance"));
                sales++;
            }
            JsonObject figures = new JsonObject();
            figures.addProperty("month_income", String.format("%.2f", income));
            figures.addProperty("month_sales", String.valueOf(sales));
            figures.addProperty("daily_users", string(server.find("shops", "shop_id", string(user, "shop_id")), "daily_users"));
            return figures;
        });

        // ---- collection link (收款): real-name check, then a virtual goods whose buy link the buyer pays through ----
        s.v2("/goods/addVirtual", (server, r) -> {
            JsonObject user = server.user(r);
            String price = r.param("sale_price");
            if (r.param("title") == null || r.param("title").trim().isEmpty() || price == null || !price.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(price) <= 0) {
                throw new BackendServer.Fail("200001", "请填写收款名称和正确的金额");
            }
            JsonObject collection = new JsonObject();
            collection.addProperty("goods_id", server.nextId("goods"));
            collection.addProperty("shop_id", string(user, "shop_id"));
            collection.addProperty("title", r.param("title"));
            collection.addProperty("sale_price", price);
            collection.addProperty("is_delivery", r.param("is_delivery"));
            collection.addProperty("buy_url", server.url() + "/goods/buy?goods_id=" + string(collection, "goods_id"));
            if (!server.state.has("collections")) {
                server.state.add("collections", new JsonArray());
            }
            server.list("collections").add(collection);
            return collection;
        });

        // ---- goods attributes (commission, sort): goods_attr {attr: fields to set, id: goods ids} ----
        s.v2("/goods/batchSetGoodsAttr", (server, r) -> {
            JsonObject change = r.params.getAsJsonObject("goods_attr");
            for (JsonElement id : change.getAsJsonArray("id")) {
                JsonObject goods = myGoods(server, r, id.getAsString());
                for (String field : change.getAsJsonObject("attr").keySet()) {
                    if (!change.getAsJsonObject("attr").get(field).isJsonNull()) {
                        goods.add(field, change.getAsJsonObject("attr").get(field));
                    }
                }
            }
            return "设置成功";
        });
    }

    /** A goods of the caller's shop, else Fail. */
    static JsonObject myGoods(BackendServer server, BackendServer.Request r, String goodsId) throws BackendServer.Fail {
        JsonObject goods = server.find("goods", "goods_id", goodsId);
        if (goods == null || !string(goods, "shop_id").equals(string(server.user(r), "shop_id"))) {
            throw new BackendServer.Fail("200100", "商品不存在");
        }
        return goods;
    }

    private SellerRoutes() {
    }
}
