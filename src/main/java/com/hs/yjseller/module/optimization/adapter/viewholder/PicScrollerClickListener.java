/*
 * Handles a tap on a picture in a scroller component. It passes the tag's segue to
 * WebViewNativeMethodController and fills the segue's pid from the link info's channelId when pid
 * is empty. It then reports a tap with the holder's page name and component id.
 */
package com.hs.yjseller.module.optimization.adapter.viewholder;

import android.view.View;

import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

class PicScrollerClickListener implements View.OnClickListener {

    final PicScollerViewHolder viewHolder;

    PicScrollerClickListener(PicScollerViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        PictureInfo pictureInfo = (PictureInfo) view.getTag();
        if (pictureInfo.getSegue() != null) {
            new WebViewNativeMethodController(viewHolder.context, null)
                    .segueAppSpecifiedPages(pictureInfo.getSegue());
            // This runs after the segue has already been handed over, so the filled pid reaches
            // only the statistics call and later uses of the same object. The change stays on the
            // tag's PictureInfo, so repeat taps find pid already set.
            if (pictureInfo.getSegue().getSegue().getLinkInfo() != null) {
                Object object = pictureInfo.getSegue().getSegue().getLinkInfo().get("channelId");
                // An existing pid is kept. For example, channelId 7 with an empty pid sets pid to
                // "7".
                if (object != null && Util.isEmpty(pictureInfo.getSegue().getSegue().getPid())) {
                    pictureInfo.getSegue().getSegue().setPid(String.valueOf(object));
                }
            }

            IStatistics.getInstance(viewHolder.context).pageStatisticWithSegue(
                    viewHolder.pageName, viewHolder.componentId,
                    "tap", pictureInfo.getSegue().getSegue()
            );
        }
    }
}
