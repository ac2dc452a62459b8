// Group-leader routes of the backend stand-in: a leader's summary, members and QR card, from state "mengHeads" by the caller's wid.
package com.hs.yjseller.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.hs.yjseller.stub.BackendServer.string;

final class MengHeadRoutes {

    static void register(BackendServer s) {
        s.soa("mtz/app", "InfoParam", (server, r) -> {
            JsonObject head = head(server, r);
            JsonObject info = new JsonObject();
            for (String key : new String[]{"income", "withdrawableIncome", "superNickName", "guide", "segue"}) {
                if (head.has(key)) {
                    info.add(key, head.get(key));
                }
            }
            info.addProperty("members", String.valueOf(head.getAsJsonArray("members").size()));
            return info;
        });
        s.soa("mtz/app", "MembersParam", (server, r) -> {
            JsonArray members = new JsonArray();
            for (JsonElement member : head(server, r).getAsJsonArray("members")) {
                if (String.valueOf(Routes.intParam(r, "level", 1)).equals(string(member.getAsJsonObject(), "level"))) {
                    members.add(member);
                }
            }
            JsonObject info = new JsonObject();
            info.addProperty("qty", String.valueOf(members.size()));
            info.add("members", Routes.page(members, Routes.intParam(r, "pageNo", 1), Math.max(1, Routes.intParam(r, "pageSize", 10))));
            return info;
        });
        s.soa("mtz/app", "QrcodeParam", (server, r) -> {
            JsonObject shop = server.find("shops", "wid", string(server.user(r), "wid"));
            JsonObject card = new JsonObject();
            card.addProperty("avatar", string(shop, "logo"));
            card.addProperty("slogan", string(head(server, r), "slogan"));
            card.addProperty("qrcode", server.url() + "/qrcode?text=" + server.url() + "/vd/spread?shop_id=" + string(shop, "shop_id"));
            return card;
        });
    }

    /** The caller's leader record; a user who leads nobody has an empty one. */
    private static JsonObject head(BackendServer server, BackendServer.Request r) throws BackendServer.Fail {
        JsonObject head = server.state.getAsJsonObject("mengHeads").getAsJsonObject(string(server.user(r), "wid"));
        if (head == null) {
            head = new JsonObject();
            head.addProperty("income", "0.00");
            head.addProperty("withdrawableIncome", "0.00");
            head.add("members", new JsonArray());
        }
        return head;
    }
}
