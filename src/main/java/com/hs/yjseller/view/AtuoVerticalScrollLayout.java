/*
 * Shows a banner layout whose tag text slides up repeatedly. The constructor inflates the banner
 * and builds, without starting, an ObjectAnimator on the tag's translationY. Each measure pass
 * resets the animator's end value to minus half the measured height. startSroll and stopSroll
 * start and cancel that animator, so the scroll runs only between those calls.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.hs.yjseller.R;

public class AtuoVerticalScrollLayout extends LinearLayout {
       TextView tag;
       private String mText = "";
       private boolean isIng = true;
       /**
        * Stays 0 until the first measure pass, so the animator is built with a target of 0.
        */
       int totalHeight;

       public AtuoVerticalScrollLayout(Context context, AttributeSet attrs,
                     int defStyleAttr) {
              super(context, attrs, defStyleAttr);
              init();
       }

       public void setText(String text) {
              mText = text;
       }

       public AtuoVerticalScrollLayout(Context context) {
              this(context, null);
       }

       public AtuoVerticalScrollLayout(Context context, AttributeSet attrs) {
              this(context, attrs, 0);
       }

       @Override
       protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
              super.onMeasure(widthMeasureSpec, heightMeasureSpec);
              // getMeasuredHeight reports the height from this measure pass.
              totalHeight = getMeasuredHeight();
              if (translationY != null)
                     translationY.setFloatValues(0, -totalHeight / 2);
       }

       private void init() {
              setOrientation(VERTICAL);
              // Inflated without a parent, then added as the only child of this vertical layout.
              View rootView = View.inflate(getContext(), R.layout.home_gychat_banner, null);
              tag = (TextView) rootView.findViewById(R.id.tag);
              addView(rootView);
              // Runs from the constructor, before onMeasure; onMeasure then sets the animation's
              // target from the measured height.
              startAnim();
       }
       private ObjectAnimator translationY;

       private void startAnim() {
              // Integer division: a height of 81 gives a target of -40. The offset is refreshed on
              // each measure pass.
              ObjectAnimator animator = ObjectAnimator.ofFloat(tag, "translationY", 0, -totalHeight / 2);
              // One slide lasts 1200 ms and is repeated 4000 more times, with the default restart
              // mode jumping back to 0 before each run.
              animator.setDuration(1200);
              animator.setRepeatCount(4 * 1000);
              animator.setInterpolator(new DecelerateInterpolator());
              // The 4000 ms delay applies before the first run after each start, not between
              // repeats.
              animator.setStartDelay(4 * 1000);
              // The listener is given this layout.
              animator.addListener(new TagSlideAnimatorListener(AtuoVerticalScrollLayout.this));
              translationY = animator;
       }

       public void stopSroll() {
              // Safe to call before startSroll because the animator is created in the constructor.
              if (translationY != null)
                     translationY.cancel();
       }

       public void startSroll() {
              if (translationY != null)
                     translationY.start();
       }


}
