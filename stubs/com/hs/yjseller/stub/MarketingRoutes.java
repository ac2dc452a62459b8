// Marketing and statistics routes of the local backend stand-in (see BackendServer, Routes): shop statistics by period.
package com.hs.yjseller.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.Set;

import static com.hs.yjseller.stub.BackendServer.string;

/** Shop statistics: the seller's orders and shop visits summed per day or month of a period. */
final class MarketingRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(BackendServer s) {
        // ---- shop statistics (data_type this_week ... nearly_a_year) ----
        s.v2("/static/countOrders", (server, r) -> series(server, r, "orders"));
        s.v2("/static/countIncome", (server, r) -> series(server, r, "income"));
        s.v2("/static/countTurnover", (server, r) -> series(server, r, "turnover"));
        s.v2("/static/staticPv", (server, r) -> series(server, r, r.param("method_type")));
    }

    /**
     * One point {x, static_num} per day (week, month, last 7/30 days) or month (year, last 365 days) of the period:
     * the count of the shop's orders created then, their paid amount (income, turnover: paid orders only), or the
     * shop's visits (pv) and distinct visitors (uv).
     */
    private static JsonArray series(BackendServer server, BackendServer.Request r, String metric) throws BackendServer.Fail {
        String shopId = string(server.user(r), "shop_id");
        LocalDate today = LocalDate.now();
        String type = String.valueOf(r.param("data_type"));
        boolean monthly = type.endsWith("year");
        LocalDate first;
        switch (type) {
            case "this_week": first = today.with(DayOfWeek.MONDAY); break;
            case "this_month": first = today.withDayOfMonth(1); break;
            case "this_year": first = today.withDayOfYear(1); break;
            case "nearly_a_week": first = today.minusDays(6); break;
            case "nearly_a_month": first = today.minusDays(29); break;
            default: first = today.minusMonths(11).withDayOfMonth(1); break;
        }
        JsonArray points = new JsonArray();
        for (LocalDate day = first; !day.isAfter(today); day = monthly ? day.plusMonths(1) : day.plusDays(1)) {
            LocalDate end = monthly ? day.plusMonths(1) : day.plusDays(1);
            BigDecimal sum = BigDecimal.ZERO;
            Set<String> visitors = new HashSet<>();
            if ("uv".equals(metric) || "pv".equals(metric)) {
                for (JsonElement visit : Routes.where(server.list("shopVisits"), "shop_id", shopId)) {
                    if (within(string(visit.getAsJsonObject(), "time"), day, end)) {
                        visitors.add(string(visit.getAsJsonObject(), "visitor"));
                        sum = sum.add(BigDecimal.ONE);
                    }
                }
            } else {
                for (JsonElement item : Routes.where(server.list("orders"), "sell_shop_id", shopId)) {
                    JsonObject order = item.getAsJsonObject();
                    if (within(string(order, "order_create_time"), day, end)) {
                        if ("orders".equals(metric)) {
                            sum = sum.add(BigDecimal.ONE);
                        } else if ("1".equals(string(order, "order_pay_status"))) {
                            sum = sum.add(new BigDecimal(string(order, "income".equals(metric) && order.has("order_income_balance") ? "order_income_balance" : "order_pay_balance")));
                        }
                    }
                }
            }
            JsonObject point = new JsonObject();
            point.addProperty("x", monthly ? day.getMonthValue() + "月" : day.getMonthValue() + "/" + day.getDayOfMonth());
            point.addProperty("static_num", "uv".equals(metric) ? String.valueOf(visitors.size()) : sum.toPlainString());
            points.add(point);
        }
        return points;
    }

    private static boolean within(String time, LocalDate from, LocalDate to) {
        LocalDateTime at = LocalDateTime.parse(time, TIME);
        return !at.isBefore(from.atStartOfDay()) && at.isBefore(to.atStartOfDay());
    }

    private MarketingRoutes() {
    }
}
