// Routes of the chat and message screens for the local backend stand-in (see BackendServer, Routes).
package com.hs.yjseller.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import static com.hs.yjseller.stub.BackendServer.string;
import static com.hs.yjseller.stub.Routes.intParam;
import static com.hs.yjseller.stub.Routes.page;
import static com.hs.yjseller.stub.Routes.where;

/** Notices of the message centre (read when listed), the followed subscription accounts and their feed, IM service accounts, quick replies and greeting, groups. */
final class ChatRoutes {

    static void register(BackendServer s) {
        // ---- notices: message_type 1 order, 2 goods, 3 cash (getmessageall); 4 shop, 5 college, 106/108 (getnoticeall) ----
        s.v2("/message/getmessageall", (server, r) -> {
            JsonArray rows = new JsonArray();
            for (JsonElement element : read(server, r)) {
                JsonObject message = element.getAsJsonObject();
                JsonObject info = new JsonObject();
                info.addProperty("title", string(message, "title"));
                info.addProperty("order_no", string(message, "order_no"));
                info.add("segue", message.get("segue"));
                JsonObject row = new JsonObject();
                row.addProperty("message_id", string(message, "id"));
                row.addProperty("message_type", string(message, "message_type"));
                row.addProperty("message_ctime", string(message, "ctime"));
                row.addProperty("is_read", "1");
                row.add("message", info);
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("datalist", rows);
            return data;
        });
        s.v2("/message/getnoticeall", (server, r) -> {
            JsonArray rows = new JsonArray();
            for (JsonElement element : read(server, r)) {
                JsonObject message = element.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("title", string(message, "title"));
                item.addProperty("desc", string(message, "desc"));
                JsonArray items = new JsonArray();
                items.add(item);
                JsonObject row = new JsonObject();
                row.addProperty("notice_type", string(message, "message_type"));
                row.addProperty("message_type", string(message, "message_type"));
                row.addProperty("notice_ctime", string(message, "ctime"));
                row.add("message", items);
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("datalist", rows);
            return data;
        });

        // ---- subscription accounts (公众号) the caller's shop follows, and their posts (readBy, toldTo: the shops that read them, that were told of them) ----
        s.v2("/mengdianApp/gwh/accountList", (server, r) -> {
            JsonArray followed = followed(server, server.user(r));
            JsonObject list = new JsonObject();
            list.add("account_list", followed);
            list.addProperty("total_page", 1);
            list.addProperty("count_size", followed.size());
            return list;
        });
        // the caller's feed: the posts of the accounts it follows (of the account aid if asked), newest first; its unread count, and the
        // listed posts are read now
        s.v2("/message/getunreadmessage", (server, r) -> {
            String reader = string(server.user(r), "shop_id");
            List<JsonElement> posts = new ArrayList<JsonElement>();
            for (JsonElement account : followed(server, server.user(r))) {
                if (r.param("aid") == null || r.param("aid").equals(string(account.getAsJsonObject(), "aid"))) {
                    where(server.list("subscriptionPosts"), "aid", string(account.getAsJsonObject(), "aid")).forEach(posts::add);
                }
            }
            posts.sort((a, b) -> string(b.getAsJsonObject(), "ctime").compareTo(string(a.getAsJsonObject(), "ctime")));
            JsonArray feed = new JsonArray();
            int unread = 0;
            for (JsonElement element : page(toArray(posts), intParam(r, "page_num", 1), intParam(r, "page_size", 100))) {
                JsonObject post = element.getAsJsonObject();
                JsonObject article = new JsonObject();
                article.addProperty("id", string(post, "id"));
                article.addProperty("name", string(post, "name"));
                article.addProperty("img", string(post, "img"));
                JsonArray articles = new JsonArray();
                articles.add(article);
                JsonObject content = new JsonObject();
                content.addProperty("message_type", "107");
                content.addProperty("message_ctime", string(post, "ctime"));
                content.add("message", articles);
                feed.add(content);
                unread += mark(post, "readBy", reader) ? 1 : 0;
            }
            JsonObject data = new JsonObject();
            data.addProperty("total_results", String.valueOf(unread));
            data.addProperty("endTime", posts.isEmpty() ? "0" : String.valueOf(java.sql.Timestamp.valueOf(string(posts.get(0).getAsJsonObject(), "ctime")).getTime()));
            data.add("datalist", feed);
            return data;
        });

        // ---- IM accounts: the app's own (u + wid of a user) and others' (imUsers) ----
        // a supplier shop's customer service for a consult (merchantId = the shop's aid): its supplier and service accounts
        s.im("/cus-api/requestCusService", (server, r) -> cusService(server, r, "shopServices"));
        // the platform's own (official) service, asked from its row in the message list: merchantId 1000000000
        s.im("/cus-api/requestPlatformService", (server, r) -> cusService(server, r, "platformServices"));
        // who wrote: a service account (imucIds[0]) as [its service, its supplier], from the shops' and the platform's services
        s.im("/cus-api/getCusSerAndSupply", (server, r) -> {
            JsonArray pair = new JsonArray();
            String imucId = r.params.getAsJsonArray("imucIds").get(0).getAsString();
            for (String services : new String[] {"shopServices", "platformServices"}) {
                for (JsonElement element : server.list(services)) {
                    JsonObject service = element.getAsJsonObject();
                    if (pair.size() == 0 && imucId.equals(string(service.getAsJsonObject("cusService"), "imucId"))) {
                        pair.add(service.get("cusService"));
                        pair.add(service.get("supply"));
                    }
                }
            }
            return pair;
        });
        // a message written while the chat waits in a service's line queue: kept in that queue for the service; answers the writer's place
        s.im("/cus-api/getLineQueueStatus", (server, r) -> {
            String from = imucUid(server, r);
            JsonObject queued = new JsonObject();
            queued.addProperty("lineQueueId", r.param("lineQueueId"));
            queued.addProperty("fromImucId", from);
            queued.addProperty("msg", r.param("msg"));
            server.list("queuedMessages").add(queued);
            List<String> writers = new ArrayList<String>();
            for (JsonElement element : where(server.list("queuedMessages"), "lineQueueId", r.param("lineQueueId"))) {
                String writer = string(element.getAsJsonObject(), "fromImucId");
                if (!writers.contains(writer)) {
                    writers.add(writer);
                }
            }
            JsonObject status = new JsonObject();
            status.addProperty("lineQueueId", r.param("lineQueueId"));
            status.addProperty("queueIndex", String.valueOf(writers.indexOf(from) + 1));
            return status;
        });
        // a temporary chat opened by the caller (requestImucUid, its own account) with another side (a service, master, friend,
        // partner or shop owner; relationType the app's code of that side): kept once per pair (the newest type), answered as that user
        s.im("/user/addTempChat", (server, r) -> {
            String from = r.param("requestImucUid");
            if (from == null || !from.equals(imucUid(server, r))) {
                throw new BackendServer.Fail("20003", "无权操作该账号");
            }
            String to = r.param("responseImucUid");
            if (to == null || to.isEmpty()) {
                throw new BackendServer.Fail("20005", "用户不存在");
            }
            JsonArray kept = where(where(server.list("tempChats"), "requestImucUid", from), "responseImucUid", to);
            JsonObject chat = kept.size() > 0 ? kept.get(0).getAsJsonObject() : new JsonObject();
            if (kept.size() == 0) {
                chat.addProperty("requestImucUid", from);
                chat.addProperty("responseImucUid", to);
                server.list("tempChats").add(chat);
            }
            chat.addProperty("relationType", r.param("relationType"));
            JsonObject user = new JsonObject();
            user.addProperty("imucUid", to);
            user.addProperty("fromImucUid", from);
            user.addProperty("relation", r.param("relationType"));
            return user;
        });
        // the orders that the platform's service may be sent: the signed-in buyer's orders of the asked status, as /order/list
        s.v2("/order/buyerLists", (server, r) -> {
            JsonArray orders = new JsonArray();
            for (JsonElement order : TradeRoutes.buyerOrders(server, server.user(r), r.param("status"))) {
                orders.add(TradeRoutes.shown(order.getAsJsonObject()));
            }
            JsonObject result = new JsonObject();
            result.add("datalist", page(orders, intParam(r, "page_num", 1), 10));
            return result;
        });

        // ---- a chat's picture or voice file (multipart): kept as an upload, answered with its address ----
        s.v2("/upload/tourl", (server, r) -> {
            String url = server.url() + "/im/upload/" + (server.list("chatUploads").size() + 1);
            server.list("chatUploads").add(url);
            JsonObject file = new JsonObject();
            file.addProperty("fileUrl", url);
            file.addProperty("smallImageUrl", url + "?thumb");
            return file;
        });

        // ---- quick replies (frequent sentences) and the opening greeting (start sentence), per IM account ----
        s.im("/user/getFrequentSentences", (server, r) -> sentences(server, r));
        s.im("/user/createFrequentSentence", (server, r) -> {
            JsonArray sentences = sentences(server, r);
            JsonObject sentence = new JsonObject();
            sentence.addProperty("id", newId(server.list("quickReplies"), 97000));
            sentence.addProperty("imucUid", imucUid(server, r));
            sentence.addProperty("content", content(r));
            sentence.addProperty("updateTime", r.param("updateTime"));
            sentence.addProperty("orderNum", sentences.size());
            server.list("quickReplies").add(sentence);
            JsonArray created = new JsonArray();
            created.add(sentence);
            return created;
        });
        s.im("/user/updateFrequentSentence", (server, r) -> {
            JsonObject sentence = owned(sentences(server, r), r.param("id"));
            sentence.addProperty("content", content(r));
            sentence.addProperty("updateTime", r.param("updateTime"));
            return "ok";
        });
        s.im("/user/updateBatchFrequentSentence", (server, r) -> {
            JsonArray sentences = sentences(server, r);
            for (JsonElement id : r.params.getAsJsonArray("deletesId")) {
                server.list("quickReplies").remove(owned(sentences, id.getAsString()));
            }
            JsonArray order = r.params.getAsJsonArray("sortId");
            for (int i = 0; i < order.size(); i++) {
                owned(sentences, order.get(i).getAsString()).addProperty("orderNum", i);
            }
            return "ok";
        });
        s.im("/user/getStartSentence", (server, r) -> where(server.list("greetings"), "imucUid", imucUid(server, r)));
        s.im("/user/createStartSentence", (server, r) -> {
            JsonArray greetings = where(server.list("greetings"), "imucUid", imucUid(server, r));
            if (greetings.size() > 0) {
                throw new BackendServer.Fail("20001", "开场语已存在");
            }
            JsonObject greeting = new JsonObject();
            greeting.addProperty("id", newId(server.list("greetings"), 98000));
            greeting.addProperty("imucUid", imucUid(server, r));
            greeting.addProperty("value", content(r));
            server.list("greetings").add(greeting);
            greetings.add(greeting);
            return greetings;
        });
        s.im("/user/updateStartSentence", (server, r) -> {
            owned(where(server.list("greetings"), "imucUid", imucUid(server, r)), r.param("id")).addProperty("value", content(r));
            return "ok";
        });
    }

    /** A consult's answer: the service record of that merchant (its supplier and assigned service account), else none (3) with the shop's phone to call. */
    private static JsonObject cusService(BackendServer server, BackendServer.Request r, String services) throws BackendServer.Fail {
        server.user(r);
        JsonObject service = server.find(services, "aid", r.param("merchantId"));
        JsonObject reply = new JsonObject();
        if (service == null) {
            reply.addProperty("resultType", "3");
            reply.add("phones", phones(server.find("shops", "shop_id", r.param("merchantId"))));
            return reply;
        }
        reply.addProperty("resultType", "0");
        reply.addProperty("resultId", "q" + r.param("merchantId"));
        reply.addProperty("scence", intParam(r, "scence", 0));
        reply.add("supply", service.get("supply"));
        reply.add("cusService", service.get("cusService"));
        return reply;
    }

    /** A shop's phones to call: its stored contact phone, if it has one. */
    static JsonArray phones(JsonObject shop) {
        String phone = string(shop, "contact_phone");
        JsonArray phones = new JsonArray();
        if (phone != null && !phone.isEmpty()) {
            phones.add(phone);
        }
        return phones;
    }

    /** The caller's shop's messages of the asked type, newest first, paged; those listed are read now. */
    private static JsonArray read(BackendServer server, BackendServer.Request r) throws BackendServer.Fail {
        JsonArray ofType = where(where(server.list("messages"), "shop_id", string(server.user(r), "shop_id")), "message_type", r.param("message_type"));
        List<JsonElement> sorted = new ArrayList<JsonElement>();
        ofType.forEach(sorted::add);
        sorted.sort((a, b) -> string(b.getAsJsonObject(), "ctime").compareTo(string(a.getAsJsonObject(), "ctime")));
        JsonArray shown = page(toArray(sorted), intParam(r, "page_num", 1), intParam(r, "page_size", 10));
        for (JsonElement message : shown) {
            message.getAsJsonObject().addProperty("read", "1");
        }
        return shown;
    }

    /** The signed-in caller's IM account ("u" + wid, as /cus-api/getCusServiceStatus gives it); a request that names another fails. */
    static String imucUid(BackendServer server, BackendServer.Request r) throws BackendServer.Fail {
        String imucUid = "u" + string(server.user(r), "wid");
        if (r.param("imucUid") != null && !imucUid.equals(r.param("imucUid"))) {
            throw new BackendServer.Fail("20003", "无权操作该账号");
        }
        return imucUid;
    }

    /** An IM account's user record (imucUid, bizType, bizId, relation, attrs: nickName, imgUrl), else Fail. */
    static JsonObject imUser(BackendServer server, String imucUid) throws BackendServer.Fail {
        JsonObject found = imucUid == null ? null : server.find("imUsers", "imucUid", imucUid);
        JsonObject user = imucUid != null && imucUid.startsWith("u") ? server.find("users", "wid", imucUid.substring(1)) : null;
        if (found == null && user == null) {
            throw new BackendServer.Fail("20005", "用户不存在");
        }
        JsonObject attrs = new JsonObject();
        JsonObject record = new JsonObject();
        record.addProperty("imucUid", imucUid);
        if (found != null) {
            attrs.addProperty("nickName", string(found, "nickName"));
            attrs.addProperty("imgUrl", string(found, "imgUrl"));
            record.addProperty("bizType", string(found, "bizType"));
            record.addProperty("bizId", string(found, "bizId"));
            record.addProperty("relation", string(found, "relation"));
        } else {
            attrs.addProperty("nickName", string(user, "nickname"));
            record.addProperty("bizType", "1");
            record.addProperty("bizId", string(user, "shop_id"));
            record.addProperty("relation", "0");
        }
        record.add("attrs", attrs);
        return record;
    }

    /** The caller's quick replies in their order. */
    private static JsonArray sentences(BackendServer server, BackendServer.Request r) throws BackendServer.Fail {
        List<JsonElement> sorted = new ArrayList<JsonElement>();
        where(server.list("quickReplies"), "imucUid", imucUid(server, r)).forEach(sorted::add);
        sorted.sort((a, b) -> a.getAsJsonObject().get("orderNum").getAsInt() - b.getAsJsonObject().get("orderNum").getAsInt());
        return toArray(sorted);
    }

    /** The record of that id among the caller's, else Fail. */
    private static JsonObject owned(JsonArray records, String id) throws BackendServer.Fail {
        JsonArray found = where(records, "id", id);
        if (found.size() == 0) {
            throw new BackendServer.Fail("20002", "记录不存在");
        }
        return found.get(0).getAsJsonObject();
    }

    /** The non-blank content of a request, else Fail. */
    private static String content(BackendServer.Request r) throws BackendServer.Fail {
        String content = r.param("content");
        if (content == null || content.trim().isEmpty()) {
            throw new BackendServer.Fail("20004", "内容不能为空");
        }
        return content;
    }

    /**
     * The message list's subscription section ("shopNumber" of /message/totalmessage): per account the user follows its newest
     * post and the count of unread posts new since the last ask (the app adds it to the count it keeps); these are told now.
     */
    static JsonObject shopNumber(BackendServer server, JsonObject user) {
        String reader = string(user, "shop_id");
        JsonArray accounts = new JsonArray();
        for (JsonElement account : followed(server, user)) {
            JsonObject newest = null;
            int unread = 0;
            for (JsonElement element : where(server.list("subscriptionPosts"), "aid", string(account.getAsJsonObject(), "aid"))) {
                JsonObject post = element.getAsJsonObject();
                unread += !marked(post, "readBy", reader) && mark(post, "toldTo", reader) ? 1 : 0;
                newest = newest == null || string(post, "ctime").compareTo(string(newest, "ctime")) > 0 ? post : newest;
            }
            if (newest == null) {
                continue;
            }
            JsonObject article = new JsonObject();
            article.addProperty("name", string(newest, "name"));
            article.addProperty("img", string(newest, "img"));
            JsonArray articles = new JsonArray();
            articles.add(article);
            JsonObject message = new JsonObject();
            message.addProperty("message_type", "107");
            message.addProperty("message_ctime", string(newest, "ctime"));
            message.add("message", articles);
            JsonObject row = new JsonObject();
            row.addProperty("fromid", string(account.getAsJsonObject(), "aid"));
            row.addProperty("total", String.valueOf(unread));
            row.add("message", message);
            accounts.add(row);
        }
        JsonObject section = new JsonObject();
        section.add("message", accounts);
        return section;
    }

    /** How many posts of the accounts the user's shop follows it has not read. */
    static int unreadPosts(BackendServer server, JsonObject user) {
        int unread = 0;
        for (JsonElement account : followed(server, user)) {
            for (JsonElement post : where(server.list("subscriptionPosts"), "aid", string(account.getAsJsonObject(), "aid"))) {
                unread += marked(post.getAsJsonObject(), "readBy", string(user, "shop_id")) ? 0 : 1;
            }
        }
        return unread;
    }

    /** The subscription accounts that the user's shop follows. */
    private static JsonArray followed(BackendServer server, JsonObject user) {
        JsonArray followed = new JsonArray();
        for (JsonElement account : server.list("subscriptionAccounts")) {
            if (account.getAsJsonObject().getAsJsonArray("followers").contains(new JsonPrimitive(string(user, "shop_id")))) {
                followed.add(account);
            }
        }
        return followed;
    }

    /** Whether the record's list of that name holds the shop. */
    private static boolean marked(JsonObject record, String list, String shopId) {
        return record.has(list) && record.getAsJsonArray(list).contains(new JsonPrimitive(shopId));
    }

    /** Adds the shop to the record's list of that name; whether it was not there yet. */
    private static boolean mark(JsonObject record, String list, String shopId) {
        if (marked(record, list, shopId)) {
            return false;
        }
        if (!record.has(list)) {
            record.add(list, new JsonArray());
        }
        record.getAsJsonArray(list).add(shopId);
        return true;
    }

    private static JsonArray toArray(List<JsonElement> elements) {
        JsonArray array = new JsonArray();
        elements.forEach(array::add);
        return array;
    }

    /** One more than the largest numeric id of the records (or base). */
    static String newId(JsonArray records, long base) {
        long id = base;
        for (JsonElement record : records) {
            id = Math.max(id, Long.parseLong(string(record.getAsJsonObject(), "id")));
        }
        return String.valueOf(id + 1);
    }

    private ChatRoutes() {
    }
}
