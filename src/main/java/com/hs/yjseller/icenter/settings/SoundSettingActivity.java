/*
 * Loads each switch's stored state and attaches its listener through bind(), then marks the stored
 * tone. A tone tap comes through selectSound, which stores the type before redrawing the marks.
 * afterViews needs the view fields already assigned; null views are skipped in both bind and mark.
 */
package com.hs.yjseller.icenter.settings;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.SettingSimpleDB;
import com.hs.yjseller.view.SwitchButton;

/**
 * Message reminder switches (per message kind, vibration) and the reminder tone. The views are
 * bound by SoundSettingActivity_; every change is stored in SettingSimpleDB at once.
 */
public class SoundSettingActivity extends BaseActivity {

    /**
     * Assigned by the generated subclass before afterViews runs; any of them may be null, which
     * bind skips.
     */
    SwitchButton wxySwitch;
    SwitchButton spxxSwitch;
    SwitchButton ddxxSwitch;
    SwitchButton zdtxSwitch;
    SwitchButton txxxSwitch;
    SwitchButton imNotificationSwitchBtn;
    SwitchButton yjwdxxSwitch;
    /**
     * Check marks for the three tones, shown or hidden by showSound.
     */
    ImageView didi;
    ImageView classic;
    ImageView sanquan;

    /**
     * Starting through the generated subclass is what gets the view fields bound.
     */
    public static void startActivity(Context context) {
        SoundSettingActivity_.intent(context).start();
    }

    void afterViews() {
        // topTitle is used without a null check, unlike the switches and marks.
        topTitle.setText(R.string.sound_setting_title);
        bind(wxySwitch, SettingSimpleDB.SETTING_NOTIFY_MESSAGE_WXY, new WxyNotifyCheckListener(this));
        bind(spxxSwitch, SettingSimpleDB.SETTING_NOTIFY_MESSAGE_GOODS, new GoodsNotifyCheckListener(this));
        bind(ddxxSwitch, SettingSimpleDB.SETTING_NOTIFY_MESSAGE_ORDER, new OrderNotifyCheckListener(this));
        bind(zdtxSwitch, SettingSimpleDB.SETTING_NOTIFY_VIBRATION, new VibrationNotifyCheckListener(this));
        bind(txxxSwitch, SettingSimpleDB.SETTING_NOTIFY_MESSAGE_TX, new TxNotifyCheckListener(this));
        bind(imNotificationSwitchBtn, SettingSimpleDB.SETTING_NOTIFY_MESSAGE_IM, new ImNotifyCheckListener(this));
        bind(yjwdxxSwitch, SettingSimpleDB.SETTING_NOTIFY_MESSAGE_YJ, new YjNotifyCheckListener(this));
        showSound(SettingSimpleDB.getInt(this, SettingSimpleDB.SETTING_NOTIFY_MESSAGE_SOUND_TYPE));
    }

    private void bind(SwitchButton switchButton, String key, SwitchButton.OnCheckedChangeListener listener) {
        if (switchButton != null) {
            // The stored state is set before the listener, so it is not written back.
            switchButton.setChecked(SettingSimpleDB.getBoolean(this, key));
            switchButton.setOnCheckedChangeListener(listener);
        }
    }

    final void selectSound(int soundType) {
        // The type is stored before redrawing, so the marks always match what was saved.
        SettingSimpleDB.store(this, SettingSimpleDB.SETTING_NOTIFY_MESSAGE_SOUND_TYPE, soundType);
        showSound(soundType);
    }

    /**
     * An unset tone (0) plays as didi, so didi is marked then too.
     */
    private void showSound(int soundType) {
        // Any type other than the two named ones, including values no listener sets, falls through
        // to didi.
        mark(didi, soundType != SettingSimpleDB.SETTING_NOTIFY_MESSAGE_SOUND_CLASSIC
                && soundType != SettingSimpleDB.SETTING_NOTIFY_MESSAGE_SOUND_SANQUAN);
        mark(classic, soundType == SettingSimpleDB.SETTING_NOTIFY_MESSAGE_SOUND_CLASSIC);
        mark(sanquan, soundType == SettingSimpleDB.SETTING_NOTIFY_MESSAGE_SOUND_SANQUAN);
    }

    private void mark(ImageView imageView, boolean selected) {
        if (imageView != null) {
            // INVISIBLE rather than GONE keeps each row's layout fixed when its mark toggles.
            imageView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
