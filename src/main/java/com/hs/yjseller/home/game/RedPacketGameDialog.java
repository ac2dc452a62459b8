/*
 * Red packet rain game that opens only above VDNewMainActivity or BaseWebViewActivity. Once that
 * check passes, it loads two sounds and requests the event time. refreshUI starts the ten-second
 * rain and shows the game and mask views only when the reply's ext info says the event is running
 * now; in every other case it closes the screen. Back key presses are consumed.
 */
package com.hs.yjseller.home.game;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.CouponSoaRestUsage;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.view.UIComponent.GameView.RedPacketSurfaceView;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

import java.util.List;

public class RedPacketGameDialog extends GameControllerActivity {

    /**
     * Request id that refreshUI matches to route the event-time reply.
     */
    protected final int REQ_ID_GET_ACTIVITY = 1000;

    private View maskView = null;
    private RedPacketSurfaceView view = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.game_red_packet_layout);

        if (!checkTopPage()) {
            // When opened from any other screen, the activity closes at once without loading
            // sounds or sending the request.
            finish();
        } else {
            initView();
            initSoundRes();
            getCrainActivityTime();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean checkTopPage() {
        List<Activity> activities = VkerApplication.getInstance().getActivities();
        // Reads the second-to-last entry of the application's activity list, which is the screen
        // below this one when this one is the newest entry.
        Activity activity = activities.get(activities.size() - 2);
        String activityName = activity.getClass().getSimpleName();
        L.e("{checkTopPage} name = " + activityName);

        return activityName.equals("VDNewMainActivity")
                || activityName.equals("BaseWebViewActivity");
    }

    private void initView() {
        view = (RedPacketSurfaceView) findViewById(R.id.view_red_packet_sufaceview);
        maskView = findViewById(R.id.layout_mask);
    }

    private void initSoundRes() {
        addSoundRes("bg", R.raw.rpd_s1);
        addSoundRes("boom", R.raw.rpd_s2);
    }

    private void showRedPacketRain() {
        // 10 * 1000 sets the rain to 10 000 ms; RedPacketGameListener receives state changes,
        // sprite taps and the end of the game.
        view.setDuration(10 * 1000).setListener(new RedPacketGameListener(this)).start();
    }

    private boolean start(List<String> extinfo) {
        // Ext info is positional: index 0 is server time, 1 is start, 2 is end and 4 is status,
        // while index 3 is not read; fewer than five entries means no game.
        if (extinfo == null || extinfo.size() < 5)
            return false;

        long serverTime = strToLong(extinfo.get(0));
        long startTime = strToLong(extinfo.get(1));
        long endTime = strToLong(extinfo.get(2));
        long status = strToLong(extinfo.get(4));

        boolean start = (status == 0);

        // The game starts only when status is 0 and server time lies in [start, end). Example:
        // server 150, start 100, end 200, status 0 starts it; server 200 does not, because the end
        // is exclusive.
        if (startTime <= serverTime && serverTime < endTime && start) {
            showRedPacketRain();
            return true;
        }
        return false;
    }

    private long strToLong(String s) {
        long result = 0;
        try {
            result = Long.parseLong(s);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return result;
    }

    private void getCrainActivityTime() {
        CouponSoaRestUsage.getCrainActivityTime(REQ_ID_GET_ACTIVITY, getIdentification(), this);
    }

    @Override
    public void refreshUI(int reqId, MSG msg) {
        super.refreshUI(reqId, msg);

        switch (reqId) {
            case REQ_ID_GET_ACTIVITY:
                if (msg.getIsSuccess()) {
                    PictureInfo info = (PictureInfo) msg.getObj();
                    if (info != null && info.getExtInfo() != null && info.getExtInfo().size() > 0) {
                        if (start(info.getExtInfo())) {
                            view.setVisibility(View.VISIBLE);
                            maskView.setVisibility(View.VISIBLE);
                            // break is reached only after a successful start; every other path
                            // falls through to default and closes the screen without animation.
                            break;
                        }
                    }
                }
            default:
                backNoAnim();
                break;
        }
    }
}
