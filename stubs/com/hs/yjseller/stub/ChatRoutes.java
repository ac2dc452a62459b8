// Routes of the chat and message screens for the local backend stand-in (see BackendServer, Routes).
package com.hs.yjseller.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.hs.yjseller.stub.BackendServer.string;
import static com.hs.yjseller.stub.Routes.intParam;
import static com.hs.yjseller.stub.Routes.page;
import static com.hs.yjseller.stub.Routes.where;

/** Notices of the message centre (read when listed), IM service accounts, quick replies and greeting, groups. */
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
    }

    /** The caller's shop's messages of the asked type, newest first, paged; those listed are read now. */
    private static JsonArray read(BackendServer server, BackendServer.Request r) throws BackendServer.Fail {
        JsonArray ofType = where(where(server.list("messages"), "shop_id", string(server.user(r), "shop_id")), "message_type", r.param("message_type"));
        List<JsonElement> sorted = new ArrayList<JsonElement>();
        ofType.forEach(sorted::add);
        sorted.sort((a, b) -> string(b.getAsJsonObject(), "ctime").compareTo(string(a.getAsJsonObject(), "ctime")));
        JsonArray newest = new JsonArray();
        sorted.forEach(newest::add);
        JsonArray shown = page(newest, intParam(r, "page_num", 1), intParam(r, "page_size", 10));
        for (JsonElement message : shown) {
            message.getAsJsonObject().addProperty("read", "1");
        }
        return shown;
    }

    private ChatRoutes() {
    }
}
