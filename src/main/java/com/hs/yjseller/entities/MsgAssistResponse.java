package com.hs.yjseller.entities;

public class MsgAssistResponse extends BaseEntities {
    private EaseMessageObject easeMessageObject;
    private RefreshMessageObject refreshMessageObject;

    public EaseMessageObject getEaseMessageObject() {
        return easeMessageObject;
    }

    public RefreshMessageObject getRefreshMessageObject() {
        return refreshMessageObject;
    }
}
