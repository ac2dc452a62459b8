/*
 * Opens through startActivity, which uses the StartGoodsNeedMoveActivity_ intent builder; initUI
 * puts the page in its waiting state and sends the schedule request. Replies come back to
 * refreshUI keyed by task id. The schedule reply reveals the follow-up buttons, and the shelves
 * reply either closes the screen or lets the user try again. The progress dialog shown for the
 * shelves request is dismissed after every reply.
 */
package com.hs.yjseller.shopmamager.house;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.view.git.GifView;

/**
 * Shows the state of the shop-moving task created before this screen opens: while its schedule
 * is asked the page shows the moving state, then it offers to put the moved goods on the shelves
 * or to move another shop.
 */
public class StartGoodsNeedMoveActivity extends BaseActivity {
    /**
     * Task ids that tell refreshUI which request a reply belongs to; the two must differ.
     */
    private static final int SCHEDULE_TASK_ID = 1001;
    private static final int SHELVES_TASK_ID = 1002;

    TextView topRight;
    TextView topTitle;
    TextView topLeft;
    ProgressBar moveProgressBar;
    Button anotherBtn;
    TextView moveLogoTxtView;
    TextView moveTopTxtView;
    ImageView moveTopImageView;
    Button rightBtn;
    GifView moveLogoGifView;
    Button closeBtn;
    TextView moveTimeTxtView;
    Button shelvesBtn;
    TextView moveNumTxtView;
    TextView titleTxtView;
    RelativeLayout layout_center;

    public static void startActivity(Context context) {
        StartGoodsNeedMoveActivity_.intent(context).start();
    }

    /**
     * The shelves and another-shop buttons stay hidden until the schedule reply, so goods cannot
     * be put on the shelves before the move's outcome is known.
     */
    public void initUI() {
        topTitle.setText("商品搬家");
        rightBtn.setText("完成");
        moveTopTxtView.setText("商品正在搬家中，请稍候…");
        moveProgressBar.setVisibility(View.VISIBLE);
        shelvesBtn.setVisibility(View.GONE);
        anotherBtn.setVisibility(View.GONE);
        GoodsRestUsage.getMoveHouseTaskSchedule(this, SCHEDULE_TASK_ID, getIdentification());
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        switch (taskId) {
            case SCHEDULE_TASK_ID:
                moveProgressBar.setVisibility(View.GONE);
                // Success shows the completed text and the shelves button, and failure hides that
                // button; in both cases the another-shop button appears.
                moveTopTxtView.setText(msg.getIsSuccess() ? "商品搬家完成" : "商品搬家失败，请重试");
                shelvesBtn.setVisibility(msg.getIsSuccess() ? View.VISIBLE : View.GONE);
                anotherBtn.setVisibility(View.VISIBLE);
                break;
            case SHELVES_TASK_ID:
                ToastUtil.show(this, msg.getIsSuccess() ? "上架成功" : "上架失败,请重试");
                // Only a successful shelving closes the screen; on failure the user stays and can
                // press the shelves button again.
                if (msg.getIsSuccess()) {
                    finish();
                }
                break;
        }
        // Runs for every task id, including any not matched above, so the dialog from shelvesClick
        // is closed whatever the result.
        dismissProgressDialog();
    }

    /**
     * The done button closes the screen without waiting for any pending reply.
     */
    final void rightBtnClick() {
        finish();
    }

    /** Puts all moved goods on the shop's shelves. */
    final void shelvesClick() {
        // Shown here and dismissed in refreshUI once the shelves reply arrives.
        showProgressDialog();
        GoodsRestUsage.getMoveHouseGoodsShelves(this, SHELVES_TASK_ID, getIdentification());
    }

    /**
     * Opens the move screen first and then finishes this one, so back does not return to this
     * result page.
     */
    final void anotherClick() {
        MoveHouseActivity.startActivity(this);
        finish();
    }
}
