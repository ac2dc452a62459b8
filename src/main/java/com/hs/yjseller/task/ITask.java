package com.hs.yjseller.task;

import android.content.Context;

import com.hs.yjseller.entities.MSG;

/**
 * Background work queued on TaskManager: doTask runs off the main thread and its MSG reaches
 * refreshUI(flag, msg) of the controller registered under mIdentification.
 */
public abstract class ITask {
    protected int flag;
    public Context context;
    protected String mIdentification;

    public ITask(int flag) {
        this.flag = flag;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setmIdentification(String mIdentification) {
        this.mIdentification = mIdentification;
    }

    public abstract MSG doTask();
}
