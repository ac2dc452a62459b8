/*
 * Set-only holder of an id, an imucUid and a content string. All three are private and have no
 * getters.
 */
package com.hs.yjseller.entities;

public class UpdateStartSentencesObject extends BaseEntities {
    private String id;
    private String imucUid;
    private String content;

    public void setId(String id) {
        this.id = id;
    }

    public void setImucUid(String imucUid) {
        this.imucUid = imucUid;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
