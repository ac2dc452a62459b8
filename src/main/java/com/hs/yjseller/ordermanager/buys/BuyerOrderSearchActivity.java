/*
 * Hosts the buyer order search screen: a top bar with a keyword box, a clear button and a label
 * that reads either cancel or search, above a frame that holds the results fragment. onCreate
 * binds the views and hands this activity to a text watcher and a global layout listener. showAnim
 * and switchCancelSearchTxt are package-visible for such helpers. Tapping the label either closes
 * the screen, or hides the keyboard and puts a fresh BuyerOrderSearchFragment for the typed
 * keyword into the frame. The label's own text is the state that decides which of the two a tap
 * does.
 */
package com.hs.yjseller.ordermanager.buys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.AnimatorSet;
import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.InputMethodUtil;
import com.hs.yjseller.utils.Util;

/**
 * 进货单搜索页
 */
public class BuyerOrderSearchActivity extends BaseActivity implements View.OnClickListener {

    LinearLayout topLinLay;
    TextView searchTxtView;
    EditText contentEditTxt;
    ImageView clearImgBtn;
    LinearLayout searchLinLay;
    private FrameLayout orderFrameLay;
    private BuyerOrderSearchFragment searchFragment;//查询结果页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyer_order_search);
        topLinLay = (LinearLayout) findViewById(R.id.order_search_top_lin_lay);
        searchLinLay = (LinearLayout) findViewById(R.id.order_search_search_lin_lay);
        clearImgBtn = (ImageView) findViewById(R.id.common_clear_img_btn);
        clearImgBtn.setOnClickListener(this);
        contentEditTxt = (EditText) findViewById(R.id.order_search_content_edit_txt);
        searchTxtView = (TextView) findViewById(R.id.common_search_txt_view);
        searchTxtView.setOnClickListener(this);
        orderFrameLay = (FrameLayout) findViewById(R.id.order_search_frame_lay);
        contentEditTxt.addTextChangedListener(new SearchTextWatcher(this));
        // Global layout callbacks fire after a layout pass, when measured widths such as the ones
        // showAnim reads have been set.
        topLinLay.getViewTreeObserver().addOnGlobalLayoutListener(new TopLayoutListener(this));
    }

    /**
     * The intent carries no extras, so the screen opens with an empty box and no results fragment
     * in the frame.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, BuyerOrderSearchActivity.class);
        context.startActivity(intent);
    }


    final void showAnim() {
        // The box's target width is what is left of the top bar after its left padding, the label,
        // the search row's left padding and the clear button, e.g. 720 - 20 - 100 - 16 - 48 = 536
        // pixels.
        int selectMinWidth = topLinLay.getMeasuredWidth() - topLinLay.getPaddingLeft() - searchTxtView.getMeasuredWidth() - searchLinLay.getPaddingLeft() - clearImgBtn.getMeasuredWidth();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(contentEditTxt.getMeasuredWidth(),
                selectMinWidth);
        valueAnimator.addUpdateListener(new WidthUpdateListener(this));

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) searchTxtView.getLayoutParams();
        // The label's right margin shrinks to zero while the box moves to its target width, both
        // inside the same 250 ms set.
        ValueAnimator marginAnimator = ValueAnimator.ofInt(layoutParams.rightMargin,
                0);
        marginAnimator.addUpdateListener(new MarginUpdateListener(this));


        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.setDuration(250);
        animatorSet.playTogether(marginAnimator, valueAnimator);
        // The end listener receives the computed target width rather than the animator's last
        // emitted value.
        animatorSet.addListener(new AnimEndListener(this, selectMinWidth));
        animatorSet.start();
    }


    private final String CANCEL_TXT = "取消";

    private final String SEARCH_TXT = "搜索";

    /**
     * A non-empty box makes the label read 搜索 and an empty box makes it read 取消. onClick compares
     * against these same constants, so the label and the tap action stay in step.
     */
    final void switchCancelSearchTxt() {
        if (!Util.isEmpty(contentEditTxt.getText().toString())) {
            searchTxtView.setText(SEARCH_TXT);
        } else {
            searchTxtView.setText(CANCEL_TXT);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.common_search_txt_view:
                // Comparing the shown text to CANCEL_TXT is the only test that picks between
                // closing and searching.
                if (CANCEL_TXT.equals(searchTxtView.getText().toString())) {
                    finish();
                } else {
                    // Only search taps hide the keyboard and log a statistics event; cancel taps
                    // just finish.
                    InputMethodUtil.hiddenSoftInput(this, contentEditTxt);
                    requestSearch(contentEditTxt.getText().toString());
                    IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "search", "tap");
                }
                break;
            case R.id.common_clear_img_btn:
                // Clearing the box goes through setText, so the text watcher fires just as it does
                // for typing.
                contentEditTxt.setText("");
                break;
        }
    }

    //搜索
    private void requestSearch(String keyword) {
        // Each search builds a new fragment with the keyword in its arguments and replaces
        // whatever fragment the frame held, so earlier results are dropped.
        searchFragment = BuyerOrderSearchFragment.newInstance(keyword);
        replaceFragment(R.id.order_search_frame_lay, searchFragment, false, false);
    }
}
