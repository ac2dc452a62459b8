/*
 * Acts as a pass-through screen opened from a notification tap. It reads the GlobalPageSegue
 * extra, records a wake statistic from its JSON, and asks WebViewNativeMethodController to open
 * the target page. If there was no segue, or routing returned false, it falls back to the main
 * screen. In every case it finishes itself straight away.
 */
package com.hs.yjseller.utils;

import android.content.Intent;
import android.os.Bundle;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.home.VDNewMainActivity;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

public class NotificationTransferActivity extends BaseActivity {
    /**
     * Extra key under which NotificationUtil puts the segue; the value may be null.
     */
    public static final String GLOBAL_SEGUE = "globalSegue";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gotoSegue();
    }

    private void gotoSegue() {
        boolean isSegueAppPageSuccess = false;
        GlobalPageSegue segue = (GlobalPageSegue)getIntent().getSerializableExtra(GLOBAL_SEGUE);
        if(segue!=null) {
            IStatistics.getInstance(this).wakeStatistic(segue.toJson());
            isSegueAppPageSuccess = new WebViewNativeMethodController(this, null).segueAppSpecifiedPages(segue);
        }
        if(!isSegueAppPageSuccess) {
            gotoVDNewMainActivity();
        }
        finish();
    }

    private void gotoVDNewMainActivity() {
        // The application is first asked to bring forward VDNewMainActivity with the "BuyerHome"
        // argument; a new instance is started only if that returns false.
        boolean isEmpJump = VkerApplication.getInstance().gotoSpecifidActivity(VDNewMainActivity.class.getSimpleName(), "BuyerHome");
        //跳转到主页
        if(!isEmpJump) {
            Intent intent = new Intent(this, VDNewMainActivity.class);
            startActivity(intent);
        }
    }
}
