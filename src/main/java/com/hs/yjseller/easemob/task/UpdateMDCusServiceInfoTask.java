/*
 * Handles one step of a customer-service menu chat. With a titled picked item, it writes that
 * title as the row's last message. With a non-empty menu list, it builds a menu message,
 * serialises the list with Gson into sourceData, stores it and adds it to the response. Either
 * step may be skipped, and then the response holds only the row.
 */
package com.hs.yjseller.easemob.task;

import com.google.gson.Gson;
import com.hs.yjseller.database.operation.EaseMessageOperation;
import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.entities.IMPictureInfo;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MsgAssistResponse;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.task.ITask;

import java.util.List;

/**
 * The store's customer-service chat: a tapped menu question becomes the row's last message; a menu list (the
 * answer to a question) is stored as a received menu message (type 24, the items as JSON in sourceData) and
 * returned to be shown.
 */
public class UpdateMDCusServiceInfoTask extends ITask {
    /**
     * The conversation row; its user id and supplier IM id key both writes, and it is attached to
     * the stored menu message.
     */
    private final RefreshMessageObject refreshMessageObject;
    private final IMPictureInfo imPictureInfo;
    private final List<IMPictureInfo> preCusMenuList;

    public UpdateMDCusServiceInfoTask(int flag, RefreshMessageObject refreshMessageObject, IMPictureInfo imPictureInfo, List<IMPictureInfo> preCusMenuList) {
        super(flag);
        this.refreshMessageObject = refreshMessageObject;
        this.imPictureInfo = imPictureInfo;
        this.preCusMenuList = preCusMenuList;
    }

    @Override
    public MSG doTask() {
        if (refreshMessageObject == null) {
            return new MSG(false, "会话为空");
        }
        // One timestamp serves both writes, so the row's last-message time and the menu message's
        // time match.
        String timestamp = String.valueOf(System.currentTimeMillis());
        // A null item or one without a title leaves the row's last message unchanged.
        if (imPictureInfo != null && imPictureInfo.getTitle() != null) {
            new RefreshMessageOperation().updateLastMessageByUserId(refreshMessageObject.getUser_id(), imPictureInfo.getTitle(), timestamp);
        }
        MsgAssistResponse response = new MsgAssistResponse();
        response.setRefreshMessageObject(refreshMessageObject);
        // A null or empty list stores no message, and the response then has no message object.
        if (preCusMenuList != null && !preCusMenuList.isEmpty()) {
            EaseMessageObject menuMessage = new EaseMessageObject();
            menuMessage.setType("24");
            menuMessage.setIo_type("1");
            menuMessage.setStatus("2");
            menuMessage.setUser_id(refreshMessageObject.getUser_id());
            menuMessage.setSupplierImucId(refreshMessageObject.getSupplierImucId());
            menuMessage.setTimestamp(timestamp);
            // The whole list becomes one JSON string, so reading it back needs the same
            // IMPictureInfo element type.
            menuMessage.setSourceData(new Gson().toJson(preCusMenuList));
            menuMessage.setRefreshMessageObject(refreshMessageObject);
            new EaseMessageOperation().addOrUpdateObj(menuMessage);
            response.setEaseMessageObject(menuMessage);
        }
        return new MSG(true, response);
    }
}
