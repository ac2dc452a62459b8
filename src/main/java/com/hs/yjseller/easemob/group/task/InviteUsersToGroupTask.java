/*
 * Sends the contacts' ids to the invite call synchronously, then reads successUsers right after
 * the call returns. Each entry there is turned into a ChatGroupUser, whether it is a bare id
 * string or an object, and the members' display names are joined for the tip text. When at least
 * one member was made, the group's count grows by that number, the group and then the members are
 * stored, and a group command message naming them is saved.
 */
package com.hs.yjseller.easemob.group.task;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hs.yjseller.database.operation.ChatGroupOperation;
import com.hs.yjseller.database.operation.ChatGroupUserOperation;
import com.hs.yjseller.easemob.EaseUtils;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.ChatGroupUser;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.entities.InviteUsersResponse;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.EasemobRestUsage;
import com.hs.yjseller.task.ITask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 邀请好友入群: invites the contacts on the server and stores the members it accepted. The MSG
 * carries [tip message, added members, the group with its new count], or fails when none was added.
 */
public class InviteUsersToGroupTask extends ITask {

    private ChatGroup chatGroup;
    private List<ContactsObjectV3> contacts;

    public InviteUsersToGroupTask(int flag, ChatGroup chatGroup, List<ContactsObjectV3> contacts) {
        super(flag);
        this.chatGroup = chatGroup;
        this.contacts = contacts;
    }

    @Override
    public MSG doTask() {
        // One id per contact, in contacts order, with duplicates kept as they are.
        List<String> imucIds = new ArrayList<String>();
        for (ContactsObjectV3 contact : contacts) {
            imucIds.add(contact.getImucUid());
        }
        List<Object> successUsers = new ArrayList<Object>();
        List<Object> failedUsers = new ArrayList<Object>();
        EasemobRestUsage.inviteUsersToGroupSync(context, chatGroup.getGroupId(), null, imucIds,
                new InviteUsersToGroupHandler(this, null, InviteUsersResponse.class, successUsers, failedUsers).setCallIM(true));
        Gson gson = new Gson();
        ArrayList<ChatGroupUser> added = new ArrayList<ChatGroupUser>();
        StringBuilder names = new StringBuilder();
        for (Object user : successUsers) {
            JsonObject json;
            // A bare id takes its profile from the contact with the same id. If no contact
            // matches, only imucUid is set; if several match, the last one's values stay, since
            // addProperty overwrites.
            if (user instanceof String) {
                json = new JsonObject();
                json.addProperty("imucUid", (String) user);
                for (ContactsObjectV3 contact : contacts) {
                    if (user.equals(contact.getImucUid())) {
                        json.addProperty("nickName", contact.getName());
                        json.addProperty("contactRemarkName", contact.getRemarkName());
                        json.addProperty("headImgUrl", contact.getAvatar());
                        json.addProperty("shopId", contact.getShopId());
                    }
                }
            } else {
                json = gson.toJsonTree(user).getAsJsonObject();
            }
            // ChatGroupUser is read through an imucId key, so imucUid is copied there when imucId
            // is absent; an existing imucId is left as it is.
            if (!json.has("imucId") && json.has("imucUid")) {
                json.add("imucId", json.get("imucUid"));
            }
            // Every member is tied to this group's Easemob id before conversion.
            json.addProperty("easemobId", chatGroup.getEasemobId());
            ChatGroupUser member = gson.fromJson(json, ChatGroupUser.class);
            added.add(member);
            // No separator goes before the first name, so A, B and C become A、B、C.
            names.append(names.length() == 0 ? "" : "、").append(member.getGroupNameForUI());
        }
        if (added.isEmpty()) {
            return new MSG(false, "邀请失败");
        }
        // the group's member list is the caller's, which adds the members from the result itself
        chatGroup.setAffiliationsCount(String.valueOf(chatGroup.getAffiliationsCountInt() + added.size()));
        new ChatGroupOperation().addOrUpdateBatchChatGroup(Arrays.asList(chatGroup));
        new ChatGroupUserOperation().addOrUpdateList(added);
        ArrayList<Object> result = new ArrayList<Object>();
        result.add(EaseUtils.saveGroupCMDMsg(chatGroup.getEasemobId(), "groupCmdInvite", "你邀请" + names + "加入了群聊", true));
        result.add(added);
        result.add(chatGroup);
        return new MSG(true, result);
    }
}
