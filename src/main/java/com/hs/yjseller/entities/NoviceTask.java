/*
 * Read-side view of one task: status, mode, type, reward, name, icon and schedule. The numeric and
 * formatted views are worked out from the raw strings on each call. When the raw value is missing
 * or not a number, they fall back to stored fields. Only task_status and task_reward can be set
 * here.
 */
package com.hs.yjseller.entities;

import com.hs.yjseller.utils.MathUtil;

public class NoviceTask extends BaseEntities {
    private String task_status;
    private String task_mode;
    private boolean taskExist;
    private String task_id;
    private String icon;
    private String htmlTaskNameAndNumber;
    private String formatTaskReward;
    private String task_status_text;
    private String task_type;
    private int taskTypeInt;
    private TaskSchedule taskSchedule;
    private int taskModeInt;
    private String task_reward;
    private String task_name;

    public String getTask_status() {
        return task_status;
    }

    public void setTask_status(String task_status) {
        this.task_status = task_status;
    }

    public String getTask_mode() {
        return task_mode;
    }

    public boolean isTaskExist() {
        return taskExist;
    }

    public String getTask_id() {
        return task_id;
    }

    public String getIcon() {
        return icon;
    }

    public String getHtmlTaskNameAndNumber() {
        return htmlTaskNameAndNumber;
    }

    public String getFormatTaskReward() {
        // A null task_reward returns the stored formatTaskReward field; any other value goes
        // through MathUtil.with2DECStr. Because of this, setting task_reward changes the result on
        // the next call.
        return task_reward == null ? formatTaskReward : MathUtil.with2DECStr(task_reward);
    }

    public String getTask_status_text() {
        return task_status_text;
    }

    public String getTask_type() {
        return task_type;
    }

    public int getTaskTypeInt() {
        // Parses task_type on every call: "3" gives 3, while null or "3a" throws
        // NumberFormatException. The exception is caught and taskTypeInt is returned, which is 0
        // since nothing in this class assigns it.
        try {
            return Integer.parseInt(task_type);
        } catch (Exception e) {
            return taskTypeInt;
        }
    }

    public TaskSchedule getTaskSchedule() {
        return taskSchedule;
    }

    public int getTaskModeInt() {
        // Uses the same fallback scheme as getTaskTypeInt, applied to task_mode with taskModeInt
        // as the fallback.
        try {
            return Integer.parseInt(task_mode);
        } catch (Exception e) {
            return taskModeInt;
        }
    }

    public String getTask_reward() {
        return task_reward;
    }

    public void setTask_reward(String task_reward) {
        this.task_reward = task_reward;
    }

    public String getTask_name() {
        return task_name;
    }
}
