/*
 * Screen that shows one of two sets of three statistics options, share or sales, chosen by the
 * pageIndex extra that its two static starters set. onCreate reads the extras, binds views, then
 * builds the title bar and the option popup. Building the popup also applies the initial
 * selection. Tapping the title or its arrow toggles the popup with a 300 ms slide and fade, and
 * tapping the grey backdrop closes it. Choosing a row updates the title, the check arrow and the
 * container fragment, with optionSelectedIndex holding the current selection.
 */
package com.hs.yjseller.module.earn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.view.MoreDropDownView;

public class StatisticsActionActivity extends BaseActivity {
    private static final String EXTRA_PAGE_INDEX_KEY = "pageIndex";
    private static final String EXTRA_OPTION_SELECTED_INDEX_KEY = "optionSelectedIndex";
    private int pageIndex = 0;
    private int optionSelectedIndex = 0;
    private TextView titleTextView;
    private ImageView titleArrowImageView;
    private TextView rightTextView;
    private String[] shareOptionsStr = new String[]{"分享收入统计", "分享任务统计", "分享定价统计"};
    private String[] salesOptionsStr = new String[]{"代销收入统计", "代销订单统计", "店铺统计"};
    LinearLayout popupLayout;
    LinearLayout popupLayoutGrey;
    private MoreDropDownView dropDownView;
    private LineChart lineChart;
    private LinearLayout containerLayout;

    /**
     * Opens the share set (pageIndex 0). optionSelectedIndex must be 0 to 2, since it indexes the
     * three-entry option arrays.
     */
    public static void startShareStatisticActivity(Context context, int optionSelectedIndex) {
        Intent intent = new Intent(context, StatisticsActionActivity.class);
        intent.putExtra(EXTRA_PAGE_INDEX_KEY, 0);
        intent.putExtra(EXTRA_OPTION_SELECTED_INDEX_KEY, optionSelectedIndex);
        context.startActivity(intent);
    }

    /**
     * Opens the sales set (pageIndex 1); any pageIndex other than 0 is treated as sales.
     */
    public static void startSalesStatisticActivity(Context context, int optionSelectedIndex) {
        Intent intent = new Intent(context, StatisticsActionActivity.class);
        intent.putExtra(EXTRA_PAGE_INDEX_KEY, 1);
        intent.putExtra(EXTRA_OPTION_SELECTED_INDEX_KEY, optionSelectedIndex);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        // Extras are read before the UI is built, because initUI picks the option strings and the
        // initial selection from them.
        initVariable();
        findViewById();
        initUI();
    }

    /**
     * Missing extras fall back to 0, which gives the share set with its first option.
     */
    private void initVariable() {
        Intent intent = getIntent();
        if (null != intent) {
            pageIndex = intent.getIntExtra(EXTRA_PAGE_INDEX_KEY, 0);
            optionSelectedIndex = intent.getIntExtra(EXTRA_OPTION_SELECTED_INDEX_KEY, 0);
        }
    }

    /**
     * Takes no arguments, so each call inside resolves to the one-argument Activity lookup rather
     * than to itself.
     */
    private void findViewById() {
        titleTextView = (TextView) findViewById(R.id.title_tv);
        titleArrowImageView = (ImageView) findViewById(R.id.title_right_arrow);
        rightTextView = (TextView) findViewById(R.id.header_right_tv);
        dropDownView = (MoreDropDownView) findViewById(R.id.dropDownView);

        popupLayoutGrey = (LinearLayout) findViewById(R.id.option_layout_grey);
        popupLayout = (LinearLayout) findViewById(R.id.option_layout);
        lineChart = (LineChart) findViewById(R.id.chart1);
        containerLayout = (LinearLayout) findViewById(R.id.container_layout);
    }


    @Override
    public void initUI() {
        initTitleBar();
        initPopupLayout();
    }

    private void initTitleBar() {
        titleArrowImageView.setImageResource(R.drawable.arrow_down_green);
        titleArrowImageView.setVisibility(View.VISIBLE);
        switchRight();
        dropDownView.setVisibility(View.GONE);
    }

    /**
     * The index must be 0 to 2, or the array access throws.
     */
    private void switchTitle(int optionSelectedIndex) {
        if (0 == pageIndex) {
            //分享
            titleTextView.setText(shareOptionsStr[optionSelectedIndex]);
        } else {
            //代销
            titleTextView.setText(salesOptionsStr[optionSelectedIndex]);
        }
    }

    /**
     * Only the share set gets the star background; the compound drawables are cleared for both
     * sets.
     */
    private void switchRight() {
        if (0 == pageIndex) {
            //分享
            rightTextView.setBackgroundResource(R.drawable.ic_star);
        }
        rightTextView.setCompoundDrawables(null, null, null, null);
        rightTextView.setVisibility(View.VISIBLE);
    }

    private void initPopupLayout() {
        String[] tmpOptionsStr;
        if (0 == pageIndex) {
            //分享
            tmpOptionsStr = shareOptionsStr;
        } else {
            //代销
            tmpOptionsStr = salesOptionsStr;
        }
        View.OnClickListener onClickListener = new OptionItemClickListener(this);
        for (int i = 0; i < tmpOptionsStr.length; i++) {
            // Views are looked up by name: for i = 0 these are option_text1 and option_layout1. An
            // id missing from the resources gives 0 and is skipped.
            int resNumId = getResources().getIdentifier("option_text" + (i + 1), "id", getPackageName());
            if (resNumId > 0) {
                TextView optionTextView = (TextView) popupLayout.findViewById(resNumId);
                optionTextView.setText(tmpOptionsStr[i]);
            }
            resNumId = getResources().getIdentifier("option_layout" + (i + 1), "id", getPackageName());
            if (resNumId > 0) {
                RelativeLayout optionLayout = (RelativeLayout) popupLayout.findViewById(resNumId);
                // One listener serves all rows because it reads the row's position in popupLayout
                // on click. Each option layout must therefore be a direct child of popupLayout, in
                // the same order as the option strings.
                optionLayout.setOnClickListener(onClickListener);
            }
        }

        // Passes the intent value, which equals the field, so switchStatus takes its same-index
        // branch and only shows that row's arrow.
        refreshTitleAndStatus(optionSelectedIndex);
    }


    /**
     * Negative indices are ignored. Example: with the current index 0 and a new index of 2,
     * option_arrow1 is hidden, option_arrow3 is shown and 2 is stored. Passing the current index
     * just shows its arrow again.
     */
    private void switchStatus(int optionSelectedIndex) {
        if (optionSelectedIndex >= 0) {
            int resNumId = getResources().getIdentifier("option_arrow" + (optionSelectedIndex + 1), "id", getPackageName());
            if (optionSelectedIndex == this.optionSelectedIndex) {
                if (resNumId > 0) {
                    popupLayout.findViewById(resNumId).setVisibility(View.VISIBLE);
                }
            } else {
                resNumId = getResources().getIdentifier("option_arrow" + (this.optionSelectedIndex + 1), "id", getPackageName());
                if (resNumId > 0) {
                    popupLayout.findViewById(resNumId).setVisibility(View.INVISIBLE);
                }

                resNumId = getResources().getIdentifier("option_arrow" + (optionSelectedIndex + 1), "id", getPackageName());
                if (resNumId > 0) {
                    popupLayout.findViewById(resNumId).setVisibility(View.VISIBLE);
                }

                this.optionSelectedIndex = optionSelectedIndex;
            }
        }
    }

    /**
     * 刷新title和状态
     *
     * @param optionSelectedIndex 选择的下标
     */
    final void refreshTitleAndStatus(int optionSelectedIndex) {
        switchTitle(optionSelectedIndex);
        switchStatus(optionSelectedIndex);
        // A new fragment replaces the container on every refresh, even when the current option is
        // chosen again.
        switchFragment();
    }

    private void switchFragment() {
        replaceFragment(R.id.container_layout, new SalesIncomeFragment_(), false);
    }


    /**
     * 显示弹出层
     */
    private void showPopupListView() {
        AnimatorSet animatorSet = new AnimatorSet();
        Animator[] as = new Animator[3];
        // Slides down from one measured height above into place; an unmeasured popup has height 0
        // and does not move.
        as[0] = ObjectAnimator.ofFloat(popupLayout, "translationY", -popupLayout.getMeasuredHeight(), 0F);
        as[1] = ObjectAnimator.ofFloat(popupLayoutGrey, "alpha", 0f, 1f);
        as[2] = ObjectAnimator.ofFloat(titleArrowImageView, "rotation", 0f, 180f);

        animatorSet.playTogether(as);
        animatorSet.setDuration(300);
        // The listener makes the popup visible at animation start so the slide and fade are seen.
        animatorSet.addListener(new PopupShowAnimatorListener(this));

        animatorSet.start();
    }

    /**
     * 隐藏弹出层
     */
    final void dismissPopupLayout() {
        AnimatorSet animatorSet = new AnimatorSet();

        Animator[] as = new Animator[3];
        as[0] = ObjectAnimator.ofFloat(popupLayout, "translationY", 0F, -popupLayout.getMeasuredHeight());
        as[1] = ObjectAnimator.ofFloat(popupLayoutGrey, "alpha", 1f, 0f);
        // Ends at 0 degrees, the arrow's resting angle after showPopupListView left it at 180.
        as[2] = ObjectAnimator.ofFloat(titleArrowImageView, "rotation", -180f, 0f);

        animatorSet.playTogether(as);
        animatorSet.setDuration(300);
        // The views become invisible only when the animation ends.
        animatorSet.addListener(new PopupHideAnimatorListener(this));

        animatorSet.start();
    }

    /**
     * 切换点击
     */
    private void switchClick() {
        // Visibility serves as the open flag. It turns VISIBLE when a show starts and INVISIBLE
        // only when a hide ends, so a tap during a hide still reads VISIBLE and starts another
        // hide.
        if (View.VISIBLE == popupLayout.getVisibility()) {
            dismissPopupLayout();
        } else {
            showPopupListView();
        }
    }

    /**
     * 取消灰色背景
     */
    private void dismissGrey() {
        dismissPopupLayout();
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then this screen's own ids.
        super.onClick(v);
        switch (v.getId()) {
            // The arrow falls through to the title case, so both share the toggle.
            case R.id.title_right_arrow:
            case R.id.title_tv: {
                switchClick();
            }
            break;
            case R.id.option_layout_grey: {
                dismissGrey();
            }
            break;
        }
    }

    /**
     * The values 0, 1 and 2 line up with positions in the three-entry option arrays.
     */
    public static final int OPTION_1 = 0;
    public static final int OPTION_2 = 1;
    public static final int OPTION_3 = 2;
}
