// One-yuan treasure routes of the local backend stand-in (see BackendServer, Routes): a goods' periods, joining a period (an order paid as any order), the pay result and each period's draw; a goods' show-off posts (appraises).
package com.hs.yjseller.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.hs.yjseller.stub.BackendServer.Fail;
import static com.hs.yjseller.stub.BackendServer.string;

/**
 * A period (state treasures) holds its buyers in join order (holders: wid, nickname, count); their numbers run on from
 * 10000001 in that order. Joining places an order of one yuan a time; paying it (TradeRoutes' surePay) adds the buyer's
 * numbers at that time, and the payment that fills the period draws its winner from the sum of the join times.
 */
final class TreasureRoutes {

    private static final long FIRST_NUMBER = 10000001L;
    private static final String JOIN_TIME = "yyyy-MM-dd HH:mm:ss.SSS";

    static void register(BackendServer s) {
        s.soa("duobao/indexAdapter", "SelectPeriodsRequest", (server, r) -> {
            server.user(r);
            JsonArray periods = new JsonArray();
            for (JsonElement item : Routes.where(server.list("treasures"), "goods_id", r.param("goodsId"))) {
                JsonObject period = item.getAsJsonObject();
                JsonObject picture = new JsonObject();
                picture.addProperty("title", "第" + string(period, "period") + "期");
                picture.addProperty("subtitle", "第" + string(period, "period") + "期");
                picture.add("segue", MarketingRoutes.periodSegue(period, server.find("goods", "goods_id", string(period, "goods_id"))));
                periods.add(picture);
            }
            JsonObject reply = new JsonObject();
            reply.add("periodslist", periods);
            return reply;
        });
        s.soa("duobao/indexAdapter", "selectJoinNum", (server, r) -> {
            server.user(r);
            JsonObject period = openPeriod(server, r.param("periodsId"));
            JsonObject goods = server.find("goods", "goods_id", string(period, "goods_id"));
            int rest = period.get("total").getAsInt() - period.get("joined").getAsInt();
            JsonObject shown = new JsonObject();
            shown.addProperty("title", string(goods, "title"));
            shown.addProperty("pictureUrl", string(goods, "index_image"));
            JsonArray ext = new JsonArray();
            ext.add(String.valueOf(rest));
            shown.add("extInfo", ext);
            JsonArray quick = new JsonArray();
            for (int count : new int[]{5, 10, rest}) {
                JsonObject item = new JsonObject();
                item.addProperty("title", count == rest ? "包尾" : String.valueOf(count));
                item.addProperty("index", String.valueOf(Math.min(count, rest)));
                quick.add(item);
            }
            JsonObject reply = new JsonObject();
            reply.add("goods", shown);
            reply.add("actionItemList", quick);
            return reply;
        });
        s.soa("duobao/indexAdapter", "commit", TreasureRoutes::commit);
        s.soa("duobao/indexAdapter", "getPayDetail", TreasureRoutes::payDetail);
        s.soa("duobao/indexAdapter", "getCalculateDetail", (server, r) -> {
            JsonObject period = server.find("treasures", "period", r.param("periodsId"));
            if (period == null || !period.has("winner")) {
                throw new Fail("400004", "该期尚未揭晓");
            }
            JsonArray joins = new JsonArray();
            for (JsonElement item : period.getAsJsonArray("holders")) {
                JsonObject holder = item.getAsJsonObject();
                JsonObject join = new JsonObject();
                join.addProperty("timeStamp", string(holder, "time"));
                join.addProperty("millisecond", timeValue(string(holder, "time")));
                join.addProperty("nickname", string(holder, "nickname"));
                joins.add(join);
            }
            JsonObject desc = new JsonObject();
            desc.addProperty("title", "本期" + joins.size() + "条参与记录的时间之和");
            desc.addProperty("descript", "数值A = " + timeSum(period) + "，幸运号码 = A % " + string(period, "total") + " + " + FIRST_NUMBER
                    + " = " + string(period.getAsJsonObject("winner"), "number"));
            JsonObject reply = new JsonObject();
            reply.add("top", new JsonArray());
            reply.add("middle", joins);
            reply.add("last", new JsonArray());
            reply.add("desc", desc);
            return reply;
        });
        // the treasure screen's tabs: the main tabs (their sort, colours and icons) under the treasure's titles
        s.soa("duobao/goodsSearchAdapter", "NavigationRequet", (server, r) -> {
            JsonArray tabs = new JsonArray();
            String[] titles = {"夺宝", "全部商品", "最新揭晓", "我的"};
            for (int i = 0; i < titles.length; i++) {
                JsonObject tab = server.state.getAsJsonObject("homeBottomNav").getAsJsonArray("navList").get(i).getAsJsonObject().deepCopy();
                tab.addProperty("title", titles[i]);
                tabs.add(tab);
            }
            JsonObject reply = new JsonObject();
            reply.add("navList", tabs);
            return reply;
        });
        // the open periods whose goods' title holds the word, 20 a page
        s.soa("duobao/goodsSearchAdapter", "SearchGoodsRequest", (server, r) -> {
            String word = String.valueOf(r.param("searchCode"));
            return MarketingRoutes.openPeriods(server, goods -> string(goods, "title").contains(word), Routes.intParam(r, "pageNum", 1), 20);
        });
        // a period's goods shared on each channel: the goods, the period's counts and its picture
        s.soa("duobao/goodsSearchAdapter", "getGoodsWebViewShare", (server, r) -> {
            server.user(r);
            JsonObject period = period(server, r.param("periodsId"));
            JsonObject goods = server.find("goods", "goods_id", string(period, "goods_id"));
            JsonObject channels = new JsonObject();
            for (String channel : new String[]{"weixin", "timeline", "qq", "qzone"}) {
                JsonObject share = new JsonObject();
                share.addProperty("title", "1元夺宝 第" + string(period, "period") + "期：" + string(goods, "title"));
                share.addProperty("desc", "总需" + string(period, "total") + "人次，剩余" + (period.get("total").getAsInt() - period.get("joined").getAsInt()) + "人次");
                share.addProperty("link", server.url() + "/h5/goods/" + string(goods, "goods_id") + "?period=" + string(period, "period"));
                share.addProperty("imgUrl", string(goods, "index_image"));
                channels.add(channel, share);
            }
            JsonObject reply = new JsonObject();
            reply.add("webViewShareMap", channels);
            return reply;
        });
        // 我的夺宝: the caller's name and picture (the shop's logo), then the records, the won records and the help page
        s.soa("duobao/indexAdapter", "getMyDuoBao", (server, r) -> {
            JsonObject user = server.user(r);
            JsonObject shop = server.find("shops", "shop_id", string(user, "shop_id"));
            JsonObject head = new JsonObject();
            head.addProperty("title", string(user, "nickname"));
            head.addProperty("titleIconUrl", shop == null ? "" : string(shop, "logo"));
            JsonArray items = new JsonArray();
            for (String text : new String[]{"夺宝记录", "中奖记录", "帮助中心"}) {
                JsonObject item = new JsonObject();
                item.addProperty("text", text);
                items.add(item);
            }
            JsonObject web = new JsonObject();
            web.addProperty("url", server.url() + "/h5/duobao/help");
            JsonObject help = new JsonObject();
            help.add("web", web);
            JsonObject action = new JsonObject();
            action.add("segue", MarketingRoutes.segue("BaseWebViewActivity", help));
            items.get(2).getAsJsonObject().add("action", action);
            JsonObject reply = new JsonObject();
            reply.add("userInfo", head);
            reply.add("actionItemList", items);
            return reply;
        });
        // the latest draws, polled by the home's notice
        s.soa("duobao/indexAdapter", "LastRefeshDataRequest", (server, r) -> {
            JsonArray latest = new JsonArray();
            for (JsonObject period : MarketingRoutes.drawnPeriods(server)) {
                latest.add(MarketingRoutes.draw(server, period));
            }
            JsonObject reply = new JsonObject();
            reply.add("latestAnnouncementList", latest);
            return reply;
        });
        s.soa("duobao/indexAdapter", "LatestAnnouncementRequest", TreasureRoutes::announcements);
        // the 最新揭晓 rows of the periods asked (checkList: goodsId, pid) as they stand now
        s.soa("duobao/indexAdapter", "LatestCheckRequest", (server, r) -> {
            JsonArray rows = new JsonArray();
            for (JsonElement item : r.params.has("checkList") ? r.params.getAsJsonArray("checkList") : new JsonArray()) {
                JsonObject period = server.find("treasures", "period", string(item.getAsJsonObject(), "pid"));
                if (period != null && drawn(period)) {
                    rows.add(announcement(server, period));
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("lastAnnouncementList", rows);
            return reply;
        });
        s.soa("duobao/indexAdapter", "getDBDetail", TreasureRoutes::recordDetail);
        // 参与记录 of a goods: every join of its periods, the latest first, 10 a page
        s.soa("duobao/indexAdapter", "GetJoinDetailRequest", (server, r) -> {
            List<JsonObject> joins = new ArrayList<>();
            for (JsonElement item : Routes.where(server.list("treasures"), "goods_id", r.param("goodsId"))) {
                for (JsonElement holder : item.getAsJsonObject().getAsJsonArray("holders")) {
                    JsonObject join = new JsonObject();
                    join.addProperty("title", string(holder.getAsJsonObject(), "nickname"));
                    join.addProperty("titleIconUrl", "");
                    join.addProperty("descript", "第" + string(item.getAsJsonObject(), "period") + "期");
                    join.addProperty("subtitle", string(holder.getAsJsonObject(), "time"));
                    JsonArray ext = new JsonArray();
                    ext.add("参与" + string(holder.getAsJsonObject(), "count") + "人次");
                    join.add("extInfo", ext);
                    joins.add(join);
                }
            }
            joins.sort((a, b) -> string(b, "subtitle").compareTo(string(a, "subtitle")));
            JsonArray all = new JsonArray();
            joins.forEach(all::add);
            JsonObject reply = new JsonObject();
            reply.add("joinDetailListAll", Routes.page(all, Math.max(1, Routes.intParam(r, "page", 1)), 10));
            return reply;
        });
        // all the numbers a buyer (wid) holds in a period, a join each
        s.soa("duobao/indexAdapter", "GetDBNumRequest", (server, r) -> {
            JsonArray joins = joinsOf(period(server, r.param("periodsId")), r.param("wid"));
            int count = 0;
            for (JsonElement join : joins) {
                count += join.getAsJsonObject().getAsJsonArray("dbNumList").size();
            }
            JsonObject desc = new JsonObject();
            desc.addProperty("title", "本期共参与" + count + "人次");
            JsonObject reply = new JsonObject();
            reply.add("dbNumRecordList", Routes.page(joins, Math.max(1, Routes.intParam(r, "page", 1)), Math.max(1, Routes.intParam(r, "pageCount", 10))));
            reply.add("desc", desc);
            return reply;
        });
        s.v2("/appraise/lists", (server, r) -> {
            JsonArray shown = new JsonArray();
            for (JsonElement item : Routes.where(server.list("appraises"), "goods_id", r.param("goods_id"))) {
                JsonObject appraise = item.getAsJsonObject();
                JsonObject user = server.find("users", "wid", string(appraise, "wid"));
                JsonObject comment = new JsonObject();
                comment.addProperty("autoNick_name", user == null ? "" : string(user, "nickname"));
                comment.addProperty("head_img", "");
                comment.add("appraise_content", appraise.get("appraise_content"));
                comment.add("appraise_voucher", appraise.get("appraise_voucher"));
                comment.add("appraise_time", appraise.get("appraise_time"));
                comment.add("sku_name", appraise.get("sku_name"));
                for (JsonElement extra : appraise.getAsJsonArray("extra")) {
                    comment.add("add_appraise_content", extra.getAsJsonObject().get("appraise_content"));
                    comment.add("add_appraise_voucher", extra.getAsJsonObject().get("appraise_voucher"));
                }
                shown.add(comment);
            }
            JsonObject reply = new JsonObject();
            reply.add("data_lists", Routes.page(shown, Routes.intParam(r, "page_num", 1), Routes.intParam(r, "page_size", 10)));
            reply.addProperty("total_results", String.valueOf(shown.size()));
            return reply;
        });
    }

    /** Places the order that joins a period: one yuan a time, at most the period's remaining times; paid through the order pay routes. */
    private static Object commit(BackendServer server, BackendServer.Request r) throws Fail {
        JsonObject user = server.user(r);
        JsonArray goodsList = r.params.getAsJsonArray("goodsList");
        JsonObject line = goodsList == null || goodsList.size() == 0 ? null : goodsList.get(0).getAsJsonObject();
        JsonObject period = openPeriod(server, line == null ? null : string(line, "periodsId"));
        int quantity = line.get("quantity").getAsInt();
        if (quantity < 1 || quantity > period.get("total").getAsInt() - period.get("joined").getAsInt()) {
            throw new Fail("400002", "本期剩余人次不足");
        }
        JsonObject goods = server.find("goods", "goods_id", string(period, "goods_id"));
        JsonObject shop = server.find("shops", "shop_id", string(goods, "shop_id"));
        String id = server.nextId("order");
        String amount = String.format("%d.00", quantity);
        JsonObject order = new JsonObject();
        order.addProperty("order_no", "D" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
        order.addProperty("buyer_wid", string(user, "wid"));
        order.addProperty("sell_shop_id", string(goods, "shop_id"));
        order.addProperty("order_type", "7");
        order.addProperty("shop_title", shop == null ? "" : string(shop, "title"));
        for (String state : new String[]{"order_status", "order_pay_status", "order_delivery_status", "order_appraise_flag"}) {
            order.addProperty(state, "0");
        }
        order.addProperty("order_virtual_type", "0");
        order.addProperty("order_create_time", TradeRoutes.now());
        order.addProperty("order_goods_balance", amount);
        order.addProperty("order_freight_balance", "0.00");
        order.addProperty("order_buyer_pay_balance", amount);
        order.addProperty("order_pay_balance", amount);
        order.addProperty("payment_no", "9" + id);
        JsonObject detail = new JsonObject();
        detail.addProperty("goods_id", string(goods, "goods_id"));
        String sku = string(goods.getAsJsonArray("skus").get(0).getAsJsonObject(), "sku_id");
        detail.addProperty("sku_id", sku);
        detail.addProperty("wp_goods_id", string(goods, "goods_id"));
        detail.addProperty("wp_sku_id", sku);
        detail.addProperty("goods_title", string(goods, "title"));
        detail.addProperty("goods_index_image", string(goods, "index_image"));
        detail.addProperty("sku_name", "第" + string(period, "period") + "期");
        detail.addProperty("unit_price", "1.00");
        detail.addProperty("sku_quantity", String.valueOf(quantity));
        JsonArray details = new JsonArray();
        details.add(detail);
        order.add("order_details", details);
        order.add("refund_list", new JsonArray());
        order.addProperty("treasure_period", string(period, "period"));
        order.addProperty("treasure_quantity", quantity);
        server.list("orders").add(order);
        JsonObject reply = new JsonObject();
        JsonArray orderNos = new JsonArray();
        orderNos.add(string(order, "order_no"));
        reply.add("orderNos", orderNos);
        reply.addProperty("amount", quantity);
        reply.addProperty("quantity", quantity);
        reply.addProperty("paymentNo", Long.parseLong(string(order, "payment_no")));
        reply.addProperty("isSupportBank", 1);
        reply.addProperty("buyerWId", Long.parseLong(string(user, "wid")));
        return reply;
    }

    /**
     * A paid order of a period (see commit) takes its numbers: the buyer becomes the period's last holder and the
     * buyer's record of the period counts them; the payment that fills the period draws it. Other orders pass.
     */
    static void paid(BackendServer server, JsonObject order) {
        if (!order.has("treasure_period")) {
            return;
        }
        JsonObject period = server.find("treasures", "period", string(order, "treasure_period"));
        int quantity = order.get("treasure_quantity").getAsInt();
        String wid = string(order, "buyer_wid");
        JsonObject user = server.find("users", "wid", wid);
        JsonObject holder = new JsonObject();
        holder.addProperty("wid", wid);
        holder.addProperty("nickname", string(user, "nickname"));
        holder.addProperty("count", quantity);
        holder.addProperty("order_no", string(order, "order_no"));
        holder.addProperty("time", new SimpleDateFormat(JOIN_TIME).format(new Date()));
        period.getAsJsonArray("holders").add(holder);
        period.addProperty("joined", period.get("joined").getAsInt() + quantity);
        JsonObject record = null;
        for (JsonElement item : Routes.where(server.list("treasureRecords"), "wid", wid)) {
            record = string(item.getAsJsonObject(), "period").equals(string(period, "period")) ? item.getAsJsonObject() : record;
        }
        if (record == null) {
            record = new JsonObject();
            record.addProperty("wid", wid);
            record.addProperty("period", string(period, "period"));
            record.addProperty("count", 0);
            server.list("treasureRecords").add(record);
        }
        record.addProperty("count", record.get("count").getAsInt() + quantity);
        if (period.get("joined").getAsInt() >= period.get("total").getAsInt()) {
            JsonObject winner = new JsonObject();
            winner.addProperty("number", String.valueOf(FIRST_NUMBER + timeSum(period) % period.get("total").getAsInt()));
            winner.addProperty("time", TradeRoutes.now());
            period.add("winner", winner);
            if (string(holderOf(period, Long.parseLong(string(winner, "number"))), "wid").equals(wid)) {
                record.addProperty("won", string(winner, "number"));
            }
        }
    }

    /** The result of a paid join: its numbers, the period and goods, and the records / more treasure actions. */
    private static Object payDetail(BackendServer server, BackendServer.Request r) throws Fail {
        JsonObject user = server.user(r);
        JsonObject order = null;
        for (JsonElement item : Routes.where(server.list("orders"), "payment_no", r.param("paymentNo"))) {
            order = string(user, "wid").equals(string(item.getAsJsonObject(), "buyer_wid")) ? item.getAsJsonObject() : order;
        }
        if (order == null || !order.has("treasure_period")) {
            throw new Fail("400003", "支付单不存在");
        }
        JsonObject reply = new JsonObject();
        boolean paid = "1".equals(string(order, "order_pay_status"));
        reply.addProperty("indianaSuccess", paid);
        JsonObject period = server.find("treasures", "period", string(order, "treasure_period"));
        JsonObject goods = server.find("goods", "goods_id", string(period, "goods_id"));
        JsonObject shown = new JsonObject();
        shown.addProperty("title", string(goods, "title"));
        shown.addProperty("descript", paid ? "您成功参与了" + string(order, "treasure_quantity") + "人次夺宝，夺宝号码：" : "支付未完成");
        reply.add("dBDetail", shown);
        JsonObject desc = new JsonObject();
        desc.addProperty("title", "第" + string(period, "period") + "期");
        reply.add("desc", desc);
        JsonArray numbers = new JsonArray();
        long first = FIRST_NUMBER;
        for (JsonElement item : period.getAsJsonArray("holders")) {
            JsonObject holder = item.getAsJsonObject();
            for (int i = 0; string(order, "order_no").equals(string(holder, "order_no")) && i < holder.get("count").getAsInt(); i++) {
                JsonObject number = new JsonObject();
                number.addProperty("title", String.valueOf(first + i));
                numbers.add(number);
            }
            first += holder.get("count").getAsInt();
        }
        reply.add("periodsList", numbers);
        JsonArray actions = new JsonArray();
        for (String[] action : new String[][]{{"查看夺宝记录", "MyIndRecordActivity"}, {"继续夺宝", "IndianaActivity"}}) {
            JsonObject segue = new JsonObject();
            segue.addProperty("dest", action[1]);
            segue.add("segue", new JsonObject());
            JsonObject item = new JsonObject();
            item.addProperty("title", action[0]);
            item.add("segue", segue);
            actions.add(item);
        }
        reply.add("actionList", actions);
        return reply;
    }

    /**
     * What the goods detail (MarketingRoutes' getGoodsDetail) shows of a period beside its goods: the caller's numbers,
     * the join button of an open period, or a drawn period's winner with the way on to the goods' open period.
     */
    static void detail(BackendServer server, JsonObject period, String wid, JsonObject detail) {
        JsonArray mine = new JsonArray();
        long first = FIRST_NUMBER;
        for (JsonElement item : period.getAsJsonArray("holders")) {
            JsonObject holder = item.getAsJsonObject();
            for (int i = 0; wid.equals(string(holder, "wid")) && i < holder.get("count").getAsInt(); i++) {
                mine.add(String.valueOf(first + i));
            }
            first += holder.get("count").getAsInt();
        }
        JsonObject numbers = new JsonObject();
        numbers.addProperty("title", "我的夺宝号码");
        numbers.add("extInfo", mine);
        numbers.add("segue", periodLink(server, period, "ViewAllNumActivity", wid));
        detail.add("periodsInfo", numbers);
        detail.add("allJoinRecord", periodLink(server, period, "AttendRecordActivity", wid));
        JsonObject baskParams = new JsonObject();
        baskParams.addProperty("goods_id", string(period, "goods_id"));
        baskParams.addProperty("shop_id", string(server.find("goods", "goods_id", string(period, "goods_id")), "shop_id"));
        JsonObject bask = new JsonObject();
        bask.addProperty("dest", "BaskActivity");
        bask.add("segue", baskParams);
        detail.add("shareBaskCtl", bask);
        JsonObject bottom = new JsonObject();
        JsonObject winner = period.getAsJsonObject("winner");
        if (winner == null) {
            bottom.addProperty("index", "1");
            bottom.addProperty("title", "立即夺宝");
        } else {
            detail.getAsJsonObject("goods").addProperty("index", "2");
            JsonObject holder = holderOf(period, Long.parseLong(string(winner, "number")));
            JsonObject announcement = new JsonObject();
            announcement.addProperty("title", string(holder, "nickname"));
            announcement.addProperty("titleIconUrl", "");
            announcement.addProperty("descript", "揭晓时间：" + string(winner, "time"));
            JsonArray ext = new JsonArray();
            ext.add("本期参与" + string(holder, "count") + "人次");
            ext.add("幸运号码：" + string(winner, "number"));
            announcement.add("extInfo", ext);
            JsonObject calculation = new JsonObject();
            calculation.addProperty("pid", string(period, "period"));
            JsonObject calculationSegue = new JsonObject();
            calculationSegue.addProperty("dest", "CalcIndDetailActivity");
            calculationSegue.add("segue", calculation);
            announcement.add("segue", calculationSegue);
            detail.add("lastAnnouncement", announcement);
            detail.add("seeTaNum", periodLink(server, period, "ViewAllNumActivity", string(holder, "wid")));
            bottom.addProperty("index", "0");
            bottom.addProperty("title", "本期已揭晓");
            bottom.addProperty("subtitle", "本期已揭晓");
            for (JsonElement item : Routes.where(server.list("treasures"), "goods_id", string(period, "goods_id"))) {
                if (!item.getAsJsonObject().has("winner")) {
                    bottom.addProperty("index", "2");
                    bottom.addProperty("title", "前往第" + string(item.getAsJsonObject(), "period") + "期");
                    bottom.add("segue", MarketingRoutes.periodSegue(item.getAsJsonObject(), server.find("goods", "goods_id", string(period, "goods_id"))));
                }
            }
        }
        detail.add("bottomModule", bottom);
    }

    /**
     * A record row (MarketingRoutes' getDBRecord) of a drawn period: the period, its winner, the draw time and the
     * caller's times; a won period's row offers the show-off post of the winning order.
     */
    static void drawnRow(BackendServer server, JsonObject period, JsonObject record, JsonObject row) {
        JsonObject winner = period.getAsJsonObject("winner");
        if (winner == null) {
            return;
        }
        JsonObject holder = holderOf(period, Long.parseLong(string(winner, "number")));
        JsonArray ext = new JsonArray();
        ext.add("第" + string(period, "period") + "期");
        ext.add("获得者：" + string(holder, "nickname"));
        ext.add("揭晓时间：" + string(winner, "time"));
        ext.add("本期参与" + string(record, "count") + "人次");
        row.getAsJsonObject("pictureInfo").add("extInfo", ext);
        if (string(record, "won") != null) {
            JsonObject order = new JsonObject();
            order.addProperty("order_no", string(holder, "order_no"));
            JsonObject params = new JsonObject();
            params.add("order", order);
            JsonObject segue = new JsonObject();
            segue.addProperty("dest", "FillBaskActivity");
            segue.add("segue", params);
            JsonObject bask = new JsonObject();
            bask.addProperty("index", "5");
            bask.addProperty("title", "晒单");
            bask.add("segue", segue);
            JsonArray actions = new JsonArray();
            actions.add(bask);
            row.add("actionList", actions);
        }
    }

    /**
     * 最新揭晓: the drawn periods, the latest draw first, under the version of the latest draw's time. Asked with a
     * version (lastVersion), the first page holds the draws since it and a later page those up to it; 10 a page.
     */
    private static Object announcements(BackendServer server, BackendServer.Request r) {
        String version = r.param("lastVersion");
        int page = Math.max(1, Routes.intParam(r, "page", 1));
        String latest = version;
        JsonArray rows = new JsonArray();
        for (JsonObject period : MarketingRoutes.drawnPeriods(server)) {
            String time = string(period.getAsJsonObject("winner"), "time");
            latest = latest == null || time.compareTo(latest) > 0 ? time : latest;
            if (version == null || (page == 1) == (time.compareTo(version) > 0)) {
                rows.add(announcement(server, period));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("lastAnnouncementList", version != null && page == 1 ? rows : Routes.page(rows, page, 10));
        reply.addProperty("lastVersion", latest);
        return reply;
    }

    /**
     * A drawn period as 最新揭晓 shows it (MarketingRoutes.draw): the period, winner, lucky number and draw time; before a
     * draw time still to come (index 1) the period and the milliseconds left.
     */
    private static JsonObject announcement(BackendServer server, JsonObject period) {
        JsonObject row = MarketingRoutes.draw(server, period);
        JsonObject winner = period.getAsJsonObject("winner");
        long left = Duration.between(LocalDateTime.now(), LocalDateTime.parse(string(winner, "time").replace(' ', 'T'))).toMillis();
        JsonArray ext = new JsonArray();
        row.addProperty("index", left > 0 ? 1 : 0);
        if (left > 0) {
            row.addProperty("subtitle", "第" + string(period, "period") + "期");
            row.addProperty("descript", "正在揭晓");
            ext.add(String.valueOf(left));
        } else {
            ext.add("第" + string(period, "period") + "期");
            ext.add("获得者：" + string(row, "subtitle"));
            ext.add("幸运号码：" + string(winner, "number"));
            ext.add("揭晓时间：" + string(winner, "time"));
        }
        row.add("extInfo", ext);
        return row;
    }

    /**
     * The detail of a period the caller joined (MyIndDetailActivity): the goods with the period's state and counts (a
     * drawn one's winner, see drawnRow), the caller's joins with their numbers, and 追加夺宝 while the period is open.
     */
    private static Object recordDetail(BackendServer server, BackendServer.Request r) throws Fail {
        String wid = string(server.user(r), "wid");
        JsonObject period = server.find("treasures", "period", r.param("periodsId"));
        JsonObject record = null;
        for (JsonElement item : Routes.where(server.list("treasureRecords"), "wid", wid)) {
            record = string(item.getAsJsonObject(), "period").equals(r.param("periodsId")) ? item.getAsJsonObject() : record;
        }
        if (period == null || record == null) {
            throw new Fail("400005", "未参与该期");
        }
        JsonObject goods = server.find("goods", "goods_id", string(period, "goods_id"));
        int total = period.get("total").getAsInt();
        int joined = period.get("joined").getAsInt();
        JsonObject picture = new JsonObject();
        picture.addProperty("title", string(goods, "title"));
        picture.addProperty("subtitle", !drawn(period) ? "进行中" : string(record, "won") != null ? "获奖" : "已揭晓");
        picture.addProperty("pictureUrl", string(goods, "index_image"));
        picture.addProperty("titleIconUrl", "");
        JsonArray ext = new JsonArray();
        for (String line : new String[]{"第" + string(period, "period") + "期", String.valueOf(joined * 100 / total), "总需" + total + "人次", "已参与" + joined + "人次", "剩余" + (total - joined) + "人次"}) {
            ext.add(line);
        }
        picture.add("extInfo", ext);
        picture.add("segue", MarketingRoutes.periodSegue(period, goods));
        JsonObject row = new JsonObject();
        row.add("pictureInfo", picture);
        drawnRow(server, period, record, row);
        JsonObject desc = new JsonObject();
        desc.addProperty("title", "您本期参与了" + string(record, "count") + "人次");
        JsonArray actions = new JsonArray();
        if (!drawn(period)) {
            JsonObject more = new JsonObject();
            more.addProperty("index", "3");
            more.addProperty("title", "追加夺宝");
            actions.add(more);
        }
        JsonObject reply = new JsonObject();
        reply.add("pictureInfo", picture);
        reply.add("desc", desc);
        reply.add("actionItemList", actions);
        reply.add("dbNumRecordList", Routes.page(joinsOf(period, wid), Math.max(1, Routes.intParam(r, "page", 1)), Math.max(1, Routes.intParam(r, "pageCount", 10))));
        return reply;
    }

    /** The joins of a buyer (wid) in a period as the number lists show them: the join's time and times, and its numbers. */
    private static JsonArray joinsOf(JsonObject period, String wid) {
        JsonArray joins = new JsonArray();
        long first = FIRST_NUMBER;
        for (JsonElement item : period.getAsJsonArray("holders")) {
            JsonObject holder = item.getAsJsonObject();
            JsonArray numbers = new JsonArray();
            for (int i = 0; string(holder, "wid").equals(wid) && i < holder.get("count").getAsInt(); i++) {
                JsonObject number = new JsonObject();
                number.addProperty("title", String.valueOf(first + i));
                numbers.add(number);
            }
            first += holder.get("count").getAsInt();
            if (numbers.size() > 0) {
                JsonObject info = new JsonObject();
                info.addProperty("title", string(holder, "time"));
                info.addProperty("subtitle", "参与" + string(holder, "count") + "人次");
                JsonObject join = new JsonObject();
                join.add("dbTimeAndNumInfo", info);
                join.add("dbNumList", numbers);
                joins.add(join);
            }
        }
        return joins;
    }

    /** The segue to a period's goods (MarketingRoutes.periodSegue: goods, shop, pid, shopType) sent on to another of its screens, for a buyer (aid). */
    static JsonObject periodLink(BackendServer server, JsonObject period, String dest, String aid) {
        JsonObject segue = MarketingRoutes.periodSegue(period, server.find("goods", "goods_id", string(period, "goods_id")));
        segue.addProperty("dest", dest);
        segue.getAsJsonObject("segue").addProperty("aid", aid);
        return segue;
    }

    /** Whether a period has been drawn (it then leaves the home's list). */
    static boolean drawn(JsonObject period) {
        return period.has("winner");
    }

    /** A join time's value in the draw: its time of day as the digits HHmmssSSS. */
    private static long timeValue(String time) {
        return Long.parseLong(time.substring(11).replaceAll("[^0-9]", ""));
    }

    /** The sum of the period's join times' values; the winning number is the first number plus this sum modulo the period's total. */
    private static long timeSum(JsonObject period) {
        long sum = 0;
        for (JsonElement item : period.getAsJsonArray("holders")) {
            sum += timeValue(string(item.getAsJsonObject(), "time"));
        }
        return sum;
    }

    /** The holder of a number of a period. */
    static JsonObject holderOf(JsonObject period, long number) {
        long first = FIRST_NUMBER;
        for (JsonElement item : period.getAsJsonArray("holders")) {
            first += item.getAsJsonObject().get("count").getAsInt();
            if (number < first) {
                return item.getAsJsonObject();
            }
        }
        throw new IllegalStateException("no holder of " + number);
    }

    /** The period of that id, else Fail. */
    static JsonObject period(BackendServer server, String id) throws Fail {
        JsonObject period = server.find("treasures", "period", id);
        if (period == null) {
            throw new Fail("400001", "该期不存在");
        }
        return period;
    }

    /** The period to join, else Fail: it must exist and not be full. */
    private static JsonObject openPeriod(BackendServer server, String id) throws Fail {
        JsonObject period = id == null ? null : server.find("treasures", "period", id);
        if (period == null || period.get("joined").getAsInt() >= period.get("total").getAsInt()) {
            throw new Fail("400001", "该期已结束");
        }
        return period;
    }

    private TreasureRoutes() {
    }
}
