/*
 * Shows a chat group's announcement and lets the group owner edit and publish it. onCreate binds
 * EaseService, reads the ChatGroup passed by startActivityForResult, then builds the view and the
 * title bar. The right button switches between entering edit mode and submitting, and submitting
 * opens a confirm dialog or a clear dialog. refreshAnnouncement runs UpdateGroupAnnouncementTask,
 * and refreshUI handles its result. On success the editor text goes out as an @-all message
 * through the bound service, and the new text and update time go back to the caller as the
 * activity result. Users who are not the owner get a read-only field and an invisible right
 * button.
 */
package com.hs.yjseller.easemob.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.easemob.EaseService;
import com.hs.yjseller.easemob.group.task.UpdateGroupAnnouncementTask;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.ChatGroupUser;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.EasemobHolder;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.DateUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.InputMethodUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupAnnouncementActivity extends BaseActivity {

    /**
     * Intent extra key for the incoming ChatGroup; startActivityForResult writes it and initData
     * reads it back.
     */
    private static final String CHATGROUP = "chatGroup";
    /**
     * Passed to UpdateGroupAnnouncementTask so refreshUI can pick out that task's result.
     */
    private static final int UPDATE_GROUP_ANNOUNCEMENT_TASK_ID = 1012;
    /**
     * Result extra keys that back() fills for the launching activity.
     */
    public static final String NEW_ANNOUNCEMENT = "new_announcement";
    public static final String LAST_UUPDATE_TIME = "last_uupdate_time";

    private TextView mTitleTxtView;
    private RelativeLayout mRelayUserInfo;
    private Button mBackBtn;
    private Button mRightBtn;

    private Intent mIntent;

    /**
     * Latched by isGroupOwener(): once set to true it is never reset to false.
     */
    private boolean isGroupOwener = false;
    /**
     * True while in edit mode; the right button label follows it, "完成" while editing and "编辑"
     * otherwise.
     */
    private boolean isEditting = false;
    private String mGroupOwnerHeadImgUrl;
    private String mGroupOwnerNickName;
    private ChatGroup mChatGroup;
    /**
     * Group returned by a successful update; back() reads its last description update time, so it
     * must be set before back() runs.
     */
    private ChatGroup mResultChatGroup;

    EditText mEtAnnouncement;
    EaseService easeService;
    /**
     * Created with the activity, so the same instance is used by bindService in initIMService and
     * unbindService in onDestroy.
     */
    private ServiceConnection serviceConnection = new AnnouncementServiceConnection(this);

    /**
     * The caller receives NEW_ANNOUNCEMENT and LAST_UUPDATE_TIME only after a successful publish;
     * the back button and an unchanged text call finish() without setting a result.
     */
    public static void startActivityForResult(Activity activity, int requestCode, ChatGroup chatGroup) {
        Intent startIntent = new Intent(activity, GroupAnnouncementActivity.class);
        startIntent.putExtra(CHATGROUP, chatGroup);
        activity.startActivityForResult(startIntent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIMService();
        initData();
        initView();
        initTitleBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(serviceConnection != null){
            unbindService(serviceConnection);
        }
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        switch (taskId) {
            case UPDATE_GROUP_ANNOUNCEMENT_TASK_ID:
                // Success path: close the progress dialog, keep the returned group, leave edit
                // mode, send the @-all message, then return the result and close.
                if (msg.getIsSuccess()) {
                    dismissProgressDialog();
                    mResultChatGroup = (ChatGroup) msg.getObj();
                    // Toasts only when the stored description is non-empty, so clearing the
                    // announcement shows no success toast.
                    if(!Util.isEmpty(mResultChatGroup.getGroupDescription())){
                        ToastUtil.showOK(this, "发布成功");
                    }
                    mRightBtn.setText("编辑");
                    isEditting = false;
                    sendAllAtTxt();
                    back();
                } else {
                    dismissProgressDialog();
                    ToastUtil.showCenter(this, "更新失败");
                }
                break;
        }
    }

    private void initIMService(){
        // Binds only while no service is held; until easeService is set, sendAllAtTxt sends
        // nothing.
        if(easeService == null){
            Intent intent = new Intent(this,EaseService.class);
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    private void sendAllAtTxt(){
        if(easeService != null && mChatGroup != null){
            // Sends the current editor text, not the stored description, as an @-all message tied
            // to the group's reference message object.
            easeService.sendAtAllText(mEtAnnouncement.getText().toString(),mChatGroup.getRefMsgObj());
        }
    }

    private void initData() {
        mIntent = getIntent();
        if (mIntent == null) {
            showToastMsgAndFinish("数据异常");
            return;
        }
        mChatGroup = (ChatGroup) mIntent.getSerializableExtra(CHATGROUP);
        if (mChatGroup == null) {
            showToastMsgAndFinish("数据异常");
            return;
        }

        // The header uses this in-memory group user's head image and name; the name prefers the
        // group nick remark and falls back to the nickname when the remark is empty.
        ChatGroupUser groupUser = mChatGroup.getChatGroupUserFromMemory();

        if (null != groupUser) {
            mGroupOwnerHeadImgUrl = groupUser.getHeadImgUrl();
            mGroupOwnerNickName = groupUser.getUserGroupNickRemark();
            if (Util.isEmpty(mGroupOwnerNickName)) {
                mGroupOwnerNickName = mChatGroup.getChatGroupUserFromMemory().getNickName();
            }
        }
    }

    private void initView() {
        setContentView(R.layout.activity_group_announcement);
        mTitleTxtView = (TextView) findViewById(R.id.title);
        mEtAnnouncement = (EditText) findViewById(R.id.etAnnouncement);
        mRelayUserInfo = (RelativeLayout) findViewById(R.id.relayUserInfo);
        LinearLayout llEmpty = (LinearLayout) findViewById(R.id.llEmpty);
        CircleImageView ivHead = (CircleImageView) findViewById(R.id.ivHead);
        TextView tvName = (TextView) findViewById(R.id.tvName);
        mBackBtn = (Button) findViewById(R.id.back_btn);
        mRightBtn = (Button) findViewById(R.id.right_btn);
        mEtAnnouncement.clearFocus();
        // Only the owner gets an enabled field and click listeners on the back and right buttons;
        // others get a disabled field set to black text, with llEmpty shown.
        if (isGroupOwener()) {
            mEtAnnouncement.setEnabled(true);
            llEmpty.setVisibility(View.GONE);
            mBackBtn.setOnClickListener(this);
            mRightBtn.setOnClickListener(this);

        } else {
            mEtAnnouncement.setEnabled(false);
            llEmpty.setVisibility(View.VISIBLE);
            mEtAnnouncement.setTextColor(Color.BLACK);
        }
        // An empty or whitespace-only description hides the author row and calls performClick to
        // enter edit mode at once. Only the owner's right button has a listener, so this takes
        // effect only for the owner. The keyboard runnable is posted 300 ms later.
        if (mChatGroup.getGroupDescription() == null || "".equals(mChatGroup.getGroupDescription().trim())) {
            mRelayUserInfo.setVisibility(View.GONE);
            mEtAnnouncement.requestFocus();
            mRightBtn.performClick();
            mEtAnnouncement.postDelayed(new AnnouncementShowKeyboardRunnable(this), 300);//延时获得焦点
        } else {
            TextView tvTime = (TextView) findViewById(R.id.tvTime);
            ImageLoaderUtil.displayImage(this, mGroupOwnerHeadImgUrl, ivHead);
            tvName.setText(mGroupOwnerNickName);
            // Last update time is formatted with the pattern "yyyy.MM.dd HH:mm".
            tvTime.setText(DateUtil.toPattern(mChatGroup.getLastDescUpdateTimeLong(), "yyyy.MM.dd HH:mm"));
            String content = mChatGroup.getGroupDescription().trim();
            // The trimmed copy is only tested; the field shows the untrimmed description.
            mEtAnnouncement.setText(content == null ? "" : mChatGroup.getGroupDescription());
        }
    }

    private void initTitleBar() {
        mTitleTxtView.setText("群公告");
        // The right button is shown only to the owner; for others it is INVISIBLE, which keeps its
        // layout space.
        if (isGroupOwener()) {
            mRightBtn.setVisibility(View.VISIBLE);
            if (isEditting) {
                mRightBtn.setText("完成");
            } else {
                mRightBtn.setText("编辑");
            }
            mRightBtn.setTextColor(Color.parseColor("#FF7551"));
        } else {
            mRightBtn.setVisibility(View.INVISIBLE);
        }

    }

    public boolean isGroupOwener() {
        // Compares the current IM uid with the group's owner id; a match sets the flag, which then
        // stays true.
        if (mChatGroup != null && EasemobHolder.getInstance().getImucUid().equals(mChatGroup.getOwnerImucId())) {
        	isGroupOwener = true;
        }
        return isGroupOwener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
            	InputMethodUtil.hiddenSoftInput(this, mEtAnnouncement);
                finish();
                break;
            case R.id.right_btn:
                // In edit mode a tap submits; otherwise it enters edit mode.
                if (isEditting) {
                    String groupDescription = mChatGroup.getGroupDescription();
                    // Compares trimmed text, so "hello " against "hello" counts as unchanged and
                    // the screen closes without a result. A null stored description makes any text
                    // count as changed.
                    if (groupDescription != null && mEtAnnouncement.getText().toString().trim().equals(groupDescription.trim())) {
                        // unchanged announcement: just leave
                        finish();
                        break;
                    }
                    InputMethodUtil.hiddenSoftInput(this, mEtAnnouncement);
                    // Empty text means clearing the announcement and opens the clear prompt; any
                    // other text opens the publish confirmation.
                    if(Util.isEmpty(mEtAnnouncement.getText().toString())){
                        showTipDialog();
                    }else{
                        showConfirmDialog();
                    }
                } else {
                    // Entering edit mode makes the field focusable, moves the cursor to the end
                    // and shows the keyboard.
                    mRightBtn.setText("完成");
                    isEditting = true;
                    mEtAnnouncement.setFocusable(true);
                    mEtAnnouncement.setFocusableInTouchMode(true);
                    mEtAnnouncement.requestFocus();
                    mEtAnnouncement.setSelection(mEtAnnouncement.getText().length());
                    InputMethodUtil.showSoftInput(this, mEtAnnouncement);
                }
                mRightBtn.setTextColor(Color.parseColor("#FF7551"));
                break;

        }
    }



    private void showConfirmDialog() {
        D.showCustomHorizontal(this, null, "该公告会通知所有群成员，是否发布？", "取消", "发布", new AnnouncementSaveDialogListener(this));
    }

    private void showTipDialog() {
        D.showCustomHorizontal(this, null, "确定清空群公告？", "取消", "确定", new AnnouncementClearDialogListener(this));
    }


    /**
     * Shows a progress dialog and runs the update task with the given content; refreshUI handles
     * the outcome under UPDATE_GROUP_ANNOUNCEMENT_TASK_ID.
     */
    final void refreshAnnouncement(String content) {
        showProgressDialog();
        execuTask(new UpdateGroupAnnouncementTask(UPDATE_GROUP_ANNOUNCEMENT_TASK_ID, mChatGroup, content));
    }

    public void back(){
        // Reuses the launching intent as the result, so the result also still carries the original
        // chatGroup extra.
        mIntent.putExtra(NEW_ANNOUNCEMENT, mEtAnnouncement.getText().toString());
        mIntent.putExtra(LAST_UUPDATE_TIME, mResultChatGroup.getLastDescUpdateTime());
        setResult(RESULT_OK, mIntent);
        finish();
    }
}
