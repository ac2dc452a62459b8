package com.hs.yjseller.easemob.task;

import android.graphics.Bitmap;

import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.utils.FileHelper;
import com.hs.yjseller.utils.ImageUtils;

/**
 * Compresses the picture of an image message for upload (at most MAX_SIDE px a side, JPEG); the message's image_uri
 * then names the compressed file, or is emptied when the picture can't be read.
 */
public class CompressImageTask extends ITask {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;
    private final EaseMessageObject image;

    public CompressImageTask(int flag, EaseMessageObject image) {
        super(flag);
        this.image = image;
    }

    @Override
    public MSG doTask() {
        Bitmap bitmap = FileHelper.extractThumbNail(image.getImage_uri(), MAX_SIDE, MAX_SIDE, false);
        if (bitmap == null) {
            image.setImage_uri(null);
            return new MSG(false, (Object) image);
        }
        String path = ImageUtils.compressBlurryImageAndSave(bitmap, QUALITY);
        bitmap.recycle();
        image.setImage_uri(path);
        return new MSG(path != null, (Object) image);
    }
}
