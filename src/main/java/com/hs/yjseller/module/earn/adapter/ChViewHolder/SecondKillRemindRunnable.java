/*
 * Deferred remind action that GroupGoodsSingleLineClickListener hands to CheckLoginTool. It reads
 * the click listener's product and type and calls the view holder's listener3.secondKillRemind
 * with them.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

class SecondKillRemindRunnable implements Runnable {
    final GroupGoodsSingleLineClickListener clickListener;

    SecondKillRemindRunnable(GroupGoodsSingleLineClickListener groupGoodsSingleLineClickListener) {
        this.clickListener = groupGoodsSingleLineClickListener;
    }

    @Override
    public void run() {
        if (this.clickListener.viewHolder.listener3 != null) {
            // The plan id is parsed with Integer.parseInt, so a null or non-numeric value throws
            // NumberFormatException.
            this.clickListener.viewHolder.listener3.secondKillRemind(this.clickListener.type, Integer.parseInt(this.clickListener.product.getPlanId()), this.clickListener.product.getGid(), this.clickListener.product.getNeedRemind(), this.clickListener.product.getTopic(), this.clickListener.product.getSellType());
        }
    }
}
