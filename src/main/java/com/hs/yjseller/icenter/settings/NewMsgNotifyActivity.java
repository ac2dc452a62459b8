package com.hs.yjseller.icenter.settings;

import android.os.Bundle;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.SettingSimpleDB;
import com.hs.yjseller.database.operation.EaseMessageOperation;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.view.SwitchButton;

/**
 * New-message notification settings: the tone screen, night quiet hours (23:00-08:00, per shop),
 * whether notifications show the message text, and clearing the stored chat records.
 */
public class NewMsgNotifyActivity extends BaseActivity {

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

    final void saveNightQuiteSetting(boolean isChecked) {
        SettingSimpleDB.store(this, SettingSimpleDB.getNightAntiHarassmentKey(), isChecked);
    }

    final void saveNotifyDetailSetting(boolean isChecked) {
        SettingSimpleDB.store(this, SettingSimpleDB.SETTING_NOTIFY_DETAIL, isChecked);
    }

    final void requestClearChatData() {
        new EaseMessageOperation().clearTable();
        D.show(this, getString(R.string.clear_chat_record_done));
    }
}
