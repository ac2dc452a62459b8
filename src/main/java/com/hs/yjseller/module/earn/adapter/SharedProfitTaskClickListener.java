/*
 * Task tap for the shared-profit list. Callers set the title, position, task id, action type and
 * picture info. Each tap first logs a sharez_task tap with title, index and task id, then
 * navigates by action type.
 */
package com.hs.yjseller.module.earn.adapter;

import android.view.View;

import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.earn.sharedprofit.ShareTaskDetailActivity;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

import java.util.HashMap;

class SharedProfitTaskClickListener implements View.OnClickListener {
    final SharedProfitListAdapter adapter;
    private String title;
    private int position;
    private int taskId;
    private int actionType;
    private PictureInfo pictureInfo;

    SharedProfitTaskClickListener(SharedProfitListAdapter sharedprofitlistadapter) {
        adapter = sharedprofitlistadapter;
    }

    public void setPictureInfo(PictureInfo pictureinfo) {
        pictureInfo = pictureinfo;
    }

    public void setPosition(int i) {
        position = i;
    }

    public void setTitle(String s) {
        title = s;
    }

    public void setTaskId(int i) {
        taskId = i;
    }

    public void setActionType(int i) {
        actionType = i;
    }

    @Override
    public void onClick(View view) {
        HashMap hashmap = new HashMap();
        hashmap.put("title", title);
        hashmap.put("index", "" + position);
        hashmap.put("task_id", "" + taskId);
        IStatistics.getInstance(adapter.context).pageStatistic("sharezlist", "sharez_task", "tap", hashmap);
        // Only 4 opens the task detail; any other value, including the default 0, uses the
        // picture's segue, which needs setPictureInfo to have been called first.
        if (actionType == 4) {
            ShareTaskDetailActivity.startActivity(adapter.context, taskId);
        } else {
            (new WebViewNativeMethodController(adapter.context, null)).segueAppSpecifiedPages(pictureInfo.getSegue());
        }
    }
}
