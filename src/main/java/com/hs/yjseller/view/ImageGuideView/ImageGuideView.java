/*
 * Horizontal carousel that shows two adapter item views, each one screen wide, and slides both
 * left by one width per click. ItemClickListener calls performSwitch unless isAniming is set.
 * SwitchAnimatorListener sets that flag when the slide starts; when it ends, it rebinds the view
 * that left the screen to the next adapter position and parks it off the right edge, so the two
 * views take turns. The package-private fields are the state these classes share.
 */
package com.hs.yjseller.view.ImageGuideView;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.hs.yjseller.utils.Util;

public class ImageGuideView extends LinearLayout {
    private float mAdverHeight = 0;
    float mAdverWidth = 0;
    private final int mAnimDuration = 100;// 动画时间
    boolean isAniming = false;

    /**
     * Adapter position last bound; setupAdapter sets it to 1 and each finished slide increments it
     * before rebinding.
     */
    int mPosition;
    BaseAdapter mAdapter;
    private ItemClickListener nextClick;

    private AnimatorSet set; //动画对象
    View mFirstView;
    View mSecondView;

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        setOrientation(HORIZONTAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The context must be an Activity for this cast; the screen width is both the page width
        // and the slide distance.
        mAdverWidth = Util.getScreenWidth(((Activity) context));
        nextClick = new ItemClickListener(this);
    }

    public void setAdapter(BaseAdapter adapter) {
        mAdapter = adapter;
        setupAdapter();
    }

    public void stop() {
        isAniming = false;
        // Ending a running set still fires onAnimationEnd, so the off-screen view still gets
        // recycled.
        if(set != null){
            set.end();
        }
    }

    private void setupAdapter() {
        if (mAdapter != null) {
            removeAllViews();
            // A single page is added alone and mSecondView stays null, so performSwitch never
            // animates.
            if (mAdapter.getCount() == 1) {
                mFirstView = mAdapter.getView(0, null, this);
                mSecondView = null;
                addView(mFirstView);
            } else if (mAdapter.getCount() > 1) {
                mFirstView = mAdapter.getView(0, null, this);
                mSecondView = mAdapter.getView(1, null, this);
                // Setting these widths relies on getView returning views that already carry layout
                // params.
                mFirstView.getLayoutParams().width = (int) mAdverWidth;
                mSecondView.getLayoutParams().width = (int) mAdverWidth;
                addView(mFirstView);
                addView(mSecondView);
                mPosition = 1;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (getLayoutParams() == null)
            return;
        if (getLayoutParams().height != mAdverHeight) {
        }
    }

    public ImageGuideView(Context context) {
        this(context, null);
    }

    public ImageGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


    final void performSwitch() {
        if (mSecondView == null) {
            isAniming = false;
            return;
        }
        // With width 1080, the first view goes from 0 to -1080 and the second, laid out at 1080,
        // lands at 0.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(mFirstView, "translationX", mFirstView.getTranslationX(), mFirstView.getTranslationX() - mAdverWidth);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(mSecondView, "translationX", mSecondView.getTranslationX(), mSecondView.getTranslationX() - mAdverWidth);
        set = new AnimatorSet();
        set.playTogether(anim1, anim2);
        //动画设置一个监听器
        set.addListener(new SwitchAnimatorListener(this));
        //设置动画时间
        set.setDuration(mAnimDuration);
        set.start();
    }

    public View.OnClickListener getItemClick()
    {
        return nextClick == null? new ItemClickListener(this):nextClick;
    }
}
