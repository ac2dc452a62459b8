// Goods, cart, checkout, order, seller-goods and wallet routes of the local backend stand-in (see BackendServer, Routes).
package com.hs.yjseller.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.hs.yjseller.stub.BackendServer.Fail;
import static com.hs.yjseller.stub.BackendServer.string;
import static com.hs.yjseller.stub.Routes.intParam;
import static com.hs.yjseller.stub.Routes.page;
import static com.hs.yjseller.stub.Routes.product;
import static com.hs.yjseller.stub.Routes.where;

/** Buyer browsing, cart, checkout and payment, buyer orders, the seller's goods, and wallet/bank card. */
final class TradeRoutes {

    static void register(BackendServer s) {
        // ---- shopping ----
        s.v2("/v2/goods/search", (server, r) -> {
            JsonArray found = new JsonArray();
            for (JsonElement item : matching(server, r, true)) {
                JsonObject product = product(item.getAsJsonObject());
                product.addProperty("wp_goods_id", string(item.getAsJsonObject(), "goods_id"));
                found.add(product);
            }
            // the sort the request names (FoundRestUsage's label codes): 2 by sales, most first; 5 by price, order_type asc or desc
            String label = r.param("label");
            boolean desc = "desc".equalsIgnoreCase(r.param("order_type"));
            if ("2".equals(label) || "5".equals(label)) {
                String field = "2".equals(label) ? "sales" : "sale_price";
                int sign = "2".equals(label) || desc ? -1 : 1;
                List<JsonElement> sorted = new ArrayList<JsonElement>();
                found.forEach(sorted::add);
                sorted.sort((a, b) -> sign * new BigDecimal(string(a.getAsJsonObject(), field)).compareTo(new BigDecimal(string(b.getAsJsonObject(), field))));
                found = new JsonArray();
                sorted.forEach(found::add);
            }
            JsonObject result = new JsonObject();
            result.add("goods_lists", page(found, intParam(r, "page_num", 1), Math.max(1, intParam(r, "page_size", 10))));
            result.addProperty("total_results", found.size());
            return result;
        });
        // the search's 店铺 type: the shops whose name holds the word, a page of page_size, each with the sellers of its goods
        // on shelf (人在卖); the market's 旺铺 tabs order them by label: hot the most sellers first, new the newest shop first
        s.v2("/found/shopList", (server, r) -> {
            List<JsonElement> found = new ArrayList<JsonElement>();
            for (JsonElement item : server.list("shops")) {
                JsonObject shop = item.getAsJsonObject();
                if (r.param("name") == null || string(shop, "name").contains(r.param("name"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", string(shop, "shop_id"));
                    for (String field : new String[]{"name", "logo", "shopType", "shopScore"}) {
                        row.addProperty(field, string(shop, field));
                    }
                    row.addProperty("formatShopWeiKeCount", sellers(server, string(shop, "shop_id")));
                    found.add(row);
                }
            }
            String field = "hot".equals(r.param("label")) ? "formatShopWeiKeCount" : "new".equals(r.param("label")) ? "id" : null;
            if (field != null) {
                found.sort((a, b) -> Long.compare(Long.parseLong(string(b.getAsJsonObject(), field)), Long.parseLong(string(a.getAsJsonObject(), field))));
            }
            JsonArray rows = new JsonArray();
            found.forEach(rows::add);
            JsonObject result = new JsonObject();
            result.add("shop_lists", page(rows, intParam(r, "page_num", 1), Math.max(1, intParam(r, "page_size", 10))));
            return result;
        });
        // a shop's goods on shelf (aid, else shop_id), a page of page_size, in the order its label names (shopGoods)
        s.v2("/found/shopGoodsList", (server, r) -> {
            JsonArray found = shopGoods(server, r.param("aid") != null ? r.param("aid") : r.param("shop_id"), r.param("label"));
            JsonObject result = new JsonObject();
            result.add("goods_lists", page(found, intParam(r, "page_num", 1), Math.max(1, intParam(r, "page_size", 10))));
            return result;
        });
        // the filter panel's attributes: the categories of the goods the search and its other filters find, the chosen ones marked
        s.v2("/v2/goods/sieve", (server, r) -> {
            JsonObject category = new JsonObject();
            category.addProperty("id", "category");
            category.addProperty("name", "类目");
            JsonArray values = new JsonArray();
            for (JsonElement item : matching(server, r, false)) {
                JsonObject value = new JsonObject();
                value.addProperty("id", string(item.getAsJsonObject(), "category_id"));
                value.addProperty("name", categoryName(server.list("categories"), value.get("id").getAsString()));
                if (!values.contains(value)) {
                    values.add(value);
                }
            }
            category.add("attr_value", values);
            category.add("selected", chosen(r, "category"));
            JsonArray attributes = new JsonArray();
            attributes.add(category);
            JsonObject reply = new JsonObject();
            reply.add("attr_info", attributes);
            return reply;
        });
        // the areas goods ship from (their shops' cities, by province) and the one nearest the caller's position
        s.v2("/goods/shipmentArea", (server, r) -> {
            JsonObject areas = shipmentArea(server);
            JsonObject nearest = null;
            for (JsonElement shop : server.list("shops")) {
                if (string(shop.getAsJsonObject(), "latitude") != null && r.param("latitude") != null
                        && (nearest == null || distance(shop.getAsJsonObject(), r) < distance(nearest, r))) {
                    nearest = shop.getAsJsonObject();
                }
            }
            if (nearest != null) {
                JsonObject city = new JsonObject();
                city.add("city", area(string(nearest, "city")));
                JsonObject location = new JsonObject();
                location.add("domestic", city);
                areas.add("location", location);
            }
            return areas;
        });
        // the search box's suggestions: the titles of the goods on shelf that hold the typed word
        s.soa("suggest", "getSuggestByKeyWord", (server, r) -> {
            JsonArray words = new JsonArray();
            String keyword = r.param("keyword");
            for (JsonElement item : where(server.list("goods"), "shelves", "1")) {
                if (keyword != null && !keyword.isEmpty() && string(item.getAsJsonObject(), "title").contains(keyword)) {
                    JsonObject word = new JsonObject();
                    word.addProperty("word", string(item.getAsJsonObject(), "title"));
                    words.add(word);
                }
            }
            return words;
        });
        s.v2("/goods/detailInfo", (server, r) -> FightGroupRoutes.detail(server, r, detailInfo(server, goods(server, r.param("goodsId")))));
        // a goods detail's share, per channel: the goods' title, price and picture, its buy link (buy_url) and the share action the detail tags
        s.v2("/goods/goodsDetailShare", (server, r) -> {
            JsonObject goods = goods(server, r.param("goods_id"));
            JsonObject channels = new JsonObject();
            String[] keys = {"weixin", "timeline", "qq", "qzone"};
            for (int i = 0; i < keys.length; i++) {
                JsonObject share = new JsonObject();
                share.addProperty("index", i);
                share.addProperty("title", string(goods, "title"));
                share.addProperty("content", "¥" + string(goods, "sale_price"));
                share.addProperty("desc", "¥" + string(goods, "sale_price"));
                share.addProperty("link", server.url() + "/goods/buy?goods_id=" + string(goods, "goods_id"));
                share.addProperty("imgUrl", string(goods, "index_image"));
                JsonObject picture = new JsonObject();
                picture.addProperty("pictureUrl", string(goods, "index_image"));
                JsonArray images = new JsonArray();
                images.add(picture);
                share.add("images", images);
                JsonObject segue = new JsonObject();
                segue.addProperty("dest", "GoodsDetail");
                JsonObject action = new JsonObject();
                action.addProperty("action", "sendMedia");
                action.addProperty("name", "share");
                action.addProperty("static_product_id", string(goods, "goods_id"));
                action.addProperty("shop_id", string(goods, "shop_id"));
                action.add("segue", segue);
                share.add("action", action);
                channels.add(keys[i], share);
            }
            JsonObject reply = new JsonObject();
            reply.add("webViewShare", channels);
            return reply;
        });
        s.v2("/goods/supplierGoodsRecommend", (server, r) -> {
            JsonArray goods = new JsonArray();
            for (JsonElement item : where(server.list("goods"), "shelves", "1")) {
                goods.add(product(item.getAsJsonObject()));
            }
            return goods;
        });
        s.v2("/collect/goodsCheck", (server, r) ->
                where(where(server.list("collects"), "wid", string(server.user(r), "wid")), "goods_id", r.param("goods_id")).size() > 0 ? "1" : "0");
        s.v2("/collect/goodsAdd", (server, r) -> {
            String wid = string(server.user(r), "wid");
            for (JsonElement item : r.params.getAsJsonArray("collect_data")) {
                String goodsId = string(item.getAsJsonObject(), "goods_id");
                if (where(where(server.list("collects"), "wid", wid), "goods_id", goodsId).size() == 0) {
                    JsonObject collect = new JsonObject();
                    collect.addProperty("wid", wid);
                    collect.addProperty("goods_id", goodsId);
                    server.list("collects").add(collect);
                }
            }
            return "1";
        });
        s.v2("/collect/goodsCancel", (server, r) -> {
            String wid = string(server.user(r), "wid");
            for (JsonElement item : r.params.getAsJsonArray("del_data")) {
                for (JsonElement collect : where(where(server.list("collects"), "wid", wid), "goods_id", string(item.getAsJsonObject(), "goods_id"))) {
                    server.list("collects").remove(collect);
                }
            }
            return "1";
        });

        // ---- cart ----
        BackendServer.Route cartCount = (server, r) -> {
            JsonObject user = server.userOrNull(r);
            int count = 0;
            for (JsonElement item : user == null ? new JsonArray() : where(server.list("carts"), "wid", string(user, "wid"))) {
                if (valid(server, item.getAsJsonObject())) {
                    count += Integer.parseInt(string(item.getAsJsonObject(), "num"));
                }
            }
            JsonObject num = new JsonObject();
            num.addProperty("valid_num", String.valueOf(count));
            return num;
        };
        s.v2("/v3/cart/getVaildGoodsNum", cartCount);
        s.v2("/cart/getVaildGoodsNum", cartCount);
        s.v2("/cart/detailGoods", TradeRoutes::cartDetail);
        s.v2("/cart/addGoods", (server, r) -> {
            String wid = string(server.user(r), "wid");
            JsonArray added = new JsonArray();
            for (JsonElement element : r.params.getAsJsonArray("cart_data")) {
                JsonObject wanted = element.getAsJsonObject();
                JsonObject goods = goods(server, string(wanted, "goods_id"));
                String skuId = string(wanted, "good_sku_id") != null ? string(wanted, "good_sku_id") : string(sku(goods, null), "sku_id");
                int num = Integer.parseInt(string(wanted, "goods_num") == null ? "1" : string(wanted, "goods_num"));
                JsonObject item = null;
                for (JsonElement line : where(where(server.list("carts"), "wid", wid), "sku_id", skuId)) {
                    item = line.getAsJsonObject();
                }
                if (item == null) {
                    item = new JsonObject();
                    item.addProperty("cart_item_id", server.nextId("cart"));
                    item.addProperty("wid", wid);
                    item.addProperty("goods_id", string(goods, "goods_id"));
                    item.addProperty("sku_id", skuId);
                    item.addProperty("num", "0");
                    server.list("carts").add(item);
                }
                int total = Integer.parseInt(string(item, "num")) + num;
                if (total > Integer.parseInt(string(sku(goods, skuId), "stock"))) {
                    throw new Fail("200202", "库存不足");
                }
                item.addProperty("num", String.valueOf(total));
                added.add(selectedSku(item, goods));
            }
            return added;
        });
        s.v2("/cart/editGoods", (server, r) -> {
            String wid = string(server.user(r), "wid");
            for (JsonElement element : r.params.getAsJsonArray("cart_data")) {
                JsonObject wanted = element.getAsJsonObject();
                for (JsonElement line : where(where(server.list("carts"), "wid", wid), "cart_item_id", string(wanted, "cart_item_id"))) {
                    JsonObject item = line.getAsJsonObject();
                    int num = Integer.parseInt(string(wanted, "goods_num"));
                    JsonObject goods = goods(server, string(item, "goods_id"));
                    if (num > Integer.parseInt(string(sku(goods, string(item, "sku_id")), "stock"))) {
                        throw new Fail("200202", "库存不足");
                    }
                    item.addProperty("num", String.valueOf(num));
                    if (string(wanted, "good_sku_id") != null) {
                        item.addProperty("sku_id", string(wanted, "good_sku_id"));
                    }
                }
            }
            return "修改成功";
        });
        s.v2("/cart/delGoods", (server, r) -> {
            removeCartItems(server, string(server.user(r), "wid"), r.param("cart_item_id"));
            return "删除成功";
        });
        s.soa("promotion", "CalculateCartGoodsPromotionInfo", (server, r) -> {
            JsonObject promotions = new JsonObject();
            promotions.add("shopPromotionList", new JsonArray());
            return promotions;
        });

        // ---- checkout ----
        s.v2("/user/getuseraddressall", (server, r) -> ownAddresses(server, r));
        s.v2("/user/adduseraddress", (server, r) -> {
            String wid = string(server.user(r), "wid");
            JsonObject address = addressFields(r);
            address.addProperty("address_id", server.nextId("address"));
            address.addProperty("wid", wid);
            if ("1".equals(string(address, "is_default")) || where(server.list("addresses"), "wid", wid).size() == 0) {
                makeDefault(server, address);
            }
            server.list("addresses").add(address);
            JsonObject result = new JsonObject();
            result.addProperty("address_id", string(address, "address_id"));
            return result;
        });
        // the caller's own address (by address_id) edited with the fields sent, set as the default, or deleted
        s.v2("/user/edituseraddress", (server, r) -> {
            JsonObject address = ownAddress(server, r);
            for (java.util.Map.Entry<String, JsonElement> field : addressFields(r).entrySet()) {
                address.add(field.getKey(), field.getValue());
            }
            if ("1".equals(string(address, "is_default"))) {
                makeDefault(server, address);
            }
            return "修改成功";
        });
        s.v2("/user/setdefaultaddress", (server, r) -> {
            makeDefault(server, ownAddress(server, r));
            return "设置成功";
        });
        s.v2("/user/deleteuseraddress", (server, r) -> {
            server.list("addresses").remove(ownAddress(server, r));
            return "删除成功";
        });
        s.v2("/v2/order/split", (server, r) -> {
            server.user(r);
            JsonArray shops = new JsonArray();
            for (JsonElement element : r.params.getAsJsonArray("goods_data")) {
                shops.add(shopOrder(server, element.getAsJsonObject().getAsJsonArray("goods")));
            }
            String placeOrderId = server.nextId("order");
            JsonObject placed = new JsonObject();
            placed.addProperty("place_order_id", placeOrderId);
            placed.add("order", shops);
            server.state.getAsJsonObject("placeOrders").add(placeOrderId, r.params.getAsJsonArray("goods_data"));
            JsonObject split = placed.deepCopy();
            split.addProperty("global_pay", 0);
            JsonArray result = new JsonArray();
            result.add(split);
            return result;
        });
        // the freight of a checkout's supplier-shipped orders (wpOrderType) to the chosen address, priced as the checkout prices them (shopOrder),
        // each answered under its order_tag with its goods in the delivery range and its one way of delivery
        s.v2("/order/wpFreight", (server, r) -> {
            server.user(r);
            JsonArray freights = new JsonArray();
            for (JsonElement element : r.params.getAsJsonArray("order_data")) {
                JsonObject freight = shopOrder(server, element.getAsJsonObject().getAsJsonArray("goods"));
                freight.addProperty("order_tag", string(element.getAsJsonObject(), "order_tag"));
                freight.addProperty("delivery_id", "1");
                JsonObject express = new JsonObject();
                express.addProperty("delivery_id", "1");
                express.addProperty("name", "快递");
                express.addProperty("freight_balance", string(freight, "order_freight_balance"));
                freight.add("delivery_list", new JsonArray());
                freight.getAsJsonArray("delivery_list").add(express);
                for (JsonElement goods : freight.getAsJsonArray("goods")) {
                    goods.getAsJsonObject().addProperty("is_in_delivery_range", "1");
                }
                freights.add(freight);
            }
            return freights;
        });
        s.v2("/v2/order/add", TradeRoutes::addOrder);
        s.v2("/order/paymentLists", (server, r) -> {
            JsonObject user = server.user(r);
            JsonArray pays = new JsonArray();
            for (JsonElement card : WalletRoutes.cardsOf(server, user)) {
                String number = string(card.getAsJsonObject(), "account_num");
                JsonObject bank = new JsonObject();
                bank.addProperty("id", string(card.getAsJsonObject(), "card_id"));
                bank.addProperty("name", string(card.getAsJsonObject(), "bank_name") + "(" + number.substring(number.length() - 4) + ")");
                bank.addProperty("pc_type", "bank");
                bank.addProperty("phone", string(user, "mobile"));
                bank.addProperty("lastbankid", pays.size() == 0 ? "1" : "0");
                pays.add(bank);
            }
            for (String[] outside : new String[][]{{"newweipay", "微信支付"}, {"alipay", "支付宝支付"}}) {
                JsonObject pay = new JsonObject();
                pay.addProperty("id", outside[0]);
                pay.addProperty("name", outside[1]);
                pay.addProperty("pc_type", outside[0]);
                pays.add(pay);
            }
            JsonObject methods = new JsonObject();
            methods.add("payList", pays);
            methods.add("foldPayList", new JsonArray());
            return methods;
        });
        s.v2("/order/pay", (server, r) -> {
            JsonObject user = server.user(r);
            JsonArray orders = payable(server, user, r.param("payment_no"), r.param("order_no"));
            String paymentNo = string(orders.get(0).getAsJsonObject(), "payment_no");
            if ("bank".equals(r.param("payment_type"))) {
                System.out.println("backend stand-in: pay code for " + paymentNo + " is " + server.newSmsCode(paymentNo));
                return "验证码已发送";
            }
            JsonObject pay = new JsonObject();
            pay.addProperty("payment_no", paymentNo);
            pay.addProperty("order_no", r.param("order_no"));
            pay.addProperty("card_phone", string(user, "mobile"));
            JsonObject info = new JsonObject();
            if ("newweipay".equals(r.param("payment_type"))) {
                // WeChat's prepay order, as the app hands it to the WeChat SDK (a PayReq); WeChat itself can't be had
                info.addProperty("appId", r.param("wechat_id"));
                info.addProperty("partnerId", string(orders.get(0).getAsJsonObject(), "sell_shop_id"));
                // The WeChat fields here are made up locally: prepayId is built from the payment
                // number, and nonceStr and sign are Java hash codes of strings. WeChat Pay issues
                // a real prepay id from its own order call and checks a signature computed over
                // these fields with the merchant's key. A payment request built from these values
                // is therefore not one WeChat would accept.
                info.addProperty("prepayId", "wx" + paymentNo);
                info.addProperty("packageValue", "Sign=WXPay");
                info.addProperty("nonceStr", Integer.toHexString(paymentNo.hashCode()));
                info.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                info.addProperty("sign", Integer.toHexString(info.toString().hashCode()));
            }
            pay.addProperty("payinfo", info.size() == 0 ? "" : info.toString());
            return pay;
        });
        s.v2("/order/surePay", (server, r) -> {
            JsonArray orders = payable(server, server.user(r), r.param("payment_no"), r.param("order_no"));
            String paymentNo = string(orders.get(0).getAsJsonObject(), "payment_no");
            String code = server.smsCode(paymentNo);
            if (code == null || !code.equals(r.param("card_vcode"))) {
                throw new Fail(BackendServer.CODE_WRONG_SMS_CODE, "验证码错误");
            }
            server.state.getAsJsonObject("smsCodes").remove(paymentNo);
            for (JsonElement order : orders) {
                order.getAsJsonObject().addProperty("order_pay_status", "1");
                order.getAsJsonObject().addProperty("order_pay_time", now());
                TreasureRoutes.paid(server, order.getAsJsonObject());
            }
            return "支付成功";
        });
        s.v2("/order/paymentOrderList", (server, r) -> {
            JsonArray list = new JsonArray();
            for (JsonElement order : where(buyerOrders(server, server.user(r), null), "payment_no", r.param("payment_no"))) {
                JsonObject paid = new JsonObject();
                paid.addProperty("ps_id", "1".equals(string(order.getAsJsonObject(), "order_pay_status")) ? string(order.getAsJsonObject(), "order_no").substring(1) : "0");
                list.add(paid);
            }
            JsonObject result = new JsonObject();
            result.add("datalist", list);
            return result;
        });

        // ---- buyer orders ----
        s.v2("/order/list", (server, r) -> {
            JsonArray orders = new JsonArray();
            for (JsonElement order : buyerOrders(server, server.user(r), r.param("status"))) {
                if (holds(order.getAsJsonObject(), r.param("keywords"))) {
                    orders.add(shown(order.getAsJsonObject()));
                }
            }
            JsonObject result = new JsonObject();
            result.add("datalist", page(orders, intParam(r, "page_num", 1), 10));
            result.addProperty("total_results", orders.size());
            return result;
        });
        // with a refund number (the refund's detail): the order with that refund as its refund_info, which the detail reads (else it took the order's first refund)
        s.v2("/order/detail", (server, r) -> {
            JsonObject shown = shown(buyerOrder(server, r));
            for (JsonElement refund : where(shown.getAsJsonArray("refund_list"), "refund_no", r.param("refund_no"))) {
                return SellerOrderRoutes.withRefund(shown, refund.getAsJsonObject());
            }
            return shown;
        });
        s.v2("/order/cancel", (server, r) -> {
            JsonObject order = buyerOrder(server, r);
            if (!"0".equals(string(order, "order_pay_status")) || !"0".equals(string(order, "order_status"))) {
                throw new Fail("300002", "该订单不能取消");
            }
            order.addProperty("order_cancel_type", r.param("order_cancel_type"));
            close(server, order);
            return "取消成功";
        });
        s.v2("/order/confirmReceipt", (server, r) -> {
            JsonObject order = buyerOrder(server, r);
            if (!"2".equals(string(order, "order_delivery_status")) && !"3".equals(string(order, "order_delivery_status")) || !"0".equals(string(order, "order_status"))) {
                throw new Fail("300003", "订单未发货，不能确认收货");
            }
            order.addProperty("order_status", "1");
            order.addProperty("order_finish_time", now());
            return "确认收货成功";
        });
        s.v2("/order/delete", (server, r) -> {
            JsonObject order = buyerOrder(server, r);
            if ("0".equals(string(order, "order_status"))) {
                throw new Fail("300004", "交易中的订单不能删除");
            }
            server.list("orders").remove(order);
            return "删除成功";
        });
        // 提醒发货: a paid open order not yet shipped keeps when the buyer last reminded the seller
        s.v2("/order/remindDelivery", (server, r) -> {
            JsonObject order = buyerOrder(server, r);
            if (!"1".equals(string(order, "order_pay_status")) || !"0".equals(string(order, "order_status")) || !"0".equals(string(order, "order_delivery_status"))) {
                throw new Fail("300008", "该订单不能提醒发货");
            }
            order.addProperty("remind_delivery_time", now());
            return "提醒成功";
        });
        // 延长收货: a shipped open order's receipt (with logistics 2 or without 3) is extended, at most 3 times (the app's dialog: 3 chances, 3 days each)
        s.v2("/order/extendReceipt", (server, r) -> {
            JsonObject order = buyerOrder(server, r);
            if (!"2".equals(string(order, "order_delivery_status")) && !"3".equals(string(order, "order_delivery_status")) || !"0".equals(string(order, "order_status"))) {
                throw new Fail("300003", "订单未发货，不能延长收货");
            }
            int times = order.has("extend_receipt_times") ? order.get("extend_receipt_times").getAsInt() : 0;
            if (times >= 3) {
                throw new Fail("300009", "每笔订单只能延长3次收货");
            }
            order.addProperty("extend_receipt_times", times + 1);
            return "延长成功";
        });
        // the seller's phone a buyer may call about a shop's order (wp_aid: the shop)
        s.v2("/orders/checkContact", (server, r) -> {
            server.user(r);
            JsonObject shop = server.find("shops", "shop_id", r.param("wp_aid"));
            if (shop == null) {
                throw new Fail("200100", "店铺不存在");
            }
            JsonObject contact = new JsonObject();
            contact.addProperty("name", string(shop, "title"));
            contact.addProperty("phone", string(shop, "contact_phone"));
            JsonArray contacts = new JsonArray();
            contacts.add(contact);
            JsonObject info = new JsonObject();
            info.addProperty("wp_aid", string(shop, "shop_id"));
            info.addProperty("bindCustomer", false);
            info.add("contact", contacts);
            return info;
        });
        s.v2("/orders/delivery", (server, r) -> {
            JsonObject order = server.find("orders", "order_no", r.param("order_no"));
            if (order == null || !string(server.user(r), "shop_id").equals(string(order, "sell_shop_id"))) {
                throw new Fail("300005", "订单不存在");
            }
            if (!"1".equals(string(order, "order_pay_status")) || !"0".equals(string(order, "order_delivery_status"))) {
                throw new Fail("300006", "订单不能发货");
            }
            order.addProperty("order_delivery_status", "2");
            order.addProperty("order_delivery_time", now());
            order.addProperty("delivery_company_name", r.param("delivery_company_name"));
            order.addProperty("order_delivery_no", r.param("order_delivery_no"));
            return shown(order);
        });
        // seller tabs: 0 pending (paid, in progress), 1 unpaid, 2 completed, 3 closed; no status: all
        s.v2("/mxdOrders/lists", (server, r) -> {
            String state = r.param("status");
            // one buyer's orders (from a chat): the buyer by user_id, or a temporary buyer by yunjie_id
            String buyer = r.param("user_id") == null || r.param("user_id").isEmpty() ? r.param("yunjie_id") : r.param("user_id");
            JsonArray orders = new JsonArray();
            for (JsonElement element : where(server.list("orders"), "sell_shop_id", string(server.user(r), "shop_id"))) {
                JsonObject order = element.getAsJsonObject();
                if (buyer != null && !buyer.isEmpty() && !buyer.equals(string(order, "buyer_wid"))) {
                    continue;
                }
                // the order search: by the receiver's name or phone
                if (r.param("search_uname") != null && !string(order, "receiver_name").contains(r.param("search_uname"))
                        || r.param("search_mobile") != null && !string(order, "receiver_mobile").contains(r.param("search_mobile"))) {
                    continue;
                }
                String status = string(order, "order_status");
                String pay = string(order, "order_pay_status");
                if (state == null || state.isEmpty() || "0".equals(state) && "0".equals(status) && "1".equals(pay)
                        || "1".equals(state) && "0".equals(status) && "0".equals(pay)
                        || "2".equals(state) && "1".equals(status) || "3".equals(state) && "2".equals(status)) {
                    orders.add(shown(order));
                }
            }
            JsonObject result = new JsonObject();
            result.add("datalist", page(orders, intParam(r, "page_num", 1), Math.max(1, intParam(r, "page_size", 10))));
            result.addProperty("total_results", orders.size());
            return result;
        });

        s.v2("/mxdOrders/detail", (server, r) -> {
            for (JsonElement order : where(server.list("orders"), "sell_shop_id", string(server.user(r), "shop_id"))) {
                if (order.getAsJsonObject().get("order_no").getAsString().equals(r.param("order_no"))) {
                    for (JsonElement refund : where(order.getAsJsonObject().getAsJsonArray("refund_list"), "refund_no", r.param("refund_no"))) {
                        return SellerOrderRoutes.withRefund(shown(order.getAsJsonObject()), refund.getAsJsonObject());
                    }
                    return shown(order.getAsJsonObject());
                }
            }
            throw new Fail("300005", "订单不存在");
        });

        // ---- seller goods ----
        s.v2("/goods/add", (server, r) -> {
            JsonObject user = server.user(r);
            String title = r.param("title");
            String price = r.param("sale_price") != null ? r.param("sale_price") : r.param("price") != null ? r.param("price") : skuField(r, "sale_price");
            if (title == null || title.trim().isEmpty() || price == null || !price.matches("\\d+(\\.\\d{1,2})?")) {
                throw new Fail("200001", "请填写商品标题和正确的价格");
            }
            JsonObject goods = new JsonObject();
            goods.addProperty("goods_id", server.nextId("goods"));
            goods.addProperty("shop_id", string(user, "shop_id"));
            server.list("goods").add(goods);
            editGoods(server, goods, r);
            return shopProduct(server, goods);
        });
        s.v2("/goods/edit", (server, r) -> shopProduct(server, editGoods(server, sellerGoods(server, r, r.param("goods_id")), r)));
        s.v2("/goods/detail", (server, r) -> shopProduct(server, sellerGoods(server, r, r.param("goods_id"))));
        s.v2("/goods/detailall", (server, r) -> shopProduct(server, sellerGoods(server, r, r.param("goods_id"))));
        s.v2("/goods/weiCustomer", (server, r) -> {
            JsonArray goods = new JsonArray();
            // the goods of the shop asked for (other_shop_id: another's shop page), else the caller's
            for (JsonElement item : where(server.list("goods"), "shop_id", r.param("other_shop_id") != null ? r.param("other_shop_id") : string(server.user(r), "shop_id"))) {
                String shelves = r.param("shelves");
                String commission = r.param("wp_commission_ratio");
                boolean hasCommission = Double.parseDouble(String.valueOf(item.getAsJsonObject().has("wp_commission_ratio") ? string(item.getAsJsonObject(), "wp_commission_ratio") : "0")) > 0;
                if ((shelves == null || shelves.isEmpty() || shelves.equals(string(item.getAsJsonObject(), "shelves")))
                        && (commission == null || commission.equals(hasCommission ? "1" : "0"))
                        && (r.param("title") == null || string(item.getAsJsonObject(), "title").contains(r.param("title")))
                        && (r.param("is_recommend") == null || r.param("is_recommend").equals(string(shopProduct(server, item.getAsJsonObject()), "is_recommend")))
                        && (r.param("is_top") == null || r.param("is_top").equals(string(shopProduct(server, item.getAsJsonObject()), "is_top")))
                        && SellerRoutes.inCategoryFilter(server, r, item.getAsJsonObject())) {
                    goods.add(shopProduct(server, item.getAsJsonObject()));
                }
            }
            // the order the request names: order_field (id the goods_id, sales_num the sales, else the goods' own field, 0 when unset), order_type asc or desc;
            // in the shop's own order (order_field sort, or none) its pinned goods (is_top 1) come first, then by sort, the row
            // 自定义排序 saved each at (0 the top, whatever order_type says)
            String field = "id".equals(r.param("order_field")) ? "goods_id" : "sales_num".equals(r.param("order_field")) ? "sales" : r.param("order_field");
            boolean pinnedFirst = field == null || field.isEmpty() || "sort".equals(field);
            int sign = !pinnedFirst && "desc".equalsIgnoreCase(r.param("order_type")) ? -1 : 1;
            String key = pinnedFirst ? "sort" : field;
            List<JsonElement> sorted = new ArrayList<JsonElement>();
            goods.forEach(sorted::add);
            sorted.sort((a, b) -> pinnedFirst && !string(a.getAsJsonObject(), "is_top").equals(string(b.getAsJsonObject(), "is_top"))
                    ? ("1".equals(string(a.getAsJsonObject(), "is_top")) ? -1 : 1)
                    : sign * new BigDecimal(a.getAsJsonObject().has(key) ? string(a.getAsJsonObject(), key) : "0")
                    .compareTo(new BigDecimal(b.getAsJsonObject().has(key) ? string(b.getAsJsonObject(), key) : "0")));
            goods = new JsonArray();
            sorted.forEach(goods::add);
            JsonObject result = new JsonObject();
            result.add("data_lists", page(goods, intParam(r, "page_num", 1), 10));
            result.addProperty("total_results", goods.size());
            return result;
        });
        s.v2("/goods/shopGoodsCount", (server, r) -> {
            JsonArray mine = where(server.list("goods"), "shop_id", string(server.user(r), "shop_id"));
            JsonObject count = new JsonObject();
            count.addProperty("total_count", String.valueOf(mine.size()));
            count.addProperty("count", String.valueOf(where(mine, "shelves", "1").size()));
            count.addProperty("recommend_count", String.valueOf(where(mine, "is_recommend", "1").size()));
            count.addProperty("top_count", String.valueOf(where(mine, "is_top", "1").size()));
            return count;
        });
        s.v2("/goods/upShelves", (server, r) -> {
            JsonObject goods = sellerGoods(server, r, r.param("goods_id"));
            goods.addProperty("shelves", "1");
            return shopProduct(server, goods);
        });
        s.v2("/goods/downShelves", (server, r) -> {
            JsonArray ids = new JsonArray();
            for (String id : r.param("goods_id").split(",")) {
                sellerGoods(server, r, id).addProperty("shelves", "0");
                ids.add(id);
            }
            return ids;
        });
        s.v2("/goods/delete", (server, r) -> {
            JsonArray ids = new JsonArray();
            for (String id : r.param("goods_id").split(",")) {
                server.list("goods").remove(sellerGoods(server, r, id));
                ids.add(id);
            }
            return ids;
        });

        // ---- wallet & bank card ----
        s.v2("/v2/finance/index", (server, r) -> {
            JsonObject user = server.user(r);
            JsonObject finance = server.state.getAsJsonObject("finance").getAsJsonObject(string(user, "wid"));
            JsonObject index = finance == null ? new JsonObject() : finance.deepCopy();
            index.addProperty("wid", string(user, "wid"));
            index.addProperty("balance", string(user, "balance"));
            index.addProperty("withdrawals_balance", string(user, "balance"));
            index.addProperty("bank_total", String.valueOf(where(server.list("bankCards"), "wid", string(user, "wid")).size()));
            // the shop's income today: its orders paid today
            String shopIncome = MarketingRoutes.total(server, string(user, "shop_id"), "income", LocalDate.now(), LocalDate.now().plusDays(1)).setScale(2).toPlainString();
            index.addProperty("today_shop_income", shopIncome);
            index.addProperty("today_open_shop_income_v2", shopIncome);
            WalletRoutes.addAssets(server, user, index);
            return index;
        });
        s.v2("/v2/account/hasPaymentPassword", (server, r) -> string(server.user(r), "pay_password") == null ? "0" : "1");
        s.v2("/v2/account/addWithdrawBankCard", (server, r) -> {
            JsonObject user = server.user(r);
            if (!String.valueOf(r.param("payment_password")).equals(string(user, "pay_password"))) {
                throw new Fail("200101", "支付密码错误");
            }
            String number = r.param("account_num");
            if (number == null || !number.matches("\\d{12,19}")) {
                throw new Fail("200102", "银行卡号格式错误");
            }
            // the former withdraw account (cash_account) is replaced; the cards added by 添加银行卡 stay
            for (JsonElement old : where(server.list("bankCards"), "wid", string(user, "wid"))) {
                if ("1".equals(string(old.getAsJsonObject(), "cash_account"))) {
                    server.list("bankCards").remove(old);
                }
            }
            JsonObject card = new JsonObject();
            card.addProperty("card_id", server.nextId("card"));
            card.addProperty("wid", string(user, "wid"));
            for (String field : new String[]{"bank", "account_name", "account_num"}) {
                card.addProperty(field, r.param(field));
            }
            // the app sends the issuer's name as bank and its branch ("province,city,branch") as bank_name
            card.addProperty("bank_name", r.param("bank"));
            card.addProperty("branch", r.param("bank_name"));
            // a bank card (type 0; the app reads type 1 as an alipay account), the withdraw account
            card.addProperty("type", "0");
            card.addProperty("cash_account", "1");
            server.list("bankCards").add(card);
            return "绑定成功";
        });
    }

    /** An address as the app sends it, without the request's envelope fields. */
    private static JsonObject addressFields(BackendServer.Request r) {
        JsonObject address = r.params.deepCopy();
        for (String envelope : new String[]{"_token_", "_wid_", "_sign_", "shop_id", "BaseAppType", "BaseAppVersion", "SystemVersion", "appIdentifier", "address_id", "wid"}) {
            address.remove(envelope);
        }
        return address;
    }

    /** The caller's addresses as answered, the default one (is_default "1") first and the others in stored order, as the app takes row 0 for the default: one with an id_num also carries it masked as codeIdName (first 6 and last 4 kept, '*' between), the form the app shows and its save keeps as the stored number. */
    static JsonArray ownAddresses(BackendServer server, BackendServer.Request r) throws Fail {
        JsonArray answered = new JsonArray();
        for (JsonElement stored : where(server.list("addresses"), "wid", string(server.user(r), "wid"))) {
            JsonObject address = stored.getAsJsonObject().deepCopy();
            if (string(address, "id_num") != null && !string(address, "id_num").isEmpty()) {
                address.addProperty("codeIdName", string(address, "id_num").replaceAll("(?<=.{6}).(?=.{4})", "*"));
            }
            answered.asList().add("1".equals(string(address, "is_default")) ? 0 : answered.size(), address);
        }
        return answered;
    }

    /** The caller's address of the request's address_id, else Fail 200100. */
    private static JsonObject ownAddress(BackendServer server, BackendServer.Request r) throws Fail {
        for (JsonElement address : where(server.list("addresses"), "wid", string(server.user(r), "wid"))) {
            if (address.getAsJsonObject().get("address_id").getAsString().equals(r.param("address_id"))) {
                return address.getAsJsonObject();
            }
        }
        throw new Fail("200100", "收货地址不存在");
    }

    /** Makes the address its owner's only default one. */
    private static void makeDefault(BackendServer server, JsonObject address) {
        for (JsonElement other : where(server.list("addresses"), "wid", string(address, "wid"))) {
            other.getAsJsonObject().addProperty("is_default", "0");
        }
        address.addProperty("is_default", "1");
    }

    /** The orders bought by a user, optionally only those in one state of the buyer's order tabs. */
    static JsonArray buyerOrders(BackendServer server, JsonObject user, String state) {
        JsonArray orders = new JsonArray();
        for (JsonElement element : where(server.list("orders"), "buyer_wid", string(user, "wid"))) {
            JsonObject order = element.getAsJsonObject();
            String status = string(order, "order_status");
            String pay = string(order, "order_pay_status");
            String delivery = string(order, "order_delivery_status");
            boolean in = state == null || state.isEmpty()
                    || "pending_pay".equals(state) && "0".equals(status) && "0".equals(pay)
                    || "pending_delivery".equals(state) && "0".equals(status) && "1".equals(pay) && "0".equals(delivery)
                    || "pending_receipt".equals(state) && "0".equals(status) && ("2".equals(delivery) || "3".equals(delivery))
                    || "pending_evaluate".equals(state) && "1".equals(status) && "0".equals(string(order, "order_appraise_flag"))
                    || "refund".equals(state) && order.getAsJsonArray("refund_list").size() > 0;
            if (in) {
                orders.add(order);
            }
        }
        return orders;
    }

    /** The buyer's order search: without keywords every order, else those whose number or a goods title holds them. */
    static boolean holds(JsonObject order, String keywords) {
        if (keywords == null || keywords.isEmpty() || string(order, "order_no").contains(keywords)) {
            return true;
        }
        for (JsonElement detail : order.getAsJsonArray("order_details")) {
            if (string(detail.getAsJsonObject(), "goods_title").contains(keywords)) {
                return true;
            }
        }
        return false;
    }

    /** An order as the buyer's list and detail answer it: the seller's shop also as shop_id and as wp_aid (the shop the buyer's pages open), confirm_receipt_status "1" once the buyer confirmed the receipt and the order is complete ("0" before, also while shipped without logistics, delivery 3), is_delivery "1" when it goes to a receiver's address. */
    static JsonObject shown(JsonObject order) {
        JsonObject shown = order.deepCopy();
        shown.addProperty("confirm_receipt_status", "1".equals(string(order, "order_status")) ? "1" : "0");
        shown.addProperty("is_delivery", string(order, "receiver_address") == null || string(order, "receiver_address").isEmpty() ? "0" : "1");
        shown.addProperty("shop_id", string(order, "sell_shop_id"));
        shown.addProperty("wp_aid", string(order, "sell_shop_id"));
        shown.addProperty("order_balance", string(order, "order_buyer_pay_balance"));
        shown.addProperty("order_income_balance", string(order, "order_buyer_pay_balance"));
        shown.addProperty("is_support_bank", "1");
        shown.addProperty("order_id", string(order, "order_no"));
        for (JsonElement line : shown.getAsJsonArray("order_details")) {
            line.getAsJsonObject().addProperty("income_total", new BigDecimal(string(line.getAsJsonObject(), "unit_price"))
                    .multiply(new BigDecimal(string(line.getAsJsonObject(), "sku_quantity"))).toPlainString());
        }
        // a refund's transAmountStr: what its goods line came to (the refund list shows it as 交易金额); status_info.status its state in words (the refund detail's 退款进度),
        // status_info.message the states it went through, newest first, each with its time (and a refusal with its reason): the steps 退款进度 opens
        String[] states = {"待确认", "待退货", "已退货待退款", "退款成功", "卖家已拒绝", "退款关闭", "退款关闭", "卖家同意退款"};
        for (JsonElement refund : shown.getAsJsonArray("refund_list")) {
            JsonObject status = new JsonObject();
            status.addProperty("status", states[Integer.parseInt(string(refund.getAsJsonObject(), "refund_status"))]);
            status.add("message", new JsonArray());
            JsonArray history = refund.getAsJsonObject().has("history") ? refund.getAsJsonObject().getAsJsonArray("history") : new JsonArray();
            for (int i = history.size() - 1; i >= 0; i--) {
                JsonObject message = new JsonObject();
                String state = string(history.get(i).getAsJsonObject(), "refund_status");
                message.addProperty("content", states[Integer.parseInt(state)]);
                message.addProperty("time", string(history.get(i).getAsJsonObject(), "time"));
                message.addProperty("desc", "4".equals(state) ? string(refund.getAsJsonObject(), "reject_reason") : null);
                status.getAsJsonArray("message").add(message);
            }
            refund.getAsJsonObject().add("status_info", status);
            // a refund the seller refused (4) may be amended and applied for again (修改申请, /v2/order/updateRefund)
            refund.getAsJsonObject().addProperty("show_update_refund", "4".equals(string(refund.getAsJsonObject(), "refund_status")) ? "1" : "0");
            for (JsonElement line : where(shown.getAsJsonArray("order_details"), "sku_id", string(refund.getAsJsonObject(), "sku_id"))) {
                refund.getAsJsonObject().addProperty("transAmountStr", string(line.getAsJsonObject(), "income_total"));
            }
        }
        return shown;
    }

    static JsonObject buyerOrder(BackendServer server, BackendServer.Request r) throws Fail {
        for (JsonElement order : where(buyerOrders(server, server.user(r), null), "order_no", r.param("order_no"))) {
            return order.getAsJsonObject();
        }
        throw new Fail("300005", "订单不存在");
    }

    /** Closes an unpaid order (the buyer cancels it, the seller closes it): closed now, its goods' stock given back; a goods or sku no longer on the server takes none back and the order closes all the same. */
    static void close(BackendServer server, JsonObject order) throws Fail {
        order.addProperty("order_status", "2");
        order.addProperty("order_close_time", now());
        for (JsonElement detail : order.getAsJsonArray("order_details")) {
            JsonObject line = detail.getAsJsonObject();
            JsonObject goods = server.find("goods", "goods_id", string(line, "goods_id"));
            for (JsonElement sku : goods == null ? new JsonArray() : where(goods.getAsJsonArray("skus"), "sku_id", string(line, "sku_id"))) {
                sku.getAsJsonObject().addProperty("stock", String.valueOf(Integer.parseInt(string(sku.getAsJsonObject(), "stock")) + Integer.parseInt(string(line, "sku_quantity"))));
                syncStock(goods);
            }
        }
    }

    private static JsonObject goods(BackendServer server, String goodsId) throws Fail {
        JsonObject goods = goodsId == null ? null : server.find("goods", "goods_id", goodsId);
        if (goods == null) {
            throw new Fail("200100", "商品不存在");
        }
        return goods;
    }

    /** Whether a goods is a copy of another shop's goods (found/wpStorage), which its supplier ships. */
    private static boolean supplied(JsonObject goods) {
        return goods.has("supplier_shop_id");
    }

    /** A goods of the seller's own shop as the goods manager reads it: wk_itemid its id in the shop, product_type 1 (self-run) or, for a copy, 2 (a 旺铺 goods, wp_goods_id the copied goods as aid_goodsId), status 1 (a goods kept in the shop; a deleted one leaves the list, shelves tells on or off shelf), buy_url the buyers' link its shares carry, whether it is top or recommended, category_list the shop categories it is in. */
    private static JsonObject shopProduct(BackendServer server, JsonObject goods) {
        JsonObject product = product(goods);
        product.addProperty("wk_itemid", string(goods, "goods_id"));
        product.addProperty("product_type", supplied(goods) ? "2" : "1");
        product.addProperty("wp_goods_id", supplied(goods) ? string(goods, "supplier_shop_id") + "_" + string(goods, "source_goods_id") : null);
        product.addProperty("status", "1");
        product.addProperty("buy_url", server.url() + "/goods/buy?goods_id=" + string(goods, "goods_id"));
        for (String flag : new String[]{"is_top", "is_recommend"}) {
            product.addProperty(flag, goods.has(flag) ? string(goods, flag) : "0");
        }
        product.addProperty("sales_num", goods.has("sales") ? string(goods, "sales") : "0");
        product.addProperty("user_collection_num", String.valueOf(collects(server, goods)));
        JsonArray categories = new JsonArray();
        for (String id : SellerRoutes.categoriesOf(server, goods)) {
            JsonObject category = new JsonObject();
            category.addProperty("id", id);
            category.addProperty("name", string(server.find("sellerCategories", "id", id), "name"));
            categories.add(category);
        }
        product.add("category_list", categories);
        return product;
    }

    private static JsonObject sellerGoods(BackendServer server, BackendServer.Request r, String goodsId) throws Fail {
        JsonObject goods = goods(server, goodsId);
        if (!string(server.user(r), "shop_id").equals(string(goods, "shop_id"))) {
            throw new Fail("200100", "商品不存在");
        }
        return goods;
    }

    /** A sku of a goods (the first when skuId is null), else Fail. */
    private static JsonObject sku(JsonObject goods, String skuId) throws Fail {
        for (JsonElement sku : goods.getAsJsonArray("skus")) {
            if (skuId == null || skuId.equals(string(sku.getAsJsonObject(), "sku_id"))) {
                return sku.getAsJsonObject();
            }
        }
        throw new Fail("200100", "商品规格不存在");
    }

    private static void syncStock(JsonObject goods) {
        int stock = 0;
        for (JsonElement sku : goods.getAsJsonArray("skus")) {
            stock += Integer.parseInt(string(sku.getAsJsonObject(), "stock"));
        }
        goods.addProperty("stock", String.valueOf(stock));
    }

    /** Applies the seller's fields to a goods; it is in just the shop categories whose ids category lists, when sent; a new goods is on shelf only when sent shelves 1 (直接上架; 放入仓库 sends none); the default sku follows price and stock, the form's further skus follow it. */
    private static JsonObject editGoods(BackendServer server, JsonObject goods, BackendServer.Request r) {
        for (String field : new String[]{"title", "category_id", "market_price", "index_image", "is_recommend", "is_top"}) {
            if (r.param(field) != null) {
                goods.addProperty(field, r.param(field));
            }
        }
        if (r.params.has("category") && r.params.get("category").isJsonArray()) {
            for (JsonElement category : where(server.list("sellerCategories"), "shop_id", string(goods, "shop_id"))) {
                JsonArray members = category.getAsJsonObject().getAsJsonArray("goods_ids");
                members.remove(goods.get("goods_id"));
                if (r.params.getAsJsonArray("category").contains(category.getAsJsonObject().get("id"))) {
                    members.add(goods.get("goods_id"));
                }
            }
        }
        String price = r.param("sale_price") != null ? r.param("sale_price") : r.param("price") != null ? r.param("price") : skuField(r, "sale_price");
        if (price != null) {
            goods.addProperty("sale_price", price);
        }
        if (r.params.has("images") && r.params.get("images").isJsonArray()) {
            goods.add("images", r.params.get("images"));
            if (r.params.getAsJsonArray("images").size() > 0) {
                goods.addProperty("index_image", r.params.getAsJsonArray("images").get(0).getAsString());
            }
        }
        if (!goods.has("skus")) {
            goods.add("skus", new JsonArray());
            goods.addProperty("shelves", "1".equals(r.param("shelves")) ? "1" : "0");
            goods.addProperty("sales", "0");
            JsonObject sku = new JsonObject();
            sku.addProperty("sku_id", string(goods, "goods_id") + "1");
            sku.addProperty("sku_name", "默认");
            goods.getAsJsonArray("skus").add(sku);
        }
        JsonObject sku = goods.getAsJsonArray("skus").get(0).getAsJsonObject();
        sku.addProperty("price", string(goods, "sale_price"));
        String stock = r.param("stock") != null ? r.param("stock") : skuField(r, "sku_num");
        if (stock != null || !sku.has("stock")) {
            sku.addProperty("stock", stock == null ? "0" : stock);
        }
        if (skuField(r, "sku_name") != null) {
            sku.addProperty("sku_name", skuField(r, "sku_name"));
        }
        // the form's further skus: each the stored sku at its place, else a new one numbered after the goods; skus no longer sent go
        JsonArray skus = goods.getAsJsonArray("skus");
        int sent = r.params.has("sku") && r.params.get("sku").isJsonArray() ? r.params.getAsJsonArray("sku").size() : 0;
        for (int i = 1; i < sent; i++) {
            JsonObject form = r.params.getAsJsonArray("sku").get(i).getAsJsonObject();
            if (i == skus.size()) {
                JsonObject added = new JsonObject();
                added.addProperty("sku_id", string(goods, "goods_id") + (i + 1));
                skus.add(added);
            }
            skus.get(i).getAsJsonObject().addProperty("sku_name", string(form, "sku_name"));
            skus.get(i).getAsJsonObject().addProperty("price", string(form, "sale_price"));
            skus.get(i).getAsJsonObject().addProperty("stock", string(form, "sku_num"));
        }
        while (sent > 0 && skus.size() > sent) {
            skus.remove(sent);
        }
        syncStock(goods);
        return goods;
    }

    /** A field of the first sku a goods form sends (sku: [{sku_name, sku_num, sale_price}]), else null. */
    private static String skuField(BackendServer.Request r, String field) {
        return r.params.has("sku") && r.params.get("sku").isJsonArray() && r.params.getAsJsonArray("sku").size() > 0
                ? string(r.params.getAsJsonArray("sku").get(0).getAsJsonObject(), field) : null;
    }

    private static boolean valid(BackendServer server, JsonObject item) {
        JsonObject goods = server.find("goods", "goods_id", string(item, "goods_id"));
        return goods != null && "1".equals(string(goods, "shelves")) && Integer.parseInt(string(goods, "stock")) > 0;
    }

    private static JsonObject selectedSku(JsonObject item, JsonObject goods) throws Fail {
        JsonObject selected = new JsonObject();
        selected.addProperty("cart_item_id", string(item, "cart_item_id"));
        selected.addProperty("goods_id", string(item, "goods_id"));
        selected.addProperty("good_sku_id", string(item, "sku_id"));
        selected.addProperty("goods_num", string(item, "num"));
        selected.addProperty("goods_price", string(sku(goods, string(item, "sku_id")), "price"));
        return selected;
    }

    /** The user's cart as {valid:[shop with goods], invalid:[...]}, each goods a product with its select_sku. */
    private static Object cartDetail(BackendServer server, BackendServer.Request r) throws Fail {
        JsonObject valid = new JsonObject();
        JsonArray invalid = new JsonArray();
        for (JsonElement element : where(server.list("carts"), "wid", string(server.user(r), "wid"))) {
            JsonObject item = element.getAsJsonObject();
            JsonObject goods = server.find("goods", "goods_id", string(item, "goods_id"));
            if (goods == null) {
                continue;
            }
            JsonObject line = product(goods);
            line.addProperty("sku_name", string(sku(goods, string(item, "sku_id")), "sku_name"));
            line.addProperty("sale_price", string(sku(goods, string(item, "sku_id")), "price"));
            line.add("select_sku", selectedSku(item, goods));
            for (JsonElement sku : line.getAsJsonArray("sku")) {
                sku.getAsJsonObject().addProperty("wp_sku_id", string(sku.getAsJsonObject(), "id"));
            }
            String shopId = string(goods, "shop_id");
            JsonObject shop;
            if (valid(server, item)) {
                if (!valid.has(shopId)) {
                    valid.add(shopId, cartShop(server, shopId));
                }
                shop = valid.getAsJsonObject(shopId);
            } else {
                shop = cartShop(server, shopId);
                invalid.add(shop);
            }
            shop.getAsJsonArray("goods").add(line);
        }
        JsonArray shops = new JsonArray();
        for (String shopId : valid.keySet()) {
            shops.add(valid.get(shopId));
        }
        JsonObject cart = new JsonObject();
        cart.add("valid", shops);
        cart.add("invalid", invalid);
        cart.add("promotion_list", new JsonArray());
        BuyRoutes.promotions(server, cart);
        return cart;
    }

    private static JsonObject cartShop(BackendServer server, String shopId) {
        JsonObject shop = new JsonObject();
        shop.addProperty("shop_id", shopId);
        shop.addProperty("aid", shopId);
        JsonObject stored = server.find("shops", "shop_id", shopId);
        shop.addProperty("shop_title", stored == null ? "" : string(stored, "title"));
        shop.add("goods", new JsonArray());
        return shop;
    }

    private static void removeCartItems(BackendServer server, String wid, String ids) {
        if (ids == null) {
            return;
        }
        for (String id : ids.split(",")) {
            for (JsonElement item : where(where(server.list("carts"), "wid", wid), "cart_item_id", id.trim())) {
                server.list("carts").remove(item);
            }
        }
    }

    /** One shop's part of a checkout: the chosen skus priced from state with their stock (stockInt, up to which the buy-now stepper counts), with their totals and the group they join. */
    private static JsonObject shopOrder(BackendServer server, JsonArray chosen) throws Fail {
        JsonObject order = new JsonObject();
        JsonArray details = new JsonArray();
        long cents = 0;
        int idLevel = 0; // the ID the order's cross-border goods ask for (identityCardInfo: 1 the number, 2 with both photos)
        String shopId = null;
        for (JsonElement element : chosen) {
            JsonObject wanted = element.getAsJsonObject();
            JsonObject goods = goods(server, string(wanted, "goods_id"));
            JsonObject sku = sku(goods, string(wanted, "good_sku_id"));
            int num = Integer.parseInt(string(wanted, "goods_num"));
            if (!"1".equals(string(goods, "shelves")) || num > Integer.parseInt(string(sku, "stock"))) {
                throw new Fail("200202", string(goods, "title") + " 库存不足");
            }
            shopId = string(goods, "shop_id");
            JsonObject detail = new JsonObject();
            detail.addProperty("goods_id", string(goods, "goods_id"));
            detail.addProperty("sku_id", string(sku, "sku_id"));
            detail.addProperty("goods_title", string(goods, "title"));
            detail.addProperty("goods_index_image", string(goods, "index_image"));
            detail.addProperty("sku_name", string(sku, "sku_name"));
            String price = FightGroupRoutes.price(server, wanted, detail, string(sku, "price"));
            detail.addProperty("unit_price", price);
            detail.addProperty("sku_quantity", String.valueOf(num));
            detail.addProperty("stockInt", Integer.parseInt(string(sku, "stock")));
            detail.addProperty("seaGoods", goods.has("seaGoods") && goods.get("seaGoods").getAsBoolean()); // kept on a cross-border goods
            idLevel = Math.max(idLevel, goods.has("identityCardInfo") ? goods.get("identityCardInfo").getAsInt() : 0);
            details.add(detail);
            cents += Math.round(Double.parseDouble(price) * 100) * num;
        }
        JsonObject shop = server.find("shops", "shop_id", shopId);
        order.addProperty("shop_id", shopId);
        order.addProperty("aid", shopId);
        order.addProperty("shop_title", shop == null ? "" : string(shop, "title"));
        order.add("details", details);
        order.addProperty("identityCardInfo", String.valueOf(idLevel));
        order.add("goods", chosen);
        order.addProperty("wpOrderType", supplied(goods(server, string(details.get(0).getAsJsonObject(), "goods_id"))));
        order.addProperty("virtualPay", goods(server, string(details.get(0).getAsJsonObject(), "goods_id")).has("virtualPay")); // a top-up to a phone
        order.addProperty("order_biz_type", string(details.get(0).getAsJsonObject(), "goods_biz_type"));
        order.addProperty("order_biz_activity_id", string(details.get(0).getAsJsonObject(), "goods_biz_activity_id"));
        order.addProperty("order_goods_balance", String.format("%.2f", cents / 100.0));
        order.addProperty("order_freight_balance", "0.00");
        order.addProperty("showFreightBalanceTxt", "快递 ¥" + string(order, "order_freight_balance"));
        order.addProperty("order_buyer_pay_balance", String.format("%.2f", cents / 100.0));
        return order;
    }

    /** Places the orders of a checkout (one per shop), takes their stock, clears the cart lines, and answers the payment to make. */
    private static Object addOrder(BackendServer server, BackendServer.Request r) throws Fail {
        JsonObject user = server.user(r);
        if (r.param("receiver_mobile") == null || r.param("receiver_mobile").isEmpty()) {
            throw new Fail("300001", "请填写收货地址");
        }
        JsonArray parts = r.params.has("order_data") && r.params.get("order_data").isJsonArray() ? r.params.getAsJsonArray("order_data") : null;
        JsonElement placed = r.param("place_order_id") == null ? null : server.state.getAsJsonObject("placeOrders").remove(r.param("place_order_id"));
        if ((parts == null || parts.size() == 0) && placed != null) {
            parts = placed.getAsJsonArray();
        }
        if (parts == null || parts.size() == 0) {
            throw new Fail("300001", "请选择商品");
        }
        String paymentNo = "P" + server.nextId("order");
        JsonArray created = new JsonArray();
        long cents = 0;
        for (JsonElement part : parts) {
            JsonObject priced = shopOrder(server, part.getAsJsonObject().getAsJsonArray("goods"));
            JsonObject order = new JsonObject();
            order.addProperty("order_no", "E" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + server.nextId("order"));
            order.addProperty("buyer_wid", string(user, "wid"));
            order.addProperty("sell_shop_id", string(priced, "shop_id"));
            order.addProperty("shop_title", string(priced, "shop_title"));
            order.addProperty("order_status", "0");
            order.addProperty("order_pay_status", "0");
            order.addProperty("order_delivery_status", "0");
            order.addProperty("order_appraise_flag", "0");
            order.addProperty("order_virtual_type", priced.get("virtualPay").getAsBoolean() ? "1" : "0"); // 0: goods shipped to the receiver, 1: a top-up to the phone, which the user's numbers keep
            if (priced.get("virtualPay").getAsBoolean()) {
                BuyRoutes.payMobiles(user).remove(new JsonPrimitive(r.param("receiver_mobile")));
                BuyRoutes.payMobiles(user).add(r.param("receiver_mobile"));
            }
            order.addProperty("order_create_time", now());
            for (String money : new String[]{"order_goods_balance", "order_freight_balance", "order_buyer_pay_balance"}) {
                order.addProperty(money, string(priced, money));
            }
            order.addProperty("order_pay_balance", string(priced, "order_buyer_pay_balance"));
            order.addProperty("payment_no", paymentNo);
            for (String field : new String[]{"receiver_name", "receiver_mobile", "receiver_province", "receiver_city", "receiver_contry", "receiver_address"}) {
                order.addProperty(field, r.param(field));
            }
            order.add("order_details", priced.get("details"));
            order.add("refund_list", new JsonArray());
            for (JsonElement detail : priced.getAsJsonArray("details")) {
                JsonObject line = detail.getAsJsonObject();
                JsonObject goods = goods(server, string(line, "goods_id"));
                JsonObject sku = sku(goods, string(line, "sku_id"));
                sku.addProperty("stock", String.valueOf(Integer.parseInt(string(sku, "stock")) - Integer.parseInt(string(line, "sku_quantity"))));
                syncStock(goods);
            }
            FightGroupRoutes.join(server, order, part.getAsJsonObject().getAsJsonArray("goods"));
            server.list("orders").add(order);
            created.add(order);
            cents += Math.round(Double.parseDouble(string(order, "order_buyer_pay_balance")) * 100);
        }
        removeCartItems(server, string(user, "wid"), r.param("cart_item_id"));
        JsonObject first = created.get(0).getAsJsonObject();
        JsonObject result = new JsonObject();
        result.addProperty("order_no", created.size() == 1 ? string(first, "order_no") : null);
        result.addProperty("shop_id", string(first, "sell_shop_id"));
        result.addProperty("aid", string(first, "sell_shop_id"));
        result.addProperty("payment_no", paymentNo);
        result.addProperty("order_buyer_pay_balance", String.format("%.2f", cents / 100.0));
        result.addProperty("global_pay", "0");
        result.addProperty("is_support_bank", "1");
        result.add("order_list", created);
        return result;
    }

    /** The unpaid orders a payment covers (by payment_no, else by order_no), else Fail. */
    private static JsonArray payable(BackendServer server, JsonObject user, String paymentNo, String orderNo) throws Fail {
        JsonArray orders = where(buyerOrders(server, user, "pending_pay"), paymentNo != null && !paymentNo.isEmpty() ? "payment_no" : "order_no",
                paymentNo != null && !paymentNo.isEmpty() ? paymentNo : orderNo);
        if (orders.size() == 0) {
            throw new Fail("300007", "订单不存在或已支付");
        }
        return orders;
    }

    /** The goods page of the buyer's goods detail: common info, skus and the shop. */
    private static Object detailInfo(BackendServer server, JsonObject goods) {
        JsonObject common = new JsonObject();
        common.addProperty("goodsId", string(goods, "goods_id"));
        common.addProperty("shopId", string(goods, "shop_id"));
        common.addProperty("aid", string(goods, "shop_id"));
        common.addProperty("title", string(goods, "title"));
        common.addProperty("salePrice", string(goods, "sale_price"));
        common.addProperty("marketPrice", string(goods, "market_price"));
        common.addProperty("defaultImg", string(goods, "index_image"));
        common.add("goodsImages", goods.get("images"));
        common.addProperty("shopShelves", "1".equals(string(goods, "shelves")) && Integer.parseInt(string(goods, "stock")) > 0 ? 1 : 2);
        common.addProperty("defaultStock", Integer.parseInt(string(goods, "stock")));
        common.addProperty("skuDefaultPrice", string(goods, "sale_price"));
        JsonArray skus = new JsonArray();
        for (JsonElement element : goods.getAsJsonArray("skus")) {
            JsonObject sku = element.getAsJsonObject();
            JsonObject info = new JsonObject();
            info.addProperty("skuId", string(sku, "sku_id"));
            info.addProperty("skuName", string(sku, "sku_name"));
            info.addProperty("skuNum", Integer.parseInt(string(sku, "stock")));
            info.addProperty("salePrice", string(sku, "price"));
            skus.add(info);
        }
        common.add("sku", skus);
        JsonObject bottom = new JsonObject();
        bottom.add("btns", new JsonArray());
        bottom.getAsJsonArray("btns").add(FightGroupRoutes.button(2, "立即购买", "¥" + string(goods, "sale_price")));
        common.add("bottomInfo", bottom);
        JsonObject parts = new JsonObject();
        parts.add("common", common);
        parts.add("basic", common);
        JsonObject stored = server.find("shops", "shop_id", string(goods, "shop_id"));
        JsonObject shop = new JsonObject();
        shop.addProperty("name", stored == null ? "" : string(stored, "title"));
        shop.addProperty("logo", stored == null ? "" : string(stored, "logo"));
        JsonObject detail = new JsonObject();
        detail.add("goods", parts);
        detail.add("shopInfo", shop);
        return detail;
    }

    /** A refund goes to that state: its history keeps the state with the time (status_info.message). */
    static void step(JsonObject refund, String status) {
        refund.addProperty("refund_status", status);
        JsonObject step = new JsonObject();
        step.addProperty("refund_status", status);
        step.addProperty("time", now());
        refund.add("history", refund.has("history") ? refund.get("history") : new JsonArray());
        refund.getAsJsonArray("history").add(step);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private TradeRoutes() {
    }

    /**
     * The goods on shelf a goods search or its filter panel asks for: the word, category and shop, the price bounds, the
     * ship-from areas (their shop's city) and, when withAttributes, the chosen categories of the panel (attr_info).
     */
    static JsonArray matching(BackendServer server, BackendServer.Request r, boolean withAttributes) {
        String keyword = r.param("keyword");
        String category = r.param("category_id");
        String aid = r.param("aid");
        JsonArray areas = r.params.has("areaList") ? r.params.getAsJsonArray("areaList") : new JsonArray();
        JsonArray categories = chosen(r, "category");
        JsonArray found = new JsonArray();
        for (JsonElement item : where(server.list("goods"), "shelves", "1")) {
            JsonObject goods = item.getAsJsonObject();
            BigDecimal price = new BigDecimal(string(goods, "sale_price"));
            JsonObject city = area(string(server.find("shops", "shop_id", string(goods, "shop_id")), "city"));
            if ((keyword == null || keyword.isEmpty() || string(goods, "title").contains(keyword))
                    && (category == null || category.isEmpty() || string(goods, "category_id").startsWith(category))
                    && (aid == null || aid.isEmpty() || aid.equals(string(goods, "shop_id")))
                    && (r.param("lowSellPricegt") == null || price.compareTo(new BigDecimal(r.param("lowSellPricegt"))) >= 0)
                    && (r.param("lowSellPricelt") == null || price.compareTo(new BigDecimal(r.param("lowSellPricelt"))) <= 0)
                    && (areas.size() == 0 || areas.toString().contains("\"areaId\":\"" + string(city, "areaId") + "\""))
                    && (!withAttributes || categories.size() == 0 || categories.contains(goods.get("category_id")))) {
                found.add(goods);
            }
        }
        return found;
    }

    /** The value ids the request's attr_info chooses for that attribute. */
    private static JsonArray chosen(BackendServer.Request r, String attribute) {
        if (r.params.has("attr_info") && r.params.get("attr_info").isJsonArray()) {
            for (JsonElement tag : r.params.getAsJsonArray("attr_info")) {
                if (attribute.equals(string(tag.getAsJsonObject(), "id")) && tag.getAsJsonObject().has("value_id")) {
                    return tag.getAsJsonObject().getAsJsonArray("value_id");
                }
            }
        }
        return new JsonArray();
    }

    /** The title of a category (channelId) in the category tree. */
    private static String categoryName(JsonArray tree, String id) {
        for (JsonElement node : tree) {
            JsonObject category = node.getAsJsonObject();
            String name = id.equals(string(category, "channelId")) ? string(category, "title")
                    : category.has("materialList") ? categoryName(category.getAsJsonArray("materialList"), id) : null;
            if (name != null) {
                return name;
            }
        }
        return null;
    }

    /** A city as an area of the search filter (its name is its id). */
    static JsonObject area(String city) {
        JsonObject area = new JsonObject();
        area.addProperty("areaId", city);
        area.addProperty("name", city);
        return area;
    }

    /** The cities the shops' goods on shelf ship from, one group per province (the filter panel's 发货地). */
    static JsonObject shipmentArea(BackendServer server) {
        JsonObject provinces = new JsonObject();
        for (JsonElement goods : where(server.list("goods"), "shelves", "1")) {
            JsonObject shop = server.find("shops", "shop_id", string(goods.getAsJsonObject(), "shop_id"));
            if (shop != null && string(shop, "city") != null) {
                if (!provinces.has(string(shop, "province"))) {
                    JsonObject province = new JsonObject();
                    province.addProperty("name", string(shop, "province"));
                    province.addProperty("type", "city");
                    province.addProperty("city", true);
                    province.add("area", new JsonArray());
                    provinces.add(string(shop, "province"), province);
                }
                JsonArray cities = provinces.getAsJsonObject(string(shop, "province")).getAsJsonArray("area");
                if (!cities.contains(area(string(shop, "city")))) {
                    cities.add(area(string(shop, "city")));
                }
            }
        }
        JsonArray domestic = new JsonArray();
        provinces.entrySet().forEach(province -> domestic.add(province.getValue()));
        JsonObject areas = new JsonObject();
        areas.add("domestic", domestic);
        return areas;
    }

    private static double distance(JsonObject shop, BackendServer.Request r) {
        return Math.hypot(Double.parseDouble(string(shop, "latitude")) - Double.parseDouble(r.param("latitude")),
                Double.parseDouble(string(shop, "longitude")) - Double.parseDouble(r.param("longitude")));
    }

    /** How many sell a shop's goods on shelf, summed over them (a 旺铺 row's N人在卖, its page's count beside 人在卖). */
    static String sellers(BackendServer server, String shopId) {
        int sellers = 0;
        for (JsonElement goods : where(where(server.list("goods"), "shop_id", shopId), "shelves", "1")) {
            String count = string(goods.getAsJsonObject(), "sellerCount");
            sellers += count == null ? 0 : Integer.parseInt(count);
        }
        return String.valueOf(sellers);
    }

    /** A shop's goods on shelf as products, each with its count of collects (user_collection_num): label 1 the newest first, 4 the most collected (collects) first, 3 the highest commission (0 when unset, as the app reads it) first, else the best sold first (/found/shopGoodsList, and /found/search for the 旺铺 page). */
    static JsonArray shopGoods(BackendServer server, String shopId, String label) {
        List<JsonElement> goods = new ArrayList<JsonElement>();
        where(where(server.list("goods"), "shop_id", shopId), "shelves", "1").forEach(goods::add);
        String field = "1".equals(label) ? "goods_id" : "3".equals(label) ? "commission" : "sales";
        java.util.function.Function<JsonObject, BigDecimal> key = item -> "4".equals(label) ? new BigDecimal(collects(server, item))
                : new BigDecimal(item.has(field) ? string(item, field) : "0");
        goods.sort((a, b) -> key.apply(b.getAsJsonObject()).compareTo(key.apply(a.getAsJsonObject())));
        JsonArray found = new JsonArray();
        goods.forEach(item -> {
            JsonObject product = product(item.getAsJsonObject());
            product.addProperty("user_collection_num", String.valueOf(collects(server, item.getAsJsonObject())));
            found.add(product);
        });
        return found;
    }

    /** How many times buyers have collected the goods (collects), as its rows show it (user_collection_num). */
    static int collects(BackendServer server, JsonObject goods) {
        return where(server.list("collects"), "goods_id", string(goods, "goods_id")).size();
    }
}
