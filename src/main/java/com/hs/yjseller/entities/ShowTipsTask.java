package com.hs.yjseller.entities;

import java.util.List;

public class ShowTipsTask extends BaseEntities {
    private int currentIndex;
    private String tip;
    private int taskId;
    private boolean over;
    private String task_reward;
    private List<ShowTipsObject> list;

    /**
     * A beginner task's tips (UserProfitActivity): its task type (taskId), mode, the tip it starts at, how many
     * other tasks are left and its reward (the tips themselves: VkerApplication.startShowTipsTask).
     */
    public ShowTipsTask(int taskId, int idType, int currentIndex, int leftTaskCount, String task_reward) {
        this.taskId = taskId;
        this.currentIndex = currentIndex;
        this.task_reward = task_reward;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public ShowTipsObject getCurrentShowTipsObject() {
        return list != null && currentIndex >= 0 && currentIndex < list.size() ? list.get(currentIndex) : null;
    }

    public String getTip() {
        return tip;
    }

    public int getTaskId() {
        return taskId;
    }

    public boolean isOver() {
        return over;
    }

    public int getListSize() {
        return list == null ? 0 : list.size();
    }

    public ShowTipsObject getPreviousShowTipsObject() {
        return list != null && currentIndex >= 1 && currentIndex <= list.size() ? list.get(currentIndex - 1) : null;
    }

    public String getTask_reward() {
        return task_reward;
    }

    public List<ShowTipsObject> getList() {
        return list;
    }

    public void setList(List<ShowTipsObject> list) {
        this.list = list;
    }

    /** Moves to the next tip; the task is over after the last one. */
    public void autoAddCurrentIndex() {
        currentIndex++;
        over = currentIndex >= getListSize();
    }
}
