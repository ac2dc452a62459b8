/*
 * Builds a sectioned list in one pass. The synchronous check runs through the handler and leaves
 * its response in result. Registered shops form the first section. Each input id that is not among
 * their identities is looked up in the local invite table to mark whether this shop has already
 * invited it.
 */
package com.hs.yjseller.easemob.group.task;

import com.hs.yjseller.database.operation.LocalOperation;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.resp.CheckMobileIsRegisterResp;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.utils.Util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * 检查号码是否已注册: asks which numbers (or Sina ids, type "3") belong to shops. The MSG carries the
 * list shown by ContactAdapter: "添加Ta们为好友" and the registered shops, then "邀请Ta们加入萌店" and one
 * "id#state" string per other id (state "1" once invited from this shop, else "0").
 */
public class CheckMobileTask extends ITask {

    private String[] numbers;
    private String type;
    /**
     * Read after the check call returns; nothing in this class assigns it.
     */
    Object result;

    public CheckMobileTask(int flag, String[] numbers, String type) {
        super(flag);
        this.numbers = numbers;
        this.type = type;
    }

    @Override
    public MSG doTask() {
        String[] error = new String[1];
        UserRestUsage.checkMobileRegisterSync(context, numbers, type,
                new CheckMobileHandler(this, null, CheckMobileIsRegisterResp.class, error));
        if (!Util.isEmpty(error[0])) {
            return new MSG(false, error[0]);
        }
        ArrayList<Object> list = new ArrayList<Object>();
        // Holds the identities of registered shops, so those ids are left out of the invite
        // section.
        Set<String> registered = new HashSet<String>();
        // A missing or other-typed result, or an empty shop list, simply leaves out the first
        // section and its header; this is not treated as an error.
        if (result instanceof CheckMobileIsRegisterResp && ((CheckMobileIsRegisterResp) result).getRegisterShops() != null
                && !((CheckMobileIsRegisterResp) result).getRegisterShops().isEmpty()) {
            list.add("添加Ta们为好友");
            for (CheckMobileIsRegisterResp.RegisterShop shop : ((CheckMobileIsRegisterResp) result).getRegisterShops()) {
                registered.add(shop.getIdentity());
                list.add(shop);
            }
        }
        LocalOperation operation = new LocalOperation();
        String shopId = GlobalHolder.getHolder().getUser().shop_id;
        ArrayList<String> invites = new ArrayList<String>();
        for (String number : numbers) {
            if (!registered.contains(number)) {
                // The invite key is the current user's shop id, an underscore, then the id; for
                // example, shop A1 and id B2 give A1_B2.
                boolean invited = operation.getCountBySql("select count(*) from " + operation.getTableName()
                        + " where onlineShopIdentity = ?", shopId + "_" + number) > 0;
                invites.add(number + "#" + (invited ? "1" : "0"));
            }
        }
        // The header is added only when at least one id is left; if every id is registered or
        // numbers is empty, the MSG still succeeds with what was gathered, which may be an empty
        // list.
        if (!invites.isEmpty()) {
            list.add("邀请Ta们加入萌店");
            list.addAll(invites);
        }
        return new MSG(true, list);
    }
}
