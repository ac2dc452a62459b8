/*
 * Keeps one receiver per identification in a concurrent map inside a lazily created singleton;
 * NewCustomResponseHandler looks receivers up here when a result arrives.
 */
package com.wellatra.library.groups.network.task;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of the result receivers of the network library by identification.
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
        // A second controller with the same identification replaces the first; a null
        // identification throws, since ConcurrentHashMap takes no null keys.
        controllers.put(controller.getIdentification(), controller);
    }

    public IUIController getUIController(String identification) {
        return identification == null ? null : controllers.get(identification);
    }
}
