/*
 * Request parameters for setting up a temporary chat: the requesting and responding ids plus a
 * relation type, all plain strings.
 */
package com.hs.yjseller.entities;

public class AddTempChatObject extends BaseEntities {

    /**
     * All three fields start null and are set only through the setters, with no checks.
     */
    private String requestImucUid;
    private String responseImucUid;
    private String relationType;

    public String getRequestImucUid() {
        return requestImucUid;
    }

    public void setRequestImucUid(String requestImucUid) {
        this.requestImucUid = requestImucUid;
    }

    public String getResponseImucUid() {
        return responseImucUid;
    }

    public void setResponseImucUid(String responseImucUid) {
        this.responseImucUid = responseImucUid;
    }

    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

}
