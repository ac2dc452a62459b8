/*
 * Holds in package-visible fields the settings for one image load. Start fixes the context, view
 * and url. Each setter fills one optional field and returns the same builder, so calls can be
 * chained. build passes the builder itself to the ImageLoadFresco constructor.
 */
package com.hs.yjseller.utils.Fresco;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.CloseableImage;

/**
 * Collects the settings for loading one url into a SimpleDraweeView: Start(...).setXxx(...).build(); build hands
 * them to ImageLoadFresco, which loads the image.
 */
public class ImageLoadBuilder {
    Context mContext;
    SimpleDraweeView mSimpleDraweeView;
    String mUrl;
    String mUrlLow;
    ResizeOptions mResizeOptions;
    ControllerListener mControllerListener;
    DataSubscriber<CloseableReference<CloseableImage>> mBitmapDataSubscriber;
    /**
     * Defaults to CENTER_CROP; the other optional fields start as null, false or 0.
     */
    ScalingUtils.ScaleType mActualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP;
    Drawable mPlaceHolderImage;
    Drawable mProgressBarImage;
    Drawable mRetryImage;
    Drawable mFailureImage;
    Drawable mBackgroundImage;
    boolean mIsCircle;
    boolean mIsBorder;
    boolean mIsRadius;
    float mRadius;

    private ImageLoadBuilder(Context context, SimpleDraweeView simpleDraweeView, String url) {
        mContext = context;
        mSimpleDraweeView = simpleDraweeView;
        mUrl = url;
    }

    /**
     * The only way to get a builder, because the constructor is private.
     */
    public static ImageLoadBuilder Start(Context context, SimpleDraweeView simpleDraweeView, String url) {
        return new ImageLoadBuilder(context, simpleDraweeView, url);
    }

    public ImageLoadBuilder setResizeOptions(ResizeOptions resizeOptions) {
        mResizeOptions = resizeOptions;
        return this;
    }

    public ImageLoadBuilder setPlaceHolderImage(Drawable placeHolderImage) {
        mPlaceHolderImage = placeHolderImage;
        return this;
    }

    /**
     * Each call creates a new ImageLoadFresco from this builder.
     */
    public ImageLoadFresco build() {
        return new ImageLoadFresco(this);
    }
}
