/*
 * Handles the main button of the new red-packet dialog. It first logs a button tap under the
 * application's current page name. Then, depending on what the dialog's vo carries, it shares,
 * follows a segue, or closes the dialog without animation.
 */
package com.hs.yjseller.home.popmanager.dialog;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.ShareUtil;
import com.hs.yjseller.webview.Controller.WebViewNativeHelperController;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.wellatra.library.groups.uikit.model.motion.share.WebShare;

class RedPacketButtonClickListener implements android.view.View.OnClickListener {
    final NewRedPacketDialog dialog;

    RedPacketButtonClickListener(NewRedPacketDialog newredpacketdialog)
    {
        dialog = newredpacketdialog;
    }

    @Override
    public void onClick(View view)
    {
        WebShare share;
        GlobalPageSegue segue = null;
        IStatistics.getInstance(dialog).pageStatistic(VkerApplication.getInstance().getPageName(), "button", "tap");
        // If vo or its action is missing, the method returns and the dialog stays open, even
        // though the tap statistic has already been sent.
        if(dialog.vo == null || dialog.vo.getAction() == null)
            return;
        segue = dialog.vo.getAction().getSegue();
        share = dialog.vo.getShare();
        // A share takes priority over a segue: when both are present, only the share runs. When
        // neither is present, the dialog closes without animation.
        if(segue!=null || share!=null) {
	        if(share != null)
	        {
	            // The share is stored on the helper singleton before the direct share starts.
	            WebViewNativeHelperController.INSTANCE.setWebShare(share);
	            ShareUtil.directShare(dialog, null, share.getShare());
	        } else
	        {
	            WebViewNativeMethodController WebViewNativeMethodController = new WebViewNativeMethodController(dialog, null);
	            WebViewNativeMethodController.segueAppSpecifiedPages(segue);
	        }
        }else{
        	dialog.backNoAnim();
        }
    }
}
