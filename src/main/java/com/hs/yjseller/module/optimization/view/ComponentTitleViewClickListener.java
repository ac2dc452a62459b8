/*
 * Handles taps on a ComponentTitleView. It reads the PictureInfo stored as the view's tag, opens
 * its segue target through WebViewNativeMethodController and logs the tap with IStatistics under
 * the current page name.
 */
package com.hs.yjseller.module.optimization.view;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

 class ComponentTitleViewClickListener implements View.OnClickListener {
	
	final ComponentTitleView titleView;
	
	ComponentTitleViewClickListener(ComponentTitleView v) {
		titleView = v;
	}

	@Override
	public void onClick(View view) {
		// setTitleInfo sets the tag before it attaches this listener, so the tag is a PictureInfo
		// here.
		PictureInfo item = (PictureInfo)view.getTag();

		if (item.getSegue() != null) {
			//点击事件
			WebViewNativeMethodController controller = new WebViewNativeMethodController(titleView.getContext(), null);
			controller.segueAppSpecifiedPages(item.getSegue());
			// getPageName() must not be null here. On "ShopHome" the tap is logged as
			// promote_logo; any other page logs seemore together with the segue.
			if (VkerApplication.getInstance().getPageName()
					.equals("ShopHome")) {
				IStatistics.getInstance(titleView.getContext()).pageStatistic(VkerApplication.getInstance().getPageName(), "promote_logo", "tap");
			} else {
				// 处理self跳转的pid
				if (item.getSegue().getSegue().getLinkInfo() != null) {
					// A channelId from the link info fills the pid only when the pid is empty.
					// This runs before the statistic call, so the logged segue carries that pid.
					Object channelId = item.getSegue().getSegue().getLinkInfo().get("channelId");
					if (channelId != null && Util.isEmpty(item.getSegue().getSegue().getPid())) {
						item.getSegue().getSegue().setPid(String.valueOf(channelId));
					}
				}
				IStatistics.getInstance(titleView.getContext()).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(), "seemore", "tap", item.getSegue().getSegue());
			}

		}

	}

}
