/*
 * Shows the result screen after a beginner task is finished. It reads a serialized
 * EarnResultResponse from the launching intent and renders the response's HTML message. The close
 * button, coin image and bottom layout start hidden. CoinAnimRunnable is posted 400 ms after
 * creation to play the coin sound and start the coin animation, and BottomLayoutShowRunnable is
 * posted at 2000 ms. The three buttons either end the shared tips task held by VkerApplication,
 * reopen the profit list, or share the response's share info.
 */
package com.hs.yjseller.module.earn.beginnerprofit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.EarnResultResponse;
import com.hs.yjseller.utils.ShareUtil;
import com.hs.yjseller.utils.Util;

public class BeginnerCompleteActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Intent extra key shared by startActivity, which stores the response, and onCreate, which
     * reads it back.
     */
    private static String TASK_INFO = "taskInfo";
    RelativeLayout bottomLayout;
    TextView close, otherTask;
    /**
     * Left package-private because CoinAnimRunnable reads it directly to show and animate it.
     */
    ImageView coin_img;
    private TextView content, share;
    EarnResultResponse earnResultResponse;

    public static void startActivity(Context context, EarnResultResponse earnResultResponse){
        Intent intent = new Intent(context, BeginnerCompleteActivity.class);
        intent.putExtra(TASK_INFO, earnResultResponse);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_append_bank_card);
        earnResultResponse = (EarnResultResponse) getIntent().getSerializableExtra(TASK_INFO);
        // A missing response counts as bad data, and so does an empty price or an empty task type.
        if(earnResultResponse == null || Util.isEmpty(earnResultResponse.getPrice()) || Util.isEmpty(earnResultResponse.getTask_type())){
            showToastMsgAndFinish("数据异常");
        }
        initView();
        initCoinAnim();
    }

    private void initView(){
        bottomLayout = (RelativeLayout) findViewById(R.id.rl_visible);
        close = (TextView) findViewById(R.id.tv_close);
        coin_img = (ImageView) findViewById(R.id.coin_img);
        content = (TextView) findViewById(R.id.tv_content);
        otherTask = (TextView) findViewById(R.id.tv_other_task);
        share = (TextView) findViewById(R.id.tv_share);
        close.setOnClickListener(this);
        otherTask.setOnClickListener(this);
        share.setOnClickListener(this);

        bottomLayout.setVisibility(View.GONE);
        close.setVisibility(View.GONE);
        coin_img.setVisibility(View.GONE);
        showText();
    }

    private void showText(){
        // Html.fromHtml renders any markup in the message; an empty or null message leaves the
        // layout's own text in place.
        if(earnResultResponse != null && !Util.isEmpty(earnResultResponse.getMessage())){
            content.setText(Html.fromHtml(earnResultResponse.getMessage()));
        }
    }

    private void initCoinAnim(){
        try {
            Drawable drawable = getResources().getDrawable(R.drawable.beginner_complete_icon);
            coin_img.setImageDrawable(drawable);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        coin_img.postDelayed(new CoinAnimRunnable(this), 400);
        bottomLayout.postDelayed(new BottomLayoutShowRunnable(this),2000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_close:
                VkerApplication.getInstance().endShowTipsTask();
                finish();
                break;
            case R.id.tv_other_task:
                // The profit list is opened before the tips task is ended, and then back() closes
                // this screen with its exit animation.
                UserProfitActivity.startActivitySpecialExit(this, true);
                VkerApplication.getInstance().endShowTipsTask();
                back();
                break;
            case R.id.tv_share:
                if(earnResultResponse != null && earnResultResponse.getShare_info() != null){
                    // The QR flag is set just before the direct share call so it is in place for
                    // this share.
                    ShareUtil.haveGreenQrCode(true);
                    ShareUtil.directShare(this, earnResultResponse.getShare_info());
                }
                break;
        }
    }

    public void back() {
        finish();
        // Called right after finish so the alpha and push-down animations replace the default exit
        // transition.
        overridePendingTransition(R.anim.alpha, R.anim.push_down_out_p);
    }
}
