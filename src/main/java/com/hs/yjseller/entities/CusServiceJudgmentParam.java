/*
 * Gathers a judgement code, a remark and a message id through setters only.
 */
package com.hs.yjseller.entities;

public class CusServiceJudgmentParam extends BaseEntities {
    /**
     * A primitive int, so it reads as 0 when setJudgement is never called, and 0 cannot be told
     * apart from "unset".
     */
    private int judgement;
    private String remark;
    private String msgId;

    public void setJudgement(int judgement) {
        this.judgement = judgement;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
