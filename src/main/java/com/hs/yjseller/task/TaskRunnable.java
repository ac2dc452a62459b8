/*
 * Runs queued ITask objects one at a time, in arrival order, on one background thread, and posts
 * each outcome to the Handler given on first creation. add only enqueues. run blocks until a task
 * is available, so calls from any thread are serialised through the queue. A task that throws
 * still produces a message, and the loop goes on to the next task.
 */
package com.hs.yjseller.task;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.hs.yjseller.entities.MSG;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The worker thread of TaskManager: takes queued tasks one by one, runs doTask and sends the
 * result to the application handler (taskId, identification, result in the message data).
 */
public class TaskRunnable implements Runnable {
    private static TaskRunnable instance;
    private final Handler handler;
    private final BlockingQueue<ITask> queue = new LinkedBlockingQueue<ITask>();

    private TaskRunnable(Handler handler) {
        this.handler = handler;
    }

    /**
     * The first call creates the instance and starts its thread. Later calls ignore their handler
     * argument and return the same instance, so every result goes to the first handler.
     * synchronized keeps two callers from starting two threads.
     */
    public static synchronized TaskRunnable getInstance(Handler handler) {
        if (instance == null) {
            instance = new TaskRunnable(handler);
            Thread thread = new Thread(instance, "TaskRunnable");
            // A daemon thread does not keep the process's VM alive once only daemon threads
            // remain.
            thread.setDaemon(true);
            thread.start();
        }
        return instance;
    }

    void add(ITask task) {
        queue.add(task);
    }

    @Override
    public void run() {
        while (true) {
            ITask task;
            try {
                // take waits until a task arrives. An interrupt here is the only way the loop
                // ends.
                task = queue.take();
            } catch (InterruptedException e) {
                return;
            }
            MSG result;
            try {
                result = task.doTask();
            } catch (Exception e) {
                e.printStackTrace();
                result = new MSG(false, e.getMessage());
            }
            Bundle data = new Bundle();
            data.putInt("taskId", task.flag);
            data.putString("identification", task.mIdentification);
            data.putSerializable("result", result);
            // obtainMessage binds the message to this handler, so the result is handled on the
            // handler's thread rather than the worker's.
            Message message = handler.obtainMessage();
            message.setData(data);
            handler.sendMessage(message);
        }
    }
}
