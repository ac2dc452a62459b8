// Customer routes of the backend stand-in: a shop's customers are the buyers of its orders in state "orders".
package com.hs.yjseller.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.hs.yjseller.stub.BackendServer.Fail;
import static com.hs.yjseller.stub.BackendServer.string;

/**
 * Derives a shop's customers afresh on every call from the orders whose sell_shop_id is the
 * caller's shop, grouped by buyer_wid, counting orders, summing order_buyer_pay_balance and
 * keeping the address of the last such order in list order. The totals route counts customers
 * whose first order is at or after today's midnight and this week's Monday midnight: the
 * (DAY_OF_WEEK + 5) % 7 step goes back 0 days on Monday (2) and 6 days on Sunday (1).
 */
final class CustomerRoutes {

    static void register(BackendServer s) {
        s.v2("/shopuser/totalshopuser", (server, r) -> {
            Calendar day = Calendar.getInstance();
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            String today = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(day.getTime());
            day.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) + 5) % 7));
            String week = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(day.getTime());
            int count = 0, todayCount = 0, weekCount = 0;
            for (JsonObject customer : customers(server, string(server.user(r), "shop_id")).values()) {
                count++;
                todayCount += string(customer, "first_time").compareTo(today) >= 0 ? 1 : 0;
                weekCount += string(customer, "first_time").compareTo(week) >= 0 ? 1 : 0;
            }
            JsonObject totals = new JsonObject();
            totals.addProperty("total", String.valueOf(count));
            totals.addProperty("app_total", String.valueOf(count));
            totals.addProperty("wx_total", "0");
            totals.addProperty("today_total", String.valueOf(todayCount));
            totals.addProperty("week_total", String.valueOf(weekCount));
            return totals;
        });
        s.v2("/shopuser/getshopuser", (server, r) -> {
            List<JsonObject> all = new ArrayList<>(customers(server, string(server.user(r), "shop_id")).values());
            String field = "quantity".equals(r.param("orderfield")) ? "order_total_quantity" : "sum_amount".equals(r.param("orderfield")) ? "order_total_amount" : null;
            if (field != null) {
                all.sort((a, b) -> new BigDecimal(string(b, field)).compareTo(new BigDecimal(string(a, field))));
            }
            JsonArray list = new JsonArray();
            for (JsonObject customer : all) {
                String since = r.param("start_time");
                if (!"-1".equals(r.param("channel")) && (since == null || string(customer, "first_time").compareTo(since) >= 0)) {
                    list.add(customer);
                }
            }
            JsonObject result = new JsonObject();
            result.add("datalist", Routes.page(list, Routes.intParam(r, "page_num", 1), Math.max(1, Routes.intParam(r, "page_size", 10))));
            return result;
        });
        s.v2("/shopuser/getshopuserone", (server, r) -> {
            JsonObject customer = customers(server, string(server.user(r), "shop_id")).get(r.param("user_id"));
            if (customer == null) {
                throw new Fail("200001", "顾客不存在");
            }
            return customer;
        });
        s.v2("/orders/userLists", (server, r) -> {
            JsonArray orders = new JsonArray();
            for (JsonElement element : Routes.where(server.list("orders"), "sell_shop_id", string(server.user(r), "shop_id"))) {
                JsonObject order = element.getAsJsonObject();
                if (string(order, "buyer_wid").equals(r.param("user_id"))) {
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"order_no", "order_create_time", "order_status", "order_pay_status", "order_pay_balance"}) {
                        item.add(key, order.get(key));
                    }
                    item.add("order_balance", order.get("order_buyer_pay_balance"));
                    item.add("order_income_balance", TradeRoutes.shown(order).get("order_income_balance"));
                    JsonObject first = order.getAsJsonArray("order_details").get(0).getAsJsonObject();
                    item.add("goods_title", first.get("goods_title"));
                    item.add("goods_img", first.get("goods_index_image"));
                    orders.add(item);
                }
            }
            JsonObject result = new JsonObject();
            result.add("datalist", Routes.page(orders, Routes.intParam(r, "page_num", 1), Math.max(1, Routes.intParam(r, "page_size", 10))));
            return result;
        });
    }

    /** The buyers of a shop's orders by wid, in order of first purchase, with their order count, amount and last address. */
    private static Map<String, JsonObject> customers(BackendServer server, String shopId) {
        Map<String, JsonObject> customers = new LinkedHashMap<>();
        for (JsonElement element : Routes.where(server.list("orders"), "sell_shop_id", shopId)) {
            JsonObject order = element.getAsJsonObject();
            String wid = string(order, "buyer_wid");
            JsonObject customer = customers.get(wid);
            if (customer == null) {
                JsonObject buyer = server.find("users", "wid", wid);
                customer = new JsonObject();
                customer.addProperty("user_id", wid);
                customer.addProperty("first_time", string(order, "order_create_time"));
                customer.addProperty("nick_name", string(buyer, "nickname"));
                customer.addProperty("mobile", string(buyer, "mobile"));
                customer.addProperty("order_total_quantity", "0");
                customer.addProperty("order_total_amount", "0.00");
                customers.put(wid, customer);
            }
            customer.addProperty("order_total_quantity", String.valueOf(Integer.parseInt(string(customer, "order_total_quantity")) + 1));
            customer.addProperty("order_sum_quantity", string(customer, "order_total_quantity"));
            customer.addProperty("order_total_amount", new BigDecimal(string(customer, "order_total_amount"))
                    .add(new BigDecimal(string(order, "order_buyer_pay_balance"))).toPlainString());
            customer.addProperty("address", string(order, "receiver_province") + string(order, "receiver_city")
                    + string(order, "receiver_contry") + string(order, "receiver_address"));
        }
        return customers;
    }
}
