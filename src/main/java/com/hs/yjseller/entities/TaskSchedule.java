package com.hs.yjseller.entities;

public class TaskSchedule extends BaseEntities {
    private SubTask makeOrderSubTask;

    public boolean isMakeOrderSubTask() {
        return makeOrderSubTask != null;
    }

    public SubTask getMakeOrderSubTask() {
        return makeOrderSubTask;
    }

    /** A sub-task of the schedule; its key names the order it is about. */
    public static class SubTask extends BaseEntities {
        private Key key;

        public Key getKey() {
            return key;
        }
    }

    public static class Key extends BaseEntities {
        private String order_no;

        public String getOrder_no() {
            return order_no;
        }
    }
}
