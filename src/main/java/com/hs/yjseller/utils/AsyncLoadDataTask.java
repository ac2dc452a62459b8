package com.hs.yjseller.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads a row's data off the main thread: getDataAsync runs in the background, dataLoadComplete then gets its
 * result on the main thread, both with the data given to loadData.
 */
public class AsyncLoadDataTask {
    private static AsyncLoadDataTask instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface ILoadDataTask {
        Object getDataAsync(Object[] data);

        void dataLoadComplete(Object itemData, Object[] asyncData);
    }

    public static synchronized AsyncLoadDataTask getInstance() {
        if (instance == null) {
            instance = new AsyncLoadDataTask();
        }
        return instance;
    }

    public void loadData(Context context, final ILoadDataTask task, final Object... data) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Object result = task.getDataAsync(data);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        task.dataLoadComplete(result, data);
                    }
                });
            }
        });
    }
}
