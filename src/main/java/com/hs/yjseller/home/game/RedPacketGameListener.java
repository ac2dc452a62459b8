/*
 * Handles the red packet game's callbacks for RedPacketGameDialog. State changes start the looping
 * background sound and log page statistics, and each sprite tap plays the burst sound. At game
 * over it opens the reward dialog with the score, then closes the game screen.
 */
package com.hs.yjseller.home.game;

import android.content.Intent;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.home.popmanager.dialog.NewRedPacketDialog;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.view.UIComponent.GameView.base.BaseGameSurfaceView;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;

class RedPacketGameListener implements BaseGameSurfaceView.GameListener {
    final RedPacketGameDialog dialog;

    RedPacketGameListener(RedPacketGameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void gameState(int state) {
        // State 1 starts the background loop (time -1) and logs a start event, state 3 logs a
        // close event, and other states are ignored.
        if (state == 1) {
            dialog.playSoundByKey("bg", -1);
            IStatistics.getInstance(dialog).pageStatistic(VkerApplication.getInstance().getPageName(), "start", "tap");
        } else if (state == 3) {
            IStatistics.getInstance(dialog).pageStatistic(VkerApplication.getInstance().getPageName(), "close", "tap");
        }
    }

    @Override
    public void gameOver(int payload, int score) {
        // Only payload 0 opens NewRedPacketDialog, passing the score as "number" and the current
        // time in ms; the game screen closes for every payload.
        if (payload == 0) {
            BaseSegueParams params = new BaseSegueParams();
            params.setPid(String.valueOf(score));
            IStatistics.getInstance(dialog).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(), "redPacket", "tap", params);
            Intent intent = new Intent(dialog, NewRedPacketDialog.class);
            intent.putExtra("number", score);
            intent.putExtra("timeStamp", System.currentTimeMillis());
            dialog.startActivity(intent);
        }

        dialog.backNoAnim();
    }

    @Override
    public void spriteClick() {
        // Plays the burst once; 100 ms later SoundStopHandler stops it and resumes the paused
        // background loop.
        dialog.playSoundByKey("boom", 100);
    }
}
