// Seller routes of the local backend stand-in (see BackendServer, Routes): shop hub figures, decoration, collections, goods tools.
package com.hs.yjseller.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import static com.hs.yjseller.stub.BackendServer.string;
import static com.hs.yjseller.stub.Routes.where;

/** The seller's shop hub, decoration, collection links, categories, goods import, market, cloud goods, search and commission. */
final class SellerRoutes {

    static void register(BackendServer s) {
        // ---- shop hub (MdFragment) ----
        s.v2("/v3/frontpage/index", (server, r) -> {
            JsonObject user = server.user(r);
            double income = 0;
            int sales = 0;
            for (JsonElement order : where(where(server.list("orders"), "sell_shop_id", string(user, "shop_id")), "order_pay_status", "1")) {
                // the paid orders of the last 30 days, today included
                if (LocalDate.parse(string(order.getAsJsonObject(), "order_create_time").substring(0, 10)).isAfter(LocalDate.now().minusDays(30))) {
                    income += Double.parseDouble(string(order.getAsJsonObject(), "order_pay_balance"));
                    sales++;
                }
            }
            JsonObject figures = new JsonObject();
            figures.addProperty("month_income", String.format("%.2f", income));
            figures.addProperty("month_sales", String.valueOf(sales));
            figures.addProperty("daily_users", MarketingRoutes.total(server, string(user, "shop_id"), "uv", LocalDate.now(), LocalDate.now().plusDays(1)).toPlainString());
            return figures;
        });

        // ---- decoration templates (decorationTemplates: mito_type, list, image_sn...): 7 the four template lists, 6 background pictures, 5 slideshow pictures ----
        s.v2("/decorate/decorateLists", (server, r) -> {
            JsonObject lists = new JsonObject();
            for (JsonElement element : where(server.list("decorationTemplates"), "mito_type", r.param("mito_type"))) {
                JsonObject template = element.getAsJsonObject().deepCopy();
                String list = string(template, "list");
                template.remove("list");
                template.addProperty("image_url", server.url() + string(template, "image_url"));
                if (!lists.has(list)) {
                    lists.add(list, new JsonArray());
                }
                lists.getAsJsonArray(list).add(template);
            }
            return lists;
        });

        // ---- collection link (收款): real-name check, then a virtual goods whose buy link the buyer pays through ----
        s.v2("/goods/addVirtual", (server, r) -> {
            JsonObject user = server.user(r);
            String price = r.param("sale_price");
            if (r.param("title") == null || r.param("title").trim().isEmpty() || price == null || !price.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(price) <= 0) {
                throw new BackendServer.Fail("200001", "请填写收款名称和正确的金额");
            }
            JsonObject collection = new JsonObject();
            collection.addProperty("goods_id", server.nextId("goods"));
            collection.addProperty("shop_id", string(user, "shop_id"));
            collection.addProperty("title", r.param("title"));
            collection.addProperty("sale_price", price);
            collection.addProperty("is_delivery", r.param("is_delivery"));
            collection.addProperty("buy_url", server.url() + "/goods/buy?goods_id=" + string(collection, "goods_id"));
            if (!server.state.has("collections")) {
                server.state.add("collections", new JsonArray());
            }
            server.list("collections").add(collection);
            return collection;
        });

        // ---- shop categories (sellerCategories: id, shop_id, name, sort, goods_ids) ----
        s.v2("/category/lists", (server, r) -> {
            JsonArray list = new JsonArray();
            for (JsonElement category : myCategories(server, r)) {
                JsonObject shown = category.getAsJsonObject().deepCopy();
                shown.remove("goods_ids");
                shown.addProperty("count", String.valueOf(category.getAsJsonObject().getAsJsonArray("goods_ids").size()));
                list.add(shown);
            }
            JsonObject result = new JsonObject();
            result.add("datalist", list);
            result.addProperty("notClass", notClassified(server, r));
            return result;
        });
        s.v2("/category/add", (server, r) -> {
            String name = r.param("name");
            if (name == null || name.trim().isEmpty()) {
                throw new BackendServer.Fail("200001", "请输入分类名称");
            }
            long id = 72000;
            long sort = 0;
            for (JsonElement category : server.list("sellerCategories")) {
                id = Math.max(id, category.getAsJsonObject().get("id").getAsLong());
                sort = Math.max(sort, category.getAsJsonObject().get("sort").getAsLong());
            }
            JsonObject category = new JsonObject();
            category.addProperty("id", String.valueOf(id + 1));
            category.addProperty("shop_id", string(server.user(r), "shop_id"));
            category.addProperty("name", name);
            category.addProperty("sort", String.valueOf(sort + 1));
            category.add("goods_ids", new JsonArray());
            server.list("sellerCategories").add(category);
            return string(category, "id");
        });
        s.v2("/category/del", (server, r) -> {
            server.list("sellerCategories").remove(myCategory(server, r, r.param("id")));
            JsonObject result = new JsonObject();
            result.addProperty("notClass", notClassified(server, r));
            return result;
        });
        s.v2("/category/sort", (server, r) -> {
            for (JsonElement item : r.params.getAsJsonArray("data")) {
                myCategory(server, r, string(item.getAsJsonObject(), "id")).addProperty("sort", string(item.getAsJsonObject(), "sort"));
            }
            return "保存成功";
        });
        s.v2("/goods/pushCategory", (server, r) -> {
            JsonObject category = myCategory(server, r, r.param("category_id"));
            if (r.param("name") != null && !r.param("name").trim().isEmpty()) {
                category.addProperty("name", r.param("name"));
            }
            JsonArray members = category.getAsJsonArray("goods_ids");
            for (String[] change : new String[][]{{"goods_id_insert", "add"}, {"goods_id_delete", "remove"}}) {
                if (r.params.has(change[0]) && r.params.get(change[0]).isJsonArray()) {
                    for (JsonElement id : r.params.getAsJsonArray(change[0])) {
                        myGoods(server, r, id.getAsString());
                        members.remove(id);
                        if (change[1].equals("add")) {
                            members.add(id);
                        }
                    }
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("notClass", notClassified(server, r));
            return result;
        });
        // the 店长推荐 / 置顶商品 rows' goods: attribute_name (is_recommend or is_top) set on the goods (close_attribute 0) or taken off (1)
        s.v2("/goods/pushTop", (server, r) -> {
            String attribute = r.param("attribute_name");
            if (!"is_top".equals(attribute) && !"is_recommend".equals(attribute) || !r.params.has("goods_id") || !r.params.get("goods_id").isJsonArray()) {
                throw new BackendServer.Fail("200001", "参数错误");
            }
            java.util.List<JsonObject> goods = new java.util.ArrayList<>();
            for (JsonElement id : r.params.getAsJsonArray("goods_id")) {
                goods.add(myGoods(server, r, id.getAsString()));
            }
            goods.forEach(item -> item.addProperty(attribute, "1".equals(r.param("close_attribute")) ? "0" : "1"));
            JsonObject result = new JsonObject();
            result.addProperty("notClass", notClassified(server, r));
            return result;
        });
        // a shop's home page: its categories (md_shop_id, else the caller's), category_limit of them on page category_index (from 1), each with its goods on shelf counted
        s.v2("/category/categoryPage", (server, r) -> {
            String shopId = r.param("md_shop_id") != null ? r.param("md_shop_id") : string(server.user(r), "shop_id");
            if (server.find("shops", "shop_id", shopId) == null) {
                throw new BackendServer.Fail("200100", "店铺不存在");
            }
            JsonArray categories = new JsonArray();
            for (JsonElement category : categoriesOfShop(server, shopId)) {
                JsonObject shown = new JsonObject();
                shown.addProperty("category_id", string(category.getAsJsonObject(), "id"));
                shown.addProperty("category_name", string(category.getAsJsonObject(), "name"));
                int onShelf = 0;
                for (JsonElement id : category.getAsJsonObject().getAsJsonArray("goods_ids")) {
                    JsonObject goods = server.find("goods", "goods_id", id.getAsString());
                    onShelf += goods != null && "1".equals(string(goods, "shelves")) ? 1 : 0;
                }
                shown.addProperty("goods_sum", String.valueOf(onShelf));
                categories.add(shown);
            }
            JsonObject result = new JsonObject();
            result.add("data_list", Routes.page(categories, Routes.intParam(r, "category_index", 1), Math.max(1, Routes.intParam(r, "category_limit", 4))));
            result.addProperty("category_sum", String.valueOf(categories.size()));
            return result;
        });

        // ---- distribution market (supplierGoods: id, aid, title, price, market_price, stock, pic_url) ----
        s.v2("/found/category", (server, r) -> {
            JsonArray categories = new JsonArray();
            for (JsonElement supplied : r.param("parent_id") == null ? server.list("supplierGoods") : new JsonArray()) {
                JsonObject category = new JsonObject();
                category.addProperty("cat_id", string(supplied.getAsJsonObject(), "cat_id"));
                category.addProperty("cat_name", string(supplied.getAsJsonObject(), "cat_name"));
                category.addProperty("name", string(supplied.getAsJsonObject(), "cat_name"));
                // the id the category's goods are searched by (/found/search's category_id)
                category.addProperty("wp_category_id", string(supplied.getAsJsonObject(), "cat_id"));
                if (!categories.contains(category)) {
                    categories.add(category);
                }
            }
            JsonObject result = new JsonObject();
            result.add("category_lists", categories);
            return result;
        });
        s.v2("/info/multiimages", (server, r) -> new JsonObject());
        s.v2("/found/recommend", (server, r) -> {
            JsonArray list = new JsonArray();
            for (JsonElement supplied : server.list("supplierGoods")) {
                list.add(marketProduct(server, r, supplied.getAsJsonObject()));
            }
            JsonObject result = new JsonObject();
            result.add("goods_lists", Routes.page(list, Routes.intParam(r, "page_num", 1), 20));
            return result;
        });
        // market goods search: by keyword in the title, a category (cat_id) or a supplier (aid); the 旺铺 page (searchShopGoodsList)
        // sends its shop's aid as page_num and its page as pageKey, and gets the shop's goods on shelf as its row has them (/found/shopGoodsList),
        // each with the id its 上架 sends (/found/wpStorage) and my copy's state as a market goods has it
        s.v2("/found/search", (server, r) -> {
            JsonArray list = new JsonArray();
            if (server.find("shops", "shop_id", r.param("page_num")) != null) {
                for (JsonElement goods : TradeRoutes.shopGoods(server, r.param("page_num"), r.param("label"))) {
                    goods.getAsJsonObject().addProperty("id", string(goods.getAsJsonObject(), "goods_id"));
                    list.add(marketProduct(server, r, goods.getAsJsonObject()));
                }
                JsonObject result = new JsonObject();
                result.add("goods_lists", Routes.page(list, Routes.intParam(r, "pageKey", 1), 20));
                return result;
            }
            for (JsonElement supplied : server.list("supplierGoods")) {
                JsonObject item = supplied.getAsJsonObject();
                if ((r.param("keyword") == null || string(item, "title").contains(r.param("keyword")))
                        && (r.param("category_id") == null || r.param("category_id").equals(string(item, "cat_id")))
                        && (r.param("aid") == null || r.param("aid").equals(string(item, "aid")))) {
                    list.add(marketProduct(server, r, item));
                }
            }
            JsonObject result = new JsonObject();
            result.add("goods_lists", Routes.page(list, Routes.intParam(r, "page_num", 1), 20));
            return result;
        });
        s.v2("/found/wpStorage", (server, r) -> {
            JsonObject user = server.user(r);
            JsonObject supplied = server.find("supplierGoods", "id", r.param("goods_id"));
            if (supplied == null && server.find("goods", "goods_id", r.param("goods_id")) != null) {
                // a shop's goods from its 旺铺 page, copied as a supplier's
                supplied = Routes.product(server.find("goods", "goods_id", r.param("goods_id")));
                supplied.addProperty("id", r.param("goods_id"));
            }
            if (supplied == null) {
                throw new BackendServer.Fail("200100", "商品不存在");
            }
            JsonObject goods = new JsonObject();
            goods.addProperty("goods_id", server.nextId("goods"));
            goods.addProperty("shop_id", string(user, "shop_id"));
            goods.addProperty("source_goods_id", string(supplied, "id"));
            goods.addProperty("supplier_shop_id", string(supplied, "aid"));
            goods.addProperty("title", string(supplied, "title"));
            goods.addProperty("sale_price", string(supplied, "price"));
            goods.addProperty("stock", string(supplied, "stock"));
            goods.addProperty("commission", supplied.has("commission") ? string(supplied, "commission") : "0");
            goods.addProperty("shelves", "1".equals(r.param("shelves")) ? "1" : "0");
            goods.addProperty("sales", "0");
            goods.addProperty("index_image", string(supplied, "pic_url"));
            JsonArray images = new JsonArray();
            images.add(string(supplied, "pic_url"));
            goods.add("images", images);
            JsonObject sku = new JsonObject();
            sku.addProperty("sku_id", string(goods, "goods_id") + "1");
            sku.addProperty("sku_name", "默认");
            sku.addProperty("price", string(supplied, "price"));
            sku.addProperty("stock", string(supplied, "stock"));
            JsonArray skus = new JsonArray();
            skus.add(sku);
            goods.add("skus", skus);
            server.list("goods").add(goods);
            JsonObject result = new JsonObject();
            result.addProperty("goods_id", string(goods, "goods_id"));
            result.addProperty("buy_url", server.url() + "/goods/buy?goods_id=" + string(goods, "goods_id"));
            return result;
        });

        // ---- Taobao import (taobaoGoods: taobao_shop_id, auctionId, title, price, volume, img; moveTasks) ----
        s.v2("/goods/taobaoConfig", (server, r) -> {
            JsonObject config = new JsonObject();
            config.addProperty("login_url", server.url() + "/taobao/oauth");
            config.addProperty("shop_keyword", "taobao_shop_id");
            config.addProperty("userid_keyword", "taobao_user_id");
            return config;
        });
        s.v2("/goods/showGoodsList", (server, r) ->
                Routes.page(where(server.list("taobaoGoods"), "taobao_shop_id", r.param("taobao_shop_id")), Routes.intParam(r, "page", 1), 20));
        s.v2("/goods/createTask", (server, r) -> {
            JsonObject user = server.user(r);
            JsonArray chosen = r.params.has("goods_id") && r.params.get("goods_id").isJsonArray() ? r.params.getAsJsonArray("goods_id") : null;
            JsonArray moved = new JsonArray();
            for (JsonElement item : where(server.list("taobaoGoods"), "taobao_shop_id", r.param("taobao_shop_id"))) {
                JsonObject taobao = item.getAsJsonObject();
                if (chosen != null && !chosen.contains(taobao.get("auctionId"))) {
                    continue;
                }
                JsonObject goods = new JsonObject();
                goods.addProperty("goods_id", server.nextId("goods"));
                goods.addProperty("shop_id", string(user, "shop_id"));
                goods.addProperty("taobao_id", string(taobao, "auctionId"));
                goods.addProperty("title", string(taobao, "title"));
                goods.addProperty("sale_price", string(taobao, "price"));
                goods.addProperty("stock", "0");
                goods.addProperty("shelves", "1".equals(r.param("shelves")) ? "1" : "0");
                goods.addProperty("sales", "0");
                goods.addProperty("index_image", string(taobao, "img"));
                JsonArray images = new JsonArray();
                images.add(string(taobao, "img"));
                goods.add("images", images);
                JsonObject sku = new JsonObject();
                sku.addProperty("sku_id", string(goods, "goods_id") + "1");
                sku.addProperty("sku_name", "默认");
                sku.addProperty("price", string(taobao, "price"));
                sku.addProperty("stock", "0");
                JsonArray skus = new JsonArray();
                skus.add(sku);
                goods.add("skus", skus);
                server.list("goods").add(goods);
                moved.add(string(goods, "goods_id"));
            }
            if (!server.state.has("moveTasks")) {
                server.state.add("moveTasks", new JsonArray());
            }
            JsonObject task = new JsonObject();
            task.addProperty("task_id", String.valueOf(server.list("moveTasks").size() + 1));
            task.addProperty("shop_id", string(user, "shop_id"));
            task.addProperty("taobao_shop_id", r.param("taobao_shop_id"));
            task.add("goods_ids", moved);
            server.list("moveTasks").add(task);
            return task;
        });
        s.v2("/goods/getTaskSchedule", (server, r) -> {
            JsonArray tasks = server.state.has("moveTasks") ? where(server.list("moveTasks"), "shop_id", string(server.user(r), "shop_id")) : new JsonArray();
            if (tasks.size() == 0) {
                throw new BackendServer.Fail("200100", "没有搬家任务");
            }
            return tasks.get(tasks.size() - 1);
        });

        // ---- image upload (multipart, one uploadimage part a file; the stand-in keeps a record per file and answers their addresses in order) ----
        s.v2("/uploadimage/saveimage", (server, r) -> {
            if (!server.state.has("uploads")) {
                server.state.add("uploads", new JsonArray());
            }
            JsonArray urls = new JsonArray();
            for (JsonElement file : r.params.has("uploadimage") ? r.params.getAsJsonArray("uploadimage") : new JsonArray()) {
                String url = server.url() + "/img/upload/" + (server.list("uploads").size() + 1) + ".jpg";
                server.list("uploads").add(url);
                urls.add(url);
            }
            return urls;
        });

        // ---- goods attributes (commission, sort): goods_attr {attr: fields to set, id: goods ids}; a field's single value
        // goes to every id (the commission), an array's n-th value to the n-th id (自定义排序's sort) ----
        s.v2("/goods/batchSetGoodsAttr", (server, r) -> {
            JsonObject change = r.params.getAsJsonObject("goods_attr");
            JsonArray ids = change.getAsJsonArray("id");
            for (int n = 0; n < ids.size(); n++) {
                JsonObject goods = myGoods(server, r, ids.get(n).getAsString());
                for (String field : change.getAsJsonObject("attr").keySet()) {
                    JsonElement value = change.getAsJsonObject("attr").get(field);
                    if (!value.isJsonNull()) {
                        goods.add(field, value.isJsonArray() ? value.getAsJsonArray().get(n) : value);
                    }
                }
            }
            return "设置成功";
        });
    }

    /** A supplier's goods as the market shows it to the caller: its price as sale_price, whether it is in my goods (storage_status) and on my shelves. */
    private static JsonObject marketProduct(BackendServer server, BackendServer.Request r, JsonObject supplied) throws BackendServer.Fail {
        JsonObject product = supplied.deepCopy();
        JsonObject mine = null;
        for (JsonElement goods : where(server.list("goods"), "shop_id", string(server.user(r), "shop_id"))) {
            mine = string(product, "id").equals(string(goods.getAsJsonObject(), "source_goods_id")) ? goods.getAsJsonObject() : mine;
        }
        product.addProperty("sale_price", string(product, "price"));
        product.addProperty("storage_status", mine == null ? "0" : "1");
        product.addProperty("approve_status", mine == null ? "0" : string(mine, "shelves"));
        if (mine != null) {
            product.addProperty("wk_itemid", string(mine, "goods_id"));
        }
        return product;
    }

    /** The caller's shop categories, highest sort first (the order the app saves). */
    private static JsonArray myCategories(BackendServer server, BackendServer.Request r) throws BackendServer.Fail {
        return categoriesOfShop(server, string(server.user(r), "shop_id"));
    }

    /** A shop's categories, highest sort first. */
    private static JsonArray categoriesOfShop(BackendServer server, String shopId) {
        java.util.List<JsonElement> mine = where(server.list("sellerCategories"), "shop_id", shopId).asList();
        mine.sort((a, b) -> Long.compare(b.getAsJsonObject().get("sort").getAsLong(), a.getAsJsonObject().get("sort").getAsLong()));
        JsonArray sorted = new JsonArray();
        mine.forEach(sorted::add);
        return sorted;
    }

    private static JsonObject myCategory(BackendServer server, BackendServer.Request r, String id) throws BackendServer.Fail {
        JsonObject category = server.find("sellerCategories", "id", id);
        if (category == null || !string(category, "shop_id").equals(string(server.user(r), "shop_id"))) {
            throw new BackendServer.Fail("200100", "分类不存在");
        }
        return category;
    }

    /** How many of the caller's goods are in none of the shop's categories. */
    private static String notClassified(BackendServer server, BackendServer.Request r) throws BackendServer.Fail {
        int count = 0;
        for (JsonElement goods : where(server.list("goods"), "shop_id", string(server.user(r), "shop_id"))) {
            count += categoriesOf(server, goods.getAsJsonObject()).size() == 0 ? 1 : 0;
        }
        return String.valueOf(count);
    }

    /** The ids of the shop categories a goods is in. */
    static java.util.List<String> categoriesOf(BackendServer server, JsonObject goods) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (JsonElement category : where(server.list("sellerCategories"), "shop_id", string(goods, "shop_id"))) {
            if (category.getAsJsonObject().getAsJsonArray("goods_ids").contains(goods.get("goods_id"))) {
                ids.add(string(category.getAsJsonObject(), "id"));
            }
        }
        return ids;
    }

    /** Whether a goods passes the goods list's category filter: categorys (an id) and is_not_in_current_categorys ("1": outside it; with no categorys, in no category). */
    static boolean inCategoryFilter(BackendServer server, BackendServer.Request r, JsonObject goods) {
        String category = r.param("categorys");
        if (category == null || category.isEmpty()) {
            return !"1".equals(r.param("is_not_in_current_categorys")) || categoriesOf(server, goods).isEmpty();
        }
        return categoriesOf(server, goods).contains(category) != "1".equals(r.param("is_not_in_current_categorys"));
    }

    /** A goods of the caller's shop, else Fail. */
    static JsonObject myGoods(BackendServer server, BackendServer.Request r, String goodsId) throws BackendServer.Fail {
        JsonObject goods = server.find("goods", "goods_id", goodsId);
        if (goods == null || !string(goods, "shop_id").equals(string(server.user(r), "shop_id"))) {
            throw new BackendServer.Fail("200100", "商品不存在");
        }
        return goods;
    }

    private SellerRoutes() {
    }
}
