package com.hs.yjseller.module.earn.beginnerprofit;

import android.text.Html;
import android.view.View;

import com.hs.yjseller.utils.ImageLoaderUtil;

/**
 * Shows the current step's front image and takes taps again. The last step also brings up the
 * reward text and the do-task bar (task 6, taking apprentices, has its own text).
 */
class ShowFrontRunnable implements Runnable {
    final BeginnerProfitCourseActivity activity;

    ShowFrontRunnable(BeginnerProfitCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ImageLoaderUtil.displayImage(activity, "file://" +
                activity.showTipsTask.getCurrentShowTipsObject().getFrontImageUrl(), activity.front_img);
        activity.front_img.setVisibility(View.VISIBLE);
        int taskId = activity.showTipsTask.getTaskId();
        if (activity.showTipsTask.getCurrentIndex() >= activity.showTipsTask.getListSize() - 1) {
            activity.textView.setText(Html.fromHtml(taskId == 6 ? activity.getShouTuText() : activity.getText()));
            activity.doTask.setText(activity.doTaskTxt[taskId]);
            activity.layout.setVisibility(View.VISIBLE);
            activity.close_bottom.setVisibility(View.VISIBLE);
        } else {
            activity.close_top.setVisibility(View.VISIBLE);
        }
        activity.hasTouched = false;
    }
}
