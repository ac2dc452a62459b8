/*
 * Loads a bundled HTML file picked by the "type" extra (default 0), ignoring the given URL. If
 * LocalWebViewData has no entry, the activity finishes; otherwise it sets the title and loads the
 * asset.
 */
package com.hs.yjseller.webview;

import com.hs.yjseller.webview.Model.BaseModel.LocalWebViewData;
import com.hs.yjseller.webview.Model.BaseModel.LocalWebViewData.LocalWebViewType;

public class LocalHtmlActivity extends BaseWebViewActivity {

	private int type = LocalWebViewType.TYPE_NONE.value;
	
	@Override
	public void willLoading(String url) {
		type = getIntent().getIntExtra("type", 0);
		Object[] objs = LocalWebViewData.getLocalHtmlData(type);
		if (objs == null) {
			finish();
		} else {
			setTitle((Integer) objs[0]);
			super.willLoading("file:///android_asset/" + objs[1]);
		}
	}
}
