// Group-buying part of the local backend stand-in (see BackendServer, Routes): a group goods' detail with its group, joining a group by an order, its members and winners.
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

    static void register(BackendServer s) {
        // a group's members (its seed members and the orders that joined it), a page of them, and whether the caller won
        s.soa("groupon", "GrouponParam", (server, r) -> {
            JsonObject group = group(server, r.param("activityId"), goodsId(r.param("wp_goods_id")));
            if (group == null) {
                throw new BackendServer.Fail("400001", "拼团不存在");
            }
            JsonArray users = new JsonArray();
            for (JsonElement item : members(server, group)) {
                JsonObject member = item.getAsJsonObject();
                JsonObject user = new JsonObject();
                user.addProperty("title", string(member, "nickname"));
                user.addProperty("subtitle", string(member, "order_no"));
                user.addProperty("pictureUrl", "");
                users.add(user);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("headurl", string(server.find("goods", "goods_id", string(group, "goods_id")), "index_image"));
            reply.addProperty("grouponMold", group.get("grouponMold").getAsInt());
            reply.add("userlist", Routes.page(users, Math.max(1, Routes.intParam(r, "currentPage", 1)), Math.max(1, Routes.intParam(r, "pageSize", 10))));
            if (group.getAsJsonArray("winners").size() > 0) {
                reply.addProperty("winnerText", "中奖名单已公布");
            }
            reply.addProperty("winnerStatus", won(server, group, string(server.user(r), "wid")) ? 1 : 0);
            return reply;
        });
        // the order confirm's banner of the group an order joins: a super new-user group (goodsType 999) tells its price, size and end, others none
        s.v2("/goods/querySuperNewGroupInfo", (server, r) -> {
            JsonObject group = group(server, r.param("relationId"), r.param("goodsId"));
            JsonObject info = new JsonObject();
            for (String field : new String[]{"vdAid", "goodsId", "relationId", "goodsType"}) {
                info.addProperty(field, r.param(field));
            }
            if (group != null && "999".equals(string(group, "goodsType"))) {
                info.addProperty("bannerText", "超级新人团 ¥" + string(group, "sale_price"));
                JsonArray rules = new JsonArray();
                rules.add(string(group, "groupLeastMember") + "人成团");
                rules.add("活动截止 " + string(group, "endTime"));
                info.add("activityRules", rules);
            }
            return info;
        });
        // a winner's show-off poster: the goods, and the share of the group's page per channel
        s.soa("groupon", "getShareActivityInfo", (server, r) -> {
            JsonObject group = group(server, r.param("activityId"), goodsId(r.param("wpGoodsId")));
            if (group == null || !won(server, group, string(server.user(r), "wid"))) {
                throw new BackendServer.Fail("400002", "未中奖");
            }
            JsonObject goods = server.find("goods", "goods_id", string(group, "goods_id"));
            JsonObject channels = new JsonObject();
            for (String channel : new String[]{"weixin", "timeline", "qq", "qzone"}) {
                JsonObject share = new JsonObject();
                share.addProperty("title", "我拼团中奖了：" + string(goods, "title"));
                share.addProperty("desc", "¥" + string(group, "sale_price"));
                share.addProperty("link", server.url() + "/h5/groupon/" + string(group, "activityId") + "?channel=" + channel);
                share.addProperty("imgUrl", string(goods, "index_image"));
                channels.add(channel, share);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("shareActivityTitle", string(goods, "title"));
            reply.addProperty("shareTopPicUrl", string(goods, "index_image"));
            reply.addProperty("shareActivityPicUrl", string(goods, "index_image"));
            reply.add("shareData", channels);
            reply.addProperty("winnerStatus", 1);
            return reply;
        });
    }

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
        common.addProperty("goodsType", "11".equals(string(group, "goodsType")) ? "11" : "6"); // a free group (11) keeps its type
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

    /** The group's members: its seed members, then each other order that joined it (its buyer's nickname and order number). */
    private static JsonArray members(BackendServer server, JsonObject group) {
        JsonArray members = group.getAsJsonArray("members").deepCopy();
        for (JsonElement item : Routes.where(server.list("orders"), "order_biz_activity_id", string(group, "activityId"))) {
            JsonObject order = item.getAsJsonObject();
            if (!Routes.where(members, "order_no", string(order, "order_no")).isEmpty()) {
                continue;
            }
            JsonObject member = new JsonObject();
            member.addProperty("wid", string(order, "buyer_wid"));
            member.addProperty("nickname", string(server.find("users", "wid", string(order, "buyer_wid")), "nickname"));
            member.addProperty("order_no", string(order, "order_no"));
            members.add(member);
        }
        return members;
    }

    /** Whether a member order of the user's is among the group's winning orders. */
    private static boolean won(BackendServer server, JsonObject group, String wid) {
        for (JsonElement member : Routes.where(members(server, group), "wid", wid)) {
            if (group.getAsJsonArray("winners").contains(member.getAsJsonObject().get("order_no"))) {
                return true;
            }
        }
        return false;
    }

    /** The goods id of a wp goods id (aid_goodsId) or of a plain one. */
    private static String goodsId(String wpGoodsId) {
        return wpGoodsId == null ? null : wpGoodsId.substring(wpGoodsId.indexOf('_') + 1);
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

    static JsonObject button(int type, String name, String addition) {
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
