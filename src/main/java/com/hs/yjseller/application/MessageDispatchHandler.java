/*
 * Delivers task results on the handler's thread: it reads a task id, a controller identification
 * and an MSG result from the message bundle, then hands them to the UI controller that TaskManager
 * has registered under that identification.
 */
package com.hs.yjseller.application;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.task.IUIController;
import com.hs.yjseller.task.TaskManager;

class MessageDispatchHandler extends Handler {
    final VkerApplication application;

    MessageDispatchHandler(VkerApplication application) {
        this.application = application;
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle data = msg.getData();
        if (data != null) {
            int taskId = data.getInt("taskId");
            String identification = data.getString("identification");
            MSG result = (MSG) data.get("result");
            IUIController uiController = TaskManager.getInstance()
                    .getUIController(identification);
            // A controller that has already unregistered, for example a detached fragment, is not
            // found here, and its result is dropped without notice.
            if (uiController != null) {
                uiController.refreshUI(taskId, result);
            }
        }
    }
}
