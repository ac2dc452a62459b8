/*
 * Reads the stored group first and fails if it is missing. On the first run it also reads the
 * owner row. It then reads the members up to the end of the current page, drops the owner and, in
 * select mode, the current user, and slices out this run's page. pageNum is instance state, so
 * each run of the same task moves one page further.
 */
package com.hs.yjseller.easemob.group.task;

import com.hs.yjseller.database.operation.ChatGroupOperation;
import com.hs.yjseller.database.operation.ChatGroupUserOperation;
import com.hs.yjseller.easemob.group.GroupUserActivity;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.ChatGroupUser;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.EasemobHolder;
import com.hs.yjseller.task.ITask;

import java.util.ArrayList;
import java.util.List;

/**
 * 群成员分页查询: each run reads the next page of the group's stored members. The MSG carries
 * [group, owner (first page only, else null), page of the other members]; in select mode the
 * current user is left out (one does not mention oneself).
 */
public class SearchGroupUserTask extends ITask {

    private static final int PAGE_SIZE = 20;
    private String easemobId;
    private int modeType;
    /**
     * Zero-based; it starts at 0 and grows by one after every run that finds the group, even when
     * the page is empty.
     */
    private int pageNum;

    public SearchGroupUserTask(int flag, String easemobId, int modeType) {
        super(flag);
        this.easemobId = easemobId;
        this.modeType = modeType;
    }

    @Override
    public MSG doTask() {
        ChatGroup chatGroup = new ChatGroupOperation().queryByEaseId(easemobId);
        if (chatGroup == null) {
            return new MSG(false, "群信息获取失败");
        }
        String ownerId = chatGroup.getOwnerImucId();
        String selfId = EasemobHolder.getInstance().getImucUid();
        ChatGroupUserOperation operation = new ChatGroupUserOperation();
        ChatGroupUser owner = null;
        // The owner is read only on page 0, and it is hidden in select mode when the owner is the
        // current user.
        if (pageNum == 0 && ownerId != null) {
            owner = operation.queryMasterByGroupId(easemobId, ownerId);
            if (owner != null && modeType == GroupUserActivity.MODE_TYPE_SELECT && ownerId.equals(selfId)) {
                owner = null;
            }
        }
        // Reads one row beyond the pages so far, for example 21 rows on page 0 and 41 on page 1,
        // from which the owner and possibly the current user are then removed.
        List<ChatGroupUser> all = operation.queryByGroupId(easemobId, ownerId, String.valueOf((pageNum + 1) * PAGE_SIZE + 1));
        List<ChatGroupUser> page = new ArrayList<ChatGroupUser>();
        for (int i = 0; all != null && i < all.size(); i++) {
            ChatGroupUser user = all.get(i);
            // Rows without an imucId are never skipped.
            boolean skip = user.getImucId() != null && (user.getImucId().equals(ownerId)
                    || (modeType == GroupUserActivity.MODE_TYPE_SELECT && user.getImucId().equals(selfId)));
            if (!skip) {
                page.add(user);
            }
        }
        // Keeps only this page's slice. Page 1 with 33 kept rows gives rows 20 to 32, while page 1
        // with 20 or fewer kept rows gives an empty list.
        page = page.size() > pageNum * PAGE_SIZE ? page.subList(pageNum * PAGE_SIZE, Math.min(page.size(), (pageNum + 1) * PAGE_SIZE)) : new ArrayList<ChatGroupUser>();
        pageNum++;
        List<Object> result = new ArrayList<Object>();
        result.add(chatGroup);
        result.add(owner);
        // subList is a view over the list, so it is copied into a list of its own.
        result.add(new ArrayList<ChatGroupUser>(page));
        return new MSG(true, result);
    }
}
