/*
 * Restarts the activity's comment-loop animator; CommentLoopAnimatorListener posts it 3000 ms
 * after each item rotation.
 */
package com.hs.yjseller.module.fightgroup.activity;

class AnimatorRestartTask implements Runnable {
    final CommentLoopAnimatorListener listener;

    AnimatorRestartTask(CommentLoopAnimatorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.animator.start();
    }
}
