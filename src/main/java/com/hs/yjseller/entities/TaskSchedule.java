package com.hs.yjseller.entities;

public class TaskSchedule extends BaseEntities {
    private boolean makeOrderSubTask;

    public boolean isMakeOrderSubTask() {
        return makeOrderSubTask;
    }

    public boolean getMakeOrderSubTask() {
        return makeOrderSubTask;
    }
}
