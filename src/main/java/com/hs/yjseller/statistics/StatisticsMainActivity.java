package com.hs.yjseller.statistics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;

/**
 * Shows one BaseTimeFragment at a time. Time types run 1 to 6 (this week, this month, this year,
 * last 7, 30 and 365 days) and form a ring that the fragment's arrows walk; the chosen metric page
 * is kept across the switch.
 */
public class StatisticsMainActivity extends BaseActivity {
    private static final String EXTRA_TIME_INDEX = "time_index";
    private static final String EXTRA_PAGE_INDEX = "page_index";
    private static final int TIME_TYPE_COUNT = 6;

    private int timeIndex;
    private BaseTimeFragment current;

    public static void startActivity(Context context, int timeIndex, int pageIndex) {
        Intent intent = new Intent(context, StatisticsMainActivity_.class);
        intent.putExtra(EXTRA_TIME_INDEX, timeIndex);
        intent.putExtra(EXTRA_PAGE_INDEX, pageIndex);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics_main);
        topLeft = (TextView) findViewById(R.id.common_toplayout_left);
        showTopLeftArrow();
        topLeft.setOnClickListener(this);
        timeIndex = getIntent().getIntExtra(EXTRA_TIME_INDEX, 1);
        showTimeFragment(getIntent().getIntExtra(EXTRA_PAGE_INDEX, 0), 0, 0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_toplayout_left) {
            finish();
        }
    }

    /**
     * The top arrow goes to the previous time type, the bottom arrow to the next.
     */
    void turnFragment(boolean top) {
        timeIndex = top ? (timeIndex + TIME_TYPE_COUNT - 2) % TIME_TYPE_COUNT + 1 : timeIndex % TIME_TYPE_COUNT + 1;
        if (top) {
            showTimeFragment(current.getmPageIndex(), R.anim.slide_top_in, R.anim.slide_top_out);
        } else {
            showTimeFragment(current.getmPageIndex(), R.anim.slide_bottom_in, R.anim.slide_bottom_out);
        }
    }

    private void showTimeFragment(int pageIndex, int enterAnim, int exitAnim) {
        current = new BaseTimeFragment();
        current.setTimeIndex(timeIndex);
        current.setmPageIndex(pageIndex);
        getSupportFragmentManager().beginTransaction().setCustomAnimations(enterAnim, exitAnim)
                .replace(R.id.statistics_container, current).commitAllowingStateLoss();
    }
}
