/*
 * Face-to-face entry screen where the user types a number into a split-box input while a location
 * fix is requested. Location is requested in onCreate and again on resume while the tip is
 * showing; onLocationChanged hides the tip and stores longitude and latitude on success, or shows
 * the tip on failure. Results of the task tagged CREATE_FACE_TO_FACE_TASK_ID arrive in refreshUI.
 * On success it opens FaceToFaceDetailActivity with the response and the typed text, then
 * finishes; on failure it clears the input. The shared LocationUtil instance is destroyed in
 * onDestroy.
 */
package com.hs.yjseller.easemob;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.resp.CreateFaceToFaceGroupResp;
import com.hs.yjseller.utils.LocationUtil;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.SplitBoxEditText;

public class FaceToFaceActivity extends BaseActivity implements AMapLocationListener {

    private SplitBoxEditText splitBoxEditTxt;
    /**
     * Tag that refreshUI matches to recognise the create-group result; the detail screen reuses
     * 1001 for its own abort task.
     */
    public final int CREATE_FACE_TO_FACE_TASK_ID = 1001;
    TextView tipTextView;
    /**
     * Both stay 0.0 until the first location callback with error code 0.
     */
    double longitude = 0.0d, latitude = 0.0d;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_to_face);
        // Runs before initView, which is possible because showTips finds the tip view itself
        // instead of relying on initView.
        requestLocation();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A visible tip means the last attempt found GPS off or the fix failed, so coming back to
        // the screen retries. After a GPS-off onCreate, this also runs on the first resume.
        if (tipTextView != null && tipTextView.getVisibility() == View.VISIBLE)
            requestLocation();
    }

    private void initView() {
        initTitleBar();
        initSplitBox();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        TextView title = (TextView) findViewById(R.id.titleTxtView);
        title.setText(getString(R.string.main_my_face_2_face));
        MoreDropDownView moreDropDownView = (MoreDropDownView) findViewById(R.id.moreDropDownView);
        moreDropDownView.setVisibility(View.INVISIBLE);
    }

    /**
     * 初始化分格输入框
     */
    private void initSplitBox() {
        splitBoxEditTxt = (SplitBoxEditText) findViewById(R.id.splitBoxTxt);
        splitBoxEditTxt.setTextSize(30.0F);
        splitBoxEditTxt.setTextColor(R.color.black);
        splitBoxEditTxt.setResourceId(R.drawable.split_box_et_bg);
        splitBoxEditTxt.setHideBackground(true);
        // The watcher gets a reference to this activity.
        splitBoxEditTxt.setOnTextWatcherListener(new SplitBoxTextWatcher(FaceToFaceActivity.this));
    }

    @Override
    public void refreshUI(int taskTag, MSG msg) {
        super.refreshUI(taskTag, msg);
        // Dismissed before the switch, so every task tag closes the dialog, not only the create
        // task.
        dismissProgressDialog();
        switch (taskTag) {
            case CREATE_FACE_TO_FACE_TASK_ID:
                if (msg.getIsSuccess()) {
                    CreateFaceToFaceGroupResp resp = (CreateFaceToFaceGroupResp) msg.getObj();
                    // Passes the raw typed text as the number extra, then finishes so Back does
                    // not return to this entry screen.
                    FaceToFaceDetailActivity.startActivity(FaceToFaceActivity.this, resp, splitBoxEditTxt.getText());
                    finish();
                } else {
                    // Clears the boxes so the user can enter the number again.
                    splitBoxEditTxt.setText("");
                }
                break;
        }
    }

    private void requestLocation() {

        // With GPS off, no fix is attempted and only the tip is shown; otherwise this activity is
        // registered as the listener that receives onLocationChanged.
        if (!LocationUtil.isOpenGPS(this)) {
            showTips();
        } else {
            LocationUtil.getInstace(this).startLocation(FaceToFaceActivity.this);
        }

    }

    private void showTips() {
        // Lazy lookup shared with dismissTip, so either can run before or without initView.
        if (tipTextView == null)
            tipTextView = (TextView) findViewById(R.id.tip);
        tipTextView.setVisibility(View.VISIBLE);
    }

    private void dismissTip() {
        if (tipTextView == null)
            tipTextView = (TextView) findViewById(R.id.tip);
        tipTextView.setVisibility(View.GONE);
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, FaceToFaceActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down the shared location client that requestLocation started with this activity as
        // listener.
        LocationUtil.getInstace(this).destroy();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null) {
            // An error code of 0 counts as success; any other code keeps or reshows the tip and
            // leaves the stored coordinates unchanged.
            if (location.getErrorCode() == 0) {
                dismissTip();
                longitude = location.getLongitude();
                latitude = location.getLatitude();
            } else {
                showTips();
            }
            // Called for both success and error results, but not for a null location.
            LocationUtil.showLocationStr(location);
        }
    }
}
