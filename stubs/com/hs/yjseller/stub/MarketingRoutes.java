// Marketing and statistics routes of the local backend stand-in (see BackendServer, Routes): shop statistics by period, earnings reports, group buying, share-to-earn and beginner tasks, one-yuan treasure.
package com.hs.yjseller.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import static com.hs.yjseller.stub.BackendServer.string;

/** Shop statistics and earnings reports: the seller's orders and shop visits summed per day or month of a period. */
final class MarketingRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(BackendServer s) {
        // ---- shop statistics (data_type this_week ... nearly_a_year) ----
        s.v2("/static/countOrders", (server, r) -> series(server, r, "orders"));
        s.v2("/static/countIncome", (server, r) -> series(server, r, "income"));
        s.v2("/static/countTurnover", (server, r) -> series(server, r, "turnover"));
        s.v2("/static/staticPv", (server, r) -> series(server, r, r.param("method_type")));
        // ---- earnings reports ----
        s.v2("/static/getReport", MarketingRoutes::report);
        s.v2("/static/getReportConsignment", (server, r) -> {
            String shopId = string(server.user(r), "shop_id");
            return charts(new String[][]{{"income", "收入", "已付款订单的收入"}, {"orders", "订单", "新下的订单数"}, {"uv", "访客", "进店的访客人数"}}, (metric, from, end) -> total(server, shopId, metric, from, end));
        });
        s.soa("hermes", "GetShareTaskReportStatistics", (server, r) -> {
            String shopId = string(server.user(r), "shop_id");
            return charts(new String[][]{{"income", "收入", "分享任务所得的收入"}, {"tasks", "任务", "进行中的分享任务数"}, {"price", "定价", "进行中分享任务的定价合计"}}, (metric, from, end) -> shareTotal(server, shopId, metric, from, end));
        });
        // ---- group buying ----
        s.v2("/mengdianApp/getPintuanProductList", MarketingRoutes::groupGoods);
        // ---- share-to-earn tasks ----
        s.soa("hermes", "GetShareChannelTaskInfoList", (server, r) ->
                shareContainer(server, string(server.user(r), "shop_id"), Math.max(1, Routes.intParam(r, "pageNo", 1)), Math.max(1, Routes.intParam(r, "pageSize", 10))));
        s.soa("hermes", "GetUserSigninTaskRecords", (server, r) -> {
            int status = Routes.intParam(r, "taskStatus", 0);
            JsonArray infos = new JsonArray();
            for (JsonElement item : Routes.where(server.list("shareTasks"), "shop_id", string(server.user(r), "shop_id"))) {
                JsonObject task = item.getAsJsonObject();
                if (status == 0 || status == task.get("taskStatus").getAsInt()) {
                    JsonObject info = new JsonObject();
                    info.add("taskId", task.get("taskId"));
                    info.add("pictureInfo", shareTaskPicture(task));
                    infos.add(info);
                }
            }
            JsonObject records = new JsonObject();
            records.add("signinTaskInfos", Routes.page(infos, Math.max(1, Routes.intParam(r, "pageNum", 1)), Math.max(1, Routes.intParam(r, "pageSize", 10))));
            return records;
        });
        s.soa("hermes", "GetShareTaskDetails", (server, r) -> {
            JsonObject task = server.find("shareTasks", "taskId", r.param("taskId"));
            if (task == null || !string(task, "shop_id").equals(string(server.user(r), "shop_id"))) {
                throw new BackendServer.Fail("300001", "任务不存在");
            }
            JsonObject detail = new JsonObject();
            detail.add("signinInfo", shareTaskPicture(task));
            JsonObject income = info("任务收入", "¥" + shareIncome(task, null, null).setScale(2).toPlainString());
            income.addProperty("titleIconUrl", "");
            income.add("extInfo", shareTaskPicture(task).getAsJsonArray("extInfo"));
            detail.add("taskIncome", income);
            detail.add("orderIncomeList", new JsonArray());
            detail.add("signInId", task.get("taskId"));
            detail.add("taskStatus", task.get("taskStatus"));
            return detail;
        });
        s.soa("hermes", "GetTaskShareInfo", (server, r) -> {
            JsonObject task = server.find("shareTasks", "taskId", r.param("taskId"));
            if (task == null || !string(task, "shop_id").equals(string(server.user(r), "shop_id"))) {
                throw new BackendServer.Fail("300001", "任务不存在");
            }
            JsonObject channels = new JsonObject();
            for (String channel : new String[]{"weixin", "timeline", "qq", "qzone"}) {
                JsonObject item = new JsonObject();
                item.addProperty("title", string(task, "title"));
                item.addProperty("desc", "¥" + string(task, "price"));
                item.addProperty("link", server.url() + "/h5/goods/" + string(task, "goods_id") + "?task=" + string(task, "taskId"));
                item.addProperty("imgUrl", string(server.find("goods", "goods_id", string(task, "goods_id")), "index_image"));
                channels.add(channel, item);
            }
            JsonObject share = new JsonObject();
            share.add("webViewShareMap", channels);
            return share;
        });
        // a share panel's check before sharing (task-check mode): the shop's running task may be shared (bizStatus 4, the share
        // that then goes out is counted), an ended one (5) not, with the tip why
        s.soa("hermes", "userSigninTask", (server, r) -> {
            JsonObject task = server.find("shareTasks", "taskId", r.param("taskId"));
            if (task == null || !string(task, "shop_id").equals(string(server.user(r), "shop_id"))) {
                throw new BackendServer.Fail("300001", "任务不存在");
            }
            boolean running = task.get("taskStatus").getAsInt() == 1;
            if (running) {
                task.addProperty("shares", task.get("shares").getAsInt() + 1);
            }
            JsonArray blocks = new JsonArray();
            blocks.add(block(task.get("taskId").getAsInt(), running ? 4 : 5, shareTaskPicture(task)));
            JsonObject reply = new JsonObject();
            reply.add("bizContainer", container(null, blocks, null, null));
            reply.addProperty("taskTitle", string(task, "title"));
            if (!running) {
                JsonObject dialog = new JsonObject();
                dialog.addProperty("title", "任务已结束");
                dialog.addProperty("content", "「" + string(task, "title") + "」已结束，不能再分享");
                JsonObject tips = new JsonObject();
                tips.add("dialog", dialog);
                reply.add("messageTips", tips);
            }
            return reply;
        });
        // ---- one-yuan treasure ----
        s.soa("duobao/indexAdapter", "getListPage", (server, r) -> {
            JsonArray recommend = new JsonArray();
            JsonArray banners = new JsonArray();
            JsonArray types = new JsonArray();
            for (JsonElement item : server.list("treasures")) {
                JsonObject period = item.getAsJsonObject();
                if (TreasureRoutes.drawn(period)) {
                    continue;
                }
                JsonObject goods = server.find("goods", "goods_id", string(period, "goods_id"));
                recommend.add(periodPicture(period, goods));
                // a banner slide of each open period, and the types of their goods (a picture each, to those goods)
                JsonObject slide = info(string(goods, "title"), "第" + string(period, "period") + "期");
                slide.addProperty("pictureUrl", string(goods, "index_image"));
                slide.add("segue", periodSegue(period, goods));
                banners.add(slide);
                JsonObject type = treasureType(server, string(goods, "category_id"));
                if (type != null && !types.contains(type)) {
                    types.add(type);
                }
            }
            // the drawn periods, the latest draw first: the latest draws, their winners under the banner, and the
            // notice of the latest, which opens that period
            JsonArray latest = new JsonArray();
            JsonArray winners = new JsonArray();
            for (JsonObject period : drawnPeriods(server)) {
                JsonObject draw = draw(server, period);
                latest.add(draw);
                JsonObject won = info("恭喜" + string(draw, "subtitle") + "获得" + string(draw, "title") + "（第" + string(period, "period") + "期）", "");
                won.add("segue", draw.get("segue"));
                winners.add(won);
            }
            JsonArray actions = new JsonArray();
            if (latest.size() > 0) {
                JsonObject notice = new JsonObject();
                notice.addProperty("text", "最新揭晓：" + string(winners.get(0).getAsJsonObject(), "title"));
                notice.add("action", action("title", "最新揭晓", latest.get(0).getAsJsonObject().getAsJsonObject("segue")));
                actions.add(notice);
            }
            // the types in rows of three pictures (GoodsTypeHolder draws a 3-column block's first three)
            JsonArray typeRows = new JsonArray();
            for (int i = 0; i < types.size(); i += 3) {
                JsonObject row = new JsonObject();
                row.addProperty("materialType", 3);
                row.addProperty("column", 3);
                JsonArray three = new JsonArray();
                for (int j = i; j < Math.min(i + 3, types.size()); j++) {
                    three.add(types.get(j));
                }
                row.add("materialList", three);
                typeRows.add(row);
            }
            JsonObject page = new JsonObject();
            page.add("bannerList", banners);
            page.add("winningUserInfoList", winners);
            page.add("latestAnnouncementList", latest);
            page.add("actionItemList", actions);
            page.add("goodsTypeList", typeRows);
            page.add("recommendList", recommend);
            // the page shared on each channel: its open periods, the first one's picture
            JsonObject channels = new JsonObject();
            for (String channel : new String[]{"weixin", "timeline", "qq", "qzone"}) {
                JsonObject share = new JsonObject();
                share.addProperty("title", "1元夺宝");
                share.addProperty("desc", recommend.size() + "期夺宝进行中");
                share.addProperty("link", server.url() + "/h5/duobao?channel=" + channel);
                share.addProperty("imgUrl", banners.size() == 0 ? "" : string(banners.get(0).getAsJsonObject(), "pictureUrl"));
                channels.add(channel, share);
            }
            page.add("webViewShareMap", channels);
            return page;
        });
        // the treasure goods page's type tabs: 全部 (no ids, all open periods), then the type of each open period's goods
        s.soa("duobao/goodsSearchAdapter", "GoodsTabRequest", (server, r) -> {
            JsonArray tabs = new JsonArray();
            JsonArray all = new JsonArray();
            all.add("全部");
            JsonObject first = new JsonObject();
            first.add("name", all);
            first.add("ids", new JsonArray());
            tabs.add(first);
            for (JsonElement item : server.list("treasures")) {
                JsonObject goods = server.find("goods", "goods_id", string(item.getAsJsonObject(), "goods_id"));
                JsonObject type = TreasureRoutes.drawn(item.getAsJsonObject()) ? null : treasureType(server, string(goods, "category_id"));
                JsonObject tab = type == null ? null : type.getAsJsonObject("segue").getAsJsonObject("segue").getAsJsonObject("cat");
                if (tab != null && !tabs.contains(tab)) {
                    tabs.add(tab);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("goodsGroupEntityList", tabs);
            return reply;
        });
        // a type tab's goods: the open periods whose goods' category is among goodsGroupIds (all with none), 10 a page
        s.soa("duobao/goodsSearchAdapter", "getAllGoods", (server, r) -> {
            JsonArray ids = r.params.has("goodsGroupIds") ? r.params.getAsJsonArray("goodsGroupIds") : new JsonArray();
            return openPeriods(server, goods -> ids.size() == 0 || ids.contains(goods.get("category_id")), Routes.intParam(r, "pagenum", 1), 10);
        });
        s.soa("duobao/goodsSearchAdapter", "getGoodsDetail", (server, r) -> {
            server.user(r);
            JsonObject period = TreasureRoutes.period(server, r.param("periodsId"));
            JsonObject goods = server.find("goods", "goods_id", string(period, "goods_id"));
            int total = period.get("total").getAsInt();
            int joined = period.get("joined").getAsInt();
            JsonObject info = info(string(goods, "title"), "第" + string(period, "period") + "期");
            info.addProperty("descript", "价值：¥" + string(goods, "sale_price"));
            info.addProperty("index", "3");
            JsonArray ext = new JsonArray();
            ext.add("总需" + total + "人次");
            ext.add("已参与" + joined + "人次");
            ext.add("剩余" + (total - joined) + "人次");
            ext.add(String.valueOf(joined * 100 / total));
            info.add("extInfo", ext);
            info.add("segue", periodSegue(period, goods));
            JsonArray pictures = new JsonArray();
            for (JsonElement image : goods.getAsJsonArray("images")) {
                JsonObject picture = new JsonObject();
                picture.add("pictureUrl", image);
                pictures.add(picture);
            }
            JsonObject detail = new JsonObject();
            detail.add("goods", info);
            detail.add("goodsPictureList", pictures);
            TreasureRoutes.detail(server, period, string(server.user(r), "wid"), detail);
            return detail;
        });
        s.soa("duobao/indexAdapter", "getDBRecord", (server, r) -> {
            String wid = string(server.user(r), "wid");
            String[] states = {null, "进行中", "已揭晓"};
            String state = states[Math.min(states.length - 1, Math.max(0, Routes.intParam(r, "findType", 0)))];
            JsonArray records = new JsonArray();
            for (JsonElement item : Routes.where(server.list("treasureRecords"), "wid", wid)) {
                JsonObject record = item.getAsJsonObject();
                JsonObject period = server.find("treasures", "period", string(record, "period"));
                JsonObject goods = server.find("goods", "goods_id", string(period, "goods_id"));
                boolean open = period.get("joined").getAsInt() < period.get("total").getAsInt();
                String shown = open ? "进行中" : string(record, "won") != null ? "获奖" : "已揭晓";
                if (state == null || state.equals(open ? "进行中" : "已揭晓")) {
                    JsonObject picture = info(string(goods, "title"), shown);
                    picture.addProperty("pictureUrl", string(goods, "index_image"));
                    JsonArray ext = new JsonArray();
                    ext.add("第" + string(period, "period") + "期");
                    ext.add("本期参与" + string(record, "count") + "人次");
                    picture.add("extInfo", ext);
                    picture.add("segue", TreasureRoutes.periodLink(server, period, "MyIndDetailActivity", wid));
                    JsonObject row = new JsonObject();
                    row.add("pictureInfo", picture);
                    TreasureRoutes.drawnRow(server, period, record, row);
                    records.add(row);
                }
            }
            JsonArray menu = new JsonArray();
            for (String title : new String[]{"全部", "进行中", "已揭晓"}) {
                JsonObject action = new JsonObject();
                action.addProperty("text", title);
                menu.add(action);
            }
            JsonObject reply = new JsonObject();
            reply.add("getDBRecordList", Routes.page(records, Math.max(1, Routes.intParam(r, "page", 1)), 10));
            reply.add("actionItemList", menu);
            return reply;
        });
        // ---- beginner tasks ----
        s.v2("/novicetask/getnovicetasks", MarketingRoutes::noviceTasks);
        s.v2("/novicetask/gettask", (server, r) -> {
            String wid = string(server.user(r), "wid");
            for (JsonElement item : server.list("noviceTasks")) {
                JsonObject task = item.getAsJsonObject();
                if (string(task, "task_type").equals(r.param("type")) && string(task, "task_mode").equals(r.param("task_mode"))) {
                    if (!task.getAsJsonArray("takenBy").contains(new JsonPrimitive(wid))) {
                        task.getAsJsonArray("takenBy").add(wid);
                    }
                    JsonObject taken = new JsonObject();
                    taken.addProperty("reward", string(task, "task_reward"));
                    return taken;
                }
            }
            throw new BackendServer.Fail("100020", "任务不存在");
        });
        s.v2("/goods/virtualDetail", (server, r) -> {
            server.user(r);
            for (JsonElement task : server.list("noviceTasks")) {
                if (task.getAsJsonObject().has("goods_id")) {
                    JsonObject product = Routes.product(server.find("goods", "goods_id", string(task.getAsJsonObject(), "goods_id")));
                    for (JsonElement sku : product.getAsJsonArray("sku")) {
                        sku.getAsJsonObject().addProperty("wp_sku_id", string(sku.getAsJsonObject(), "id"));
                    }
                    return product;
                }
            }
            throw new BackendServer.Fail("100020", "商品不存在");
        });
    }

    /**
     * One point {x, static_num} per day (week, month, last 7/30 days) or month (year, last 365 days) of the period,
     * each the shop's total of the metric then (see total).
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
            JsonObject point = new JsonObject();
            point.addProperty("x", monthly ? day.getMonthValue() + "月" : day.getMonthValue() + "/" + day.getDayOfMonth());
            point.addProperty("static_num", total(server, shopId, metric, day, monthly ? day.plusMonths(1) : day.plusDays(1)).toPlainString());
            points.add(point);
        }
        return points;
    }

    /**
     * The shop's total from day from up to (not incl.) day end: the count of its orders created then ("orders"), their
     * paid amount ("income", "turnover": paid orders only), its visits ("pv") or distinct visitors ("uv").
     */
    static BigDecimal total(BackendServer server, String shopId, String metric, LocalDate from, LocalDate end) {
        BigDecimal sum = BigDecimal.ZERO;
        Set<String> visitors = new HashSet<>();
        if ("uv".equals(metric) || "pv".equals(metric)) {
            for (JsonElement visit : Routes.where(server.list("shopVisits"), "shop_id", shopId)) {
                if (within(string(visit.getAsJsonObject(), "time"), from, end)) {
                    visitors.add(string(visit.getAsJsonObject(), "visitor"));
                    sum = sum.add(BigDecimal.ONE);
                }
            }
            return "uv".equals(metric) ? BigDecimal.valueOf(visitors.size()) : sum;
        }
        for (JsonElement item : Routes.where(server.list("orders"), "sell_shop_id", shopId)) {
            JsonObject order = item.getAsJsonObject();
            if (within(string(order, "order_create_time"), from, end)) {
                if ("orders".equals(metric)) {
                    sum = sum.add(BigDecimal.ONE);
                } else if ("1".equals(string(order, "order_pay_status"))) {
                    sum = sum.add(new BigDecimal(string(order, "income".equals(metric) && order.has("order_income_balance") ? "order_income_balance" : "order_pay_balance")));
                }
            }
        }
        return sum;
    }

    /**
     * The earnings report: its consignment part (this week's income, yesterday's orders, today's visitors) and its share part
     * (this week's share income, the tasks and their goods' prices today), each with its H5 page as its action.
     */
    private static JsonObject report(BackendServer server, BackendServer.Request r) throws BackendServer.Fail {
        String shopId = string(server.user(r), "shop_id");
        LocalDate today = LocalDate.now();
        JsonArray infos = new JsonArray();
        infos.add(info("本周收入", total(server, shopId, "income", today.with(DayOfWeek.MONDAY), today.plusDays(1)).setScale(2).toPlainString()));
        infos.add(info("昨日订单", total(server, shopId, "orders", today.minusDays(1), today).toPlainString()));
        infos.add(info("今日访客", total(server, shopId, "uv", today, today.plusDays(1)).toPlainString()));
        JsonArray shares = new JsonArray();
        shares.add(info("本周收入", shareTotal(server, shopId, "income", today.with(DayOfWeek.MONDAY), today.plusDays(1)).setScale(2).toPlainString()));
        shares.add(info("进行中任务", shareTotal(server, shopId, "tasks", today, today.plusDays(1)).toPlainString()));
        shares.add(info("分享定价", shareTotal(server, shopId, "price", today, today.plusDays(1)).setScale(2).toPlainString()));
        JsonObject reply = new JsonObject();
        reply.add("consignmentEarn", earnPart(infos, "代销赚钱", webSegue(server.url() + "/h5/consignment")));
        reply.add("shareProfit", earnPart(shares, "分享赚钱", webSegue(server.url() + "/h5/shareearn")));
        return reply;
    }

    private static JsonObject earnPart(JsonArray infos, String text, JsonObject segue) {
        JsonObject item = new JsonObject();
        item.addProperty("text", text);
        item.add("action", action("iconUrl", "", segue));
        JsonObject part = new JsonObject();
        part.add("infoList", infos);
        part.add("actionItem", item);
        return part;
    }

    /** The segue to an H5 page. */
    private static JsonObject webSegue(String url) {
        JsonObject web = new JsonObject();
        web.addProperty("url", url);
        JsonObject inner = new JsonObject();
        inner.add("web", web);
        JsonObject segue = new JsonObject();
        segue.addProperty("dest", "BaseWebViewActivity");
        segue.add("segue", inner);
        return segue;
    }

    /** A total of a metric from day from up to (not incl.) day end. */
    private interface Total {
        BigDecimal of(String metric, LocalDate from, LocalDate end);
    }

    /**
     * One chart per report {metric, name, what it counts}: the last 7 days' totals as a line, and the 7 days' and today's totals
     * beside it, each with its description (shown when tapped).
     */
    private static JsonArray charts(String[][] reports, Total total) {
        LocalDate today = LocalDate.now();
        JsonArray charts = new JsonArray();
        for (String[] report : reports) {
            JsonArray tips = new JsonArray();
            JsonArray pointer = new JsonArray();
            for (LocalDate day = today.minusDays(6); !day.isAfter(today); day = day.plusDays(1)) {
                BigDecimal value = total.of(report[0], day, day.plusDays(1));
                JsonArray tip = new JsonArray();
                tip.add(day.toString().replace('-', '/')); // yyyy/MM/dd: the chart reads the first and last as dates under its lines
                tip.add(value.toPlainString());
                tips.add(tip);
                pointer.add(value);
            }
            JsonObject element = new JsonObject();
            element.addProperty("lineColor", "#ffffff");
            element.addProperty("pointColor", "#ffffff");
            element.add("pointer", pointer);
            JsonObject week = new JsonObject();
            week.add("pictureInfo", info("近7日" + report[1], total.of(report[0], today.minusDays(6), today.plusDays(1)).toPlainString()));
            week.getAsJsonObject("pictureInfo").addProperty("descript", "近7日（含今日）" + report[2]);
            week.add("graphicElement", element);
            JsonObject day = new JsonObject();
            day.add("pictureInfo", info("今日" + report[1], total.of(report[0], today, today.plusDays(1)).toPlainString()));
            day.getAsJsonObject("pictureInfo").addProperty("descript", "今日" + report[2]);
            JsonArray infos = new JsonArray();
            infos.add(week);
            infos.add(day);
            JsonObject chart = new JsonObject();
            chart.add("graphicTips", tips);
            chart.add("graphicInfo", infos);
            charts.add(chart);
        }
        return charts;
    }

    /** The group goods of a channel, a page of them: each group's goods with its group price and least members. */
    private static JsonObject groupGoods(BackendServer server, BackendServer.Request r) {
        JsonArray all = new JsonArray();
        for (JsonElement item : Routes.where(server.list("groupons"), "channel", r.param("channel"))) {
            JsonObject group = item.getAsJsonObject();
            JsonObject goods = server.find("goods", "goods_id", string(group, "goods_id"));
            JsonObject shown = new JsonObject();
            shown.addProperty("gid", string(goods, "goods_id"));
            shown.addProperty("aid", string(goods, "shop_id"));
            shown.addProperty("title", string(goods, "title"));
            shown.addProperty("index_image", string(goods, "index_image"));
            shown.addProperty("highMarketPrice", string(goods, "sale_price"));
            shown.addProperty("originStock", string(goods, "stock"));
            for (String field : new String[]{"activityId", "planId", "sale_price", "groupLeastMember", "processNum", "saleStatus", "sellType", "goodsType"}) {
                shown.add(field, group.get(field));
            }
            all.add(shown);
        }
        int size = Math.max(1, Routes.intParam(r, "pageSize", 10));
        int current = Math.max(1, Routes.intParam(r, "page", 1));
        JsonObject reply = new JsonObject();
        reply.add("productList", Routes.page(all, current, size));
        reply.addProperty("currentPage", current);
        reply.addProperty("totalPage", Math.max(1, (all.size() + size - 1) / size));
        return reply;
    }

    /** The caller's beginner tasks in their reward and study groups, each marked taken (1) or not (0) by the caller. */
    private static JsonObject noviceTasks(BackendServer server, BackendServer.Request r) throws BackendServer.Fail {
        String wid = string(server.user(r), "wid");
        JsonObject reply = new JsonObject();
        reply.add("reward", new JsonArray());
        reply.add("study", new JsonArray());
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement item : server.list("noviceTasks")) {
            JsonObject task = item.getAsJsonObject().deepCopy();
            boolean taken = task.remove("takenBy").getAsJsonArray().contains(new JsonPrimitive(wid));
            task.addProperty("task_status", taken ? "1" : "0");
            task.addProperty("task_status_text", taken ? "进行中" : "领取任务");
            task.addProperty("htmlTaskNameAndNumber", string(task, "task_name"));
            task.addProperty("formatTaskReward", string(task, "task_reward"));
            task.addProperty("taskTypeInt", Integer.parseInt(string(task, "task_type")));
            task.addProperty("taskModeInt", Integer.parseInt(string(task, "task_mode")));
            task.addProperty("taskExist", true);
            reply.getAsJsonArray(string(task, "group")).add(task);
            total = total.add(new BigDecimal(string(task, "task_reward")));
        }
        reply.addProperty("totalReward", total.toPlainString());
        return reply;
    }

    /**
     * The shop's share-to-earn total from day from up to (not incl.) day end: its tasks' income then ("income"), or the count
     * ("tasks") or goods' prices ("price") of its tasks that ran then (taken before end, ending after from).
     */
    static BigDecimal shareTotal(BackendServer server, String shopId, String metric, LocalDate from, LocalDate end) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement item : Routes.where(server.list("shareTasks"), "shop_id", shopId)) {
            JsonObject task = item.getAsJsonObject();
            if ("income".equals(metric)) {
                sum = sum.add(shareIncome(task, from, end));
            } else if (LocalDateTime.parse(string(task, "startTime"), TIME).isBefore(end.atStartOfDay())
                    && LocalDateTime.parse(string(task, "endTime"), TIME).isAfter(from.atStartOfDay())) {
                sum = sum.add("tasks".equals(metric) ? BigDecimal.ONE : new BigDecimal(string(task, "price")));
            }
        }
        return sum;
    }

    /** A share task's income from day from up to (not incl.) day end, all of it when from is null. */
    private static BigDecimal shareIncome(JsonObject task, LocalDate from, LocalDate end) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement income : task.getAsJsonArray("incomes")) {
            if (from == null || within(string(income.getAsJsonObject(), "time"), from, end)) {
                sum = sum.add(new BigDecimal(string(income.getAsJsonObject(), "amount")));
            }
        }
        return sum;
    }

    /**
     * The share-to-earn section of the earn page and the share hub: its banner (the tasks running, this week's share income,
     * the task list as its action), a page of the shop's tasks (bizStatus 4 running, 5 ended) and the hub as its more action.
     */
    static JsonObject shareContainer(BackendServer server, String shopId, int page, int size) {
        JsonArray blocks = new JsonArray();
        for (JsonElement item : Routes.where(server.list("shareTasks"), "shop_id", shopId)) {
            JsonObject task = item.getAsJsonObject();
            JsonObject goods = server.find("goods", "goods_id", string(task, "goods_id"));
            JsonObject picture = info(string(task, "title"), "¥" + string(task, "price"));
            picture.addProperty("pictureUrl", string(goods, "index_image"));
            picture.addProperty("titleIconUrl", "");
            JsonArray ext = new JsonArray();
            ext.add("已分享" + task.get("shares").getAsInt() + "次");
            ext.add("收入¥" + shareIncome(task, null, null).setScale(2).toPlainString());
            picture.add("extInfo", ext);
            blocks.add(block(task.get("taskId").getAsInt(), task.get("taskStatus").getAsInt() == 1 ? 4 : 5, picture));
        }
        LocalDate today = LocalDate.now();
        return container(banner("分享赚", "进行中" + shareTotal(server, shopId, "tasks", today, today.plusDays(1)) + "个任务",
                "本周收入¥" + shareTotal(server, shopId, "income", today.with(DayOfWeek.MONDAY), today.plusDays(1)).setScale(2).toPlainString(),
                segue("ShareTaskList", new JsonObject())), Routes.page(blocks, page, size), "更多分享任务", segue("SharePro", new JsonObject()));
    }

    /**
     * The consignment section of the earn page: its banner (this week's income, its H5 page as action), the goods on shelf
     * to share for their commission (bizStatus 1) and the high-commission channel as its more action.
     */
    static JsonObject consignmentContainer(BackendServer server, String shopId) {
        JsonArray blocks = new JsonArray();
        for (JsonElement item : Routes.where(server.list("goods"), "shelves", "1")) {
            JsonObject goods = item.getAsJsonObject();
            JsonObject picture = info(string(goods, "title"), "¥" + string(goods, "sale_price"));
            picture.addProperty("pictureUrl", string(goods, "index_image"));
            JsonArray ext = new JsonArray();
            ext.add("佣金¥" + string(goods, "commission"));
            ext.add(string(goods, "sellerCount") + "人在卖");
            picture.add("extInfo", ext);
            picture.add("segue", Routes.product(goods).get("segue"));
            blocks.add(block(goods.get("goods_id").getAsInt(), 1, picture));
        }
        LocalDate today = LocalDate.now();
        JsonObject channel = new JsonObject();
        JsonObject mc = new JsonObject();
        mc.addProperty("pn", "HiHome");
        channel.add("mc", mc);
        return container(banner("代销赚", "本周收入¥" + total(server, shopId, "income", today.with(DayOfWeek.MONDAY), today.plusDays(1)).setScale(2).toPlainString(),
                "昨日订单" + total(server, shopId, "orders", today.minusDays(1), today), webSegue(server.url() + "/h5/consignment")), blocks, "更多高佣商品", segue("Channel", channel));
    }

    private static JsonObject block(int id, int status, JsonObject picture) {
        JsonObject pictures = new JsonObject();
        pictures.add("pictureInfo", picture);
        JsonObject block = new JsonObject();
        block.addProperty("bizId", id);
        block.addProperty("bizStatus", status);
        block.add("picInfoBloc", pictures);
        return block;
    }

    /** A section's banner: its name with the action, then its two figures. */
    private static JsonObject banner(String name, String figure, String other, JsonObject segue) {
        JsonArray items = new JsonArray();
        for (String text : new String[]{name, figure, other}) {
            JsonObject item = new JsonObject();
            item.addProperty("text", text);
            item.addProperty("iconUrl", "");
            items.add(item);
        }
        items.get(0).getAsJsonObject().add("action", action("iconUrl", "", segue));
        JsonObject banner = new JsonObject();
        banner.addProperty("iconUrl", "");
        banner.add("actionItems", items);
        return banner;
    }

    private static JsonObject container(JsonObject banner, JsonArray blocks, String more, JsonObject segue) {
        JsonObject container = new JsonObject();
        container.add("banner", banner);
        container.add("bizBlocks", blocks);
        container.add("moreAction", action("title", more, segue));
        return container;
    }

    /** An action: its icon or title, and where it leads. */
    private static JsonObject action(String field, String value, JsonObject segue) {
        JsonObject action = new JsonObject();
        action.addProperty(field, value);
        action.add("segue", segue);
        return action;
    }

    static JsonObject segue(String dest, JsonObject params) {
        JsonObject segue = new JsonObject();
        segue.addProperty("dest", dest);
        segue.add("segue", params);
        return segue;
    }

    /** A share task as the list row and the detail's head show it: title, shares, then time, state and price. */
    private static JsonObject shareTaskPicture(JsonObject task) {
        JsonObject picture = info(string(task, "title"), "");
        picture.addProperty("titleIconUrl", "");
        picture.addProperty("descript", "已分享" + task.get("shares").getAsInt() + "次");
        JsonArray ext = new JsonArray();
        ext.add(string(task, "endTime"));
        ext.add(task.get("taskStatus").getAsInt() == 1 ? "进行中" : "已结束");
        ext.add("¥" + string(task, "price"));
        picture.add("extInfo", ext);
        return picture;
    }

    /** The segue to a treasure period's goods detail. */
    /** A treasure goods type (the category of that id): its name and picture, leading to the treasure goods of that type. */
    private static JsonObject treasureType(BackendServer server, String categoryId) {
        for (JsonElement top : server.list("categories")) {
            for (JsonElement block : top.getAsJsonObject().getAsJsonArray("materialList")) {
                for (JsonElement item : block.getAsJsonObject().getAsJsonArray("materialList")) {
                    JsonObject category = item.getAsJsonObject();
                    if (categoryId.equals(string(category, "channelId"))) {
                        JsonObject cat = new JsonObject();
                        cat.add("ids", category.get("extInfo"));
                        JsonArray names = new JsonArray();
                        names.add(string(category, "title"));
                        cat.add("name", names);
                        JsonObject params = new JsonObject();
                        params.addProperty("pid", "1");
                        params.add("cat", cat);
                        JsonObject type = info(string(category, "title"), "");
                        type.addProperty("pictureUrl", string(category, "pictureUrl"));
                        type.add("segue", segue("IndianaActivity", params));
                        return type;
                    }
                }
            }
        }
        return null;
    }

    /** The drawn periods, the latest draw first. */
    static List<JsonObject> drawnPeriods(BackendServer server) {
        List<JsonObject> drawn = new ArrayList<>();
        for (JsonElement item : server.list("treasures")) {
            if (TreasureRoutes.drawn(item.getAsJsonObject())) {
                drawn.add(item.getAsJsonObject());
            }
        }
        drawn.sort((a, b) -> string(b.getAsJsonObject("winner"), "time").compareTo(string(a.getAsJsonObject("winner"), "time")));
        return drawn;
    }

    /** A drawn period as the latest draws show it: its goods, the winner, the draw time, the period and the lucky number; it opens the period. */
    static JsonObject draw(BackendServer server, JsonObject period) {
        JsonObject goods = server.find("goods", "goods_id", string(period, "goods_id"));
        JsonObject winner = period.getAsJsonObject("winner");
        JsonObject draw = info(string(goods, "title"), string(TreasureRoutes.holderOf(period, Long.parseLong(string(winner, "number"))), "nickname"));
        draw.addProperty("pictureUrl", string(goods, "index_image"));
        draw.addProperty("descript", "揭晓时间：" + string(winner, "time"));
        JsonArray ext = new JsonArray();
        ext.add("第" + string(period, "period") + "期");
        ext.add("幸运号码：" + string(winner, "number"));
        draw.add("extInfo", ext);
        draw.add("segue", periodSegue(period, goods));
        return draw;
    }

    /** The open periods whose goods pass, as the treasure lists show them (periodPicture), a page of them under goods. */
    static JsonObject openPeriods(BackendServer server, Predicate<JsonObject> passes, int page, int size) {
        JsonArray found = new JsonArray();
        for (JsonElement item : server.list("treasures")) {
            JsonObject goods = server.find("goods", "goods_id", string(item.getAsJsonObject(), "goods_id"));
            if (!TreasureRoutes.drawn(item.getAsJsonObject()) && passes.test(goods)) {
                found.add(periodPicture(item.getAsJsonObject(), goods));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("goods", Routes.page(found, page, size));
        return reply;
    }

    /** An open period as the treasure lists show it: its goods' title and picture, the period, the counts and the share joined; it opens the period. */
    private static JsonObject periodPicture(JsonObject period, JsonObject goods) {
        int total = period.get("total").getAsInt();
        int joined = period.get("joined").getAsInt();
        JsonObject picture = info(string(goods, "title"), "");
        picture.addProperty("titleIconUrl", string(goods, "index_image"));
        JsonArray ext = new JsonArray();
        ext.add("第" + string(period, "period") + "期");
        ext.add("总需" + total + "人次");
        ext.add("剩余" + (total - joined) + "人次");
        ext.add("已参与" + joined + "人次");
        ext.add(String.valueOf(joined * 100 / total));
        picture.add("extInfo", ext);
        picture.add("segue", periodSegue(period, goods));
        return picture;
    }

    static JsonObject periodSegue(JsonObject period, JsonObject goods) {
        JsonObject params = new JsonObject();
        params.addProperty("goods_id", string(goods, "goods_id"));
        params.addProperty("shop_id", string(goods, "shop_id"));
        params.addProperty("pid", string(period, "period"));
        JsonObject link = new JsonObject();
        link.addProperty("shopType", "1");
        params.add("linkInfo", link);
        JsonObject segue = new JsonObject();
        segue.addProperty("dest", "IndGoodsDetailActivity");
        segue.add("segue", params);
        return segue;
    }

    private static JsonObject info(String title, String subtitle) {
        JsonObject info = new JsonObject();
        info.addProperty("title", title);
        info.addProperty("subtitle", subtitle);
        return info;
    }

    private static boolean within(String time, LocalDate from, LocalDate to) {
        LocalDateTime at = LocalDateTime.parse(time, TIME);
        return !at.isBefore(from.atStartOfDay()) && at.isBefore(to.atStartOfDay());
    }

    private MarketingRoutes() {
    }
}
