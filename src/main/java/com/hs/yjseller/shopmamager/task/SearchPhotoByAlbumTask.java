/*
 * Queries the media store for images whose bucket display name equals the given album name, sorted
 * by date_modified descending. Each row's file path is wrapped in an ImageInfo.
 */
package com.hs.yjseller.shopmamager.task;

import android.database.Cursor;
import android.provider.MediaStore;

import com.hs.yjseller.entities.ImageInfo;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.task.ITask;

import java.util.ArrayList;
import java.util.List;

/** Lists the images of one album on external storage, newest first. */
public class SearchPhotoByAlbumTask extends ITask {
    private final String bucketDisplayName;

    public SearchPhotoByAlbumTask(int tag, String bucketDisplayName) {
        super(tag);
        this.bucketDisplayName = bucketDisplayName;
    }

    @Override
    public MSG doTask() {
        List<ImageInfo> list = new ArrayList<ImageInfo>();
        // Only the DATA column, the image's file path, is fetched, so index 0 below is that path.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media.DATA},
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?", new String[]{bucketDisplayName}, "date_modified desc");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                list.add(new ImageInfo(cursor.getString(0)));
            }
            cursor.close();
        }
        // The result always reports success; a null cursor or no matching rows give an empty list.
        return new MSG(true, list);
    }
}
