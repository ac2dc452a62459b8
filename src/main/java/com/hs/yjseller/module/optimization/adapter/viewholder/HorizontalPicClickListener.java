/*
 * Handles a tap on one picture of a horizontal picture component. It reads the PictureInfo stored
 * as the tapped view's tag and passes its segue to a new WebViewNativeMethodController. It then
 * reports a "tap" event through IStatistics with the holder's context and page name and the
 * component id captured at construction.
 */
package com.hs.yjseller.module.optimization.adapter.viewholder;

import android.view.View;

import com.hs.yjseller.entities.Model.marketing.ComponentInfo;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

class HorizontalPicClickListener implements View.OnClickListener {

    private final HorizontalPicViewHolder holder;

    private final ComponentInfo componentInfo;

    HorizontalPicClickListener(HorizontalPicViewHolder holder, ComponentInfo componentInfo) {
        this.holder = holder;
        this.componentInfo = componentInfo;
    }

    @Override
    public void onClick(View v) {
        // The tag must already hold a PictureInfo, because both the cast and the getSegue call
        // depend on it.
        PictureInfo pictureInfo = (PictureInfo) v.getTag();
        if (pictureInfo.getSegue() != null) {

            new WebViewNativeMethodController(holder.context, null)
                    .segueAppSpecifiedPages(pictureInfo.getSegue());

            IStatistics.getInstance(holder.context).pageStatisticWithSegue(
                    holder.pageName, String.valueOf(componentInfo.getComponentId()),
                    "tap", pictureInfo.getSegue().getSegue()
            );

        }
    }
}
