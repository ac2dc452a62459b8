/*
 * Builds a list of image albums from the device's external image store. A first query reads the
 * bucket display names, newest modification first, with a "distinct" query parameter on the URI. A
 * second query runs for each name to count its images and take the file path of the most recently
 * modified one. The list goes back in an MSG together with a success flag.
 */
package com.hs.yjseller.shopmamager.task;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

import com.hs.yjseller.database.DBHelper;
import com.hs.yjseller.entities.Albums;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.task.ITask;

import java.util.ArrayList;
import java.util.List;

public class AlbumsImgInfoListTask extends ITask {
    public AlbumsImgInfoListTask(int tag) {
        super(tag);
    }

    @Override
    public MSG doTask() {
        boolean isSuccess = true;
        List<Albums> list = new ArrayList<>();
        try {
            ContentResolver cr = context.getContentResolver();

            // Only the bucket display name column is requested, so each row holds just an album
            // name, and the list keeps the order of the "date_modified desc" sort.
            Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendQueryParameter("distinct", "true").build(), new String[]{MediaStore.Images.Media.BUCKET_DISPLAY_NAME}, null, null, "date_modified desc ");
            // When there is no cursor, the result is a success with an empty list rather than a
            // failure.
            if (cursor == null) {
                return new MSG(isSuccess, list);
            }
            // moveToFirst returns false on an empty result, which leaves the list empty and skips
            // the per-album loop below.
            if (cursor.moveToFirst()) {
                int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                Albums albums;
                do {
                    albums = new Albums();
                    albums.setBucket_display_name(cursor.getString(nameColumn));
                    list.add(albums);
                } while (cursor.moveToNext());
            }
            cursor.close();

            for (Albums albums : list) {
                // The album name passes through DBHelper.replaceSensitiveChar before it is quoted
                // into the selection string, and the rows come back sorted newest first.
                Cursor cursorTmp = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.ORIENTATION},
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME + "='" + DBHelper.replaceSensitiveChar(albums.getBucket_display_name()) + "'", null, "date_modified desc");
                // The row count becomes the album's image count. If the query returns null, this
                // call throws, and the catch below marks the task as failed.
                albums.setCount(cursorTmp.getCount());
                // Because of the descending sort, the first row is the newest image, and its DATA
                // path becomes the album cover. An album with no rows keeps no path.
                if (cursorTmp.moveToFirst()) {
                    int dataIndex = cursorTmp.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    albums.setImgPath(cursorTmp.getString(dataIndex));
                }
                cursorTmp.close();
            }
        } catch (Exception e) {
            isSuccess = false;
        }
        // An exception ends the scan, but the albums gathered up to that point are still returned
        // with the success flag cleared.
        return new MSG(isSuccess, list);
    }
}
