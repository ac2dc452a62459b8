/*
 * Shows a picture through an image matrix built from two parts. baseMatrix fits the picture
 * centred in the view and is set again on each layout; zoomMatrix holds the user's zoom and pan on
 * top of it. Pinches, double taps and drags change zoomMatrix, and apply then joins the two into
 * drawMatrix, shifts the result so the picture is centred or covers the view, and sets it on the
 * view. A tap on the picture is reported as a fraction of the picture, and a tap elsewhere in view
 * pixels.
 */
package com.hs.yjseller.view.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView for viewing a picture: pinch or double-tap to zoom (1x to 3x), drag to move when zoomed; a tap
 * on the picture or the view calls the tap listeners.
 */
public class PhotoView extends ImageView {

    private static final float MAX_SCALE = 3f;
    private final Matrix baseMatrix = new Matrix(), zoomMatrix = new Matrix(), drawMatrix = new Matrix();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private PhotoViewAttacher.OnPhotoTapListener onPhotoTapListener;
    private PhotoViewAttacher.OnViewTapListener onViewTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is relative to the last scale event, so it is multiplied into the
                // current scale around the pinch's centre.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = displayRect();
                if (onPhotoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    // Fractions of the shown picture: a tap a quarter across and halfway down
                    // gives 0.25 and 0.5, whatever the zoom.
                    onPhotoTapListener.onPhotoTap(PhotoView.this, (e.getX() - rect.left) / rect.width(),
                            (e.getY() - rect.top) / rect.height());
                } else if (onViewTapListener != null) {
                    // A tap off the picture, or with no photo listener or no drawable, goes to the
                    // view listener in view pixels.
                    onViewTapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = scale();
                // Below 1.5x the tap zooms to 1.5x, e.g. by a factor of 1.5 from 1x; at 1.5x or
                // more it goes back to 1x.
                zoomBy(scale < MAX_SCALE / 2 ? MAX_SCALE / 2 / scale : 1 / scale, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Drags move the picture only when zoomed in; at 1x nothing moves.
                if (scale() > 1f) {
                    zoomMatrix.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        onPhotoTapListener = listener;
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        onViewTapListener = listener;
    }

    private float scale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        // Only the x scale is read; every zoom scales both axes alike, so the two stay equal.
        return values[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float x, float y) {
        // The result is held to 1x to 3x: at 2.5x a factor of 2 gives 3x, so the matrix is scaled
        // by 3 / 2.5 = 1.2.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale() * factor));
        zoomMatrix.postScale(target / scale(), target / scale(), x, y);
        if (target == 1f) {
            // At 1x any pan left over from zooming is dropped, so the picture sits fitted as at
            // the start.
            zoomMatrix.reset();
        }
        apply();
    }

    private RectF displayRect() {
        if (getDrawable() == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        // Maps the picture's own bounds through the drawn matrix to where it lands in the view.
        drawMatrix.mapRect(rect);
        return rect;
    }

    private void apply() {
        // The zoom is applied after the fit, so zoom and pan work in view pixels.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        RectF rect = displayRect();
        if (rect != null && rect.width() > 0 && rect.height() > 0) {
            float dx = boundsOffset(rect.left, rect.right, getWidth());
            float dy = boundsOffset(rect.top, rect.bottom, getHeight());
            // The correction goes into zoomMatrix too, so the next gesture starts from the
            // corrected place.
            zoomMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }

    /** Shift that centres a side no larger than the view, or else keeps the view covered. */
    private static float boundsOffset(float start, float end, int size) {
        if (end - start <= size) {
            // A side of 300 starting at 50 in a view of 500 is shifted by 100 - 50 = 50, which
            // centres it.
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            // A larger side may leave no gap: a start at 20 shifts by -20.
            return -start;
        }
        if (end < size) {
            // An end at 900 in a view of 1000 shifts by 100.
            return size - end;
        }
        return 0;
    }

    /** Fits the picture in the centre of the view, as FIT_CENTER would. */
    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // A drawable without an intrinsic width is left unfitted.
        if (getDrawable() != null && getDrawable().getIntrinsicWidth() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight()),
                    new RectF(0, 0, r - l, b - t), Matrix.ScaleToFit.CENTER);
            apply();
        }
        return changed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // While zoomed in, the parent, such as a pager, is kept from taking the drag, so
            // panning doesn't turn the page. This is set again on every event.
            getParent().requestDisallowInterceptTouchEvent(scale() > 1f);
        }
        return true;
    }
}
