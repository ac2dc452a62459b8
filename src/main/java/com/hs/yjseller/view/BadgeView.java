/*
 * A TextView badge that can wrap a target view. The badge takes the target's slot and layout
 * params in its parent with a FrameLayout; the target fills that frame and the badge sits on top
 * of it. Position and margins become FrameLayout gravity and margins through applyLayout, which
 * runs again whenever they change after wrapping. isShown tracks visibility; show, hide and toggle
 * keep it in step, with an optional 200 ms alpha fade.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * A small count bubble laid over a corner of a target view: the target is put in a frame together with the
 * badge. The badge starts hidden; show/hide/toggle change it.
 */
public class BadgeView extends TextView {

    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;

    private int badgePosition = POSITION_TOP_RIGHT;
    private int marginLeft, marginTop, marginRight, marginBottom;
    /**
     * Badge size in px or a LayoutParams constant; both default to wrap content.
     */
    private int badgeWidth = ViewGroup.LayoutParams.WRAP_CONTENT, badgeHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * Stays null until applyTo wraps a target; the setters re-apply layout only once it exists.
     */
    private FrameLayout container;
    /**
     * Its own flag, separate from View.isShown(), which also checks ancestors.
     */
    private boolean isShown;

    public BadgeView(Context context) {
        this(context, (AttributeSet) null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(0xffffffff);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        setLrPaddingDip(5, 5);
        // The badge starts as white 11 sp text with 5 dip side padding, and hidden.
        setVisibility(GONE);
    }

    public BadgeView(Context context, View target) {
        this(context, (AttributeSet) null);
        // Wraps the target at once, so the target must already be in a parent.
        applyTo(target);
    }

    public BadgeView(Context context, View target, int width, int height) {
        this(context, (AttributeSet) null);
        badgeWidth = width;
        badgeHeight = height;
        applyTo(target);
    }

    private void applyTo(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent == null) {
            // A target with no parent is left alone: no container is made and the badge is never
            // attached.
            return;
        }
        container = new FrameLayout(getContext());
        // Index and params are read before removal, so the container takes the target's exact slot
        // and size.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        parent.addView(container, index, params);
        // The target fills the container, so the container's size comes from the target's old
        // params.
        container.addView(target, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        container.addView(this);
        // Lets a badge with negative margins draw outside the frame.
        container.setClipChildren(false);
        applyLayout();
    }

    private void applyLayout() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(badgeWidth, badgeHeight);
        switch (badgePosition) {
            case POSITION_TOP_LEFT:
                lp.gravity = Gravity.LEFT | Gravity.TOP;
                break;
            case POSITION_BOTTOM_LEFT:
                lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
                break;
            case POSITION_BOTTOM_RIGHT:
                lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                break;
            case POSITION_CENTER:
                lp.gravity = Gravity.CENTER;
                break;
            // Covers POSITION_TOP_RIGHT and any unknown value.
            default:
                lp.gravity = Gravity.RIGHT | Gravity.TOP;
        }
        // Margins are in px; setBadgeMargin(4, 2) gives left and right 4 and top and bottom 2.
        lp.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        setLayoutParams(lp);
    }

    public void setBadgePosition(int position) {
        badgePosition = position;
        if (container != null) {
            applyLayout();
        }
    }

    public void setBadgeMargin(int horizontal, int vertical) {
        setBadgeMargin(horizontal, vertical, horizontal, vertical);
    }

    public void setBadgeMargin(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
        if (container != null) {
            applyLayout();
        }
    }

    public void setLrPaddingDip(int leftDip, int rightDip) {
        float density = getResources().getDisplayMetrics().density;
        // Keeps the current top and bottom padding; at density 2, 5 dip becomes 10 px.
        setPadding((int) (leftDip * density), getPaddingTop(), (int) (rightDip * density), getPaddingBottom());
    }

    /** Loads the picture at url and uses it as the badge's background. */
    public void setBackgroudWithUrl(String url) {
        // Loads asynchronously; the background is set only on completion, so a failed load leaves
        // it unchanged.
        ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                setBackgroundDrawable(new BitmapDrawable(getResources(), loadedImage));
            }
        });
    }

    public boolean isBadgeViewShow() {
        return isShown;
    }

    public void show() {
        show(false);
    }

    public void show(boolean animate) {
        // Made visible before the fade starts, so the animation can be seen.
        setVisibility(VISIBLE);
        if (animate) {
            AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
            fadeIn.setDuration(200);
            startAnimation(fadeIn);
        }
        isShown = true;
    }

    public void hide() {
        hide(false);
    }

    public void hide(boolean animate) {
        // The fade-out starts only when the badge was shown.
        if (animate && isShown) {
            AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
            fadeOut.setDuration(200);
            startAnimation(fadeOut);
        }
        setVisibility(GONE);
        isShown = false;
    }

    public void toggle() {
        toggle(false, false);
    }

    /**
     * Each direction has its own animate flag.
     */
    public void toggle(boolean animateShow, boolean animateHide) {
        if (isShown) {
            hide(animateHide);
        } else {
            show(animateShow);
        }
    }

    public void showContainerView() {
        // Changes only the badge's visibility; the container itself is not touched.
        show(false);
    }

    public void hideContainerView() {
        hide(false);
    }
}
