/*
 * Holds the rating form for one session message (title, subtitle, message id and the remark
 * options) plus the app user's answer: whether it was rated, the star count and the chosen remark
 * values. The two getters isCommented and isAppCommented return the same flag, which starts false.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class CustomerServiceGrade extends BaseEntities{
    public boolean isCommented() {
        return isAppCommented;
    }

    private boolean isAppCommented = false; //是否已评价
    private String title; //标题
    private String subtitle; //子标题
    private String msgId; // 消息对应Id
    private List<CustomerServiceGradeRemark> remarks; //对该次会话的评价项
    /**
     * Starts at 0, so 0 also stands for no stars given; the setter enforces no range.
     */
    private int judgementApp = 0;//好差评星级数
    /**
     * Stays null until set; nothing here ties these choices to the ids in remarks.
     */
    private List<String> remarkValueApp;//好差评选择结果

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public List<CustomerServiceGradeRemark> getRemarks() {
        return remarks;
    }

    public void setRemarks(List<CustomerServiceGradeRemark> remarks) {
        this.remarks = remarks;
    }


    public boolean isAppCommented() {
        return isAppCommented;
    }

    public void setAppCommented(boolean appCommented) {
        isAppCommented = appCommented;
    }

    public int getJudgementApp() {
        return judgementApp;
    }

    public void setJudgementApp(int judgementApp) {
        this.judgementApp = judgementApp;
    }

    public List<String> getRemarkValueApp() {
        return remarkValueApp;
    }

    public void setRemarkValueApp(List<String> remarkValueApp) {
        this.remarkValueApp = remarkValueApp;
    }
}
