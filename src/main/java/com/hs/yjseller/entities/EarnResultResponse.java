/*
 * Holds the answer to a task or earning action: a message, four completion-related flags, a price,
 * a task type, share settings and three status strings. Several fields can only be written and
 * others only read, so callers must know which side each value flows on.
 */
package com.hs.yjseller.entities;

import com.wellatra.library.groups.uikit.model.motion.share.WebViewShare;
import java.util.HashMap;

public class EarnResultResponse extends BaseEntities {
    private String message;
    /**
     * leftTaskCountZero, taskYiYuanGouWu, taskCompleted and studyCompleted have only is-getters,
     * so they read false unless populated reflectively.
     */
    private boolean leftTaskCountZero;
    private boolean taskYiYuanGouWu;
    private boolean taskCompleted;
    private boolean studyCompleted;
    private String price;
    private String task_type;
    /**
     * Maps a string key to share settings; the getter returns the stored map itself, so edits
     * through it change this object.
     */
    private HashMap<String,WebViewShare> share_info;
    /**
     * is_bonus, left_task_count and task_status have setters only; left_task_count is text and is
     * not tied to the leftTaskCountZero flag, which setting it leaves unchanged.
     */
    private String is_bonus;
    private String left_task_count;
    private String task_status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isLeftTaskCountZero() {
        return leftTaskCountZero;
    }

    public boolean isTaskYiYuanGouWu() {
        return taskYiYuanGouWu;
    }

    public boolean isTaskCompleted() {
        return taskCompleted;
    }

    public boolean isStudyCompleted() {
        return studyCompleted;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTask_type() {
        return task_type;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public HashMap<String,WebViewShare> getShare_info() {
        return share_info;
    }

    public void setShare_info(HashMap<String,WebViewShare> share_info) {
        this.share_info = share_info;
    }

    public void setIs_bonus(String is_bonus) {
        this.is_bonus = is_bonus;
    }

    public void setLeft_task_count(String left_task_count) {
        this.left_task_count = left_task_count;
    }

    public void setTask_status(String task_status) {
        this.task_status = task_status;
    }
}
