/*
 * Shows and edits the settings of one group chat: its member grid, name, announcement, own
 * nickname, pin, do-not-disturb, invite ban, QR code, history clearing and leaving. initUI builds
 * the grid and its footer of settings rows, then starts a lookup task by the user id of the passed
 * RefreshMessageObject. The lookup result arrives in refreshUI and fills the shared chatGroup
 * field, which every later handler reads and changes in place. Switch changes and leaving run as
 * tasks whose results come back to refreshUI by task id. Edit screens report back through
 * onActivityResult. back() hands the updated group, the collected tip messages and the
 * cleared-history flag to the caller.
 */
package com.hs.yjseller.easemob.group;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.GroupMemberListAdapter;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.easemob.GroupQRCodeActivity;
import com.hs.yjseller.easemob.NewMsgCallback;
import com.hs.yjseller.easemob.group.task.QuitGroupTask;
import com.hs.yjseller.easemob.group.task.SearchGroupInfoTask;
import com.hs.yjseller.easemob.group.task.UpdateAlertMessageTask;
import com.hs.yjseller.easemob.group.task.UpdateForbidInviteTask;
import com.hs.yjseller.easemob.group.task.UpdateTopTask;
import com.hs.yjseller.entities.CMDGroupMessageObj;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.ChatGroupUser;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.holders.EasemobHolder;
import com.hs.yjseller.httpclient.EasemobRestUsage;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.IosAlertDialog;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.GridViewWithHealderAndFooter.GridViewWithHeaderAndFooter;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity
public class ChatGroupDetailActivity extends BaseActivity implements NewMsgCallback {

    private static final String EXTRA_REFRESH_MESSAGE_OBJECT_KEY = "refreshMessageObject";

    /**
     * Result extras that back() writes for the calling screen. The group, tip-message list and
     * clear flag travel under the last three keys; EXTRA_GROUP_NAME is not written in this class.
     */
    public static final String EXTRA_CHAT_GROUP = "chatGroup";
    public static final String EXTRA_GROUP_NAME = "groupName";
    public static final String EXTRA_IS_CLEAR_CHATS_KEY = "isClearChats";
    public static final String EXTRA_EASE_MSG_OBJ_LIST_KEY = "cmdTipEaseMsgObjList";

    /**
     * Request codes for the edit screens launched from onClick. onActivityResult tells their
     * replies apart by these values, and by the two private codes 101 and 102 for adding and
     * removing members.
     */
    public static final int OP_GROUP_NAME_REQUEST_CODE = 0;
    public static final int OP_GROUP_BULLETIN_REQUEST_CODE = 1;
    public static final int OP_GROUP_NICKNAME_REQUEST_CODE = 2;
    public static final int OP_GROUP_AllMEMBER_REQUEST_CODE = 3;
    public static final int OP_PERSONAL_REQUEST_CODE = 4;

    /**
     * Marker imucUids for the invite and remove tiles that appendUserData appends after the real
     * members. Negative values keep them apart from member ids in the grid.
     */
    private final String INVITE_CHAT_USER_IMUCID = "-200";
    private final String DEL_CHAT_USER_IMUCID = "-300";
    /**
     * 普通群
     */
    private final String TYPE_NORMAL_GROUP = "1";

    /**
     * 合作群
     */
    private final String TYPE_PARTNER_GROUP = "2";

    /**
     * Task ids passed to each request; refreshUI switches on the same values to route every
     * result. UPDATE_TOP_TASK_ID has no case there, so its result only dismisses the progress
     * dialog.
     */
    private final int SEARCH_GROUP_INFO_TASK_ID = 1001;
    private final int UPDATE_TOP_TASK_ID = 1004;
    private final int UPDATE_ALERT_TASK_ID = 1005;
    private final int QUIT_GROUP_TASK_ID = 1006;
    private final int GET_GROUP_QRCODE_URL_ID = 1007;
    private final int CLEAR_CHAT_DATA_ID = 1008;
    private final int FORBID_INVITE_ID = 1009;

    private final int CHAT_GROUP_ADD_REQUEST_CODE = 101;
    private final int CHAT_GROUP_DEL_REQUEST_CODE = 102;

    /**
     * Required input; initUI leaves the screen at once when it is null.
     */
    @Extra
    protected RefreshMessageObject refreshMessageObject;

    @ViewById
    protected GridViewWithHeaderAndFooter headerAndFootGridView;
    @ViewById
    protected TextView titleTxtView;
    @ViewById
    protected MoreDropDownView moreDropDownView;

    /**
     * The settings views are not injected. initFooterView looks them up in the inflated footer, so
     * they stay null until initGridView has run.
     */
    SwitchButton topChatSwitchBtn;
    private SwitchButton dndSwitchBtn;
    TextView groupNameTxtView;
    private TextView allGroupMemberTxtView;

    private Button exitGroupBtn;
    TextView groupBulletinTxtView;
    private TextView myGroupNickNameTxtView;
    private SwitchButton forbidOtherInviteSwitchBtn;

    private RelativeLayout groupNameReLay;
    private RelativeLayout groupBulletinReLay;
    private RelativeLayout myGroupNickNameReLay;
    private RelativeLayout allGroupMemberReLay;
    private RelativeLayout forbidOtherInviteReLay;

    GroupMemberListAdapter groupMemberListAdapter;

    /****以下具体业务实体类************/
    ChatGroup chatGroup;
    private String mQrcodeUrl;
    private TextView mTvDefault;
    private RelativeLayout groupCodeReLay;

    /**
     * Becomes true only after a successful clear-history result and is returned to the caller by
     * back().
     */
    private boolean isDeleteChatData = false;
    //对此群的操作操作消息,每个操作只加一个
    private ArrayList<EaseMessageObject> cmdTipEaseMsgObjList = new ArrayList<EaseMessageObject>();

    /**
     * Keeps the exit-group confirmation dialog that onClick builds fresh on each tap of the exit
     * button.
     */
    private IosAlertDialog alterdialog = null;

    /**
     * The requestCode is passed through to startForResult, so the calling screen receives the
     * extras that back() sets.
     */
    public static void startActivityForResult(Context context, int requestCode, RefreshMessageObject refreshMessageObject) {
        ChatGroupDetailActivity_.intent(context).extra(EXTRA_REFRESH_MESSAGE_OBJECT_KEY, refreshMessageObject).startForResult(requestCode);
    }

    @Override
    public void initUI() {
        // Without the refresh object there is no user id to look the group up by. The screen shows
        // a toast and closes, and it never registers for message callbacks.
        if (refreshMessageObject == null) {
            ToastUtil.showCenter(this, "参数为空");
            backNoAnim();
        } else {
            // Registered before any group data exists. newMsg checks chatGroup for null to cover
            // the time until the lookup returns; onDestroy removes the registration.
            NewMsgCallback.callbacks.add(this);

            titleTxtView.setText("聊天详情");
            moreDropDownView.setVisibility(View.INVISIBLE);

            // The grid and footer must exist before requestGroupInfo, because the lookup result
            // writes into the footer views.
            initGridView();

            requestGroupInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NewMsgCallback.callbacks.remove(this);
    }

    @Override
    public void refreshUI(int requestDataTaskId, MSG result) {
        // Results from every task id land here. The base class runs first, and the progress dialog
        // is dismissed after the switch in all cases, even for tasks that never showed one.
        super.refreshUI(requestDataTaskId, result);
        switch (requestDataTaskId) {
            case SEARCH_GROUP_INFO_TASK_ID:
                // A successful lookup still needs a non-null group. Either failure closes the
                // screen; the plain failure passes a null message.
                if (result.getIsSuccess()) {
                    chatGroup = (ChatGroup) result.getObj();
                    if (chatGroup != null) {
                        initGroupMemberData();
                        initRelatedView();
                    } else {
                        showToastMsgAndFinish("群信息获取失败");
                    }
                } else {
                    showToastMsgAndFinish(null);
                }
                break;
            case UPDATE_ALERT_TASK_ID:
                if (result.getIsSuccess()) {
                }
                break;
            case QUIT_GROUP_TASK_ID:
                if (result.getIsSuccess()) {
                    VkerApplication.getInstance().goToMainActivityMessage();
                }
                break;
            case GET_GROUP_QRCODE_URL_ID:
                if (result.getIsSuccess()) {
                    // The URL is cached, so later taps on the QR row open the QR screen without
                    // another request.
                    mQrcodeUrl = (String) result.getObj();
                    GroupQRCodeActivity.startActivity(this, mQrcodeUrl, chatGroup);
                } else {
                    ToastUtil.showCenter(this, "获取二维码异常");
                }
                break;
            case CLEAR_CHAT_DATA_ID:
                if (result.getIsSuccess()) {
                    // The flag is reset to false on failure, so a failed retry after an earlier
                    // success reports false to the caller.
                    isDeleteChatData = true;
                    ToastUtil.showOK(this, "已清空");
                } else {
                    isDeleteChatData = false;
                    ToastUtil.showCenter(this, "清空聊天记录失败");
                }
                break;
            case FORBID_INVITE_ID:
                if (result.getIsSuccess()) {
                    // A checked switch means invites are forbidden, so the stored allowInvites
                    // value is the opposite of the switch state.
                    if (forbidOtherInviteSwitchBtn.isChecked()) {
                        chatGroup.setAllowInvites("false");
                    } else {
                        chatGroup.setAllowInvites("true");
                    }
                    // The grid is rebuilt so that appendUserData applies the invite-tile rule
                    // again with the new allowInvites value.
                    initGroupMemberData();
                }
                break;

        }
        dismissProgressDialog();
    }

    /**
     * The header must be added before setAdapter, and the footer holds every settings view, so
     * this runs once, early in initUI.
     */
    private void initGridView() {
        initHeadView();
        initFooterView();

        groupMemberListAdapter = new GroupMemberListAdapter(this);
        headerAndFootGridView.setAdapter(groupMemberListAdapter);
        headerAndFootGridView.setOnItemClickListener(new GroupMemberClickListener(this));
    }

    private void initHeadView() {
        View view = new View(this);
        view.setBackgroundColor(getResources().getColor(R.color.group_buying_time_bg));
        // The header is an empty coloured view with a minimum height of 0 dp.
        view.setMinimumHeight(DensityUtil.dp2px(this, 0));
        headerAndFootGridView.addHeaderView(view);
    }

    private void initRelatedView() {
        // The invite-ban row appears only in partner groups (type "2" after trimming, so " 2 "
        // also matches) and only when the current user is the owner. Everyone else gets it hidden
        // with GONE.
        if (!Util.isEmpty(chatGroup.getGroupType()) && TYPE_PARTNER_GROUP.equals(chatGroup.getGroupType().trim())
                && EasemobHolder.getInstance().getImucUid().equals(chatGroup.getOwnerImucId())) {
            forbidOtherInviteReLay.setVisibility(View.VISIBLE);
            // The switch shows "forbid", so it is checked when invites are not allowed.
            forbidOtherInviteSwitchBtn.setChecked(!chatGroup.isAllowInvite());
            // The state is set before the listener is attached, so the listener never sees this
            // initial setChecked. The same order is kept for the pin and do-not-disturb switches
            // below.
            forbidOtherInviteSwitchBtn.setOnCheckedChangeListener(new ForbidInviteSwitchListener(this));
        } else {
            forbidOtherInviteReLay.setVisibility(View.GONE);
        }
        // In shop, special-topic and WP shop groups the owner gets no exit button. In every other
        // case, owners included, the button is shown.
        if (chatGroup.isShopGroup() || chatGroup.isSpecialTopicGroup() || chatGroup.isWpShopGroup()) {
            if (EasemobHolder.getInstance().getImucUid().equals(chatGroup.getOwnerImucId())) {
                exitGroupBtn.setVisibility(View.GONE);
            } else {
                exitGroupBtn.setVisibility(View.VISIBLE);
            }
        } else {
            exitGroupBtn.setVisibility(View.VISIBLE);
        }

        topChatSwitchBtn.setChecked(chatGroup.isTop());
        topChatSwitchBtn.setOnCheckedChangeListener(new TopChatSwitchListener(this));

        dndSwitchBtn.setChecked(chatGroup.isTroubleFree());
        dndSwitchBtn.setOnCheckedChangeListener(new UserMsgAlertSwitchListener(this));

        // The member count comes from the group's affiliation count, not from the size of the
        // member list. For example, a count of 57 shows as "（57）".
        allGroupMemberTxtView.setText("（" + String.valueOf(chatGroup.getAffiliationsCountInt()) + "）");

        // Each row has a fallback. A default group name shows an unnamed label, an unset
        // announcement shows empty text, and a missing own group nickname shows the shop's
        // nickname.
        groupNameTxtView.setText(isSetGroupName() ? chatGroup.getGroupName() : "未命名");
        groupBulletinTxtView.setText(isSetAnnouncement() ? chatGroup.getGroupDescription() : "");
        myGroupNickNameTxtView.setText(isSetUserGroupNickRemark() ? chatGroup.getUserGroupNickRemark() : VkerApplication.getInstance().getShop().getNickname());
    }

    private boolean isSetGroupName() {
        return !chatGroup.isDefaultName();
    }

    private boolean isSetUserGroupNickRemark() {
        return !Util.isEmpty(chatGroup.getUserGroupNickRemark());
    }

    /**
     * The request flag is read from the switch itself, so this must run after the switch has
     * changed. Unlike the two requests below, no progress dialog is shown.
     */
    final void requestSaveTop() {
        execuTask(new UpdateTopTask(UPDATE_TOP_TASK_ID, chatGroup, topChatSwitchBtn.isChecked()));
    }

    final void requestUpdateUserMsgAlert() {
        showProgressDialog();
        execuTask(new UpdateAlertMessageTask(UPDATE_ALERT_TASK_ID, chatGroup, dndSwitchBtn.isChecked()));
    }

    final void requestUpdateForbidInvite() {
        showProgressDialog();
        // The task receives the allow flag, which is the negation of the checked "forbid" switch.
        execuTask(new UpdateForbidInviteTask(FORBID_INVITE_ID, chatGroup, !forbidOtherInviteSwitchBtn.isChecked()));
    }

    private void requestGroupInfo() {
        // The group is looked up by the user_id of the refresh object passed in at start.
        execuTask(new SearchGroupInfoTask(SEARCH_GROUP_INFO_TASK_ID, refreshMessageObject.getUser_id()));
    }

    final void requestQuitGroup() {
        showProgressDialog();
        execuTask(new QuitGroupTask(QUIT_GROUP_TASK_ID, chatGroup));
    }

    Runnable saveTopRunnable = new SaveTopRunnable(this);

    private void initFooterView() {
        // Every settings row lives in this one footer below the member grid. All of them, the exit
        // button included, send clicks to this activity's onClick.
        View view = inflater.inflate(R.layout.chat_grupo_detail_footer, null);

        RelativeLayout topChatLayout = (RelativeLayout) view.findViewById(R.id.relay_top);
        RelativeLayout dndLayout = (RelativeLayout) view.findViewById(R.id.relay_no_bother);
        topChatSwitchBtn = (SwitchButton) view.findViewById(R.id.switchBtn_top);
        dndSwitchBtn = (SwitchButton) view.findViewById(R.id.switchBtn_no_bother);
        forbidOtherInviteSwitchBtn = (SwitchButton) view.findViewById(R.id.switchBtn_forbid_invite_other);
        groupCodeReLay = (RelativeLayout) view.findViewById(R.id.group_code_relay);
        groupNameReLay = (RelativeLayout) view.findViewById(R.id.group_name_relay);
        groupBulletinReLay = (RelativeLayout) view.findViewById(R.id.group_bulletin_relay);
        myGroupNickNameReLay = (RelativeLayout) view.findViewById(R.id.my_group_nick_name_relay);

        groupNameTxtView = (TextView) view.findViewById(R.id.group_name_txt_view);
        groupBulletinTxtView = (TextView) view.findViewById(R.id.group_bulletin_txt_view);
        myGroupNickNameTxtView = (TextView) view.findViewById(R.id.my_group_nick_name_txt_view);

        allGroupMemberReLay = (RelativeLayout) view.findViewById(R.id.all_group_member_relay);
        forbidOtherInviteReLay = (RelativeLayout) view.findViewById(R.id.forbid_invite_other_relay);
        allGroupMemberTxtView = (TextView) view.findViewById(R.id.all_group_member_txt_view);

        TextView clearHistoryView = (TextView) view.findViewById(R.id.cleanup);
        TextView messageSearchView = (TextView) view.findViewById(R.id.message_search);

        mTvDefault = (TextView) view.findViewById(R.id.tv_defaulf);

        exitGroupBtn = (Button) view.findViewById(R.id.exit_group_btn);
        groupCodeReLay.setOnClickListener(this);
        allGroupMemberReLay.setOnClickListener(this);
        groupNameReLay.setOnClickListener(this);
        groupBulletinReLay.setOnClickListener(this);
        myGroupNickNameReLay.setOnClickListener(this);
        topChatLayout.setOnClickListener(this);
        dndLayout.setOnClickListener(this);
        exitGroupBtn.setOnClickListener(this);
        clearHistoryView.setOnClickListener(this);
        messageSearchView.setOnClickListener(this);
        forbidOtherInviteReLay.setOnClickListener(this);

        headerAndFootGridView.addFooterView(view);
    }

    final void initGroupMemberData() {
        // The adapter is rebuilt only when the member list is non-empty. A null or empty list
        // leaves whatever the grid already showed.
        if (chatGroup != null && chatGroup.getGroupUsersDto() != null && chatGroup.getGroupUsersDto().size() != 0) {
            groupMemberListAdapter.getDataList().clear();
            groupMemberListAdapter.getDataList().addAll(appendUserData());
            groupMemberListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * At most 40 members are shown, followed by the action tiles. With 55 members, an owner sees
     * the first 40 plus invite and remove, 42 items in all. With 12 members, a non-owner in an
     * ordinary group sees 12 plus invite.
     */
    private List<ChatGroupUser> appendUserData() {
        List<ChatGroupUser> list = new ArrayList<ChatGroupUser>();
        if (chatGroup != null && chatGroup.getGroupUsersDto() != null && chatGroup.getGroupUsersDto().size() > 0) {
            if (chatGroup.getGroupUsersDto().size() < 40) {
                list.addAll(chatGroup.getGroupUsersDto());
            } else {
                for (int i = 0; i < 40; i++) {
                    list.add(chatGroup.getGroupUsersDto().get(i));
                }
            }
        }

        // The invite tile is left out only for a non-owner in a partner group that forbids
        // invites. The remove tile is added only for the owner, and only inside the branch that
        // adds the invite tile.
        if (!Util.isEmpty(chatGroup.getGroupType()) && TYPE_PARTNER_GROUP.equals(chatGroup.getGroupType().trim())
                && !EasemobHolder.getInstance().getImucUid().equals(chatGroup.getOwnerImucId()) && !chatGroup.isAllowInvite()) {
            //非群主且群禁止成员邀请，不显示邀请和移除
        } else {
            ChatGroupUser addGroupUser = new ChatGroupUser();
            addGroupUser.setImgResId(R.drawable.user_add);
            addGroupUser.setImucUid(INVITE_CHAT_USER_IMUCID);
            addGroupUser.setNickName("邀请");
            list.add(addGroupUser);
            // The ownership test is skipped when the current imucUid is empty, so no remove tile
            // appears in that case.
            if (!Util.isEmpty(EasemobHolder.getInstance().getImucUid()) && EasemobHolder.getInstance().getImucUid().equals(chatGroup.getOwnerImucId())) {
                ChatGroupUser delGroupUser = new ChatGroupUser();
                delGroupUser.setImgResId(R.drawable.user_del);
                delGroupUser.setImucUid(DEL_CHAT_USER_IMUCID);
                delGroupUser.setNickName("移除");
                list.add(delGroupUser);
            }
        }
        return list;
    }

    private void back() {
        if (chatGroup != null) {
            // The member list is dropped from the group before it is put into the result, so the
            // caller receives the group without members.
            chatGroup.setGroupUsersDto(null);
        }
        Intent intent = new Intent();
        // The tip messages gathered from the edit screens go back to the caller together with the
        // group and the clear flag.
        intent.putExtra(EXTRA_EASE_MSG_OBJ_LIST_KEY, cmdTipEaseMsgObjList);
        intent.putExtra(EXTRA_CHAT_GROUP, chatGroup);
        intent.putExtra(EXTRA_IS_CLEAR_CHATS_KEY, isDeleteChatData);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void backClick(View v) {
        back();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean isPress = false;
        // The back key is handled on ACTION_DOWN through back(), so the result intent is set
        // before finish. Returning true stops the key from reaching the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            back();
            isPress = true;
        } else {
            isPress = super.dispatchKeyEvent(event);
        }
        return isPress;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.group_name_relay://edit group name
                // Below 100 members anyone may rename the group. From 100 on only the owner may,
                // and others get a dialog naming the owner; for example, 120 members and a
                // non-owner shows the dialog.
                if (chatGroup.getAffiliationsCountInt() < 100) {
                    ChatGroupNameActivity.startActivityForResult(this, OP_GROUP_NAME_REQUEST_CODE, chatGroup);
                } else {
                    if (!Util.isEmpty(chatGroup.getOwnerImucId()) && chatGroup.getOwnerImucId().equals(EasemobHolder.getInstance().getImucUid())) {
                        ChatGroupNameActivity.startActivityForResult(this, OP_GROUP_NAME_REQUEST_CODE, chatGroup);
                    } else {
                        showEnableChangeDialog();
                    }
                }
                break;
            case R.id.group_bulletin_relay://edit announcement
                // A non-owner gets only a tip dialog when no announcement is set. If one exists,
                // or the owner id is empty, the announcement screen opens.
                if (!isSetAnnouncement() && !Util.isEmpty(chatGroup.getOwnerImucId()) && !chatGroup.getOwnerImucId().equals(EasemobHolder.getInstance().getImucUid())) {
                    showTipDialog();
                } else {
                    GroupAnnouncementActivity.startActivityForResult(this, OP_GROUP_BULLETIN_REQUEST_CODE, chatGroup);
                }
                break;
            case R.id.my_group_nick_name_relay://edit my group nickname
                UserGroupNickRemarkActivity.startActivityForResult(this, OP_GROUP_NICKNAME_REQUEST_CODE, chatGroup);
                break;
            case R.id.all_group_member_relay://all group member
                GroupUserActivity.startActivityForResult(this, OP_GROUP_AllMEMBER_REQUEST_CODE, chatGroup.getEasemobId());
                break;
            case R.id.group_code_relay://二维码
                // The first tap fetches the QR URL, and the result case in refreshUI opens the QR
                // screen. Later taps reuse the cached URL.
                if (Util.isEmpty(mQrcodeUrl)) {
                    requestQrcodeUrl();
                } else {
                    GroupQRCodeActivity.startActivity(this, mQrcodeUrl, chatGroup);
                }
                break;
            case R.id.relay_top:
                // Tapping a row toggles its switch, and the change listener attached in
                // initRelatedView reacts to the new state. The same applies to the next two rows.
                topChatSwitchBtn.setCheckedDelayed(!topChatSwitchBtn.isChecked());
                break;
            case R.id.relay_no_bother:
                dndSwitchBtn.setCheckedDelayed(!dndSwitchBtn.isChecked());
                break;
            case R.id.forbid_invite_other_relay:
                forbidOtherInviteSwitchBtn.setCheckedDelayed(!forbidOtherInviteSwitchBtn.isChecked());
                break;
            case R.id.message_search:
                //跳转到聊天记录的搜索
                GroupMessageSearchActivity.startActivity(this, chatGroup, "100");
                break;
            case R.id.cleanup:
                showCLearDataConfirmDialog();
                break;
            case R.id.exit_group_btn:
                // The dialog's first entry carries the warning text and the second the confirm
                // label, with sizes 15 and 19 given by position. QuitGroupDialogListener receives
                // the choice.
                alterdialog = new IosAlertDialog(this);
                alterdialog.setCancelTextSize(20);
                alterdialog.setCancelTextColor(getResources().getColor(R.color.gray_unable));
                alterdialog.setBtnGruops(new String[]{"退出后不会再收到此群聊消息，确定退出？", "确定"}, new int[]{15, 19}, new int[]{R.color.gr_some_col_3, R.color.dialog_confirm_text});
                alterdialog.setListener(new QuitGroupDialogListener(this));
                alterdialog.show();
                break;
        }
    }

    private void showTipDialog() {
        // The owner's display name is chosen in order: contact remark, then group nickname, then
        // nickname. Nothing is shown when the group holds no such user in memory.
        ChatGroupUser groupUser = chatGroup.getChatGroupUserFromMemory();
        if (groupUser != null) {
            String contactNameStr = "";
            if (Util.isEmpty(groupUser.getContactRemarkName())) {
                if (Util.isEmpty(groupUser.getUserGroupNickRemark())) {
                    contactNameStr = groupUser.getNickName();
                } else {
                    contactNameStr = groupUser.getUserGroupNickRemark();
                }
            } else {
                contactNameStr = groupUser.getContactRemarkName();
            }
            D.showCustomHorizontal(this, null, "只有群主" + contactNameStr + "可以编辑群公告", null, "我知道了", new DialogDismissListener(this));
        }
    }

    private void showCLearDataConfirmDialog() {
        D.showCustomHorizontal(this, null, "确定清空群聊天记录？", "取消", "确定", new ClearHistoryConfirmListener(this));
    }

    private void requestQrcodeUrl() {
        showProgressDialog();
        EasemobRestUsage.getGroupQrcodeBaseUrl(this, GET_GROUP_QRCODE_URL_ID, chatGroup.getGroupId(), getIdentification());
    }

    /**
     * Besides returning whether the trimmed description is non-empty, this toggles the default
     * text and the announcement text view. Each caller therefore also updates that row's
     * visibility.
     */
    private boolean isSetAnnouncement() {
        boolean isSetAnn = false;
        if (Util.isEmpty(chatGroup.getGroupDescription().trim())) {
            mTvDefault.setVisibility(View.VISIBLE);
            groupBulletinTxtView.setVisibility(View.GONE);
        } else {
            groupBulletinTxtView.setVisibility(View.VISIBLE);
            mTvDefault.setVisibility(View.INVISIBLE);
            isSetAnn = true;
        }
        return isSetAnn;
    }

    private void showEnableChangeDialog() {
        // Here only the group nickname and then the nickname are used; the contact remark is not
        // consulted, unlike in showTipDialog.
        ChatGroupUser groupUser = chatGroup.getChatGroupUserFromMemory();
        if (groupUser != null) {
            String remarkName = "";
            if (Util.isEmpty(groupUser.getUserGroupNickRemark())) {
                remarkName = groupUser.getNickName();
            } else {
                remarkName = groupUser.getUserGroupNickRemark();
            }
            D.showCustomHorizontal(this, null, "当前群聊人数较多，只有群主" + remarkName + "才能修改群名称", null, "我知道了", new SecondDialogDismissListener(this));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case reads the reply of one edit screen and updates chatGroup and the affected
        // views in place. Apart from the member screen and the add/remove codes, the cases do not
        // check resultCode.
        switch (requestCode) {
            case OP_GROUP_NAME_REQUEST_CODE:
                if (data != null) {
                    // Index 0 holds the renamed group and optional index 1 a tip message. The tip
                    // is kept for the caller in the result of back().
                    ArrayList<Object> arrayList = (ArrayList<Object>) data.getSerializableExtra("resultList");
                    if (arrayList != null && arrayList.size() >= 1) {
                        ChatGroup tempOne = (ChatGroup) arrayList.get(0);
                        if (tempOne != null) {
                            chatGroup.setDefaultName(tempOne.getDefaultName());
                            chatGroup.setGroupName(tempOne.getGroupName());
                            groupNameTxtView.setText(chatGroup.getDisplayGroupName());
                        }
                        if (arrayList.size() >= 2) {
                            EaseMessageObject easeMessageObject = (EaseMessageObject) arrayList.get(1);
                            if (easeMessageObject != null) {
                                cmdTipEaseMsgObjList.add(easeMessageObject);
                            }
                        }
                    }
                }
                break;
            case OP_GROUP_BULLETIN_REQUEST_CODE:
                if (data != null) {
                    // The description is replaced even when the new text is empty.
                    // isSetAnnouncement then switches the row back to its default text, and the
                    // text view is only refreshed for a non-empty announcement.
                    String newAnnouncement = data.getStringExtra("new_announcement");
                    String lastUpdateTime = data.getStringExtra("last_uupdate_time");
                    chatGroup.setGroupDescription(newAnnouncement);
                    chatGroup.setLastDescUpdateTime(lastUpdateTime);
                    if (isSetAnnouncement()) {
                        groupBulletinTxtView.setText(newAnnouncement);
                    }
                }
                break;
            case OP_GROUP_NICKNAME_REQUEST_CODE:
                if (data != null) {
                    ChatGroup group = (ChatGroup) data.getSerializableExtra("chatGroup");
                    if (group != null) {
                        chatGroup.setUserGroupNickRemark(group.getUserGroupNickRemark());
                        // The new nickname is also stored application-wide under the group's
                        // Easemob id. The name fields are copied too, because the nickname screen
                        // returns a whole group.
                        VkerApplication.getInstance().setGroupMyNickName(chatGroup.getEasemobId(), chatGroup.getUserGroupNickRemark());

                        chatGroup.setDefaultName(group.getDefaultName());
                        chatGroup.setGroupName(group.getGroupName());
                        groupNameTxtView.setText(chatGroup.getDisplayGroupName());
                        myGroupNickNameTxtView.setText(chatGroup.getDisplayUserGroupNickRemark());

                        // Only the current user's tile in the grid gets the new nickname. The
                        // search stops at the first matching imucUid.
                        if (groupMemberListAdapter != null && groupMemberListAdapter.getCount() != 0) {
                            int count = groupMemberListAdapter.getCount();
                            for (int i = 0; i < count; i++) {
                                ChatGroupUser chatGroupUser = groupMemberListAdapter.getItem(i);
                                if (chatGroupUser != null && !Util.isEmpty(chatGroupUser.getImucUid()) && chatGroupUser.getImucUid().equals(EasemobHolder.getInstance().getImucUid())) {
                                    chatGroupUser.setUserGroupNickRemark(group.getUserGroupNickRemark());
                                    groupMemberListAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                    }
                }
                break;
            case OP_GROUP_AllMEMBER_REQUEST_CODE:
                if (resultCode == RESULT_OK && data != null) {
                    // The count string replaces both the label and the group's affiliation count.
                    // An empty string leaves both unchanged.
                    String chatGroupUserCountStr = data.getStringExtra("chatGroupUserCount");
                    List<ChatGroupUser> chatGroupUserList = (List<ChatGroupUser>) data.getSerializableExtra("chatGroupUpdateUserList");

                    if (!Util.isEmpty(chatGroupUserCountStr)) {
                        allGroupMemberTxtView.setText("（" + chatGroupUserCountStr + "）");
                        chatGroup.setAffiliationsCount(chatGroupUserCountStr);
                    }

                    if (chatGroupUserList != null && chatGroupUserList.size() > 0) {
                        List<ChatGroupUser> newChatGroupUserList = new ArrayList<ChatGroupUser>();
                        // Each returned user is searched for among the adapter items by imucUid.
                        // If found, only its contact remark is copied. If not, it is collected and
                        // later appended to the group's member list before the grid is rebuilt.
                        for (ChatGroupUser chatGroupUser : chatGroupUserList) {
                            ChatGroupUser cGUser = null;
                            int count = groupMemberListAdapter.getCount();
                            for (int i = 0; i < count; i++) {
                                ChatGroupUser tempChatGroupUser = groupMemberListAdapter.getItem(i);
                                if (tempChatGroupUser != null && !Util.isEmpty(tempChatGroupUser.getImucUid()) && tempChatGroupUser.getImucUid().equals(chatGroupUser.getImucUid())) {
                                    cGUser = tempChatGroupUser;
                                    break;
                                }
                            }
                            if (cGUser != null) {
                                cGUser.setContactRemarkName(chatGroupUser.getContactRemarkName());
                                groupMemberListAdapter.notifyDataSetChanged();
                            } else {
                                newChatGroupUserList.add(chatGroupUser);
                            }
                        }
                        if (newChatGroupUserList != null && newChatGroupUserList.size() > 0) {
                            chatGroup.getGroupUsersDto().addAll(newChatGroupUserList);
                            initGroupMemberData();
                        }
                    }
                }
                break;
            case OP_PERSONAL_REQUEST_CODE:
                if (data != null) {
                    ContactsObjectV3 contactsObjectV3 = (ContactsObjectV3) data.getExtras().getSerializable("userinfo");
                    if (contactsObjectV3 != null) {
                        // Members are matched by shop id, and every match gets the contact's new
                        // remark name. Members with an empty shop id are skipped.
                        for (ChatGroupUser chatGroupUser : chatGroup.getGroupUsersDto()) {
                            if (!Util.isEmpty(chatGroupUser.getShopId()) && chatGroupUser.getShopId().equals(contactsObjectV3.getShopId())) {
                                chatGroupUser.setContactRemarkName(contactsObjectV3.getRemarkName());
                            }
                        }
                        initGroupMemberData();
                    }
                }
                break;
            case CHAT_GROUP_ADD_REQUEST_CODE:
                if (resultCode == RESULT_OK && data != null) {
                    List<Object> respList = (List<Object>) data.getSerializableExtra("resultList");
                    // The reply list is read only when it has at least 3 entries: index 0 the tip
                    // message, index 1 the added users, index 2 the updated group.
                    if (respList != null && respList.size() >= 3) {
                        EaseMessageObject easeMessageObject = (EaseMessageObject) respList.get(0);
                        if (easeMessageObject != null) {
                            cmdTipEaseMsgObjList.add(easeMessageObject);
                        }
                        List<ChatGroupUser> chatGroupUserList = (List<ChatGroupUser>) respList.get(1);
                        if (chatGroupUserList != null && chatGroupUserList.size() != 0) {
                            // Added users are appended to the full member list, and the grid again
                            // shows at most the first 40.
                            chatGroup.getGroupUsersDto().addAll(chatGroupUserList);
                            initGroupMemberData();
                        }

                        // The count, name and icon come from the returned group copy, and the
                        // member label is refreshed from the new count.
                        ChatGroup chatGroup2 = (ChatGroup) respList.get(2);
                        if (chatGroup2 != null) {
                            chatGroup.setAffiliationsCount(chatGroup2.getAffiliationsCount());
                            chatGroup.setGroupName(chatGroup2.getGroupName());
                            chatGroup.setIcon(chatGroup2.getIcon());
                            allGroupMemberTxtView.setText("(" + chatGroup.getAffiliationsCountInt() + ")");
                        }
                    }
                }
                break;
            case CHAT_GROUP_DEL_REQUEST_CODE:
                if (resultCode == RESULT_OK && data != null) {
                    // Index 0 is the tip message and index 1 the removed users.
                    List<Object> respList = (List<Object>) data.getSerializableExtra("resultList");
                    if (respList != null && respList.size() >= 2) {
                        EaseMessageObject easeMessageObject = (EaseMessageObject) respList.get(0);
                        if (easeMessageObject != null) {
                            cmdTipEaseMsgObjList.add(easeMessageObject);
                        }
                        List<ChatGroupUser> delChatGroupUserList = (List<ChatGroupUser>) respList.get(1);
                        if (chatGroup != null && chatGroup.getGroupUsersDto() != null && chatGroup.getGroupUsersDto().size() != 0
                                && delChatGroupUserList != null && delChatGroupUserList.size() != 0) {
                            // For each removed user only the first member with the same imucUid is
                            // removed. The break right after remove(i) keeps the index-based
                            // removal from skipping items.
                            for (ChatGroupUser delChatGroupUser : delChatGroupUserList) {
                                for (int i = 0; i < chatGroup.getGroupUsersDto().size(); i++) {
                                    ChatGroupUser tempUser = chatGroup.getGroupUsersDto().get(i);
                                    if (!Util.isEmpty(tempUser.getImucUid()) && tempUser.getImucUid().equals(delChatGroupUser.getImucUid())) {
                                        chatGroup.getGroupUsersDto().remove(i);
                                        break;
                                    }
                                }
                            }
                            initGroupMemberData();
                        }

                        ChatGroup chatGroup2 = (ChatGroup) respList.get(2);
                        if (chatGroup2 != null) {
                            chatGroup.setAffiliationsCount(chatGroup2.getAffiliationsCount());
                            chatGroup.setGroupName(chatGroup2.getGroupName());
                            chatGroup.setIcon(chatGroup2.getIcon());
                            allGroupMemberTxtView.setText("(" + chatGroup.getAffiliationsCountInt() + ")");
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void newMsg(RefreshMessageObject obj, EaseMessageObject
            easeMessageObject, boolean issend) {
        // Messages are ignored until the group has loaded. The work then runs on the UI thread,
        // whatever thread called newMsg.
        if (easeMessageObject != null && chatGroup != null) {
            this.runOnUiThread(new NewMessageRunnable(this, easeMessageObject));
        }
    }

    @Override
    public void cmdMsg(RefreshMessageObject obj, EaseMessageObject
            easeMessageObject, boolean issend) {
        //do nothing
    }

    @Override
    public void cmdFaceToFaceMsg(CMDGroupMessageObj obj) {
        //do nothing
    }

    @Override
    public void cmdNewFriendMsg(CMDGroupMessageObj obj) {
        //do nothing
    }

}
