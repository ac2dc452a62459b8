/*
 * Carries one imucUid for a request; it is null until setImucUid runs.
 */
package com.hs.yjseller.entities;

public class GetStartSentencesObject extends BaseEntities {
    private String imucUid;

    public void setImucUid(String imucUid) {
        this.imucUid = imucUid;
    }
}
