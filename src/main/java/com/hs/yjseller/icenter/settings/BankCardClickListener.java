/*
 * Starts the bank card manager screen when the bound view is tapped. It launches from the
 * SettingActivity passed in at construction and adds no extras.
 */
package com.hs.yjseller.icenter.settings;

import android.content.Intent;
import android.view.View;

import com.hs.yjseller.icenter.bank.BankCardManagerActivity;

class BankCardClickListener implements View.OnClickListener {

    final SettingActivity activity;

    BankCardClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        Intent it = new Intent(activity, BankCardManagerActivity.class);
        activity.startActivity(it);
    }
}
