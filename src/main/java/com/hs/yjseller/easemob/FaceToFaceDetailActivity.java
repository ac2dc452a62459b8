/*
 * Detail screen for a face-to-face group that was just created. It reads the
 * CreateFaceToFaceGroupResp and the typed number from the intent, shows the number spaced out and
 * the group's users in a grid. It registers in the static NewMsgCallback.callbacks list on create
 * and removes itself on destroy. Face-to-face command messages reach it through cmdFaceToFaceMsg
 * and are posted to the grid view as GroupMemberRunnable. The enter button runs
 * JoinFace2FaceGroupTask; on success it opens the group chat and posts EnterGroupRunnable. Every
 * destroy sends an abort request for the group.
 */
package com.hs.yjseller.easemob;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.GroupMemberAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.easemob.group.task.JoinFace2FaceGroupTask;
import com.hs.yjseller.entities.CMDGroupMessageObj;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.ChatGroupUser;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.entities.resp.CreateFaceToFaceGroupResp;
import com.hs.yjseller.httpclient.ImucGroupActionRestUsage;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.MoreDropDownView;

import java.util.ArrayList;

public class FaceToFaceDetailActivity extends BaseActivity implements NewMsgCallback {

    private TextView face_num;
    private GridView groupMemberGridView;
    private Button enterGroupBtn;
    private static final String EXTRA_RESPONSE = "response";
    private static final String EXTRA_FACE_NUM = "number";
    private CreateFaceToFaceGroupResp resp;
    GroupMemberAdapter adapter;
    private String faceNumStr;
    /**
     * refreshUI has no case for the abort tag, so an abort result only reaches super.refreshUI and
     * dismissProgressDialog.
     */
    public final int ABORT_FACE_TO_FACE_TASK_ID = 1001;
    public final int JOIN_FACE_TO_FACE_TASK_ID = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_to_face_group_detail);
        // Must stay paired with the remove in onDestroy, otherwise the static list keeps a
        // reference to this activity.
        NewMsgCallback.callbacks.add(this);
        resp = (CreateFaceToFaceGroupResp) getIntent().getSerializableExtra(EXTRA_RESPONSE);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NewMsgCallback.callbacks.remove(this);
        // Runs on every destroy, including after a successful join.
        requestAbortGroup();
    }

    private void initView() {
        initTitleBar();
        initContentView();
        initGridViewData(resp.getUsers());
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        TextView title = (TextView) findViewById(R.id.titleTxtView);
        title.setText(getString(R.string.main_my_face_2_face));
        MoreDropDownView moreDropDownView = (MoreDropDownView) findViewById(R.id.moreDropDownView);
        moreDropDownView.setVisibility(View.INVISIBLE);
    }

    private void initContentView() {
        face_num = (TextView) findViewById(R.id.face_num);
        groupMemberGridView = (GridView) findViewById(R.id.groupMemberGridView);
        enterGroupBtn = (Button) findViewById(R.id.enterGroupBtn);
        // Clicks are dispatched to onClick below, which handles only enterGroupBtn.
        enterGroupBtn.setOnClickListener(this);
        // The literal key has the same value as EXTRA_FACE_NUM, which startActivity writes, so
        // both must change together.
        faceNumStr = getIntent().getStringExtra("number");
        face_num.setText(processNumber(faceNumStr));
    }

    private void initGridViewData(ArrayList<ChatGroupUser> list) {
        adapter = new GroupMemberAdapter(this);
        adapter.getDataList().addAll(list);
        groupMemberGridView.setAdapter(adapter);
    }

    /**
     * Inserts two spaces after every digit except the last. Insertion index i*2+(i+1)=3i+1 skips
     * the i earlier pairs of spaces plus i+1 digits. For "1234": i=0 inserts at 1, giving "1
     * 234"; i=1 at 4, giving "1  2  34"; i=2 at 7, giving "1  2  3  4". Null or empty input
     * returns "".
     */
    private String processNumber(String faceNumStr) {
        if (TextUtils.isEmpty(faceNumStr)) return "";
        StringBuffer sb = new StringBuffer(faceNumStr);
        for (int i = 0; i < faceNumStr.length() - 1; i++) {
            sb.insert(i * 2 + (i + 1), "  ");
        }
        return sb.toString();
    }

    private void requestAbortGroup() {
        // Guarded because resp comes from the intent extra.
        if (resp != null)
            ImucGroupActionRestUsage.abortFace2FaceGroup(ABORT_FACE_TO_FACE_TASK_ID, getIdentification(), this, resp.getF2fUserId());
    }

    private void requestJoinFace2FaceGroup() {
        showProgressDialog();
        // Sends the f2f user id as a string and the unspaced typed number, not the formatted text
        // shown on screen.
        execuTask(new JoinFace2FaceGroupTask(JOIN_FACE_TO_FACE_TASK_ID,String.valueOf(resp.getF2fUserId()),faceNumStr));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.enterGroupBtn:
                requestJoinFace2FaceGroup();
                break;
        }
    }

    @Override
    public void refreshUI(int taskTag, MSG msg) {
        super.refreshUI(taskTag, msg);
        switch (taskTag) {
            case JOIN_FACE_TO_FACE_TASK_ID:
                if (msg.getIsSuccess()) {
                    ChatGroup cg = (ChatGroup) msg.getObj();
                    if (cg != null) {
                        // A success with a null ChatGroup opens nothing; the progress dialog is
                        // still dismissed below.
                        SingleChatActivity.goGroupChat(this, cg.getEasemobId(), null, cg.getRefMsgObj(), null, null);
                        // Runs EnterGroupRunnable on the UI thread 700 ms after the chat screen is
                        // launched.
                        enterGroupBtn.postDelayed(new EnterGroupRunnable(this), 700);
                    }
                }
                break;
        }
        // Runs for every tag and for failures too, closing the dialog opened in
        // requestJoinFace2FaceGroup.
        dismissProgressDialog();
    }

    public static void startActivity(Context context, CreateFaceToFaceGroupResp resp, String numberStr) {
        Intent intent = new Intent(context, FaceToFaceDetailActivity.class);
        intent.putExtra(EXTRA_RESPONSE, resp);
        intent.putExtra(EXTRA_FACE_NUM, numberStr);
        context.startActivity(intent);
    }

    @Override
    public void cmdFaceToFaceMsg(CMDGroupMessageObj obj) {
        // Skips messages with no imuc uid. The grid update runs through View.post, so it executes
        // on the UI thread whichever thread delivers the callback.
        if (obj != null && !Util.isEmpty(obj.getImucUid()))
            groupMemberGridView.post(new GroupMemberRunnable(this, obj));
    }

    @Override
    public void newMsg(RefreshMessageObject obj, EaseMessageObject resultObj, boolean needLoadNew) {

    }

    @Override
    public void cmdMsg(RefreshMessageObject obj, EaseMessageObject resultObj, boolean needLoadNew) {
    }

    @Override
    public void cmdNewFriendMsg(CMDGroupMessageObj obj) {

    }
}
