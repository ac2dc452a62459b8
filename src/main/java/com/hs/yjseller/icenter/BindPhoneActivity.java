/*
 * Shows the phone number bound to the current user's account, taken from globalHolder and passed
 * through Util.formatOurMobile, with a back button and a change button whose listeners are each
 * built with this activity. onCreate sets the layout before initTitlebar and initView, since both
 * look up views in it.
 */
package com.hs.yjseller.icenter;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.utils.Util;

public class BindPhoneActivity extends BaseActivity {

    private TextView tv_phone = null;
    private Button btn_change = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);

        initTitlebar();

        initView();
    }

    private void initTitlebar() {
        TextView tv = (TextView) findViewById(R.id.tv_title);
        tv.setText(R.string.my_bind_phone);

        Button btn_back = (Button) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new BindPhoneBackListener(this));
    }

    private void initView() {
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        // The number is read only once, in onCreate, so this text is not refreshed when the user
        // returns to this screen.
        tv_phone.setText(Util.formatOurMobile(globalHolder.getUser().mobile));

        btn_change = (Button) findViewById(R.id.btn_change);
        btn_change.setOnClickListener(new BindPhoneChangeListener(this));
    }
}
