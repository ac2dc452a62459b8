/*
 * Sets up Universal-Image-Loader's single shared instance on demand and sends every display and
 * load through it, with one lazily built set of default options. Each display or load calls init
 * first, so callers need no separate setup step. Goods titles get their tag icons through
 * TxtImageLoadingListener. The overseas tag layout is shown or hidden from its arguments. The
 * disk-cache lookup and pause/resume do nothing until the loader has been set up.
 */
package com.hs.yjseller.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.util.List;

/** Shows images from URLs through Universal-Image-Loader, on the shared loader set up by init. */
public class ImageLoaderUtil {

    /**
     * Built once, on first use, by getDefaultOptions; after that it is shared by every call that
     * passes null options.
     */
    private static DisplayImageOptions defaultOptions;

    public static void init(Context context) {
        // Returns early so that repeated calls, one per display, keep the first configuration.
        if (ImageLoader.getInstance().isInited()) {
            return;
        }
        // Uses the application context, so the shared loader holds no activity. Three threads, one
        // in-memory size per image, a disk cache of 50 * 1024 * 1024 bytes (50 MB), and the newest
        // requests served first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                .threadPoolSize(3)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(config);
    }

    private static DisplayImageOptions getDefaultOptions() {
        // The same placeholder shows while an image loads, for an empty URI and on failure.
        if (defaultOptions == null) {
            defaultOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .showImageOnLoading(R.drawable.ic_product_default)
                    .showImageForEmptyUri(R.drawable.ic_product_default)
                    .showImageOnFail(R.drawable.ic_product_default)
                    .build();
        }
        return defaultOptions;
    }

    public static void display(Context context, String url, ImageView imageView) {
        displayImage(context, url, imageView, getDefaultOptions(), null);
    }

    public static void displayImage(Context context, String url, ImageView imageView) {
        displayImage(context, url, imageView, getDefaultOptions(), null);
    }

    public static void displayImage(Context context, String url, ImageView imageView, DisplayImageOptions options) {
        displayImage(context, url, imageView, options, null);
    }

    public static void displayImage(Context context, String url, ImageView imageView, DisplayImageOptions options,
                                    ImageLoadingListener listener) {
        // init runs on every call, so an image can be shown before any explicit setup; null
        // options fall back to the defaults.
        init(context);
        ImageLoader.getInstance().displayImage(url, imageView, options == null ? getDefaultOptions() : options, listener);
    }

    public static void loadImage(Context context, String url, DisplayImageOptions options, ImageLoadingListener listener) {
        init(context);
        ImageLoader.getInstance().loadImage(url, options == null ? getDefaultOptions() : options, listener);
    }

    /** Sets the goods title and puts the tag icons of the URLs before it, as each icon arrives. */
    public static void displayGoodsTagImage(Context context, TextView textView, String title, List<String> tagImgUrlList) {
        displayGoodsTagImage(context, textView, title, null, tagImgUrlList);
    }

    /** As above with a red prefix (preRedTxt) before the title. */
    public static void displayGoodsTagImage(Context context, TextView textView, String title, String preRedTxt,
                                            List<String> tagImgUrlList) {
        // A null title or prefix becomes an empty string, so the text never reads "null".
        if (textView == null) {
            return;
        }
        textView.setText((preRedTxt == null ? "" : preRedTxt) + (title == null ? "" : title));
        // With no tag URLs, the plain text set above is the final result.
        if (tagImgUrlList == null || tagImgUrlList.isEmpty()) {
            return;
        }
        // A single listener receives the result of every tag URL's load, along with the title, the
        // prefix and the full URL list.
        TxtImageLoadingListener listener = new TxtImageLoadingListener(textView, title, preRedTxt, tagImgUrlList, false);
        for (String url : tagImgUrlList) {
            loadImage(context, url, getDefaultOptions(), listener);
        }
    }

    /** Shows the overseas tag (name and flag icon) in its layout when shown and named, else hides the layout. */
    public static void displayGoodsForeignLay(Context context, boolean isShow, View layout, TextView nameView,
                                              ImageView iconView, String tagName, String tagUrl,
                                              DisplayImageOptions options) {
        if (layout == null) {
            return;
        }
        // An empty tag name hides the whole layout, even when isShow is true.
        if (!isShow || Util.isEmpty(tagName)) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        if (nameView != null) {
            nameView.setText(tagName);
        }
        if (iconView != null) {
            // With a name but no flag URL, only the icon is hidden and the name still shows.
            if (Util.isEmpty(tagUrl)) {
                iconView.setVisibility(View.GONE);
            } else {
                iconView.setVisibility(View.VISIBLE);
                displayImage(context, tagUrl, iconView, options);
            }
        }
    }

    public static File getImgFileFromDiskCache(String url) {
        // Guards against calling getDiskCache before init and against a null url; null means not
        // set up or nothing cached.
        if (!ImageLoader.getInstance().isInited() || url == null) {
            return null;
        }
        return ImageLoader.getInstance().getDiskCache().get(url);
    }

    /**
     * Pause and resume do nothing until init has run.
     */
    public static void pauseLoadImg() {
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().pause();
        }
    }

    public static void resumeLoadImg() {
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().resume();
        }
    }
}
