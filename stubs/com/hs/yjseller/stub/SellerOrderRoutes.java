// Seller order edits of the backend stand-in (J46): an unpaid order's freight and an unshipped order's consignee, in state "orders";
// the seller closing an unpaid order (J45, 关闭订单);
// the seller's refunds (J47): an order's refund_list listed, agreed (return address), confirmed or refused with a reason.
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
                    if (r.param("user_id") == null || r.param("user_id").isEmpty() || r.param("user_id").equals(string(order, "buyer_wid"))) {
                        rows.add(withRefund(TradeRoutes.shown(order), refund.getAsJsonObject()));
                    }
                }
            }
            JsonObject result = new JsonObject();
            result.add("datalist", Routes.page(rows, Routes.intParam(r, "page_num", 1), Math.max(1, Routes.intParam(r, "page_size", 10))));
            result.addProperty("total_results", rows.size());
            return result;
        });
        s.v2("/shop/getAddressAll", (server, r) -> Routes.where(server.list("addresses"), "wid", string(server.user(r), "wid")));
        // a return (type 1) applied for: agreed, the buyer sends the goods back to the shop's address
        s.v2("/orders/agreeRefund", (server, r) -> {
            JsonObject refund = refund(server, r, "1", "0");
            if (Routes.where(server.list("addresses"), "wid", string(server.user(r), "wid")).size() == 0
                    || Routes.where(server.list("addresses"), "address_id", r.param("address_id")).size() == 0) {
                throw new Fail("200001", "请先设置退货地址");
            }
            refund.addProperty("address_id", r.param("address_id"));
            refund.addProperty("refund_status", "1");
            refund.addProperty("confirm_time", TradeRoutes.now());
            return "同意成功";
        });
        // a refund only applied for, or a return whose goods came back: agreed, the money goes back to the buyer
        s.v2("/orders/confirmRefund", (server, r) -> {
            JsonObject refund = refund(server, r, null, null);
            if (!"00".equals(string(refund, "refund_type") + string(refund, "refund_status")) && !"12".equals(string(refund, "refund_type") + string(refund, "refund_status"))) {
                throw new Fail("200002", "退款单状态已改变");
            }
            refund.addProperty("refund_status", "7");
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
            refund.addProperty("refund_status", "4");
            refund.addProperty("reject_reason", r.param("reject_reason").trim());
            refund.addProperty("confirm_time", TradeRoutes.now());
            refund.addProperty("finish_refund_time", TradeRoutes.now());
            return "拒绝成功";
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
