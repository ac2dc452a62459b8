/*
 * Shows either a list fragment or a grid fragment in one container, and switches between them when
 * the user picks the left or right label of a LabelView. The list is shown first.
 */
package com.hs.yjseller.wholesale;

import android.support.v4.app.FragmentManager;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.view.LabelView;
import com.hs.yjseller.view.LabelView$OnLabelChangeListener;

public class WholesaleMainActivity extends BaseActivity {
    LabelView labelView;
    FragmentManager fragmentManager;
    WholesaleListFragment listFragment;
    WholesaleGridFragment gridFragment;

    /**
     * Runs once the views are bound. Both fragments are built here once and reused by the
     * listener, so this must run before any label change.
     */
    void afterView() {
        labelView.setLabel(getString(R.string.wholesale_label_left), getString(R.string.wholesale_label_right));
        labelView.setOnLabelChangeListener(onLabelChangeListener);
        fragmentManager = getSupportFragmentManager();
        listFragment = new WholesaleListFragment_();
        gridFragment = new WholesaleGridFragment_();
        fragmentManager.beginTransaction().replace(R.id.ll_container, listFragment).commit();
        labelView.setTag("list");
    }

    private LabelView$OnLabelChangeListener onLabelChangeListener = new LabelView$OnLabelChangeListener() {
        public void left() { OnLabelChange("list"); }

        public void right() { OnLabelChange("grid"); }

        public void OnLabelChange(Object tag) {
            if ("list".equals(tag)) {
                fragmentManager.beginTransaction().replace(R.id.ll_container, listFragment).commit();
            } else {
                fragmentManager.beginTransaction().replace(R.id.ll_container, gridFragment).commit();
            }
        }
    };
}
