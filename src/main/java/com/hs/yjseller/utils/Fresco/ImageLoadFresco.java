/*
 * Applies the settings collected in an ImageLoadBuilder to its SimpleDraweeView in one pass,
 * inside the package-private constructor. It builds an ImageRequest with the builder's resize
 * options and a controller that auto-plays animations and can load a low-resolution request first.
 * It also builds a GenericDraweeHierarchy shaped by setViewPerformance. The hierarchy is set on
 * the view before the controller. When a bitmap subscriber is supplied, a second fetch of the same
 * request delivers the decoded bitmap to it.
 */
package com.hs.yjseller.utils.Fresco;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.drawable.AutoRotateDrawable;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class ImageLoadFresco {
    private static final String TAG = ImageLoadFresco.class.getSimpleName();
    private Context mContext;
    private SimpleDraweeView mSimpleDraweeView;

    ImageLoadFresco(ImageLoadBuilder builder) {
        mContext = builder.mContext;
        mSimpleDraweeView = builder.mSimpleDraweeView;
        GenericDraweeHierarchyBuilder hierarchyBuilder = new GenericDraweeHierarchyBuilder(mContext.getResources());
        // A null mUrl keeps this default uri, so the request builder still receives a source.
        Uri uri = Uri.parse("");
        if (builder.mUrl != null) {
            uri = Uri.parse(builder.mUrl);
        }
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(builder.mResizeOptions)
                .build();

        // Passing the view's current controller lets Fresco reuse it; the Context serves as caller
        // context.
        PipelineDraweeControllerBuilder imageControllerBulder = Fresco.newDraweeControllerBuilder()
                .setOldController(mSimpleDraweeView.getController())
                .setAutoPlayAnimations(true)
                .setCallerContext(mContext);

        if(builder.mUrlLow != null){
            imageControllerBulder.setLowResImageRequest(ImageRequest.fromUri(builder.mUrlLow));
        }

        imageControllerBulder.setImageRequest(request);

        // Must run before build, because it may turn on tap-to-retry in the controller builder.
        setViewPerformance(builder, hierarchyBuilder, imageControllerBulder);

        if (builder.mControllerListener != null)
            imageControllerBulder.setControllerListener(builder.mControllerListener);
        DraweeController controller = imageControllerBulder.build();

        // This fetch is separate from the controller's own load, and its callback runs on the
        // delivering thread.
        if (builder.mBitmapDataSubscriber != null)// 设置回调
            Fresco.getImagePipeline().fetchDecodedImage(request, mSimpleDraweeView.getContext()).subscribe(builder.mBitmapDataSubscriber, CallerThreadExecutor.getInstance());

        mSimpleDraweeView.setHierarchy(hierarchyBuilder.build());
        mSimpleDraweeView.setController(controller);
    }

    /**
     * Copies the builder's visual options onto the hierarchy builder, applying each image option
     * only when it is non-null. Rounding is applied in order, so when both mIsCircle and mIsRadius
     * are set, the corner radius replaces the circle. A circle with mIsBorder gets a 2 px white
     * border.
     */
    private void setViewPerformance(ImageLoadBuilder builder, GenericDraweeHierarchyBuilder hierarchyBuilder, PipelineDraweeControllerBuilder controllerBuilder) {
        hierarchyBuilder.setActualImageScaleType(builder.mActualImageScaleType);
        // A focus point of (0,0) is set only for ScaleType.FOCUS_CROP.
        if (builder.mActualImageScaleType == ScalingUtils.ScaleType.FOCUS_CROP) {
            hierarchyBuilder.setActualImageFocusPoint(new PointF(0, 0));
        }
        if (builder.mPlaceHolderImage != null) {
            hierarchyBuilder.setPlaceholderImage(builder.mPlaceHolderImage, ScalingUtils.ScaleType.CENTER);
        }
        if (builder.mProgressBarImage != null) {
            // The progress drawable is wrapped so it spins, taking 2000 ms per rotation.
            hierarchyBuilder.setProgressBarImage(new AutoRotateDrawable(
                    builder.mProgressBarImage,
                    2000));
        }
        // A retry image also turns on tap-to-retry, so a failed load can be restarted by tapping
        // the view.
        if (builder.mRetryImage != null) {
            controllerBuilder.setTapToRetryEnabled(true);
            hierarchyBuilder.setRetryImage(builder.mRetryImage);
        }
        if (builder.mFailureImage != null) {
            hierarchyBuilder.setFailureImage(builder.mFailureImage);
        }

        if (builder.mBackgroundImage != null) {
            hierarchyBuilder.setBackground(builder.mBackgroundImage);
        }


        if (builder.mIsCircle) {
            if (builder.mIsBorder) {
                hierarchyBuilder.setRoundingParams(RoundingParams.asCircle()
                        .setBorder(Color.WHITE, 2));
            } else {
                hierarchyBuilder.setRoundingParams(RoundingParams.asCircle());
            }
        }

        if (builder.mIsRadius) {
            hierarchyBuilder.setRoundingParams(RoundingParams.fromCornersRadius(builder.mRadius));

        }
    }
}
