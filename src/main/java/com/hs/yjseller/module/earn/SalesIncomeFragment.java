package com.hs.yjseller.module.earn;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseFragment;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Sales income page of the statistics screen: a row of tabs, each with an arrow under it; tapping
 * a tab shows its arrow and slides the tip text down under the row, tapping it again slides it up.
 * SalesIncomeFragment_ binds the views and calls initUI.
 */
public class SalesIncomeFragment extends BaseFragment {
    LinearLayout tabLayout;
    TextView showTipTextView;
    View[] arrowViews;
    int textViewHeight;

    @Override
    public void initUI() {
        int count = tabLayout.getChildCount();
        arrowViews = new View[count];
        View.OnClickListener listener = new TabArrowClickListener(this);
        for (int i = 0; i < count; i++) {
            View tab = tabLayout.getChildAt(i);
            arrowViews[i] = tab.findViewById(R.id.tab_arrow);
            arrowViews[i].setVisibility(View.INVISIBLE);
            tab.setOnClickListener(listener);
        }
        showTipTextView.getViewTreeObserver().addOnGlobalLayoutListener(new TipTextHeightLayoutListener(this));
    }

    final void setText(String text) {
        showTipTextView.setText(text);
        ObjectAnimator animator = ObjectAnimator.ofFloat(showTipTextView, "translationY", -textViewHeight, 0f);
        animator.addListener(new TipShowAnimatorListener(this));
        animator.setDuration(300).start();
    }

    final void dismissTextView() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(showTipTextView, "translationY", 0f, -textViewHeight);
        animator.addListener(new TipHideAnimatorListener(this));
        animator.setDuration(300).start();
    }
}
