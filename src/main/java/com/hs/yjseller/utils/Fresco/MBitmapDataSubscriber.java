/*
 * Turns decoded tag images into inline icons inside a TextView label. For every url in the list it
 * tries to build a drawable, either from the received bitmap or, when that bitmap is null or
 * recycled, from the url's file in Fresco's disk caches, and it appends a placeholder token. The
 * label is then composed of optional red prefix text, the name and the tokens. Each drawable is
 * laid over a token with a VerticalImageSpan and scaled to a fixed height while keeping its aspect
 * ratio.
 */
package com.hs.yjseller.utils.Fresco;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.view.span.VerticalImageSpan;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MBitmapDataSubscriber extends BaseBitmapDataSubscriber {
    private TextView txtView;
    private String goodsName;
    private String preRedTxt;
    private List<String> imgUrlList;
    /**
     * Icon height in pixels. The value 25 is kept only when no TextView is given; otherwise the
     * constructor sets 16 dp in pixels, for example 48 at density 3.
     */
    private int widthHeight = 25;
    private boolean isAddTagIconAfterName = false;

    public MBitmapDataSubscriber(TextView txtView, String goodsName, String preRedTxt, List<String> imgUrlList, boolean isAddTagIconAfterName) {
        this.txtView = txtView;
        this.goodsName = goodsName;
        this.preRedTxt = preRedTxt;
        this.imgUrlList = imgUrlList;
        this.isAddTagIconAfterName = isAddTagIconAfterName;
        if (txtView != null) {
            widthHeight = DensityUtil.dp2px(txtView.getContext(), 16);
            DisplayMetrics dm = txtView.getContext().getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
        }
        // A null name becomes empty so the later appends and length arithmetic work.
        if (goodsName == null) {
            this.goodsName = "";
        }
    }

    @Override
    protected void onNewResultImpl(Bitmap bitmap) {
        insertIconImage(bitmap);
    }


    @Override
    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
    }


    //将图片添加到对应的文本上面

    private void insertIconImage(Bitmap bitmap) {
        StringBuffer iconStr = new StringBuffer();
        List<Drawable> drawableList = new ArrayList<Drawable>();
        for (String url : imgUrlList) {
            Drawable drawableIcon = null;
            if (bitmap != null && ! bitmap.isRecycled()) {
                // The bitmap passed to a BaseBitmapDataSubscriber is only valid during this
                // callback, so an immutable ARGB_8888 copy is wrapped instead of the original.
                drawableIcon = new BitmapDrawable(bitmap.copy(Bitmap.Config.ARGB_8888, false));
            } else {
                //对不在缓存中的图片url地址，直接从本地中获取
                File localFile = getCachedImageOnDisk(Uri.parse(url));
                // A url whose disk file throws OutOfMemoryError or another exception while
                // decoding is skipped entirely, so no token is appended for it.
                if (localFile != null && localFile.exists()) {
                    try {
                        drawableIcon = Drawable.createFromPath(localFile.getAbsolutePath());
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                        continue;
                    }catch (Exception e) {
                        e.printStackTrace();
                        continue;
                    }
                }
            }
            // Spans are added for every drawable obtained. Width keeps the image's aspect ratio,
            // e.g. height 48 px and a 100×50 bitmap give 96×48.
            if (drawableIcon != null && drawableIcon.getIntrinsicHeight() > 0) {
                //要计算bitmap 比例
                drawableIcon.setBounds(0, 0, widthHeight * drawableIcon.getIntrinsicWidth() / drawableIcon.getIntrinsicHeight(), widthHeight);
                drawableList.add(drawableIcon);
            }
            // Each token is "[goodsIcon]" plus a space, 12 characters, and is later covered by an
            // image span.
            iconStr.append("[goodsIcon]").append(" ");
        }
        StringBuffer sb = new StringBuffer();
        if (preRedTxt != null) {
            sb.append(preRedTxt);
        }
        if (isAddTagIconAfterName) {
            sb.append(goodsName).append(iconStr);
        } else {
            sb.append(iconStr).append(goodsName);
        }
        // The red span covers exactly the prefix characters.
        SpannableString span = new SpannableString(sb.toString());
        int startIndex = 0;
        int endIndex = 0;
        int preLength = 0;
        if (preRedTxt != null) {
            preLength = preRedTxt.length();
            span.setSpan(new ForegroundColorSpan(Color.RED), 0, preLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Span i covers the i-th token. Tokens sit 12 characters apart, offset by the prefix
        // length and, when icons follow the name, also by the name length. With a 3-character
        // prefix and icons first, i = 1 spans 15 to 26; with icons after a 10-character name, i =
        // 0 spans 13 to 24.
        for (int i = 0; i < drawableList.size(); i++) {
            Drawable drawable = drawableList.get(i);
            VerticalImageSpan imageSpan = new VerticalImageSpan(drawable, 1);
            if (isAddTagIconAfterName) {
                startIndex = preLength + goodsName.length() + "[goodsIcon]".length() * i + " ".length() * i;
                endIndex = startIndex + "[goodsIcon]".length();
            } else {
                startIndex = preLength + "[goodsIcon]".length() * i + " ".length() * i;
                endIndex = startIndex + "[goodsIcon]".length();
            }
            span.setSpan(imageSpan, startIndex, endIndex, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        txtView.setText(span);
    }


    /**
     * @param loadUri Uri of the Image
     * @return the image file cached on disk, or null if not available
     */
    public static File getCachedImageOnDisk(Uri loadUri) {
        File localFile = null;
        if (loadUri != null) {
            // Builds the encoded-image cache key for a plain request of this uri and looks it up
            // in the main disk cache, then in the small-image disk cache. The cached resource is
            // cast to FileBinaryResource to reach its file.
            CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(ImageRequest.fromUri(loadUri), null);
            if (ImagePipelineFactory.getInstance().getMainDiskStorageCache().hasKey(cacheKey)) {
                localFile = ((FileBinaryResource) ImagePipelineFactory.getInstance().getMainDiskStorageCache().getResource(cacheKey)).getFile();
            } else if (ImagePipelineFactory.getInstance().getSmallImageDiskStorageCache().hasKey(cacheKey)) {
                localFile = ((FileBinaryResource) ImagePipelineFactory.getInstance().getSmallImageDiskStorageCache().getResource(cacheKey)).getFile();
            }
        }
        return localFile;
    }

}
