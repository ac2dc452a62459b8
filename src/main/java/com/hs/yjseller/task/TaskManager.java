package com.hs.yjseller.task;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of the live UI controllers by identification (results of requests and tasks are
 * delivered only to a registered controller) and entry point of background tasks.
 */
public class TaskManager {
    private static TaskManager instance;
    private final Map<String, IUIController> controllers = new ConcurrentHashMap<String, IUIController>();

    public static synchronized TaskManager getInstance() {
        if (instance == null) {
            instance = new TaskManager();
        }
        return instance;
    }

    public void registerUIController(IUIController controller) {
        controllers.put(controller.getIdentification(), controller);
    }

    public void unRegisterUIController(IUIController controller) {
        controllers.remove(controller.getIdentification());
    }

    public IUIController getUIController(String identification) {
        return identification == null ? null : controllers.get(identification);
    }

    public void addTask(ITask task) {
        TaskRunnable.getInstance(new Handler(Looper.getMainLooper())).add(task);
    }

    public void destroy() {
        controllers.clear();
    }
}
