/*
 * Drives the vertical comment ticker on the goods detail page. Each animation frame scrolls
 * layoutLoop to the animated y value. Once that value reaches 55 dp, the top child is refilled
 * with the next comment from the response, moved to the end of layoutLoop and the scroll is reset
 * to 0. AnimatorRestartTask then restarts the animator 3 seconds later. The activity's position
 * and index fields pick which comment comes next, and position advances on every rotation.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.LinearLayout;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.GoodsDetialComment;
import com.hs.yjseller.entities.ResponseGoodsComment;
import com.hs.yjseller.utils.DisplayUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;

class CommentLoopAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final BaseGoodsDetActivity activity;
    final ResponseGoodsComment comment;

    CommentLoopAnimatorListener(BaseGoodsDetActivity activity, ResponseGoodsComment comment) {
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator produces Integer values, which are used directly as the y scroll offset of
        // layoutLoop.
        int currenty = (Integer) animation.getAnimatedValue();
        activity.layoutLoop.scrollTo(0, currenty);
        // The rotation fires only once the scroll has moved past 55 dp converted by
        // DisplayUtil.dip2px. Frames below that only scroll.
        if (currenty >= DisplayUtil.dip2px(activity, 55)) {
            LinearLayout loopItem1 = (LinearLayout) activity.layoutLoop.getChildAt(0);
            // Wraps position into 0..index-1. For example, position 7 with index 3 picks comment
            // 1, and position becomes 8 so the next rotation picks comment 2. index must be
            // non-zero and no larger than the size of getData_lists().
            int idx = activity.position % activity.index;
            activity.position++;
            GoodsDetialComment comment1 = comment.getData_lists().get(idx);
            // Two child layouts take turns at the top. The id of the one leaving decides which set
            // of views, the first or the ones ending in 2, receives the new comment.
            if (loopItem1.getId() == R.id.ll_goods_loop_dir) {
                activity.tvCommentUserName.setText(comment1.getAutoNick_name());
                ImageLoaderUtil.displayImage(activity, comment1.getHead_img(), activity.imgCommentUserPhoto, activity.getDisplayImageOptions(activity.imgCommentUserPhoto.getLayoutParams().width, activity.imgCommentUserPhoto.getLayoutParams().height));
                // A comment without text hides its content line, so only the name and avatar show.
                if (Util.isEmpty(comment1.getAppraise_content()))
                    activity.tvCommentContent.setVisibility(View.GONE);
                else {
                    activity.tvCommentContent.setText(comment1.getAppraise_content());
                    activity.tvCommentContent.setVisibility(View.VISIBLE);
                }
            } else {
                activity.tvCommentUserName2.setText(comment1.getAutoNick_name());
                ImageLoaderUtil.displayImage(activity, comment1.getHead_img(), activity.imgCommentUserPhoto2, activity.getDisplayImageOptions(activity.imgCommentUserPhoto2.getLayoutParams().width, activity.imgCommentUserPhoto2.getLayoutParams().height));
                if (Util.isEmpty(comment1.getAppraise_content()))
                    activity.tvCommentContent2.setVisibility(View.GONE);
                else {
                    activity.tvCommentContent2.setText(comment1.getAppraise_content());
                    activity.tvCommentContent2.setVisibility(View.VISIBLE);
                }
            }
            // Removing and re-adding moves the refilled child behind the other one. After the
            // scroll reset, the other child is on top and the refilled one waits below it.
            activity.layoutLoop.removeView(loopItem1);
            activity.layoutLoop.addView(loopItem1);
            // Resetting to 0 shows the new top child fully during the pause.
            activity.layoutLoop.scrollTo(0, 0);
            // The animator is not restarted at once but after 3000 ms on the layout's message
            // queue, which holds each comment on screen for that long.
            activity.layoutLoop.postDelayed(new AnimatorRestartTask(this), 3000);
        }
    }
}
