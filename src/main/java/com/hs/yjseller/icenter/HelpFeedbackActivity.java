/*
 * Help and feedback menu. The title bar holds a back button and a MoreDropDownView, each with a
 * listener built with this activity. Two text rows open the college screen through
 * CollegeMainActivity.startActivity and the VDianUseHelpActivity_ screen through a plain intent.
 */
package com.hs.yjseller.icenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.college.CollegeMainActivity;
import com.hs.yjseller.view.MoreDropDownView;

public class HelpFeedbackActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_feedback);
        initTitlebar();
        initView();
    }

    private void initTitlebar() {
        TextView tv = (TextView) findViewById(R.id.tv_title);
        tv.setText(R.string.my_help_feedback);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new HelpFeedbackBackListener(this));

        MoreDropDownView ddv = (MoreDropDownView) findViewById(R.id.ddv);
        ddv.setOnItemClickListener(new HelpFeedbackMenuItemListener(this));
    }

    private void initView() {
        TextView tv_college = (TextView) findViewById(R.id.tv_college);
        TextView tv_vdian_use_help = (TextView) findViewById(R.id.tv_vdian_use_help);

        tv_college.setOnClickListener(this);
        tv_vdian_use_help.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the two rows use this activity as their click listener. The title bar controls have
        // their own listeners, so only those two ids reach this switch.
        switch (view.getId()) {
            case R.id.tv_college:
                CollegeMainActivity.startActivity(this);
                break;
            case R.id.tv_vdian_use_help:
                Intent intent = new Intent(this, VDianUseHelpActivity_.class);
                startActivity(intent);
                break;
        }
    }

}
