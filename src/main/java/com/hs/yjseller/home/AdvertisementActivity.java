/*
 * Launch screen that shows a stored advertisement picture and then opens the main screen. A
 * delayed post on the handler moves on after 3 seconds, and a click cancels that post and moves on
 * at once. Moving on and cleanup share the one Runnable, this activity itself, so
 * removeCallbacks(this) always matches the pending post.
 */
package com.hs.yjseller.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

/**
 * Launch advertisement: shows the material VDNewMainActivity stored under "LaunchAdvertisement"
 * for a few seconds, then the main screen. Skipping goes on at once; tapping the picture also
 * opens its segue.
 */
public class AdvertisementActivity extends BaseActivity implements Runnable {

    /**
     * Made when the activity is constructed on the main thread, so run() fires on the main thread.
     */
    private final Handler handler = new Handler();
    private MaterialInfo advertisement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertisement);
        // Expects a MaterialInfo JSON string under this key before the activity starts.
        advertisement = new Gson().fromJson(GlobalSimpleDB.getString(this, "LaunchAdvertisement"), MaterialInfo.class);
        ImageView pictureView = (ImageView) findViewById(R.id.advertisement_img);
        ImageLoaderUtil.displayImage(this, advertisement.getPictureUrl(), pictureView);
        pictureView.setOnClickListener(this);
        findViewById(R.id.advertisement_skip).setOnClickListener(this);
        // run() fires after 3000 ms unless a click or onDestroy removes it first.
        handler.postDelayed(this, 3000);
    }

    @Override
    public void run() {
        // Finishes right after starting the main screen, so Back from the main screen does not
        // return here.
        startActivity(new Intent(this, VDNewMainActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        // Cancels the pending post so run() executes only once.
        handler.removeCallbacks(this);
        // The main screen starts before the segue page, so that page opens on top of it and Back
        // lands on the main screen.
        run();
        if (v.getId() == R.id.advertisement_img && advertisement.getSegue() != null) {
            new WebViewNativeMethodController(this, null).segueAppSpecifiedPages(advertisement.getSegue());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A pending post is dropped if the user leaves early, so the main screen is not opened
        // from a destroyed activity.
        handler.removeCallbacks(this);
    }
}
