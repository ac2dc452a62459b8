/*
 * Base service that takes part in TaskManager as an IUIController. It registers in onCreate, calls
 * initUI once and unregisters in onDestroy. Tasks it queues carry its identification so results
 * are routed back to refreshUI, which does nothing here.
 */
package com.hs.yjseller.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.task.IUIController;
import com.hs.yjseller.task.TaskManager;

/**
 * 基类-Servers
 */
public class BaseService extends Service implements IUIController {
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service can only be started.
        return  null;
    }

    @Override
    public void onCreate(){
        super.onCreate();

        TaskManager.getInstance().registerUIController(this);
        initUI();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();

        TaskManager.getInstance().unRegisterUIController(this);
    }

    @Override
    public void initUI() {
    }

    @Override
    public void refreshUI(int taskId, MSG result) {
    }

    @Override
    public String getIdentification() {
        return String.valueOf(getClass()) + BaseService.this.toString();
    }

    protected void execuTask(ITask task){
        if (task != null){
            // Tasks run with the service's base context rather than the service object itself.
            task.setContext(getBaseContext());
            task.setmIdentification(getIdentification());
            TaskManager.getInstance().addTask(task);
        }
    }
}
