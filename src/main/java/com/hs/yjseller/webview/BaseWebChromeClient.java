/*
 * Chrome client that reports WebView events to its owning BaseWebViewActivity through the
 * activity's package-private fields. Progress reports drive the activity's progress bar. Page
 * titles fill the title bar when the launch gave none. JavaScript alerts are confirmed without a
 * dialog. When the page asks for a file chooser, the callback is stored on the activity and a
 * chooser is started under FILECHOOSER_RESULTCODE; the activity's onActivityResult later answers
 * that callback and clears it.
 */
package com.hs.yjseller.webview;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.Util;

class BaseWebChromeClient extends WebChromeClient {
    final BaseWebViewActivity activity;

    BaseWebChromeClient(BaseWebViewActivity activity) {
        this.activity = activity;
    }

	@Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The bar may be absent, so progress updates are skipped when it is null.
        if (activity.webProgressBar != null) {
        	// At 100 the bar is filled, hidden and reset to 0, so the next load starts from empty
        	// rather than from the old value.
        	if (newProgress == 100) { // 当加载百分比为100%时
	            activity.webProgressBar.setProgress(newProgress);
	        	activity.webProgressBar.setVisibility(View.GONE); // 隐藏进度条
	        	activity.webProgressBar.setProgress(0);
	        } else {
	        	if (activity.webProgressBar.getVisibility() == View.GONE) {
	        		activity.webProgressBar.setVisibility(View.VISIBLE);
	        	}
	            
	            // Progress only moves forward within a load: after 60, a report of 40 leaves the
	            // bar at 60.
	            if (activity.webProgressBar.getProgress() < newProgress) {
	            	activity.webProgressBar.setProgress(newProgress);
	            }
	        }
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Confirming at once and returning true lets the page's alert() return with no dialog
        // shown.
        result.confirm();
        return true;
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        L.e("onConsoleMessage========>  " + message + "  " + lineNumber);
    }

    /**
     * Opens a chooser for a single image; the callback waits in mUploadMessage until
     * onActivityResult hands it a Uri or null.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        activity.mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        Intent intent = Intent.createChooser(i, "File Chooser");
        activity.startActivityForResult(intent, BaseWebViewActivity.FILECHOOSER_RESULTCODE);
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        activity.mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        Intent intent = Intent.createChooser(i, "File Browser");
        activity.startActivityForResult(intent, BaseWebViewActivity.FILECHOOSER_RESULTCODE);
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        activity.mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        Intent intent = Intent.createChooser(i, "File Chooser");
        activity.startActivityForResult(intent, BaseWebViewActivity.FILECHOOSER_RESULTCODE);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView,
                                     ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // The callback is stored before the launch so onActivityResult can answer it with the
        // picked Uri array.
        activity.mUploadMsg = filePathCallback;
        try {
            Intent intent = fileChooserParams.createIntent();
            activity.startActivityForResult(intent, BaseWebViewActivity.FILECHOOSER_RESULTCODE);
        } catch (ActivityNotFoundException e) {
            // When no app can handle the intent, the pending callback is dropped and false tells
            // the WebView that no chooser was shown.
            activity.mUploadMsg = null;
            return false;
        }
        return true;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // The page title is used only when the launch gave no title, so a title from the segue or
        // intent extras is kept.
        if (Util.isEmpty(activity.title)) {
        	activity.setTitle(title);
        }
    }
}
