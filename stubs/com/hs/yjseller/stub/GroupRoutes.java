// IM group routes of the backend stand-in (with the address book's group list): the IM server's chat groups (state "imGroups": id, Easemob id, name, notice, owner, member IM accounts, members' group nicknames "nickRemarks", members who silenced it "troubleFree"), created from picked contacts, face to face (state "faceToFaceGroups") or joined by QR code, renamed, noticed, grown and shrunk.
package com.hs.yjseller.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static com.hs.yjseller.stub.BackendServer.Fail;
import static com.hs.yjseller.stub.BackendServer.string;

final class GroupRoutes {

    static void register(BackendServer s) {
        s.im("/imucGroup/createGroup", (server, r) -> {
            JsonObject attrs = r.params.getAsJsonObject("attrMap");
            JsonArray members = new JsonArray();
            members.add(ChatRoutes.imucUid(server, r));
            for (JsonElement id : r.params.getAsJsonArray("imucIds")) {
                if (!members.contains(id)) {
                    members.add(id);
                }
            }
            if (members.size() < 3) {
                throw new Fail("10000002", "群聊至少需要三人");
            }
            return group(server, r, newGroup(server, members, string(attrs, "groupname"), string(attrs, "groupDescription")), true);
        });
        s.im("/imucGroup/listUserGroup", (server, r) -> {
            JsonArray mine = new JsonArray();
            for (JsonElement g : server.list("imGroups")) {
                if (g.getAsJsonObject().getAsJsonArray("members").contains(new JsonPrimitive(ChatRoutes.imucUid(server, r)))) {
                    mine.add(group(server, r, g.getAsJsonObject(), true));
                }
            }
            return Routes.page(mine, Routes.intParam(r, "pageNum", 1), Routes.intParam(r, "pageSize", 20));
        });
        s.im("/imucGroup/getGroup", (server, r) -> group(server, r, find(server, r), !"true".equals(r.param("ignoreUserDetail"))));
        s.im("/imucGroup/getGroupIncrements", (server, r) -> group(server, r, member(server, r), true));
        s.im("/imucGroup/updateGroup", (server, r) -> {
            JsonObject g = member(server, r);
            JsonObject attrs = r.params.getAsJsonObject("attrMap");
            if (attrs.has("groupname")) {
                g.addProperty("groupName", string(attrs, "groupname").trim());
            }
            if (attrs.has("groupDescription")) {
                g.addProperty("groupDescription", string(attrs, "groupDescription"));
            }
            if (attrs.has("allowinvites")) {
                owned(server, r, g).addProperty("allowInvite", attrs.get("allowinvites").getAsBoolean());
            }
            return group(server, r, g, false);
        });
        // the caller leaves (an owner hands the group to the next member)
        s.im("/imucGroup/quitGroupChat", (server, r) -> {
            JsonObject g = member(server, r);
            g.getAsJsonArray("members").remove(new JsonPrimitive(ChatRoutes.imucUid(server, r)));
            if (string(g, "ownerImucId").equals(ChatRoutes.imucUid(server, r)) && g.getAsJsonArray("members").size() > 0) {
                g.add("ownerImucId", g.getAsJsonArray("members").get(0));
            }
            return "ok";
        });
        s.im("/imucGroup/updateNickName", (server, r) -> {
            JsonObject g = member(server, r);
            settings(g, "nickRemarks", new JsonObject()).addProperty(ChatRoutes.imucUid(server, r), r.param("newName"));
            return group(server, r, g, false);
        });
        // 消息免打扰 of the caller (the app sends the group's Easemob id as imucUid)
        s.im("/imucGroup/updateUserMsgAlert", (server, r) -> {
            JsonObject g = find(server, r);
            JsonPrimitive self = new JsonPrimitive("u" + string(server.user(r), "wid"));
            if (!g.getAsJsonArray("members").contains(self)) {
                throw new Fail("10000006", "你已不在该群中");
            }
            JsonArray silenced = settings(g, "troubleFree", new JsonArray());
            silenced.remove(self);
            if ("true".equals(r.param("alertMessage"))) {
                silenced.add(self);
            }
            return group(server, r, g, false);
        });
        s.im("/imucGroup/inviteUsersToGroup", (server, r) -> {
            JsonObject g = member(server, r);
            JsonArray added = new JsonArray();
            for (JsonElement id : r.params.getAsJsonArray("imucIds")) {
                if (!g.getAsJsonArray("members").contains(id)) {
                    g.getAsJsonArray("members").add(id);
                    added.add(user(server, id.getAsString(), g));
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("successUsers", added);
            reply.add("failedUsers", new JsonArray());
            return reply;
        });
        s.im("/imucGroup/deleteUserFromGroup", (server, r) -> {
            JsonObject g = find(server, r);
            if (!string(g, "ownerImucId").equals(r.param("adminUid")) || !r.param("adminUid").equals(ChatRoutes.imucUid(server, r))) {
                throw new Fail("10000004", "只有群主可以移除群成员");
            }
            for (JsonElement id : r.params.getAsJsonArray("imucUids")) {
                if (!id.getAsString().equals(string(g, "ownerImucId"))) {
                    g.getAsJsonArray("members").remove(id);
                }
            }
            return "ok";
        });
        // joining by a member's QR code (submitId: the member who shared it)
        s.im("/imucGroup/inviteUserToGroup", (server, r) -> {
            JsonObject g = find(server, r);
            JsonArray members = g.getAsJsonArray("members");
            if (!members.contains(new JsonPrimitive(r.param("submitId")))) {
                throw new Fail("10000001", "此群不存在");
            }
            if (!g.get("allowInvite").getAsBoolean()) {
                throw new Fail("10000005", "群主已禁止群成员邀请");
            }
            if (members.size() >= g.get("maxusers").getAsInt()) {
                throw new Fail("10001101", "群聊人数已达上限");
            }
            JsonPrimitive self = new JsonPrimitive(ChatRoutes.imucUid(server, r));
            if (!members.contains(self)) {
                members.add(self);
            }
            return "ok";
        });

        // face to face: creators nearby who typed the same number gather in one pending group, made when the first joins
        s.im("/imucGroup/createFaceToFaceGroup", (server, r) -> {
            String self = ChatRoutes.imucUid(server, r);
            JsonObject gathering = null;
            for (JsonElement element : server.list("faceToFaceGroups")) {
                JsonObject f = element.getAsJsonObject();
                if (string(f, "inputNumber").equals(r.param("inputNumber")) && near(f, r)) {
                    gathering = f;
                }
            }
            if (gathering == null) {
                gathering = new JsonObject();
                gathering.addProperty("f2fId", server.list("faceToFaceGroups").size() + 1);
                gathering.addProperty("inputNumber", r.param("inputNumber"));
                gathering.addProperty("locationX", r.param("locationX"));
                gathering.addProperty("locationY", r.param("locationY"));
                gathering.add("users", new JsonArray());
                server.list("faceToFaceGroups").add(gathering);
            }
            if (!gathering.getAsJsonArray("users").contains(new JsonPrimitive(self))) {
                gathering.getAsJsonArray("users").add(self);
            }
            return faceToFace(server, gathering, self);
        });
        s.im("/imucGroup/joinFaceToFaceGroup", (server, r) -> {
            String self = ChatRoutes.imucUid(server, r);
            JsonObject gathering = server.find("faceToFaceGroups", "f2fId", String.valueOf(Integer.parseInt(r.param("f2fUserId")) / 1000));
            if (gathering == null || !gathering.getAsJsonArray("users").contains(new JsonPrimitive(self))) {
                throw new Fail("10000001", "此群不存在");
            }
            if (!gathering.has("groupId")) {
                JsonObject g = newGroup(server, gathering.getAsJsonArray("users").deepCopy(), null, "");
                gathering.addProperty("groupId", string(g, "groupId"));
            }
            JsonObject g = server.find("imGroups", "groupId", string(gathering, "groupId"));
            if (!g.getAsJsonArray("members").contains(new JsonPrimitive(self))) {
                g.getAsJsonArray("members").add(self);
            }
            return faceToFace(server, gathering, self);
        });
        s.im("/imucGroup/abortFaceToFaceGroup", (server, r) -> {
            JsonObject gathering = server.find("faceToFaceGroups", "f2fId", String.valueOf(Integer.parseInt(r.param("f2fUserId")) / 1000));
            if (gathering != null) {
                gathering.getAsJsonArray("users").remove(new JsonPrimitive(ChatRoutes.imucUid(server, r)));
            }
            return true;
        });
    }

    /** A new group of those members (the first is the owner), stored; unnamed groups take their members' names. */
    private static JsonObject newGroup(BackendServer server, JsonArray members, String name, String notice) throws Fail {
        JsonObject g = new JsonObject();
        String id = ChatRoutes.newId(idsOf(server.list("imGroups")), 95000);
        g.addProperty("groupId", id);
        g.addProperty("easemobId", "e" + id);
        g.addProperty("groupName", name);
        g.addProperty("groupDescription", notice);
        g.addProperty("ownerImucId", members.get(0).getAsString());
        g.addProperty("allowInvite", true);
        g.addProperty("maxusers", 500);
        g.add("members", members);
        server.list("imGroups").add(g);
        return g;
    }

    private static JsonArray idsOf(JsonArray groups) {
        JsonArray ids = new JsonArray();
        for (JsonElement g : groups) {
            JsonObject id = new JsonObject();
            id.addProperty("id", string(g.getAsJsonObject(), "groupId"));
            ids.add(id);
        }
        return ids;
    }

    /** The group a request names (groupId, or its Easemob id in groupId or esmobId), else Fail 10000001. */
    private static JsonObject find(BackendServer server, BackendServer.Request r) throws Fail {
        for (JsonElement element : server.list("imGroups")) {
            JsonObject g = element.getAsJsonObject();
            for (String key : new String[]{"groupId", "esmobId"}) {
                String id = r.param(key);
                if (id != null && (id.equals(string(g, "groupId")) || id.equals(string(g, "easemobId")))) {
                    return g;
                }
            }
        }
        throw new Fail("10000001", "此群不存在");
    }

    /** The named group when the caller is among its members, else Fail. */
    private static JsonObject member(BackendServer server, BackendServer.Request r) throws Fail {
        JsonObject g = find(server, r);
        if (!g.getAsJsonArray("members").contains(new JsonPrimitive(ChatRoutes.imucUid(server, r)))) {
            throw new Fail("10000006", "你已不在该群中");
        }
        return g;
    }

    private static JsonObject owned(BackendServer server, BackendServer.Request r, JsonObject g) throws Fail {
        if (!string(g, "ownerImucId").equals(ChatRoutes.imucUid(server, r))) {
            throw new Fail("10000004", "只有群主可以修改");
        }
        return g;
    }

    /** The group's record of member settings under that key, made empty when it has none. */
    @SuppressWarnings("unchecked")
    private static <T extends JsonElement> T settings(JsonObject g, String key, T empty) {
        if (!g.has(key)) {
            g.add(key, empty);
        }
        return (T) g.get(key);
    }

    /** The group as the caller's ChatGroup reads it (with the caller's group nickname and 免打扰), its conversation row (type 8) and, when asked, its members. */
    static JsonObject group(BackendServer server, BackendServer.Request r, JsonObject g, boolean withMembers) throws Fail {
        JsonObject group = new JsonObject();
        String self = "u" + string(server.user(r), "wid");
        group.add("userGroupNickRemark", settings(g, "nickRemarks", new JsonObject()).get(self));
        group.addProperty("troubleFree", settings(g, "troubleFree", new JsonArray()).contains(new JsonPrimitive(self)));
        JsonArray members = g.getAsJsonArray("members");
        JsonArray users = new JsonArray();
        JsonArray icons = new JsonArray();
        StringBuilder names = new StringBuilder();
        for (JsonElement id : members) {
            JsonObject user = user(server, id.getAsString(), g);
            users.add(user);
            if (icons.size() < 4) {
                icons.add(string(user, "headImgUrl"));
                names.append(names.length() == 0 ? "" : "、").append(string(user, "nickName"));
            }
        }
        boolean named = string(g, "groupName") != null && !string(g, "groupName").isEmpty();
        String name = named ? string(g, "groupName") : names.toString();
        for (String key : new String[]{"groupId", "easemobId", "groupDescription", "ownerImucId"}) {
            group.add(key, g.get(key));
        }
        group.addProperty("groupName", name);
        group.addProperty("defaultName", String.valueOf(!named));
        group.add("allowInvite", g.get("allowInvite"));
        group.addProperty("allowInvites", g.get("allowInvite").getAsString());
        group.addProperty("groupType", "1");
        group.addProperty("affiliationsCount", String.valueOf(members.size()));
        group.add("iconImgs", icons);
        if (withMembers) {
            group.add("groupUsersDto", users);
        }
        JsonObject row = new JsonObject();
        row.addProperty("type", "8");
        row.addProperty("user_id", string(g, "easemobId"));
        row.addProperty("user_nickname", name);
        row.addProperty("affiliationsCount", String.valueOf(members.size()));
        group.add("refMsgObj", row);
        return group;
    }

    /** A member as the app's ChatGroupUser reads it: from a shop's contacts, the IM accounts or the users. */
    static JsonObject user(BackendServer server, String imucId, JsonObject g) throws Fail {
        JsonObject user = new JsonObject();
        user.addProperty("imucId", imucId);
        user.addProperty("imucUid", imucId);
        user.addProperty("easemobId", string(g, "easemobId"));
        user.addProperty("master", imucId.equals(string(g, "ownerImucId")));
        if (g.has("nickRemarks")) {
            user.add("userGroupNickRemark", g.getAsJsonObject("nickRemarks").get(imucId));
        }
        for (java.util.Map.Entry<String, JsonElement> shop : server.state.getAsJsonObject("contacts").entrySet()) {
            for (JsonElement element : shop.getValue().getAsJsonArray()) {
                JsonObject contact = element.getAsJsonObject();
                if (imucId.equals(string(contact, "imucUid"))) {
                    user.addProperty("nickName", string(contact, "name"));
                    user.addProperty("headImgUrl", string(contact, "avatar"));
                    user.addProperty("shopId", string(contact, "shopId"));
                    return user;
                }
            }
        }
        JsonObject account = ChatRoutes.imUser(server, imucId);
        user.addProperty("nickName", string(account.getAsJsonObject("attrs"), "nickName"));
        user.addProperty("headImgUrl", string(account.getAsJsonObject("attrs"), "imgUrl"));
        user.addProperty("shopId", string(account, "bizId"));
        return user;
    }

    /** Within about a kilometre of the gathering's creator. */
    private static boolean near(JsonObject f, BackendServer.Request r) {
        return Math.abs(Double.parseDouble(string(f, "locationX")) - Double.parseDouble(r.param("locationX"))) < 0.01
                && Math.abs(Double.parseDouble(string(f, "locationY")) - Double.parseDouble(r.param("locationY"))) < 0.01;
    }

    /** The gathering as CreateFaceToFaceGroupResp reads it; f2fUserId = f2fId * 1000 + the caller's place in it. */
    private static JsonObject faceToFace(BackendServer server, JsonObject gathering, String self) throws Fail {
        JsonObject reply = new JsonObject();
        JsonArray users = new JsonArray();
        for (JsonElement id : gathering.getAsJsonArray("users")) {
            users.add(user(server, id.getAsString(), new JsonObject()));
        }
        int f2fId = gathering.get("f2fId").getAsInt();
        int place = 0;
        while (!self.equals(gathering.getAsJsonArray("users").get(place).getAsString())) {
            place++;
        }
        reply.addProperty("f2fId", f2fId);
        reply.addProperty("f2fUserId", f2fId * 1000 + place);
        reply.add("users", users);
        if (gathering.has("groupId")) {
            JsonObject g = server.find("imGroups", "groupId", string(gathering, "groupId"));
            reply.addProperty("groupId", string(g, "groupId"));
            reply.addProperty("esmobId", string(g, "easemobId"));
        }
        return reply;
    }

    private GroupRoutes() {
    }
}
