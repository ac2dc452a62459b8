/*
 * Click handler for ScrollViewContainer that acts only while it is idle in state 3. It asks for a
 * return to the top view by entering state 2 and starting the timer with a 2 ms period.
 */
package com.hs.yjseller.view;

import android.view.View;

class ScrollViewContainerClickListener implements View.OnClickListener {
    final ScrollViewContainer scrollViewContainer;

    ScrollViewContainerClickListener(ScrollViewContainer scrollViewContainer) {
        this.scrollViewContainer = scrollViewContainer;
    }

    @Override
    public void onClick(View v) {
        if (scrollViewContainer.state == 3) {
            // A non-zero mMoveLen is needed because ScrollViewContainerHandler skips every tick
            // while mMoveLen is 0.
            scrollViewContainer.mMoveLen = 10.0f;
            scrollViewContainer.state = 2;
            scrollViewContainer.mTimer.start(2);
        }
    }
}
