/*
 * On click, passes the earnings response's share info to ShareUtil.directShare with the stored
 * activity; when the response has no share info, the click does nothing.
 */
package com.hs.yjseller.base;

import android.view.View;

import com.hs.yjseller.entities.EarnResultResponse;
import com.hs.yjseller.utils.ShareUtil;

class ShareEarnClickListener implements View.OnClickListener {
    final EarnResultResponse earnResponse;
    final BaseActivity activity;
    ShareEarnClickListener(BaseActivity activity,EarnResultResponse earnResponse) {
        this.activity = activity;
        this.earnResponse = earnResponse;
    }

    @Override
    public void onClick(View v) {
        if(earnResponse.getShare_info()!=null){
            ShareUtil.directShare(activity, earnResponse.getShare_info());
        }
    }
}
