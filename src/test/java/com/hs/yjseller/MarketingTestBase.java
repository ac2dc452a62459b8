package com.hs.yjseller;

import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The marketing and statistics jobs' tests: segues open their screens. */
public abstract class MarketingTestBase extends AppTestBase {

    /**
     * The treasure home's winners line ticks with a 4 s animator repeated 30000 times, and the host plays every frame
     * of a running animator within one idle of the main looper, which then took minutes: here animators end at once
     * (Robolectric puts the scale back after each test).
     */
    @Before
    public void animatorsEndAtOnce() {
        ValueAnimator.setDurationScale(0);
    }

    /** The screen that a server segue to dest with those params opens from the screen from, as a banner or an H5 page hands it on. */
    protected static Activity segue(Activity from, String dest, BaseSegueParams params) {
        GlobalPageSegue segue = new GlobalPageSegue();
        segue.setDest(dest);
        segue.setSegue(params);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        new WebViewNativeMethodController(from, null).segueAppSpecifiedPages(segue);
        return next();
    }

    /**
     * Every row of the recycler views under view, each bound as its list binds it; not an ExRecyclerView's header and
     * footer (types MIN_VALUE and MIN_VALUE + 1), whose views the list holds: a holder made of them takes their place.
     */
    protected static List<RecyclerView.ViewHolder> rows(View view) {
        List<RecyclerView.ViewHolder> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = view instanceof RecyclerView ? ((RecyclerView) view).getAdapter() : null;
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) > Integer.MIN_VALUE + 1) {
                RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(view.getContext()), adapter.getItemViewType(i));
                adapter.bindViewHolder(row, i);
                rows.add(row);
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            rows.addAll(rows(((ViewGroup) view).getChildAt(i)));
        }
        return rows;
    }

    /** The texts of every row of the recycler views under view (see rows). */
    protected static List<String> rowTexts(View view) {
        List<String> texts = new ArrayList<>();
        for (RecyclerView.ViewHolder row : rows(view)) {
            texts.addAll(shownTexts(row.itemView));
        }
        return texts;
    }
}
