// Group-buying part of the local backend stand-in (see BackendServer, Routes): a group goods' detail with its group, and joining a group by an order.
package com.hs.yjseller.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import static com.hs.yjseller.stub.BackendServer.string;

/** The seed's groupons (a goods' group activity) as the goods detail and the orders that join them see them. */
final class FightGroupRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The group of a goods detail asked with its activityId: the detail gets the group's activity part, type, times and buttons. */
    static Object detail(BackendServer server, BackendServer.Request r, Object answer) {
        JsonObject group = group(server, r.param("activityId"), r.param("goodsId"));
        if (group == null) {
            return answer;
        }
        JsonObject goods = ((JsonObject) answer).getAsJsonObject("goods");
        JsonObject common = goods.getAsJsonObject("common").deepCopy();
        String activityId = string(group, "activityId");
        int joined = 0;
        for (JsonElement order : Routes.where(server.list("orders"), "order_biz_activity_id", activityId)) {
            joined += order.getAsJsonObject().getAsJsonArray("order_details").get(0).getAsJsonObject().get("sku_quantity").getAsInt();
        }
        common.addProperty("goodsType", "6");
        common.addProperty("activityId", activityId);
        common.addProperty("pintuanNum", String.valueOf(joined));
        common.addProperty("groupLeastMember", group.get("groupLeastMember").getAsInt());
        common.addProperty("activityStartTime", seconds(string(group, "startTime")));
        common.addProperty("activityEndTime", seconds(string(group, "endTime")));
        common.add("bottomInfo", buttons(common, group));
        goods.add("common", common);
        JsonObject activity = common.deepCopy();
        activity.addProperty("salePrice", string(group, "sale_price"));
        activity.addProperty("skuDefaultPrice", string(group, "sale_price"));
        for (JsonElement sku : activity.getAsJsonArray("sku")) {
            sku.getAsJsonObject().addProperty("salePrice", string(group, "sale_price"));
        }
        goods.add("activity", activity);
        return answer;
    }

    /**
     * The unit price of a chosen goods line: when it joins a group of that goods, the group's price, and its order line
     * (detail) names the group; else the sku's price.
     */
    static String price(BackendServer server, JsonObject wanted, JsonObject detail, String skuPrice) {
        JsonObject group = group(server, string(wanted, "biz_activity_id"), string(wanted, "goods_id"));
        if (group == null) {
            return skuPrice;
        }
        detail.addProperty("goods_biz_type", string(wanted, "biz_type"));
        detail.addProperty("goods_biz_activity_id", string(group, "activityId"));
        return string(group, "sale_price");
    }

    /** An order placed from chosen goods lines that join a group carries the group's id, on itself and its line. */
    static void join(BackendServer server, JsonObject order, JsonArray chosen) {
        JsonObject wanted = chosen.get(0).getAsJsonObject();
        JsonObject group = group(server, string(wanted, "biz_activity_id"), string(wanted, "goods_id"));
        if (group != null) {
            order.addProperty("order_biz_type", string(wanted, "biz_type"));
            order.addProperty("order_biz_activity_id", string(group, "activityId"));
            JsonObject line = order.getAsJsonArray("order_details").get(0).getAsJsonObject();
            line.addProperty("wp_aid_goods_id", string(order, "sell_shop_id") + "_" + string(line, "goods_id"));
        }
    }

    private static JsonObject group(BackendServer server, String activityId, String goodsId) {
        JsonObject group = activityId == null ? null : server.find("groupons", "activityId", activityId);
        return group != null && string(group, "goods_id").equals(goodsId) ? group : null;
    }

    /** Buy alone at the goods' price, or open a group at the group's price. */
    private static JsonObject buttons(JsonObject common, JsonObject group) {
        JsonArray btns = new JsonArray();
        btns.add(button(2, "单独购买", "¥" + string(common, "salePrice")));
        btns.add(button(3, string(group, "groupLeastMember") + "人团", "¥" + string(group, "sale_price")));
        JsonObject bottom = new JsonObject();
        bottom.add("btns", btns);
        return bottom;
    }

    private static JsonObject button(int type, String name, String addition) {
        JsonObject button = new JsonObject();
        button.addProperty("type", type);
        button.addProperty("name", name);
        button.addProperty("addition", addition);
        button.addProperty("enable", true);
        return button;
    }

    private static long seconds(String time) {
        return LocalDateTime.parse(time, TIME).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    private FightGroupRoutes() {
    }
}
