package com.hs.yjseller.module.treasure.adapter.viewholder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.text.Html;

import com.hs.yjseller.utils.Util;

/** Every round of the 4 s animator shows the next winner in the text switcher, with its segue as tag. */
class BannerAnimatorListener extends AnimatorListenerAdapter {
    final BannerHolder holder;

    BannerAnimatorListener(BannerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (holder.winners == null || holder.winners.isEmpty()) {
            return;
        }
        holder.index = (holder.index + 1) % holder.winners.size();
        String htmlStr = holder.winners.get(holder.index).getTitle();
        if (!Util.isEmpty(htmlStr)) {
            holder.tv_swtich.setText(Html.fromHtml(htmlStr));
            holder.tv_swtich.setTag(holder.winners.get(holder.index).getSegue());
        }
    }
}
