/*
 * Starts LocalHtmlActivity from SettingActivity on tap. The page it shows is chosen by the
 * guarantee type value put under the "type" extra.
 */
package com.hs.yjseller.icenter.settings;

import android.content.Intent;
import android.view.View;

import com.hs.yjseller.webview.LocalHtmlActivity;
import com.hs.yjseller.webview.Model.BaseModel.LocalWebViewData;

class GuaranteeClickListener implements View.OnClickListener {

    final SettingActivity activity;

    GuaranteeClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        Intent it = new Intent(activity, LocalHtmlActivity.class);
        it.putExtra("type", LocalWebViewData.LocalWebViewType.TYPE_GUARANTEE.value);
        activity.startActivity(it);
    }
}
