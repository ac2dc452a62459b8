/*
 * Collects the values for answering a partner application: apply id, reply text, status, two
 * imucIds, a relation type, an agree code and a message. It has setters only, so it is filled and
 * handed on without being read here.
 */
package com.hs.yjseller.entities;

public class GetApprovePartnerObject extends BaseEntities {
    private String apply_id;
    private String reply_message;
    private String status;
    private String applyImucId;
    /**
     * relationType and isAgree are ints that read 0 when never set, so an unset value cannot be
     * told apart from 0.
     */
    private int relationType;
    private int isAgree;
    private String msg;
    private String submitImucId;

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public void setReply_message(String reply_message) {
        this.reply_message = reply_message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setApplyImucId(String applyImucId) {
        this.applyImucId = applyImucId;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public void setIsAgree(int isAgree) {
        this.isAgree = isAgree;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSubmitImucId(String submitImucId) {
        this.submitImucId = submitImucId;
    }
}
