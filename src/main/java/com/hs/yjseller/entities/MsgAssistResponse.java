/*
 * Mutable holder pairing an EaseMessageObject with a RefreshMessageObject. Either may be null, and
 * each setter replaces the stored reference without copying the object.
 */
package com.hs.yjseller.entities;

public class MsgAssistResponse extends BaseEntities {
    private EaseMessageObject easeMessageObject;
    private RefreshMessageObject refreshMessageObject;

    public EaseMessageObject getEaseMessageObject() {
        return easeMessageObject;
    }

    public void setEaseMessageObject(EaseMessageObject easeMessageObject) {
        this.easeMessageObject = easeMessageObject;
    }

    public RefreshMessageObject getRefreshMessageObject() {
        return refreshMessageObject;
    }

    public void setRefreshMessageObject(RefreshMessageObject refreshMessageObject) {
        this.refreshMessageObject = refreshMessageObject;
    }
}
