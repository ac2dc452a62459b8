package com.hs.yjseller.entities;

import java.util.List;

public class ShowTipsTask extends BaseEntities {
    private int currentIndex;
    private String tip;
    private int taskId;
    private boolean over;
    private int listSize;
    private String task_reward;
    private List<ShowTipsObject> list;
    private int type;
    private int idType;
    private String userId;

    public ShowTipsTask(int type, int idType, int listSize, int currentIndex, String userId) {
        this.type = type;
        this.idType = idType;
        this.listSize = listSize;
        this.currentIndex = currentIndex;
        this.userId = userId;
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
        return listSize;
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
        over = currentIndex >= listSize;
    }
}
