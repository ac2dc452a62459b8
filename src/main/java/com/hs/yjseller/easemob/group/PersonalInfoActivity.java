/*
 * Shows one user's card. onCreate reads the extras written by one of three starters, shows the
 * nickname from them and asks the server for the full contact. refreshUI then fills in the name,
 * shop id and avatar from the reply and keeps the contact. Chat, settings and remark do nothing
 * until the contact is set, while the friend request falls back to the shop id extra. A confirmed
 * settings result is passed on to this card's caller, and the card closes.
 */
package com.hs.yjseller.easemob.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.easemob.SingleChatActivity;
import com.hs.yjseller.entities.ChatGroupUser;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.EasemobRestUsage;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.ToastUtil;

/** A user's card: loads the user by shop id (or by IM id for a group member) and offers a chat, and a friend request to who is not yet a friend. */
public class PersonalInfoActivity extends BaseActivity {
    /**
     * These task ids let refreshUI tell the detail reply from the friend request reply; the
     * request code matches the settings result in onActivityResult.
     */
    private static final int USER_DETAIL_TASK_ID = 1001;
    private static final int ADD_FRIEND_TASK_ID = 1002;
    private static final int SETTING_REQUEST_CODE = 1003;
    private String shopId;
    private ContactsObjectV3 contact;

    /**
     * Opens the card without asking for a result; with no groupUser and no imucId extra, the
     * lookup goes by shop id alone.
     */
    public static void startActivity(Context context, String shopId, String nickName) {
        context.startActivity(new Intent(context, PersonalInfoActivity.class).putExtra("shopId", shopId).putExtra("nickName", nickName));
    }

    /**
     * Opens the card by IM id: shopId stays null, so the lookup sends the IM id and a null shop
     * id.
     */
    public static void startActivityByImucId(Activity activity, int requestCode, String imucId, String nickName) {
        activity.startActivityForResult(new Intent(activity, PersonalInfoActivity.class).putExtra("imucId", imucId).putExtra("nickName", nickName), requestCode);
    }

    /**
     * The member itself is passed as groupUser, which makes onCreate look the user up by the
     * member's IM id, with no shop id.
     */
    public static void startActivityForResult(Activity activity, int requestCode, String groupName, ChatGroupUser groupUser) {
        activity.startActivityForResult(new Intent(activity, PersonalInfoActivity.class).putExtra("shopId", groupUser.getShopId())
                .putExtra("nickName", groupUser.getNickName()).putExtra("groupName", groupName).putExtra("groupUser", groupUser), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        shopId = getIntent().getStringExtra("shopId");
        ChatGroupUser groupUser = (ChatGroupUser) getIntent().getSerializableExtra("groupUser");
        ((TextView) findViewById(R.id.top_title)).setText("详细资料");
        ((TextView) findViewById(R.id.nickname_txt)).setText(getIntent().getStringExtra("nickName"));
        findViewById(R.id.top_left).setOnClickListener(this);
        findViewById(R.id.send_msg_btn).setOnClickListener(this);
        findViewById(R.id.add_friend_btn).setOnClickListener(this);
        findViewById(R.id.iv_icon_personal_setting).setOnClickListener(this);
        findViewById(R.id.layout_person_set_remark).setOnClickListener(this);
        // With a groupUser, the lookup sends its IM id and no shop id; otherwise it sends the
        // imucId and shopId extras, either of which can be null, depending on the starter.
        EasemobRestUsage.getContactUserDetail(this, USER_DETAIL_TASK_ID, getIdentification(), groupUser == null ? getIntent().getStringExtra("imucId") : groupUser.getImucUid(),
                groupUser == null ? shopId : null);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.top_left) {
            finish();
        } else if (v.getId() == R.id.send_msg_btn && contact != null) {
            SingleChatActivity.goChatFriend(this, contact.getImucUid(), "1", contact.getShopId(), contact.getName(), contact.getAvatar());
        } else if (v.getId() == R.id.add_friend_btn) {
            // Before the details arrive, the request falls back to the shop id extra, which is
            // null when the card was opened by IM id.
            EasemobRestUsage.addFriendWithShopId(this, ADD_FRIEND_TASK_ID, getIdentification(), contact != null ? contact.getShopId() : shopId, "");
        } else if (v.getId() == R.id.iv_icon_personal_setting && contact != null) {
            PersonalSettingActivity.startActivityForResult(this, SETTING_REQUEST_CODE, contact);
        } else if (v.getId() == R.id.layout_person_set_remark && contact != null) {
            PersonalRemarkActivity.startActivity(this, contact);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed settings result with data counts: it is returned with the current
        // contact under contactObj, and this card closes.
        if (requestCode == SETTING_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data.putExtra("contactObj", contact));
            finish();
        }
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        // A failed or empty reply leaves contact null, so chat, settings and remark stay inactive.
        if (taskId == USER_DETAIL_TASK_ID && msg.getIsSuccess() && msg.getObj() != null) {
            contact = (ContactsObjectV3) msg.getObj();
            ((TextView) findViewById(R.id.nickname_txt)).setText(contact.getName());
            ((TextView) findViewById(R.id.shop_txt)).setText(contact.getShopId());
            // Friends get no request button; anyone else sees it.
            findViewById(R.id.add_friend_btn).setVisibility(contact.isFriend() ? View.GONE : View.VISIBLE);
            ImageLoaderUtil.displayImage(this, contact.getAvatar(), (ImageView) findViewById(R.id.avatar_img), getDisplayImageOptionsDefaultAvatar());
        } else if (taskId == ADD_FRIEND_TASK_ID && msg.getIsSuccess()) {
            ToastUtil.show(this, "好友请求已发送");
        }
    }
}
