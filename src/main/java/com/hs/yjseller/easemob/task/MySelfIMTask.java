/*
 * Builds a message-list row for the signed-in user's own IM account without touching storage. The
 * IM id comes from EasemobHolder, the nickname and head image from the shop settings, and the
 * online wid from the global user. The row is returned inside a successful MSG.
 */
package com.hs.yjseller.easemob.task;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.holders.EasemobHolder;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.holders.ShopSettingHolder;
import com.hs.yjseller.task.ITask;

/** The chat with oneself: a single-chat row for the user's own IM account, with the shop's name and logo. */
public class MySelfIMTask extends ITask {

    public MySelfIMTask(int flag) {
        super(flag);
    }

    @Override
    public MSG doTask() {
        String imucUid = EasemobHolder.getInstance().getImucUid();
        // A null id returns before the shop settings are read, as a failed MSG with an error text;
        // an empty id passes this check.
        if (imucUid == null) {
            return new MSG(false, "IM账号为空");
        }
        RefreshMessageObject refreshMessageObject = new RefreshMessageObject();
        refreshMessageObject.setUser_id(imucUid);
        refreshMessageObject.setUser_nickname(ShopSettingHolder.getHolder().getTitle());
        refreshMessageObject.setUser_head_img(ShopSettingHolder.getHolder().getLogo());
        refreshMessageObject.setOnline_wid(GlobalHolder.getHolder().getUser().wid);
        refreshMessageObject.setType("6");
        return new MSG(true, refreshMessageObject);
    }
}
