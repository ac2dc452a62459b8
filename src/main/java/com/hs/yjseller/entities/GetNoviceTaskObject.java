/*
 * Holds the type and task_mode strings for a task request; both are write-only and null until set.
 */
package com.hs.yjseller.entities;

public class GetNoviceTaskObject extends BaseEntities {
    private String type;
    private String task_mode;

    public void setType(String type) {
        this.type = type;
    }

    public void setTask_mode(String task_mode) {
        this.task_mode = task_mode;
    }
}
