// Seller order edits of the backend stand-in: an unpaid order's freight and an unshipped order's consignee, in state "orders";
// the seller closing an unpaid order (关闭订单), shipping a paid one without logistics (无需物流), deleting a closed or completed one (删除订单);
// the seller's refunds: an order's refund_list listed, agreed (return address), confirmed or refused with a reason,
// the buyer reminded to send an agreed return back (提醒退货), a finished refund deleted from the seller's list (删除退款单).
package com.hs.yjseller.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

import static com.hs.yjseller.stub.BackendServer.Fail;
import static com.hs.yjseller.stub.BackendServer.string;

final class SellerOrderRoutes {

    static void register(BackendServer s) {
        s.v2("/orders/editFreight", (server, r) -> {
            JsonObject order = open(server, r, "order_pay_status", "订单已付款，不能修改");
            String freight = r.param("order_freight_balance");
            if (freight == null || !freight.matches("\\d+(\\.\\d+)?")) {
                throw new Fail("200001", "运费格式错误");
            }
            BigDecimal value = new BigDecimal(freight).setScale(2, RoundingMode.HALF_UP);
            String total = new BigDecimal(string(order, "order_goods_balance")).add(value).toPlainString();
            order.addProperty("order_freight_balance", value.toPlainString());
            order.addProperty("order_buyer_pay_balance", total);
            order.addProperty("order_pay_balance", total);
            return "修改成功";
        });
        s.v2("/orders/close", (server, r) -> {
            TradeRoutes.close(server, open(server, r, "order_pay_status", "该订单不能关闭"));
            return "关闭成功";
        });
        // a paid order shipped with no carrier: shipped without logistics (3), as the app's DeliveryHandler marks it
        s.v2("/orders/editWithoutDelivery", (server, r) -> {
            JsonObject order = open(server, r, "order_delivery_status", "订单不能发货");
            if (!"1".equals(string(order, "order_pay_status"))) {
                throw new Fail("200002", "订单不能发货");
            }
            order.addProperty("order_delivery_status", "3");
            order.addProperty("order_delivery_time", TradeRoutes.now());
            return TradeRoutes.shown(order);
        });
        // a completed (1) or closed (2) order of the caller's shop leaves the store, as the buyer's /order/delete removes it
        s.v2("/orders/delete", (server, r) -> {
            for (JsonElement order : Routes.where(Routes.where(server.list("orders"), "sell_shop_id", string(server.user(r), "shop_id")), "order_no", r.param("order_no"))) {
                if ("0".equals(string(order.getAsJsonObject(), "order_status"))) {
                    throw new Fail("200002", "交易中的订单不能删除");
                }
                server.list("orders").remove(order);
                return "删除成功";
            }
            throw new Fail("200001", "订单不存在");
        });
        // the consignee of an open order not yet shipped, paid or not
        s.v2("/orders/editAddress", (server, r) -> {
            JsonObject order = open(server, r, "order_delivery_status", "订单已发货，不能修改");
            for (String key : new String[]{"receiver_name", "receiver_mobile", "receiver_province", "receiver_city", "receiver_contry", "receiver_address"}) {
                if (r.param(key) == null || r.param(key).trim().isEmpty()) {
                    throw new Fail("200001", "收货信息不完整");
                }
                order.addProperty(key, r.param(key));
            }
            return "修改成功";
        });
        s.v2("/orders/refundLists", (server, r) -> {
            JsonArray rows = new JsonArray();
            for (JsonElement element : Routes.where(server.list("orders"), "sell_shop_id", string(server.user(r), "shop_id"))) {
                JsonObject order = element.getAsJsonObject();
                for (JsonElement refund : order.getAsJsonArray("refund_list")) {
                    if ((r.param("user_id") == null || r.param("user_id").isEmpty() || r.param("user_id").equals(string(order, "buyer_wid")))
                            && !"1".equals(string(refund.getAsJsonObject(), "seller_deleted"))) {
                        rows.add(withRefund(TradeRoutes.shown(order), refund.getAsJsonObject()));
                    }
                }
            }
            JsonObject result = new JsonObject();
            result.add("datalist", Routes.page(rows, Routes.intParam(r, "page_num", 1), Math.max(1, Routes.intParam(r, "page_size", 10))));
            result.addProperty("total_results", rows.size());
            return result;
        });
        s.v2("/shop/getAddressAll", (server, r) -> TradeRoutes.ownAddresses(server, r));
        // a return (type 1) applied for: agreed, the buyer sends the goods back to the shop's address
        s.v2("/orders/agreeRefund", (server, r) -> {
            JsonObject refund = refund(server, r, "1", "0");
            if (Routes.where(server.list("addresses"), "wid", string(server.user(r), "wid")).size() == 0
                    || Routes.where(server.list("addresses"), "address_id", r.param("address_id")).size() == 0) {
                throw new Fail("200001", "请先设置退货地址");
            }
            refund.addProperty("address_id", r.param("address_id"));
            TradeRoutes.step(refund, "1");
            refund.addProperty("confirm_time", TradeRoutes.now());
            return "同意成功";
        });
        // a refund only applied for, or a return whose goods came back: agreed, the money goes back to the buyer
        s.v2("/orders/confirmRefund", (server, r) -> {
            JsonObject refund = refund(server, r, null, null);
            if (!"00".equals(string(refund, "refund_type") + string(refund, "refund_status")) && !"12".equals(string(refund, "refund_type") + string(refund, "refund_status"))) {
                throw new Fail("200002", "退款单状态已改变");
            }
            TradeRoutes.step(refund, "7");
            refund.addProperty("confirm_time", TradeRoutes.now());
            refund.addProperty("refund_time", TradeRoutes.now());
            return "确认退款成功";
        });
        s.v2("/orders/refuseRefund", (server, r) -> {
            JsonObject refund = refund(server, r, null, null);
            String status = string(refund, "refund_status");
            if (!"0".equals(status) && !"2".equals(status)) {
                throw new Fail("200002", "退款单状态已改变");
            }
            if (r.param("reject_reason") == null || r.param("reject_reason").trim().isEmpty()) {
                throw new Fail("200001", "请填写拒绝理由");
            }
            TradeRoutes.step(refund, "4");
            refund.addProperty("reject_reason", r.param("reject_reason").trim());
            refund.addProperty("confirm_time", TradeRoutes.now());
            refund.addProperty("finish_refund_time", TradeRoutes.now());
            return "拒绝成功";
        });
        // a return agreed (type 1, status 1) whose goods the buyer has not sent: the buyer is reminded, the time kept
        s.v2("/orders/remindRefundDelivery", (server, r) -> {
            for (JsonElement order : Routes.where(server.list("orders"), "sell_shop_id", string(server.user(r), "shop_id"))) {
                for (JsonElement element : Routes.where(order.getAsJsonObject().getAsJsonArray("refund_list"), "refund_no", r.param("refund_no"))) {
                    if (!"11".equals(string(element.getAsJsonObject(), "refund_type") + string(element.getAsJsonObject(), "refund_status"))) {
                        throw new Fail("200002", "退款单状态已改变");
                    }
                    element.getAsJsonObject().addProperty("remind_delivery_time", TradeRoutes.now());
                    return "提醒成功";
                }
            }
            throw new Fail("200001", "退款单不存在");
        });
        // a refund finished (refunded 3, refused 4, cancelled 6) leaves the seller's refund list; the buyer's refund stays
        s.v2("/orders/deleteRefund", (server, r) -> {
            JsonObject refund = refund(server, r, null, null);
            if ("1".equals(string(refund, "seller_deleted"))) {
                throw new Fail("200001", "退款单不存在");
            }
            if (!"3".equals(string(refund, "refund_status")) && !"4".equals(string(refund, "refund_status")) && !"6".equals(string(refund, "refund_status"))) {
                throw new Fail("200002", "退款单状态已改变");
            }
            refund.addProperty("seller_deleted", "1");
            return "删除成功";
        });
    }

    /** An order as the seller's refund list and refund detail answer it: that refund as its refund_info. */
    static JsonObject withRefund(JsonObject shown, JsonObject refund) {
        shown.add("refund_info", refund.deepCopy());
        shown.getAsJsonObject("refund_info").addProperty("shop_id", string(shown, "shop_id"));
        return shown;
    }

    /** The refund of that number of the caller's shop's order, of that type and status where given, else Fail. */
    private static JsonObject refund(BackendServer server, BackendServer.Request r, String type, String status) throws Fail {
        for (JsonElement order : Routes.where(Routes.where(server.list("orders"), "sell_shop_id", string(server.user(r), "shop_id")), "order_no", r.param("order_no"))) {
            for (JsonElement element : Routes.where(order.getAsJsonObject().getAsJsonArray("refund_list"), "refund_no", r.param("refund_no"))) {
                JsonObject refund = element.getAsJsonObject();
                if (type != null && !type.equals(string(refund, "refund_type")) || status != null && !status.equals(string(refund, "refund_status"))) {
                    throw new Fail("200002", "退款单状态已改变");
                }
                return refund;
            }
        }
        throw new Fail("200001", "退款单不存在");
    }

    /** The caller's shop's order of that number while it is open and the given state (paid, shipped) is still "0", else Fail with the refusal. */
    private static JsonObject open(BackendServer server, BackendServer.Request r, String state, String refusal) throws Fail {
        for (JsonElement element : Routes.where(server.list("orders"), "sell_shop_id", string(server.user(r), "shop_id"))) {
            JsonObject order = element.getAsJsonObject();
            if (string(order, "order_no").equals(r.param("order_no"))) {
                if (!"0".equals(string(order, "order_status")) || !"0".equals(string(order, state))) {
                    throw new Fail("200002", refusal);
                }
                return order;
            }
        }
        throw new Fail("200001", "订单不存在");
    }
}
