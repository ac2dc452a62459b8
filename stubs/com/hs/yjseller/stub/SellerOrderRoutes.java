// Seller order edits of the backend stand-in (J46): an unpaid order's freight and its consignee, in state "orders".
package com.hs.yjseller.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

import static com.hs.yjseller.stub.BackendServer.Fail;
import static com.hs.yjseller.stub.BackendServer.string;

final class SellerOrderRoutes {

    static void register(BackendServer s) {
        s.v2("/orders/editFreight", (server, r) -> {
            JsonObject order = unpaid(server, r);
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
        s.v2("/orders/editAddress", (server, r) -> {
            JsonObject order = unpaid(server, r);
            for (String key : new String[]{"receiver_name", "receiver_mobile", "receiver_province", "receiver_city", "receiver_contry", "receiver_address"}) {
                if (r.param(key) == null || r.param(key).trim().isEmpty()) {
                    throw new Fail("200001", "收货信息不完整");
                }
                order.addProperty(key, r.param(key));
            }
            return "修改成功";
        });
    }

    /** The caller's shop's order of that number while it is unpaid and open, else Fail. */
    private static JsonObject unpaid(BackendServer server, BackendServer.Request r) throws Fail {
        for (JsonElement element : Routes.where(server.list("orders"), "sell_shop_id", string(server.user(r), "shop_id"))) {
            JsonObject order = element.getAsJsonObject();
            if (string(order, "order_no").equals(r.param("order_no"))) {
                if (!"0".equals(string(order, "order_status")) || !"0".equals(string(order, "order_pay_status"))) {
                    throw new Fail("200002", "订单已付款，不能修改");
                }
                return order;
            }
        }
        throw new Fail("200001", "订单不存在");
    }
}
