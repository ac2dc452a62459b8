/*
 * Handles clicks on the rights option, either showing a confirmation dialog or calling
 * shopEditRightsInfo(true), depending on saleRightsInfo and the checkbox's tag.
 */
package com.hs.yjseller.webview;

import android.view.View;

import com.hs.yjseller.utils.DialogUtil;

import java.util.Locale;

class RightsClickListener implements View.OnClickListener {

    final WebViewWithNativeActivity webViewWithNative;

    RightsClickListener(WebViewWithNativeActivity activity) {
        this.webViewWithNative = activity;
    }

    @Override
    public void onClick(View view) {
        // When rights are on, the dialog message is filled with the default rights days, and its
        // buttons are answered by RightsDialogClickListener.
        if (this.webViewWithNative.saleRightsInfo.isRights_status()) {
            DialogUtil.show(this.webViewWithNative, "", String.format(Locale.getDefault(), this.webViewWithNative.getResources().getString(com.hs.yjseller.R.string.rights_dialog_message), new Object[]{Integer.valueOf(this.webViewWithNative.saleRightsInfo.getDefault_rights_days())}), this.webViewWithNative.getResources().getString(com.hs.yjseller.R.string.rights_dialog_left), this.webViewWithNative.getResources().getString(com.hs.yjseller.R.string.rights_dialog_right), new RightsDialogClickListener(this));
        } else if (((Boolean) this.webViewWithNative.iv_checkbox.getTag()).booleanValue()) {
            this.webViewWithNative.shopEditRightsInfo(true);
        }

    }
}
