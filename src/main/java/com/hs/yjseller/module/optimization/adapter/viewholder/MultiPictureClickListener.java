/*
 * Handles a tap on one picture of a multi-picture component. It passes the PictureInfo tag's segue
 * to WebViewNativeMethodController. It then reports a tap through IStatistics, keyed by the
 * application's current page name and the component id captured at construction, with a channel id
 * read from the segue's link info.
 */
package com.hs.yjseller.module.optimization.adapter.viewholder;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.Model.marketing.ComponentInfo;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

class MultiPictureClickListener implements View.OnClickListener {

    final MultiPictureViewHolder holder;

    private final ComponentInfo componentInfo;

    MultiPictureClickListener(MultiPictureViewHolder holder, ComponentInfo componentInfo) {
        this.holder = holder;
        this.componentInfo = componentInfo;
    }

    @Override
    public void onClick(View v) {
        PictureInfo info = (PictureInfo) v.getTag();
        if (info.getSegue() != null) {
            new WebViewNativeMethodController(holder.context, null)
                    .segueAppSpecifiedPages(info.getSegue());

            // Defaults to empty and changes only when link info exists and holds a non-null
            // channelId entry. A missing key therefore never turns into the text "null" that
            // String.valueOf would produce for a null object.
            String channelId = "";
            if (info.getSegue().getSegue().getLinkInfo() != null) {
                Object object = info.getSegue().getSegue()
                        .getLinkInfo().get("channelId");
                if (object != null) {
                    channelId = String.valueOf(object);
                }

            }
            // The component id is sent in string form, so component id 42 is reported as "42".
            IStatistics.getInstance(holder.context).pageStatisticForSegue(
                    VkerApplication.getInstance().getPageName(), String.valueOf(componentInfo.getComponentId()),
                    "tap", channelId, 0, info.getSegue(), "");

        }
    }

}
