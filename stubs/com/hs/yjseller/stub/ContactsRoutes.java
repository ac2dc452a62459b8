// Address-book routes of the backend stand-in: the IM server's contacts of a shop (state "contacts" by shop id), a user's card (by shop, or by IM account for a group member) and a shop's IM user, a contact's remark, blacklist and deletion, and friend requests (state "friendRequests", accepting one makes both friends), which phone numbers or Weibo accounts are shops', and the invitation/QR links of a person or group.
package com.hs.yjseller.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.hs.yjseller.stub.BackendServer.string;
import static com.hs.yjseller.stub.Routes.where;

final class ContactsRoutes {

    static void register(BackendServer s) {
        s.im("/user/queryContactUsersFromBiz", (server, r) -> {
            JsonArray contacts = server.state.getAsJsonObject("contacts").getAsJsonArray(string(server.user(r), "shop_id"));
            JsonObject page = new JsonObject();
            page.add("list", Routes.page(contacts == null ? new JsonArray() : contacts, Routes.intParam(r, "pageNum", 1),
                    Math.max(1, Routes.intParam(r, "pageSize", 20))));
            return page;
        });
        s.im("/user/getContactUserDetailWithBiz", (server, r) -> contactOf(server, r, r.param("targetShopId")));
        // a user's card by IM account (a group member's tile): the member's record as the groups know it
        s.im("/user/getContactUserDetail", (server, r) -> {
            JsonObject member = GroupRoutes.user(server, r.param("targetImucUid"), new JsonObject());
            JsonObject card = new JsonObject();
            card.addProperty("imucUid", string(member, "imucUid"));
            card.addProperty("name", string(member, "nickName"));
            card.addProperty("avatar", string(member, "headImgUrl"));
            card.addProperty("shopId", string(member, "shopId"));
            try {
                card.add("friend", myContact(server, r).get("friend")); // a friend as the caller's contacts know it
            } catch (BackendServer.Fail notAContact) {
                card.addProperty("friend", false);
            }
            return card;
        });
        // a shop's IM user (bizType 1, bizId its shop id), for a chat with its owner: as the caller's contacts know it
        s.im("/user/registerGetUser", (server, r) -> {
            JsonObject contact = contactOf(server, r, r.param("bizId"));
            JsonObject attrs = new JsonObject();
            attrs.addProperty("nickName", string(contact, "name"));
            attrs.addProperty("imgUrl", string(contact, "avatar"));
            JsonObject user = new JsonObject();
            user.addProperty("imucUid", string(contact, "imucUid"));
            user.addProperty("bizType", r.param("bizType"));
            user.addProperty("bizId", r.param("bizId"));
            user.add("attrs", attrs);
            return user;
        });
        s.im("/user/addFriendWithShopId", (server, r) -> addFriend(server, r, server.find("shops", "shop_id", r.param("targetShopId"))));
        // by IM account ("im" + wid): a contact that deleted the user, asked again from the chat's notice
        s.im("/user/addFriend", (server, r) -> addFriend(server, r, server.find("shops", "wid", String.valueOf(r.param("targetImucUid")).replaceFirst("^im", ""))));
        s.im("/user/remarkFriend", (server, r) -> {
            JsonObject contact = myContact(server, r);
            contact.addProperty("remarkName", r.param("remark"));
            return contact;
        });
        s.im("/user/setBlackList", (server, r) -> {
            JsonObject contact = myContact(server, r);
            contact.addProperty("isBlackList", r.param("isBlack"));
            return contact;
        });
        s.im("/user/deleteFriend", (server, r) -> {
            server.state.getAsJsonObject("contacts").getAsJsonArray(string(server.user(r), "shop_id")).remove(myContact(server, r));
            return "";
        });
        s.im("/user/confirmAddFriend", (server, r) -> {
            JsonObject user = server.user(r);
            for (JsonElement element : server.list("friendRequests")) {
                JsonObject request = element.getAsJsonObject();
                if (string(user, "wid").equals(string(request, "wid")) && string(request, "imucId").equals(r.param("applyImucId"))
                        && "0".equals(string(request, "status"))) {
                    boolean agree = "1".equals(r.param("isAgree"));
                    request.addProperty("status", agree ? "1" : "2");
                    if (agree) {
                        befriend(server, string(user, "shop_id"), string(request, "imucId"), string(request, "nickName"), string(request, "shopId"));
                        befriend(server, string(request, "shopId"), "im" + string(user, "wid"), string(user, "nickname"), string(user, "shop_id"));
                    }
                    return true;
                }
            }
            throw new BackendServer.Fail("200001", "好友申请不存在");
        });
        BackendServer.Route userInfo = (server, r) -> {
            String imucUid = r.param("imucUid");
            if (imucUid == null || server.find("imUsers", "imucUid", imucUid) != null) {
                return ChatRoutes.imUser(server, imucUid); // the IM accounts of chats
            }
            JsonObject attrs = new JsonObject();
            JsonObject found = new JsonObject();
            for (JsonElement shop : server.list("shops")) {
                if (imucUid.equals("im" + string(shop.getAsJsonObject(), "wid"))) {
                    attrs.addProperty("nickName", string(shop.getAsJsonObject(), "nickname"));
                    found.addProperty("bizId", string(shop.getAsJsonObject(), "shop_id"));
                }
            }
            JsonObject request = server.find("friendRequests", "imucId", imucUid);
            if (!attrs.has("nickName") && request == null) {
                return ChatRoutes.imUser(server, imucUid); // the IM accounts of chats
            }
            if (!attrs.has("nickName")) {
                attrs.addProperty("nickName", string(request, "nickName"));
            }
            found.addProperty("imucUid", imucUid);
            found.addProperty("bizType", "1");
            found.add("attrs", attrs);
            return found;
        };
        s.im("/user/getUserInfo", userInfo);
        // the message tab's chats' names and avatars (UpdateUserInfosTask): each asked account as /user/getUserInfo answers it, the unknown left out
        s.im("/user/getUserInfos", (server, r) -> {
            JsonArray infos = new JsonArray();
            for (JsonElement imucUid : r.params.getAsJsonArray("imucUids")) {
                JsonObject asked = new JsonObject();
                asked.add("imucUid", imucUid);
                try {
                    infos.add((JsonElement) userInfo.handle(server, new BackendServer.Request(r.path, asked, r.envelope)));
                } catch (BackendServer.Fail unknown) {
                    // not an account of the server's
                }
            }
            return infos;
        });
        // the phone's address book the app uploads once a run (ContactsSyncService): kept as the caller's phone contacts
        s.im("/user/uploadContactUsers", (server, r) -> {
            server.user(r).add("phoneContacts", r.params.getAsJsonArray("contacts"));
            return "";
        });
        s.v2("/user/checkmobileisregistershop", (server, r) -> {
            JsonObject user = server.user(r);
            JsonArray contacts = server.state.getAsJsonObject("contacts").getAsJsonArray(string(user, "shop_id"));
            JsonArray found = new JsonArray();
            for (JsonElement id : r.params.getAsJsonArray("ids")) {
                JsonObject shop = "0".equals(r.param("validType")) ? server.find("shops", "contact_phone", id.getAsString())
                        : "3".equals(r.param("validType")) ? server.find("shops", "shop_id", string(weiboUser(server, id.getAsString()), "shop_id")) : null;
                if (shop != null && !string(shop, "shop_id").equals(string(user, "shop_id"))) {
                    boolean friend = contacts != null && contacts.toString().contains("\"shopId\":\"" + string(shop, "shop_id") + "\"");
                    boolean asked = !where(where(server.list("friendRequests"), "shopId", string(user, "shop_id")), "wid", string(shop, "wid")).isEmpty();
                    JsonObject registered = new JsonObject();
                    registered.addProperty("identity", id.getAsString());
                    registered.addProperty("shopId", string(shop, "shop_id"));
                    registered.addProperty("nickname", string(shop, "nickname"));
                    registered.addProperty("avatar", string(shop, "logo"));
                    registered.addProperty("friend", friend);
                    registered.addProperty("status", friend || asked ? 1 : 0);
                    found.add(registered);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("registerShops", found);
            return answer;
        });
        s.v2("/spread/tonewurl", (server, r) -> {
            String link = "2".equals(r.param("urlType")) ? "/group/card?qid=" + r.param("qid") + "&ivid=" : "/user/card?ivid=";
            return server.url() + link + r.param("ivid") + "&channel=" + r.param("channelInfo");
        });
    }

    /** A friend request from the caller to the owner of the target shop (state "friendRequests"); the target as a contact. */
    private static JsonObject addFriend(BackendServer server, BackendServer.Request r, JsonObject target) throws BackendServer.Fail {
        JsonObject user = server.user(r);
        if (target == null || string(target, "shop_id").equals(string(user, "shop_id"))) {
            throw new BackendServer.Fail("200001", "不能添加该好友");
        }
        JsonObject request = new JsonObject();
        request.addProperty("imucId", "im" + string(user, "wid"));
        request.addProperty("wid", string(target, "wid"));
        request.addProperty("shopId", string(user, "shop_id"));
        request.addProperty("nickName", string(user, "nickname"));
        request.addProperty("applyTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        request.addProperty("status", "0");
        JsonArray message = new JsonArray();
        message.add(r.param("msg") == null ? "" : r.param("msg"));
        request.add("applyMgs", message);
        server.list("friendRequests").add(request);
        JsonObject contact = new JsonObject();
        contact.addProperty("imucUid", "im" + string(target, "wid"));
        contact.addProperty("name", string(target, "nickname"));
        contact.addProperty("shopId", string(target, "shop_id"));
        return contact;
    }

    /** The caller's contact of that shop, else its owner as a stranger (IM account "im" + wid), else Fail. */
    private static JsonObject contactOf(BackendServer server, BackendServer.Request r, String shopId) throws BackendServer.Fail {
        JsonArray contacts = server.state.getAsJsonObject("contacts").getAsJsonArray(string(server.user(r), "shop_id"));
        for (JsonElement contact : contacts == null ? new JsonArray() : contacts) {
            if (string(contact.getAsJsonObject(), "shopId").equals(shopId)) {
                return contact.getAsJsonObject();
            }
        }
        JsonObject shop = server.find("shops", "shop_id", shopId);
        if (shop == null) {
            throw new BackendServer.Fail("200001", "用户不存在");
        }
        JsonObject stranger = new JsonObject();
        stranger.addProperty("imucUid", "im" + string(shop, "wid"));
        stranger.addProperty("name", string(shop, "nickname"));
        stranger.addProperty("shopId", string(shop, "shop_id"));
        stranger.addProperty("avatar", string(shop, "logo"));
        return stranger;
    }

    /** Adds the user of that IM id to the contacts of the given shop (none when the shop is unknown) as a friend. */
    private static void befriend(BackendServer server, String shopId, String imucUid, String name, String friendShopId) {
        if (shopId == null) {
            return;
        }
        JsonObject all = server.state.getAsJsonObject("contacts");
        if (!all.has(shopId)) {
            all.add(shopId, new JsonArray());
        }
        JsonObject contact = new JsonObject();
        contact.addProperty("imucUid", imucUid);
        contact.addProperty("name", name);
        contact.addProperty("shopId", friendShopId);
        contact.addProperty("avatar", "");
        contact.addProperty("friend", true);
        contact.addProperty("relation", 0);
        all.getAsJsonArray(shopId).add(contact);
    }

    /** The user whose bound Weibo account (third type "3") has that id, else an empty record. */
    private static JsonObject weiboUser(BackendServer server, String uuid) {
        for (JsonElement user : server.list("users")) {
            if (!where(where(user.getAsJsonObject().getAsJsonArray("third"), "type", "3"), "uuid", uuid).isEmpty()) {
                return user.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    /** The caller's contact named by the request's targetImucUid, else Fail. */
    private static JsonObject myContact(BackendServer server, BackendServer.Request r) throws BackendServer.Fail {
        JsonArray contacts = server.state.getAsJsonObject("contacts").getAsJsonArray(string(server.user(r), "shop_id"));
        for (JsonElement contact : contacts == null ? new JsonArray() : contacts) {
            if (string(contact.getAsJsonObject(), "imucUid").equals(r.param("targetImucUid"))) {
                return contact.getAsJsonObject();
            }
        }
        throw new BackendServer.Fail("200001", "联系人不存在");
    }
}
