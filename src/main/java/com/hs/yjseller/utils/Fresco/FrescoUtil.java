/*
 * Static helpers that load remote images into Fresco drawee views and tag icons into text views.
 * The showImage overloads either build a DraweeController directly or go through ImageLoadBuilder.
 * They size the decode with ResizeOptions taken from the view's measured size or from explicit
 * dimensions, and load without resizing when a size is zero. Each new controller is built with the
 * view's current one as old controller so Fresco can reuse it. displayGoodsTagImage and
 * getFrescoCacheBitmap instead fetch decoded images straight from the pipeline and hand the
 * results to MBitmapDataSubscriber or HandlerDataSubscriber on the delivering thread.
 */
package com.hs.yjseller.utils.Fresco;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.widget.TextView;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.hs.yjseller.R;
import com.hs.yjseller.utils.ViewUtils;

import java.util.List;

public class FrescoUtil {

    private static Handler mHandler = new BitmapMessageHandler();

    /**
     * Loads with the default placeholder by passing a null drawable to the four-argument overload.
     */
    public static void showImage(final Context context, SimpleDraweeView frescoImg, String imgUrl) {
        FrescoUtil.showImage(context, frescoImg, imgUrl, null);
    }

    /**
     * Uses the given placeholder, or R.drawable.default_img when none is given. The view is
     * measured first, and only a non-zero width and height together become the resize target. For
     * example, a 200×200 measurement asks for a decode near 200×200 instead of full size;
     * otherwise the image loads at its own size.
     */
    public static void showImage(final Context context, SimpleDraweeView frescoImg, String imgUrl, Drawable placeHoldDrawable) {
        Resources res = context.getResources();
        Drawable hoderDrawable;
        if (placeHoldDrawable != null) {
            hoderDrawable = placeHoldDrawable;
        } else {
            hoderDrawable = res.getDrawable(R.drawable.default_img);
        }

        // 有测量尺寸时按视图大小缩放
        ViewUtils.measureView(frescoImg);
        if (frescoImg.getMeasuredWidth() != 0 && frescoImg.getMeasuredHeight() != 0) {
            ImageLoadBuilder.Start(context, frescoImg, imgUrl)
                    .setResizeOptions(new ResizeOptions(frescoImg.getMeasuredWidth(), frescoImg.getMeasuredHeight()))
                    .setPlaceHolderImage(hoderDrawable)
                    .build();
        } else {
            ImageLoadBuilder.Start(context, frescoImg, imgUrl)
                    .setPlaceHolderImage(hoderDrawable)
                    .build();

        }
    }

    /**
     * Builds the controller directly rather than through ImageLoadBuilder, so no placeholder or
     * hierarchy options are set here; the uri also serves as caller context.
     */
    public static void showImage(DraweeView frescoImg, String imgUrl) {
        DraweeController frescoController;
        Uri uri = Uri.parse(imgUrl);
        ViewUtils.measureView(frescoImg);
        if (frescoImg.getMeasuredWidth() != 0 && frescoImg.getMeasuredHeight() != 0) {
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(new ResizeOptions(frescoImg.getMeasuredWidth(), frescoImg.getMeasuredHeight())).build();
            frescoController = Fresco.newDraweeControllerBuilder()
                    .setOldController(frescoImg.getController())
                    .setImageRequest(request)
                    .setCallerContext((Object) uri)
                    .build();
        } else {
            // Without a measured size the uri is requested without resize options.
            frescoController = Fresco.newDraweeControllerBuilder()
                    .setOldController(frescoImg.getController())
                    .setUri(uri)
                    .setCallerContext((Object) uri)
                    .build();
        }
        frescoImg.setController(frescoController);
    }


    public static void showImage(final Context context, SimpleDraweeView frescoImg, String imgUrl, int imgWidth, int imgHeight) {
        FrescoUtil.showImage(context, frescoImg, imgUrl, imgWidth, imgHeight, null);
    }

    /**
     * Same as the measuring overload, except that imgWidth and imgHeight decide the resize target;
     * the view is still measured, but its measured size is not used.
     */
    public static void showImage(final Context context, SimpleDraweeView frescoImg, String imgUrl, int imgWidth, int imgHeight, Drawable defaultDrawable) {
        Resources res = context.getResources();
        Drawable hoderDrawable;
        if (defaultDrawable != null) {
            hoderDrawable = defaultDrawable;
        } else {
            hoderDrawable = res.getDrawable(R.drawable.default_img);
        }
        ViewUtils.measureView(frescoImg);
        if (imgWidth != 0 && imgHeight != 0) {
            ImageLoadBuilder.Start(context, frescoImg, imgUrl)
                    .setResizeOptions(new ResizeOptions(imgWidth, imgHeight))
                    .setPlaceHolderImage(hoderDrawable)
                    .build();
        } else {
            ImageLoadBuilder.Start(context, frescoImg, imgUrl)
                    .setPlaceHolderImage(hoderDrawable)
                    .build();

        }


    }


    /**
     * Starts the animatable of the view's current controller, as used for animated images; a null
     * view is ignored.
     */
    public static void startGifAnimation(SimpleDraweeView view) {
        if (view != null) {
            view.getController().getAnimatable().start();
        }
    }

    public static void stopGifAnimation(SimpleDraweeView view) {
        if (view != null) {
            view.getController().getAnimatable().stop();
        }
    }

    /**
     * Works like the measuring DraweeView overload, but w and h decide resizing; if either is 0,
     * the uri loads without ResizeOptions.
     */
    public static void showImage(DraweeView frescoImg, String imgUrl, int w, int h) {
        DraweeController frescoController;
        Uri uri = Uri.parse(imgUrl);
        if (w != 0 && h != 0) {
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(new ResizeOptions(w, h)).build();
            frescoController = Fresco.newDraweeControllerBuilder()
                    .setOldController(frescoImg.getController())
                    .setImageRequest(request)
                    .setCallerContext((Object) uri)
                    .build();
        } else {
            frescoController = Fresco.newDraweeControllerBuilder()
                    .setOldController(frescoImg.getController())
                    .setUri(uri)
                    .setCallerContext((Object) uri)
                    .build();
        }
        frescoImg.setController(frescoController);
    }

    public static void displayGoodsTagImage(final Context context, final TextView txt, String goodsName, List<String> holderImgList) {
        displayGoodsTagImage(context, txt, goodsName, null, holderImgList);
    }

    public static void displayGoodsTagImage(final Context context, final TextView txt, String goodsName, String preRedTxt, List<String> holderImgList) {
        displayGoodsTagImage(context, txt, goodsName, preRedTxt, holderImgList, false);
    }

    /**
     * With a null preRedTxt the plain name is shown at once, before any icon arrives; with
     * preRedTxt set, the view keeps its old text until a subscriber rewrites it. A null or empty
     * url list leaves only that text.
     */
    public static void displayGoodsTagImage(final Context context, final TextView txt, String goodsName, String preRedTxt, List<String> holderImgList, boolean addTagIconAfterName) {
        if (txt == null) {
            return;
        }
        if (goodsName == null) {
            goodsName = "";
        }
        if (preRedTxt == null) {
            txt.setText(goodsName);
        }


        if (holderImgList == null || holderImgList.size() == 0) {
            return;
        }

        // Each url gets its own pipeline fetch and its own MBitmapDataSubscriber holding the full
        // list, so every completed fetch rebuilds and sets the whole label again.
        // CallerThreadExecutor runs the callback on whichever thread delivers the result.
        for (String imgUrl : holderImgList) {
            Uri uri = Uri.parse(imgUrl);
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setAutoRotateEnabled(true)
                    .build();

            DataSource<CloseableReference<CloseableImage>> fetchDecodedImage =
                    Fresco.getImagePipeline().fetchDecodedImage(imageRequest, context);

            fetchDecodedImage.subscribe(new MBitmapDataSubscriber(txt, goodsName, preRedTxt, holderImgList, addTagIconAfterName), CallerThreadExecutor.getInstance());
        }
    }

    /**
     * Fetches the decoded image for path and reports to the given handler through
     * HandlerDataSubscriber.
     */
    public static void getFrescoCacheBitmap(Handler handler, Uri path, Context context) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(path)
                .setAutoRotateEnabled(true)
                .build();

        DataSource<CloseableReference<CloseableImage>> fetchDecodedImage =
                Fresco.getImagePipeline().fetchDecodedImage(request, context);

        fetchDecodedImage.subscribe(new HandlerDataSubscriber(handler), CallerThreadExecutor.getInstance());
    }


}
