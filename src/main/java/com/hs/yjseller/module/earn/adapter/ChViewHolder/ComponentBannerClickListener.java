/*
 * Handles a tapped banner picture of a component. The tapped object is cast to PictureInfo, and
 * only when it and its segue exist does it open that segue. It then reports a tap under the
 * holder's page name, with the component id as the position string.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import com.hs.yjseller.entities.Model.marketing.ComponentInfo;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.view.UIComponent.Banner.BannerView;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

/** A tapped picture of a component banner opens its segue; the tap is counted under the component's id. */
class ComponentBannerClickListener implements BannerView.OnViewItemClickListener {
    final BannerViewHolderSingleLine viewHolder;
    final ComponentInfo componentInfo;

    ComponentBannerClickListener(BannerViewHolderSingleLine viewHolder, ComponentInfo componentInfo) {
        this.viewHolder = viewHolder;
        this.componentInfo = componentInfo;
    }

    @Override
    public void onViewItemClick(int position, Object object) {
        // The banner must deliver PictureInfo objects or null; any other type fails this cast.
        PictureInfo pictureInfo = (PictureInfo) object;
        if (pictureInfo != null && pictureInfo.getSegue() != null) {
            new WebViewNativeMethodController(viewHolder.context, null).segueAppSpecifiedPages(pictureInfo.getSegue());
            IStatistics.getInstance(viewHolder.context).pageStatisticWithSegue(viewHolder.pageName,
                    String.valueOf(componentInfo.getComponentId()), "tap", pictureInfo.getSegue().getSegue());
        }
    }
}
