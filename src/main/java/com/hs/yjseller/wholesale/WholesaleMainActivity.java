package com.hs.yjseller.wholesale;

import android.support.v4.app.ag;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.view.LabelView;
import com.hs.yjseller.view.LabelView$OnLabelChangeListener;

public class WholesaleMainActivity extends BaseActivity {
    LabelView labelView;
    ag fragmentManager;
    WholesaleListFragment listFragment;
    WholesaleGridFragment gridFragment;

    /**
     * Views are bound before this runs. The list fragment is shown first, and the tag "list" is
     * set to match it.
     */
    void afterView() {
        labelView.setLabel(getString(2131165813), getString(2131166143));
        labelView.setOnLabelChangeListener(onLabelChangeListener);
        fragmentManager = getSupportFragmentManager();
        // Both fragments are created once and reused on every switch.
        listFragment = new WholesaleListFragment_();
        gridFragment = new WholesaleGridFragment_();
        fragmentManager.a().b(R.id.ll_container, listFragment).a();
        labelView.setTag("list");
    }

    private LabelView$OnLabelChangeListener onLabelChangeListener = new LabelView$OnLabelChangeListener() {
        @Override
        public void OnLabelChange(Object tag) {
            // Any tag other than "list", null included, shows the grid.
            if ("list".equals(tag)) {
                fragmentManager.a().b(R.id.ll_container, listFragment).a();
            } else {
                fragmentManager.a().b(R.id.ll_container, gridFragment).a();
            }
        }
    };
}
