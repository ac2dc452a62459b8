/*
 * Handles a tap on a share or consignment picture in the earn list. Type 0 logs "sharez_task" with
 * title, index and task id. Type 1 logs "daixiaoz_topic" with the same id under "topic_id". Other
 * types log nothing. Then kind 4 opens the share task detail screen for taskId, and any other kind
 * follows the picture's segue. All state comes from setters and must be set before a click.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.earn.sharedprofit.ShareTaskDetailActivity;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

import java.util.HashMap;
import java.util.Map;

class ShareClickListener implements View.OnClickListener {
    final FragmentEarnAdapter adapter;
    private PictureInfo pictureInfo;
    private int position;
    private int kind;
    private int type;
    /**
     * Serves as the task id for type 0 and as the topic id for type 1.
     */
    private int taskId;

    ShareClickListener(FragmentEarnAdapter adapter) {
        this.adapter = adapter;
    }

    public void setPictureInfo(PictureInfo pictureInfo) {
        this.pictureInfo = pictureInfo;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // clear() runs on a freshly made map, so each event carries only the keys put in its own
        // case.
        Map<String, String> map = new HashMap<>();
        switch (type) {
            case 0:
                map.clear();
                map.put("title", pictureInfo.getTitle());
                // Numbers are sent as strings, so position 3 becomes "3".
                map.put("index", position + "");
                map.put("task_id", taskId + "");
                IStatistics.getInstance(adapter.context)
                        .pageStatistic(
                                VkerApplication
                                        .getInstance()
                                        .getPageName(),
                                "sharez_task", "tap", map);
                break;
            case 1:
                map.clear();
                map.put("title", pictureInfo.getTitle());
                map.put("index", position + "");
                map.put("topic_id", taskId + "");
                IStatistics.getInstance(adapter.context)
                        .pageStatistic(
                                VkerApplication
                                        .getInstance()
                                        .getPageName(),
                                "daixiaoz_topic", "tap", map);
                break;
        }
        // Kind 4 needs only taskId. Every other kind, like types 0 and 1, also reads pictureInfo,
        // so it must be set for them.
        if (kind == 4) {
            ShareTaskDetailActivity.startActivity(
                    adapter.context, taskId);
        } else {
            WebViewNativeMethodController controller = new WebViewNativeMethodController(
                    adapter.context, null);
            controller.segueAppSpecifiedPages(pictureInfo
                    .getSegue());
        }
    }
}
