/*
 * Background task that asks MediaStore for images sorted by modification date, newest first, and
 * groups them by bucket display name into Albums. A LinkedHashMap keeps buckets in the order their
 * newest image appears, and that image's path is passed to the new Albums. Within a bucket, images
 * fill rows of ROW_SIZE stored under string keys "0", "1" and so on. After the cursor is read,
 * each album's count is set to the total size of its rows. The MSG carries the album list, or
 * reports failure when the query returns no cursor.
 */
package com.hs.yjseller.market.task;

import android.database.Cursor;
import android.provider.MediaStore;

import com.hs.yjseller.entities.Albums;
import com.hs.yjseller.entities.ImageInfo;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.task.ITask;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The phone's pictures (MediaStore), newest first, as one Albums per folder (bucket) in order of each folder's newest
 * picture. A folder's pictures are in its imgInfoMap as rows of four under the keys "0", "1", ...; files that are
 * gone are left out.
 */
public class AlbumsTask extends ITask {
    private static final int ROW_SIZE = 4;

    public AlbumsTask(int flag) {
        super(flag);
    }

    @Override
    public MSG doTask() {
        Map<String, Albums> buckets = new LinkedHashMap<String, Albums>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.ORIENTATION},
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return new MSG(false, (Object) null);
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows with a null path or a file that no longer exists are skipped, so counts
                // include only files present on disk.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                String bucket = cursor.getString(1);
                Albums albums = buckets.get(bucket);
                if (albums == null) {
                    albums = new Albums(bucket, path);
                    albums.setImgInfoMap(new HashMap<String, List<ImageInfo>>());
                    buckets.put(bucket, albums);
                }
                Map<String, List<ImageInfo>> rows = albums.getImgInfoMap();
                // The last row's key is size minus 1. With no rows yet, key "-1" finds nothing and
                // row "0" is created. Example: the fifth image finds row "0" full with 4 images
                // and starts row "1".
                List<ImageInfo> row = rows.get(String.valueOf(rows.size() - 1));
                if (row == null || row.size() == ROW_SIZE) {
                    row = new ArrayList<ImageInfo>();
                    rows.put(String.valueOf(rows.size()), row);
                }
                // The orientation column is stored as a string alongside the path.
                row.add(new ImageInfo(String.valueOf(cursor.getInt(2)), path));
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            cursor.close();
        }
        // Counts are totalled only after all rows are built; the HashMap's iteration order does
        // not affect a sum.
        for (Albums albums : buckets.values()) {
            int count = 0;
            for (List<ImageInfo> row : albums.getImgInfoMap().values()) {
                count += row.size();
            }
            albums.setCount(count);
        }
        return new MSG(true, new ArrayList<Albums>(buckets.values()));
    }
}
