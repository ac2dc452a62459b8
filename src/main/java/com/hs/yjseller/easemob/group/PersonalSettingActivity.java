/*
 * Shows the settings for one contact: deleting, a blacklist switch, sending the contact's card,
 * and cancelling a relationship. Each action starts an async request tagged with one of the task
 * ids declared below, and every result comes back through refreshUI, which switches on that id.
 * Cancelling a relationship takes two round trips. The tap first sends checkRelationship. Its
 * success opens a confirmation dialog, and requestCancelRelationShip then sends
 * CancelRelationShipTask, whose success exits the open chat with this contact when one is open.
 * switchBottomBtn decides which of the delete and cancel-relationship controls are visible, based
 * on the contact's role.
 */
package com.hs.yjseller.easemob.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.easemob.group.task.CancelRelationShipTask;
import com.hs.yjseller.easemob.group.task.DelFriendContactTask;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.EasemobHolder;
import com.hs.yjseller.home.message.ContactsSearchActivity;
import com.hs.yjseller.httpclient.EasemobRestUsage;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.IosAlertDialog;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.SwitchButton;

public class PersonalSettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Result extra set to true when the contact was deleted, so the caller of
     * startActivityForResult can react to the removal.
     */
    public static final String EXTRA_IS_DEL_USER_KEY = "isDelUser";
    private final int DELETE_FRIEND = 1001;
    private final int ADD_FRIEND_TO_BLACK_LIST = 1002;
    private final int RECOVER_FRIEND_FROM_BLACK_LIST = 1003;
    private final int CHECK_RELATIONSHIP = 1004;
    private final int CANCEL_RELATIONSHIP = 1005;
    private static final String USER_INFO = "userinfo";

    ContactsObjectV3 userinfo = null;

    private TextView tv_title = null;
    private RelativeLayout layout_person_setting_recommand = null;
    private TextView tv_person_setting_delete = null;
    private RelativeLayout layout_cancel_relationship = null;
    SwitchButton sb_person_setting_black_list = null;

    /**
     * Stores the contact under USER_INFO, which onCreate reads back. The caller receives RESULT_OK
     * only after a successful delete.
     */
    public static void startActivityForResult(Activity activity, int requestCode, ContactsObjectV3 userInfo) {
        Intent intent = new Intent(activity, PersonalSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(USER_INFO, userInfo);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_setting);
        userinfo = (ContactsObjectV3) getIntent().getExtras().getSerializable(USER_INFO);
        initUI();
    }

    @Override
    public void initUI() {
        // A missing contact ends the screen at once, so the rest of the activity can assume
        // userinfo is set.
        if (userinfo == null) {
            showToastMsgAndFinish("userInfo为空");
        } else {
            MoreDropDownView moreDropDownView = (MoreDropDownView) findViewById(R.id.dropdownview);
            moreDropDownView.setVisibility(View.GONE);
            tv_title = (TextView) findViewById(R.id.tv_top_bar_name);
            tv_title.setText("设置");

            tv_person_setting_delete = (TextView) findViewById(R.id.tv_person_setting_delete);
            tv_person_setting_delete.setOnClickListener(this);
            sb_person_setting_black_list = (SwitchButton) findViewById(R.id.sb_person_setting_black_list);
            layout_cancel_relationship = (RelativeLayout) findViewById(R.id.layout_cancel_relationship);
            layout_cancel_relationship.setOnClickListener(this);
            layout_person_setting_recommand = (RelativeLayout) findViewById(R.id.layout_person_setting_recommand);
            layout_person_setting_recommand.setOnClickListener(this);
            if (userinfo != null) {
                // Only "0" and "1" set the switch. Any other value leaves the switch in its layout
                // default.
                if ("0".equals(userinfo.getIsBlackList())) {
                    sb_person_setting_black_list.setChecked(false);
                } else if ("1".equals(userinfo.getIsBlackList())) {
                    sb_person_setting_black_list.setChecked(true);
                }
                // The listener is attached after the initial setChecked, so setting the stored
                // state does not go through BlackListCheckListener.
                sb_person_setting_black_list.setOnCheckedChangeListener(new BlackListCheckListener(this));
            }
            switchBottomBtn();
        }
    }

    /**
     * Package-private, so other classes in this package can open this dialog.
     */
    final void showBlackDiaolog() {
        final IosAlertDialog dialog = new IosAlertDialog(PersonalSettingActivity.this);
        dialog.setCancelTextSize(20);
        dialog.setCancelTextColor(R.color.color_grey_text);
        // The three arrays line up by index: the first entry is the grey, size-15 explanation
        // line, and the second is the green, size-20 confirm entry.
        dialog.setBtnGruops(new String[]{"加入黑名单,你将不再收到对方的消息", "确定"}, new int[]{15, 20},
                        new int[]{R.color.color_grey_text, R.color.color_green});
        dialog.setListener(new BlackListDialogListener(this));
        dialog.show();
    }

    private void showDelUserDialog() {
        final IosAlertDialog dialog = new IosAlertDialog(PersonalSettingActivity.this);
        dialog.setCancelTextSize(20);
        dialog.setCancelTextColor(R.color.color_grey_text);
        // Same layout as the blacklist dialog, with the contact's name embedded in the explanation
        // line. The listener also receives the dialog instance.
        dialog.setBtnGruops(new String[]{"将联系人\"" + userinfo.getName() + "\"及聊天记录删除",
                "删除联系人"}, new int[]{15, 20}, new int[]{R.color.color_grey_text,
                R.color.color_green});
        dialog.setListener(new DelUserDialogListener(this, dialog));
        dialog.show();
    }

    /**
     * The checks run in order, so the first matching role wins. For example, a contact that is
     * both friend and master takes the friend branch and has the cancel-relationship row hidden.
     * Delete is shown only for friends. The master branch is the only one that leaves the
     * cancel-relationship row at its layout visibility.
     */
    private void switchBottomBtn() {
        if (userinfo.isMySelf()) {
            layout_cancel_relationship.setVisibility(View.GONE);
            tv_person_setting_delete.setVisibility(View.GONE);
        } else if (userinfo.isFriend()) {
            layout_cancel_relationship.setVisibility(View.GONE);
            tv_person_setting_delete.setVisibility(View.VISIBLE);
        } else if (userinfo.isPartner()) {
            layout_cancel_relationship.setVisibility(View.GONE);
            tv_person_setting_delete.setVisibility(View.GONE);
        } else if (userinfo.isMaster()) {
            tv_person_setting_delete.setVisibility(View.GONE);
        } else {
            layout_cancel_relationship.setVisibility(View.GONE);
            tv_person_setting_delete.setVisibility(View.GONE);
        }
    }

    /**
     * Package-private so code outside this class in the package can trigger the delete. The result
     * arrives in refreshUI as DELETE_FRIEND.
     */
    final void requestDelFriendContact() {
        showProgressDialog();
        execuTask(new DelFriendContactTask(DELETE_FRIEND, userinfo));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (userinfo != null) {
            switch (v.getId()) {
                case R.id.tv_person_setting_delete:
                    showDelUserDialog();
                    break;
                case R.id.layout_person_setting_recommand:
                    ContactsSearchActivity.startActivityPersonalCard(this, userinfo);
                    break;
                case R.id.layout_cancel_relationship:
                    // Only asks whether the relationship can be cancelled. The cancellation itself
                    // is sent after the user confirms the dialog shown for CHECK_RELATIONSHIP in
                    // refreshUI.
                    EasemobRestUsage.checkRelationship(PersonalSettingActivity.this,
                            CHECK_RELATIONSHIP, getIdentification(), userinfo.getShopId());
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void refreshUI(int whatAction, MSG msg) {
        // The message is flagged before the base refreshUI is called at the end of this method.
        msg.setIsCallSuperRefreshUI(false);
        if (msg.getIsSuccess()) {
            switch (whatAction) {
                case DELETE_FRIEND:
                    if (msg.getIsSuccess()) {
                        setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_IS_DEL_USER_KEY, true));
                        finish();
                    }
                    break;
                case ADD_FRIEND_TO_BLACK_LIST:
                    // Server success for a blacklist change is mirrored onto the switch.
                    sb_person_setting_black_list.setChecked(true);
                    break;
                case RECOVER_FRIEND_FROM_BLACK_LIST:
                    sb_person_setting_black_list.setChecked(false);
                    break;
                case CHECK_RELATIONSHIP:
                    // A successful check does not cancel anything by itself. It only opens the
                    // confirmation dialog, whose listener holds this activity.
                    D.show(PersonalSettingActivity.this, "", "确定要和Ta解除关系吗?",
                            "确定", "取消", new RelationshipDialogListener(this));
                    break;
                case CANCEL_RELATIONSHIP:
                    ToastUtil.showCenterForBusiness(PersonalSettingActivity.this, "解除成功");
                    // Only when the chat currently open is with this same contact, matched by
                    // imucUid, is that chat screen closed.
                    if (!Util.isEmpty(EasemobHolder
                            .getInstance().getCurrentChatUsername())
                            && EasemobHolder
                            .getInstance().getCurrentChatUsername().equals(userinfo.getImucUid())) {
                        VkerApplication.getInstance().exitChatActivity();
                    }
                    VkerApplication.getInstance().finishDeleteFriend();
                    break;
                default:
                    break;
            }

        } else {
            // Failures of delete and blacklist requests fall through without a message here. Only
            // the two relationship actions report errors.
            switch (whatAction) {
                case CHECK_RELATIONSHIP:
                    D.show(PersonalSettingActivity.this, msg.getMsg());
                    break;
                case CANCEL_RELATIONSHIP:
                    D.show(PersonalSettingActivity.this,
                            "解除失败");
                    break;
            }
        }
        // Runs for every action and outcome, so a progress dialog started by any request is
        // closed.
        dismissProgressDialog();
        super.refreshUI(whatAction, msg);
    }

    /**
     * Second step of cancelling a relationship. Its result arrives in refreshUI as
     * CANCEL_RELATIONSHIP.
     */
    final void requestCancelRelationShip() {
        showProgressDialog();
        execuTask(new CancelRelationShipTask(CANCEL_RELATIONSHIP, userinfo));
    }
}
