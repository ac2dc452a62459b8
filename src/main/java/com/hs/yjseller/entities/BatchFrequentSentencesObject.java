/*
 * Holder for a batch edit of frequent phrases: a list of ids to delete, a list of ids for sorting,
 * and an imucUid. It does not extend BaseEntities, so it has none of the shared request fields or
 * toJson.
 */
package com.hs.yjseller.entities;

import java.util.List;

/**
 * 批量管理常用语
 */
public class BatchFrequentSentencesObject {
    private List<String> deletesId;
    private List<String> sortId;
    private String imucUid;

    public List<String> getSortId() {
        return sortId;
    }

    public void setSortId(List<String> sortId) {
        this.sortId = sortId;
    }

    public List<String> getDeletesId() {
        return deletesId;
    }

    public void setDeletesId(List<String> deletesId) {
        this.deletesId = deletesId;
    }

    public String getImucUid() {
        return imucUid;
    }

    public void setImucUid(String imucUid) {
        this.imucUid = imucUid;
    }
}
