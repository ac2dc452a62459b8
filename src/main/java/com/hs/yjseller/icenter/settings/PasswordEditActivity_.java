package com.hs.yjseller.icenter.settings;

import android.os.Bundle;

/**
 * Sets the content of PasswordEditActivity and wires its forget link.
 */
public final class PasswordEditActivity_ extends PasswordEditActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createContentView());
        forgetTxtView.setOnClickListener(new ForgetPasswordClickListener(this));
        initUI();
    }
}
