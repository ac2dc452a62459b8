// Buyer routes of the local backend stand-in (see BackendServer, Routes): favourites, top-up numbers, logistics, refunds, complaints, reviews, red packets.
package com.hs.yjseller.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static com.hs.yjseller.stub.BackendServer.string;
import static com.hs.yjseller.stub.Routes.intParam;
import static com.hs.yjseller.stub.Routes.page;
import static com.hs.yjseller.stub.Routes.where;

/** What a buyer does around an order: saved goods and followed shops, and after-sale. */
final class BuyRoutes {

    static void register(BackendServer s) {
        // ---- favourites: saved goods (collects, by /collect/goodsAdd) and followed shops (follows) ----
        // ---- a top-up order's (virtualPay) numbers: those the user topped up, the latest the default (isDefault "0"), a number's carrier ----
        s.soa("shippingAddress", "OrderNumberRequest", (server, r) -> {
            JsonArray saved = payMobiles(server.user(r));
            JsonArray infos = new JsonArray();
            for (int i = saved.size() - 1; i >= 0; i--) {
                JsonObject info = new JsonObject();
                info.add("mobile", saved.get(i));
                info.addProperty("isDefault", infos.size() == 0 ? "0" : "1");
                infos.add(info);
            }
            JsonObject result = new JsonObject();
            result.add("mobileInfoList", infos);
            return result;
        });
        s.soa("shippingAddress", "OrderNumberDelete", (server, r) -> {
            JsonArray saved = payMobiles(server.user(r));
            for (JsonElement mobile : r.params.getAsJsonArray("mobileList")) {
                saved.remove(mobile);
            }
            return "删除成功";
        });
        s.soa("shippingAddress", "OrderNumberClean", (server, r) -> {
            server.user(r).add("payMobiles", new JsonArray());
            return "清空成功";
        });
        s.soa("shippingAddress", "OrderNumberInfo", (server, r) -> {
            String mobile = String.valueOf(r.param("mobile"));
            if (!mobile.matches("1\\d{10}")) {
                throw new BackendServer.Fail("300001", "请填写正确手机号码");
            }
            String prefix = mobile.substring(0, 3);
            JsonObject info = new JsonObject();
            info.addProperty("mobile", mobile);
            info.addProperty("mobileInfo", "130 131 132 145 155 156 166 175 176 185 186".contains(prefix) ? "中国联通"
                    : "133 149 153 173 177 180 181 189 199".contains(prefix) ? "中国电信" : "中国移动");
            return info;
        });
        s.v2("/collect/goodsList", (server, r) -> {
            JsonArray goods = new JsonArray();
            for (JsonElement collect : where(server.list("collects"), "wid", string(server.user(r), "wid"))) {
                JsonObject stored = server.find("goods", "goods_id", string(collect.getAsJsonObject(), "goods_id"));
                if (stored != null) {
                    JsonObject info = new JsonObject();
                    info.addProperty("goods_id", string(stored, "goods_id"));
                    info.addProperty("g_shop_id", string(stored, "shop_id"));
                    info.addProperty("title", string(stored, "title"));
                    info.addProperty("price", string(stored, "sale_price"));
                    info.addProperty("index_image", string(stored, "index_image"));
                    goods.add(info);
                }
            }
            int limit = Math.max(1, intParam(r, "limit", 20));
            JsonObject pageInfo = new JsonObject();
            pageInfo.addProperty("current_page", String.valueOf(intParam(r, "page", 1)));
            pageInfo.addProperty("limit", String.valueOf(limit));
            pageInfo.addProperty("total_num", String.valueOf(goods.size()));
            JsonObject result = new JsonObject();
            result.add("data", page(goods, intParam(r, "page", 1), limit));
            result.add("page_info", pageInfo);
            return result;
        });
        s.v2("/collect/appCollectShopList", (server, r) -> {
            JsonArray shops = new JsonArray();
            for (JsonElement follow : where(server.list("follows"), "wid", string(server.user(r), "wid"))) {
                JsonObject shop = server.find("shops", "shop_id", string(follow.getAsJsonObject(), "shop_id"));
                if (shop != null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("aid", string(shop, "shop_id"));
                    row.addProperty("shop_id", string(shop, "shop_id"));
                    row.addProperty("shop_name", string(shop, "title"));
                    row.addProperty("shop_logo", string(shop, "logo"));
                    row.add("goods_detail", new JsonArray());
                    shops.add(row);
                }
            }
            JsonObject result = new JsonObject();
            result.add("datalist", page(shops, intParam(r, "page_num", 1), Math.max(1, intParam(r, "page_size", 10))));
            result.addProperty("total_results", shops.size());
            return result;
        });
        s.v2("/collect/appCheckAndAttention", (server, r) -> followState(server, server.userOrNull(r), r.param("supplier_id")));
        // a guest's view of a shop: only the number of its followers
        s.v2("/collect/appAttentionShopNum", (server, r) -> {
            if (server.find("shops", "shop_id", r.param("supplier_id")) == null) {
                throw new BackendServer.Fail("200100", "店铺不存在");
            }
            return string(followState(server, null, r.param("supplier_id")), "collectNum");
        });
        s.v2("/collect/appCollectShopAdd", (server, r) -> {
            JsonObject user = server.user(r);
            String shopId = null;
            for (JsonElement item : r.params.getAsJsonArray("del_data")) {
                shopId = string(item.getAsJsonObject(), "supplier_id");
                if (server.find("shops", "shop_id", shopId) == null) {
                    throw new BackendServer.Fail("200100", "店铺不存在");
                }
                if (where(where(server.list("follows"), "wid", string(user, "wid")), "shop_id", shopId).size() == 0) {
                    JsonObject follow = new JsonObject();
                    follow.addProperty("wid", string(user, "wid"));
                    follow.addProperty("shop_id", shopId);
                    server.list("follows").add(follow);
                }
            }
            return followState(server, user, shopId);
        });
        s.v2("/collect/appCollectShopCancel", (server, r) -> {
            JsonObject user = server.user(r);
            String shopId = null;
            for (JsonElement item : r.params.getAsJsonArray("del_data")) {
                shopId = string(item.getAsJsonObject(), "supplier_id");
                for (JsonElement follow : where(where(server.list("follows"), "wid", string(user, "wid")), "shop_id", shopId)) {
                    server.list("follows").remove(follow);
                }
            }
            return followState(server, user, shopId);
        });

        // ---- logistics: tracking records (expressTracks by tracking number) and complaints ----
        s.v2("/express/index", (server, r) -> {
            JsonObject tracks = server.state.getAsJsonObject("expressTracks");
            JsonObject express = new JsonObject();
            express.add("express_data", tracks.has(r.param("postid")) ? tracks.get(r.param("postid")) : new JsonArray());
            express.add("status_lists", new JsonArray());
            return express;
        });
        s.v2("/logistics/checkEnable", (server, r) -> {
            JsonObject enable = new JsonObject();
            enable.addProperty("enable_logistics", r.param("logistics_no") != null && r.param("logistics_no").equals(string(shippedOrder(server, r), "order_delivery_no")));
            return enable;
        });
        s.v2("/logistics/LogisticsCheckInfo", (server, r) -> {
            JsonObject order = shippedOrder(server, r);
            JsonObject check = new JsonObject();
            check.addProperty("is_complaint", "0");
            for (JsonElement complaint : where(server.list("logisticsComplaints"), "order_no", string(order, "order_no"))) {
                check.addProperty("is_complaint", "1");
                check.addProperty("logistics_complaint_no", string(complaint.getAsJsonObject(), "logistics_complaint_no"));
            }
            check.add("complaint_type", server.state.get("logisticsComplaintTypes"));
            return check;
        });
        s.v2("/logistics/LogisticsApplyInfo", (server, r) -> {
            JsonObject order = shippedOrder(server, r);
            JsonObject type = null;
            for (JsonElement each : where(server.list("logisticsComplaintTypes"), "typeValue", r.param("type"))) {
                type = each.getAsJsonObject();
            }
            if (type == null || r.param("remark") == null || r.param("remark").trim().isEmpty()) {
                throw new BackendServer.Fail("400001", "请选择投诉类型并填写投诉内容");
            }
            if (where(server.list("logisticsComplaints"), "order_no", string(order, "order_no")).size() > 0) {
                throw new BackendServer.Fail("400002", "该物流已投诉");
            }
            JsonObject complaint = new JsonObject();
            complaint.addProperty("logistics_complaint_no", "L" + string(order, "order_no"));
            complaint.addProperty("order_no", string(order, "order_no"));
            complaint.addProperty("logistics_no", r.param("logistics_no"));
            complaint.addProperty("type", r.param("type"));
            complaint.addProperty("type_message", string(type, "typeName"));
            complaint.addProperty("remark", r.param("remark"));
            complaint.addProperty("receiver_mobile", r.param("receiver_mobile"));
            complaint.addProperty("status", "1");
            complaint.addProperty("status_message", "处理中");
            complaint.addProperty("status_desc", "客服已收到您的投诉：" + r.param("remark"));
            complaint.addProperty("create_time", TradeRoutes.now());
            server.list("logisticsComplaints").add(complaint);
            return new JsonObject();
        });
        s.v2("/logistics/ComplaintLogisticsDetail", (server, r) -> complaint(server, r));
        s.v2("/logistics/resolved", (server, r) -> {
            JsonObject complaint = complaint(server, r);
            complaint.addProperty("status", "2");
            complaint.addProperty("status_message", "已解决");
            return new JsonObject();
        });

        // ---- refunds (an order's refund_list, one a goods line) and complaints about the seller ----
        s.v2("/order/checkRefundPermission", (server, r) -> {
            JsonObject order = TradeRoutes.buyerOrder(server, r);
            if (!"1".equals(string(order, "order_pay_status")) || "2".equals(string(order, "order_status"))) {
                throw new BackendServer.Fail("300010", "该订单不能申请退款");
            }
            if (refunding(order, r.param("sku_id"))) {
                throw new BackendServer.Fail("300011", "该商品已申请退款");
            }
            return "1";
        });
        s.v2("/order/refund", (server, r) -> {
            JsonObject order = TradeRoutes.buyerOrder(server, r);
            if (refunding(order, r.param("sku_id"))) {
                throw new BackendServer.Fail("300011", "该商品已申请退款");
            }
            JsonObject refund = new JsonObject();
            refund.addProperty("refund_no", "R" + string(order, "order_no") + r.param("sku_id"));
            refund.addProperty("order_no", string(order, "order_no"));
            for (String field : new String[]{"goods_id", "sku_id", "refund_type"}) {
                refund.addProperty(field, r.param(field));
            }
            refund.add("refundVouchers", new JsonArray());
            apply(refund, order, r);
            refund.addProperty("delivery_status", "0");
            refund.addProperty("show_complaint_seller", "1");
            refund.addProperty("create_time", TradeRoutes.now());
            for (JsonElement cancelled : where(order.getAsJsonArray("refund_list"), "sku_id", r.param("sku_id"))) {
                order.getAsJsonArray("refund_list").remove(cancelled);
            }
            order.getAsJsonArray("refund_list").add(refund);
            return refund;
        });
        s.v2("/order/refundDelivery", (server, r) -> {
            JsonObject refund = refund(server, r);
            if (!"1".equals(string(refund, "refund_type")) || !"1".equals(string(refund, "refund_status"))) {
                throw new BackendServer.Fail("300013", "卖家未同意退货");
            }
            for (String field : new String[]{"delivery_no", "delivery_company_name", "delivery_company_code"}) {
                refund.addProperty(field, r.param(field));
            }
            TradeRoutes.step(refund, "2");
            refund.addProperty("delivery_status", "1");
            return refund;
        });
        // the buyer hands the goods back without a carrier: the refund waits for the seller to refund it (2), no delivery (2)
        s.v2("/order/refundWithoutDelivery", (server, r) -> {
            JsonObject refund = refund(server, r);
            if (!"1".equals(string(refund, "refund_type")) || !"1".equals(string(refund, "refund_status"))) {
                throw new BackendServer.Fail("300013", "卖家未同意退货");
            }
            TradeRoutes.step(refund, "2");
            refund.addProperty("delivery_status", "2");
            return refund;
        });
        // the buyer cancels a refund of the request's order while the seller has not refunded it: it stays listed as cancelled (6)
        s.v2("/order/cancelRefund", (server, r) -> {
            JsonObject refund = refund(server, r);
            if (!string(refund, "order_no").equals(r.param("order_no"))) {
                throw new BackendServer.Fail("300015", "退款单不存在");
            }
            if (!"0".equals(string(refund, "refund_status")) && !"1".equals(string(refund, "refund_status")) && !"4".equals(string(refund, "refund_status"))) {
                throw new BackendServer.Fail("300016", "该退款不能取消");
            }
            TradeRoutes.step(refund, "6");
            return refund;
        });
        // 修改申请 (show_update_refund, TradeRoutes.shown) of a refund the seller refused: the buyer's reason, amount, remark and any vouchers sent
        // replace the refused ones, and it awaits the seller again
        s.v2("/v2/order/updateRefund", (server, r) -> {
            JsonObject refund = refund(server, r);
            if (!"4".equals(string(refund, "refund_status")) || !string(refund, "order_no").equals(r.param("order_no"))) {
                throw new BackendServer.Fail("300017", "该退款不能修改");
            }
            apply(refund, TradeRoutes.buyerOrder(server, r), r);
            return refund;
        });
        s.v2("/v2/order/complaintSellerTypeList", (server, r) -> {
            refund(server, r);
            JsonObject types = new JsonObject();
            types.add("typeList", server.state.get("complaintSellerTypes"));
            return types;
        });
        s.v2("/v2/order/updateRefundInfo", (server, r) -> {
            JsonObject refund = refund(server, r);
            JsonElement types = r.params.get("complaint_type");
            if (types == null || !types.isJsonArray() || types.getAsJsonArray().size() == 0 || r.param("complaint_content") == null || r.param("complaint_content").trim().isEmpty()) {
                throw new BackendServer.Fail("300014", "请选择投诉类型并填写投诉内容");
            }
            refund.add("complaint_type", types);
            refund.addProperty("complaint_content", r.param("complaint_content"));
            refund.addProperty("complaint_url", r.param("complaint_url"));
            refund.addProperty("complaint_refund_status", "101");
            return refund;
        });

        // an order whose other_info asks for the receiver's ID (identityCardInfo 1 the number, 2 with both photos, as OrderOtherInfo reads it):
        // the ID is kept on the order, and other_info marks it given (secret_key; photo_identity 1 with the photos), so 上传身份证 no more shows
        s.v2("/order/updateOrderIdentityInfo", (server, r) -> {
            JsonObject order = TradeRoutes.buyerOrder(server, r);
            JsonObject other = order.has("other_info") ? order.getAsJsonObject("other_info") : new JsonObject();
            boolean photos = r.param("photo_front") != null && r.param("photo_back") != null;
            if (r.param("id_num") == null || !r.param("id_num").matches("\\d{17}[\\dXx]") || "2".equals(string(other, "identityCardInfo")) && !photos) {
                throw new BackendServer.Fail("300018", "请填写正确的身份证信息");
            }
            for (String field : new String[]{"id_num", "photo_front", "photo_back", "receiver_name"}) {
                order.addProperty(field, r.param(field));
            }
            other.addProperty("secret_key", Integer.toHexString((r.param("id_num") + string(order, "order_no")).hashCode()));
            other.addProperty("photo_identity", photos ? "1" : "0");
            order.add("other_info", other);
            return "上传成功";
        });

        // ---- reviews of a received order's goods (appraises), with follow-up reviews ----
        // the default text of each grade (1 to 5 stars), which a review without text takes
        s.soa("review", "defaultReview", (server, r) -> server.state.get("defaultReview"));
        s.v2("/appraise/add", (server, r) -> {
            JsonObject order = TradeRoutes.buyerOrder(server, r);
            if (!"1".equals(string(order, "order_status")) || !"0".equals(string(order, "order_appraise_flag"))) {
                throw new BackendServer.Fail("300020", "该订单不能评价");
            }
            for (String grade : new String[]{"server_grade", "freight_grade"}) {
                if (intParam(r, grade, 0) < 1 || intParam(r, grade, 0) > 5) {
                    throw new BackendServer.Fail("300021", "请给服务和发货速度打分");
                }
            }
            JsonArray added = new JsonArray();
            for (JsonElement item : r.params.getAsJsonArray("goods_list")) {
                JsonObject goods = item.getAsJsonObject();
                int grade = string(goods, "grade") == null || !string(goods, "grade").matches("[1-5]") ? 0 : Integer.parseInt(string(goods, "grade"));
                if (grade == 0 || where(order.getAsJsonArray("order_details"), "sku_id", string(goods, "sku_id")).size() == 0) {
                    throw new BackendServer.Fail("300022", "请给商品打分");
                }
                JsonObject appraise = new JsonObject();
                appraise.addProperty("order_no", string(order, "order_no"));
                appraise.addProperty("wid", string(order, "buyer_wid"));
                appraise.addProperty("goods_id", string(goods, "goods_id"));
                appraise.addProperty("sku_id", string(goods, "sku_id"));
                appraise.add("sku_name", where(order.getAsJsonArray("order_details"), "sku_id", string(goods, "sku_id")).get(0).getAsJsonObject().get("sku_name"));
                appraise.addProperty("grade", grade);
                appraise.addProperty("appraise_content", string(goods, "content"));
                String vouchers = string(goods, "appraise_voucher");
                appraise.add("appraise_voucher", vouchers == null || !vouchers.startsWith("[") ? new JsonArray() : JsonParser.parseString(vouchers));
                appraise.addProperty("appraise_time", TradeRoutes.now());
                appraise.addProperty("server_grade", intParam(r, "server_grade", 0));
                appraise.addProperty("freight_grade", intParam(r, "freight_grade", 0));
                appraise.add("extra", new JsonArray());
                added.add(appraise);
            }
            server.list("appraises").addAll(added);
            order.addProperty("order_appraise_flag", "1");
            order.addProperty("order_appraise_time", TradeRoutes.now());
            return "评价成功";
        });
        s.v2("/appraise/detail", (server, r) -> {
            JsonObject order = appraisedOrder(server, r);
            JsonArray lists = new JsonArray();
            for (JsonElement element : where(server.list("appraises"), "order_no", string(order, "order_no"))) {
                JsonObject appraise = element.getAsJsonObject().deepCopy();
                int grade = appraise.get("grade").getAsInt();
                appraise.addProperty("grade_type", grade >= 4 ? 3 : grade >= 2 ? 2 : 1);
                for (JsonElement line : where(order.getAsJsonArray("order_details"), "sku_id", string(appraise, "sku_id"))) {
                    appraise.add("goods_detail", line);
                }
                lists.add(appraise);
            }
            JsonObject detail = new JsonObject();
            detail.add("data_lists", lists);
            return detail;
        });
        s.v2("/appraise/addExtra", (server, r) -> {
            JsonObject order = appraisedOrder(server, r);
            for (JsonElement item : r.params.getAsJsonArray("goods_list")) {
                JsonObject goods = item.getAsJsonObject();
                for (JsonElement appraise : where(where(server.list("appraises"), "order_no", string(order, "order_no")), "sku_id", string(goods, "sku_id"))) {
                    JsonObject extra = new JsonObject();
                    extra.addProperty("appraise_content", string(goods, "content"));
                    String vouchers = string(goods, "appraise_voucher");
                    extra.add("appraise_voucher", vouchers == null || !vouchers.startsWith("[") ? new JsonArray() : JsonParser.parseString(vouchers));
                    extra.addProperty("appraise_time", TradeRoutes.now());
                    appraise.getAsJsonObject().getAsJsonArray("extra").add(extra);
                }
            }
            order.addProperty("order_appraise_flag", "2");
            return "追评成功";
        });

        // ---- a shop promotion's add-on page: its goods, their skus, and adding one to the cart ----
        s.v2("/goods/getGoodsInfoForPromotion", (server, r) -> {
            JsonObject user = server.user(r);
            JsonArray infos = new JsonArray();
            for (JsonElement element : where(server.list("promotions"), "shop_id", r.param("aid"))) {
                JsonObject promotion = element.getAsJsonObject();
                if (r.param("promotionId") != null && !r.param("promotionId").equals(string(promotion, "promotion_id"))) {
                    continue;
                }
                JsonArray goods = new JsonArray();
                for (JsonElement id : promotion.getAsJsonArray("goods_ids")) {
                    JsonObject stored = server.find("goods", "goods_id", id.getAsString());
                    if (stored != null && "1".equals(string(stored, "shelves"))) {
                        JsonObject info = Routes.product(stored);
                        info.addProperty("wp_goods_id", id.getAsString());
                        int inCart = 0;
                        for (JsonElement line : where(where(server.list("carts"), "wid", string(user, "wid")), "goods_id", id.getAsString())) {
                            inCart += Integer.parseInt(string(line.getAsJsonObject(), "num"));
                        }
                        info.addProperty("totalGoods", inCart);
                        goods.add(info);
                    }
                }
                JsonObject classify = new JsonObject();
                classify.addProperty("classifyId", string(promotion, "promotion_id"));
                classify.addProperty("classifyName", string(promotion, "title"));
                classify.add("goodsInfos", goods);
                JsonArray classifies = new JsonArray();
                classifies.add(classify);
                JsonObject info = new JsonObject();
                info.addProperty("promotionId", string(promotion, "promotion_id"));
                info.addProperty("promotionTitle", string(promotion, "title"));
                info.addProperty("active", true);
                info.add("classifyInfos", classifies);
                infos.add(info);
            }
            JsonObject page = new JsonObject();
            page.add("promotionInfos", infos);
            return page;
        });
        s.v2("/goods/getGoodsSkuInfo", (server, r) -> {
            JsonObject goods = server.find("goods", "goods_id", r.param("wp_goods_id"));
            if (goods == null) {
                throw new BackendServer.Fail("200100", "商品不存在");
            }
            JsonObject product = Routes.product(goods);
            product.addProperty("wp_goods_id", string(goods, "goods_id"));
            for (JsonElement sku : product.getAsJsonArray("sku")) {
                sku.getAsJsonObject().addProperty("wp_sku_id", string(sku.getAsJsonObject(), "id"));
                sku.getAsJsonObject().addProperty("wk_itemid", string(sku.getAsJsonObject(), "id"));
            }
            return product;
        });

        s.v2("/cart/editPatchGoods", (server, r) -> {
            String wid = string(server.user(r), "wid");
            int number = 0;
            String stock = null;
            for (JsonElement element : r.params.getAsJsonArray("cart_data")) {
                JsonObject wanted = element.getAsJsonObject();
                JsonObject goods = server.find("goods", "goods_id", string(wanted, "goods_id"));
                if (goods == null) {
                    throw new BackendServer.Fail("200100", "商品不存在");
                }
                JsonArray lines = where(where(server.list("carts"), "wid", wid), "goods_id", string(goods, "goods_id"));
                String skuId = string(wanted, "good_sku_id") != null ? string(wanted, "good_sku_id")
                        : lines.size() > 0 ? string(lines.get(0).getAsJsonObject(), "sku_id") : string(goods.getAsJsonArray("skus").get(0).getAsJsonObject(), "sku_id");
                JsonObject sku = null;
                for (JsonElement each : where(goods.getAsJsonArray("skus"), "sku_id", skuId)) {
                    sku = each.getAsJsonObject();
                }
                JsonObject line = null;
                for (JsonElement each : where(lines, "sku_id", skuId)) {
                    line = each.getAsJsonObject();
                }
                int num = Integer.parseInt(string(wanted, "goods_num") == null ? "1" : string(wanted, "goods_num"));
                int now = (line == null ? 0 : Integer.parseInt(string(line, "num"))) + ("1".equals(r.param("operation_type")) ? num : -num);
                if (sku == null || now > Integer.parseInt(string(sku, "stock"))) {
                    throw new BackendServer.Fail("200202", "库存不足");
                }
                if (line == null && now > 0) {
                    line = new JsonObject();
                    line.addProperty("cart_item_id", server.nextId("cart"));
                    line.addProperty("wid", wid);
                    line.addProperty("goods_id", string(goods, "goods_id"));
                    line.addProperty("sku_id", skuId);
                    server.list("carts").add(line);
                }
                if (line != null && now <= 0) {
                    server.list("carts").remove(line);
                } else if (line != null) {
                    line.addProperty("num", String.valueOf(now));
                }
                for (JsonElement each : where(where(server.list("carts"), "wid", wid), "goods_id", string(goods, "goods_id"))) {
                    number += Integer.parseInt(string(each.getAsJsonObject(), "num"));
                }
                stock = string(goods, "stock");
            }
            JsonObject result = new JsonObject();
            result.addProperty("number", number);
            result.addProperty("stock", stock);
            return result;
        });

        // ---- the red packet a paid payment brings (orderRedPackets), to share ----
        s.soa("coupon_v4/pay", "PayShareCoupon", (server, r) -> redPacket(server, r, r.param("paymentNo")));
        s.soa("coupon_v4/random", "OrderPacket", (server, r) -> {
            JsonObject order = server.find("orders", "order_no", r.param("orderSn"));
            return redPacket(server, r, order == null ? r.param("paymentNo") : string(order, "payment_no"));
        });
    }

    /**
     * Marks the cart's goods that a shop promotion covers with its detail id, and lists each promotion as an
     * action row whose segue opens its add-on page (ForOrder) for the shop.
     */
    static void promotions(BackendServer server, JsonObject cart) {
        for (JsonElement shop : cart.getAsJsonArray("valid")) {
            String shopId = string(shop.getAsJsonObject(), "shop_id");
            JsonObject map = new JsonObject();
            for (JsonElement promotion : where(server.list("promotions"), "shop_id", shopId)) {
                String id = string(promotion.getAsJsonObject(), "promotion_id");
                for (JsonElement line : shop.getAsJsonObject().getAsJsonArray("goods")) {
                    if (promotion.getAsJsonObject().getAsJsonArray("goods_ids").contains(line.getAsJsonObject().get("goods_id"))) {
                        line.getAsJsonObject().addProperty("promotionDetailId", id);
                    }
                }
                JsonObject promotionLink = new JsonObject();
                promotionLink.addProperty("promotionId", id);
                JsonObject linkInfo = new JsonObject();
                linkInfo.add("promotion", promotionLink);
                JsonObject params = new JsonObject();
                params.addProperty("aid", shopId);
                params.add("linkInfo", linkInfo);
                JsonObject segue = new JsonObject();
                segue.addProperty("dest", "ForOrder");
                segue.add("segue", params);
                JsonObject action = new JsonObject();
                action.add("segue", segue);
                JsonObject row = new JsonObject();
                row.addProperty("text", string(promotion.getAsJsonObject(), "title") + "，去凑单");
                row.add("action", action);
                JsonArray rows = new JsonArray();
                rows.add(row);
                map.add(id, rows);
            }
            if (map.size() > 0) {
                JsonObject listed = new JsonObject();
                listed.addProperty("shopId", shopId);
                listed.addProperty("aid", shopId);
                listed.add("promotionMap", map);
                listed.addProperty("totalDiscountAmount", "0.00");
                cart.getAsJsonArray("promotion_list").add(listed);
            }
        }
    }

    /** The red packet of a payment whose orders the caller has paid, else Fail. */
    private static JsonObject redPacket(BackendServer server, BackendServer.Request r, String paymentNo) throws BackendServer.Fail {
        JsonArray orders = where(TradeRoutes.buyerOrders(server, server.user(r), null), "payment_no", paymentNo);
        JsonObject packet = server.find("orderRedPackets", "payment_no", paymentNo);
        if (packet == null || orders.size() == 0 || where(orders, "order_pay_status", "1").size() < orders.size()) {
            throw new BackendServer.Fail("400100", "没有可领的红包");
        }
        return packet;
    }

    /** The caller's reviewed order of the request's order_id (its order number), else Fail. */
    private static JsonObject appraisedOrder(BackendServer server, BackendServer.Request r) throws BackendServer.Fail {
        for (JsonElement order : where(TradeRoutes.buyerOrders(server, server.user(r), null), "order_no", r.param("order_id"))) {
            if (!"0".equals(string(order.getAsJsonObject(), "order_appraise_flag"))) {
                return order.getAsJsonObject();
            }
        }
        throw new BackendServer.Fail("300023", "评价不存在");
    }

    /** The refund (in refund_list) of the caller's order that holds the request's refund_no, else Fail. */
    /** Whether the order holds a refund of that goods line that the buyer has not cancelled (6). */
    /** A refund's amount (up to what the order paid), reason, remark and vouchers (kept when none are sent) as the request asks; it awaits the seller (0). */
    private static void apply(JsonObject refund, JsonObject order, BackendServer.Request r) throws BackendServer.Fail {
        double balance = r.param("refund_balance") == null || !r.param("refund_balance").matches("\\d+(\\.\\d+)?") ? 0 : Double.parseDouble(r.param("refund_balance"));
        if (balance <= 0 || balance > Double.parseDouble(string(order, "order_buyer_pay_balance"))) {
            throw new BackendServer.Fail("300012", "退款金额不能超过实付金额");
        }
        for (String field : new String[]{"refund_reason", "refund_remark", "refund_voucher"}) {
            refund.addProperty(field, r.param(field));
        }
        String vouchers = r.param("refund_voucher");
        if (vouchers != null && vouchers.startsWith("[")) {
            refund.add("refundVouchers", JsonParser.parseString(vouchers));
        }
        refund.addProperty("refund_balance", String.format("%.2f", balance));
        TradeRoutes.step(refund, "0");
    }

    private static boolean refunding(JsonObject order, String skuId) {
        for (JsonElement refund : where(order.getAsJsonArray("refund_list"), "sku_id", skuId)) {
            if (!"6".equals(string(refund.getAsJsonObject(), "refund_status"))) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject refund(BackendServer server, BackendServer.Request r) throws BackendServer.Fail {
        for (JsonElement order : TradeRoutes.buyerOrders(server, server.user(r), "refund")) {
            for (JsonElement refund : where(order.getAsJsonObject().getAsJsonArray("refund_list"), "refund_no", r.param("refund_no"))) {
                return refund.getAsJsonObject();
            }
        }
        throw new BackendServer.Fail("300015", "退款单不存在");
    }

    /** The caller's shipped order of the request's order_no, else Fail. */
    private static JsonObject shippedOrder(BackendServer server, BackendServer.Request r) throws BackendServer.Fail {
        for (JsonElement order : where(TradeRoutes.buyerOrders(server, server.user(r), null), "order_no", r.param("order_no"))) {
            if (string(order.getAsJsonObject(), "order_delivery_no") != null) {
                return order.getAsJsonObject();
            }
        }
        throw new BackendServer.Fail("300005", "订单未发货");
    }

    /** The caller's logistics complaint of the request's number, else Fail. */
    private static JsonObject complaint(BackendServer server, BackendServer.Request r) throws BackendServer.Fail {
        JsonObject complaint = server.find("logisticsComplaints", "logistics_complaint_no", r.param("logistics_complaint_no"));
        JsonObject order = complaint == null ? null : server.find("orders", "order_no", string(complaint, "order_no"));
        if (order == null || !string(order, "buyer_wid").equals(string(server.user(r), "wid"))) {
            throw new BackendServer.Fail("400003", "投诉不存在");
        }
        return complaint;
    }

    /** The numbers the user topped up (a top-up order's receiver_mobile, the latest last), kept on the user. */
    static JsonArray payMobiles(JsonObject user) {
        if (!user.has("payMobiles")) {
            user.add("payMobiles", new JsonArray());
        }
        return user.getAsJsonArray("payMobiles");
    }

    /** Whether the user follows the shop, and how many follow it. */
    private static JsonObject followState(BackendServer server, JsonObject user, String shopId) {
        JsonArray followers = where(server.list("follows"), "shop_id", shopId);
        JsonObject state = new JsonObject();
        state.addProperty("is_collect", user != null && where(followers, "wid", string(user, "wid")).size() > 0);
        state.addProperty("collectNum", String.valueOf(followers.size()));
        return state;
    }

    private BuyRoutes() {
    }
}
