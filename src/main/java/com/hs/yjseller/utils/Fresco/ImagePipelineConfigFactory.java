/*
 * Builds and holds the single ImagePipelineConfig for Fresco. getImagePipelineConfig creates it on
 * the first call, using that call's context. It combines a bitmap memory cache sized by
 * BitmapMemoryCacheParamsSupplier, a 300 MB main disk cache under the external cache directory,
 * downsampling, resize-and-rotate for network images and ARGB_4444 bitmaps. Later calls return the
 * same instance and ignore their context.
 */
package com.hs.yjseller.utils.Fresco;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import java.io.File;

public class ImagePipelineConfigFactory {

    private static final String IMAGE_PIPELINE_CACHE_DIR = "imagepipeline_cache";
    private static final int MAX_HEAP_SIZE = (int) Runtime.getRuntime().maxMemory();
    /**
     * 30 MB expressed in bytes.
     */
    public static final int MAX_MEMORY_CACHE_SIZE = 31457280;
    /**
     * 300 MB in bytes, the same value that configureCaches passes as the disk cache limit.
     */
    public static final int MAX_DISK_CACHE_SIZE = 314572800;

    private static ImagePipelineConfig sImagePipelineConfig;

    /** 自定义ImagePipeLine **/
    public static ImagePipelineConfig getImagePipelineConfig(Context context) {
        if (sImagePipelineConfig == null) {
            ImagePipelineConfig.Builder configBuilder = ImagePipelineConfig.newBuilder(context);
            configureCaches(configBuilder, context);
            configurePic(configBuilder, context);
            sImagePipelineConfig = configBuilder.build();
        }

        return sImagePipelineConfig;
    }

    /**
     * ARGB_4444 stores 2 bytes per pixel instead of the 4 of ARGB_8888, which halves decoded
     * bitmap memory at the cost of color depth. The registry is given a NoOpMemoryListener, whose
     * trim takes no action.
     */
    private static void configurePic(ImagePipelineConfig.Builder configBuilder, Context context) {
        MemoryTrimmableRegistry m = NoOpMemoryTrimmableRegistry.getInstance();
        m.registerMemoryTrimmable(new NoOpMemoryListener());
        configBuilder.setDownsampleEnabled(true)
                .setResizeAndRotateEnabledForNetwork(true)
                .setBitmapsConfig(Bitmap.Config.ARGB_4444)
                .setMemoryTrimmableRegistry(m);
    }

    private static void configureCaches(ImagePipelineConfig.Builder configBuilder, Context context) {
        configBuilder.setBitmapMemoryCacheParamsSupplier(new BitmapMemoryCacheParamsSupplier((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)))
                         .setMainDiskCacheConfig(DiskCacheConfig.newBuilder(context)
                         .setBaseDirectoryPath(getExternalCacheDir(context))
                         .setBaseDirectoryName(IMAGE_PIPELINE_CACHE_DIR)
                         .setMaxCacheSize(314572800L)
                         .build());
    }

    public static boolean hasExternalCacheDir() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    }

    /**
     * From Froyo on, this returns Context.getExternalCacheDir, which is null when external storage
     * is unavailable. Earlier versions build the app's cache path under external storage and
     * create its directories.
     */
    public static File getExternalCacheDir(Context ctx) {
        if (hasExternalCacheDir()) {
            return ctx.getExternalCacheDir();
        }

        // Before Froyo we need to construct the external cache dir ourselves
        final String cacheDir = "/Android/data/" + ctx.getPackageName() + "/cache/";
        return createFile(Environment.getExternalStorageDirectory().getPath() + cacheDir, "");
    }

    /**
     * Creates dirPath with mkdirs when it is missing, ignoring the result, and returns a File for
     * fileName inside it without creating that file.
     */
    public static File createFile(String dirPath, String fileName) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File mediaFile = new File(dirPath, fileName);
        return mediaFile;
    }
}
