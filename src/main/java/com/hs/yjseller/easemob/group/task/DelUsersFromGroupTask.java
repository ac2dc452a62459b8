/*
 * Works in order: it collects the IM ids and display names of the chosen members, then asks the
 * server to remove them on behalf of the current user. Only on success does it delete their stored
 * member rows, drop them from the group's member list, lower the member count and save the group.
 * A local tip message naming them is then saved and placed first in the result.
 */
package com.hs.yjseller.easemob.group.task;

import com.hs.yjseller.database.operation.ChatGroupOperation;
import com.hs.yjseller.database.operation.ChatGroupUserOperation;
import com.hs.yjseller.easemob.EaseUtils;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.ChatGroupUser;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.EasemobHolder;
import com.hs.yjseller.httpclient.EasemobRestUsage;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 移出群成员: the owner removes members on the server, then from the stored group. The MSG carries
 * [tip message, removed members, the group with its new count].
 */
public class DelUsersFromGroupTask extends ITask {

    private ChatGroup chatGroup;
    private List<ChatGroupUser> users;

    public DelUsersFromGroupTask(int flag, ChatGroup chatGroup, List<ChatGroupUser> users) {
        super(flag);
        this.chatGroup = chatGroup;
        this.users = users;
    }

    @Override
    public MSG doTask() {
        List<String> imucUids = new ArrayList<String>();
        StringBuilder names = new StringBuilder();
        for (ChatGroupUser user : users) {
            imucUids.add(user.getImucUid());
            // Names are joined with 、 and no leading separator; for example, members A and B give
            // A、B.
            names.append(names.length() == 0 ? "" : "、").append(user.getGroupNameForUI());
        }
        String[] error = new String[1];
        EasemobRestUsage.delUsersFromGroupSync(context, chatGroup.getGroupId(), EasemobHolder.getInstance().getImucUid(), imucUids,
                new DelUsersFromGroupHandler(this, null, String.class, error).setCallIM(true));
        // Any server error returns before the local rows or the group are changed.
        if (!Util.isEmpty(error[0])) {
            return new MSG(false, error[0]);
        }
        ChatGroupUserOperation operation = new ChatGroupUserOperation();
        for (String imucUid : imucUids) {
            // A row matches this group and either id column, so a member stored under either field
            // is removed.
            operation.executeRaw("delete from " + operation.getTableName() + " where easemobId = ? and (imucUid = ? or imucId = ?)",
                    chatGroup.getEasemobId(), imucUid, imucUid);
        }
        // Counting down keeps remove(i) from skipping the next member; a null member list starts
        // at -1 and skips the loop.
        for (int i = chatGroup.getGroupUsersDto() == null ? -1 : chatGroup.getGroupUsersDto().size() - 1; i >= 0; i--) {
            if (imucUids.contains(chatGroup.getGroupUsersDto().get(i).getImucUid())) {
                chatGroup.getGroupUsersDto().remove(i);
            }
        }
        // The count drops by the number of requested members and never goes below zero; for
        // example, a count of 3 with 5 removed gives 0.
        chatGroup.setAffiliationsCount(String.valueOf(Math.max(0, chatGroup.getAffiliationsCountInt() - users.size())));
        new ChatGroupOperation().addOrUpdateBatchChatGroup(Arrays.asList(chatGroup));
        ArrayList<Object> result = new ArrayList<Object>();
        // The tip is saved as a group command message with the joined names, such as "你将A、B移出了群聊".
        result.add(EaseUtils.saveGroupCMDMsg(chatGroup.getEasemobId(), "groupCmdOut", "你将" + names + "移出了群聊", true));
        result.add(new ArrayList<ChatGroupUser>(users));
        result.add(chatGroup);
        return new MSG(true, result);
    }
}
