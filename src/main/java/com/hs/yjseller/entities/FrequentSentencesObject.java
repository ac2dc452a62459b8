/*
 * Holds a sentence's content, id and update time; content and update time can be changed, while
 * the id has a getter only.
 */
package com.hs.yjseller.entities;

public class FrequentSentencesObject extends BaseEntities {
    private String content;
    private String id;
    private String updateTime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
