/*
 * On a long press, copies the shown customer's nickname to the clipboard and shows a centered
 * confirmation; names that are only whitespace are skipped.
 */
package com.hs.yjseller.customermanager;

import android.view.View;

import com.hs.yjseller.utils.ClipBoardUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;

class NickNameLongClickListener implements View.OnLongClickListener{

    final CustomerDetailActivity activity;

    NickNameLongClickListener(CustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        if(!Util.isEmpty(activity.shopUserObject.getNick_name().trim())){
            ClipBoardUtil.copy(activity.shopUserObject.getNick_name(), activity);
            ToastUtil.showCenterForBusiness(activity, "复制成功");
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
