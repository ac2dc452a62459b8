/*
 * Toggles the comment list panel on the goods detail screen. If the list is shown, it animates the
 * list out and switches the top title back. Otherwise it animates the list in, switches the title,
 * refreshes the top-bar images, makes the top-bar background fully opaque and hides the front
 * message badge.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.view.View;

class CommentListToggleListener implements View.OnClickListener {
    final BaseGoodsDetActivity activity;

    CommentListToggleListener(BaseGoodsDetActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (activity.comment_list_view.isShown()) {
            activity.hiddenMenuAnim(activity.comment_list_view);
            activity.switchTopTitle(false);
        } else {
            activity.showMenuAnim(activity.comment_list_view);
            activity.switchTopTitle(true);
            activity.iniTopBarImgData(true);
            activity.tvTopBarBgAlpha.setAlpha(1.0f);
            activity.newMsgBadgeViewFront.hideContainerView();
        }
    }
}
