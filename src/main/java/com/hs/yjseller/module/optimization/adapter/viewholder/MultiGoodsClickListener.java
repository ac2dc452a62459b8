/*
 * Handles a tap on a picture in a multi-goods component. The PictureInfo tag supplies a segue,
 * which is passed to WebViewNativeMethodController and then reported through IStatistics as a
 * "seemore" tap on the application's current page name.
 */
package com.hs.yjseller.module.optimization.adapter.viewholder;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

class MultiGoodsClickListener implements View.OnClickListener {

    private final MultiGoodsViewHolder viewHolder;

    MultiGoodsClickListener(MultiGoodsViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        PictureInfo pictureInfo = (PictureInfo) v.getTag();
        if (pictureInfo.getSegue() != null) {
            new WebViewNativeMethodController(viewHolder.context, null)
                    .segueAppSpecifiedPages(pictureInfo.getSegue());
            // Stays empty when the segue carries no link info; otherwise it becomes the text form
            // of the link info's channelId entry.
            String channelId = "";
            if (pictureInfo.getSegue().getSegue().getLinkInfo() != null) {
                channelId = String.valueOf(pictureInfo.getSegue().getSegue()
                        .getLinkInfo().get("channelId"));
            }

            // The 0 and the trailing empty string are fixed arguments, so no recommendation list
            // id is sent here, unlike in SingleGoodsClickListener.
            IStatistics.getInstance(viewHolder.context).pageStatisticForSegue(
                    VkerApplication.getInstance().getPageName(), "seemore", "tap",
                    channelId, 0, pictureInfo.getSegue(), "");

        }
    }

}
