/*
 * Turns a customer-service response into stored state and a message-list row. It checks the
 * supplier and builds the supplier's row from its fields. It then merges any assigned service into
 * the customer-service table under that supplier and records the queue id while no service is
 * assigned. Finally it replaces the stored row in one of two ways, chosen by whether the supplier
 * is the official service.
 */
package com.hs.yjseller.easemob.task;

import com.hs.yjseller.database.operation.CustomerServiceOperation;
import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.entities.CusServiceResponse;
import com.hs.yjseller.entities.CustomerService;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MsgAssistResponse;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.utils.Util;

/**
 * Stores what a customer-service request answered: the assigned service (under its supplier) and the supplier's
 * chat row pointing at it (type 11 on top for the official service, else 6); while no service is assigned the row
 * keeps the line queue (resultId). The MSG carries the row in a MsgAssistResponse.
 */
public class UpdateCusServiceInfoTask extends ITask {
    /**
     * doTask dereferences this without a check, so it must not be null.
     */
    private final CusServiceResponse cusServiceResponse;

    public UpdateCusServiceInfoTask(int flag, CusServiceResponse cusServiceResponse) {
        super(flag);
        this.cusServiceResponse = cusServiceResponse;
    }

    @Override
    public MSG doTask() {
        CustomerService supply = cusServiceResponse.getSupply();
        CustomerService cusService = cusServiceResponse.getCusService();
        // Without a supplier IM id there is no key for the row, so nothing is written and a failed
        // MSG with an error text is returned.
        if (supply == null || Util.isEmpty(supply.getImucId())) {
            return new MSG(false, "供货商信息为空");
        }
        RefreshMessageObject refreshMessage = new RefreshMessageObject();
        // User id and supplier IM id are both the supplier's id, so the row is keyed by the
        // supplier and not by the individual service.
        refreshMessage.setUser_id(supply.getImucId());
        refreshMessage.setSupplierImucId(supply.getImucId());
        refreshMessage.setUser_head_img(supply.getImgUrl());
        refreshMessage.setUser_nickname(supply.getNickName());
        refreshMessage.setBizTypeId(supply.getBizType());
        refreshMessage.setBizId(supply.getBizId());
        refreshMessage.setRelation(supply.getRelation());
        refreshMessage.setOnline_wid(GlobalHolder.getHolder().getUser().wid);
        refreshMessage.setTimestamp(String.valueOf(System.currentTimeMillis()));
        if (cusService != null && !Util.isEmpty(cusService.getImucId())) {
            CustomerServiceOperation customerServiceOperation = new CustomerServiceOperation();
            // An existing record for the service is updated in place rather than replaced. A blank
            // image or nickname in the response keeps the stored value.
            CustomerService stored = customerServiceOperation.queryByImucId(cusService.getImucId());
            if (stored == null) {
                stored = new CustomerService();
            }
            if (!Util.isEmpty(cusService.getImgUrl())) {
                stored.setImgUrl(cusService.getImgUrl());
            }
            if (!Util.isEmpty(cusService.getNickName())) {
                stored.setNickName(cusService.getNickName());
            }
            stored.setImucId(cusService.getImucId());
            stored.setParentBizType("4");
            // The parent biz id and IM id link the stored service to this supplier.
            stored.setParentBizId(supply.getBizId());
            stored.setParentImucId(supply.getImucId());
            customerServiceOperation.addOrUpdateObj(stored);
            refreshMessage.setCurrCusServiceImucId(cusService.getImucId());
            // The row takes the response's image even when it is blank, unlike the stored record,
            // which keeps its old one.
            refreshMessage.setCurrCusServiceImgUrl(cusService.getImgUrl());
        }
        // The queue id is kept only while no service is assigned. With hasCusService false and a
        // resultId, that id is stored; with hasCusService true the field is set to null.
        refreshMessage.setLineQueueId(cusServiceResponse.isHasCusService() ? null : cusServiceResponse.getResultId());
        RefreshMessageOperation refreshMessageOperation = new RefreshMessageOperation();
        // Official-service rows are pinned with top "100" and written through
        // addMDCusServiceAfterDelByBizId. Other suppliers go through addAfterDel with type "6".
        if (supply.isOfficialCusService()) {
            refreshMessage.setType("11");
            refreshMessage.setTop("100");
            refreshMessageOperation.addMDCusServiceAfterDelByBizId(refreshMessage);
        } else {
            refreshMessage.setType("6");
            refreshMessageOperation.addAfterDel(refreshMessage);
        }
        MsgAssistResponse response = new MsgAssistResponse();
        response.setRefreshMessageObject(refreshMessage);
        return new MSG(true, response);
    }
}
