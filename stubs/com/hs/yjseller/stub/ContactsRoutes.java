// Address-book routes of the backend stand-in (J50): the IM server's contacts of a shop, from state "contacts" by shop id.
package com.hs.yjseller.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static com.hs.yjseller.stub.BackendServer.string;

final class ContactsRoutes {

    static void register(BackendServer s) {
        s.im("/user/queryContactUsersFromBiz", (server, r) -> {
            JsonArray contacts = server.state.getAsJsonObject("contacts").getAsJsonArray(string(server.user(r), "shop_id"));
            JsonObject page = new JsonObject();
            page.add("list", Routes.page(contacts == null ? new JsonArray() : contacts, Routes.intParam(r, "pageNum", 1),
                    Math.max(1, Routes.intParam(r, "pageSize", 20))));
            return page;
        });
    }
}
