package com.hs.yjseller.database.operation;

import com.hs.yjseller.database.operation.base.BaseOperation;
import com.hs.yjseller.entities.LocalOperateObject;
import com.hs.yjseller.holders.GlobalHolder;

/** Records, per signed-in shop, that the user acted on a contact (phone, uuid or shop id). */
public class LocalOperation extends BaseOperation<LocalOperateObject> {

    public void updateOperateInfo(String identity) {
        String onlineShopId = GlobalHolder.getHolder().getUser().shop_id;
        LocalOperateObject obj = new LocalOperateObject();
        obj.setOnlineShopIdentity(onlineShopId + "_" + identity);
        obj.setOnlineShopId(onlineShopId);
        obj.setShopId(identity);
        obj.setTime(String.valueOf(System.currentTimeMillis()));
        addOrUpdateObj(obj);
    }
}
