package com.hs.yjseller.market.task;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.utils.FileUtil;
import com.hs.yjseller.utils.VKConstants;

import java.io.File;

/** Deletes the prepared upload photos (HandlPhotoTask's upload_*.jpg in the image cache) once the goods are saved. */
public class DelPhotoCacheTask extends ITask {

    public DelPhotoCacheTask(int flag) {
        super(flag);
    }

    @Override
    public MSG doTask() {
        File[] files = FileUtil.getDirectory(VKConstants.CACHE_IMG).listFiles();
        int count = 0;
        if (files != null) {
            for (File file : files) {
                if (file.getName().startsWith("upload_") && file.delete()) {
                    count++;
                }
            }
        }
        return new MSG(true, count);
    }
}
