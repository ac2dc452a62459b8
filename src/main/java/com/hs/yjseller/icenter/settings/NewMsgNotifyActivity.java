package com.hs.yjseller.icenter.settings;

import android.os.Bundle;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.SettingSimpleDB;
import com.hs.yjseller.database.operation.EaseMessageOperation;
import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.httpclient.ShopRestUsage;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.MessageReceiverUtil;
import com.hs.yjseller.view.SwitchButton;

/**
 * New-message notification settings: the tone screen, night quiet hours (23:00-08:00, per shop),
 * whether notifications show the message text, and clearing the stored chat records.
 */
public class NewMsgNotifyActivity extends BaseActivity {

    private static final int REQ_ID_EDIT_NIGHT_QUIET = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_msg_notify);
        ((TextView) findViewById(R.id.common_toplayout_title)).setText(R.string.new_msg_notify_title);
        findViewById(R.id.layout_new_msg_sound).setOnClickListener(new NewMsgSoundClickListener(this));
        findViewById(R.id.layout_clear_chat_record).setOnClickListener(new ClearChatRecordClickListener(this));
        SwitchButton nightQuiet = (SwitchButton) findViewById(R.id.switch_night_quiet);
        nightQuiet.setChecked(SettingSimpleDB.getBooleanFalse(this, SettingSimpleDB.getNightAntiHarassmentKey()));
        nightQuiet.setOnCheckedChangeListener(new NightQuietCheckListener(this));
        SwitchButton notifyDetail = (SwitchButton) findViewById(R.id.switch_notify_detail);
        notifyDetail.setChecked(SettingSimpleDB.getBoolean(this, SettingSimpleDB.SETTING_NOTIFY_DETAIL));
        notifyDetail.setOnCheckedChangeListener(new NotifyDetailCheckListener(this));
    }

    /** The shop on the server keeps it too: each shop detail reply stores the server's value back in the preferences. */
    final void saveNightQuiteSetting(boolean isChecked) {
        SettingSimpleDB.store(this, SettingSimpleDB.getNightAntiHarassmentKey(), isChecked);
        Shop request = new Shop();
        request.setNight_anti_interference(isChecked ? "1" : "0");
        ShopRestUsage.edit(REQ_ID_EDIT_NIGHT_QUIET, getIdentification(), this, request);
    }

    final void saveNotifyDetailSetting(boolean isChecked) {
        SettingSimpleDB.store(this, SettingSimpleDB.SETTING_NOTIFY_DETAIL, isChecked);
    }

    /** The message list's rows of the cleared chats go with them (their last message and unread count, off the tab's badge). */
    final void requestClearChatData() {
        EaseMessageOperation chats = new EaseMessageOperation();
        RefreshMessageOperation rows = new RefreshMessageOperation();
        for (String userId : chats.queryRawArgumentsOneField("select distinct user_id from " + chats.getTableName())) {
            rows.delByImucId(userId);
        }
        chats.clearTable();
        Long unread = rows.getSumUnReadCount();
        MessageReceiverUtil.sendUnReadCumCountReceiver(this, unread == null ? 0 : unread.intValue());
        D.show(this, getString(R.string.clear_chat_record_done));
    }
}
