/*
 * Click handler that asks ImageGuideView for the next slide, dropping clicks that arrive while
 * isAniming is set.
 */
package com.hs.yjseller.view.ImageGuideView;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final ImageGuideView imageGuideView;

    ItemClickListener(ImageGuideView imageGuideView) {
        this.imageGuideView = imageGuideView;
    }

    @Override
    public void onClick(View v) {
        if(imageGuideView.isAniming) return;
        imageGuideView.performSwitch();
    }
}
