// Routes of the main screen and its tabs for the local backend stand-in (see BackendServer, Routes).
package com.hs.yjseller.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;

import static com.hs.yjseller.stub.BackendServer.string;
import static com.hs.yjseller.stub.Routes.intParam;
import static com.hs.yjseller.stub.Routes.page;
import static com.hs.yjseller.stub.Routes.product;
import static com.hs.yjseller.stub.Routes.where;

/** Home page materials, pop-ups, floats, categories, components, coupons, messages and the My/Earn tab summaries. */
final class HomeRoutes {

    static void register(BackendServer s) {
        // ---- main screen ----
        s.v2("/mengdianApp/getAppLeftBottomFloat", (server, r) -> server.state.getAsJsonObject("floats").get("left"));
        s.v2("/mengdianApp/getAppRightBottomFloat", (server, r) -> server.state.getAsJsonObject("floats").get("right"));
        s.v2("/mengdianApp/v4/getHomePopup", (server, r) -> server.state.get("homePopup"));
        s.v2("/mengdianApp/getAppHomePop", (server, r) -> server.state.get("homePopupLogin"));
        s.v2("/mengdianApp/getPageInfo", HomeRoutes::pageInfo);
        s.v2("/mengdianApp/declaration", (server, r) -> {
            JsonObject item = new JsonObject();
            JsonElement notices = server.state.getAsJsonObject("notices").get(r.param("channel"));
            item.add("actionItems", notices == null ? new JsonArray() : notices);
            return item;
        });
        s.im("/cus-api/getCusServiceStatus", (server, r) -> {
            JsonObject user = server.user(r);
            JsonObject status = new JsonObject();
            status.addProperty("resultType", "0");
            status.addProperty("imucId", "u" + string(user, "wid"));
            status.addProperty("imucPassword", "im" + string(user, "wid"));
            status.addProperty("account", string(user, "mobile"));
            status.addProperty("tag", r.param("bizId"));
            return status;
        });
        s.v2("/v2/shop/edit", (server, r) -> {
            JsonObject user = server.user(r);
            JsonObject shop = server.find("shops", "shop_id", string(user, "shop_id"));
            for (String field : new String[]{"title", "name", "logo", "personal_desc", "province", "city", "area", "street_address",
                    "nickname", "shop_key", "avatar", "night_anti_interference",
                    "latitude", "longitude", "contact_phone", "template_id", "wx_id", "notice", "decoration_info", "confirm_receipt_day", "order_closed_time"}) {
                if (r.param(field) != null) {
                    shop.addProperty(field, r.param(field));
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("message", "保存成功");
            return result;
        });

        // ---- every signed-in screen (BaseActivity.getActivityAndPop): the invite campaign while it runs, none else; its bonus notice ----
        s.v2("/coupon/getactivityforapp", (server, r) -> {
            server.user(r);
            JsonObject campaign = runningCampaign(server);
            if (campaign == null) {
                return null;
            }
            JsonObject activity = campaign.deepCopy();
            activity.remove("notice");
            activity.addProperty("activeHttpUrl", server.url() + string(campaign, "activeHttpPath"));
            return activity;
        });
        s.v2("/info/getbonusnotice", (server, r) -> {
            server.user(r);
            JsonObject campaign = runningCampaign(server);
            return campaign == null ? new JsonObject() : campaign.get("notice");
        });

        // ---- buyer home ----
        s.v2("/mengdianApp/getHomeRecommendBubble", (server, r) -> {
            JsonObject bubbles = new JsonObject();
            bubbles.add("materialList", server.list("bubbles"));
            return bubbles;
        });
        s.v2("/mengdianApp/getHomeDefaultSearchKeyWorld", (server, r) -> {
            JsonObject word = new JsonObject();
            word.add("title", server.state.get("searchKeyword"));
            return word;
        });
        s.soa("suggest", "HotWordsDetailRequest", (server, r) -> server.list("hotWords"));
        s.soa("coupon_v4", "getCrainActivityTime", (server, r) -> server.state.get("luckyBag"));
        s.v2("/goods/searchSortConfig", (server, r) -> {
            JsonObject config = new JsonObject();
            config.add("sortList", server.list("sortConfig"));
            JsonObject filter = new JsonObject();
            filter.add("shipmentArea", TradeRoutes.shipmentArea(server));
            config.add("filterConfig", filter);
            return config;
        });
        s.v2("/shop/getOrderCommissionUserInfo", (server, r) -> {
            JsonObject user = server.user(r);
            JsonObject text = new JsonObject();
            text.addProperty("text", "累计下单 " + where(server.list("orders"), "buyer_wid", string(user, "wid")).size() + " 笔");
            JsonArray items = new JsonArray();
            items.add(text);
            JsonObject info = new JsonObject();
            info.add("actionItems", items);
            return info;
        });

        // ---- categories tab ----
        s.v2("/operation/category", (server, r) -> {
            String parent = r.param("categoryId");
            if (parent == null) {
                return server.list("categories");
            }
            for (JsonElement category : server.list("categories")) {
                if (parent.equals(string(category.getAsJsonObject(), "channelId"))) {
                    return category.getAsJsonObject().get("materialList");
                }
            }
            return new JsonArray();
        });

        // ---- component (optimization) tab: V3 envelope in, {code,data} out ----
        s.v2("/maps/index/ComponentInfoReq", (server, r) -> {
            JsonElement components = server.state.getAsJsonObject("components").get(r.param("channel"));
            JsonArray all = components == null ? new JsonArray() : components.getAsJsonArray();
            int size = Math.max(1, intParam(r, "pageSize", 10));
            JsonObject list = new JsonObject();
            list.add("components", page(all, intParam(r, "page", 1), size));
            list.addProperty("pageCount", (all.size() + size - 1) / size);
            return list;
        });
        s.v2("/maps/recommend/ComponentInfoReq", (server, r) -> {
            JsonArray goods = new JsonArray();
            for (JsonElement item : where(server.list("goods"), "shelves", "1")) {
                goods.add(product(item.getAsJsonObject()));
            }
            int size = Math.max(1, intParam(r, "pageSize", 20));
            JsonObject list = new JsonObject();
            list.add("goodsList", page(goods, intParam(r, "page", 1), size));
            list.addProperty("pageCount", (goods.size() + size - 1) / size);
            return list;
        });
        s.v2("/maps/remind/RemindInfoReq", (server, r) -> {
            String wid = string(server.user(r), "wid");
            JsonArray reminds = server.list("remind");
            for (int i = reminds.size() - 1; i >= 0; i--) {
                JsonObject remind = reminds.get(i).getAsJsonObject();
                if (wid.equals(string(remind, "wid")) && String.valueOf(r.param("wp_goods_id")).equals(string(remind, "wp_goods_id"))) {
                    reminds.remove(i);
                }
            }
            JsonObject remind = new JsonObject();
            remind.addProperty("wid", wid);
            remind.addProperty("wp_goods_id", r.param("wp_goods_id"));
            remind.addProperty("activityId", r.param("activityId"));
            remind.addProperty("topic", r.param("topic"));
            remind.addProperty("status", intParam(r, "status", 0));
            if (intParam(r, "status", 0) == 1) {
                reminds.add(remind);
            }
            return remind;
        });
        s.soa("coupon_v4", "GetActivityStatus", (server, r) -> {
            JsonObject coupon = r.params.getAsJsonObject("coupon");
            String wid = string(coupon, "wid");
            JsonArray states = new JsonArray();
            for (JsonElement asked : coupon.getAsJsonArray("couponDetails")) {
                JsonObject stored = server.find("coupons", "pid", string(asked.getAsJsonObject(), "pid"));
                if (stored != null) {
                    states.add(couponState(stored, wid, null, string(asked.getAsJsonObject(), "type")));
                }
            }
            return states;
        });
        s.soa("coupon_v4", "ReceiveCoupon", (server, r) -> {
            String wid = string(server.user(r), "wid");
            JsonObject coupon = server.find("coupons", "pid", r.param("pid"));
            if (coupon == null) {
                throw new BackendServer.Fail("300001", "优惠券不存在");
            }
            JsonArray receivers = coupon.getAsJsonArray("receivers");
            if (receivers.contains(new JsonPrimitive(wid))) {
                return couponState(coupon, wid, "您已领取过该优惠券", r.param("type"));
            }
            receivers.add(wid);
            return couponState(coupon, wid, "领取成功", r.param("type"));
        });

        // ---- my tab ----
        s.soa("coupon_v4", "count", (server, r) -> String.valueOf(received(server, server.user(r))));
        s.soa("coupon_v4", "hasNew", (server, r) -> {
            JsonObject user = server.userOrNull(r);
            return user != null && received(server, user) < server.list("coupons").size() ? 1 : 0;
        });
        s.v2("/order/statistics", (server, r) -> {
            JsonObject counts = new JsonObject();
            for (String state : new String[]{"pending_pay", "pending_delivery", "pending_receipt", "pending_evaluate"}) {
                counts.addProperty(state, TradeRoutes.buyerOrders(server, server.user(r), state).size());
            }
            int refund = 0;
            for (JsonElement order : TradeRoutes.buyerOrders(server, server.user(r), null)) {
                refund += order.getAsJsonObject().getAsJsonArray("refund_list").size();
            }
            counts.addProperty("refund", refund);
            return counts;
        });

        // ---- message tab ----
        s.v2("/message/totalmessage", HomeRoutes::totalMessage);
        s.v2("/message/delmessagebytype", (server, r) -> {
            String shopId = string(server.user(r), "shop_id");
            JsonArray messages = server.list("messages");
            for (int i = messages.size() - 1; i >= 0; i--) {
                JsonObject message = messages.get(i).getAsJsonObject();
                if (shopId.equals(string(message, "shop_id")) && String.valueOf(r.param("message_type")).equals(string(message, "message_type"))) {
                    messages.remove(i);
                }
            }
            return new JsonObject();
        });
        s.im("/user/getNewFriendsList", (server, r) -> {
            JsonArray requests = where(server.list("friendRequests"), "wid", string(server.user(r), "wid"));
            for (JsonElement request : requests) {
                request.getAsJsonObject().addProperty("read", "1");
            }
            JsonObject list = new JsonObject();
            list.add("items", page(requests, intParam(r, "pageNum", 1), Math.max(1, intParam(r, "pageSize", 20))));
            return list;
        });
        s.im("/user/getNewFriendsCount", (server, r) ->
                where(where(server.list("friendRequests"), "wid", string(server.user(r), "wid")), "status", "0").size()
                - where(where(where(server.list("friendRequests"), "wid", string(server.user(r), "wid")), "status", "0"), "read", "1").size());

        // ---- seller (earn) tab ----
        s.soa("hermes", "GetHomeTaskInfoList", (server, r) -> {
            JsonObject icons = new JsonObject();
            icons.add("materialList", server.state.getAsJsonObject("pages").getAsJsonObject("SellerHome").get("materialList"));
            JsonObject index = new JsonObject();
            index.add("iconList", icons);
            JsonObject user = server.userOrNull(r);
            if (user != null) {
                index.add("fxzContainer", MarketingRoutes.shareContainer(server, string(user, "shop_id"), 1, 10));
                index.add("dxzContainer", MarketingRoutes.consignmentContainer(server, string(user, "shop_id")));
            }
            return index;
        });
        s.v2("/frontpage/activeMoney", (server, r) -> {
            JsonObject user = server.user(r);
            JsonObject finance = server.state.getAsJsonObject("finance").getAsJsonObject(string(user, "wid"));
            JsonObject earn = new JsonObject();
            earn.addProperty("amount", finance == null ? 0f : Float.parseFloat(string(finance, "today_income")));
            LocalDate today = LocalDate.now();
            if (MarketingRoutes.shareTotal(server, string(user, "shop_id"), "tasks", today, today.plusDays(1)).signum() > 0) {
                earn.add("segue", MarketingRoutes.segue("ShareTaskList", new JsonObject()));
            }
            return earn;
        });
        // a consignment task of the earn page taken: the share of the goods per channel
        s.v2("/mengdianApp/getSpecialShareInfo", (server, r) -> {
            server.user(r);
            JsonObject goods = server.find("goods", "goods_id", r.param("sid"));
            if (goods == null) {
                throw new BackendServer.Fail("300001", "商品不存在");
            }
            JsonObject channels = new JsonObject();
            for (String channel : new String[]{"weixin", "timeline", "qq", "qzone"}) {
                JsonObject share = new JsonObject();
                share.addProperty("title", string(goods, "title"));
                share.addProperty("desc", "¥" + string(goods, "sale_price"));
                share.addProperty("link", server.url() + "/h5/goods/" + string(goods, "goods_id"));
                share.addProperty("imgUrl", string(goods, "index_image"));
                channels.add(channel, share);
            }
            return channels;
        });
    }

    /** A channel's page: its materials paged by page/pageSize, plus the channel's other fields (navChannel, title...). */
    private static Object pageInfo(BackendServer server, BackendServer.Request r) {
        JsonObject stored = server.state.getAsJsonObject("pages").getAsJsonObject(String.valueOf(r.param("channel")));
        JsonObject page = stored == null ? new JsonObject() : stored.deepCopy();
        JsonArray materials = page.has("materialList") ? page.getAsJsonArray("materialList") : new JsonArray();
        int size = intParam(r, "pageSize", 0) > 0 ? intParam(r, "pageSize", 0) : Math.max(1, materials.size());
        int current = Math.max(1, intParam(r, "page", 1));
        page.add("materialList", page(materials, current, size));
        page.addProperty("total", materials.size());
        page.addProperty("currentPage", current);
        page.addProperty("countSize", size);
        page.addProperty("totalPage", (materials.size() + size - 1) / size);
        return page;
    }

    /** The shop's notices: per kind the unread count and the newest message, in the sections the message list reads. */
    private static Object totalMessage(BackendServer server, BackendServer.Request r) throws BackendServer.Fail {
        JsonArray messages = where(server.list("messages"), "shop_id", string(server.user(r), "shop_id"));
        JsonObject total = new JsonObject();
        String[][] kinds = {{"4", "vshop_notice", "notice_ctime"}, {"1", "order", "message_ctime"}, {"5", "college_notice", "notice_ctime"},
                {"125", "colonel", "message_ctime"}};
        // the Message tab's badge: these kinds' unread messages and the unread posts of the accounts followed
        int unread = ChatRoutes.unreadPosts(server, server.user(r));
        for (String[] kind : kinds) {
            JsonArray ofKind = where(messages, "message_type", kind[0]);
            unread += where(ofKind, "read", "0").size();
            total.addProperty(kind[1] + "_count", String.valueOf(where(ofKind, "read", "0").size()));
            JsonObject newest = null;
            for (JsonElement message : ofKind) {
                if (newest == null || string(message.getAsJsonObject(), "ctime").compareTo(string(newest, "ctime")) > 0) {
                    newest = message.getAsJsonObject();
                }
            }
            if (newest == null) {
                total.addProperty(kind[1], "");
                continue;
            }
            JsonObject title = new JsonObject();
            title.addProperty("title", string(newest, "title"));
            JsonObject section = new JsonObject();
            section.addProperty("message_type", kind[0]);
            section.addProperty(kind[2], string(newest, "ctime"));
            if (kind[2].equals("notice_ctime")) {
                JsonArray list = new JsonArray();
                list.add(title);
                section.add("message", list);
            } else {
                section.add("message", title);
            }
            total.add(kind[1], section);
        }
        total.add("shopNumber", ChatRoutes.shopNumber(server, server.user(r)));
        total.addProperty("count", String.valueOf(unread));
        return total;
    }

    /** The state's invite campaign if the time now lies between its start and end (ms), else null. */
    private static JsonObject runningCampaign(BackendServer server) {
        JsonObject campaign = server.state.getAsJsonObject("inviteCampaign");
        long now = System.currentTimeMillis();
        return campaign != null && campaign.get("activeStartTime").getAsLong() <= now && now <= campaign.get("activeEndTime").getAsLong() ? campaign : null;
    }

    /** A coupon's state for the user; its type is the kind the app asked for (0 platform, 1 shop), under which the page keeps the coupon. */
    private static JsonObject couponState(JsonObject coupon, String wid, String msg, String type) {
        JsonObject state = new JsonObject();
        state.addProperty("pid", string(coupon, "pid"));
        state.addProperty("type", type);
        state.addProperty("status", coupon.getAsJsonArray("receivers").contains(new JsonPrimitive(String.valueOf(wid))) ? "3" : "2");
        state.addProperty("msg", msg);
        return state;
    }

    private static int received(BackendServer server, JsonObject user) {
        int count = 0;
        for (JsonElement coupon : server.list("coupons")) {
            if (coupon.getAsJsonObject().getAsJsonArray("receivers").contains(new JsonPrimitive(string(user, "wid")))) {
                count++;
            }
        }
        return count;
    }

    private HomeRoutes() {
    }
}
