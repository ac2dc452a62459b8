/*
 * Holds an id string and a content string, set through setters; the class exposes no getters.
 */
package com.hs.yjseller.entities;

public class CreateStartSentencesObject extends BaseEntities {
    private String imucUid;
    private String content;

    public void setImucUid(String imucUid) {
        this.imucUid = imucUid;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
