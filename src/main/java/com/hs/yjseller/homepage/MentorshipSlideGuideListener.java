/*
 * Switches MentorshipActivity's fragment when a slide-guide tab is clicked. A click on the tab
 * already at curIndex is skipped, so the current fragment is not swapped again.
 */
package com.hs.yjseller.homepage;

import com.hs.yjseller.view.SlideGuideMenu;

class MentorshipSlideGuideListener implements SlideGuideMenu.SlideGuideClick {
    final MentorshipActivity activity;

    MentorshipSlideGuideListener(MentorshipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSlideGuideClick(int index) {
        if (activity.curIndex != index) {
            activity.fragmentChange(index);
        }
    }
}
