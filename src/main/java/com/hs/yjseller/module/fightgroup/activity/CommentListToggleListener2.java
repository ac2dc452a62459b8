/*
 * Toggles the comment list panel on the old goods detail screen, animating it in or out and
 * switching the top title to match.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.view.View;

class CommentListToggleListener2 implements View.OnClickListener {

    final BaseGoodsDetActivityOld activity;

    CommentListToggleListener2(BaseGoodsDetActivityOld baseGoodsDetActivityOld) {
        this.activity = baseGoodsDetActivityOld;
    }

    @Override
    public void onClick(View v) {
        // isShown decides the direction. The hide path returns early, so the top-bar image, alpha
        // and badge steps below run only when showing.
        if (this.activity.comment_list_view.isShown()) {
            this.activity.hiddenMenuAnim(this.activity.comment_list_view);
            this.activity.switchTopTitle(false);
            return;
        }
        this.activity.showMenuAnim(this.activity.comment_list_view);
        this.activity.switchTopTitle(true);
        this.activity.iniTopBarImgData(true);
        // Opening the list makes the top bar background fully opaque (alpha 1.0) and hides the
        // front message badge container.
        this.activity.tvTopBarBgAlpha.setAlpha(1.0f);
        this.activity.newMsgBadgeViewFront.hideContainerView();
    }
}
