package com.hs.yjseller.view.UIComponent;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.hs.yjseller.view.UIComponent.sortbean.MenuItems;

/**
 * When the slider has moved under the new item, clicks are accepted again and the listener is told
 * about the item.
 */
class SlideAnimatorListener extends AnimatorListenerAdapter {
    final NoScrollMenuView menuView;
    final int index;
    final MenuItems items;

    SlideAnimatorListener(NoScrollMenuView menuView, int index, MenuItems items) {
        this.menuView = menuView;
        this.index = index;
        this.items = items;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        menuView.isAniming = false;
        if (menuView.listener != null) {
            menuView.listener.setOnItemClickListener(index, items.getObject());
        }
    }
}
