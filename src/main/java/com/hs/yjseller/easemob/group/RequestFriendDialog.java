/*
 * Shows a full-screen friend request dialog for the user whose imucId arrives as an extra. The
 * edit box is pre-filled with "我是" plus the current shop's nickname. Send runs an empty check and
 * then EasemobRestUsage.addFriend, whose success in refreshUI shows a toast and closes the dialog.
 * The annotated views, extras and clicks are bound by the RequestFriendDialog_ subclass, which
 * also calls initUI once the views exist. Cancel and the back key both close through back() with
 * the same exit animation.
 */
package com.hs.yjseller.easemob.group;

import android.content.Context;
import android.view.KeyEvent;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.EasemobRestUsage;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity
public class RequestFriendDialog extends BaseActivity {
    private static final int ADD_FRIEND_TASK_ID = 1001;
    private static final String EXTRA_IMUCID_KEY = "imucId";

    @ViewById
    protected EditText approveEditTxt;

    @Extra
    protected String imucId;

    /**
     * Starts the generated subclass, so extras are injected and views bound. The key matches the
     * one RequestFriendDialog_ reads into imucId.
     */
    public static void startActivity(Context context, String imucId) {
        RequestFriendDialog_.intent(context).extra(EXTRA_IMUCID_KEY, imucId).start();
    }

    @Override
    public void initUI() {
        // Stretches the window to fill the screen in both directions.
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        approveEditTxt.setText("我是" + VkerApplication.getInstance().getShop().getNickname());
        approveEditTxt.getViewTreeObserver().addOnGlobalLayoutListener(new ApproveEditLayoutListener(this));
    }

    @Override
    public void refreshUI(int whatAction, MSG msg) {
        super.refreshUI(whatAction, msg);
        switch (whatAction) {
            case ADD_FRIEND_TASK_ID:
                if (msg.getIsSuccess()) {
                    ToastUtil.showCenterForBusiness(RequestFriendDialog.this, "申请成功");
                    finish();
                }
                // The progress dialog is closed on failure too, leaving the dialog open so the
                // user can retry.
                dismissProgressDialog();
                break;
        }
    }

    private void requestAddFriend() {
        // An empty message only shows a toast, and no request or progress dialog is started.
        if (Util.isEmpty(approveEditTxt.getText().toString())) {
            ToastUtil.showCenterForBusiness(RequestFriendDialog.this, "请输入验证信息");
        } else {
            showProgressDialog();
            EasemobRestUsage.addFriend(this, ADD_FRIEND_TASK_ID, getIdentification(), imucId, approveEditTxt.getText().toString());
        }
    }

    @Click
    public void sendClick() {
        requestAddFriend();
    }

    @Click
    public void cancelClick() {
        back();
    }

    private void back() {
        // Plays the slide-out animation before finishing, so cancel and back leave the same way.
        overridePendingTransition(R.anim.anim_no, R.anim.anim_dialog_bottom_out);
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean result = false;
        // Back is handled on key down and reported as consumed. Every other key event goes to the
        // default dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            back();
            result = true;
        } else {
            result = super.dispatchKeyEvent(event);
        }
        return result;
    }
}
