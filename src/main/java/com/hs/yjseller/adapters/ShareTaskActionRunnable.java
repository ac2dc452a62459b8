/*
 * The action ShareTaskClickListener hands to CheckLoginTool, reading that listener's fields when
 * it runs. The listener's position picks the branch. 0 logs "pick" and opens the shared-profit
 * dialog for the block's biz id with request code 101. 1 logs "daixiaoz_share" and then acts on
 * the block's biz status. Status 1 asks the adapter's listener to accept the commission task.
 * Status 2 opens the picture info's segue when each nested object exists. Any other position or
 * status does nothing further.
 */
package com.hs.yjseller.adapters;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.earn.sharedprofit.SharedProfitDialog;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.net.bean.model.PictureInfo.PicInfoBlock;

import java.util.HashMap;
import java.util.Map;

class ShareTaskActionRunnable implements Runnable {
    final ShareTaskClickListener holder;

    ShareTaskActionRunnable(ShareTaskClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Both branches send title, index and biz id; only the key for the id differs, "task_id"
        // versus "topic_id".
        Map<String, String> map = new HashMap<>();
        // Here position selects the branch, while index is what gets logged as the row index.
        switch (holder.position) {
            case 0:
                map.put("title", holder.title);
                map.put("index", holder.index + "");
                map.put("task_id", holder.block.getBizId() + "");
                IStatistics.getInstance(holder.adapter.context)
                        .pageStatistic(
                                VkerApplication.getInstance()
                                        .getPageName(),
                                "pick", "tap",
                                map);
                SharedProfitDialog.startActivityForResult(
                        holder.adapter.context,
                        holder.block.getBizId(), holder.title,
                        true,
                        101);
                break;
            case 1:
                map.put("title", holder.title);
                map.put("index", holder.index + "");
                map.put("topic_id", holder.block.getBizId() + "");
                IStatistics.getInstance(holder.adapter.context)
                        .pageStatistic(
                                VkerApplication.getInstance()
                                        .getPageName(),
                                "daixiaoz_share", "tap",
                                map);
                switch (holder.block.getBizStatus()) {
                    case 1:
                        // With no listener on the adapter, accepting does nothing, though the
                        // event has already been logged.
                        if (null != holder.adapter.listener) {
                            holder.adapter.listener
                                    .onAcceptCommissionTask(holder.block
                                            .getBizId());
                        }
                        break;
                    case 2:
                        // If the block has no PicInfoBloc, or that has no PictureInfo, the tap
                        // only logs.
                        PicInfoBlock picInfoBlock = holder.block
                                .getPicInfoBloc();
                        if (picInfoBlock != null) {
                            PictureInfo info = picInfoBlock
                                    .getPictureInfo();
                            if (info != null) {
                                WebViewNativeMethodController controller = new WebViewNativeMethodController(
                                        holder.adapter.context,
                                        null);
                                controller.segueAppSpecifiedPages(info
                                        .getSegue());
                            }
                        }
                        break;
                }
                break;
        }
    }
}
